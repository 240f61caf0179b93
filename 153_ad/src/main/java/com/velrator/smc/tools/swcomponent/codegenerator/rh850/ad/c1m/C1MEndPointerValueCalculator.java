/*
 * Calculates the allowed range of a scan group's end pointer from its matching start pointer. The
 * defaults are set to 0 and 39 when the triggers are registered. setRangeValue then keeps the
 * maximum at 39 and raises the minimum to the start pointer value when that value lies within the
 * defaults.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractSlaveTxtValueCalculator;

// Limits the end pointer to [start pointer, max]
public class C1MEndPointerValueCalculator extends AbstractSlaveTxtValueCalculator {
	
	protected void registerCalculateTriggers() {
		super.registerCalculateTriggers();
		setRangeValueByChip();
	}
	
	protected void setRangeDefaultValue() {
	}
	
	/**
	 * For example, a start pointer of "12" gives the range 12 to 39. A value of "45" or unparsable
	 * input falls back to 0 to 39. A null ctrlItem returns early and leaves the range as it was.
	 */
	protected void setRangeValue() {
		
		if (ctrlItem == null) return;
	
		rangeMax = rangeMaxDefault;

        try {
        	int intCtrlValue = parseIntInput(ctrlItem.getInput());
        	
        	if ((intCtrlValue >= rangeMinDefault) && (intCtrlValue <= rangeMaxDefault))
        		rangeMin = intCtrlValue;
        	else 
        		rangeMin = rangeMinDefault;
        } catch(Exception e) {
        	rangeMin = rangeMinDefault;
        }
        
	}
	
	protected String getCtrlOptId() {
		
		String ctrlOptId = null;
		
		// Maps each grpN end pointer option to the grpN start pointer option. Any other option id
		// yields null.
		switch(getItem().getOption().getId()) {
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
		}
		
		return ctrlOptId;
	}

	protected String getCtrlItemId() {

		String ctrlItemId = null;
		
		// The same mapping at item level, from grpNEndPointerValue to grpNStartPointerValue. Any
		// other item id yields null.
		switch(getItem().getId()) {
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
			}
		
		return ctrlItemId;
	}
	
	private void setRangeValueByChip() {
		rangeMinDefault = C1MADCCConstants.VIR_MIN_DEFAULT;
		rangeMaxDefault = C1MADCCConstants.VIR_MAX_DEFAULT;
	}
}
