/*
 * Defines the app's on-device SQLite schema in one helper class. Static final constants hold every
 * table and column name, and instance string fields join them into CREATE TABLE statements.
 * onCreate runs those statements when the framework first opens the database file, and onUpgrade
 * reuses onCreate. The constants are package-private, so other code in the package and this schema
 * agree on a name only while both use the constant. No foreign keys are declared, so tables relate
 * only through columns with matching names such as ISOCONTNUM or LOCATIONID.
 */
package com.lanvezo.polygon.APPDATA;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * SQLiteOpenHelper compares this number with the version stored in the file. Raising it, say
     * from 1 to 2, makes an existing install call onUpgrade once, while a fresh install gets
     * onCreate and the new number directly.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "Polygon";
    /**
     * The values are the names SQLite sees, and several constant names differ from their values
     * (TB_M_ROLES is TIES_MGROUP, TB_MMUSER is TIES_MUSER, ID is IDS, UPLOADED is UPLOADEDS), so
     * hand-written SQL must use the value, not the constant's name.
     */
    static final String TIES_Module_Details_Table = "TB_R_CONT_MODULE_DET";
    static final String TB_M_DEVICE = "TB_M_DEVICE";
    static final String DEV_ID = "DEVID";
    static final String Ties_Module = "TIES_MMODULE";
    static final String IMP_CODE = "IMPCODE";
    static final String SUPPLIER_CODE = "SUPPLIERCODE";
    static final String CFC = "CFC";
    static final String IMP_LINE_CD = "IMPLINECD";
    static final String MODULE_TYPE = "MODULETYPE";
    static final String MODULE_DESC = "MODULEDESC";
    static final String MODULE_VOL = "MODULEVOL";
    static final String NET_WT = "NETWT";
    static final String GROSS_WT = "GROSSWT";
    static final String LENGTH = "LENGTH";
    static final String BREADTH = "BREADTH";
    static final String HEIGHT = "HEIGHT";
    static final String MIN_WT = "MINWT";
    static final String MIN_VOL = "MINVOL";
    static final String INNER_VOL = "INNERVOL";
    static final String RET_MOD_YN = "RETMODYN";
    static final String RET_MOD_PRICE = "RETMODPRICE";
    static final String DURABLE_MOD = "DURABLEMOD";
    static final String KIT_YN = "KITYN";
    static final String CREATED_ON = "CREATEDON";
    static final String CREATED_BY = "CREATEDBY";
    static final String MODIFIED_ON = "MODIFIEDON";
    static final String MODIFIED_BY = "MODIFIEDBY";
    static final String TB_M_MOD_TYPE = "TB_M_MOD_TYPE";
    static final String MODULE_NAME = "MODULENAME";
    static final String TB_M_LOCATION = "TB_M_LOCATION";
    static final String LOCATION_NAME = "LOCATIONNAME";
    static final String TB_M_ROLES = "TIES_MGROUP";
    static final String USER_GROUP = "USERGROUP";
    static final String GROUP_DESC = "GROUPDESC";
    static final String GROUP_TYPE = "GROUPTYPE";
    static final String TB_M_BIN = "TB_M_BIN_TYPE";
    static final String BIN_TYPE_ID = "BINTYPEID";
    static final String BIN_TYPE_NM = "BINTYPENM";
    static final String BIN_DESC = "BINDESC";
    static final String TIES_DATA = "TIES_DATAS";
    static final String CONT_REN_NO = "CONTRENNO";
    static final String LOCATION_DESC = "LOCATIONDESC";
    static final String LOCATION_ID = "LOCATIONID";
    static final String DEVICE_ID = "DEVICEID";
    static final String DEVICE_MAC_ADDRESS = "DEVICEMACADDRESS";
    static final String DEVICE_IMEI_NO = "DEVICEIMEINO";
    static final String DEVICE_NAME = "DEVICENAME";
    static final String DEVICE_DESC = "DEVICEDESC";
    static final String DEVICE_IP_ADD = "DEVICEIPADD";
    static final String ACTIVE_STS = "ACTIVESTS";
    static final String ID = "IDS";
    static final String SUB_LOCATION_NAME = "SUBLOCATIONNAME";
    static final String SUB_LOCATION_DESC = "SUBLOCATIONDESC";
    static final String SUB_LOCATION_ID = "SUBLOCATIONID";
    static final String TB_M_FUNCTION = "TB_M_FUNCTION";
    static final String FUNCTION_ID = "FUNCTIONID";
    static final String FUNC_TYPE_ID = "FUNCTYPEID";
    static final String FUNC_TYPE_NM = "FUNCTYPENM";
    static final String FUNC_DESC = "FUNCDESC";
    static final String TB_M_EXP_TYPE = "TB_M_EXP_TYPE";
    static final String EXP_TYPE_ID = "EXPTYPEID";
    static final String EXP_TYPE_NM = "EXPTYPENM";
    static final String EXP_DESC = "EXPDESC";
    static final String TB_M_SUB_LOCATION = "TB_M_SUB_LOCATION";
    static final String SUB_LOC_ID = "SUBLOCID";
    static final String DEVICE_TKM_ASSET_ID = "DEVICETKMASSETID";
    static final String TB_MMUSER = "TIES_MUSER";
    static final String USER_NAME = "USERNAME";
    static final String USER_DESC = "USERDESC";
    static final String PASSWORD = "PASSWORD";
    static final String EXPIRY_DATE = "EXPIRYDATE";
    static final String LAST_LOGIN_DATE = "LASTLOGINDATE";
    static final String LAST_SYNC_DATE = "LASTSYNCDATE";
    static final String USER_ID = "USERID";
    /**
     * CONTRANNO here and CONTRENNO in CONT_REN_NO are separate columns: TIES_DATAS uses only the
     * first, and the module details and scan tables use only the second, so a join between them
     * must name both.
     */
    static final String CONT_RAN_NO = "CONTRANNO";
    static final String TOTAL_CNT = "TOTALCNT";
    static final String REMAINING_CNT = "REMAININGCNT";
    static final String ALOT_NO = "ALOTNO";
    static final String MODULE_CNT = "MODULECNT";
    static final String FIRM_PACK_MONTH = "FIRMPACKMONTH";
    static final String ISO_CONT_NUM = "ISOCONTNUM";
    static final String CREATE_DT = "CREATEDT";
    /**
     * The value is spelled UPADATEDT and is the real column name in every table that has it, so
     * queries must match that spelling.
     */
    static final String UPADATE_DT = "UPADATEDT";
    static final String CREATE_BY = "CREATEBY";
    static final String UPDATE_BY = "UPDATEBY";
    /* Scanned Module Data Table */
    static final String Module_De_Vanning = "TB_R_DEVANNING";
    static final String MOD_BAR_CD = "MODBARCD";
    static final String SCAN_DT = "SCANDT";
    static final String SCAN_TM = "SCANTM";
    static final String EXP_LOC_ID = "EXPLOCID";
    static final String MOD_ST = "MODST";
    static final String MOD_ST_REMARK = "MODSTREMARK";
    static final String MOD_IMAGE_PATH = "MODIMAGEPATH";
    static final String REC_SYNC_ST = "RECSYNCST";
    static final String BIN_COUNT = "BINCOUNT";
    static final String BIN_ID = "BINID";
    static final String UPLOADED = "UPLOADEDS";
    /* Scanned Module Data Table For Export */
    static final String Module_Export = "TB_R_EXPORT_VANNING";
    static final String TB_LAST_SYNC = "TB_LAST_SYNC";
    static final String LAST_SYNC = "LASTSYNC";
    static final String FIRST_SYNC = "FIRSTSYNC";
    static final String LAST_LOGIN = "LASTLOGIN";
    static final String TB_ERRORLOG = "TB_ERRORLOG";
    static final String DATE_TIME = "DATETIME";
    static final String APP_ERROR_LOG = "APPERRORLOG";
    static final String SYSTEM_ERROR_LOG = "SYSTEMERRORLOG";
    static final String Module_Empty_Collection = "TB_R_MOD_EMPTY_COLLECT";
    static final String Module_Supply = "TB_R_MOD_SUPPLY";
    static final String EMAIL = "EMAIL";
    static final String EMAIL_ID = "EMAILID";
    static final String ACTIVE_YN = "ACTIVEYN";
    static final String STATUS_RIGHTS = "STATUSRIGHTS";
    static final String REF_IDCREATION = "REFIDCREATION";
    static final String REF_IDDEACTIVATE = "REFIDDEACTIVATE";
    static final String CONTRACTOR_YN = "CONTRACTORYN";
    static final String AUTO_PAUSE_REMARK = "AUTOPAUSEREMARK";
    static final String DEACTIVE_DATE = "DEACTIVEDATE";
    /**
     * The first seven statements write their table name as a literal rather than through the
     * matching constant, so changing a constant such as TB_M_BIN would not rename the table that
     * gets created.
     */
    String CREATE_TB_M_BIN = "CREATE TABLE IF NOT EXISTS TB_M_BIN_TYPE(" + BIN_TYPE_ID + " INTEGER PRIMARY KEY," + BIN_TYPE_NM + " TEXT," + BIN_DESC + " TEXT," + ACTIVE_STS + " INTEGER," + CREATE_DT + " DATETIME," + CREATE_BY + " TEXT," + UPADATE_DT + " DATETIME," + UPDATE_BY + " TEXT)";
    /**
     * A TEXT PRIMARY KEY without NOT NULL still accepts NULL in SQLite, and each NULL counts as
     * distinct, so several rows with no DEVICEID can coexist; the same holds for the other TEXT
     * keys below except USERNAME.
     */
    String CREATE_TB_M_DEVICE = "CREATE TABLE IF NOT EXISTS TB_M_DEVICE(" + DEVICE_ID + " TEXT PRIMARY KEY," + DEVICE_MAC_ADDRESS + " TEXT," + DEVICE_IMEI_NO + " TEXT," + DEVICE_NAME + " TEXT," + DEVICE_DESC + " TEXT," + DEVICE_IP_ADD + " TEXT," + DEVICE_TKM_ASSET_ID + " TEXT," + ACTIVE_STS + " INTEGER," + CREATE_DT + " DATETIME," + CREATE_BY + " TEXT," + UPADATE_DT + " DATETIME," + UPDATE_BY + " TEXT)";
    /**
     * An INTEGER PRIMARY KEY is an alias of SQLite's rowid: an insert that leaves it out gets a
     * new number, typically one past the largest, and a value that is not an integer, such as
     * "A1", is rejected. DATETIME columns get numeric affinity, so a numeric string is stored as a
     * number and any other string is kept as text.
     */
    String CREATE_TB_M_LOCATION = "CREATE TABLE IF NOT EXISTS TB_M_LOCATION(" + LOCATION_ID + " INTEGER PRIMARY KEY," + LOCATION_NAME + " TEXT," + LOCATION_DESC + " TEXT, " + ACTIVE_STS + " INTEGER," + CREATE_DT + " DATETIME," + CREATE_BY + " TEXT," + UPADATE_DT + " DATETIME," + UPDATE_BY + " TEXT)";
    String CREATE_TB_M_FUNCTION = "CREATE TABLE IF NOT EXISTS TB_M_FUNCTION(" + FUNC_TYPE_ID + " INTEGER PRIMARY KEY," + FUNC_TYPE_NM + " TEXT," + FUNC_DESC + " TEXT," + ACTIVE_STS + " INTEGER," + CREATE_DT + " DATETIME," + CREATE_BY + " TEXT," + UPADATE_DT + " DATETIME," + UPDATE_BY + " TEXT)";
    /**
     * Unlike the other master tables, this one declares ACTIVESTS and its date columns as TEXT, so
     * a value written as 1 is stored as the text "1" and sorts as text, with "10" before "9".
     */
    String CREATE_TB_M_EXP_TYPE = "CREATE TABLE IF NOT EXISTS TB_M_EXP_TYPE(" + EXP_TYPE_ID + " INTEGER PRIMARY KEY," + EXP_TYPE_NM + " TEXT," + EXP_DESC + " TEXT," + ACTIVE_STS + " TEXT," + CREATE_DT + " TEXT," + CREATE_BY + " TEXT," + UPADATE_DT + " TEXT," + UPDATE_BY + " TEXT)";
    /**
     * SUBLOCATIONID is this table's key, and LOCATIONID ties each sub-location to a TB_M_LOCATION
     * row by value only. The empty collection and supply tables refer to a sub-location through a
     * column named SUBLOCID, not SUBLOCATIONID.
     */
    String Create_TB_M_SUB_LOCATION = "CREATE TABLE IF NOT EXISTS TB_M_SUB_LOCATION (" + SUB_LOCATION_ID + " INTEGER PRIMARY KEY," + SUB_LOCATION_NAME + " TEXT," + SUB_LOCATION_DESC + " TEXT," + LOCATION_ID + " INTEGER," + ACTIVE_STS + " INTEGER," + CREATE_DT + " DATETIME," + CREATE_BY + " TEXT," + UPADATE_DT + " DATETIME," + UPDATE_BY + " TEXT)";
    /**
     * The key is the module type text itself, so a plain insert of a type that already exists
     * fails; SQLiteDatabase.insert then returns -1 unless the caller chooses a conflict strategy
     * such as replace.
     */
    String CREATE_TB_M_MOD_TYPE = "CREATE TABLE IF NOT EXISTS TB_M_MOD_TYPE(" + MODULE_TYPE + " TEXT PRIMARY KEY," + MODULE_DESC + " TEXT," + CREATE_DT + " DATETIME," + CREATE_BY + " TEXT," + UPADATE_DT + " DATETIME," + UPDATE_BY + " TEXT)";
    String CREATE_TIES_Module_Details_Table = "CREATE TABLE IF NOT EXISTS " + TIES_Module_Details_Table + "(" + ISO_CONT_NUM + " TEXT PRIMARY KEY," + CONT_REN_NO + " TEXT," + MODULE_CNT + " INTEGER," + CREATE_DT + " DATETIME," + CREATE_BY + " TEXT," + UPADATE_DT + " DATETIME," + UPDATE_BY + " TEXT)";
    /**
     * A container and its RenBan hold several modules, so only MODBARCD is UNIQUE: a plain insert
     * that repeats a barcode is rejected. SQLite UNIQUE still allows several NULLs in MODBARCD.
     */
    String CREATE_Module_De_Vanning = "CREATE TABLE IF NOT EXISTS " + Module_De_Vanning + "(" + ISO_CONT_NUM + " TEXT," + CONT_REN_NO + " TEXT," + MOD_BAR_CD + " TEXT UNIQUE," + MODULE_TYPE + " TEXT," + SCAN_DT + " TEXT," + SCAN_TM + " TEXT," + LOCATION_ID + " INTEGER," + USER_ID + " TEXT," + FUNCTION_ID + " INTEGER," + DEV_ID + " TEXT," + MOD_ST + " TEXT," + MOD_ST_REMARK + " TEXT," + MOD_IMAGE_PATH + " TEXT," + REC_SYNC_ST + " INTEGER," + CREATE_DT + " DATETIME," + CREATE_BY + " TEXT," + UPADATE_DT + " DATETIME," + UPDATE_BY + " TEXT," + UPLOADED + " TEXT)";
    /**
     * Same layout as the de-vanning table, except that EXPLOCID, EXPTYPEID, BINID and BINCOUNT
     * take the place of LOCATIONID; MODBARCD is UNIQUE here too.
     */
    String CREATE_Module_Export = "CREATE TABLE IF NOT EXISTS " + Module_Export + "(" + ISO_CONT_NUM + " TEXT," + CONT_REN_NO + " TEXT," + MOD_BAR_CD + " TEXT UNIQUE," + MODULE_TYPE + " TEXT," + SCAN_DT + " TEXT," + SCAN_TM + " TEXT," + EXP_LOC_ID + " INTEGER," + EXP_TYPE_ID + " INTEGER," + BIN_ID + " INTEGER," + BIN_COUNT + " INTEGER," + USER_ID + " TEXT," + FUNCTION_ID + " INTEGER," + DEV_ID + " TEXT," + MOD_ST + " TEXT," + MOD_ST_REMARK + " TEXT," + MOD_IMAGE_PATH + " TEXT," + REC_SYNC_ST + " INTEGER," + CREATE_DT + " DATETIME," + CREATE_BY + " TEXT," + UPADATE_DT + " DATETIME," + UPDATE_BY + " TEXT," + UPLOADED + " TEXT)";
    /**
     * MODBARCD is the primary key, so each barcode has at most one row. USERID is written as a
     * literal rather than through USER_ID, so changing that constant's value would not reach this
     * table or the supply table.
     */
    String CREATE_Module_Empty_Collection = "CREATE TABLE IF NOT EXISTS " + Module_Empty_Collection + "(" + MOD_BAR_CD + " TEXT PRIMARY KEY," + MODULE_TYPE + " TEXT," + SCAN_DT + " TEXT," + SCAN_TM + " TEXT," + SUB_LOC_ID + " INTEGER,USERID TEXT," + FUNCTION_ID + " INTEGER," + DEV_ID + " TEXT," + MOD_ST + " TEXT," + MOD_ST_REMARK + " TEXT," + MOD_IMAGE_PATH + " TEXT," + REC_SYNC_ST + " INTEGER," + CREATE_DT + " DATETIME," + CREATE_BY + " TEXT," + UPADATE_DT + " DATETIME," + UPDATE_BY + " TEXT," + UPLOADED + " TEXT)";
    /**
     * Column for column this is the same statement as the empty collection table, differing only
     * in the table name.
     */
    String CREATE_Module_Supply = "CREATE TABLE IF NOT EXISTS " + Module_Supply + "(" + MOD_BAR_CD + " TEXT PRIMARY KEY," + MODULE_TYPE + " TEXT," + SCAN_DT + " TEXT," + SCAN_TM + " TEXT," + SUB_LOC_ID + " INTEGER,USERID TEXT," + FUNCTION_ID + " INTEGER," + DEV_ID + " TEXT," + MOD_ST + " TEXT," + MOD_ST_REMARK + " TEXT," + MOD_IMAGE_PATH + " TEXT," + REC_SYNC_ST + " INTEGER," + CREATE_DT + " DATETIME," + CREATE_BY + " TEXT," + UPADATE_DT + " DATETIME," + UPDATE_BY + " TEXT," + UPLOADED + " TEXT)";
    /**
     * USERGROUP is an integer key here and a NOT NULL column of TIES_MUSER, which is the only link
     * between a user and a group. This table, TIES_MUSER and TIES_MMODULE record changes in
     * CREATEDON and MODIFIEDON rather than the CREATEDT and UPADATEDT pair used elsewhere.
     */
    String CREATE_TB_M_ROLES = "CREATE TABLE IF NOT EXISTS " + TB_M_ROLES + "(" + USER_GROUP + " INTEGER PRIMARY KEY," + GROUP_DESC + " TEXT," + CREATED_BY + " TEXT," + CREATED_ON + " DATETIME," + MODIFIED_BY + " TEXT," + MODIFIED_ON + " DATETIME," + GROUP_TYPE + " TEXT," + EMAIL + " TEXT)";
    String CREATE_Ties_Module = "CREATE TABLE IF NOT EXISTS " + Ties_Module + "(" + IMP_CODE + " INTEGER PRIMARY KEY," + SUPPLIER_CODE + " TEXT," + CFC + " TEXT," + IMP_LINE_CD + " TEXT," + MODULE_TYPE + " TEXT," + MODULE_DESC + " TEXT," + MODULE_VOL + " INTEGER," + NET_WT + " INTEGER," + GROSS_WT + " INTEGER," + LENGTH + " INTEGER," + BREADTH + " INTEGER," + HEIGHT + " INTEGER," + MIN_WT + " INTEGER," + MIN_VOL + " INTEGER," + INNER_VOL + " INTEGER," + CREATED_ON + " DATETIME," + CREATED_BY + " TEXT," + MODIFIED_ON + " DATETIME," + MODIFIED_BY + " TEXT," + RET_MOD_YN + " TEXT," + RET_MOD_PRICE + " INTEGER," + DURABLE_MOD + " TEXT," + KIT_YN + " TEXT)";
    /**
     * USERNAME, USERGROUP, PASSWORD, EXPIRYDATE, CREATEDBY and USERID are NOT NULL, so an insert
     * missing any of the six fails with a constraint error; USERID is required but not unique.
     */
    String CREATE_TB_MMUSER = "CREATE TABLE IF NOT EXISTS " + TB_MMUSER + "(" + USER_NAME + " TEXT PRIMARY KEY NOT NULL," + USER_GROUP + " INTEGER NOT NULL," + USER_DESC + " TEXT," + PASSWORD + " TEXT NOT NULL," + EXPIRY_DATE + " DATETIME NOT NULL," + LAST_LOGIN_DATE + " DATETIME," + LAST_SYNC_DATE + " DATETIME," + CREATED_BY + " TEXT NOT NULL," + CREATED_ON + " DATETIME," + MODIFIED_BY + " TEXT," + MODIFIED_ON + " DATETIME," + USER_ID + "  TEXT NOT NULL," + EMAIL_ID + " TEXT," + ACTIVE_YN + " TEXT," + DEACTIVE_DATE + " DATETIME," + STATUS_RIGHTS + " TEXT," + REF_IDCREATION + " TEXT," + REF_IDDEACTIVATE + " TEXT," + CONTRACTOR_YN + " TEXT," + AUTO_PAUSE_REMARK + " TEXT)";
    String CREATE_TIES_DATA = "CREATE TABLE IF NOT EXISTS " + TIES_DATA + "(" + FIRM_PACK_MONTH + " TEXT," + ISO_CONT_NUM + "  TEXT PRIMARY KEY," + CONT_RAN_NO + " TEXT," + ALOT_NO + " TEXT," + REMAINING_CNT + " INTEGER," + TOTAL_CNT + " INTEGER)";

    /**
     * The table has no key or row limit, so keeping it to one row is left to the code that writes
     * it; after two inserts, a read returns two rows.
     */
    String CREATE_LatSynce = "CREATE TABLE IF NOT EXISTS " + TB_LAST_SYNC + "(" + LAST_SYNC + " TEXT," + FIRST_SYNC + " TEXT," + LAST_LOGIN + " TEXT)";

    /**
     * A device logs many entries, so DEVICEID is not a key. IDS is not a key either and gets no
     * automatic value.
     */
    String CREATE_TB_ERRORLOG = "CREATE TABLE IF NOT EXISTS " + TB_ERRORLOG + "(" + ID + " INTEGER ," + DEVICE_ID + "  TEXT," + FUNCTION_ID + " INTEGER," + USER_ID + " TEXT," + MODULE_NAME + " TEXT," + APP_ERROR_LOG + " TEXT," + SYSTEM_ERROR_LOG + " TEXT," + DATE_TIME + " DATETIME)";


    /**
     * Opening is deferred: the file is created, and onCreate or onUpgrade runs, only on the first
     * getReadableDatabase or getWritableDatabase call. The null argument selects the default
     * cursor factory.
     */
    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    /**
     * SQLiteOpenHelper runs this inside a transaction when the file has no version yet, so if any
     * statement throws, every table created before it is rolled back and the next open starts
     * again from an empty schema.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // No statement references another table, so the order here has no effect on the result,
        // and because each is guarded by IF NOT EXISTS a second run of the whole list changes
        // nothing.
        sqLiteDatabase.execSQL(CREATE_TB_M_BIN);
        sqLiteDatabase.execSQL(CREATE_TB_M_DEVICE);
        sqLiteDatabase.execSQL(CREATE_TB_M_EXP_TYPE);
        sqLiteDatabase.execSQL(CREATE_TB_M_FUNCTION);
        sqLiteDatabase.execSQL(CREATE_TB_M_LOCATION);
        sqLiteDatabase.execSQL(CREATE_TB_M_MOD_TYPE);
        sqLiteDatabase.execSQL(Create_TB_M_SUB_LOCATION);
        sqLiteDatabase.execSQL(CREATE_TIES_Module_Details_Table);
        sqLiteDatabase.execSQL(CREATE_Module_De_Vanning);
        sqLiteDatabase.execSQL(CREATE_Module_Export);
        sqLiteDatabase.execSQL(CREATE_Module_Empty_Collection);
        sqLiteDatabase.execSQL(CREATE_Module_Supply);
        sqLiteDatabase.execSQL(CREATE_TB_M_ROLES);
        sqLiteDatabase.execSQL(CREATE_Ties_Module);
        sqLiteDatabase.execSQL(CREATE_TB_MMUSER);
        sqLiteDatabase.execSQL(CREATE_TIES_DATA);
        sqLiteDatabase.execSQL(CREATE_LatSynce);
        sqLiteDatabase.execSQL(CREATE_TB_ERRORLOG);

    }

    /**
     * Raising DATABASE_VERSION therefore only adds tables. A column added to an existing CREATE
     * string never reaches a device where that table already exists, because IF NOT EXISTS skips
     * the whole statement.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Tables are created with IF NOT EXISTS, so re-running onCreate only adds missing ones
        onCreate(sqLiteDatabase);
    }
}
