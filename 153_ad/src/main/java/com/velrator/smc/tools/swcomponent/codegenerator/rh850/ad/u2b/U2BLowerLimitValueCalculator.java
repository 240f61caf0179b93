/*
 * Bounds each lower limit value by its matching upper limit. getCtrlOptId and getCtrlItemId map
 * lowerLimitN ids to upperLimitN ids, and setRangeValue keeps the minimum at 0 while taking the
 * maximum from the upper limit item's input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractSlaveTxtValueCalculator;

public class U2BLowerLimitValueCalculator extends AbstractSlaveTxtValueCalculator
{

	@Override
	protected void setRangeDefaultValue()
	{
		rangeMinDefault = 0;
		rangeMaxDefault = 32766;
	}

	@Override
	protected void setRangeValue()
	{
		// Without an upper limit item the range is left unchanged.
		if (null == ctrlItem)
		{
			return;
		}

		rangeMin = rangeMinDefault;

		// Only results from 0 to 32766 become the maximum. A result of Integer.MAX_VALUE, the
		// value passed as the second argument, falls outside that range and leaves the default of
		// 32766.
		int intCtrlValue = ADCAUtility.convertToInt(ctrlItem.getInput(), Integer.MAX_VALUE);

		// Example: an upper limit of 1000 gives the range 0..1000, and 40000 gives 0..32766.
		if (intCtrlValue >= rangeMinDefault && intCtrlValue <= rangeMaxDefault)
		{
			rangeMax = intCtrlValue;
		}
		else
		{
			rangeMax = rangeMaxDefault;
		}
	}

	@Override
	protected String getCtrlOptId()
	{
		String ctrlOptId = null;

		switch (getItem().getOption().getId())
		{
			case "lowerLimit0":
				ctrlOptId = "upperLimit0";
				break;
			case "lowerLimit1":
				ctrlOptId = "upperLimit1";
				break;
			case "lowerLimit2":
				ctrlOptId = "upperLimit2";
				break;
			case "lowerLimit3":
				ctrlOptId = "upperLimit3";
				break;
			case "lowerLimit4":
				ctrlOptId = "upperLimit4";
				break;
			case "lowerLimit5":
				ctrlOptId = "upperLimit5";
				break;
			case "lowerLimit6":
				ctrlOptId = "upperLimit6";
				break;
			case "lowerLimit7":
				ctrlOptId = "upperLimit7";
				break;
			// Options other than lowerLimit0 to lowerLimit7 give null.
			default:
				break;
		}

		return ctrlOptId;
	}

	@Override
	protected String getCtrlItemId()
	{
		String ctrlItemId = null;

		switch (getItem().getId())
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
			default:
				break;
		}

		return ctrlItemId;
	}
}
