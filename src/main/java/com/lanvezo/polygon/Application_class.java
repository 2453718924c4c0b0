/*
 * Keeps process-wide mutable state in public static fields: in-memory lists of scan records, log
 * messages and barcode strings, plus session values and navigation markers. Every field lives as
 * long as the process, so a value written by one screen is seen by all others until overwritten,
 * and nothing here saves it to storage.
 */
package com.lanvezo.polygon;

import android.app.Application;

import com.lanvezo.polygon.DTO.Devanning_ScanDTO;
import com.lanvezo.polygon.DTO.Empty_Collection_ScanDTO;
import com.lanvezo.polygon.DTO.Export_vanning_ScanDTO;
import com.lanvezo.polygon.DTO.Module_Supply_ScanDTO;
import com.lanvezo.polygon.Pojo.LogMessage;

import java.util.ArrayList;

public class Application_class extends Application {


    public static ArrayList<Devanning_ScanDTO> devanning_scanArr = new ArrayList<>();
    public static ArrayList<Module_Supply_ScanDTO> modulesupply_scanArr = new ArrayList<>();
    public static ArrayList<Empty_Collection_ScanDTO> emptycollection_scanArr = new ArrayList<>();
    public static ArrayList<Export_vanning_ScanDTO> export_scanArr = new ArrayList<>();
    public static ArrayList<LogMessage> log_message = new ArrayList<>();

    public static ArrayList<String> barcode_bt1 = new ArrayList<>();
    public static ArrayList<String> barcode_bt3 = new ArrayList<>();
    public static ArrayList<String> barcode_st1 = new ArrayList<>();
    public static ArrayList<String> status_ng = new ArrayList<>();


    public static boolean firsttym;
    public static String username;

    public static int position, position_spinner,position_selected_renban;
    /**
     * The navigation markers start as empty strings rather than null, so MainActivity.back_press
     * can call equalsIgnoreCase on them before any screen has set them.
     */
    public static String frag_name = "",overlay_frag_name="",function_frag_name="";
    public static int count;
    public static boolean synceDevanning;
    public static String user_id;
    public static String device_id;

    public static int loc_id;
    /**
     * Starts true, unlike the other boolean flags, which take Java's default of false.
     */
    public static boolean synced = true;
    public static String loc = "";

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
