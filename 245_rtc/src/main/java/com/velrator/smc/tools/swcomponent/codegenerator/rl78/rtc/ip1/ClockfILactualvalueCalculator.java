package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * <p>
 * Class get clock to compare. Cause of maximum value of clock condition. So
 * value of clock will be from derived clock.
 * </p>
 */
public class ClockfILactualvalueCalculator extends AbstractItemValueCalculator {

	private IInputSocket fILClock;

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator
	 * #registerCalculateTriggers()
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();

		IAllocatableOptionSource optionSource = getItem().getOption()
				.getPeers();
		IOption clocksourceOption = optionSource.getOption("clocksource");
		registerCalculateTrigger(clocksourceOption);
		// fILClock is assigned only here, and the other methods read it. A change to the clock
		// source option or to this socket triggers recalculation.
		this.fILClock = optionSource.getInputSocket("clockfIL_fSXP");
		registerCalculateTrigger(fILClock);
	}

	/**
	 * <p>
	 * This method check Input.
	 * </p>
	 * 
	 * @param .
	 * @return void.
	 */
	protected void calculateInput() {
		// Any issue the socket reports is shown on this item.
		setIssue(checkIssue(fILClock));
	}

	/**
	 * <p>
	 * This method calculate register value.
	 * </p>
	 * 
	 * @param .
	 * @return void.
	 */
	protected void calculateRegisterValue() {
		// do nothing;
	}

	/**
	 * <p>
	 * This method calculate actual value.
	 * </p>
	 * 
	 * @param .
	 * @return void.
	 */
	protected void calculateActualInput() {
		// Stays 0 when the socket has an issue. Otherwise the socket value, cast to Double, is
		// divided by 1000 and rounded half-up to 3 decimals. For example, 32768 gives 32.768.
		double actualInput = 0;

		// check availability
		if (checkIssue(fILClock) == null) {
			// get input clock
			double clock = (Double) fILClock.getValue();

			// now, only consider about frequency of clock
			actualInput = clock / 1000;
		}
		// set actual value
		setActualInput(doubleToString(actualInput, RoundingMode.HALF_UP, 3));
	}

}
