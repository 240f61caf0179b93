/*
 * Calculates the G16 CSI bitrate with a maximum that depends on the selected EVDD voltage range as
 * well as on the operation clock. registerCalculateTriggers adds the EVDD and VDD-mode sockets to
 * the base triggers, so a change to either one causes a recalculation. It also stores the sockets
 * that getMaxBaudrate reads, so it has to run before the first calculation.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.CSIBitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class G16CSIBaudCalculator extends CSIBitrateValueCalculator {

    private IInputSocket inputEvdd;

    private IInputSocket inputVddMode;

    /*
     * register the calculate triggers.
     */
    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        inputEvdd = optionSource.getInputSocket("evddRange");
        this.registerCalculateTrigger(inputEvdd);
        inputVddMode = optionSource.getInputSocket("vddRangeMode");
        this.registerCalculateTrigger(inputVddMode);
    }

    /**
     * The maximum is the smaller of the voltage limit and fclk/4; with fclk = 32 MHz the clock
     * limit is 8 MHz, and EVDD "2.7~5.5" gives 4 MHz, so the result is 4 MHz.
     */
    @Override
    protected double getMaxBaudrate() {
        double fclk = (Double) inputClock.getValue();
        double result = this.getCSIxxMaxBaudrate();
        if (result > (fclk / 4)) {
            result = fclk / 4;
        }

        return result;
    }

    /*
     * Calculate the max baudrate of the CSIxx : 2.4~5.5 Volt 2Mbps 2.7~5.5 Volt
     * 4Mbps 4.0~5.5 Volt 4Mbps
     */
    private double getCSIxxMaxBaudrate() {
        String valueEVDD = (String) this.inputEvdd.getValue();
        double result = 0.0;
        // 10^9/250 = 4,000,000 and 10^9/500 = 2,000,000; any string not listed falls back to the
        // lower 2,000,000 limit.
        switch (valueEVDD) {
        case "2.7~5.5":
            result = Math.pow(10, 9) / 250;
            break;
        case "4.0~5.5":
            result = Math.pow(10, 9) / 250;
            break;
        case "2.4~5.5":
            result = Math.pow(10, 9) / 500;
            break;
        default:
            result = Math.pow(10, 9) / 500;
        }
        return result;
    }
}
