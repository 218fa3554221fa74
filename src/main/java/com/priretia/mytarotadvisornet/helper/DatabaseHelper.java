/*
 * Keeps one SQLite table of messages and offers inserts, a maximum-id query, a status update and
 * two kinds of delete on it. The base SQLiteOpenHelper opens the file lazily on the first
 * getWritableDatabase or getReadableDatabase call. It runs onCreate for a new file and onUpgrade
 * when DATABASE_VERSION rises. The open connection is the only state the methods share. Each
 * method that touches the database opens it, runs one statement and closes it in a finally block,
 * so calls may come in any order.
 */
package com.priretia.mytarotadvisornet.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.priretia.mytarotadvisornet.Object.Message;

/**
 * Local store of the chat and order messages. Every instance opens the same database file; most
 * callers make a throwaway instance, so each operation closes the connection it opened.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "messages.db";
    /**
     * Raising this makes the next open call onUpgrade, which drops every stored message.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_MESSAGES = "messages";

    /**
     * The AUTOINCREMENT key; insertMessageToDB never writes it, so SQLite assigns it.
     */
    private static final String COLUMN_ROW_ID = "_id";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_SENDER_ID = "sender_id";
    private static final String COLUMN_SENDER_DISPLAY_NAME = "sender_display_name";
    private static final String COLUMN_RECIEVER_ID = "reciever_id";
    private static final String COLUMN_RECIEVER_DISPLAY_NAME = "reciever_display_name";
    private static final String COLUMN_TEXT = "text";
    private static final String COLUMN_DATE = "date";
    private static final String COLUMN_STATUS = "status";
    private static final String COLUMN_URL = "url";
    private static final String COLUMN_TYPE = "type";
    private static final String COLUMN_SENDER_TYPE = "sender_type";
    private static final String COLUMN_RECIEVER_TYPE = "reciever_type";
    private static final String COLUMN_REVIEW_STATUS = "review_status";
    private static final String COLUMN_MESSAGE_REVIEW_ID = "message_review_id";
    private static final String COLUMN_RID = "rid";
    private static final String COLUMN_DOB = "dob";
    private static final String COLUMN_GENDER = "gender";
    /**
     * Read back as a maximum by LatestSID.
     */
    private static final String COLUMN_S_ID = "s_id";
    private static final String COLUMN_POSITION = "position";
    private static final String COLUMN_OFFER_ID = "offer_id";
    private static final String COLUMN_RESPONSE_TIME = "response_time";
    private static final String COLUMN_OFFER_STATUS = "offer_status";
    /**
     * Every insert here sets it from the liveChat argument; the NOT NULL default 0 applies only to
     * rows inserted without this column.
     */
    private static final String COLUMN_LIVE_CHAT = "live_chat";

    /** Status of a message that has been acknowledged; 0 is pending. */
    private static final int STATUS_ACKNOWLEDGED = 1;

    /**
     * Nothing is opened yet: the file is created, and onCreate run, only on the first
     * getWritableDatabase or getReadableDatabase call.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The row key is separate from the message id: locally built messages all share the id
        // 1000000000 until the server numbers them.
        db.execSQL("CREATE TABLE " + TABLE_MESSAGES + " ("
                + COLUMN_ROW_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COLUMN_ID + " INTEGER, "
                + COLUMN_SENDER_ID + " TEXT, "
                + COLUMN_SENDER_DISPLAY_NAME + " TEXT, "
                + COLUMN_RECIEVER_ID + " TEXT, "
                + COLUMN_RECIEVER_DISPLAY_NAME + " TEXT, "
                + COLUMN_TEXT + " TEXT, "
                + COLUMN_DATE + " TEXT, "
                + COLUMN_STATUS + " INTEGER, "
                + COLUMN_URL + " TEXT, "
                + COLUMN_TYPE + " TEXT, "
                + COLUMN_SENDER_TYPE + " TEXT, "
                + COLUMN_RECIEVER_TYPE + " TEXT, "
                + COLUMN_REVIEW_STATUS + " TEXT, "
                + COLUMN_MESSAGE_REVIEW_ID + " TEXT, "
                + COLUMN_RID + " TEXT, "
                + COLUMN_DOB + " TEXT, "
                + COLUMN_GENDER + " TEXT, "
                + COLUMN_S_ID + " INTEGER, "
                + COLUMN_POSITION + " INTEGER, "
                + COLUMN_OFFER_ID + " INTEGER, "
                + COLUMN_RESPONSE_TIME + " TEXT, "
                + COLUMN_OFFER_STATUS + " TEXT, "
                + COLUMN_LIVE_CHAT + " INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is a cache of the server's messages, so it is rebuilt rather than migrated.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_MESSAGES);
        // onCreate's CREATE TABLE has no IF NOT EXISTS, so it must come after the drop.
        onCreate(db);
    }

    public void insertMessageToDB(Message message) {
        // Stores the message with live_chat 0.
        insertMessageToDB(message, 0);
    }

    /** liveChat is 1 for a message of a live chat session, 0 for order messages. */
    public void insertMessageToDB(Message message, int liveChat) {
        // Every column except _id is filled, and any getter that returns null leaves its column
        // NULL.
        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, message.getId());
        values.put(COLUMN_SENDER_ID, message.getSender_id());
        values.put(COLUMN_SENDER_DISPLAY_NAME, message.getSender_display_name());
        values.put(COLUMN_RECIEVER_ID, message.getReciever_id());
        values.put(COLUMN_RECIEVER_DISPLAY_NAME, message.getReciever_display_name());
        values.put(COLUMN_TEXT, message.getText());
        values.put(COLUMN_DATE, message.getDate());
        values.put(COLUMN_STATUS, message.getStatus());
        values.put(COLUMN_URL, message.getUrl());
        values.put(COLUMN_TYPE, message.getType());
        values.put(COLUMN_SENDER_TYPE, message.getSender_type());
        values.put(COLUMN_RECIEVER_TYPE, message.getReciever_type());
        values.put(COLUMN_REVIEW_STATUS, message.getReview_status());
        values.put(COLUMN_MESSAGE_REVIEW_ID, message.getMessage_review_id());
        values.put(COLUMN_RID, message.getRid());
        values.put(COLUMN_DOB, message.getDob());
        values.put(COLUMN_GENDER, message.getGender());
        values.put(COLUMN_S_ID, message.getS_id());
        values.put(COLUMN_POSITION, message.getPosition());
        values.put(COLUMN_OFFER_ID, message.getOffer_id());
        values.put(COLUMN_RESPONSE_TIME, message.getResponse_time());
        values.put(COLUMN_OFFER_STATUS, message.getOffer_status());
        // Stored as given; nothing here limits it to 0 or 1.
        values.put(COLUMN_LIVE_CHAT, liveChat);
        try {
            getWritableDatabase().insert(TABLE_MESSAGES, null, values);
        } finally {
            // Closing in finally releases the connection even when the insert throws, so the next
            // operation on any instance reopens the file.
            close();
        }
    }

    /** The highest local sequence id stored, 0 when there are no messages. */
    public int LatestSID() {
        // MAX over an empty table gives one row holding NULL, not zero rows. With s_id values 3, 7
        // and NULL it gives 7; with no rows or only NULL values the method returns 0. The cursor
        // is closed by try-with-resources before the finally closes the database.
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT MAX(" + COLUMN_S_ID + ") FROM " + TABLE_MESSAGES, null)) {
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getInt(0);
            }
            return 0;
        } finally {
            close();
        }
    }

    /** Marks the message with this server id as acknowledged. */
    public void UpdateMessageStatus(int messageId) {
        // Matches on the server id column, not _id, so every row with that id changes; passing
        // 1000000000 updates all locally built messages at once.
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, STATUS_ACKNOWLEDGED);
        try {
            // The id is bound as text; the column's INTEGER affinity converts "42" to 42 for the
            // comparison, so the match still works.
            getWritableDatabase().update(TABLE_MESSAGES, values, COLUMN_ID + " = ?",
                    new String[]{String.valueOf(messageId)});
        } finally {
            close();
        }
    }

    /** Deletes the conversation between the two users, in both directions. */
    public void deleteSpecificIDMessage(String otherUserId, String userId) {
        // Returns before any open because whereArgs cannot hold null: binding a null string throws
        // IllegalArgumentException.
        if (otherUserId == null || userId == null) {
            return;
        }
        try {
            // With otherUserId "A" and userId "B", rows A to B and B to A are removed, and a row A
            // to C stays.
            getWritableDatabase().delete(TABLE_MESSAGES,
                    "(" + COLUMN_SENDER_ID + " = ? AND " + COLUMN_RECIEVER_ID + " = ?) OR ("
                            + COLUMN_SENDER_ID + " = ? AND " + COLUMN_RECIEVER_ID + " = ?)",
                    new String[]{otherUserId, userId, userId, otherUserId});
        } finally {
            close();
        }
    }

    /** Deletes every stored message. */
    public void FlushDatabase() {
        try {
            // A null whereClause deletes every row; the table and its AUTOINCREMENT counter
            // remain, so new _id values continue past the old ones.
            getWritableDatabase().delete(TABLE_MESSAGES, null, null);
        } finally {
            close();
        }
    }
}
