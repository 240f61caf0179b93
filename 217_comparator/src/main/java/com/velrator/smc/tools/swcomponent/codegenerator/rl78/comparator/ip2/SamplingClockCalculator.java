package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

/**
 * Class for calculate of sampling clock frequent
 */
public class SamplingClockCalculator extends AbstractItemValueCalculator {
	/*
	 * System clock input
	 */
	protected IInputSocket inputfCLK;
	/*
	 * filter clock option
	 */
	protected IOption optFilterCLK;

	/**
	 * Method to register trigger
	 */
	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// System clock input.
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		// Recalculation reruns whenever the fCLK socket or the SampleClock option changes.
		inputfCLK = options.getInputSocket("fCLK");
		registerCalculateTrigger(inputfCLK);
		// filter clock option
		optFilterCLK = options.getOption("SampleClock");
		registerCalculateTrigger(optFilterCLK);
	}

	/**
	 * Method to calculate input of module
	 */
	@Override
	protected void calculateInput() {
		// Issues are raised only from the fCLK socket, not from the sampling option.
		setIssue(checkIssue(inputfCLK));
	}

	/**
	 * Method to calculate register value
	 */
	protected void calculateRegisterValue() {
	}

	/**
	 * Method to calculate actual input
	 */
	protected void calculateActualInput() {
		// The fCLK socket must hold a non-null Double, because unboxing it for the division fails
		// on null.
		Double fCLKFreq = (Double) inputfCLK.getValue();
		Double valueKUnit = fCLKFreq;
		// Calculate noise frequency
		if (optFilterCLK.isActive(IP2Constants.ITEM_FCLK16)) {
			valueKUnit = fCLKFreq / 16;
		} else if (optFilterCLK.isActive(IP2Constants.ITEM_FCLK8)) {
			valueKUnit = fCLKFreq / 8;
		} else if (optFilterCLK.isActive(IP2Constants.ITEM_FCLK32)) {
			valueKUnit = fCLKFreq / 32;
		}
		// The divided value is scaled down by 1000. For example, fCLK 32000000 with FCLK16 gives
		// 2000000, which becomes 2000 here.
		setActualInput(doubleToString(valueKUnit / 1000, RoundingMode.HALF_UP,
				3));
	}
}
