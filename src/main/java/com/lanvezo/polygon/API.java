package com.lanvezo.polygon;

public class API {

    // Base URL of the sync server; the system property polygon.server points it at another one
    public static final String BASE_URL = System.getProperty("polygon.server", "http://192.168.254.160:3000");

    // Main Functions API
    public static final String DailyMainSync = BASE_URL + "/dailySync";
    public static final String DevanningSync = BASE_URL + "/devanningSync";
    public static final String ExportSync = BASE_URL + "/exportSync";
    public static final String DevanningModuleSupplySync = BASE_URL + "/supplySync";
    public static final String EmptyCollectionSync = BASE_URL + "/emptySync";
    public static final String ErrorLog = BASE_URL + "/errorLog";

}
