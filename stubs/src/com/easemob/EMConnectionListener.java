// Stand-in for the Easemob chat SDK's EMConnectionListener (not served by any registry).
// onDisconnected codes: -1023 account removed, -1014 signed in elsewhere.
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
