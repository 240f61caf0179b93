/*
 * Limits a scan group end pointer value to the range from its matching start pointer up to 63.
 * getCtrlOptId and getCtrlItemId map the grpN end pointer option and item ids to the grpN start
 * pointer ids, and setRangeValue reads the control item ctrlItem to set the minimum.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractSlaveTxtValueCalculator;

public class U2BEndPointerValueCalculator extends AbstractSlaveTxtValueCalculator
{
	@Override
	protected void registerCalculateTriggers()
	{
		super.registerCalculateTriggers();
	}

	@Override
	protected void setRangeDefaultValue()
	{
		rangeMinDefault = 0;
		rangeMaxDefault = 63;
	}

	@Override
	protected void setRangeValue()
	{
		// Without a control item the range is left unchanged.
		if (null == ctrlItem)
		{
			return;
		}

		rangeMax = rangeMaxDefault;

		try
		{
			// Example: a start pointer of 10 gives the range 10..63. A value of 70, or input that
			// fails to parse, falls back to 0..63.
			int intCtrlValue = parseIntInput(ctrlItem.getInput());
			if (intCtrlValue >= rangeMinDefault && intCtrlValue <= rangeMaxDefault)
			{
				rangeMin = intCtrlValue;
			}
			else
			{
				rangeMin = rangeMinDefault;
			}
		}
		catch (Exception e)
		{
			rangeMin = rangeMinDefault;
		}
	}

	@Override
	protected String getCtrlOptId()
	{
		String ctrlOptId = null;

		switch (getItem().getOption().getId())
		{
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
		// Option ids outside grp0 to grp4 give null.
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
			break;
		}

		return ctrlItemId;
	}
}
