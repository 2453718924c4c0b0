/*
 * Offers one fixed scanner description and a new tracked Scanner for each getDevice call;
 * release() releases every one and drops all listeners.
 */
package com.symbol.emdk.barcode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for the device EMDK's barcode feature: the handheld has one built-in scanner. */
public class BarcodeManager {

    public enum ConnectionState {CONNECTED, DISCONNECTED}

    public interface ScannerConnectionListener {
        void onConnectionChange(ScannerInfo scannerInfo, ConnectionState connectionState);
    }

    private final ScannerInfo builtIn = new ScannerInfo();
    private final List<ScannerConnectionListener> connectionListeners = new ArrayList<>();
    private final List<Scanner> scanners = new ArrayList<>();

    public List<ScannerInfo> getSupportedDevicesInfo() {
        return Collections.singletonList(builtIn);
    }

    public Scanner getDevice(ScannerInfo scannerInfo) {
        Scanner scanner = new Scanner(scannerInfo);
        scanners.add(scanner);
        return scanner;
    }

    public void addConnectionListener(ScannerConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(ScannerConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /** Called when the EMDK manager releases the barcode feature: its scanners go away. */
    public void release() {
        for (Scanner scanner : scanners) {
            scanner.release();
        }
        scanners.clear();
        connectionListeners.clear();
    }
}
