/*
 * Validates a user-entered sample time against limits derived from a divided clock, and converts
 * between that time and a register count. registerCalculateTriggers picks the lower limit from the
 * owning option's id and wires the fCLK socket and the clkSource option as recalculation triggers.
 * calculateInput checks the entry and stores minValue and maxValue. calculateRegisterValue turns
 * the accepted input into a count and reads the minValue left by calculateInput, so it relies on
 * that call having run first. calculateActualInput turns the count back into a displayed time.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.ip1;

import com.velrator.smc.issue.IIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.adsinglescan.ADSingleScanUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SampleTimeCalculator extends AbstractItemValueCalculator
{
	private IInputSocket inputSocket;

	private IOption clockSource;

	
	// default sample minim time is used for normal channel
	private static final double HIGH_SPEED_SAMPLE_TIME_MIN = 0.325d;
	private static final double NORMAL_SPEED_SAMPLE_TIME_MIN = 1.0d;
	private static final double INTERVAL_REF_VOLTAGE_SAMPLE_TIME_MIN = 5.0d;
	private static final int SAMPLE_TIME_COUNT_MIN = 0;
	
	/**
	 * Register count bounds; maxValue is the time that 255 counts take at the divided clock.
	 */
	private static final int SAMPLE_TIME_COUNT_MAX = 255;

	
	// the calculation result.
	private double minValue;

	private double maxValue;
	
	private double sampleMinValue;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		String optSampleTimeId = this.getItem().getOption().getId();
		
		if(optSampleTimeId.equals("sampleTimeANI16To30"))
		{
				sampleMinValue = NORMAL_SPEED_SAMPLE_TIME_MIN;
		}
		else if(optSampleTimeId.equals("sampleTimeInternalRefVoltage"))
		{
			sampleMinValue = INTERVAL_REF_VOLTAGE_SAMPLE_TIME_MIN;
		}
		else
			sampleMinValue = HIGH_SPEED_SAMPLE_TIME_MIN;
		
		// The divider option and the clock socket are looked up among the option's peers; a
		// missing fCLK socket leaves inputSocket null, which makes every calculate method return
		// early.
		IAllocatableOptionSource optionSource = getItem().getOption()
				.getPeers();
		clockSource = optionSource.getOption("clkSource");
		inputSocket = optionSource.getInputSocket("fCLK");
		if (inputSocket != null) {
			registerCalculateTrigger(inputSocket);
		}
		registerCalculateTrigger(clockSource);
	}

	protected void calculateInput() {
		if (inputSocket == null)
			return;
		IIssue inputSocketIssue = checkIssue(inputSocket);
		if(inputSocketIssue != null)
		{
			this.setIssue(inputSocketIssue);
			return ;
		}
		double doubleInput;
		try {
			doubleInput = parseDoubleInput(getItem().getInput());
		} catch (Exception e) {
			this.setIssue(new DoubleFormatIssue());
			return;
		}

		double clockDivider = parseDoubleInput(clockSource.getSelection()
				.getInput());
		// The divided clock is the socket value over the clkSource selection's input, e.g. fCLK
		// 32000000 with divider 2 gives 16000000.
		double clockValue = (Double) (inputSocket.getValue()) / (clockDivider);
		// With a count minimum of 0 this is 0 for any positive clock, so minValue ends up as
		// sampleMinValue.
		double normalMinValue = (double)SAMPLE_TIME_COUNT_MIN / clockValue;
		
		minValue = Math.max(normalMinValue, sampleMinValue);
		// For example, with a divided clock of 32000000 this is 255 * 1000000 / 32000000 =
		// 7.96875.
		maxValue = SAMPLE_TIME_COUNT_MAX * 1000000L / clockValue;
		if(doubleInput < minValue || doubleInput > maxValue)
		{
			OutRangeIssue outRangeInssue = new OutRangeIssue();
			outRangeInssue.setRange(ADSingleScanUtility.maxToString(maxValue, 1000000L), ADSingleScanUtility.minToString(minValue, 1000000L));
			this.setIssue(outRangeInssue);
			return;
		}
		else
		{
			// Only an in-range entry is stored; the range is still attached as information so the
			// limits can be shown next to it.
			setInput(doubleInput);
			RangeInformation rangeIssue = new RangeInformation();
			rangeIssue.setRange(ADSingleScanUtility.maxToString(maxValue, 1000000L), ADSingleScanUtility.minToString(minValue, 1000000L));
			this.setIssue(rangeIssue);
		}
	}

	protected void calculateRegisterValue() {
		if(inputSocket == null)
		{
			return ;
		}
		
		double doubleInput = this.getInput();
		double clockDivider = parseDoubleInput(clockSource.getSelection()
				.getInput());
		double clockValue = (Double) (inputSocket.getValue()) / (clockDivider);
		// Rounds to the nearest count, then adds one if rounding down fell below the minimum. At
		// 32000000, 0.325 * 32 = 10.4 rounds to 10, whose time 0.3125 is under 0.325, so 11 is
		// written.
		long registerValue = Math.round(doubleInput * clockValue / 1000000L);
		double actualValue = (registerValue * 1000000L / clockValue);
		registerValue = (actualValue < minValue) ? (registerValue + 1) : registerValue;
		this.setRegisterValue(registerValue);
	}

	protected void calculateActualInput() {
		if(inputSocket == null)
			return ;
		IIssue inputSocketIssue = checkIssue(inputSocket);
		if(inputSocketIssue != null){
			// Shows zero instead of a time when the clock socket has no usable input.
			setActualInput("0");
		    return;}
		// register value to actual input.
		long registerValue = this.getRegisterValue();
		double clockDivider = parseDoubleInput(clockSource.getSelection().getInput());
		double clockValue = (Double) (inputSocket.getValue()) / (clockDivider);
		
		double actualValue = (registerValue * 1000000L / clockValue);
		
		setActualInput(ADSingleScanUtility.actualInputToString(actualValue, 1000000l));
	}
}
