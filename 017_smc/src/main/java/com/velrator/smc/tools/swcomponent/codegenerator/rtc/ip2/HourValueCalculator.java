/*
 * Sets hour bounds from the peer "hourmode" and "ampmValue" options and recalculates when either
 * of them or "hourValue" changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class HourValueCalculator extends AbstractSimpleValueCalculator {
	protected IOption optHourValue;
	protected IOption optHourmode;
	protected IOption optAmpmValue;

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource options = getItem().getOption().getPeers();
		optHourmode = options.getOption("hourmode");
		optHourValue = options.getOption("hourValue");
		optAmpmValue = options.getOption("ampmValue");
		// Any change in these options reruns the calculation, so the range follows the mode.
		registerCalculateTrigger(optHourValue);
		registerCalculateTrigger(optHourmode);
		registerCalculateTrigger(optAmpmValue);
	}

	@Override
	protected void updateInputRange() {
		// 12-hour AM allows 0..11, 12-hour PM 1..12, and 24-hour 0..23.
		if (optHourmode.isActive("12hourmode") && optAmpmValue.isActive("am")) {
			min = 0;
			max = 11;
		} else if (optHourmode.isActive("12hourmode")
				&& optAmpmValue.isActive("pm")) {
			min = 1;
			max = 12;
		} else if (optHourmode.isActive("24hourmode")) {
			min = 0;
			max = 23;
		}
		// If no mode branch matches, min and max keep their previous values, which start at 0.
		sMax = String.valueOf(max);
		sMin = String.valueOf(min);
	}

}
