/*
 * Validates a typed wait time and turns it into a wait count for an ADC unit, using a clock
 * frequency read from an input socket. registerCalculateTriggers chooses that socket by the unit's
 * level-0 channel and registers it, so the calculations rerun when the clock changes.
 * calculateInput parses the text and checks it against a range derived from the clock.
 * calculateRegisterValue scales the stored input to a whole count, and calculateActualInput turns
 * that count back into the time it really gives. All three calculations read the shared
 * inputSocket field, so triggers must be registered before any of them runs.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

public class U2AWaitTimeValueCalculator extends AbstractItemValueCalculator {

    /**
     * Clock socket shared by the calculations; it is assigned only when the level-0 channel is
     * "0", "1" or "2".
     */
    private IInputSocket inputSocket;

    // Define MIN&MAX range of waitTime input and register
    private static final int WAIT_COUNT_MIN = 0;
    /**
     * Largest wait count accepted; the upper input limit is derived from it and the clock.
     */
    private static final int WAIT_COUNT_MAX = 16383;
    /**
     * Scale between the input's unit and counts at the socket's clock: count = input * clock /
     * UNIT.
     */
    private static final long UNIT = 1000000L;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();

        IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
        String channel = optionSource.getAllocatable().getChannel(ChannelLevel.Level0);
        // Channels "0" and "1" read the CLK_ADC socket and channel "2" reads CLKA_ADC; registering
        // the socket makes a clock change recalculate this item.
        if (channel.equals("0") || channel.equals("1")) {
            inputSocket = optionSource.getInputSocket("CLK_ADC");
            registerCalculateTrigger(inputSocket);
        } else if (channel.equals("2")) {
            inputSocket = optionSource.getInputSocket("CLKA_ADC");
            registerCalculateTrigger(inputSocket);
        }
    }

    @Override
    protected void calculateInput() {
        // Parse input and check it against the allowed range.
        double doubleInput;
        try {
            doubleInput = parseDoubleInput(getItem().getInput());
        } catch (Exception e) {
            // A parse failure sets the format issue and returns, leaving the stored input
            // unchanged.
            setIssue(new DoubleFormatIssue());
            return;
        }

        double clockValue = (Double) inputSocket.getValue();
        double minValue = (double) WAIT_COUNT_MIN / clockValue;
        // With a clock of 80 the limits are 0 / 80 = 0 and 16383 * 1000000 / 80 = 204787500.
        double maxValue = (double) WAIT_COUNT_MAX * UNIT / clockValue;
        // If out of range, return;
        if (doubleInput < minValue || doubleInput > maxValue) {
            OutRangeIssue issue = new OutRangeIssue();
            // setRange takes the maximum first and the minimum second; both strings are formatted
            // with the UNIT scale.
            issue.setRange(ADCAUtility.maxToString(maxValue, UNIT), ADCAUtility.minToString(minValue, UNIT));
            setIssue(issue);
            return;
        } else {
            setInput(doubleInput);
            // Valid input is stored, and the same range is still attached, as RangeInformation
            // instead of OutRangeIssue.
            RangeInformation issue = new RangeInformation();
            issue.setRange(ADCAUtility.maxToString(maxValue, UNIT), ADCAUtility.minToString(minValue, UNIT));
            setIssue(issue);
        }

    }

    @Override
    protected void calculateRegisterValue() {
        double doubleInput = getInput();
        double clockValue = (Double) inputSocket.getValue();
        // Rounding up means the count never gives less than the requested time; with input 1000
        // and clock 80, 1000 * 80 / 1000000 = 0.08 becomes 1.
        long registerValue = (long) Math.ceil(doubleInput * clockValue / (double) UNIT);

        setRegisterValue(registerValue);
    }

    @Override
    protected void calculateActualInput() {
        // Calculate and set the actual value of input
        long registerValue = getRegisterValue();
        double clockValue  = (Double) inputSocket.getValue();
        // Inverse of the register calculation: count 1 at clock 80 gives 1 * 1000000 / 80 = 12500,
        // the time actually reported for an input of 1000.
        double actualValue = registerValue * UNIT / clockValue;

        setActualInput(ADCAUtility.actualInputToString(actualValue, UNIT));
    }
}
