/*
 * Computes the fout output as the input frequency given to setInputValue divided by a user-entered
 * divider, checks that divider against 1 to 63, and keeps the CSCXFOUT pin binding and the
 * parent's pin tag in step with the fout_out option's enable state. initialize configures the
 * binding, initializOptions caches the option items and registers the binding, and dispose
 * unregisters it. Every getOutPutFrequency call first reruns the divider check, which rewrites the
 * stored hex value, and then refreshes the pin binding. Reading the frequency therefore changes
 * option and pin state.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.oscillator.service;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.pin.PinAllocatorSource;
import com.velrator.smc.tools.clocks.pin.PinBinding;
import com.velrator.smc.tools.clocks.rh850.service.AbstractDeviceBaseService;
import com.velrator.smc.tools.clocks.service.AbstractBaseService;

import java.util.Locale;

public class FoutClockService extends AbstractBaseService
{

	private static final String stopModeId = "fout_out";

	private static final String dividerValueId = "fout_divider_value";

	private PinBinding pinBinding = new PinBinding();

	private AbstractDeviceBaseService parentVirtual;

	private static final String PIN_STRING = "CSCXFOUT";

	private PinAllocatorSource pinAllocatorSource = new PinAllocatorSource();

	private IPinServiceEntry pinServiceEntry;

	private OptionItem stopModeOptionItem;

	private DynamicItem dividerValueItem;

	/**
	 * Input frequency last passed to setInputValue and the dividend in getOutPutFrequency; it
	 * stays 0.0 until set.
	 */
	private double inputValue;

	public FoutClockService(AbstractDeviceBaseService parentVirtual)
	{
		this.id = "fout";
		this.parentVirtual = parentVirtual;
	}

	/**
	 * Enables or disables the divider option, its dynamic item and the fout_out option together,
	 * depending on whether disable_foutswitcher is active on foutswitcher. It needs the fields
	 * cached by initializOptions.
	 */
	public void checkEnablestatus()
	{
		if (optionService.getOptionItem("foutswitcher").isActive("disable_foutswitcher"))
		{

			optionService.getOptionItem(dividerValueId).setEnabled(false);

			dividerValueItem.setEnabled(false);

			stopModeOptionItem.setEnabled(false);

		}
		else
		{

			optionService.getOptionItem(dividerValueId).setEnabled(true);

			dividerValueItem.setEnabled(true);

			stopModeOptionItem.setEnabled(true);

		}

	}

	private void setPinBindingEffective(boolean effective)
	{
		pinBinding.setEffective(effective);
		pinBinding.setEffectiveStautus(effective);
		setPinTag(effective);
	}

	private void refreshPinBinding()
	{

		setPinBindingEffective(stopModeOptionItem.getEnable());

	}

	private void setPinTag(boolean effective)
	{
		if (effective)
		{
			IPinFunction pinFunction = ClockPlugin.getPinInfoServiceEntry(optionService.getProject()).getFun(
					PIN_STRING);
			parentVirtual.setPinTag(PIN_STRING, pinFunction.getName());
		}
		else
		{
			// With no effective binding, the parent gets the literal text "null" as the tag, not a
			// null reference.
			parentVirtual.setPinTag(PIN_STRING, "null");
		}
	}

	@Override
	protected void initializOptions()
	{
		dividerValueItem = (DynamicItem) optionService.getOptionItem(dividerValueId).getItem(dividerValueId);

		stopModeOptionItem = optionService.getOptionItem(stopModeId);

		pinServiceEntry = ClockPlugin.getPinServiceEntry(optionService.getProject());
		pinServiceEntry.addBinding(pinBinding);

	}

	@Override
	public boolean checkValueError()
	{
		double value = 0.0;
		try
		{
			value = Double.parseDouble(dividerValueItem.getInputVaule());
			return controlTextFiledStatus(value);
		}
		catch (NumberFormatException e)
		{
			// value is still 0.0 here because the parse threw, so an unparsable entry counts as an
			// error unless the divider item is disabled.
			return value == 0.0 && (!dividerValueItem.getEnable()) ? false : true;
		}

	}

	private boolean controlTextFiledStatus(double value)
	{

		// store the divider as an 8-digit, zero-padded upper-case hex value
		dividerValueItem.setValue(String.format(Locale.ENGLISH, "%8s",
				Integer.toHexString((int) value).toUpperCase()).replace(" ", "0"));

		// An out-of-range divider is reported only while fout_out is enabled, so 64 is accepted
		// when it is disabled. The hex was written before this check, so a rejected value is still
		// stored.
		if (1.0 > value || value > 63.0)
		{
			if (stopModeOptionItem.getEnable())
			{
				return true;
			}

		}

		return false;

	}

	@Override
	public void setInputValue(double value)
	{
		this.inputValue = value;

	}

	@Override
	public void dispose()
	{
		pinServiceEntry.unloadBinding(pinBinding);
	}

	@Override
	public double getOutPutFrequency()
	{
		this.checkValueError();
		this.refreshPinBinding();
		if (!stopModeOptionItem.getEnable() || dividerValueItem.getInputVaule().isEmpty())
		{
			return 0.0;
		}
		double value = 0.0;

		try
		{
			// The divider is truncated toward zero: an input of 8000 with "4.7" gives 8000 / 4 =
			// 2000. A divider below 1 truncates to 0 and yields 0.0 rather than a division by
			// zero.
			value = (int) Double.parseDouble(dividerValueItem.getInputVaule());
		}
		catch (NumberFormatException e)
		{
			return 0.0;
		}

		return value == 0.0 ? 0.0 : this.inputValue / value;

	}

	@Override
	public void initialize()
	{
		pinBinding.setEffective(false);
		pinBinding.setId(PIN_STRING);
		pinBinding.setName(PIN_STRING);
		pinBinding.setFunctionId(PIN_STRING);
		pinBinding.setEffective(false);
		pinBinding.setEffectiveStautus(false);
		pinBinding.setSource(pinAllocatorSource);

	}

	

}
