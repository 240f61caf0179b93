/*
 * Derives the valid range of a group's end pointer from its start pointer.
 * registerCalculateTriggers fixes the defaults at 0x00 to 0x3F, getCtrlOptId and getCtrlItemId map
 * each end pointer option and item to the matching start pointer, and setRangeValue makes the
 * start value the lower bound.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip5.AbstractSlaveTxtValueCalculator;

public class U2CEndPointerValueCalculator extends AbstractSlaveTxtValueCalculator {
	
	@Override
	protected void registerCalculateTriggers() 
	{
		super.registerCalculateTriggers();		
		setRangeValueByChip();
	}
	
	@Override
	protected void setRangeDefaultValue() {
	}
	
	@Override
	protected void setRangeValue(){
		if(ctrlItem == null ){
			return;
		}
		rangeMax = rangeMaxDefault;
		try {
			
			// Example: a start value of 0x10 gives a range of 16 to 63, while 70 or unparsable
			// input falls back to 0 as the minimum.
			int intCtrlValue = parseIntInput(ctrlItem.getInput());
			if(intCtrlValue < rangeMinDefault || intCtrlValue > rangeMaxDefault){
				rangeMin = rangeMinDefault;
			}
			else {
				rangeMin = intCtrlValue;
			}
		} catch(Exception e){
			rangeMin = rangeMinDefault;
		}
	}
	
	@Override
	protected String getCtrlOptId() {
		String ctrlOptId = null;
		String optId = getItem().getOption().getId();
		// Option ids outside groups 0 to 4 map to null, leaving no controlling option.
		switch(optId){
		case "grp0EndPointer":
			ctrlOptId = "grp0StartPointer";
			break;
		case "grp1EndPointer":
			ctrlOptId = "grp1StartPointer";
			break;
		case "grp2EndPointer":
			ctrlOptId = "grp2StartPointer";
			break;
		case "grp3EndPointer":
			ctrlOptId = "grp3StartPointer";
			break;
		case "grp4EndPointer":
			ctrlOptId = "grp4StartPointer";
			break;
		default :
			ctrlOptId = null;
		}
		
		return ctrlOptId;
	}
	
	@Override
	protected String getCtrlItemId() {
		String ctrlItemId = null;
		String itemId = getItem().getId();
		
		switch (itemId) {
		case "grp0EndPointerValue":
			ctrlItemId = "grp0StartPointerValue";
			break;
		case "grp1EndPointerValue":
			ctrlItemId = "grp1StartPointerValue";
			break;
		case "grp2EndPointerValue":
			ctrlItemId = "grp2StartPointerValue";
			break;
		case "grp3EndPointerValue":
			ctrlItemId = "grp3StartPointerValue";
			break;
		case "grp4EndPointerValue":
			ctrlItemId = "grp4StartPointerValue";
			break;

		default:
			ctrlItemId = null;
		}
		
		return ctrlItemId;
	}

	private void setRangeValueByChip() {
		rangeMinDefault = 0x00;
		rangeMaxDefault = 0x3F;
	}
}
