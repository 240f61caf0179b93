/*
 * Computes the allowed range of a scan group end pointer from the matching start pointer and the
 * ADCA unit. registerCalculateTriggers sets the defaults once: minimum 0, and a maximum of 49 on
 * unit "0" or 35 otherwise. setRangeValue keeps that maximum and raises the minimum to the start
 * pointer's input when the input is a valid number in the default range. getCtrlOptId and
 * getCtrlItemId pair each group's end pointer with the same group's start pointer.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip1.AbstractSlaveTxtValueCalculator;

/**
 * Range of the scan group end pointer for F1KH
 */
public class F1KHEndPointerValueCalculator extends AbstractSlaveTxtValueCalculator {

	@Override
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		// Runs after the base triggers so rangeMinDefault and rangeMaxDefault hold the
		// unit-specific bounds before setRangeValue uses them.
		setRangeValueByChip();
	}
	
	@Override
	protected void setRangeDefaultValue() {
	}

	@Override
	protected void setRangeValue() {
		if (ctrlItem == null) {
			return;
		}
		
		// Only the minimum follows the start pointer; the maximum always comes back to the unit
		// default.
		rangeMax = rangeMaxDefault;
		String strCtrlValue = ctrlItem.getInput();
		
		try {
			int intCtrlValue = ADCAUtility.convertToInt(strCtrlValue, Integer.MIN_VALUE);
			// Integer.MIN_VALUE marks an unparsable input; on unit "0", a start of "10" gives 10
			// to 49, while "60" or text falls back to 0 to 49.
			if(intCtrlValue != Integer.MIN_VALUE && intCtrlValue >= rangeMinDefault && intCtrlValue <= rangeMaxDefault){
				rangeMin = intCtrlValue;
			}else{
				rangeMin = rangeMinDefault;
			}
		} catch (NumberFormatException e) {
			rangeMin = rangeMinDefault;
		}
	}

	@Override
	protected String getCtrlOptId() {
		String optId = getItem().getOption().getId();
		// Option ids other than the three group end pointers return null.
		switch (optId) {
		case "grp1EndPointer":
			return "grp1StartPointer";
		case "grp2EndPointer":
			return "grp2StartPointer";
		case "grp3EndPointer":
			return "grp3StartPointer";
		default:
			return null;
		}
	}


	@Override
	protected String getCtrlItemId() {
		String itemId = getItem().getId();
		switch (itemId) {
		case "grp1EndPointerValue":
			return "grp1StartPointerValue";
		case "grp2EndPointerValue":
			return "grp2StartPointerValue";
		case "grp3EndPointerValue":
			return "grp3StartPointerValue";
		default:
			return null;
		}
	}
	
	/**
	 * Set range minimum value & maximum value by ADCA unit
	 */
	private void setRangeValueByChip() {
		rangeMinDefault = 0;
		String channelUnit = getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0);
		// Any unit other than "0", including an unset one, gets the smaller maximum of 35.
		rangeMaxDefault = "0".equals(channelUnit) ? 49 : 35;
	}
	
}
