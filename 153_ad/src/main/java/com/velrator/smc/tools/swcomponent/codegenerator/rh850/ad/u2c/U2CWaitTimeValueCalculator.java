package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * The <code>U2CWaitTimeValueCalculator</code> performs validate input value,detect issue and provide register value
 * for a item
 */
public class U2CWaitTimeValueCalculator extends AbstractItemValueCalculator {

    /**
     * The minimum value of register
     */
    private final static int WAIT_COUNT_MIN = 0;

    /**
     * The maximum value of register
     */
    private final static int WAIT_COUNT_MAX = 16383;

    /**
     * The value of 1000000
     */
    private final static long UNIT = 1000000;

    /** input clock socket */
    private IInputSocket inputSocket;

    /**
     * Register all triggers that may affect to item calculation
     */
    @Override
    protected void registerCalculateTriggers() {
        // The clock depends on the unit channel: "1" and "2" use CLKC_LSB and "A" uses CLKA_ADC.
        // Any other channel registers no clock trigger and leaves inputSocket unset.
        super.registerCalculateTriggers();

        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        String channel = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);

        if (channel.equals("1") || channel.equals("2")) {
            inputSocket = optionSource.getInputSocket("CLKC_LSB");
            registerCalculateTrigger(inputSocket);
        } else if (channel.equals("A")) {
            inputSocket = optionSource.getInputSocket("CLKA_ADC");
            registerCalculateTrigger(inputSocket);
        }
    }

    /**
     * Calculate input value, get range minimum maximum of input value and set range to RangeInformation.
     */
    @Override
    protected void calculateInput() {

        /** parsed input, return instead of input on error */
        double doubleInput;
        try {
            doubleInput = parseDoubleInput(getItem().getInput());
        } catch (Exception e) {
            /** Set issue if input cannot be parsed to double */
            setIssue(new DoubleFormatIssue());
            return;
        }

        // The count equals input times clock divided by UNIT, so the input range follows from the
        // count range 0 to 16383.
        double clockValue = (Double) inputSocket.getValue();

        double minValue = (WAIT_COUNT_MIN) / clockValue;
        // The minimum is always 0. With a clock of 80 the maximum is 16383 * 1000000 / 80 =
        // 204787500.
        double maxValue = (WAIT_COUNT_MAX * UNIT) / clockValue;
        /** Check min max issue */
        if (doubleInput < minValue || doubleInput > maxValue) {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(ADCAUtility.maxToString(maxValue, UNIT), ADCAUtility.minToString(minValue, UNIT));
            setIssue(issue);
            return;
        }

        /** Set input */
        setInput(doubleInput);

        /**
         * set range information
         */
        RangeInformation issue = new RangeInformation();
        // A valid input still carries the allowed range, as information rather than as an error.
        issue.setRange(ADCAUtility.maxToString(maxValue, UNIT), ADCAUtility.minToString(minValue, UNIT));
        setIssue(issue);
    }

    /**
     * Calculate register value, and set register value to Item.
     */
    @Override
    protected void calculateRegisterValue() {
        double doubleInput = getInput();

        double clockValue = (Double) inputSocket.getValue();
        // Rounds up so the count never gives less than the requested input. Input 1000 at clock 80
        // gives 0.08, which becomes 1. The maximum input gives exactly 16383.
        long registerValue = (long) (Math.ceil((doubleInput * clockValue) / UNIT));

        setRegisterValue(registerValue);
    }

    /**
     * Calculate actual input, and set actual input to Item
     */
    @Override
    protected void calculateActualInput() {
        long registerValue = getRegisterValue();

        double clockValue = (Double) inputSocket.getValue();
        // Converts the rounded count back, so the actual value is never below the input. A count
        // of 1 at clock 80 gives 12500.
        double actual = (registerValue * UNIT) / clockValue;
        setActualInput(ADCAUtility.actualInputToString(actual, UNIT));
    }
}
