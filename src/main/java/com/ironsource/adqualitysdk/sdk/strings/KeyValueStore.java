/*
 * Stores string values under string keys in a SQLite table opened through the nested
 * SQLiteOpenHelper, with single lookup, wildcard query, count, update-or-insert and delete
 * operations. Table, column and SQL text are not held as literals: decodeString rebuilds them from
 * a shared character table at each call, under a global lock. The database handle is opened
 * writable in the constructor and reused by every query method. Each of those methods is
 * synchronized on the store instance, so only one caller at a time uses the handle and its
 * cursors.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class KeyValueStore extends EventStore {

    /**
     * Shared source of characters for every decodeString call, each of which copies a slice of it.
     * It must be filled before any decode runs.
     */
    private static char[] charTable;
    /**
     * Two column names, built once at class load and interned, then reused as the projection by
     * getValuesByKey and getValue.
     */
    private static final String[] projection;
    private final DatabaseHelper helper;
    private final SQLiteDatabase database;

    static {
        // Must come before the projection line, because decodeString reads charTable.
        initCharTable();
        projection = new String[] { decodeString("", true, new int[]{}).intern(), decodeString("", true, new int[]{}).intern() };
    }

    public KeyValueStore(Context context, String str) {

        helper = new DatabaseHelper(context, str);
        // Opened once here, so the helper's onCreate runs at this point if the schema does not
        // exist yet. Every later method reuses this handle.
        database = helper.getWritableDatabase();
    }

    static void initCharTable() {

        charTable = new char[]{};
    }

    // Decodes a slice of the shared character table; params are offset, length, shift and rotation.
    private static String decodeString(String encoded, boolean reverse, int[] params) {

        try
        {
            byte[] bits = encoded != null ? encoded.getBytes("") : null;
            String result;

            // ArrayDecodeState.index is a static loop counter shared by all callers, so the whole
            // decode runs under one global lock. Without it, two threads would advance the same
            // index.
            synchronized (ArrayDecodeState.LOCK) {

                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];

                // params[0] and params[1] pick the slice of charTable, so offset plus length must
                // stay within the table or arraycopy throws.
                char[] chars = new char[length];
                System.arraycopy(charTable, offset, chars, 0, length);

                // Runs only when encoded bytes are given. Each output char is twice the table
                // char, plus one when the matching byte is 1, minus the char produced just before
                // it. Each step therefore depends on the previous one, and bits needs at least
                // length entries.
                if (bits != null)
                {
                    char[] decoded = new char[length];
                    ArrayDecodeState.index = 0;
                    char previous = '\0';

                    while (ArrayDecodeState.index < length)
                    {
                        if (bits[ArrayDecodeState.index] == 1)
                        {
                            decoded[ArrayDecodeState.index] = (char) ((chars[ArrayDecodeState.index] << 1) + 1 - previous);
                        }
                        else
                        {
                            decoded[ArrayDecodeState.index] = (char) ((chars[ArrayDecodeState.index] << 1) - previous);
                        }

                        previous = decoded[ArrayDecodeState.index];
                        ArrayDecodeState.index++;
                    }

                    chars = decoded;
                }

                if (rotation > 0)
                {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // This is a left rotation by rotation places. For length 5 and rotation 2,
                    // split is 3, so the first two chars move to positions 3 and 4 and the last
                    // three move to 0 through 2, turning abcde into cdeab.
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }

                // Reversal runs after rotation; doing these steps in another order would give a
                // different string.
                if (reverse)
                {
                    char[] reversed = new char[length];
                    ArrayDecodeState.index = 0;

                    while (ArrayDecodeState.index < length)
                    {
                        reversed[ArrayDecodeState.index] = chars[length - ArrayDecodeState.index - 1];
                        ArrayDecodeState.index++;
                    }

                    chars = reversed;
                }

                // Subtracts params[2], the same value as shift, from every char. This step is
                // skipped when the value is zero or negative.
                if (shift > 0)
                {
                    ArrayDecodeState.index = 0;

                    while (ArrayDecodeState.index < length)
                    {
                        chars[ArrayDecodeState.index] = (char) (chars[ArrayDecodeState.index] - params[2]);
                        ArrayDecodeState.index++;
                    }
                }

                result = new String(chars);
            }

            return result;
        }
        catch (UnsupportedEncodingException e)
        {
            // UnsupportedEncodingException is checked, so passing it through sneakyThrow lets this
            // method omit a throws clause. The throw keyword keeps the compiler's flow analysis
            // satisfied.
            throw sneakyThrow(e);
        }
    }

    /**
     * Maps one projected column to the other for every row whose key matches the pattern, and a
     * limit of zero or less means no row limit. Rows whose column lookup throws
     * IllegalArgumentException are skipped. When two rows yield the same map key, the later row
     * overwrites the earlier. The key must be non-null, because replace is called on it.
     */
    public final synchronized HashMap<String, String> getValuesByKey(String key, int limit) {

        String limitStr = null;

        // '*' wildcards are turned into SQL LIKE wildcards
        key = key.replace('*', '%');
        String whereClause = decodeString("", false, new int[]{}).intern();
        String[] selectionArgs = new String[] { key };

        if (limit > 0)
        {
            // Passed to query as the LIMIT text; for example, 20 becomes "20".
            limitStr = Integer.toString(limit);
        }

        Cursor cursor = null;

        final HashMap<String, String> hashMap = new HashMap<String, String>();

        try
        {
            cursor = database.query
            (
                decodeString("", true, new int[]{}).intern(),
                projection, whereClause, selectionArgs,
                null /* groupBy */,
                null /* having */,
                null /* orderBy */,
                limitStr
            );

            while (cursor != null && cursor.moveToNext())
            {
                try
                {
                    int colData = cursor.getColumnIndexOrThrow(decodeString("", true, new int[]{}).intern());

                    hashMap.put(cursor.getString(cursor.getColumnIndexOrThrow(decodeString("", true, new int[]{}).intern())), cursor.getString(colData));
                }
                catch (IllegalArgumentException ignored) { }
            }
        }
        finally
        {
            // The cursor is closed even when the query or the row loop throws.
            if (cursor != null)
            {
                cursor.close();
            }
        }

        return hashMap;
    }

    /**
     * Turns '*' into '%', runs a one-argument raw query with that pattern, and returns the integer
     * in the first column of the first row. It returns 0 when the cursor is null or has no rows.
     */
    public final synchronized int countMatches(String raw) {

        String key = raw.replace('*', '%');

        Cursor cursor = null;

        try
        {
            String query = decodeString("", false, new int[]{36,48,115,25}).intern();

            cursor = database.rawQuery(query, new String[] { key });

            if (cursor == null)
            {
                return 0;
            }

            return cursor.moveToFirst() ? (cursor.getInt(0)) : 0;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

    // Updates the stored value, inserting a new row when no row matched the key.
    public final synchronized void putValue(String key, String value) {

        // The first put fills only the value column, so the update below changes just the value of
        // rows matching the key.
        ContentValues values = new ContentValues();
        values.put(decodeString("", true, new int[]{}).intern(), value);
        String whereClause = decodeString("", false, new int[]{}).intern();
        String[] whereArgs = { key };

        // update returns the number of rows changed, and only 0 falls through to the insert. The
        // key column is then added to the same ContentValues so the new row carries both key and
        // value.
        if (database.update(decodeString("", true, new int[]{}).intern(), values, whereClause, whereArgs) == 0)
        {
            values.put(decodeString("", true, new int[]{}).intern(), key);
            // Uses replace, so if the table has a unique constraint, a conflicting row is
            // overwritten rather than causing a failure.
            database.replace(decodeString("", true, new int[]{}).intern(), null, values);
        }
    }

    /**
     * Deletes every row matching the where clause, with the key as its only argument.
     */
    public final synchronized void removeValue(String key) {

        database.delete(decodeString("", true, new int[]{}).intern(),
                decodeString("", false, new int[]{}).intern(), new String[] { key });
    }

    /**
     * Returns the column value from the first matching row, or null when no row matches; any
     * further matches are ignored.
     */
    protected final synchronized String getValue(String key) {

        Cursor cursor = null;

        try
        {
            String whereClause = decodeString("", false, new int[]{}).intern();
            String[] selectionArgs = { key };

            cursor = database.query(decodeString("", true, new int[]{}).intern(),
                    projection, whereClause, selectionArgs, null, null, null);

            if (cursor != null && cursor.moveToNext())
            {
                // Unlike getValuesByKey, a missing column is not caught here, so the
                // IllegalArgumentException from getColumnIndexOrThrow reaches the caller.
                return cursor.getString(cursor.getColumnIndexOrThrow(decodeString("", true, new int[]{}).intern()));
            }

            return null;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {

        // The cast to T is unchecked and erased, so the original exception is thrown unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(e); the
        // method never returns.
        throw (T) thrown;
    }

    /**
     * Opens the named database at version 1 and builds its schema in onCreate. onUpgrade does
     * nothing.
     */
    static final class DatabaseHelper extends SQLiteOpenHelper {

        /**
         * Mixed into every decoded char; after the narrowing cast, only its low 16 bits affect the
         * result.
         */
        private static long xorKey = -738135033992351012L;


        public DatabaseHelper(Context context, String str) {

            super(context, str, null, 1);
        }

        private static String decodeString(final String str, final int key) {

            char[] chars = (str != null) ? str.toCharArray() : null;

            synchronized (ShiftTables.LOCK) {

                // ShiftTables.shift and index are static and shared, so they are set and used only
                // while holding ShiftTables.LOCK.
                ShiftTables.shift = key;

                char[] decoded = new char[chars.length];

                for (ShiftTables.index = 0; ShiftTables.index < chars.length; ShiftTables.index ++) {
                    // Each char is XORed with its index times key and with xorKey, then narrowed
                    // to char. Running the same key over the output again restores the input,
                    // since XOR undoes itself.
                    decoded[ShiftTables.index] = (char) (int) (chars[ShiftTables.index] ^ ShiftTables.index * ShiftTables.shift ^ DatabaseHelper.xorKey);
                }

                return new String(decoded);
            }
        }

        @Override
        public final void onCreate(SQLiteDatabase db) {

            // The first statement is skipped on a read-only handle; the second runs either way.
            if (!db.isReadOnly())
            {
                db.execSQL(decodeString("", (KeyEvent.getMaxKeyCode() >> 16) + 9829).intern());
            }

            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The key adds -1, 0 or 1 to its base, depending on whether the zoom controls timeout
            // is negative, zero or positive.
            db.execSQL(decodeString("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 22480).intern());
        }

        @Override
        public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
    }
}
