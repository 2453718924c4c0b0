package com.symbol.emdk.barcode;

/** Stand-in for the device EMDK's result of a read. */
public enum ScannerResults {
    SUCCESS
}
