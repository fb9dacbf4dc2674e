/*
 * Stores chat contacts (username and nick) in the users table, and defines the shared SQLite
 * helper that also creates invite_msgs. Db is a lazily created singleton bound to the application
 * context, so every UserDao and InviteMessgeDao uses the same helper. getContactList reads all
 * rows into a new map keyed by username.
 */
package com.easemob.chatuidemo.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.easemob.chatuidemo.domain.User;

import java.util.HashMap;
import java.util.Map;

// Chat contacts in SQLite.
public class UserDao {
    private final Db db;

    public UserDao(Context context) {
        db = Db.get(context);
    }

    public void saveContact(User user) {
        ContentValues values = new ContentValues();
        values.put("username", user.getUsername());
        values.put("nick", user.getNick());
        // replace keys on the username primary key, so saving an existing username overwrites its
        // nick instead of failing.
        db.getWritableDatabase().replace("users", null, values);
    }

    public void deleteContact(String username) {
        db.getWritableDatabase().delete("users", "username = ?", new String[]{username});
    }

    /**
     * Returns a new mutable map keyed by username; it is empty, never null, when no contacts are
     * stored.
     */
    public Map<String, User> getContactList() {
        Map<String, User> users = new HashMap<String, User>();
        Cursor c = db.getReadableDatabase().rawQuery("select username, nick from users", null);
        while (c.moveToNext()) {
            User user = new User();
            user.setUsername(c.getString(0));
            user.setNick(c.getString(1));
            users.put(user.getUsername(), user);
        }
        c.close();
        return users;
    }

    static class Db extends SQLiteOpenHelper {
        private static Db instance;

        private Db(Context context) {
            // The application context keeps the helper from holding an activity; the schema
            // version is 1.
            super(context.getApplicationContext(), "chat_contacts.db", null, 1);
        }

        /**
         * synchronized so that concurrent first calls still build only one instance.
         */
        static synchronized Db get(Context context) {
            if (instance == null) {
                instance = new Db(context);
            }
            return instance;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // onCreate runs only when the database file does not exist yet, and it creates both
            // tables.
            db.execSQL("create table users (username text primary key, nick text)");
            db.execSQL("create table invite_msgs (id integer primary key autoincrement, username text, groupid text,"
                    + " time integer, reason text, status integer)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
