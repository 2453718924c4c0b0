package com.symbol.emdk.barcode;

/** Stand-in for the device EMDK's description of one scanner. */
public class ScannerInfo {

    ScannerInfo() {
    }
}
