/*
 * Supplies the main oscillator's output frequency from the main_frequency selection, validates and
 * hex-encodes the main_status_time entry, and drives the X1 and X2 pin bindings and the parent's
 * pin tags. initialize sets up both bindings and the frequency table, initializOptions caches
 * option items and registers the bindings, and dispose unregisters them. setOperationEnable
 * toggles the related options and then refreshes the pins from the frequency option's enable
 * state. The hs_stop_mode option's enable state decides which count rate the status-time
 * conversion uses.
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
import com.velrator.smc.tools.clocks.service.AbstractOscillatorService;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MainClockService extends AbstractOscillatorService
{

	private OptionItem mainnFrequnecy;

	private OptionItem mainStatime;

	private DynamicItem mainStatimeItem;

	private OptionItem effectiveOption;

	private static final String PIN_STRING1 = "X1";

	private static final String PIN_STRING2 = "X2";

	private PinBinding pinBinding1 = new PinBinding();

	private PinBinding pinBinding2 = new PinBinding();

	private PinAllocatorSource pinAllocatorSource = new PinAllocatorSource();

	private IPinServiceEntry pinServiceEntry;

	private AbstractDeviceBaseService parentVirtual;

	/**
	 * Maps each main_frequency selection id to its output frequency; it is filled in initialize
	 * and read by getOutPutFrequency.
	 */
	private Map<String, Integer> frequencyMap;

	private OptionItem mainOptionMode;

	private static String frequencyId = "main_frequency";

	private static String onemainid = "main_frequency_24";

	private static String twomainid = "main_frequency_20";

	private static String threemainid = "main_frequency_16";

	private static String fourmainid = "main_frequency_8";

	private static String hsModeId = "hs_stop_mode";

	private static String mainStatusTimeId = "main_status_time";

	public MainClockService(AbstractDeviceBaseService parentVirtual)
	{
		this.id = "main";
		this.parentVirtual = parentVirtual;

	}

	public void setPinBindingEffctive(boolean effective)
	{
		pinBinding1.setEffective(effective);
		pinBinding1.setEffectiveStautus(effective);
		// X2 becomes effective only when osc_source selects osc_osc_source, while X1 follows the
		// flag alone. The pin tags below are still set for both pins.
		if (effective && "osc_osc_source".equals(mainOptionMode.getSelection()))
		{
			pinBinding2.setEffective(effective);
			pinBinding2.setEffectiveStautus(effective);
		}
		else
		{
			pinBinding2.setEffective(false);
			pinBinding2.setEffectiveStautus(false);
		}

		setPinTag(effective);
	}

	private void setPinTag(boolean effective)
	{
		if (effective)
		{
			IPinFunction pinFunction = ClockPlugin.getPinInfoServiceEntry(optionService.getProject()).getFun(
					PIN_STRING1);
			parentVirtual.setPinTag(PIN_STRING1, pinFunction.getName());

			IPinFunction pinFunction2 = ClockPlugin.getPinInfoServiceEntry(optionService.getProject()).getFun(
					PIN_STRING2);
			parentVirtual.setPinTag(PIN_STRING2, pinFunction2.getName());
		}
		else
		{
			parentVirtual.setPinTag(PIN_STRING1, "null");
			parentVirtual.setPinTag(PIN_STRING2, "null");
		}
	}

	@Override
	public void setOperationEnable(boolean enable)
	{
		mainnFrequnecy.setEnable(enable);

		mainStatime.setEnable(enable);

		mainOptionMode.setEnable(enable);

		optionService.getOptionItem("main_out_model").setEnable(enable);

		optionService.getOptionItem("main").setEnable(enable);

		// Runs after the enables change because refreshPinBinding reads the frequency option's new
		// enable state.
		refreshPinBinding();

	}

	@Override
	public void setDisabled(boolean disable)
	{

		// Disables only when exactly one binding line exists; any other count, or disable being
		// false, re-enables.
		if (getBindingLines().size() == 1 && disable)
		{
			super.setDisabled(true);
		}
		else
		{
			super.setDisabled(false);
		}

	}

	private void refreshPinBinding()
	{

		setPinBindingEffctive(mainnFrequnecy.getEnable());

	}

	@Override
	protected void initializOptions()
	{

		mainnFrequnecy = optionService.getOptionItem(frequencyId);

		effectiveOption = optionService.getOptionItem(hsModeId);

		mainStatime = optionService.getOptionItem(mainStatusTimeId);

		mainStatimeItem = (DynamicItem) optionService.getOptionItem(mainStatusTimeId)
				.getItem(mainStatusTimeId);

		mainOptionMode = optionService.getOptionItem("osc_source");

		pinServiceEntry = ClockPlugin.getPinServiceEntry(optionService.getProject());
		pinServiceEntry.addBinding(pinBinding1);
		pinServiceEntry.addBinding(pinBinding2);

	}

	@Override
	public boolean checkValueError()
	{
		// A disabled status-time option is never an error, while a non-numeric entry in an enabled
		// one always is.
		if (!mainStatime.getEnable())
		{

			return false;

		}
		else
		{
			double time = 0;

			try
			{
				time =Double.parseDouble(mainStatimeItem.getInputVaule());
				return controlTextFiledStatus(time);
			}
			catch (NumberFormatException e)
			{
				return true;
			}

		}

	}

	private boolean controlTextFiledStatus(double value)
	{
		// hs_stop_mode picks the count rate: 240 per unit when it is disabled and 8000 when
		// enabled, the same numbers LsClockService and HsClockService return as frequencies.
		if (!effectiveOption.getEnable())
		{

			// For example, 1.0 × 240 = 240 becomes "F0" and then "000000F0". The cast truncates,
			// so fractions of a count are dropped.
			mainStatimeItem.setValue(String.format(Locale.ENGLISH, "%8s",
					Integer.toHexString((int) (value * 240.0)).toUpperCase()).replace(" ",
					"0"));

			// The bounds map to about 1 and 131071 counts at 240 per unit (0.004167 × 240 ≈ 1,
			// 546.129167 × 240 ≈ 131071). Out-of-range input also disables the dynamic item.
			if (0.004167 > value || value > 546.129167)
			{

				mainStatimeItem.setEnabled(false);

				return true;

			}
			else
			{

				mainStatimeItem.setEnabled(true);

				return false;

			}

		}
		else
		{
			mainStatimeItem.setValue(String.format(Locale.ENGLISH, "%8s",
					Integer.toHexString((int) (value * 8000.0)).toUpperCase()).replace(" ",
					"0"));

			// The count range is the same at 8000 per unit: 0.000125 × 8000 = 1 and 16.383875 ×
			// 8000 = 131071.
			if (0.000125 > value || value > 16.383875)
			{

				mainStatimeItem.setEnabled(false);

				return true;

			}
			else
			{

				mainStatimeItem.setEnabled(true);

				return false;

			}
		}

	}

	@Override
	public void dispose()
	{

		pinServiceEntry.unloadBinding(pinBinding1);
		pinServiceEntry.unloadBinding(pinBinding2);

	}

	@Override
	public double getOutPutFrequency()
	{

		// Needs initialize to have filled frequencyMap, and the selection must be one of its four
		// keys; for example, main_frequency_16 returns 16000.0.
		return frequencyMap.get(mainnFrequnecy.getSelection()).intValue();

	}

	@Override
	public void initialize()
	{
		// Sets X1's identity and source here; registration with the pin service happens in
		// initializOptions.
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

		frequencyMap = new HashMap<String, Integer>();

		frequencyMap.put(onemainid, 24000);

		frequencyMap.put(twomainid, 20000);

		frequencyMap.put(threemainid, 16000);

		frequencyMap.put(fourmainid, 8000);

	}

}
