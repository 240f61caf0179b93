/*
 * Checks and converts the sample-and-hold time entered for this A/D setting.
 * registerCalculateTriggers finds the fCLK socket and the clock-source option among the item's
 * peers and registers both as recalculation triggers. calculateInput divides fCLK by the clock
 * divider and rejects clocks under 2,000,000. It then accepts the time only inside a range bounded
 * both by 4 to 255 counts and by 0.4 to 10.0. calculateRegisterValue turns the time into a count
 * and calculateActualInput turns that count back into a time for display. The range is kept in
 * minValue and maxValue, so calculateInput must run before calculateRegisterValue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adgroupscan.ADGroupScanUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SampleHoldTimeCalculator extends AbstractItemValueCalculator {
    private IInputSocket inputSocket;

    private IOption clockSource;

    /**
     * These bounds use the input's own unit. The count bounds below are converted to that unit as
     * count × 1,000,000 / clock, and the tighter bound of each pair is kept.
     */
    private final static double SAMPLE_TIME_MIN = 0.4;

    private final static double SAMPLE_TIME_MAX = 10.0;

    private static final int SAMPLE_TIME_COUNT_MIN = 4;

    private static final int SAMPLE_TIME_COUNT_MAX = 255;

    /**
     * A clock below this value makes calculateInput stop with an ADCLK range issue before any
     * range is computed.
     */
    private static final int ADCLK_MIN = 2000000;

    /**
     * minValue and maxValue are written by calculateInput and read by calculateRegisterValue. Both
     * stay 0 until a call to calculateInput gets past the clock check.
     */
    double minValue;

    double maxValue;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
        IAllocatableOptionSource optionSource = getItem().getOption()
                .getPeers();
        clockSource = optionSource.getOption(IP1Constants.OPT_CLOCK_SOURCE);
        inputSocket = optionSource.getInputSocket(IP1Constants.INPUT_SOCKET_FCLK);
        if (inputSocket != null)
        {
            registerCalculateTrigger(inputSocket);
        }
        registerCalculateTrigger(clockSource);
    }

    protected void calculateInput() {
        // Without the fCLK socket, no range, input or issue is computed.
        if (inputSocket == null)
        {
            return;
        }
        
        IIssue inputSocketIssue = checkIssue(inputSocket);
        if (inputSocketIssue != null)
        {
            setIssue(inputSocketIssue);
            return;
        }
        double doubleInput;
        try {
            doubleInput = parseDoubleInput(getItem().getInput());
        } catch (Exception e) {
            setIssue(new DoubleFormatIssue());
            return;
        }
        double clockDivider = parseDoubleInput(clockSource.getSelection()
                .getInput());
        double clockValue = (Double) inputSocket.getValue() / clockDivider;

        // Example: fCLK 8,000,000 with divider 8 gives 1,000,000, which is under the minimum, so
        // the issue is set and minValue and maxValue keep their previous values.
        if (clockValue < ADCLK_MIN) {
            ADCLKClockRangeIssue issue = new ADCLKClockRangeIssue();
            issue.setParameter(Messages.GroupScanAD_ADCLKErrMessage);
            setIssue(issue);
            return;
        }

        // Example at clock 32,000,000: 4 counts give 0.125, so min is 0.4. 255 counts give
        // 7.96875, which is under 10.0, so max is 7.96875.
        double normalMinValue = ((double) SAMPLE_TIME_COUNT_MIN)
                * 1000000L / clockValue;
        minValue = Math.max(normalMinValue, SAMPLE_TIME_MIN);
        maxValue = Math.min(
                (SAMPLE_TIME_COUNT_MAX * 1000000L)
                        / clockValue, SAMPLE_TIME_MAX);
        if (doubleInput < minValue || doubleInput > maxValue) {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(ADGroupScanUtility.maxToString(maxValue,
                    1000000L),
                    ADGroupScanUtility.minToString(minValue,
                            1000000L));
            setIssue(issue);
            return;
        }
        // An accepted time is stored, and the valid range is still reported, as information rather
        // than as an error.
        setInput(doubleInput);
        RangeInformation issue = new RangeInformation();
        issue.setRange(ADGroupScanUtility.maxToString(maxValue,
                1000000L), ADGroupScanUtility
                .minToString(minValue, 1000000L));
        setIssue(issue);
    }

    protected void calculateRegisterValue() {

        if (inputSocket == null) {
            return;
        }

        double doubleInput = getInput();
        double clockDivider = parseDoubleInput(clockSource.getSelection()
                .getInput());
        double clockValue = (Double) inputSocket.getValue() / clockDivider;
        double timeUnit = 1000000.0 / clockValue;
        // timeUnit is the time of one count. Within one count of a bound, rounding goes toward the
        // inside so the stored count stays in range. At 32,000,000, an input of 0.4 is 12.8 counts
        // and ceil gives 13 (0.40625). An input of 7.96 is 254.72 counts, within 0.03125 of
        // 7.96875, so floor gives 254.
        if (doubleInput - minValue < timeUnit) {
            setRegisterValue((long) Math.ceil((doubleInput * clockValue)
                    / 1000000L));
        } else if (maxValue - doubleInput < timeUnit) {
            setRegisterValue((long) Math.floor((doubleInput * clockValue)
                    / 1000000L));
        } else {
            setRegisterValue(Math.round((doubleInput * clockValue)
                    / 1000000L));
        }

    }

    /**
     * While the socket has an issue this shows "0". Otherwise it shows count × 1,000,000 / clock,
     * so 13 counts at 32,000,000 show 0.40625.
     */
    protected void calculateActualInput() {

        if (inputSocket == null) {
            return;
        }
        
        IIssue inputSocketIssue = checkIssue(inputSocket);
        if (inputSocketIssue != null)
        {
            setActualInput("0");
            return;
        }
        
        long registerValue = getRegisterValue();
        double clockDivider = parseDoubleInput(clockSource.getSelection()
                .getInput());
        double clockValue = (Double) inputSocket.getValue() / clockDivider;

        double actualValue = registerValue * 1000000L / clockValue;
        setActualInput(ADGroupScanUtility.actualInputToString(actualValue,
                1000000L));
    }

}
