/*
 * Sets up one variant's clock model by overriding the initialization hooks of
 * AbstractRH850U2BModelService. It first trims four entries from the inherited output map. It then
 * builds its own sets of option associations, clock outputs, pin associations and tag calculators.
 * All of these are built around the shared optionService, and the outputs also receive
 * capabilityMap. The ClockOutputService created for the outputs is captured by the
 * ClockTagCalculator instances, so clock outputs must be initialized before tag calculators for
 * the tags to read the registered outputs. Each pin association's binding is registered with the
 * pin service entry of the option service's project.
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
import com.velrator.smc.tools.clocks.rh850u2b.association.SSCG1SettingAssociation;
import com.velrator.smc.tools.clocks.rh850u2b.association.SSCGSettingAssociation;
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

/**
 * Only initClockOutputs calls its superclass version; the four initialize methods replace the
 * superclass behaviour entirely instead of extending it.
 */
public class RH850U2B10 extends AbstractRH850U2BModelService {

  @Override
  protected void initClockOutputs() {
    // The superclass runs first so that outPutMap is fully populated; the removals below can only
    // drop keys that already exist at that point.
    super.initClockOutputs();
    // Drops the WDTBA, TAUJ, RTCA and ADC CLKA_ entries so they are absent from this variant's
    // outPutMap; each key comes from the enum constant's getOutputKey, so the removal follows
    // whatever key that constant yields.
    this.outPutMap.remove(U2BClockOutputInfo.CLKA_WDTBA.getOutputKey());
    this.outPutMap.remove(U2BClockOutputInfo.CLKA_TAUJ.getOutputKey());
    this.outPutMap.remove(U2BClockOutputInfo.CLKA_RTCA.getOutputKey());
    this.outPutMap.remove(U2BClockOutputInfo.CLKA_ADC.getOutputKey());
  }

  @Override
  protected void initializeOptionAssociations() {
    // A fresh set replaces any earlier one, so a repeated call discards previous associations
    // rather than accumulating them, and none of the superclass's associations are kept since
    // super is not called.
    this.optionAssociations = new HashSet<>();
    // All six associations share the same optionService, so they read and react to one set of
    // options; HashSet gives them no fixed iteration order.
    this.optionAssociations.add(new MOSCFrequencyAssociation(optionService));
    this.optionAssociations.add(new PLLSettingAssociation(optionService));
    this.optionAssociations.add(new EXTCLK0OUsedAssociation(optionService));
    this.optionAssociations.add(new EXTCLK1OUsedAssociation(optionService));
    this.optionAssociations.add(new SSCGSettingAssociation(optionService));
    this.optionAssociations.add(new SSCG1SettingAssociation(optionService));
  }

  @Override
  protected void initializeClockOutputs() {
    // A new ClockOutputService is created on every call, dropping outputs registered before; the
    // ClockTagCalculator instances built later capture this instance, so it has to exist before
    // initializeTagCalculators runs.
    clockOutputService = new ClockOutputService();
    // Each output receives the same optionService and capabilityMap, so all of them compute from
    // one option state and one capability table.
    clockOutputService.addClockOutput(new CLKHVIOSCClockOutput(optionService, capabilityMap));
    clockOutputService.addClockOutput(new CLKLSIOSCClockOutput(optionService, capabilityMap));
    clockOutputService.addClockOutput(new CLKEMGClockOutput(optionService, capabilityMap));
    clockOutputService.addClockOutput(new CLKALPSClockOutput(optionService, capabilityMap));
    clockOutputService.addClockOutput(new CLKECMCNTClockOutput(optionService, capabilityMap));
    clockOutputService.addClockOutput(new CLKIOSCClockOutput(optionService, capabilityMap));
    clockOutputService.addClockOutput(new CLKHSIOSCClockOutput(optionService, capabilityMap));
    clockOutputService.addClockOutput(new EXTCLK0OClockOutput(optionService, capabilityMap));
    clockOutputService.addClockOutput(new EXTCLK1OClockOutput(optionService, capabilityMap));
    clockOutputService.addClockOutput(new CLKMSPIClockOutput(optionService,capabilityMap));
    clockOutputService.addClockOutput(new CLKRLIN3ClockOutput(optionService,capabilityMap));
    clockOutputService.addClockOutput(new CLKRLIN3CH23ClockOutput(optionService,capabilityMap));
    clockOutputService.addClockOutput(new CLKGTMClockOutput(optionService,capabilityMap));
    clockOutputService.addClockOutput(new CLKWDTBClockOutput(optionService,capabilityMap));
    clockOutputService.addClockOutput(new CLKCANFDCClockOutput(optionService,capabilityMap));
    clockOutputService.addClockOutput(new CLKCANFDXINClockOutput(optionService,capabilityMap));
    clockOutputService.addClockOutput(new CLKMOSCClockOutput(optionService, capabilityMap));
    clockOutputService.addClockOutput(new CLKCCPUClockOutput(optionService, capabilityMap));
    // The this. prefix used on some lines refers to the same inherited fields as the unprefixed
    // form, so both forms pass identical objects.
    clockOutputService.addClockOutput(new CLKCSBUSClockOutput(this.optionService, this.capabilityMap));
    clockOutputService.addClockOutput(new CLKCHBUSClockOutput(this.optionService, this.capabilityMap));
    clockOutputService.addClockOutput(new CLKCUHSBClockOutput(this.optionService, this.capabilityMap));
    clockOutputService.addClockOutput(new CLKCSHSBClockOutput(this.optionService, this.capabilityMap));
    clockOutputService.addClockOutput(new CLKCHSBClockOutput(this.optionService, this.capabilityMap));
    clockOutputService.addClockOutput(new CLKCLSBClockOutput(this.optionService, this.capabilityMap));
    clockOutputService.addClockOutput(new CLKCPUClockOutput(optionService, capabilityMap));
    clockOutputService.addClockOutput(new CLKSBUSClockOutput(this.optionService, this.capabilityMap));
    clockOutputService.addClockOutput(new CLKHBUSClockOutput(this.optionService, this.capabilityMap));
    clockOutputService.addClockOutput(new CLKUHSBClockOutput(this.optionService, this.capabilityMap));
    clockOutputService.addClockOutput(new CLKHSBClockOutput(this.optionService, this.capabilityMap));
    clockOutputService.addClockOutput(new CLKLSBClockOutput(this.optionService, this.capabilityMap));
    clockOutputService.addClockOutput(new CLKDFPClockOutput(optionService, capabilityMap));
    clockOutputService.addClockOutput(new CLKDFPDIV2ClockOutput(optionService, capabilityMap));
    // To add a clock output, register it here and, if a tag should be generated for it, add a
    // matching ClockTagCalculator in initializeTagCalculators.
    clockOutputService.addClockOutput(new DCKZClockOutput(optionService, capabilityMap));
  }

  @Override
  protected void initializePinAssociations() {
    // The set is replaced on each call, so associations from an earlier call are not kept in it.
    this.pinAssociations = new HashSet<IPinAssociation>();
    // One PinAllocatorSource is shared by all four pin associations, so they allocate from the
    // same source; a new one also replaces any allocator created by an earlier call.
    pinAllocatorSource = new PinAllocatorSource();
    this.pinAssociations
        .add(new PinX1Association("X1", pinAllocatorSource, optionService));
    this.pinAssociations
        .add(new PinX2Association("X2", pinAllocatorSource, optionService));
    this.pinAssociations.add(new PinEXTCLK0OAssociation("EXTCLK0O",
        pinAllocatorSource, optionService));
    this.pinAssociations.add(new PinEXTCLK1OAssociation("EXTCLK1O",
        pinAllocatorSource, optionService));
    // The entry is looked up for the project that optionService belongs to; it is fetched only
    // after the set is complete because the loop below registers the binding of every association
    // with it.
    this.pinServiceEntry = ClockPlugin.getPinServiceEntry(optionService.getProject());
    // HashSet iteration order is unspecified, so bindings are added in no fixed order.
    for (IPinAssociation pinAssociation : this.pinAssociations) {
      pinServiceEntry.addBinding(pinAssociation.getPinBinding());
    }
  }

  @Override
  protected void initializeTagCalculators() {
    // Replaces the set; the first seven calculators depend on optionService and on the inherited
    // dynamicMarco or pinTag fields, so those must already be set when this method runs.
    this.tagCalculators = new HashSet<>();
    this.tagCalculators.add(new EXTCLK0ODividerTagCalculator(optionService,dynamicMarco));
    this.tagCalculators.add(new EXTCLK1ODividerTagCalculator(optionService,dynamicMarco));
    // The two pin-assign calculators receive pinTag rather than dynamicMarco, unlike the divider,
    // MCU and SSCG calculators around them.
    this.tagCalculators.add(new EXTCLK0OPinAssignTagCalculator(optionService,pinTag));
    this.tagCalculators.add(new EXTCLK1OPinAssignTagCalculator(optionService,pinTag));
    this.tagCalculators.add(new MCUTagCalculator(optionService,dynamicMarco));
    this.tagCalculators.add(new SSCGClockTagCalculator(optionService,dynamicMarco));
    this.tagCalculators.add(new SSCG1ClockTagCalculator(optionService,dynamicMarco));

    // Each ClockTagCalculator pairs the shared clockOutputService with one U2BClockTagInfo tag and
    // dynamicMarco, so its value depends on the outputs registered in initializeClockOutputs and
    // on the service instance present when this line runs.
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_HVIOSC,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_LSIOSC,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_HSIOSC,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_IOSC,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_EMG,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_MOSC,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_CPU,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_SBUS,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_HBUS,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_UHSB,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_HSB,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_LSB,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLKC_CPU,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLKC_SBUS,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLKC_HBUS,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLKC_UHSB,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLKC_SHSB,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLKC_HSB,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLKC_LSB,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_DFP,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_DFP_DIV2,dynamicMarco));
    // TAG_CLKA_LPS is the only CLKA_ tag registered here; none of the four CLKA_ entries removed
    // in initClockOutputs gets a calculator.
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLKA_LPS,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_EXTCLK0O,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_EXTCLK1O,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_MSPI,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_RLIN3,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_RLIN3_CH23,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_CANFD_C,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_CANFD_XIN,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_WDTB,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_GTM,dynamicMarco));
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_CLK_ECMCNT,dynamicMarco));
    // Ends the list of output-based tags; adding a new clock output in initializeClockOutputs does
    // not create a tag by itself, so a matching calculator has to be added here.
    tagCalculators.add(new ClockTagCalculator(clockOutputService,U2BClockTagInfo.TAG_DCKZ,dynamicMarco));
  }

}
