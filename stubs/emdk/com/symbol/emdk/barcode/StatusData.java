package com.symbol.emdk.barcode;

/** Stand-in for the device EMDK's scanner status report. */
public class StatusData {

    public enum ScannerStates {IDLE, WAITING, SCANNING, DISABLED, ERROR}

    private final ScannerStates state;

    StatusData(ScannerStates state) {
        this.state = state;
    }

    public ScannerStates getState() {
        return state;
    }
}
