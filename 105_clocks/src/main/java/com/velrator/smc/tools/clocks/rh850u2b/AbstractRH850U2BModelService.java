/*
 * Builds the clock model shared by the U2B device services and publishes its clock outputs to
 * other components. The constructor creates one output service for each U2BClockOutputInfo value.
 * initializOptions asks subclasses to fill the option, output, pin and tag sets. Each status
 * calculation refreshes the pin bindings and recomputes tags. refreshOutPutValue mirrors every
 * clock output into a lazily registered capability binding. The oscillator getters turn option
 * selections into frequency strings in hertz. dispose releases the tags, pins, outputs and options
 * in that order before the base class cleans up.
 */
package com.velrator.smc.tools.clocks.rh850u2b;

import com.velrator.smc.service.pin.IPinServiceEntry;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.association.IOptionAssociation;
import com.velrator.smc.tools.clocks.association.IPinAssociation;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.tagcalculator.ITagCalculator;
import com.velrator.smc.tools.clocks.common.utility.CapabilityBinding;
import com.velrator.smc.tools.clocks.output.IClockOutput;
import com.velrator.smc.tools.clocks.output.IClockOutputInfo;
import com.velrator.smc.tools.clocks.output.IClockOutputService;
import com.velrator.smc.tools.clocks.pin.PinAllocatorSource;
import com.velrator.smc.tools.clocks.rh850.service.AbstractDeviceBaseService;
import com.velrator.smc.tools.clocks.service.CommonOutputService;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

public abstract class AbstractRH850U2BModelService extends
		AbstractDeviceBaseService {

	protected PinAllocatorSource pinAllocatorSource;
	protected IPinServiceEntry pinServiceEntry;

	protected Set<IPinAssociation> pinAssociations;
	protected Set<IOptionAssociation> optionAssociations;
	protected IClockOutputService clockOutputService;
	protected Set<ITagCalculator> tagCalculators;
	
	protected static final String NameSpace = "com.velrator.smc.tools.swcomponent.codegenerator.io.";
	
	/**
	 * Option ids for which isSkipOption returns true. Arrays.asList gives a fixed-size list, so
	 * adding or removing ids at runtime throws.
	 */
	protected final Collection<String> changeDeviceSkipOptions = Arrays.asList("HVIntOSC","LSIntOSC","HSIntOSC","SSCGOSCFrequency","SSCG1OSCFrequency",
			"CLKHVIOSC","CLKLSIOSC","CLKEMG","CLKALPS","CLKECMCNT","CLKIOSC","CLKHSIOSC",
			"CLKAWDTBA","CLKATAUJ","CLKARTCA","CLKAADC","EXTCLK0O", "EXTCLK1O",
			"CLKMSPI","CLKRLIN3","CLKRLIN3CH23","CLKGTM","CLKWDTB",
			"CLKCANFDC","CLKCANFDXIN","CLKMOSC","CLKCCPU","CLKCSBUS","CLKCHBUS",
			"CLKCUHSB","CLKCSHSB","CLKCHSB","CLKCLSB","CLKCPU","CLKSBUS","CLKHBUS",
			"CLKUHSB","CLKHSB","CLKLSB","CLKDFP","CLKDFPDIV2","DCKZ");

	/**
	 * initClockOutputs is overridable and runs from this constructor, so an override executes
	 * before the subclass's own fields are initialized.
	 */
	protected AbstractRH850U2BModelService() {
		initClockOutputs();
	}

	protected void initClockOutputs() {
		// The output key serves as both id and key, so two enum values with the same key leave
		// only the later one in outPutMap.
		for (U2BClockOutputInfo clockOutput : U2BClockOutputInfo.values()) {
			CommonOutputService outputService = new CommonOutputService(
					clockOutput.getOutputKey(), clockOutput.getOutputKey(), clockOutput.getName());
			outputService.setFunId(clockOutput.getFunId());
			outPutMap.put(outputService.getId(), outputService);
		}
	}

	@Override
	protected void refreshOutPutValue() {
		// Publishes each output's scaled value and enable state. For example, a clock value of
		// 20000000 with a scale value of 0.001 is stored as 20000.0.
		for (IClockOutput clockOutput : clockOutputService.getClockOutputs()) {
			final IClockOutputInfo outputInfo = clockOutput.getOutputInfo();
			final CapabilityBinding capabilityBinding = getCapabilityBinding(
					outputInfo.getOutputKey(), outputInfo.getFunId());
			capabilityBinding.setAttribute("name", outputInfo.getName());
			capabilityBinding.setAttribute("outputValue",
					clockOutput.getClockValue() * outputInfo.getScale().getScaleValue());
			capabilityBinding.setEffective(clockOutput.getClockEnable());
		}

	}

	/**
	 * Creates and registers a binding only the first time an id is seen. Later calls return the
	 * cached binding and ignore the funId passed to them.
	 */
	private CapabilityBinding getCapabilityBinding(String id, String funId) {
		if (!capabilityMap.containsKey(id)) {
			CapabilityBinding capabilityBinding = new CapabilityBinding();
			capabilityBinding.setNamespace(NameSpace + id);
			capabilityBinding.setId(id);
			capabilityBinding.setFunId(funId);
			capabilityMap.put(id, capabilityBinding);
			ClockPlugin.getDependenceServiceEntry(optionService.getProject())
					.addCapability(capabilityBinding);
		}
		// The cast is needed because capabilityMap is declared in the base class with a wider
		// value type.
		return (CapabilityBinding) capabilityMap.get(id);
	}

	@Override
	public void initialize() {
		
	}

	@Override
	public boolean checkValueError() {
		return false;
	}

	@Override
	public double getOutPutFrequency() {
		return 0;
	}

	/**
	 * Options are set up first, then outputs, pins and tag calculators, so later steps can rely on
	 * the earlier ones.
	 */
	@Override
	protected void initializOptions() {
		initializeOptionAssociations();
		initializeClockOutputs();
		initializePinAssociations();
		initializeTagCalculators();
	}
	
	/**
	 * A null id is treated as skipped, as is any id in changeDeviceSkipOptions.
	 */
	@Override
	public boolean isSkipOption(String optionId) {
		if(optionId == null || changeDeviceSkipOptions.contains(optionId)){
			return true;
		}
		return false;
	}

	protected abstract void initializeOptionAssociations();

	protected abstract void initializeClockOutputs();

	protected abstract void initializePinAssociations();

	protected abstract void initializeTagCalculators();

	@Override
	public void checkPinBindings() {
		ClockPlugin.executePinChecker(optionService.getProject());
	}

	/**
	 * Pins are refreshed only after the base status calculation, and tags are computed from the
	 * refreshed state.
	 */
	@Override
	protected void calculateModelStatus() {
		super.calculateModelStatus();
		refreshPinBindings();
		calculateTagValues();
	}

	protected void refreshPinBindings() {
		if (pinAssociations == null) {
			return;
		}
		for (IPinAssociation pinAssociation : pinAssociations) {
			pinAssociation.refresh();
		}
	}

	protected void calculateTagValues() {
		// Both tag stores are cleared before the null check, so stale tags disappear even when no
		// calculators are set.
		dynamicMarco.clear();
		pinTag.clear();
		if (tagCalculators == null) {
			return;
		}
		for (ITagCalculator tagCalculator : tagCalculators) {
			tagCalculator.calculateTag();
		}
	}

	@Override
	public void dispose() {
		// Tag calculators are cleared first and option associations last, so the pin and output
		// cleanup runs while option associations still exist.
		disposeTagCalculators();
		disposePinAssociation();
		disposeClockOutput();
		disposeOptionAssociation();
		super.dispose();
	}

	private void disposeOptionAssociation() {
		if (optionAssociations == null) {
			return;
		}
		for (IOptionAssociation optionAssociation : optionAssociations) {
			optionAssociation.dispose();
		}
		optionAssociations.clear();

	}

	private void disposeClockOutput() {
		if (clockOutputService == null) {
			return;
		}
		for (IClockOutput clockOutput : clockOutputService.getClockOutputs()) {
			clockOutput.dispose();
		}
		clockOutputService.clear();
	}

	private void disposePinAssociation() {
		if (pinAssociations == null) {
			return;
		}
		for (IPinAssociation pinAssociation : pinAssociations) {
			// Each association's binding is removed from the pin service, so pinServiceEntry must
			// be set whenever pinAssociations is non-empty.
			pinServiceEntry.removeBinding(pinAssociation.getPinBinding());
		}
		pinAssociations.clear();

	}

	private void disposeTagCalculators() {
		if (tagCalculators == null) {
			return;
		}
		// Calculators are only dropped from the set, not disposed individually.
		tagCalculators.clear();

	}

	@Override
	public void clearCache() {
		// Unregisters every binding created by getCapabilityBinding; the next refreshOutPutValue
		// recreates and re-registers them.
		ClockPlugin.getDependenceServiceEntry(optionService.getProject())
				.removeCapabilities(capabilityMap.values());
		capabilityMap.clear();
	}
	@Override
	public String getHVIntOSCClockValue() {
		// Returns a fixed frequency only when the option exists and is enabled; otherwise it
		// returns null. The two getters below follow the same pattern.
		OptionItem optHVIOSC = optionService.getOptionItem("HVIntOSC");
		if (optHVIOSC != null
				&& optHVIOSC.getEnable()) {
			return "16000000";
		}
		return null;
	}

	@Override
	public String getLSIntOSCClockValue() {
		OptionItem optLSIOSC = optionService.getOptionItem("LSIntOSC");
		if (optLSIOSC != null
				&& optLSIOSC.getEnable()) {
			return "240000";
		}
		return null;
	}

	@Override
	public String getHSIntOSCClockValue() {
		OptionItem optHSIOSC = optionService.getOptionItem("HSIntOSC");
		if (optHSIOSC != null
				&& optHSIOSC.getEnable()) {
			return "200000000";
		}
		return null;
	}

	@Override
	public String getMainClockValue() {
		OptionItem option = optionService.getOptionItem("mainOSCFrequency");
		String clockValue = null;
		
		// The selection id picks a frequency, e.g. mainOSCFrequency25 gives "25000000". Any other
		// selection leaves the result null.
		switch (option.getSelection()) {
		case "mainOSCFrequency16":
			clockValue = "16000000";
			break;
		case "mainOSCFrequency20":
			clockValue = "20000000";
			break;
		case "mainOSCFrequency24":
			clockValue = "24000000";
			break;
		case "mainOSCFrequency25":
			clockValue = "25000000";
			break;
		case "mainOSCFrequency40":
			clockValue = "40000000";
			break;
		default:
			break;
		}
		
		return clockValue;
	}

	@Override
	public String getSSCGClockValue() {
		OptionItem optSSCGFrequency = optionService
				.getOptionItem("SSCGOSCFrequency");
		
		String clockValue = null;
		if (optSSCGFrequency == null || optSSCGFrequency.getEnable() == false) {
			return clockValue;
		} else {
			OptionItem optCPUFrequency = optionService
					.getOptionItem("CPUFrequency");
			
			// The result is twice the selected CPU frequency, e.g. CPUFrequency320 gives
			// "640000000". An unknown selection returns null.
			switch (optCPUFrequency.getSelection()) {
			case "CPUFrequency240":
				clockValue = "480000000";
				break;
			case "CPUFrequency320":
				clockValue = "640000000";
				break;
			case "CPUFrequency400":
				clockValue = "800000000";
				break;
			default:
				break;
			}
			
			return clockValue;
		}
	}

	@Override
	public String getSSCG1ClockValue() {
		OptionItem optSSCG1Frequency = optionService
				.getOptionItem("SSCG1OSCFrequency");

		String clockValue = null;
		// Uses the same CPU-frequency table as getSSCGClockValue, but it is gated by the
		// SSCG1OSCFrequency option instead.
		if (optSSCG1Frequency == null
				|| optSSCG1Frequency.getEnable() == false) {
			return clockValue;
		} else {
			OptionItem optCPUFrequency = optionService
					.getOptionItem("CPUFrequency");
			
			switch (optCPUFrequency.getSelection()) {
			case "CPUFrequency240":
				clockValue = "480000000";
				break;
			case "CPUFrequency320":
				clockValue = "640000000";
				break;
			case "CPUFrequency400":
				clockValue = "800000000";
				break;
			default:
				break;
			}

			return clockValue;
		}
	}

}
