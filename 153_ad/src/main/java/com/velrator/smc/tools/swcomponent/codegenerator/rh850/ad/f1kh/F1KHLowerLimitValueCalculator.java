/*
 * Works out the allowed range for a lower-limit value. The minimum is 0, and the default maximum
 * comes from the peer bitSelectMode option: 0xFFF in 12bitMode, 0x3FF in 10bitMode. The actual
 * maximum is lowered to the paired upper-limit item's current input when that input converts to a
 * number inside the default range. getCtrlOptId and getCtrlItemId pair lowerLimitN with
 * upperLimitN for N from 0 to 7. The bit mode option is only looked up in
 * registerCalculateTriggers, so setRangeDefaultValue needs that to run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractSlaveTxtValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class F1KHLowerLimitValueCalculator extends AbstractSlaveTxtValueCalculator {

	private IOption optBitModeSelect; // Bit Mode Selection

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		IAllocatableOptionSource optionSource = getItem().getOption().getPeers();
		optBitModeSelect = optionSource.getOption("bitSelectMode");
		// The option is registered only when the peers define it; while it stays null,
		// setRangeDefaultValue leaves the defaults untouched.
		if (optBitModeSelect != null) {
			registerCalculateTrigger(optBitModeSelect);
		}
	}

	@Override
	protected void setRangeDefaultValue() {
		if (optBitModeSelect == null) {
			return;
		}
		rangeMinDefault = 0;
		// If neither mode is active, rangeMaxDefault keeps whatever value it already had.
		if (optBitModeSelect.isActive("12bitMode")) {
			rangeMaxDefault = 0xFFF;
		} else if (optBitModeSelect.isActive("10bitMode")) {
			rangeMaxDefault = 0x3FF;
		}
	}

	@Override
	protected void setRangeValue() {
		if (ctrlItem == null){
			return;
		}
		rangeMin = rangeMinDefault;
		String strCtrlValue = ctrlItem.getInput().trim();
		try {
			// Integer.MIN_VALUE is the fallback for input that cannot be converted, and it is
			// tested for below.
			int intCtrlValue = ADCAUtility.convertToInt(strCtrlValue, Integer.MIN_VALUE);
			// In 12bitMode, an input converting to 500 gives rangeMax 500, while one converting to
			// 5000 is above 0xFFF, so rangeMax falls back to 4095.
			if (intCtrlValue == Integer.MIN_VALUE || intCtrlValue < rangeMinDefault || intCtrlValue > rangeMaxDefault) {
				rangeMax = rangeMaxDefault;
			} else {
				rangeMax = intCtrlValue;
			}
		} catch (NumberFormatException e) {
			rangeMax = rangeMaxDefault;
		}
	}
	
	@Override
	protected String getCtrlOptId() {
		switch(getItem().getOption().getId()) {
			case "lowerLimit0":return "upperLimit0";
			case "lowerLimit1":return "upperLimit1";
			case "lowerLimit2":return "upperLimit2";
			case "lowerLimit3":return "upperLimit3";
			case "lowerLimit4":return "upperLimit4";
			case "lowerLimit5":return "upperLimit5";
			case "lowerLimit6":return "upperLimit6";
			case "lowerLimit7":return "upperLimit7";
		}
		// An id outside lowerLimit0..7 has no paired upper-limit option.
		return null;
	}

	@Override
	protected String getCtrlItemId() {
		switch(getItem().getId()) {
		case "lowerLimit0Value":return "upperLimit0Value";
		case "lowerLimit1Value":return "upperLimit1Value";
		case "lowerLimit2Value":return "upperLimit2Value";
		case "lowerLimit3Value":return "upperLimit3Value";
		case "lowerLimit4Value":return "upperLimit4Value";
		case "lowerLimit5Value":return "upperLimit5Value";
		case "lowerLimit6Value":return "upperLimit6Value";
		case "lowerLimit7Value":return "upperLimit7Value";
		}
		return null;
	}


}
