/*
 * Keeps VPN profiles in one SQLite table, one row per profile, through Android's SQLiteOpenHelper,
 * which creates the table on first open. Writes go through toValues, which leaves out the id.
 * Inserts therefore get a new AUTOINCREMENT id, and updates keep the row's id. Profiles can be
 * deleted by id, or by file name, which removes every row sharing it. getAllVpnProfiles reads the
 * rows back in id order.
 */
package com.norlato.utvplayeriptvbox.vpn.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norlato.utvplayeriptvbox.vpn.modelclassess.VPNProfileModelClasss;

import java.util.ArrayList;

/**
 * Stores the saved VPN profiles.
 */
public class VPNProfileDatabase extends SQLiteOpenHelper {
    private static final String TABLE_VPN_PROFILE = "vpn_profile";
    /**
     * This order is the order read by index in getAllVpnProfiles, and it matches the model
     * constructor's argument order.
     */
    private static final String[] COLUMNS = {"id", "username", "password", "filepath", "filename", "type"};

    public VPNProfileDatabase(Context context) {
        super(context, "vpn_profile.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // With AUTOINCREMENT, SQLite does not reuse the id of a deleted row, so after deleting id
        // 1 the next insert does not get 1.
        db.execSQL("CREATE TABLE " + TABLE_VPN_PROFILE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, password TEXT, filepath TEXT, filename TEXT, type TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void addVpnProfile(VPNProfileModelClasss profile) {
        getWritableDatabase().insert(TABLE_VPN_PROFILE, null, toValues(profile));
    }

    public void updateVpnProfile(VPNProfileModelClasss profile) {
        // Matches on the profile's id alone; an id with no row, such as -1, changes nothing.
        getWritableDatabase().update(TABLE_VPN_PROFILE, toValues(profile), "id = ?", new String[]{String.valueOf(profile.getId())});
    }

    public void deleteVpnProfile(int id) {
        getWritableDatabase().delete(TABLE_VPN_PROFILE, "id = ?", new String[]{String.valueOf(id)});
    }

    public void deleteVpnProfileLogin(String filename) {
        // Removes every row with that file name, e.g. both rows for b.ovpn, whatever their ids or
        // paths.
        getWritableDatabase().delete(TABLE_VPN_PROFILE, "filename = ?", new String[]{filename});
    }

    public ArrayList<VPNProfileModelClasss> getAllVpnProfiles() {
        ArrayList<VPNProfileModelClasss> profiles = new ArrayList<>();
        // try-with-resources closes the cursor even if reading a row throws; an empty table gives
        // an empty list.
        try (Cursor cursor = getReadableDatabase().query(TABLE_VPN_PROFILE, COLUMNS, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                profiles.add(new VPNProfileModelClasss(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            }
        }
        return profiles;
    }

    private ContentValues toValues(VPNProfileModelClasss profile) {
        ContentValues values = new ContentValues();
        values.put("username", profile.getUsername());
        values.put("password", profile.getPassword());
        values.put("filepath", profile.getFilepath());
        values.put("filename", profile.getFilename());
        values.put("type", profile.getType());
        return values;
    }
}
