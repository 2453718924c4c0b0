/*
 * Holds six public static final strings, one naming a table and five naming column keys, for other
 * code to reference.
 */
package com.lanvezo.polygon.DAL;

public class DALConstants {

    public static final String FAC_Email = "FACILITYEMAIL";
    public static final String FAC_Email_Pass = "FACILITYEMAILPASSWORD";
    public static final String REG_Table = "REGISTER";
    public static final String FAC_Name = "FACILITYNAME";
    public static final String PHM_Email = "PHAMAMACYMAIL";
    public static final String PHM_Name = "PHARAMCYNAME";


}
