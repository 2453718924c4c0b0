package com.symbol.emdk.barcode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the handheld's scanner from the device EMDK. The device's trigger is played by
 * {@link #pullTrigger(String)}: it hands the barcode to the scanner that is enabled with a read
 * pending, as the device does when its trigger is pulled over a label.
 */
public class Scanner {

    public enum TriggerType {HARD}

    public interface DataListener {
        void onData(ScanDataCollection scanDataCollection);
    }

    public interface StatusListener {
        void onStatus(StatusData statusData);
    }

    private static final List<Scanner> live = new ArrayList<>();

    public TriggerType triggerType;
    private final List<DataListener> dataListeners = new ArrayList<>();
    private final List<StatusListener> statusListeners = new ArrayList<>();
    private boolean enabled;
    private boolean readPending;

    Scanner(ScannerInfo scannerInfo) {
        synchronized (live) {
            live.add(this);
        }
    }

    public void addDataListener(DataListener listener) {
        dataListeners.add(listener);
    }

    public void removeDataListener(DataListener listener) {
        dataListeners.remove(listener);
    }

    public void addStatusListener(StatusListener listener) {
        statusListeners.add(listener);
    }

    public void removeStatusListener(StatusListener listener) {
        statusListeners.remove(listener);
    }

    public void enable() throws ScannerException {
        enabled = true;
        report(StatusData.ScannerStates.IDLE);
    }

    public void disable() throws ScannerException {
        enabled = false;
        readPending = false;
        report(StatusData.ScannerStates.DISABLED);
    }

    /** Arms one read: the next trigger pull decodes a barcode. */
    public void read() throws ScannerException {
        if (!enabled) {
            throw new ScannerException("Scanner is not enabled");
        }
        readPending = true;
        report(StatusData.ScannerStates.WAITING);
    }

    public void cancelRead() throws ScannerException {
        readPending = false;
    }

    public void release() {
        enabled = false;
        readPending = false;
        dataListeners.clear();
        statusListeners.clear();
        synchronized (live) {
            live.remove(this);
        }
    }

    /**
     * Plays the device's trigger: delivers the barcode, on the calling thread, to the data
     * listeners of the scanner that is enabled with a read pending, then reports it idle again.
     *
     * @return whether a scanner took the barcode
     */
    public static boolean pullTrigger(String barcode) {
        Scanner armed = null;
        synchronized (live) {
            for (Scanner scanner : live) {
                if (scanner.enabled && scanner.readPending) {
                    armed = scanner;
                }
            }
        }
        if (armed == null) {
            return false;
        }
        armed.readPending = false;
        armed.report(StatusData.ScannerStates.SCANNING);
        ScanDataCollection collection = new ScanDataCollection(ScannerResults.SUCCESS, barcode);
        for (DataListener listener : new ArrayList<>(armed.dataListeners)) {
            listener.onData(collection);
        }
        if (armed.enabled) {
            armed.report(StatusData.ScannerStates.IDLE);
        }
        return true;
    }

    private void report(StatusData.ScannerStates state) {
        StatusData statusData = new StatusData(state);
        for (StatusListener listener : new ArrayList<>(statusListeners)) {
            listener.onStatus(statusData);
        }
    }
}
