/*
 * Checks and converts one channel's A/D sample time with the same clock math as
 * SampleHoldTimeCalculator, with three differences. The lower bound depends on which option the
 * item belongs to, the upper bound is only the 255-count limit, and no minimum clock is enforced.
 * registerCalculateTriggers picks the lower bound and registers the fCLK socket and the
 * clock-source option as triggers. calculateInput sets minValue and maxValue and range-checks the
 * input, calculateRegisterValue rounds the time to a count and moves it up by one if it falls
 * under minValue, and calculateActualInput shows the time of that count.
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

public class SampleTimeCalculator extends AbstractItemValueCalculator {
    private IInputSocket inputSocket;

    private IOption clockSource;

    /**
     * This lower bound applies to every sample-time option except the shared ANI16 to ANI30
     * option, which uses NORMAL_SPEED_SAMPLE_TIME_MIN.
     */
    private static final double HIGH_SPEED_SAMPLE_TIME_MIN = 0.325;
	
	private static final double NORMAL_SPEED_SAMPLE_TIME_MIN = 1.0;

    /**
     * With a count minimum of 0, the count-derived lower bound is 0 for any positive clock, so
     * minValue ends up equal to sampleMinValue.
     */
    private static final int SAMPLE_TIME_COUNT_MIN = 0;

    private static final int SAMPLE_TIME_COUNT_MAX = 255;

    private double minValue;

    private double maxValue;
	
	/**
	 * This is chosen once, in registerCalculateTriggers, from the option id, and every later
	 * calculateInput uses it.
	 */
	private double sampleMinValue;

    @Override
    protected void registerCalculateTriggers() {
        super.registerCalculateTriggers();
		String optSampleTimeId = getItem().getOption().getId();
		// Only an exact, case-sensitive match with OPT_SAMPLE_TIME_ANI16TO30 selects the 1.0
		// bound.
		if ( optSampleTimeId.equals(IP1Constants.OPT_SAMPLE_TIME_ANI16TO30) )
		{
			sampleMinValue = NORMAL_SPEED_SAMPLE_TIME_MIN;
		} else 
		{
			sampleMinValue = HIGH_SPEED_SAMPLE_TIME_MIN;
		}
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
        double normalMinValue = ((double) SAMPLE_TIME_COUNT_MIN)
                * 1000000L / clockValue;
        minValue = Math.max(normalMinValue, sampleMinValue);
        // The maximum has no fixed cap beyond 255 counts: at 32,000,000 it is 7.96875, and at
        // 1,000,000 it is 255.
        maxValue = (SAMPLE_TIME_COUNT_MAX * 1000000L)
                        / clockValue;
        if (doubleInput < minValue || doubleInput > maxValue) {
            OutRangeIssue issue = new OutRangeIssue();
            issue.setRange(ADGroupScanUtility.maxToString(maxValue,
                    1000000L),
                    ADGroupScanUtility.minToString(minValue,
                            1000000L));
            setIssue(issue);
            return;
        }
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
        double clockValue = (Double) this.inputSocket.getValue() / clockDivider;
        // Example at 32,000,000 with min 0.325: an input of 0.325 is 10.4 counts and rounds to 10,
        // whose time 0.3125 is under min, so 11 (0.34375) is stored. For ANI16 to ANI30, 1.0 is
        // exactly 32 counts and stays 32.
        long registerValue = Math.round((doubleInput * clockValue)
                / 1000000L);
        double actualValue = registerValue * 1000000L / clockValue;
		registerValue = actualValue < minValue ? registerValue+1 : registerValue;
        setRegisterValue(registerValue);
    }

    protected void calculateActualInput() {

        if (inputSocket == null) {
            return;
        }
        
        // A socket issue makes the shown time "0" instead of a computed one.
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

        // This reverses the register step as count × 1,000,000 / clock, so 11 counts at 32,000,000
        // give 0.34375.
        double actualValue = registerValue * 1000000L / clockValue;
        setActualInput(ADGroupScanUtility.actualInputToString(actualValue,
                1000000L));
    }

}
