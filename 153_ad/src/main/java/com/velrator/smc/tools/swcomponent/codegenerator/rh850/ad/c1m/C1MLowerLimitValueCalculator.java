/*
 * Sets the allowed range of a lower-limit value from its matching upper-limit setting, so the
 * range's maximum follows the upper limit. getCtrlOptId and getCtrlItemId map the current
 * lower-limit option and item to their upper-limit partners, and setRangeValue reads the input of
 * ctrlItem. When that input is missing or out of bounds, the default range is used instead.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.AbstractSlaveTxtValueCalculator;

public class C1MLowerLimitValueCalculator extends AbstractSlaveTxtValueCalculator {

	@Override
	protected void setRangeDefaultValue() {
		
		// These defaults span 0 to 32766 and also bound which upper-limit inputs setRangeValue
		// accepts.
		this.rangeMinDefault = 0;
		this.rangeMaxDefault = 32766;
	}

	@Override
	protected void setRangeValue() {
		
		// With no partner item the range fields are left unchanged.
		if (ctrlItem == null)
		{
			return;
		}
		
		this.rangeMin = rangeMinDefault ;
		int intCtrlValue = ADCAUtility.convertToInt(ctrlItem.getInput(), Integer.MAX_VALUE);
		// An upper input of 1000 gives a range of 0 to 1000; an input below 0, above 32766, or
		// converted to Integer.MAX_VALUE gives 0 to 32766.
		this.rangeMax = ((intCtrlValue >= this.rangeMinDefault) && (intCtrlValue <= this.rangeMaxDefault)) ? intCtrlValue : this.rangeMaxDefault;
	}

	@Override
	protected String getCtrlOptId() {
		
		String ctrlOptId = null ;
		String optId = getItem().getOption().getId();
		// An option ID with no case here gives null.
		switch(optId)
		{
			case "lowerLimit0S": 
				ctrlOptId = "upperLimit0S"; 
				break;
			case "lowerLimit1S": 
				ctrlOptId = "upperLimit1S"; 
				break;
			case "lowerLimit2S": 
				ctrlOptId = "upperLimit2S"; 
				break;
			case "lowerLimit0V": 
				ctrlOptId = "upperLimit0V"; 
				break;
			case "lowerLimit1V": 
				ctrlOptId = "upperLimit1V"; 
				break;
			case "lowerLimit2V": 
				ctrlOptId = "upperLimit2V";
				break;
			case "lowerLimit3V": 
				ctrlOptId = "upperLimit3V";
				break;
			case "lowerLimit4V": 
				ctrlOptId = "upperLimit4V";
				break;
			case "lowerLimit5V": 
				ctrlOptId = "upperLimit5V";
				break;
			case "lowerLimit6V": 
				ctrlOptId = "upperLimit6V";
				break;
		}
		
		return ctrlOptId;
	}

	@Override
	protected String getCtrlItemId() {
		
		String ctrlItemId = null ;
		String itemId = getItem().getId() ;
		switch(itemId)
		{
			case "lowerLimit0Value": 
				ctrlItemId = "upperLimit0Value"; 
				break;
			case "lowerLimit1Value": 
				ctrlItemId = "upperLimit1Value"; 
				break;			
			case "lowerLimit2Value": 
				ctrlItemId = "upperLimit2Value"; 
				break;
			case "lowerLimit3Value": 
				ctrlItemId = "upperLimit3Value";
				break;
			case "lowerLimit4Value": 
				ctrlItemId = "upperLimit4Value";
				break;
			case "lowerLimit5Value": 
				ctrlItemId = "upperLimit5Value";
				break;
			case "lowerLimit6Value": 
				ctrlItemId = "upperLimit6Value";
				break;
			case "lowerLimit7Value": 
				ctrlItemId = "upperLimit7Value";
				break;
		}
		
		return ctrlItemId;
	}
}
