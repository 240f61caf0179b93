/*
 * Fills the clock model for this device by overriding four initialization hooks of
 * AbstractRH850U2CModelService, each of which stores freshly built objects in inherited fields.
 * Option associations and clock outputs are built over the shared optionService, and the outputs
 * also take capabilityMap. Pin associations are built over one PinAllocatorSource, and their
 * bindings are registered on the project's pin service entry. Tag calculators come last. Their
 * step reads clockOutputService, so initializeClockOutputs must have run before
 * initializeTagCalculators, or every ClockTagCalculator would be handed a null or outdated
 * reference.
 */
package com.velrator.smc.tools.clocks.service;

import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.association.IPinAssociation;
import com.velrator.smc.tools.clocks.association.PinAssociation;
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
 * The U2C8 model service
 * 
 */

public class RH850U2C8 extends AbstractRH850U2CModelService {

    /**
     * Creates the option associations, all of them constructed over the same inherited
     * optionService instance, so optionService must already be set when this hook runs.
     */
    @Override
    protected void initializeOptionAssociations() {
        // A new set replaces the field on each call, so running the hook again discards earlier
        // associations rather than adding to them. HashSet keeps no insertion order, so the order
        // of the add calls below does not fix the order in which the set is later iterated.
        optionAssociations = new HashSet<>();
        optionAssociations.add(new SubOSCUsedAssociation(optionService));
        optionAssociations.add(new SubOSCStableTimeAssociation(optionService));
        optionAssociations.add(new PLLSettingAssociation(optionService));
        optionAssociations.add(new EXTCLK0OUsedAssociation(optionService));
        optionAssociations.add(new EXTCLK1OUsedAssociation(optionService));
        optionAssociations.add(new SSCGSettingAssociation(optionService));
        optionAssociations.add(new HSIntOSCTrimFunctionUsedAssociation(optionService));
    }

    /**
     * Registers every clock output of this device on a new ClockOutputService; the tag calculators
     * later read from this same instance.
     */
    @Override
    protected void initializeClockOutputs() {
        // Reassigning this field after initializeTagCalculators has run would not change the
        // reference already passed to each ClockTagCalculator, so the calculators would stay tied
        // to the previous service.
        clockOutputService = new ClockOutputService();
        // Each output receives the current optionService and capabilityMap references at
        // construction, so both inherited fields must already hold their values here; the
        // blank-line groups below only separate outputs and have no effect on registration.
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

        // EXTCLK0O and EXTCLK1O each appear in three places in this class: as clock outputs here,
        // as pin associations in initializePinAssociations, and as divider and pin-assign tag
        // calculators. Renaming or removing one means checking all three.
        clockOutputService.addClockOutput(new EXTCLK0OClockOutput(optionService, capabilityMap));
        clockOutputService.addClockOutput(new EXTCLK1OClockOutput(optionService, capabilityMap));

        clockOutputService.addClockOutput(new CLKMSPIClockOutput(optionService, capabilityMap));
        clockOutputService.addClockOutput(new CLKRLIN3ClockOutput(optionService, capabilityMap));
        clockOutputService.addClockOutput(new CLKRLIN3CH23ClockOutput(optionService, capabilityMap));

        clockOutputService.addClockOutput(new CLKGTMClockOutput(optionService, capabilityMap));
        clockOutputService.addClockOutput(new CLKWDTBClockOutput(optionService, capabilityMap));
        clockOutputService.addClockOutput(new CLKSWDTClockOutput(optionService, capabilityMap));

        // These four CAN outputs each match by name a TAG_CLK_CANFD_ or TAG_CLK_CANXL_ calculator
        // in initializeTagCalculators.
        clockOutputService.addClockOutput(new CLKCANFDCClockOutput(optionService, capabilityMap));
        clockOutputService.addClockOutput(new CLKCANFDXINClockOutput(optionService, capabilityMap));
        clockOutputService.addClockOutput(new CLKCANXLCH0ClockOutput(optionService, capabilityMap));
        clockOutputService.addClockOutput(new CLKCANXLCH1ClockOutput(optionService, capabilityMap));

        clockOutputService.addClockOutput(new CLKMOSCClockOutput(optionService, capabilityMap));
        clockOutputService.addClockOutput(new CLKSOSCClockOutput(optionService, capabilityMap));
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
     * Creates the six pin associations, then registers their bindings with the project's pin
     * service entry; these two steps must stay in that order.
     */
    @Override
    protected void initializePinAssociations() {
        // Rebuilt on each call together with a new PinAllocatorSource, so earlier associations and
        // the new ones do not share an allocator source.
        pinAssociations = new HashSet<IPinAssociation>();
        // All six associations below are constructed over this single PinAllocatorSource instance,
        // so it has to be created before any of them.
        pinAllocatorSource = new PinAllocatorSource();
        // X1 uses the generic PinAssociation, while the other pins use specialised subclasses; in
        // every case the pin name is the first constructor argument.
        pinAssociations.add(new PinAssociation("X1", pinAllocatorSource, optionService));
        pinAssociations.add(new PinX2Association("X2", pinAllocatorSource, optionService));
        // XT1 and XT2 share PinXTnAssociation, and EXTCLK0O and EXTCLK1O share
        // PinEXTCLKnOAssociation; only the name string tells the paired instances apart.
        pinAssociations.add(new PinXTnAssociation("XT1", pinAllocatorSource, optionService));
        pinAssociations.add(new PinXTnAssociation("XT2", pinAllocatorSource, optionService));
        pinAssociations.add(new PinEXTCLKnOAssociation("EXTCLK0O", pinAllocatorSource, optionService));
        pinAssociations.add(new PinEXTCLKnOAssociation("EXTCLK1O", pinAllocatorSource, optionService));
        // Fetched only after every association exists, because the loop below registers each
        // association's binding on this entry; the entry is looked up for the project returned by
        // optionService.getProject().
        pinServiceEntry = ClockPlugin.getPinServiceEntry(optionService.getProject());
        // Iterates a HashSet, so bindings are added in no fixed order; an association added to the
        // set after this loop would get no binding registered.
        for(IPinAssociation pinAssociation : pinAssociations){
            pinServiceEntry.addBinding(pinAssociation.getPinBinding());
        }
     
    }

    /**
     * Builds the tag calculators: seven dedicated ones first, then one generic ClockTagCalculator
     * per U2CClockTagInfo clock tag.
     */
    @Override
    protected void initializeTagCalculators() {
        // Like the other sets, this one is replaced on each call and keeps no insertion order, so
        // calculators cannot rely on running in the order they are added.
        tagCalculators = new HashSet<>();
        tagCalculators.add(new EXTCLK0ODividerTagCalculator(optionService, dynamicMarco));
        tagCalculators.add(new EXTCLK1ODividerTagCalculator(optionService, dynamicMarco));
        tagCalculators.add(new SubOSCStableTimeTagCalculator(optionService, dynamicMarco));
        // The two pin-assign calculators receive pinTag, where every other calculator in this
        // method receives dynamicMarco; this is their only difference in construction from the
        // divider calculators above.
        tagCalculators.add(new EXTCLK0OPinAssignTagCalculator(optionService, pinTag));
        tagCalculators.add(new EXTCLK1OPinAssignTagCalculator(optionService, pinTag));
        tagCalculators.add(new MCUTagCalculator(optionService, dynamicMarco));
        tagCalculators.add(new SSCGClockTagCalculator(optionService, dynamicMarco));
        
        // Each generic calculator differs only in its tag constant and gets the clockOutputService
        // built by initializeClockOutputs. Adding a clock tag therefore means one more line of
        // this form, and that hook must already have run.
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_LSIOSC, dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_HSIOSC, dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_IOSC,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_SYS_IOSC,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_EMG,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_MOSC,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_SOSC,dynamicMarco));        
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_CPU,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_FLI,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_SBUS,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_HBUS,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_UHSB,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_HSB,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_LSB,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_FACI,dynamicMarco));
        // The TAG_CLKC_ tags for SBUS, HBUS, UHSB, HSB and LSB sit beside the TAG_CLK_ tags with
        // the same suffixes, and each one gets its own calculator.
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLKC_SBUS,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLKC_HBUS,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLKC_UHSB,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLKC_HSB,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLKC_LSB,dynamicMarco));

        // Five TAG_CLKA_ tags follow, and the constructor arguments follow the same pattern as the
        // lines above.
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLKA_LPS,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLKA_WDTBA,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLKA_TAUJ,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLKA_RTCA,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLKA_ADC,dynamicMarco));

        // The EXTCLK0O and EXTCLK1O clock tags are computed here, separately from their divider
        // and pin-assign calculators at the top of this method.
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_EXTCLK0O,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_EXTCLK1O,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_MSPI,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_RLIN3,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_RLIN3_CH23,dynamicMarco));

        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_CANFD_C,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_CANFD_XIN,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_CANXL_CH0,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_CANXL_CH1,dynamicMarco));

        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_WDTB,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_SWDT,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_GTM,dynamicMarco));
        tagCalculators.add(new ClockTagCalculator(clockOutputService, U2CClockTagInfo.TAG_CLK_ECMCNT,dynamicMarco));
    }
}
