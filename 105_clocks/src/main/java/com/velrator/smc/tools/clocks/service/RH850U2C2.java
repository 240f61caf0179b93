/*
 * Sets up the clock tool for one chip variant by filling collections that are declared in
 * AbstractRH850U2CModelService: option masks, option associations, clock outputs, pin associations
 * and tag calculators. Each method builds its collection from the shared optionService, plus
 * capabilityMap, dynamicMarco, pinTag or pinAllocatorSource. Every method reads the platform pin
 * count, and a 100-pin package drops the sub-oscillator pieces. In that case it masks the SubOSC
 * options and skips the SubOSC associations, the CLKSOSC output, the XT1/XT2 pins and the SubOSC
 * and SOSC tag calculators. Each ClockTagCalculator holds the value the clockOutputService field
 * has when it is built, so initializeClockOutputs must run before initializeTagCalculators for
 * those calculators to see the new outputs.
 */
package com.velrator.smc.tools.clocks.service;

import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.association.IPinAssociation;
import com.velrator.smc.tools.clocks.association.PinAssociation;
import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.paser.Options;
import com.velrator.smc.tools.clocks.common.model.paser.StaticItem;
import com.velrator.smc.tools.clocks.common.model.service.tagcalculator.ClockTagCalculator;
import com.velrator.smc.tools.clocks.output.ClockOutputService;
import com.velrator.smc.tools.clocks.pin.PinAllocatorSource;
import com.velrator.smc.tools.clocks.rh850u2c.AbstractRH850U2CModelService;
import com.velrator.smc.tools.clocks.rh850u2c.U2CClockTagInfo;
import com.velrator.smc.tools.clocks.rh850u2c.association.EXTCLK0OUsedAssociation;
import com.velrator.smc.tools.clocks.rh850u2c.association.EXTCLK1OUsedAssociation;
import com.velrator.smc.tools.clocks.rh850u2c.association.HSIntOSCTrimFunctionUsedAssociation;
import com.velrator.smc.tools.clocks.rh850u2c.association.PLLSettingAssociation;
import com.velrator.smc.tools.clocks.rh850u2c.association.PinEXTCLKnOAssociation;
import com.velrator.smc.tools.clocks.rh850u2c.association.PinX2Association;
import com.velrator.smc.tools.clocks.rh850u2c.association.PinXTnAssociation;
import com.velrator.smc.tools.clocks.rh850u2c.association.SSCGSettingAssociation;
import com.velrator.smc.tools.clocks.rh850u2c.association.SubOSCStableTimeAssociation;
import com.velrator.smc.tools.clocks.rh850u2c.association.SubOSCUsedAssociation;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKAADCClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKALPSClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKARTCAClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKATAUJClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKAWDTBAClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKCANFDCClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKCANFDXINClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKCANXLCH0ClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKCHBUSClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKCHSBClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKCLSBClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKCPUClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKCSBUSClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKCUHSBClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKECMCNTClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKEMGClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKFACIClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKFLIClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKGTMClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKHBUSClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKHSBClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKHSIOSCClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKIOSCClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKLSBClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKLSIOSCClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKMOSCClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKMSPIClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKRLIN3CH23ClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKRLIN3ClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKSBUSClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKSOSCClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKSWDTClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKSYSIOSCClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKUHSBClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKWDTBClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.EXTCLK0OClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.output.EXTCLK1OClockOutput;
import com.velrator.smc.tools.clocks.rh850u2c.tagcalculator.EXTCLK0ODividerTagCalculator;
import com.velrator.smc.tools.clocks.rh850u2c.tagcalculator.EXTCLK0OPinAssignTagCalculator;
import com.velrator.smc.tools.clocks.rh850u2c.tagcalculator.EXTCLK1ODividerTagCalculator;
import com.velrator.smc.tools.clocks.rh850u2c.tagcalculator.EXTCLK1OPinAssignTagCalculator;
import com.velrator.smc.tools.clocks.rh850u2c.tagcalculator.MCUTagCalculator;
import com.velrator.smc.tools.clocks.rh850u2c.tagcalculator.SSCGClockTagCalculator;
import com.velrator.smc.tools.clocks.rh850u2c.tagcalculator.SubOSCStableTimeTagCalculator;

import java.util.HashSet;

/**
 * SMC Clock chip service for RH850U2C2
 *
 */
public class RH850U2C2 extends AbstractRH850U2CModelService {

	/**
	 * Initialize option services for each chip
	 */
	@Override
	protected void initializeOptionsByChip() {
		// The CANXL channel 1 switcher and its option are masked on every package, whatever the
		// pin count, because only a channel 0 CANXL clock output is registered below. Each lookup
		// is null-checked, so an option that the option service cannot find is skipped rather than
		// causing a failure.
		OptionItem optionItem = optionService.getAnyOptionItem("CLKCANXLCH1Switcher");
		if (optionItem != null) {
			optionItem.setMasked(true);
		}
		optionItem = optionService.getAnyOptionItem("CLKCANXLCH1");
		if (optionItem != null) {
			optionItem.setMasked(true);
		}
		// The 100-pin package hides all sub-oscillator settings
		if (PlatformUtility
				.getPlatform(optionService.getProject()).getPinCount() == 100) {
			// Only the SubOSC choice inside the RTCA switcher is masked, so the switcher's other
			// sources stay available on a 100-pin package. The mask is applied only when the item
			// found is a StaticItem; any other item kind is left as it is.
			Options.Option.Item item = optionService.getAnyOptionItem(
					"CLKARTCASwitcher").getAnyItem(
					"SubOSC_CLKARTCASwitcher");
			if (item != null) {
				if (item instanceof StaticItem) {
					StaticItem staticItem = (StaticItem) item;
					staticItem.setMasked(true);
				}
			}
			// The same single-choice masking is applied to the EXTCLK0O switcher, so its SubOSC
			// source is hidden while its other sources remain selectable.
			item = optionService.getAnyOptionItem("EXTCLK0OSwitcher")
					.getAnyItem("SubOSC_EXTCLK0OSwitcher");
			if (item != null) {
				if (item instanceof StaticItem) {
					StaticItem staticItem = (StaticItem) item;
					staticItem.setMasked(true);
				}
			}
			// The same single-choice masking is applied to the EXTCLK1O switcher, so its SubOSC
			// source is hidden while its other sources remain selectable.
			item = optionService.getAnyOptionItem("EXTCLK1OSwitcher")
					.getAnyItem("SubOSC_EXTCLK1OSwitcher");
			if (item != null) {
				if (item instanceof StaticItem) {
					StaticItem staticItem = (StaticItem) item;
					staticItem.setMasked(true);
				}
			}
			// From here the whole option is masked, not just one choice inside a switcher. These
			// four sub-oscillator options match the SubOSC associations, CLKSOSC output and tag
			// calculators that the other initializers skip on a 100-pin package.
			optionItem = optionService.getAnyOptionItem("SubOSCUsed");
			if (optionItem != null) {
				optionItem.setMasked(true);
			}
			optionItem = optionService.getAnyOptionItem("SubOSC");
			if (optionItem != null) {
				optionItem.setMasked(true);
			}
			optionItem = optionService.getAnyOptionItem("SubOSCStableTime");
			if (optionItem != null) {
				optionItem.setMasked(true);
			}
			optionItem = optionService.getAnyOptionItem("CLKSOSC");
			if (optionItem != null) {
				optionItem.setMasked(true);
			}
		}
	}

	/**
	 * Initialize Each Option Associations for each chip
	 */
	@Override
	protected void initializeOptionAssociations() {
		// A new set is assigned on each call, so any associations built by an earlier call are
		// replaced rather than added to. Being a HashSet, its iteration order does not follow the
		// order of the add calls below.
		optionAssociations = new HashSet<>();
		if (PlatformUtility
				.getPlatform(optionService.getProject()).getPinCount() != 100) {
			// The two SubOSC associations are only registered when the package is not 100 pins. On
			// a 100-pin package their options are masked in initializeOptionsByChip, so they get
			// no association that could react to changes.
			optionAssociations.add(new SubOSCUsedAssociation(optionService));
			optionAssociations
					.add(new SubOSCStableTimeAssociation(optionService));
		}
		// The PLL, EXTCLK0O/1O use, SSCG and high-speed oscillator trim associations are
		// registered on every package, whatever the pin count.
		optionAssociations.add(new PLLSettingAssociation(optionService));
		optionAssociations.add(new EXTCLK0OUsedAssociation(optionService));
		optionAssociations.add(new EXTCLK1OUsedAssociation(optionService));
		optionAssociations.add(new SSCGSettingAssociation(optionService));
		optionAssociations.add(new HSIntOSCTrimFunctionUsedAssociation(
				optionService));
	}

	/**
	 * Initialize clock output for each chip
	 */
	@Override
	protected void initializeClockOutputs() {
		// A fresh ClockOutputService replaces any earlier one. Each output is built with the same
		// optionService and capabilityMap, so all outputs read settings and chip capabilities from
		// one shared source.
		clockOutputService = new ClockOutputService();
		clockOutputService.addClockOutput(new CLKLSIOSCClockOutput(
				optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKEMGClockOutput(optionService,
				capabilityMap));
		clockOutputService.addClockOutput(new CLKALPSClockOutput(optionService,
				capabilityMap));
		clockOutputService.addClockOutput(new CLKECMCNTClockOutput(
				optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKIOSCClockOutput(optionService,
				capabilityMap));
		clockOutputService.addClockOutput(new CLKHSIOSCClockOutput(
				optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKSYSIOSCClockOutput(
				optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKAWDTBAClockOutput(
				optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKATAUJClockOutput(
				optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKARTCAClockOutput(
				optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKAADCClockOutput(optionService,
				capabilityMap));
		clockOutputService.addClockOutput(new EXTCLK0OClockOutput(
				optionService, capabilityMap));
		clockOutputService.addClockOutput(new EXTCLK1OClockOutput(
				optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKMSPIClockOutput(optionService,
				capabilityMap));
		clockOutputService.addClockOutput(new CLKRLIN3ClockOutput(
				optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKRLIN3CH23ClockOutput(
				optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKGTMClockOutput(optionService,
				capabilityMap));
		clockOutputService.addClockOutput(new CLKWDTBClockOutput(optionService,
				capabilityMap));
		clockOutputService.addClockOutput(new CLKSWDTClockOutput(optionService,
				capabilityMap));
		clockOutputService.addClockOutput(new CLKCANFDCClockOutput(
				optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKCANFDXINClockOutput(
				optionService, capabilityMap));
		// Only CANXL channel 0 gets an output; the channel 1 options are masked in
		// initializeOptionsByChip.
		clockOutputService.addClockOutput(new CLKCANXLCH0ClockOutput(
				optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKMOSCClockOutput(optionService,
				capabilityMap));
		// CLKSOSC is the only output that depends on the package. On a 100-pin platform it is
		// never added, and initializeTagCalculators likewise leaves out the TAG_CLK_SOSC
		// calculator.
		if (PlatformUtility
				.getPlatform(optionService.getProject()).getPinCount() != 100) {
			clockOutputService.addClockOutput(new CLKSOSCClockOutput(
					optionService, capabilityMap));
		}
		clockOutputService.addClockOutput(new CLKCSBUSClockOutput(optionService,
				capabilityMap));
		clockOutputService.addClockOutput(new CLKCHBUSClockOutput(optionService,
				capabilityMap));
		clockOutputService.addClockOutput(new CLKCUHSBClockOutput(optionService,
				capabilityMap));
		clockOutputService.addClockOutput(new CLKCHSBClockOutput(optionService,
				capabilityMap));
		clockOutputService.addClockOutput(new CLKCLSBClockOutput(optionService,
				capabilityMap));
		clockOutputService.addClockOutput(new CLKCPUClockOutput(optionService,
				capabilityMap));
		clockOutputService.addClockOutput(new CLKFLIClockOutput(optionService,
				capabilityMap));
		clockOutputService.addClockOutput(new CLKSBUSClockOutput(optionService,
				capabilityMap));
		clockOutputService.addClockOutput(new CLKHBUSClockOutput(optionService,
				capabilityMap));
		clockOutputService.addClockOutput(new CLKUHSBClockOutput(optionService,
				capabilityMap));
		clockOutputService.addClockOutput(new CLKHSBClockOutput(optionService,
				capabilityMap));
		clockOutputService.addClockOutput(new CLKLSBClockOutput(optionService,
				capabilityMap));
		clockOutputService.addClockOutput(new CLKFACIClockOutput(
				optionService, capabilityMap));
	}

	/**
	 * Initialize Each Pin Associations for each chip
	 */
	@Override
	protected void initializePinAssociations() {
		// The pin associations created here all share one PinAllocatorSource, created just below.
		// That source replaces any earlier one, in the same way as the set.
		pinAssociations = new HashSet<IPinAssociation>();
		pinAllocatorSource = new PinAllocatorSource();
		// X1 uses the plain PinAssociation, while X2 uses its own PinX2Association class. Both are
		// registered on every package.
		pinAssociations.add(new PinAssociation("X1", pinAllocatorSource,
				optionService));
		pinAssociations.add(new PinX2Association("X2", pinAllocatorSource,
				optionService));
		// The pin count is read once into a local here, whereas the other methods query the
		// platform inline. For example, a 144-pin platform gets the XT1 and XT2 associations and a
		// 100-pin platform gets neither.
		int count = PlatformUtility.getPlatform(optionService.getProject())
				.getPinCount();
		if (count != 100) {
			// XT1 and XT2 share the PinXTnAssociation class and are told apart only by the pin
			// name passed in.
			pinAssociations.add(new PinXTnAssociation("XT1", pinAllocatorSource,
					optionService));
			pinAssociations.add(new PinXTnAssociation("XT2", pinAllocatorSource,
					optionService));
		}
		// Both external clock output pins use PinEXTCLKnOAssociation, with the pin name choosing
		// the channel. They are registered on every package, matching the EXTCLK0O/1O outputs and
		// tag calculators.
		pinAssociations.add(new PinEXTCLKnOAssociation("EXTCLK0O",
				pinAllocatorSource, optionService));
		pinAssociations.add(new PinEXTCLKnOAssociation("EXTCLK1O",
				pinAllocatorSource, optionService));
		// The pin service entry is looked up for the current project. Each association's binding
		// is then added to it, so the pin side sees exactly the associations collected above,
		// including XT1/XT2 only when they were added.
		pinServiceEntry = ClockPlugin.getPinServiceEntry(optionService
				.getProject());
		for (IPinAssociation pinAssociation : pinAssociations) {
			// Bindings are added in HashSet iteration order, not in the order the associations
			// were created.
			pinServiceEntry.addBinding(pinAssociation.getPinBinding());
		}
	}

	/**
	 * Initialize Each Tag Calculators for each chip
	 */
	@Override
	protected void initializeTagCalculators() {
		// A new set replaces any earlier calculators. The divider, SubOSC stable-time, MCU and
		// SSCG calculators read optionService and write through dynamicMarco.
		tagCalculators = new HashSet<>();
		tagCalculators.add(new EXTCLK0ODividerTagCalculator(optionService,
				dynamicMarco));
		tagCalculators.add(new EXTCLK1ODividerTagCalculator(optionService,
				dynamicMarco));
		int count = PlatformUtility.getPlatform(optionService.getProject())
				.getPinCount();
		// The SubOSC stable-time calculator is skipped on a 100-pin package, matching the masked
		// SubOSCStableTime option and the missing SubOSCStableTimeAssociation.
		if (count != 100) {
			tagCalculators.add(new SubOSCStableTimeTagCalculator(optionService,
					dynamicMarco));
		}
		// The pin-assign calculators receive pinTag instead of dynamicMarco, so their results go
		// to a different tag target than the other calculators.
		tagCalculators.add(new EXTCLK0OPinAssignTagCalculator(optionService,
				pinTag));
		tagCalculators.add(new EXTCLK1OPinAssignTagCalculator(optionService,
				pinTag));
		tagCalculators.add(new MCUTagCalculator(optionService, dynamicMarco));
		tagCalculators.add(new SSCGClockTagCalculator(optionService,
				dynamicMarco));
		// From here each ClockTagCalculator pairs one U2CClockTagInfo tag with the
		// clockOutputService field as it is at this moment. If initializeClockOutputs has not run
		// yet, these calculators hold whatever the field held before, not the new service.
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_LSIOSC, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_HSIOSC, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_IOSC, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_SYS_IOSC, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_EMG, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_MOSC, dynamicMarco));
		// The SOSC tag calculator is only added when the CLKSOSC output was registered, so both
		// follow the same pin-count check.
		if (PlatformUtility
				.getPlatform(optionService.getProject()).getPinCount() != 100) {
			tagCalculators.add(new ClockTagCalculator(clockOutputService,
					U2CClockTagInfo.TAG_CLK_SOSC, dynamicMarco));
		}
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_CPU, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_FLI, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_SBUS, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_HBUS, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_UHSB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_HSB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_LSB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_FACI, dynamicMarco));
		// The TAG_CLKC_* tags are added alongside the TAG_CLK_* tags for SBUS, HBUS, UHSB, HSB and
		// LSB, giving each of these five tags two calculators in this set.
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLKC_SBUS, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLKC_HBUS, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLKC_UHSB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLKC_HSB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLKC_LSB, dynamicMarco));
		// The TAG_CLKA_* calculators pair with the CLKA outputs registered above: LPS, WDTBA,
		// TAUJ, RTCA and ADC.
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLKA_LPS, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLKA_WDTBA, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLKA_TAUJ, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLKA_RTCA, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLKA_ADC, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_EXTCLK0O, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_EXTCLK1O, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_MSPI, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_RLIN3, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_RLIN3_CH23, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_CANFD_C, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_CANFD_XIN, dynamicMarco));
		// As with the outputs, only the CANXL channel 0 tag gets a calculator; there is none for
		// channel 1.
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_CANXL_CH0, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_WDTB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_SWDT, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_GTM, dynamicMarco));
		// This calculator is added last, but like every entry in this HashSet it has no guaranteed
		// position when the set is iterated.
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2CClockTagInfo.TAG_CLK_ECMCNT, dynamicMarco));
	}

}
