package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.DoubleFormatIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.OutRangeIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.RangeInformation;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/**
 * To calculate the MPX stabilization time register value and actual time from user input.
 *
 */
public class MPXStabilizationTimeValueCalculator extends AbstractItemValueCalculator {

	/**
	 * Set only in registerCalculateTriggers and read by both calculate methods, which therefore
	 * rely on registration having run first.
	 */
	private IInputSocket inputSocket;

	/** The minimum value of stabilization time */
	private static final int STABILIZATION_TIME_MIN = 1;

	/** The Maximum value of stabilization time */
	private static final int STABILIZATION_TIME_MAX = 250;

	/** Unit to show value for user */
	private static final long UNIT = 1000000L;

	/**
	 * Registers calculate triggers for item.
	 */
	@Override
	protected void registerCalculateTriggers() {

		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();

		// The register value depends on this clock, so a clock change must trigger recalculation.
		inputSocket = optionSource.getInputSocket(IP1Constants.INPUT_SOCKET_CKSCLK_AADCA);
		registerCalculateTrigger(inputSocket);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void calculateInput() {
		double doubleInput;
		// Text that does not parse as a number raises DoubleFormatIssue and returns, without
		// storing any input.
		try {
			/* Convert String to double*/
			doubleInput = parseDoubleInput(getItem().getInput());

		} catch (Exception e) {
			/* Notify caller of calculation result. */
			setIssue(new DoubleFormatIssue());
			return;
		}

		// Accepted inputs run from 1 to 250; both ends are allowed.
		double minValue = STABILIZATION_TIME_MIN;
		double maxValue = STABILIZATION_TIME_MAX;

		// An out-of-range value is never passed to setInput; only the issue is set.
		if( (doubleInput < minValue) || (doubleInput > maxValue) ) {

			OutRangeIssue issue = new OutRangeIssue();
			// The range is passed as maximum first, then minimum.
			issue.setRange(ADCAUtility.maxToString(maxValue, UNIT), ADCAUtility.minToString(minValue, UNIT) );
			setIssue(issue);
		} else {
			// Even a valid input sets an issue, a RangeInformation that reports the allowed range.
			setInput(doubleInput);
			RangeInformation issue = new RangeInformation();
			issue.setRange(ADCAUtility.maxToString(maxValue, UNIT), ADCAUtility.minToString(minValue, UNIT) );
			setIssue(issue);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void calculateRegisterValue() {

		/* gets input clock value*/
		double clockValue = (double) inputSocket.getValue();

		/* gets the user input stabilization time*/
		double doubleInput = getInput();
		// Rounding up means the actual time, register times UNIT over clock, is never less than
		// the input when the clock is positive. For example, input 1.5 with clock 33000000 gives
		// 49.5, which becomes 50.
		long registerValue = (long) Math.ceil( doubleInput * clockValue / UNIT );

		/* Notify caller of calculated result. */
		setRegisterValue(registerValue);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void calculateActualInput() {

		/* gets register value*/
		long registerValue = getRegisterValue();

		/* gets input clock value*/
		double clockValue = (double)inputSocket.getValue();
		// This reverses the register calculation, so 50 with clock 33000000 gives about 1.515. A
		// zero clock gives Infinity here because double division does not throw.
		double actualValue =  ( registerValue * UNIT ) / clockValue ;

		setActualInput( ADCAUtility.actualInputToString( actualValue, UNIT ) );
	}
}
