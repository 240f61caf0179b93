/*
 * Computes the upper bitrate limit for G15 CSI channels by capping the EVDD-dependent channel
 * maximum at a quarter of the clock frequency. Besides the inherited triggers, it registers the
 * evddRange and vddRangeMode input sockets so that a change in either recalculates the value.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.CSIBitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class G15CSIBaudCalculator extends CSIBitrateValueCalculator {
    private IInputSocket inputEvdd;
    private IInputSocket inputVddMode;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();

        inputEvdd = optionSource.getInputSocket("evddRange");
        registerCalculateTrigger(inputEvdd);

        inputVddMode = optionSource.getInputSocket("vddRangeMode");
        registerCalculateTrigger(inputVddMode);
    }

    @Override
    protected double getMaxBaudrate() {
        // With a clock of 32,000,000 the cap is 8,000,000, and EVDD "2.7~5.5" gives 4,000,000,
        // which stays as the result because it is lower.
        double fclk = (Double) inputClock.getValue();

        double result = getCSIxxMaxBaudrate();

        if (result > fclk / 4) {
            result = fclk / 4;
        }

        return result;
    }

    private double getCSIxxMaxBaudrate() {
        String valueEVDD = (String) inputEvdd.getValue();
        // Both "2.7~5.5" and "4.0~5.5" give 4,000,000, while "2.4~5.5" and any other text give
        // 2,000,000.
        switch (valueEVDD) {
            case "2.4~5.5":
                return (Math.pow(10, 9) / 500);

            case "2.7~5.5":
                return (Math.pow(10, 9) / 250);

            case "4.0~5.5":
                return (Math.pow(10, 9) / 250);

            default:
                break;
        }
        return (Math.pow(10, 9) / 500);
    }
}
