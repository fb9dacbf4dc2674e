/*
 * Stores friend invitations in the invite_msgs table of the shared contacts database and reads
 * them back newest first. The status is kept as the enum's ordinal, so saveMessage and
 * getMessagesList depend on InviteMesageStatus keeping the order of its constants.
 */
package com.easemob.chatuidemo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.easemob.chatuidemo.domain.InviteMessage;

import java.util.ArrayList;
import java.util.List;

// Friend invitations and their state in SQLite.
public class InviteMessgeDao {
    private final UserDao.Db db;

    public InviteMessgeDao(Context context) {
        // Shares the single database helper with UserDao.
        db = UserDao.Db.get(context);
    }

    public void saveMessage(InviteMessage message) {
        ContentValues values = new ContentValues();
        values.put("username", message.getFrom());
        values.put("groupid", message.getGroupId());
        values.put("time", message.getTime());
        values.put("reason", message.getReason());
        values.put("status", message.getStatus().ordinal());
        // Uses insert, not replace, so one sender can have several rows; deleteMessage removes
        // every row from that sender.
        db.getWritableDatabase().insert("invite_msgs", null, values);
    }

    public void deleteMessage(String from) {
        db.getWritableDatabase().delete("invite_msgs", "username = ?", new String[]{from});
    }

    public List<InviteMessage> getMessagesList() {
        List<InviteMessage> list = new ArrayList<InviteMessage>();
        Cursor c = db.getReadableDatabase().rawQuery(
                "select username, groupid, time, reason, status from invite_msgs order by id desc", null);
        while (c.moveToNext()) {
            InviteMessage msg = new InviteMessage();
            msg.setFrom(c.getString(0));
            msg.setGroupId(c.getString(1));
            msg.setTime(c.getLong(2));
            msg.setReason(c.getString(3));
            // Ordinal 0 maps to BEINVITEED and 1 to BEAGREED; any other stored value throws
            // ArrayIndexOutOfBoundsException.
            msg.setStatus(InviteMessage.InviteMesageStatus.values()[c.getInt(4)]);
            list.add(msg);
        }
        c.close();
        return list;
    }
}
