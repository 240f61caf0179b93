package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.CSIBitrateValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * the baudrate calculator for G24 CSI IP.
 * ##The CSI00 & CSIxx have different max bitrate for different EVDD, VDD mode. 
 */
public class G24CSIBaudCalculator extends CSIBitrateValueCalculator {

    /**
     * Both sockets are set in registerCalculateTriggers, and the max-baudrate methods read them,
     * so registration must run before any calculation.
     */
    private IInputSocket inputEvdd;

    private IInputSocket inputVddMode;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption()
                .getPeers();
        // register potential trigger EVDD
        inputEvdd = optionSource.getInputSocket("evddRange");
        // A change to the EVDD range or the VDD mode recomputes the bitrate, because the maximum
        // depends on both.
        registerCalculateTrigger(inputEvdd);
        // register potential trigger VddRangeMode
        inputVddMode = optionSource.getInputSocket("vddRangeMode");
        registerCalculateTrigger(inputVddMode);
    }

    /**
     * the max bitrate of CSI00 & CSIxx is different.
     */
    @Override
    protected double getMaxBaudrate() {
        // The clock input must hold a Double, or the cast and unboxing fail.
        double fclk = (Double) inputClock.getValue();
        IAllocatableOptionSource optionSource = getItem().getOption()
                .getPeers();
        // Only the Level2 channel decides, matched against "00" ignoring case.
        String channel = optionSource.getAllocatable().getChannel(
                ChannelLevel.Level2);
        double result;
        // calculate the bitrate of the CSI00.
        if (channel.equalsIgnoreCase(G24CSIModeConstants.CSI00)) {
            // the max bitrate of the CSI00
            result = getCSI00MaxBaudrate();
            // The table maximum is capped at fclk / 2 for CSI00. For example, fclk 32,000,000
            // allows at most 16,000,000.
            if (result > (fclk / 2.0)) {
                result = (fclk / 2.0);
            }
        } else {
            // the max bitrate of the CSIxx
            result = getCSIxxMaxBaudrate();
            // Other channels are capped at fclk / 4. For example, fclk 32,000,000 allows at most
            // 8,000,000.
            if (result > (fclk / 4.0)) {
                result = (fclk / 4.0);
            }
        }
        return result;
    }

    /**
     * get the CSI00 Max BaudRate according to the eVDD & VDD Mode
     * @return
     * 		MaxBaudRate
     */
    private double getCSI00MaxBaudrate() {
        double result;

        String valueEVDD = (String) inputEvdd.getValue();
        String valueVddMode = (String) inputVddMode.getValue();

        // Prefix matching: modes starting with "hs" or "ls" use the tables, and anything else
        // takes the normal-mode value. A null socket value throws NullPointerException.
        if (valueVddMode.startsWith("hs")) {
            // when eVDD is 4.0~5.5V
            if (valueEVDD.startsWith("4.0")) {
                // 10^9 / 62.5 = 16,000,000. The 83.3 branches give about 12,004,802.
                result = Math.pow(10.0, 9.0) / 62.5;
            } else {
                result = Math.pow(10.0, 9.0) / 83.3;
            }

        } else if (valueVddMode.startsWith("ls")) {
            if (valueEVDD.startsWith("4.0")) {
                result = Math.pow(10.0, 9.0) / 83.3;
            } else {
                // 10^9 / 125.0 = 8,000,000. Normal mode gives 1,000,000.
                result = Math.pow(10.0, 9.0) / 125.0;
            }
        } else {
            // when VddMode is Normal Mode
            result = Math.pow(10.0, 9.0) / 1000.0;
        }

        return result;
    }

    /**
     * get the CSIxx Max BartRate according to the eVDD & VDD Mode
     * @return
     * 		MaxBaudRate
     */
    private double getCSIxxMaxBaudrate() {
        double result;
        String valueEVDD = (String) inputEvdd.getValue();
        String valueVddMode = (String) inputVddMode.getValue();
        if (valueVddMode.startsWith("hs")) {
            // EVDD needs an exact string match, and unknown values take the default of 1,000,000.
            // Switching on a null string throws NullPointerException.
            switch (valueEVDD) {
            case "2.4~5.5":
                // 2.4~5.5 gives 4,000,000, 2.7~5.5 and 4.0~5.5 give 8,000,000, and 1.8~5.5 gives
                // 2,000,000.
                result = Math.pow(10.0, 9.0) / 250.0;
                break;
            // when eVDD is 2.7~5.5V
            case "2.7~5.5":
                result = Math.pow(10.0, 9.0) / 125.0;
                break;
            // when eVDD is 4.0~5.5V
            case "4.0~5.5":
                result = Math.pow(10.0, 9.0) / 125.0;
                break;
            case "1.8~5.5":
                result = Math.pow(10.0, 9.0) / 500.0;
                break;
            case "1.6~5.5":
                result = Math.pow(10.0, 9.0) / 1000.0;
                break;
            default:
                result = Math.pow(10.0, 9.0) / 1000.0;
            }
        } else if (valueVddMode.startsWith("ls")) {
            switch (valueEVDD) {
            case "2.4~5.5":
                result = Math.pow(10.0, 9.0) / 250.0;
                break;
            // when eVDD is 2.7~5.5V
            case "2.7~5.5":
                // 10^9 / 166.0 is about 6,024,096.
                result = Math.pow(10.0, 9.0) / 166.0;
                break;
            // when eVDD is 4.0~5.5V
            case "4.0~5.5":
                result = Math.pow(10.0, 9.0) / 166.0;
                break;
            case "1.8~5.5":
                result = Math.pow(10.0, 9.0) / 500.0;
                break;
            case "1.6~5.5":
                result = Math.pow(10.0, 9.0) / 1000.0;
                break;
            default:
                result = Math.pow(10.0, 9.0) / 1000.0;
            }
        } else {
            // when VddMode is Nomal Mode
            result = Math.pow(10.0, 9.0) / 2000.0;
        }
        return result;
    }

}
