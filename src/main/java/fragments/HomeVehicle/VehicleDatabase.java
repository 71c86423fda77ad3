/*
 * Keeps the account's vehicles, vehicle groups and voice commands in three all-TEXT tables of
 * vehicles.db. getInstance gives every caller one helper bound to the application context.
 * saveVehicles swaps vehicles and groups in one transaction, and the getters read rows back in
 * insertion order, mapping columns by position. deleteVehicleDatabase empties every table but
 * keeps the schema.
 */
package fragments.HomeVehicle;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import fragments.HomeVehicle.Database.GroupTable;
import fragments.HomeVehicle.Database.VehicleTable;
import fragments.HomeVehicle.Database.VoiceCommandsTable;

import java.util.ArrayList;
import java.util.List;

/**
 * The local store of the account's vehicles, their groups and voice commands. One instance per
 * application context.
 */
public class VehicleDatabase extends SQLiteOpenHelper {

    private static final String VEHICLES = "vehicles";
    // GROUPS is an SQL keyword, so the name is quoted.
    private static final String GROUPS = "\"groups\"";
    private static final String VOICE = "voice_commands";
    /**
     * Single source of column order: onCreate, the getVehiclesList projection with its indexes 0
     * to 8, and saveVehicles' values array all follow it, so change them together.
     */
    private static final String[] VEHICLE_COLUMNS = {"assetID", "assetName", "assetGroupID", "latitude",
            "longitude", "deviceStatus", "currentStatus", "currentStatusTime", "speed"};

    private static VehicleDatabase instance;
    private final Context context;

    private VehicleDatabase(Context context) {
        super(context, "vehicles.db", null, 1);
        this.context = context;
    }

    public static synchronized VehicleDatabase getInstance(Context context) {
        // The application context keeps the shared helper from holding an activity; the given
        // context serves only if that is null.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A different application context closes the old helper before a new one opens the same
        // file.
        if (instance == null || instance.context != app) {
            if (instance != null) instance.close();
            instance = new VehicleDatabase(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder columns = new StringBuilder();
        for (String column : VEHICLE_COLUMNS) {
            // Builds the column list with a comma before every column but the first: "assetID
            // TEXT, assetName TEXT, ..., speed TEXT".
            columns.append(columns.length() == 0 ? "" : ", ").append(column).append(" TEXT");
        }
        // No primary key or uniqueness, so duplicate assetIDs are stored as given; the implicit
        // rowid gives the insertion order the getters sort by.
        db.execSQL("CREATE TABLE " + VEHICLES + " (" + columns + ")");
        db.execSQL("CREATE TABLE " + GROUPS + " (assetGroupID TEXT, assetGroupName TEXT)");
        db.execSQL("CREATE TABLE " + VOICE + " (command TEXT, hint TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading discards the data instead of migrating it; VehicleUpdateService's next 1001
        // answer refills vehicles and groups.
        db.execSQL("DROP TABLE IF EXISTS " + VEHICLES);
        db.execSQL("DROP TABLE IF EXISTS " + GROUPS);
        db.execSQL("DROP TABLE IF EXISTS " + VOICE);
        onCreate(db);
    }

    public int getVehicleCount() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), VEHICLES);
    }

    public ArrayList<VehicleTable> getVehiclesList() {
        ArrayList<VehicleTable> list = new ArrayList<>();
        // Sorting by rowid returns vehicles in the order saveVehicles inserted them;
        // try-with-resources closes the cursor even if a read throws.
        try (Cursor c = getReadableDatabase().query(VEHICLES, VEHICLE_COLUMNS, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                VehicleTable v = new VehicleTable();
                v.assetID = c.getString(0);
                v.assetName = c.getString(1);
                v.assetGroupID = c.getString(2);
                v.latitude = c.getString(3);
                v.longitude = c.getString(4);
                v.deviceStatus = c.getString(5);
                v.currentStatus = c.getString(6);
                v.currentStatusTime = c.getString(7);
                v.speed = c.getString(8);
                list.add(v);
            }
        }
        return list;
    }

    public ArrayList<GroupTable> getVehicleGroups() {
        ArrayList<GroupTable> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(GROUPS, new String[]{"assetGroupID", "assetGroupName"},
                null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                GroupTable g = new GroupTable();
                g.assetGroupID = c.getString(0);
                g.assetGroupName = c.getString(1);
                list.add(g);
            }
        }
        return list;
    }

    public ArrayList<VoiceCommandsTable> getVoiceCommands() {
        ArrayList<VoiceCommandsTable> list = new ArrayList<>();
        try (Cursor c = getReadableDatabase().query(VOICE, new String[]{"command", "hint"},
                null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                VoiceCommandsTable v = new VoiceCommandsTable();
                v.command = c.getString(0);
                v.hint = c.getString(1);
                list.add(v);
            }
        }
        return list;
    }

    /**
     * Removes rows only; the tables stay, so saveVehicles works right after a logout without
     * recreating the schema.
     */
    public void deleteVehicleDatabase() {
        SQLiteDatabase db = getWritableDatabase();
        db.delete(VEHICLES, null, null);
        db.delete(GROUPS, null, null);
        db.delete(VOICE, null, null);
    }

    /** Replaces the stored vehicles and groups with these (null reads as none). */
    public void saveVehicles(List<VehicleTable> vehicles, List<GroupTable> groups) {
        SQLiteDatabase db = getWritableDatabase();
        // Both deletes and all inserts share one transaction: an exception before
        // setTransactionSuccessful rolls everything back and the previous rows stay.
        db.beginTransaction();
        try {
            db.delete(VEHICLES, null, null);
            db.delete(GROUPS, null, null);
            // A null list leaves that table empty, e.g. saveVehicles(list, null) keeps the
            // vehicles and clears every group.
            if (vehicles != null) {
                for (VehicleTable v : vehicles) {
                    String[] values = {v.assetID, v.assetName, v.assetGroupID, v.latitude, v.longitude,
                            v.deviceStatus, v.currentStatus, v.currentStatusTime, v.speed};
                    ContentValues cv = new ContentValues();
                    // values must list the fields in VEHICLE_COLUMNS order, since position i of
                    // one is written to column i of the other.
                    for (int i = 0; i < VEHICLE_COLUMNS.length; i++) cv.put(VEHICLE_COLUMNS[i], values[i]);
                    db.insert(VEHICLES, null, cv);
                }
            }
            if (groups != null) {
                for (GroupTable g : groups) {
                    ContentValues cv = new ContentValues();
                    cv.put("assetGroupID", g.assetGroupID);
                    cv.put("assetGroupName", g.assetGroupName);
                    db.insert(GROUPS, null, cv);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
