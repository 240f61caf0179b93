/*
 * Models the divider for the first external clock output. It validates the divider input in the
 * range 1 to 1023 and derives the output frequency as input frequency divided by divider. It also
 * keeps a pin binding for the output function in step with whether the divider is enabled. The
 * binding is set up in initialize, registered with the project's pin service in setOptionService,
 * and unloaded in dispose. setParent must be called before getOutPutFrequency, because every
 * frequency request refreshes the binding and writes a pin tag on the parent.
 */
package com.velrator.smc.tools.clocks.rh850u2a.oscillator.service;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.common.model.paser.DynamicItem;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.pin.PinAllocatorSource;
import com.velrator.smc.tools.clocks.pin.PinBinding;
import com.velrator.smc.tools.clocks.rh850u2a.RH850U2AModelService;
import com.velrator.smc.tools.clocks.service.AbstractBaseService;

import java.util.Locale;

public class Fout0ClockModelService extends AbstractBaseService {

	/**
	 * Frequency fed in through setInputValue; getOutPutFrequency divides it by the divider.
	 */
	private double inputValue;
	private PinBinding         pinBinding;
	private PinAllocatorSource pinAllocatorSource;
	private String             functionId;
	private RH850U2AModelService parent;
	/**
	 * Result of the last range check; getOutPutFrequency also sets it when the divider text cannot
	 * be parsed.
	 */
	private boolean                hasError;

	private OptionItem     dividerValue;
	private DynamicItem    dividerValueItem;

	private IPinServiceEntry    pinServiceEntry;
	
	public Fout0ClockModelService() {
		this.pinAllocatorSource = new PinAllocatorSource();
		this.functionId = "EXTCLK0O";
		id = "fout0divider";
		pinBinding = new PinBinding();
	}

	/**
	 * Initialize the pin binding options
	 */
	public void setInitializePinBinding(String functionId) {
		// Takes effect only if called before initialize, because initialize copies functionId into
		// the binding.
		this.functionId = functionId;
	}
	
	/**
	 * Get the pin binding
	 * 
	 * @return the pinBinding
	 */
	public PinBinding getPinbinding() {
		return pinBinding;
	}
	
	/**
	 * Check enable or disable
	 */
	public void checkEnableStatus() {
		
		// The divider is enabled unless the switcher option has its disable choice active.
		if (optionService.getOptionItem("fout0switcher").isActive("disable_fout0switcher")) {
			dividerValue.setEnabled(false);
		} else {
			dividerValue.setEnabled(true);
		}
	}
	
	@Override
	public boolean getDisable() {
		return !dividerValue.getEnable();
	}
	
	@Override
	public void initialize() {
		
		pinBinding.setId(functionId);
		pinBinding.setName(functionId);
		pinBinding.setFunctionId(functionId);
		// The binding starts out not effective; refreshPinBinding turns it on once the divider is
		// enabled.
		pinBinding.setEffective(false);
		pinBinding.setEffectiveStautus(false);
		pinBinding.setSource(pinAllocatorSource);
	}
	
	private void setPinBindingEffctive(boolean effective) {
		
		pinBinding.setEffective(effective);
		pinBinding.setEffectiveStautus(effective);
		
		setPinTag(effective);
	}
	
	private void setPinTag(boolean effective) {
		
		if (effective) {
			// Looks up the function for functionId in the project's pin information and tags the
			// pin with that function's name.
			IPinFunction pinFunction = ClockPlugin.getPinInfoServiceEntry(optionService.getProject()).getFun(functionId);
			
			parent.setPinTag(functionId, pinFunction.getName());
		} else {
			// When the binding is not effective, the tag is set to the literal text "null".
			parent.setPinTag(functionId, "null");
		}
	}

	public void setParent(RH850U2AModelService parent) {
		this.parent = parent;
	}
	
	/**
	 * Control the text field content.
	 * 
	 * @param value the divider value
	 * @return has error or not
	 */
	private boolean controlTextFiledStatus(double value) {

		// Valid dividers are 1 to 1023 inclusive. An out-of-range value raises the error only
		// while the divider is enabled; when it is disabled, hasError keeps its previous value.
		if (1 > value || value > 1023) {
			if (dividerValue.getEnable()) {
				hasError = true;
			}
		} else {
			hasError = false;
		}
		
		// Stores the divider as eight uppercase hex digits with leading zeros. For example, 10
		// becomes "A", "%8s" pads it to seven spaces then "A", and replace yields "0000000A". The
		// int cast truncates, so 10.7 is also stored as "0000000A".
		dividerValueItem.setValue(String.format(Locale.ENGLISH, "%8s", Integer.toHexString((int) value).toUpperCase()).replace(" ", "0"));
		
		return hasError;
	}
	
	@Override
	public void setInputValue(double value) {
		inputValue = value;
	}
	
	private void refreshPinBinding() {
		
		setPinBindingEffctive(dividerValue.getEnable());
	}
	
	/**
	 * Check the divider value. An unparsable value is an error only
	 * while the divider is enabled.
	 * 
	 * @return has error or not
	 */
	@Override
	public boolean checkValueError() {
		
		double count;
		
		try {
			count = Double.parseDouble(dividerValueItem.getInputVaule());
			
			return controlTextFiledStatus(count);
		} catch (NumberFormatException e) {
			if (dividerValueItem.getEnable()) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	/**
	 * Set the option service.
	 * 
	 * @param optionService the option service to set
	 * @see com.velrator.smc.tools.clocks.service.AbstractBaseService#setOptionService(com.velrator.smc.tools.clocks.common.model.service.OptionService)
	 */
	@Override
	public void setOptionService(OptionService optionService) {
		super.setOptionService(optionService);
		pinServiceEntry = ClockPlugin.getPinServiceEntry(optionService.getProject());
		// The binding object is registered here, and any later setter calls on it, such as those
		// in initialize, act on the same instance.
		pinServiceEntry.addBinding(pinBinding);
	}
	
	/**
	 * If the divider is disabled or empty, return 0. Otherwise return FIN / divider.
	 * 
	 * @return the out put frequency
	 */
	@Override
	public double getOutPutFrequency() {
		
		// The binding is refreshed on every frequency request, so its effective state follows the
		// divider's enabled state as of the latest query.
		refreshPinBinding();
		
		Double value;
		
		// A disabled divider or empty input returns 0 without parsing.
		if (dividerValueItem.getEnable() && !dividerValueItem.getInputVaule().isEmpty()) {
			
			try {
				value = Double.parseDouble(dividerValueItem.getInputVaule());
			} catch (NumberFormatException e) {
				hasError = true;
				return 0;
			}
			
			// Example: an input value of 40000 with divider 4 gives 10000.
			return inputValue / value;
			
		} else {
			return 0;
		}
	}

	@Override
	protected void initializOptions() {
		// The option and the dynamic item inside it are looked up under the same key.
		dividerValue = optionService.getOptionItem("fout0_divider_value");
		dividerValueItem = (DynamicItem) dividerValue.getItem("fout0_divider_value");
	}

	@Override
	public void dispose() {
		// Reverses the addBinding done in setOptionService.
		pinServiceEntry.unloadBinding(pinBinding);
	}
}
