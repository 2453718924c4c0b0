package com.symbol.emdk.barcode;

/** Stand-in for the device EMDK's scanner error. */
public class ScannerException extends Exception {

    public ScannerException(String message) {
        super(message);
    }
}
