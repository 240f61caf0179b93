/*
 * Computes the upper bit-rate limit for an L23 CSI channel from the clock input and two voltage
 * settings. registerCalculateTriggers fetches the EVDD range and VDD mode sockets from the
 * option's peers, registers them so a change in either triggers recalculation, and stores them in
 * the fields the limit methods read, so it has to run before getMaxBaudrate. getMaxBaudrate picks
 * a voltage-based ceiling for the channel and then caps it by a fraction of the clock.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.CSIBitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class L23CSIBaudCalculator extends CSIBitrateValueCalculator {

    private IInputSocket inputEvdd;
    private IInputSocket inputVddMode;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void registerCalculateTriggers() {
        // Keeps whatever triggers the parent registers and adds the two voltage sockets to them.
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();

        inputEvdd = optionSource.getInputSocket("evddRange");
        registerCalculateTrigger(inputEvdd);

        inputVddMode = optionSource.getInputSocket("vddRangeMode");
        registerCalculateTrigger(inputVddMode);
    }

    @Override
    protected double getMaxBaudrate() {
        double fclk = (Double) inputClock.getValue();
        IAllocatableOptionSource optionSource = this.getItem().getOption().getPeers();
        // The Level2 channel text decides the path: "00" in any letter case uses the CSI00 table
        // and a cap of fclk/2, every other channel the general table and fclk/4. Example: fclk
        // 32,000,000 on channel 00 in hs mode with EVDD 4.0~5.5 gives min(16,000,000, 16,000,000)
        // = 16,000,000.
        String channel = optionSource.getAllocatable().getChannel(ChannelLevel.Level2);
        double result;
        if (channel.equalsIgnoreCase("00")) {
            result = getCSI00MaxBaudrate();
            if (result > (fclk / 2)) {
                result = fclk / 2;
            }
        } else {
            result = getCSIxxMaxBaudrate();
            if (result > (fclk / 4)) {
                result = fclk / 4;
            }
        }
        return result;
    }

    private double getCSI00MaxBaudrate() {
        String valueEVDD = (String) inputEvdd.getValue();
        String valueVddMode = (String) inputVddMode.getValue();
        double result;
        // Only prefixes are tested: a VDD mode starting hs or ls picks its branch and, inside it,
        // any EVDD text starting 4.0 picks the higher limit. In ls mode with any other EVDD the
        // result is 10^9 / 125 = 8,000,000.
        if (valueVddMode.startsWith("hs")) {
            if (valueEVDD.startsWith("4.0")) {
                result = Math.pow(10, 9) / 62.5;
            } else {
                result = Math.pow(10, 9) / 83.3;
            }
        } else if (valueVddMode.startsWith("ls")) {
            if (valueEVDD.startsWith("4.0")) {
                result = Math.pow(10, 9) / 83.3;
            } else {
                result = Math.pow(10, 9) / 125;
            }
        } else {
            // A mode that starts with neither hs nor ls gets 10^9 / 1000 = 1,000,000 whatever the
            // EVDD range.
            result = Math.pow(10, 9) / 1000;
        }
        return result;
    }

    private double getCSIxxMaxBaudrate() {
        String valueEVDD = (String) inputEvdd.getValue();
        String valueVddMode = (String) inputVddMode.getValue();
        double result;
        // Unlike the CSI00 table, EVDD is matched exactly here; 4.0~5.5 and 2.7~5.5 share a value
        // and any unlisted range falls to the default, the same as 1.6~5.5. Example: hs with
        // 2.4~5.5 gives 10^9 / 250 = 4,000,000.
        if (valueVddMode.startsWith("hs")) {
            switch (valueEVDD) {
            case "4.0~5.5":
                result = Math.pow(10, 9) / 125;
                break;
            case "2.7~5.5":
                result = Math.pow(10, 9) / 125;
                break;
            case "1.8~5.5":
                result = Math.pow(10, 9) / 500;
                break;
            case "2.4~5.5":
                result = Math.pow(10, 9) / 250;
                break;
            case "1.6~5.5":
                result = Math.pow(10, 9) / 1000;
                break;
            default:
                result = Math.pow(10, 9) / 1000;
            }
        } else if (valueVddMode.startsWith("ls")) {
            switch (valueEVDD) {
            case "4.0~5.5":
                result = Math.pow(10, 9) / 166;
                break;
            case "2.7~5.5":
                result = Math.pow(10, 9) / 166;
                break;
            case "1.8~5.5":
                result = Math.pow(10, 9) / 500;
                break;
            case "2.4~5.5":
                result = Math.pow(10, 9) / 250;
                break;
            case "1.6~5.5":
                result = Math.pow(10, 9) / 1000;
                break;
            default:
                result = Math.pow(10, 9) / 1000;
            }
        } else {
            // A mode that starts with neither hs nor ls gets 10^9 / 2000 = 500,000, the smallest
            // limit in this table.
            result = Math.pow(10, 9) / 2000;
        }
        return result;
    }

}
