/*
 * Keeps clock outputs, capability bindings, pin and option associations, and tag calculators in
 * step with the option model. The constructor registers one output service per U2CClockOutputInfo
 * constant. initializOptions then calls five hooks in a fixed order, and subclasses implement
 * those hooks to fill the protected sets. Each model status pass refreshes pin bindings and reruns
 * every tag calculator. refreshOutPutValue copies clock values into capability bindings that are
 * created on first use, and dispose and clearCache undo this registration.
 */
package com.velrator.smc.tools.clocks.rh850u2c;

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

public abstract class AbstractRH850U2CModelService extends AbstractDeviceBaseService {
	protected PinAllocatorSource pinAllocatorSource;

	protected IPinServiceEntry pinServiceEntry;

	protected Set<IPinAssociation> pinAssociations;

	protected Set<IOptionAssociation> optionAssociations;

	protected IClockOutputService clockOutputService;

	protected Set<ITagCalculator> tagCalculators;

	/**
	 * Prefix for every capability namespace; getCapabilityBinding appends the output key, so key
	 * "K" yields this prefix followed by "K".
	 */
	protected static final String NameSpace = "com.velrator.smc.tools.swcomponent.codegenerator.io.";

	/**
	 * Option ids that isSkipOption reports as skipped; membership is an exact, case-sensitive
	 * string match.
	 */
	protected final Collection<String> changeDeviceSkipOptions = Arrays.asList(
					"LSIntOSC",
					"HSIntOSC",
					"SubOSC",
					"SSCGOSCFrequency",
					"CLKLSIOSC",
					"CLKEMG",
					"CLKALPS",
					"CLKECMCNT",
					"CLKIOSC",
					"CLKHSIOSC",
					"CLKSYSIOSC",
					"CLKAWDTBA",
					"CLKATAUJ",
					"CLKARTCA",
					"CLKAADC",
					"EXTCLK0O",
					"EXTCLK1O",
					"CLKMSPI",
					"CLKRLIN3",
					"CLKRLIN3CH23",
					"CLKGTM",
					"CLKWDTB",
					"CLKSWDT",
					"CLKCANFDC",
					"CLKCANFDXIN",
					"CLKCANXLCH0",
					"CLKCANXLCH1",
					"CLKMOSC",
					"CLKSOSC",
					"CLKCSBUS",
					"CLKCHBUS",
					"CLKCUHSB",
					"CLKCHSB",
					"CLKCLSB",
					"CLKCPU",
					"CLKFLI",
					"CLKSBUS",
					"CLKHBUS",
					"CLKUHSB",
					"CLKHSB",
					"CLKLSB",
					"CLKFACI"
	);

	/**
	 * Because initClockOutputs is called from here, an override of it runs before subclass field
	 * initializers and must not depend on subclass fields.
	 */
	protected AbstractRH850U2CModelService() {
		initClockOutputs();
	}

	/**
	 * Registers one CommonOutputService per U2CClockOutputInfo constant in outPutMap, keyed by the
	 * service id. The output key is passed as both of the first two constructor arguments.
	 */
	protected void initClockOutputs() {
		for (U2CClockOutputInfo clockOutput : U2CClockOutputInfo.values()) {
			CommonOutputService outputService = new CommonOutputService(clockOutput.getOutputKey(), clockOutput.getOutputKey(),
							clockOutput.getName());
			outputService.setFunId(clockOutput.getFunId());
			outPutMap.put(outputService.getId(), outputService);
		}
	}

	@Override
	protected void refreshOutPutValue() {
		for (IClockOutput clockOutput : clockOutputService.getClockOutputs()) {
			IClockOutputInfo outputInfo = clockOutput.getOutputInfo();
			CapabilityBinding capabilityBinding = getCapabilityBinding(outputInfo.getOutputKey(), outputInfo.getFunId());
			capabilityBinding.setAttribute("name", outputInfo.getName());
			capabilityBinding.setAttribute("outputValue", clockOutput.getClockValue() * outputInfo.getScale().getScaleValue());
			capabilityBinding.setEffective(clockOutput.getClockEnable());
		}
	}

	/**
	 * Creates and registers a binding with the dependence service only the first time an id is
	 * seen. Later calls return the cached binding, so a different funId passed later is not
	 * applied.
	 */
	private CapabilityBinding getCapabilityBinding(String id, String funId) {
		if (!capabilityMap.containsKey(id)) {
			CapabilityBinding capabilityBinding = new CapabilityBinding();
			capabilityBinding.setNamespace(NameSpace + id);
			capabilityBinding.setId(id);
			capabilityBinding.setFunId(funId);
			capabilityMap.put(id, capabilityBinding);
			ClockPlugin.getDependenceServiceEntry(optionService.getProject()).addCapability(capabilityBinding);
		}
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
	 * Runs the setup hooks in a fixed order: chip options, option associations, clock outputs, pin
	 * associations, and tag calculators last. Reordering them changes what each hook finds already
	 * initialized.
	 */
	@Override
	protected void initializOptions() {
		initializeOptionsByChip();

		initializeOptionAssociations();

		initializeClockOutputs();

		initializePinAssociations();

		initializeTagCalculators();
	}

	protected void initializeOptionsByChip() {
	}

	/**
	 * A null id counts as skipped, as does any id listed in changeDeviceSkipOptions.
	 */
	@Override
	public boolean isSkipOption(String optionId) {
		if (optionId == null || changeDeviceSkipOptions.contains(optionId)) {
			return true;
		} else {
			return false;
		}
	}

	protected abstract void initializeOptionAssociations();

	protected abstract void initializeClockOutputs();

	protected abstract void initializePinAssociations();

	protected abstract void initializeTagCalculators();

	@Override
	public void checkPinBindings() {
		ClockPlugin.executePinChecker(optionService.getProject());
	}

	@Override
	protected void calculateModelStatus() {
		super.calculateModelStatus();
		refreshPinBindings();
		calculateTagValues();
	}

	protected void refreshPinBindings() {
		if (pinAssociations != null) {
			for (IPinAssociation pinAssociation : pinAssociations) {
				pinAssociation.refresh();
			}
		}
	}

	protected void calculateTagValues() {
		// dynamicMarco and pinTag are emptied before any calculator runs, so each pass rebuilds
		// them from nothing.
		dynamicMarco.clear();
		pinTag.clear();
		if (tagCalculators != null) {
			for (ITagCalculator tagCalculator : tagCalculators) {
				tagCalculator.calculateTag();
			}
		}
	}

	@Override
	public void dispose() {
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

	/**
	 * Each association's binding is removed from pinServiceEntry, so pinServiceEntry must be set
	 * whenever pinAssociations is non-null.
	 */
	private void disposePinAssociation() {
		if (pinAssociations == null) {
			return;
		}
		for (IPinAssociation pinAssociation : pinAssociations) {
			pinServiceEntry.removeBinding(pinAssociation.getPinBinding());
		}
		pinAssociations.clear();
	}

	private void disposeTagCalculators() {
		if (tagCalculators == null) {
			return;
		}
		tagCalculators.clear();
	}

        @Override
        public void clearCache() {
            ClockPlugin.getDependenceServiceEntry(optionService.getProject()).removeCapabilities(capabilityMap.values());
            capabilityMap.clear();
        }

	/**
	 * Returns a fixed "32768" when the LSIntOSC option exists and is enabled; otherwise it returns
	 * null.
	 */
	@Override
	public String getLSIntOSCClockValue() {
		OptionItem optSubOSC = optionService.getOptionItem("LSIntOSC");
		if (optSubOSC == null || !optSubOSC.getEnable()) {
			return null;
		}
		return "32768";
	}

	@Override
	public String getHSIntOSCClockValue() {
		OptionItem optSubOSC = optionService.getOptionItem("HSIntOSC");
		if (optSubOSC == null || !optSubOSC.getEnable()) {
			return null;
		}
		return "200000000";
	}

	/**
	 * Maps the mainOSCFrequency selection to a frequency string, so "mainOSCFrequency16" gives
	 * "16000000" and any other selection gives null. The option must exist and have a selection,
	 * because both are read without a null check.
	 */
	@Override
	public String getMainClockValue() {
		OptionItem option = optionService.getOptionItem("mainOSCFrequency");
		String clockValue = null;
		switch (option.getSelection()){
			case "mainOSCFrequency24":
                                clockValue = "24000000";
				break;
			case "mainOSCFrequency20":
                                clockValue = "20000000";
				break;
			case "mainOSCFrequency16":
                                clockValue = "16000000";
				break;
			case "mainOSCFrequency8":
                                clockValue = "8000000";
				break;
		}
		return clockValue;
	}

	@Override
	public String getSubClockValue() {
		OptionItem optSubOSC = optionService.getOptionItem("SubOSC");
		if (optSubOSC == null || !optSubOSC.getEnable()) {
			return null;
		}
		return "32768";
	}

	/**
	 * Returns null unless SSCGOSCFrequency exists and is enabled. Otherwise the value follows the
	 * CPUFrequency selection: both 240 modes share "480000000", and any unlisted selection gives
	 * null.
	 */
	@Override
	public String getSSCGClockValue() {
		OptionItem optSSCGFrequency = optionService.getOptionItem("SSCGOSCFrequency");
		if (optSSCGFrequency == null || !optSSCGFrequency.getEnable()) {
			return null;
		}
		OptionItem optCPUFrequency = optionService.getOptionItem("CPUFrequency");
		String clockValue = null;
		switch (optCPUFrequency.getSelection()){
			case "CPUFrequency320":
                                clockValue = "640000000";
				break;
			case "CPUFrequency240ModeB":
			case "CPUFrequency240ModeA":
                                clockValue = "480000000";
				break;
			case "CPUFrequency160":
                                clockValue = "320000000";
				break;
			case "CPUFrequency120":
                                clockValue = "240000000";
				break;
		}
		return clockValue;
	}
}
