// Stand-in for the ECG SDK internal store (ecgcore.base.data.service.storage.db): the SQLite index of
// stored records (table RECORD_STORE_STATE).
package ecgcore.base.data.service.storage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ecgcore.base.data.service.storage.model.RecordStoreEntry;

public class RecordIndex extends SQLiteOpenHelper {
    public final SQLiteDatabase db;

    public RecordIndex(Context context) {
        super(context, "ecg_record_store.db", null, 1);
        db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE RECORD_STORE_STATE (_id INTEGER PRIMARY KEY AUTOINCREMENT, record_id TEXT UNIQUE,"
                + " ecg_index INTEGER DEFAULT 0, ann_index INTEGER DEFAULT 0, act_index INTEGER DEFAULT 0,"
                + " act_data_type INTEGER DEFAULT -1, streaming INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The row of a record, created empty on first use. */
    public RecordStoreEntry open(String recordId) {
        RecordStoreEntry e = new RecordStoreEntry();
        e.recordId = recordId;
        try (Cursor c = db.rawQuery("SELECT _id, ecg_index, ann_index, act_index, act_data_type FROM RECORD_STORE_STATE"
                + " WHERE record_id=?", new String[]{recordId})) {
            if (c.moveToFirst()) {
                e.id = c.getLong(0);
                e.ecgIndex = c.getInt(1);
                e.annIndex = c.getInt(2);
                e.actIndex = c.getInt(3);
                e.actDataType = c.getInt(4);
                return e;
            }
        }
        ContentValues v = new ContentValues();
        v.put("record_id", recordId);
        e.id = db.insert("RECORD_STORE_STATE", null, v);
        return e;
    }

    public boolean updateEcgIndex(RecordStoreEntry e) {
        return update(e.id, "ecg_index", e.ecgIndex);
    }

    public boolean updateAnnIndex(RecordStoreEntry e) {
        return update(e.id, "ann_index", e.annIndex);
    }

    public boolean updateActIndex(RecordStoreEntry e) {
        ContentValues v = new ContentValues();
        v.put("act_index", e.actIndex);
        v.put("act_data_type", e.actDataType);
        return db.update("RECORD_STORE_STATE", v, "_id=?", new String[]{String.valueOf(e.id)}) == 1;
    }

    public boolean setStreaming(RecordStoreEntry e, boolean streaming) {
        return update(e.id, "streaming", streaming ? 1 : 0);
    }

    private boolean update(long id, String column, int value) {
        ContentValues v = new ContentValues();
        v.put(column, value);
        return db.update("RECORD_STORE_STATE", v, "_id=?", new String[]{String.valueOf(id)}) == 1;
    }
}
