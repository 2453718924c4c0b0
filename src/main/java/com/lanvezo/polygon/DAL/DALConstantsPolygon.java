/*
 * Collects compile-time string constants for table and column identifiers, grouped as master
 * tables, row fields and four transaction tables. Each is a static final String set from a
 * literal, so the compiler copies the value into every class that uses it, and a changed value
 * reaches those classes only when they are recompiled too. The value, not the Java name, is the
 * text that gets used; for example, TB_M_ROLES holds "TIES_MGROUP".
 */
package com.lanvezo.polygon.DAL;

public class DALConstantsPolygon {
    //tables
    public static final String TB_M_SUB_LOCATION = "TB_M_SUB_LOCATION";
    /**
     * Ties_Module holds "TIES_MMODULE", TB_MMUSER holds "TIES_MUSER" and TB_M_ROLES holds
     * "TIES_MGROUP", so the constant name does not tell you the text; refer to the constant rather
     * than retyping its value.
     */
    public static final String Ties_Module = "TIES_MMODULE";
    public static final String TIES_Module_Details_Table = "TB_R_CONT_MODULE_DET";
    public static final String TB_MMUSER = "TIES_MUSER";
    public static final String TB_M_MOD_TYPE = "TB_M_MOD_TYPE";
    public static final String TB_M_DEVICE = "TB_M_DEVICE";
    public static final String TB_M_ROLES = "TIES_MGROUP";
    public static final String TB_M_EXP_TYPE = "TB_M_EXP_TYPE";
    public static final String TB_M_FUNCTION = "TB_M_FUNCTION";

    public static final String TB_M_LOCATION = "TB_M_LOCATION";
    public static final String TB_M_BIN = "TB_M_BIN_TYPE";
    //feilds
    public static final String Barcode_Scan_Date = "SCAN_DT";
    /**
     * These eighteen field values equal the eighteen field names of Devanning_Module_DTO one for
     * one, UPADATE_DT included, so each column value pairs with the DTO property of the same name.
     */
    public static final String Barcode_Scan_Time = "SCAN_TM";
    public static final String Iso_Count_Number = "ISO_CONT_NUM";
    public static final String Module_Barcode_Number = "MOD_BAR_CD";
    public static final String Module_Type_TR = "MODULE_TYPE";
    public static final String Sub_Loc_Id = "SUB_LOC_ID";
    public static final String User_Id = "USER_ID";
    public static final String Function_Id = "FUNCTION_ID";
    public static final String Device_Id = "DEV_ID";
    public static final String Module_Status = "MOD_ST";
    public static final String Module_St_Remark = "MOD_ST_REMARK";
    public static final String Module_Image_Path = "MOD_IMAGE_PATH";
    public static final String Recived_Module_Synce_status = "REC_SYNC_ST";
    public static final String Module_Create_Date = "CREATE_DT";
    public static final String Module_Create_By = "CREATE_BY";
    public static final String Module_Updated_Date = "UPADATE_DT";
    public static final String Module_Updated_By = "UPDATE_BY";
    public static final String RenBan_Number = "CONT_REN_NO";

    //[TB_R_DEVANNING]
    public static final String Module_De_Vanning = "TB_R_DEVANNING";
    //[TB_R_MOD_SUPPLY]
    public static final String Module_Supply = "TB_R_MOD_SUPPLY";
    //TB_R_EXPORT_VANNING
    public static final String Module_Export = "TB_R_EXPORT_VANNING";
    //TB_R_MOD_EMPTY_COLLECT
    public static final String Module_Empty_Collection = "TB_R_MOD_EMPTY_COLLECT";


}
