// Stand-in for the Easemob chat SDK's CmdMessageBody (not served by any registry): a command, not shown to the user.
package com.easemob.chat;

public class CmdMessageBody extends MessageBody {
    public final String action;

    public CmdMessageBody(String action) {
        this.action = action;
    }

    @Override
    public String toString() {
        return "cmd:\"" + action + "\"";
    }
}
