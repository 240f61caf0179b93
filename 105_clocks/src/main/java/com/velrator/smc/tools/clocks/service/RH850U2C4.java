/*
 * Sets up the clock model of one RH850 U2C variant by overriding five initialization hooks of
 * AbstractRH850U2CModelService: option masking, option associations, clock outputs, pin
 * associations and tag calculators. Each hook reads the project's platform pin count and, for the
 * 100-pin package, masks or leaves out everything tied to the sub oscillator: the SubOSC options
 * and switcher choices, the XT1/XT2 pins, the CLKSOSC output and its tag. The hooks share the
 * inherited fields optionService, capabilityMap, dynamicMarco and pinTag. The ClockTagCalculators
 * built in initializeTagCalculators are handed the clockOutputService field, so
 * initializeClockOutputs must have run before initializeTagCalculators for them to see this chip's
 * outputs.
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
import com.velrator.smc.tools.clocks.rh850u2c.output.CLKCANXLCH1ClockOutput;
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
 * Only the pin-count branches and the particular set of outputs, associations, pins and tags
 * belong to this variant; the objects themselves come from the shared rh850u2c packages. When
 * adding a sub-oscillator feature, every hook below needs the same pinCount != 100 guard, or a
 * 100-pin project will carry parts whose options are masked.
 */
public class RH850U2C4 extends AbstractRH850U2CModelService {

	/**
	 * Changes option state only when the pin count is exactly 100; for any other pin count every
	 * option stays as loaded. Masking hides an item or option without removing it, so the option
	 * names used here must match the loaded option definitions exactly, or nothing is masked.
	 */
	@Override
	protected void initializeOptionsByChip() {
		// the 100-pin package has no sub oscillator, so every SubOSC related option is masked
		if (PlatformUtility.getPlatform(optionService.getProject()).getPinCount() == 100) {
			// The three switchers are handled alike: only their SubOSC choice is masked, so the
			// other clock sources stay selectable. The lookup result is masked only when it is a
			// StaticItem; an item of any other kind, or a missing item, is left unchanged.
			Options.Option.Item itmCLKARTCASwitcherSubOSC = optionService.getAnyOptionItem("CLKARTCASwitcher")
					.getAnyItem("SubOSC_CLKARTCASwitcher");
			if (itmCLKARTCASwitcherSubOSC != null && itmCLKARTCASwitcherSubOSC instanceof StaticItem staticArtcaItem) {
				staticArtcaItem.setMasked(true);
			}
			Options.Option.Item itmEXTCLK0OSwitcherSubOSC = optionService.getAnyOptionItem("EXTCLK0OSwitcher")
					.getAnyItem("SubOSC_EXTCLK0OSwitcher");
			if (itmEXTCLK0OSwitcherSubOSC != null && itmEXTCLK0OSwitcherSubOSC instanceof StaticItem staticExtclk0Item) {
				staticExtclk0Item.setMasked(true);
			}
			Options.Option.Item itmEXTCLK1OSwitcherSubOSC = optionService.getAnyOptionItem("EXTCLK1OSwitcher")
					.getAnyItem("SubOSC_EXTCLK1OSwitcher");
			if (itmEXTCLK1OSwitcherSubOSC != null && itmEXTCLK1OSwitcherSubOSC instanceof StaticItem staticExtclk1Item) {
				staticExtclk1Item.setMasked(true);
			}
			// Here whole options are masked, not single choices, because each of these four
			// options only describes the sub oscillator. Each lookup may return null, and the null
			// check then skips that option instead of failing.
			OptionItem optSubOSCUsed = optionService.getAnyOptionItem("SubOSCUsed");
			if (optSubOSCUsed != null) {
				optSubOSCUsed.setMasked(true);
			}
			OptionItem optSubOSCFrequency = optionService.getAnyOptionItem("SubOSC");
			if (optSubOSCFrequency != null) {
				optSubOSCFrequency.setMasked(true);
			}
			OptionItem optSubOSCStableTime = optionService.getAnyOptionItem("SubOSCStableTime");
			if (optSubOSCStableTime != null) {
				optSubOSCStableTime.setMasked(true);
			}
			OptionItem optCLKSOSC = optionService.getAnyOptionItem("CLKSOSC");
			if (optCLKSOSC != null) {
				optCLKSOSC.setMasked(true);
			}
		}
	}

	/**
	 * Builds a new set on each call, replacing any earlier associations. The two SubOSC
	 * associations are added only when the pin count is not 100, which matches the options masked
	 * in initializeOptionsByChip; the other five associations are added for every pin count.
	 */
	@Override
	protected void initializeOptionAssociations() {
		optionAssociations = new HashSet<>();
		// Without this guard, a 100-pin project would get associations that act on SubOSCUsed and
		// SubOSCStableTime, which are masked for that package.
		if (PlatformUtility.getPlatform(optionService.getProject()).getPinCount() != 100) {
			optionAssociations.add(new SubOSCUsedAssociation(optionService));
			optionAssociations.add(new SubOSCStableTimeAssociation(optionService));
		}
		optionAssociations.add(new PLLSettingAssociation(optionService));
		optionAssociations.add(new EXTCLK0OUsedAssociation(optionService));
		optionAssociations.add(new EXTCLK1OUsedAssociation(optionService));
		optionAssociations.add(new SSCGSettingAssociation(optionService));
		optionAssociations.add(new HSIntOSCTrimFunctionUsedAssociation(optionService));
	}

	/**
	 * Creates a fresh ClockOutputService and registers one output object per clock, each built on
	 * the shared optionService and capabilityMap. The tag calculators later read these outputs
	 * through the clockOutputService field, so an output left out here gives its
	 * ClockTagCalculator nothing to draw on.
	 */
	@Override
	protected void initializeClockOutputs() {
		clockOutputService = new ClockOutputService();
		clockOutputService.addClockOutput(new CLKLSIOSCClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKEMGClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKALPSClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKECMCNTClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKIOSCClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKHSIOSCClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKSYSIOSCClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKAWDTBAClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKATAUJClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKARTCAClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKAADCClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new EXTCLK0OClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new EXTCLK1OClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKMSPIClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKRLIN3ClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKRLIN3CH23ClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKGTMClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKWDTBClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKSWDTClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKCANFDCClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKCANFDXINClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKCANXLCH0ClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKCANXLCH1ClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKMOSCClockOutput(optionService, capabilityMap));
		// CLKSOSC is the only output that depends on the package. With 100 pins it is not
		// registered, in line with the CLKSOSC option masked in initializeOptionsByChip and the
		// TAG_CLK_SOSC calculator left out of initializeTagCalculators.
		if (PlatformUtility.getPlatform(optionService.getProject()).getPinCount() != 100) {
			clockOutputService.addClockOutput(new CLKSOSCClockOutput(optionService, capabilityMap));
		}
		clockOutputService.addClockOutput(new CLKCSBUSClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKCHBUSClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKCUHSBClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKCHSBClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKCLSBClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKCPUClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKFLIClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKSBUSClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKHBUSClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKUHSBClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKHSBClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKLSBClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKFACIClockOutput(optionService, capabilityMap));
	}

	/**
	 * Rebuilds the pin association set with a new PinAllocatorSource shared by every association,
	 * then registers each association's binding with the project's pin service entry. X1, X2,
	 * EXTCLK0O and EXTCLK1O are bound for every package. XT1 and XT2 are bound only when the pin
	 * count is not 100.
	 */
	@Override
	protected void initializePinAssociations() {
		pinAssociations = new HashSet<IPinAssociation>();
		// All pin associations receive this same allocator instance, so they draw their pins from
		// one shared source.
		pinAllocatorSource = new PinAllocatorSource();
		pinAssociations.add(new PinAssociation("X1", pinAllocatorSource, optionService));
		pinAssociations.add(new PinX2Association("X2", pinAllocatorSource, optionService));
		// The pin count is read once and reused by the check below, unlike the earlier hooks,
		// which query the platform inline.
		int pinCount = PlatformUtility.getPlatform(optionService.getProject()).getPinCount();
		if (pinCount != 100) {
			// XT1 and XT2 share one association class and differ only by the pin name passed in.
			// For example, with 144 pins both are bound, and with 100 pins neither is, so no
			// sub-oscillator pin is reserved.
			pinAssociations.add(new PinXTnAssociation("XT1", pinAllocatorSource, optionService));
			pinAssociations.add(new PinXTnAssociation("XT2", pinAllocatorSource, optionService));
		}
		pinAssociations.add(new PinEXTCLKnOAssociation("EXTCLK0O", pinAllocatorSource, optionService));
		pinAssociations.add(new PinEXTCLKnOAssociation("EXTCLK1O", pinAllocatorSource, optionService));
		

		// This loop must come after every add above, because only associations already in the set
		// have their getPinBinding() result registered. An association added after the loop would
		// never be bound to the pin service.
		pinServiceEntry = ClockPlugin.getPinServiceEntry(optionService.getProject());
		for (IPinAssociation pinAssociation : pinAssociations) {
			pinServiceEntry.addBinding(pinAssociation.getPinBinding());
		}
	}

	/**
	 * Rebuilds the tag calculator set on each call. The divider, MCU, SSCG and SubOSC stable-time
	 * calculators read optionService and write through dynamicMarco. The two pin-assign
	 * calculators use pinTag instead. Each ClockTagCalculator is tied to one U2CClockTagInfo tag
	 * and reads clockOutputService, so that field must already hold this chip's outputs.
	 */
	@Override
	protected void initializeTagCalculators() {
		tagCalculators = new HashSet<>();
		tagCalculators.add(new EXTCLK0ODividerTagCalculator(optionService, dynamicMarco));
		tagCalculators.add(new EXTCLK1ODividerTagCalculator(optionService, dynamicMarco));
		// Queried again rather than shared with initializePinAssociations, because each hook keeps
		// its own local copy of the pin count.
		int pinCount = PlatformUtility.getPlatform(optionService.getProject()).getPinCount();
		if (pinCount != 100) {
			// The stable-time tag is calculated only where the SubOSCStableTime option is present
			// and unmasked, so it follows the same 100-pin rule as SubOSCStableTimeAssociation.
			tagCalculators.add(new SubOSCStableTimeTagCalculator(optionService, dynamicMarco));
		}
		// The pin-assign calculators are the only ones here given pinTag rather than dynamicMarco.
		// They pair with the EXTCLK0O and EXTCLK1O pin associations registered in
		// initializePinAssociations.
		tagCalculators.add(new EXTCLK0OPinAssignTagCalculator(optionService, pinTag));
		tagCalculators.add(new EXTCLK1OPinAssignTagCalculator(optionService, pinTag));
		tagCalculators.add(new MCUTagCalculator(optionService, dynamicMarco));
		tagCalculators.add(new SSCGClockTagCalculator(optionService, dynamicMarco));
		// From this line on, each clock output registered in initializeClockOutputs gets its own
		// ClockTagCalculator, all sharing dynamicMarco. Adding a new output needs a matching line
		// here with its U2CClockTagInfo tag, or the output produces no tag.
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_LSIOSC, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_HSIOSC, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_IOSC, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_SYS_IOSC, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_EMG, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_MOSC, dynamicMarco));
		// This reuses the pinCount read above. The sub-oscillator clock tag is left out on the
		// 100-pin package because the CLKSOSC output is added only under the same condition.
		if (pinCount != 100) {
			tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_SOSC, dynamicMarco));
		}
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_CPU, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_FLI, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_SBUS, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_HBUS, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_UHSB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_HSB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_LSB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_FACI, dynamicMarco));
		// The TAG_CLKC_ tags are calculated from the same clockOutputService as the TAG_CLK_ tags
		// above. The one-letter suffix only tells the tag constants apart, so which output each
		// one reads depends on its U2CClockTagInfo definition.
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLKC_SBUS, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLKC_HBUS, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLKC_UHSB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLKC_HSB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLKC_LSB, dynamicMarco));
		// The TAG_CLKA_ tags match the CLKA outputs registered earlier: LPS, WDTBA, TAUJ, RTCA and
		// ADC. On the 100-pin package the RTCA output stays registered, and only its SubOSC
		// switcher choice is masked.
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLKA_LPS, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLKA_WDTBA, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLKA_TAUJ, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLKA_RTCA, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLKA_ADC, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_EXTCLK0O, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_EXTCLK1O, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_MSPI, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_RLIN3, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_RLIN3_CH23, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_CANFD_C, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_CANFD_XIN, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_CANXL_CH0, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_CANXL_CH1, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_WDTB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_SWDT, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_GTM, dynamicMarco));
		// This list ends with ECMCNT, which matches the last entry here to CLKECMCNTClockOutput.
		// Some registered outputs, such as CLKCSBUS and CLKCHSB, have no calculator in this list.
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_ECMCNT, dynamicMarco));
	}
}
