/*
 * Represents the sub oscillator with a fixed 32.768 output, validates the sub_status_time entry
 * and stores it as an eight-digit hex count. It also owns the XT1 and XT2 pin bindings.
 * initializOptions both caches option items and configures and registers the bindings, and dispose
 * unregisters them. Outside initializOptions, pin effectiveness changes only through
 * refreshSubClockPinBinding or setPinBindingEffctive, which nothing in this class calls.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.oscillator.service;

import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.pin.PinAllocatorSource;
import com.velrator.smc.tools.clocks.pin.PinBinding;
import com.velrator.smc.tools.clocks.service.AbstractOscillatorService;

import java.util.Locale;

public class SubClockService extends AbstractOscillatorService
{

	private DynamicItem subStatimeItem;

	private OptionItem subStatime;

	/**
	 * Holds the result of the last controlTextFiledStatus call, which is also the value that call
	 * returns.
	 */
	private boolean hasError;

	private static final String PIN_STRING1 = "XT1";

	private static final String PIN_STRING2 = "XT2";

	private PinBinding pinBinding1 = new PinBinding();

	private PinBinding pinBinding2 = new PinBinding();

	private PinAllocatorSource pinAllocatorSource = new PinAllocatorSource();

	private String optionId = "sub_status_time";

	private OptionItem hsOscStopMode;

	private String effectiveId = "hs_stop_mode";

	private IPinServiceEntry pinServiceEntry;

	public SubClockService()
	{
		this.id = "sub";

	}

	@Override
	public void setOperationEnable(boolean enable)
	{

		optionService.getOptionItem(optionId).setEnabled(enable);

	}

	private boolean controlTextFiledStatus(double value)
	{
		// hs_stop_mode chooses the count rate: 240000 per unit when it is disabled and 8000000
		// when enabled.
		if (!hsOscStopMode.getEnable())
		{
			// The bounds map to about 1 and 1073741823 counts: 4.167e-06 × 240000 ≈ 1 and
			// 4473.9242625 × 240000 = 1073741823.
			if (4.167e-06 > value || value > 4473.9242625)
			{

				hasError = true;

			}
			else
			{

				hasError = false;

			}

			// The hex is written whether or not the range check failed; for example, 0.001 ×
			// 240000 = 240 gives "000000F0".
			subStatimeItem.setValue(String.format(Locale.ENGLISH, "%8s",
					Integer.toHexString((int) (value * 240000.0)).toUpperCase()).replace(
					" ", "0"));
		}
		else
		{
			// At 8000000 per unit, 1.25e-07 × 8E06 = 1 and 134.217727875 × 8E06 = 1073741823.
			if (1.25e-07 > value || value > 134.217727875)
			{
				hasError = true;

			}
			else
			{
				hasError = false;

			}

			subStatimeItem.setValue(String.format(Locale.ENGLISH, "%8s",
					Integer.toHexString((int) (value * 8E06)).toUpperCase()).replace(
					" ", "0"));
		}

		return hasError;

	}

	@Override
	public double getOutPutFrequency()
	{

		// This is a fixed frequency that does not depend on any option.
		return 32.768;
	}

	/**
	 * Empty: the bindings are configured in initializOptions instead, just before they are
	 * registered.
	 */
	@Override
	public void initialize()
	{
		
	}

	@Override
	protected void initializOptions()
	{

		subStatime = optionService.getOptionItem(optionId);

		subStatimeItem = (DynamicItem) optionService.getOptionItem(optionId).getItem(optionId);

		hsOscStopMode = optionService.getOptionItem(effectiveId);

		pinServiceEntry = ClockPlugin.getPinServiceEntry(optionService.getProject());

		pinBinding1.setEffective(false);
		pinBinding1.setId(PIN_STRING1);
		pinBinding1.setName(PIN_STRING1);
		pinBinding1.setFunctionId(PIN_STRING1);
		pinBinding1.setEffective(false);
		pinBinding1.setEffectiveStautus(false);
		pinBinding1.setSource(pinAllocatorSource);
		pinBinding1.setEffective(false);

		pinBinding2.setId(PIN_STRING2);
		pinBinding2.setName(PIN_STRING2);
		pinBinding2.setFunctionId(PIN_STRING2);
		pinBinding2.setEffective(false);
		pinBinding2.setEffectiveStautus(false);
		pinBinding2.setSource(pinAllocatorSource);

		pinServiceEntry.addBinding(pinBinding1);
		pinServiceEntry.addBinding(pinBinding2);

	}

	public void setPinBindingEffctive(boolean effective)
	{
		pinBinding1.setEffective(effective);
		pinBinding1.setEffectiveStautus(effective);

		pinBinding2.setEffective(effective);
		pinBinding2.setEffectiveStautus(effective);

	}

	public void refreshSubClockPinBinding()
	{
		// Both XT1 and XT2 follow the status-time option's enable state; unlike MainClockService,
		// no pin tags are set.
		setPinBindingEffctive(subStatime.getEnable());
	}

	@Override
	public void dispose()
	{

		pinServiceEntry.unloadBinding(pinBinding1);
		pinServiceEntry.unloadBinding(pinBinding2);

	}

	@Override
	public boolean checkValueError()
	{
		// A disabled status time is never an error, while non-numeric text in an enabled one
		// always is.
		if (!subStatime.getEnable())
		{
			return false;
		}
		else
		{
			double time=0;
			try
			{
				time=Double.parseDouble(subStatimeItem.getInputVaule());
				return controlTextFiledStatus(time);
			}
			catch(NumberFormatException e)
			{
				return true;
			}

		}

	}
}
