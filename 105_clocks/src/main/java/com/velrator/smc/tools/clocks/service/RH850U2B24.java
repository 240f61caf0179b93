/*
 * Configures the clock model service for one device variant by filling the collections kept by the
 * abstract U2B base class: option associations, clock outputs, pin associations with their
 * bindings, and tag calculators. Each initialize method replaces its collection with a new set and
 * fills it from inherited state such as optionService, capabilityMap, dynamicMarco and pinTag,
 * which must already be set when these methods run. Every generic ClockTagCalculator is handed the
 * clock output service built here, so initializeClockOutputs has to run before
 * initializeTagCalculators. Otherwise those calculators would capture whatever clockOutputService
 * held at that moment. The pin associations share one allocator source and register their bindings
 * with the project's pin service entry.
 */
package com.velrator.smc.tools.clocks.service;

import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.association.IPinAssociation;
import com.velrator.smc.tools.clocks.common.model.service.tagcalculator.ClockTagCalculator;
import com.velrator.smc.tools.clocks.output.ClockOutputService;
import com.velrator.smc.tools.clocks.pin.PinAllocatorSource;
import com.velrator.smc.tools.clocks.rh850u2b.AbstractRH850U2BModelService;
import com.velrator.smc.tools.clocks.rh850u2b.U2BClockTagInfo;
import com.velrator.smc.tools.clocks.rh850u2b.association.EXTCLK0OUsedAssociation;
import com.velrator.smc.tools.clocks.rh850u2b.association.EXTCLK1OUsedAssociation;
import com.velrator.smc.tools.clocks.rh850u2b.association.MOSCFrequencyAssociation;
import com.velrator.smc.tools.clocks.rh850u2b.association.PLLSettingAssociation;
import com.velrator.smc.tools.clocks.rh850u2b.association.PinEXTCLK0OAssociation;
import com.velrator.smc.tools.clocks.rh850u2b.association.PinEXTCLK1OAssociation;
import com.velrator.smc.tools.clocks.rh850u2b.association.PinX1Association;
import com.velrator.smc.tools.clocks.rh850u2b.association.PinX2Association;
import com.velrator.smc.tools.clocks.rh850u2b.association.SSCG1SettingAssociation;
import com.velrator.smc.tools.clocks.rh850u2b.association.SSCGSettingAssociation;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKAADCClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKALPSClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKARTCAClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKATAUJClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKAWDTBAClockOutput;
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
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKDFPClockOutput;
import com.velrator.smc.tools.clocks.rh850u2b.output.CLKDFPDIV2ClockOutput;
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
import com.velrator.smc.tools.clocks.rh850u2b.tagcalculator.SSCG1ClockTagCalculator;
import com.velrator.smc.tools.clocks.rh850u2b.tagcalculator.SSCGClockTagCalculator;

import java.util.HashSet;
import java.util.Iterator;

/**
 * Supplies only the variant-specific contents. Every collection and service it assigns is an
 * inherited field, so other inherited code reads what these methods build.
 */
public class RH850U2B24 extends AbstractRH850U2BModelService {

	/**
	 * Adds nothing beyond the base constructor. This class never assigns optionService,
	 * capabilityMap, dynamicMarco or pinTag itself, so inherited code must provide them before any
	 * initialize method is used.
	 */
	public RH850U2B24() {
		super();
	}

	/**
	 * Builds a new set of six option associations and drops any previous set. Each one receives
	 * the same optionService instance. Because this is a HashSet, whether two entries collapse
	 * into one depends on their equals and hashCode, and iteration order is not the order of the
	 * add calls.
	 */
	protected void initializeOptionAssociations() {
		optionAssociations = new HashSet<>();
		optionAssociations.add(new MOSCFrequencyAssociation(optionService));
		optionAssociations.add(new PLLSettingAssociation(optionService));
		optionAssociations.add(new EXTCLK0OUsedAssociation(optionService));
		optionAssociations.add(new EXTCLK1OUsedAssociation(optionService));
		optionAssociations.add(new SSCGSettingAssociation(optionService));
		optionAssociations.add(new SSCG1SettingAssociation(optionService));
	}

	protected void initializeClockOutputs() {
		// Replaces the output service with a new, empty one before registering, so calling this
		// again does not keep earlier outputs. Every output below is built from the same
		// optionService and capabilityMap, so all of them share one option state and one
		// capability map.
		clockOutputService = new ClockOutputService();
		
		clockOutputService.addClockOutput(new CLKHVIOSCClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKLSIOSCClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKEMGClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKALPSClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKECMCNTClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKIOSCClockOutput(optionService, capabilityMap));
		
		clockOutputService.addClockOutput(new CLKHSIOSCClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKAWDTBAClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKATAUJClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKARTCAClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKAADCClockOutput(optionService, capabilityMap));
		// EXTCLK0O and EXTCLK1O also appear as used-option associations, pin associations, divider
		// and pin-assign tag calculators, and generic tag constants. A change to either one must
		// be followed through in all of those places.
		clockOutputService.addClockOutput(new EXTCLK0OClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new EXTCLK1OClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKMSPIClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKRLIN3ClockOutput(optionService, capabilityMap));
		clockOutputService.addClockOutput(new CLKRLIN3CH23ClockOutput(optionService, capabilityMap));
	    clockOutputService.addClockOutput(new CLKGTMClockOutput(optionService, capabilityMap));
	    clockOutputService.addClockOutput(new CLKWDTBClockOutput(optionService, capabilityMap));
	    clockOutputService.addClockOutput(new CLKCANFDCClockOutput(optionService, capabilityMap));
	    clockOutputService.addClockOutput(new CLKCANFDXINClockOutput(optionService, capabilityMap));

	    clockOutputService.addClockOutput(new CLKMOSCClockOutput(optionService, capabilityMap));
	    clockOutputService.addClockOutput(new CLKCCPUClockOutput(optionService, capabilityMap));
	    clockOutputService.addClockOutput(new CLKCSBUSClockOutput(optionService, capabilityMap));
	    clockOutputService.addClockOutput(new CLKCHBUSClockOutput(optionService, capabilityMap));
	    clockOutputService.addClockOutput(new CLKCUHSBClockOutput(optionService, capabilityMap));
	    clockOutputService.addClockOutput(new CLKCSHSBClockOutput(optionService, capabilityMap));
	    clockOutputService.addClockOutput(new CLKCHSBClockOutput(optionService, capabilityMap));
	    clockOutputService.addClockOutput(new CLKCLSBClockOutput(optionService, capabilityMap));
	    clockOutputService.addClockOutput(new CLKCPUClockOutput(optionService, capabilityMap));
	    clockOutputService.addClockOutput(new CLKSBUSClockOutput(optionService, capabilityMap));
	    clockOutputService.addClockOutput(new CLKHBUSClockOutput(optionService, capabilityMap));
	    clockOutputService.addClockOutput(new CLKUHSBClockOutput(optionService, capabilityMap));
	    clockOutputService.addClockOutput(new CLKHSBClockOutput(optionService, capabilityMap));
	    clockOutputService.addClockOutput(new CLKLSBClockOutput(optionService, capabilityMap));
	    clockOutputService.addClockOutput(new CLKDFPClockOutput(optionService, capabilityMap));
	    clockOutputService.addClockOutput(new CLKDFPDIV2ClockOutput(optionService, capabilityMap));
	    clockOutputService.addClockOutput(new DCKZClockOutput(optionService, capabilityMap));
	}

	protected void initializePinAssociations() {
		// Typed to IPinAssociation, so the cast in the binding loop below cannot fail.
		pinAssociations = new HashSet<IPinAssociation>();

		// One allocator source is created per call and shared by all four pin associations, so
		// their allocations go through the same object. A repeated call gives the new associations
		// a new source.
		pinAllocatorSource = new PinAllocatorSource();
		
		pinAssociations.add(new PinX1Association("X1", pinAllocatorSource, optionService));
		pinAssociations.add(new PinX2Association("X2", pinAllocatorSource, optionService));
		pinAssociations.add(new PinEXTCLK0OAssociation("EXTCLK0O", pinAllocatorSource, optionService));
		pinAssociations.add(new PinEXTCLK1OAssociation("EXTCLK1O", pinAllocatorSource, optionService));

		// The entry is looked up for the project returned by optionService, so optionService must
		// be non-null here or this line throws. The bindings added below go to that project's
		// entry.
		pinServiceEntry = ClockPlugin.getPinServiceEntry(optionService.getProject());
		// A raw Iterator returns Object from next(), which is why the loop casts each element. The
		// set's declared element type guarantees the cast holds.
		@SuppressWarnings("rawtypes")
		Iterator iterator = pinAssociations.iterator();
		// Iterating a HashSet adds the bindings in no guaranteed order. Each association still in
		// the set contributes exactly one getPinBinding() result to the entry.
		while (iterator.hasNext()) {
			pinServiceEntry.addBinding(((IPinAssociation) iterator.next()).getPinBinding());
		}
	}

	protected void initializeTagCalculators() {
		// Builds a new set of calculators. The first seven use dedicated calculator types. The
		// rest are generic ClockTagCalculator instances, one per tag constant.
		tagCalculators = new HashSet<>();
		// The two external-clock divider calculators get optionService plus dynamicMarco, the same
		// pair that all later calculators except the pin-assign ones also use.
		tagCalculators.add(new EXTCLK0ODividerTagCalculator(optionService, dynamicMarco));
		tagCalculators.add(new EXTCLK1ODividerTagCalculator(optionService, dynamicMarco));

		// The pin-assign calculators are the only ones given pinTag instead of dynamicMarco.
		tagCalculators.add(new EXTCLK0OPinAssignTagCalculator(optionService, pinTag));
		tagCalculators.add(new EXTCLK1OPinAssignTagCalculator(optionService, pinTag));

		// The MCU and both SSCG calculators are built from optionService and dynamicMarco. Unlike
		// the generic calculators below, they are not handed clockOutputService.
		tagCalculators.add(new MCUTagCalculator(optionService, dynamicMarco));
		tagCalculators.add(new SSCGClockTagCalculator(optionService, dynamicMarco));
		tagCalculators.add(new SSCG1ClockTagCalculator(optionService, dynamicMarco));

		// Each generic calculator takes the clockOutputService created in initializeClockOutputs
		// plus one U2BClockTagInfo constant. There are 37 of them, the same count as the clock
		// outputs registered above. If clockOutputService were still unset at this point, each one
		// would hold null.
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_HVIOSC, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_LSIOSC, dynamicMarco));
		
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_HSIOSC, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_IOSC, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_EMG, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_MOSC, dynamicMarco));
		
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_CPU, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_SBUS, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_HBUS, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_UHSB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_HSB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_LSB, dynamicMarco));
		
		// The TAG_CLKC_ constants come in a group of seven, matching the seven CLKC-prefixed
		// outputs registered earlier. Adding or removing one of them leaves the two counts unequal
		// unless the other list changes too.
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLKC_CPU, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLKC_SBUS, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLKC_HBUS, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLKC_UHSB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLKC_SHSB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLKC_HSB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLKC_LSB, dynamicMarco));
		
		// The DFP tag and its DIV2 variant are registered as two separate calculators, just as the
		// two DFP outputs are registered separately above.
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_DFP, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_DFP_DIV2, dynamicMarco));
		
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLKA_LPS, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLKA_WDTBA, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLKA_TAUJ, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLKA_RTCA, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLKA_ADC, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_EXTCLK0O, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_EXTCLK1O, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_MSPI, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_RLIN3, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_RLIN3_CH23, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_CANFD_C, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_CANFD_XIN, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_WDTB, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_GTM, dynamicMarco));
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_CLK_ECMCNT, dynamicMarco));
		// TAG_DCKZ is added last, but tagCalculators is a HashSet, so its place in this list
		// carries no ordering meaning for whatever later iterates the set.
		tagCalculators.add(new ClockTagCalculator(clockOutputService, U2BClockTagInfo.TAG_DCKZ, dynamicMarco));
	}

}
