/*
 * Computes the overflow time for the selected overflow-time item as (2^n − 1) divided by the fWDT
 * input clock value, where n comes from the item ID. registerCalculateTriggers looks up the clock
 * socket and the Overfltime option among the item's peer options and makes changes to that option
 * trigger recalculation. calculateActualInput then updates the stored value and publishes it as a
 * string, passing half-up rounding and six fraction digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.wdt.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.math.RoundingMode;

public class OverflowTimeCalculator extends AbstractItemValueCalculator {

	protected IInputSocket inputILClk;
	protected IOption optOvrFlTime;
	/**
	 * Last computed overflow time; it keeps its previous value when a lookup fails or the ID is
	 * unknown, and is 0 before any successful update.
	 */
	protected double Ovrfltimeval = 0;
	protected double fIL = 1000;

	protected void calculateRegisterValue() {

	}

	@Override
	protected void registerCalculateTriggers() {
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		inputILClk = optionSource.getInputSocket("fWDT");
		optOvrFlTime = optionSource.getOption("Overfltime");
		if (optOvrFlTime != null) {
			registerCalculateTrigger(optOvrFlTime);
		}
	}

	protected void updateOverflowTimeDiff() {

		if (inputILClk == null || optOvrFlTime == null || optOvrFlTime.getSelection() == null) {
			return;
		}

		// 无论是什么类型都转成Double值，方便计算
		double fIL = (double) inputILClk.getValue();
		String clkExp = optOvrFlTime.getSelection().getId();
		if (clkExp == null) {
			return;
		}
		// Example: "8s" with a clock of 15 gives (256 − 1) / 15 = 17, and "16s" gives 65535 / 15 =
		// 4369.
		switch (clkExp) {
		case "6s":
			Ovrfltimeval = (Math.pow(2.0, 6.0) - 1.0) / fIL;
			break;
		case "7s":
			Ovrfltimeval = (Math.pow(2.0, 7.0) - 1.0) / fIL;
			break;
		case "8s":
			Ovrfltimeval = (Math.pow(2.0, 8.0) - 1.0) / fIL;
			break;
		case "9s":
			Ovrfltimeval = (Math.pow(2.0, 9.0) - 1.0) / fIL;
			break;
		case "11s":
			Ovrfltimeval = (Math.pow(2.0, 11.0) - 1.0) / fIL;
			break;
		case "13s":
			Ovrfltimeval = (Math.pow(2.0, 13.0) - 1.0) / fIL;
			break;
		case "14s":
			Ovrfltimeval = (Math.pow(2.0, 14.0) - 1.0) / fIL;
			break;
		case "16s":
			Ovrfltimeval = (Math.pow(2.0, 16.0) - 1.0) / fIL;
			break;
		default:
			break;
		}

	}

	protected void calculateInput() {

	}

	protected void calculateActualInput() {
		updateOverflowTimeDiff();
		setActualInput(doubleToString(Ovrfltimeval, RoundingMode.HALF_UP, 6));

	}

}
