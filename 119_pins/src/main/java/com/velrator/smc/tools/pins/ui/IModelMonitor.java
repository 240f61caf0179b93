package com.velrator.smc.tools.pins.ui;

/**
 * The observer model which is used for observing the status changed from model.
 */
public interface IModelMonitor {
    /**
     * Method name: startMonitorModel
     * <p>
     * Start monitor pin assignment model
     * <p>
     * 
     */
    void startMonitorModel();

    /**
     * Method name: stopMonitorModel
     * <p>
     * Stop monitor pin assignment model
     * <p>
     * 
     */
    void stopMonitorModel();
}
