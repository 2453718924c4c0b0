/*
 * Holds a read's result and a list with exactly one barcode.
 */
package com.symbol.emdk.barcode;

import java.util.ArrayList;

/** Stand-in for the device EMDK's batch of decoded barcodes from one read. */
public class ScanDataCollection {

    public static class ScanData {
        private final String data;

        ScanData(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
    }

    private final ScannerResults result;
    private final ArrayList<ScanData> scanData = new ArrayList<>();

    ScanDataCollection(ScannerResults result, String barcode) {
        this.result = result;
        scanData.add(new ScanData(barcode));
    }

    public ScannerResults getResult() {
        return result;
    }

    public ArrayList<ScanData> getScanData() {
        return scanData;
    }
}
