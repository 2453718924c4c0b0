/*
 * Judges connectivity by making a real HTTP request and checking the status, and offers two fixed
 * blocking sleeps of 300 ms and 2 s.
 */
package com.lanvezo.polygon;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class Check_Online_Connection {
    Context mcontext;

    public Check_Online_Connection(Context context) {
        this.mcontext = context;
    }

    public boolean isOnline() {


        ConnectivityManager cm = (ConnectivityManager) mcontext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkinfo = cm.getActiveNetworkInfo();

        if ((networkinfo != null))
            networkinfo.isConnected();

        boolean isConnected = false;

        HttpURLConnection urlc = null;
        try {
            // The probe URL defaults to a public site and can be pointed elsewhere with the system
            // property polygon.online.
            URL url = new URL(System.getProperty("polygon.online", "http://www.google.com"));
            urlc = (HttpURLConnection) url.openConnection();
            urlc.setRequestProperty("User-Agent", "Test");
            urlc.setRequestProperty("Connection", "close");
            // With 3 seconds each for connect and read, an unreachable host can block the caller
            // for about 6 seconds; Android rejects network I/O on the main thread, so this must
            // run on a worker thread.
            urlc.setReadTimeout(3000); //choose your own timeframe
            urlc.setConnectTimeout(3000); //choose your own timeframe
            urlc.connect();
            urlc.getResponseCode();
            // Only a 200 status counts as online; any other status, or any IOException, leaves the
            // result false.
            isConnected = (urlc.getResponseCode() == HttpURLConnection.HTTP_OK);


        } catch (IOException e) {

        } finally {
            // Disconnecting in finally releases the connection on both success and failure.
            if (urlc != null) {
                urlc.disconnect();
            }
        }
        return isConnected;
    }

    /**
     * Blocks the calling thread for 300 ms; an interrupt ends the sleep early and is only logged.
     */
    public void pause() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    public void longPause() {
        try {
            Thread.sleep(2000);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

}
