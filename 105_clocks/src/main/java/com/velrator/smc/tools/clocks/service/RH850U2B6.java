/*
 * Configures the clock model for one device variant by filling the collections an abstract U2B
 * model service works with. It removes six entries from the inherited output map. It then builds
 * option associations, concrete clock outputs, pin associations and tag calculators, each bound to
 * the shared optionService. Tag calculators read the ClockOutputService that
 * initializeClockOutputs assigns, so that method has to run first for them to see this variant's
 * outputs. Pin bindings are pushed into the project's pin service entry.
 */
package com.velrator.smc.tools.clocks.service;

import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.association.IPinAssociation;
import com.velrator.smc.tools.clocks.common.model.service.tagcalculator.ClockTagCalculator;
import com.velrator.smc.tools.clocks.output.ClockOutputService;
import com.velrator.smc.tools.clocks.pin.PinAllocatorSource;
import com.velrator.smc.tools.clocks.rh850u2b.AbstractRH850U2BModelService;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockOutputInfo;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockTagInfo;
import com.velrator.smc.tools.clocks.rh850u2b.association.EXTCLK0OUsedAssociation;
import com.velrator.smc.tools.clocks.rh850u2b.association.EXTCLK1OUsedAssociation;
import com.velrator.smc.tools.clocks.rh850u2b.association.MOSCFrequencyAssociation;
import com.velrator.smc.tools.clocks.rh850u2b.association.PLLSettingAssociation;
import com.velrator.smc.tools.clocks.rh850u2b.association.PinEXTCLK0OAssociation;
import com.velrator.smc.tools.clocks.rh850u2b.association.PinEXTCLK1OAssociation;
import com.velrator.smc.tools.clocks.rh850u2b.association.PinX1Association;
import com.velrator.smc.tools.clocks.rh850u2b.association.PinX2Association;
import com.velrator.smc.tools.clocks.rh850u2b.association.U2B6SSCGSettingAssociation;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKALPSClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKCANFDCClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKCANFDXINClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKCCPUClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKCHBUSClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKCHSBClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKCLSBClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKCPUClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKCSBUSClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKCSHSBClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKCUHSBClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKECMCNTClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKEMGClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKGTMClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKHBUSClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKHSBClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKHSIOSCClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKHVIOSCClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKIOSCClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKLSBClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKLSIOSCClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKMOSCClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKMSPIClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKRLIN3CH23ClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKRLIN3ClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKSBUSClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKUHSBClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKWDTBClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.DCKZClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.EXTCLK0OClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.EXTCLK1OClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.tagcalculator.EXTCLK0ODividerTagCalculator;
import com.velrator.smc.tools.clocks.rh850u2b.tagcalculator.EXTCLK0OPinAssignTagCalculator;
import com.velrator.smc.tools.clocks.rh850u2b.tagcalculator.EXTCLK1ODividerTagCalculator;
import com.velrator.smc.tools.clocks.rh850u2b.tagcalculator.EXTCLK1OPinAssignTagCalculator;
import com.velrator.smc.tools.clocks.rh850u2b.tagcalculator.MCUTagCalculator;
import com.velrator.smc.tools.clocks.rh850u2b.tagcalculator.SSCGClockTagCalculator;

import java.util.HashSet;

/**
 * Variant service that changes only the init hooks of AbstractRH850U2BModelService; the fields it
 * fills (outPutMap, optionAssociations, clockOutputService, pinAssociations, pinServiceEntry,
 * tagCalculators) are inherited, and the base class decides when these hooks are called.
 */
public class RH850U2B6 extends AbstractRH850U2BModelService {

	/**
	 * Runs the inherited initialization first so that outPutMap is already filled before this
	 * variant takes entries out of it.
	 */
	@Override
	protected void initClockOutputs() {
		super.initClockOutputs();
		// Removes six outputs by their output keys, so later reads of outPutMap for this variant
		// do not include them. Doing this before the super call would have no lasting effect,
		// because the super call would fill the map afterwards.
		outPutMap.remove(U2BClockOutputInfo.CLKA_WDTBA.getOutputKey());
		outPutMap.remove(U2BClockOutputInfo.CLKA_TAUJ.getOutputKey());
		outPutMap.remove(U2BClockOutputInfo.CLKA_RTCA.getOutputKey());
		outPutMap.remove(U2BClockOutputInfo.CLKA_ADC.getOutputKey());
		outPutMap.remove(U2BClockOutputInfo.CLK_DFP.getOutputKey());
		outPutMap.remove(U2BClockOutputInfo.CLK_DFP_DIV2.getOutputKey());
	}

	/**
	 * Assigns a new set on every call, so any earlier associations are dropped rather than merged
	 * with the new ones.
	 */
	@Override
	protected void initializeOptionAssociations() {
		optionAssociations = new HashSet<>();

		optionAssociations.add(new MOSCFrequencyAssociation(optionService));
		optionAssociations.add(new PLLSettingAssociation(optionService));
		optionAssociations.add(new EXTCLK0OUsedAssociation(optionService));
		optionAssociations.add(new EXTCLK1OUsedAssociation(optionService));
		// The SSCG association is the variant-specific U2B6 class. The other four come from the
		// shared U2B association package.
		optionAssociations.add(new U2B6SSCGSettingAssociation(optionService));
	}

	/**
	 * Builds a fresh ClockOutputService on each call and registers every clock output this variant
	 * exposes. Each output gets the same optionService and capabilityMap, so option changes and
	 * capability data are seen by all of them.
	 */
	@Override
	protected void initializeClockOutputs() {
		clockOutputService = new ClockOutputService();

		// First group: the seven oscillator-type outputs, in the same order their tags are
		// registered in initializeTagCalculators.
		clockOutputService.addClockOutput(new CLKHVIOSCClockOutput(optionService,
														capabilityMap));
		clockOutputService.addClockOutput(new CLKLSIOSCClockOutput(optionService,
														capabilityMap));
		clockOutputService.addClockOutput(new CLKEMGClockOutput(optionService,
														capabilityMap));
		clockOutputService.addClockOutput(new CLKALPSClockOutput(optionService,
														capabilityMap));
		clockOutputService.addClockOutput(new CLKECMCNTClockOutput(optionService,
														capabilityMap));
		clockOutputService.addClockOutput(new CLKIOSCClockOutput(optionService,
														capabilityMap));
		clockOutputService.addClockOutput(new CLKHSIOSCClockOutput(optionService,
														capabilityMap));

		// External clock outputs and the peripheral clock outputs, each of which has a matching
		// ClockTagCalculator below.
		clockOutputService.addClockOutput(new EXTCLK0OClockOutput(optionService,
														capabilityMap));
		clockOutputService.addClockOutput(new EXTCLK1OClockOutput(optionService,
														capabilityMap));
		clockOutputService.addClockOutput(new CLKMSPIClockOutput(optionService,
														capabilityMap));
		clockOutputService.addClockOutput(new CLKRLIN3ClockOutput(optionService,
														capabilityMap));
		clockOutputService.addClockOutput(new CLKRLIN3CH23ClockOutput(optionService,
														capabilityMap));
		clockOutputService.addClockOutput(new CLKGTMClockOutput(optionService,
														capabilityMap));
		clockOutputService.addClockOutput(new CLKWDTBClockOutput(optionService,
														capabilityMap));
		clockOutputService.addClockOutput(new CLKCANFDCClockOutput(optionService,
														capabilityMap));
		clockOutputService.addClockOutput(new CLKCANFDXINClockOutput(optionService,
														capabilityMap));

		// CLKMOSC followed by the seven CLKC outputs. Their tags are TAG_CLK_MOSC and the
		// TAG_CLKC_* entries.
		clockOutputService.addClockOutput(new CLKMOSCClockOutput(optionService,
														capabilityMap));
		clockOutputService.addClockOutput(new CLKCCPUClockOutput(optionService,
														capabilityMap));
		clockOutputService.addClockOutput(new CLKCSBUSClockOutput(optionService,
														capabilityMap));
		clockOutputService.addClockOutput(new CLKCHBUSClockOutput(optionService,
														capabilityMap));
		clockOutputService.addClockOutput(new CLKCUHSBClockOutput(optionService,
														capabilityMap));
		clockOutputService.addClockOutput(new CLKCSHSBClockOutput(optionService,
														capabilityMap));
		clockOutputService.addClockOutput(new CLKCHSBClockOutput(optionService,
														capabilityMap));
		clockOutputService.addClockOutput(new CLKCLSBClockOutput(optionService,
														capabilityMap));

		// The CLK bus and CPU outputs, closed by DCKZ. Each has a matching TAG_CLK_* or TAG_DCKZ
		// calculator.
		clockOutputService.addClockOutput(new CLKCPUClockOutput(optionService,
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
		clockOutputService.addClockOutput(new DCKZClockOutput(optionService,
														capabilityMap));
	}

	/**
	 * Rebuilds the pin associations and the allocator they share, then registers each
	 * association's binding with the project's pin service entry.
	 */
	@Override
	protected void initializePinAssociations() {
		pinAssociations = new HashSet<IPinAssociation>();

		// A single PinAllocatorSource is created per call and handed to all four associations, so
		// they allocate from one common source.
		pinAllocatorSource = new PinAllocatorSource();

		// The string argument names the pin each association handles: the two X pins and the two
		// EXTCLK output pins.
		pinAssociations.add(new PinX1Association("X1", pinAllocatorSource,
				optionService));
		pinAssociations.add(new PinX2Association("X2", pinAllocatorSource,
				optionService));
		pinAssociations.add(new PinEXTCLK0OAssociation("EXTCLK0O", pinAllocatorSource,
				optionService));
		pinAssociations.add(new PinEXTCLK1OAssociation("EXTCLK1O", pinAllocatorSource,
				optionService));

		// Looks up the pin service entry for the project that optionService belongs to. The
		// bindings below are added to that shared entry, not to an object owned by this class.
		pinServiceEntry = ClockPlugin.getPinServiceEntry(optionService
				.getProject());
		// HashSet iteration order is unspecified, so bindings are added in no fixed order. Code
		// should not rely on X1 being bound before X2.
		for (IPinAssociation pinAssociation : pinAssociations) {
			pinServiceEntry.addBinding(pinAssociation.getPinBinding());
		}
	}

	/**
	 * Creates a new tagCalculators set. Most calculators write through dynamicMarco, while the two
	 * pin-assign calculators use pinTag instead.
	 */
	@Override
	protected void initializeTagCalculators() {
		// Adding elements to a HashSet drops any element that equals one already present. Each
		// calculator here is a distinct new instance with its own arguments.
		tagCalculators = new HashSet<>();

		// Divider tags for the two external clock outputs are computed from options alone, not
		// from clockOutputService.
		tagCalculators.add(new EXTCLK0ODividerTagCalculator(optionService, dynamicMarco));
		tagCalculators.add(new EXTCLK1ODividerTagCalculator(optionService, dynamicMarco));

		// Pin-assignment tags go to pinTag, which keeps pin assignments apart from the
		// dynamicMarco values.
		tagCalculators.add(new EXTCLK0OPinAssignTagCalculator(optionService, pinTag));
		tagCalculators.add(new EXTCLK1OPinAssignTagCalculator(optionService, pinTag));

		// MCU and SSCG tags are also derived directly from options, like the divider tags above.
		tagCalculators.add(new MCUTagCalculator(optionService, dynamicMarco));
		tagCalculators.add(new SSCGClockTagCalculator(optionService, dynamicMarco));

		// From here on, each ClockTagCalculator pairs the current clockOutputService with one
		// U2BClockTagInfo constant. This captures the reference assigned in
		// initializeClockOutputs, so calling this method before that one would give these
		// calculators a different service object.
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_HVIOSC, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_LSIOSC, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_HSIOSC, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_IOSC, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_EMG, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_MOSC, dynamicMarco));

		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_CPU, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_SBUS, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_HBUS, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_UHSB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_HSB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_LSB, dynamicMarco));

		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLKC_CPU, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLKC_SBUS, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLKC_HBUS, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLKC_UHSB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLKC_SHSB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLKC_HSB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLKC_LSB, dynamicMarco));

		// The only CLKA tag registered here is LPS, which matches CLKALPSClockOutput.
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLKA_LPS, dynamicMarco));

		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_EXTCLK0O, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_EXTCLK1O, dynamicMarco));

		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_MSPI, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_RLIN3, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_RLIN3_CH23, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_CANFD_C, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_CANFD_XIN, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_WDTB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_GTM, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_CLK_ECMCNT, dynamicMarco));

		// Last calculator: DCKZ, which pairs with DCKZClockOutput, the final output registered in
		// initializeClockOutputs.
		tagCalculators.add(new ClockTagCalculator(clockOutputService,
				U2BClockTagInfo.TAG_DCKZ, dynamicMarco));
	}

}
