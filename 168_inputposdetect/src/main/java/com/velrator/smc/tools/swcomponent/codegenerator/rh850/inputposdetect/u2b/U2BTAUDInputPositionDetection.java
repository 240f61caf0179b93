/*
 * Configures one TAUD-based input position detection channel on a U2B device from its unit number
 * (Level0) and channel number (Level1). Both must parse as integers. initializeOptionSource first
 * unmasks and masks fixed option lists. It then fills the placeholders #n, #m and #p in item names
 * and calls modifyopTaudInputSel, which stores the inputSignal and inputSource options in fields
 * and masks or renames items by unit, channel and the platform group read from the project's
 * platform service. initializePin and initializeInt keep only the bindings that fit the channel
 * and rewrite their function IDs, and initializeCode registers header, body and user templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2b;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.InputPositionDectionMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.InputPositionDetectionPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.ip2.AbstractInputPositionDetection;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2b.ui.U2BTAUDInputPDCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c.U2CAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class U2BTAUDInputPositionDetection extends AbstractInputPositionDetection {

  /**
   * Options named here are unmasked by modifyOptions whatever state the superclass left them in; a
   * name with no matching option is skipped.
   */
  private String[] modifyOptions = new String[] { "inputSignal", "interruptNumber", "inputSource" };

  /**
   * Options named here are masked by modifyOptions after the unmask loop, so a name placed in both
   * arrays would end up masked.
   */
  private String[] maskOptions = new String[] { "Replaceinput", "TAUJTTINselection", "Taudselection" };

  /**
   * Assigned by modifyopTaudInputSel from the "inputSignal" option and null until
   * initializeOptionSource has run.
   */
  protected Option opInputSignal;

  /**
   * Assigned by modifyopTaudInputSel from the "inputSource" option and null until
   * initializeOptionSource has run.
   */
  protected Option opTaudInputSel;

  @Override
  protected AbstractCompositeSource initializeComposite() {
    // The composite source is built around this instance.
    return new U2BTAUDInputPDCompositeSource(this);
  }

  protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer() {
    // Uses the deserializer from the U2C package, built around this instance.
    return new U2CAllocatableFullDeserializer(this);
  }

  protected String getBindingId() {
    return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpositiondetection.u2b.taud";
  }

  @Override
  public String getId() {
    // Joins unit and channel with no separator, so unit 1 channel 3 gives "TAUD13"; getName builds
    // the same string.
    return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
  }

  public String getName() {
    return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
  }

  @Override
  public String getType() {
    return "TAUD";
  }

  @Override
  protected void initializeOptionSource(AllocatableOptionSource optionSource) {
    // The superclass fills the option source first, and every lookup below depends on the options
    // it creates.
    super.initializeOptionSource(optionSource);
    // The fixed unmask and mask lists are applied before any item names are edited.
    modifyOptions(optionSource);
    // Modify Option source
    Option opintenable = optionSource.getOption("IntEnable");
    if (opintenable != null) {
      // Replaces "#n" in the option name with "TAUD"; this is skipped when the option is absent.
      opintenable.setName(opintenable.getName().replace("#n", "TAUD"));
    }
    // Unit 3 items show the interrupt numbers of the channel
    if ("3".equals(getChannel(ChannelLevel.Level0))) {
      // Renames each item of interruptNumber in order through getInterruptChannel: indexes 0, 1
      // and 2 become channel+379, channel+505 and channel+793 (or +805 from channel 12 on), and
      // any later item becomes "0". For channel 5 the names are "384", "510" and "798".
      Option IntNumSelect = optionSource.getOption("interruptNumber");
      int i = 0;
      for (IItem item : IntNumSelect.getItems()) {
        item.setName(getInterruptChannel(Integer.parseInt(getChannel(ChannelLevel.Level1)), i));
        i++;
      }
    }

    // For inputSource option
    Option taudPic = optionSource.getOption("inputSource");
    // "#m" in these names stands for the partner channel and "#p" for the partner unit; taudthree
    // takes both replacements.
    Item taudone = taudPic.getItem("TAUD0I1sel");
    Item taudtwo = taudPic.getItem("TAUD1I0sel");
    Item taudthree = taudPic.getItem("TAUD1I1sel");

    String channelm = getChannel(ChannelLevel.Level1);
    String channelLevel0 = getChannel(ChannelLevel.Level0);
    // A channel string that is not numeric makes parseInt throw a NumberFormatException here.
    int channelNOint = Integer.parseInt(channelm);
    int channelNOintm = channelNOint + 1;
    int channelNOintn = channelNOint - 1;

    // Channels pair by parity: an even channel takes the next one and an odd channel the previous
    // one, so 4 gives 5 and 7 gives 6.
    if (channelNOint % 2 == 0) {
      taudone.setName((taudone.getName().replace("#m", Integer.toString(channelNOintm))));
      taudthree.setName((taudthree.getName().replace("#m", Integer.toString(channelNOintm))));
    }
    else {
      taudone.setName((taudone.getName().replace("#m", Integer.toString(channelNOintn))));
      taudthree.setName((taudthree.getName().replace("#m", Integer.toString(channelNOintn))));
    }
    // Units pair as 0 with 1 and 2 with 3 for "#p"; any other unit number leaves "#p" unreplaced.
    if ("0".equals(channelLevel0)) {

      taudtwo.setName((taudtwo.getName().replace("#p", "1")));
      taudthree.setName((taudthree.getName().replace("#p", "1")));
    }
    if ("1".equals(channelLevel0)) {

      taudtwo.setName((taudtwo.getName().replace("#p", "0")));
      taudthree.setName((taudthree.getName().replace("#p", "0")));
    }
    if ("2".equals(channelLevel0)) {

      taudtwo.setName((taudtwo.getName().replace("#p", "3")));
      taudthree.setName((taudthree.getName().replace("#p", "3")));
    }
    if ("3".equals(channelLevel0)) {

      taudtwo.setName((taudtwo.getName().replace("#p", "2")));
      taudthree.setName((taudthree.getName().replace("#p", "2")));
    }
    // Input signal, input source and interrupt number items
    modifyopTaudInputSel(optionSource);
  }

  protected void initializeCode(AllocatableCodeSource codeSource) {
    // Three outputs are registered in order: header, body and user code, each with its own U2B
    // TAUD template.
    ICode code = new ConfigurationCHeadCode(this);
    code.setTempleate(InputPositionDetectionPlugin.getEntry("resource/template/RH850U2B/taud.h"));
    codeSource.addCode(code);

    code = new ConfigurationCBodyCode(this);
    code.setTempleate(InputPositionDetectionPlugin.getEntry("resource/template/RH850U2B/taud.c"));
    codeSource.addCode(code);

    code = new ConfigurationCUserCode(this);
    code.setTempleate(InputPositionDetectionPlugin.getEntry("resource/template/RH850U2B/taud_user.c"));
    codeSource.addCode(code);
  }

  /**
   * Initialize pin configuration of the active channel.
   */
  @Override
  protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
    String channelNOString;
    int channelNOint, channelNOintm, channelNOintn, unitNo;
    unitNo = Integer.parseInt(getChannel(ChannelLevel.Level0));
    channelNOString = getChannel(ChannelLevel.Level1);
    channelNOint = Integer.parseInt(channelNOString);
    channelNOintm = channelNOint + 1;
    channelNOintn = channelNOint - 1;
    // Only bindings whose ID contains "pinsleTAUD" are rewritten and added; every other pin
    // binding is left out for this channel.
    if (binding.getId().contains("pinsleTAUD")) {
      // "#x" gets the partner channel by the same parity rule as the option names, so channel 2
      // gives 3 and channel 3 gives 2.
      if (channelNOint % 2 == 0) {
        binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintm)));
      }
      else {
        binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintn)));
      }
      // "#y" gets the partner unit by parity: 0 gives 1, 1 gives 0, 2 gives 3 and 3 gives 2.
      // Unlike the "#p" mapping above, this handles any unit number.
      if (unitNo % 2 == 0) {
        binding.setFunctionId(binding.getFunctionId().replace("#y", Integer.toString(unitNo + 1)));
      }
      else {
        binding.setFunctionId(binding.getFunctionId().replace("#y", Integer.toString(unitNo - 1)));
      }
      // The binding is added only after both replacements, so it carries its final function ID.
      pinSource.addBinding(binding);
    }
  }

  /**
   * Initialize the interrupt of the active channel.
   */
  protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) {
    String channelNOString;
    int unitNo;
    unitNo = Integer.parseInt(getChannel(ChannelLevel.Level0));
    channelNOString = getChannel(ChannelLevel.Level1);
    // Unit 3 accepts only the three TAUD3 interrupt bindings, each with "xxx" replaced by a number
    // derived from the channel. Any other binding is not added for unit 3.
    if (unitNo == 3) {
      if ("TAUD3_Int379".equals(binding.getId())) {
        // Channel 5 turns "xxx" into "384"; channel 0 gives "379".
        binding.setFunctionId(binding.getFunctionId().replace("xxx", Integer.toString(379 + Integer.parseInt(channelNOString))));
        interruptSource.addBinding(binding);
      }
      else if ("TAUD3_Int505".equals(binding.getId())) {
        binding.setFunctionId(binding.getFunctionId().replace("xxx", Integer.toString(505 + Integer.parseInt(channelNOString))));
        interruptSource.addBinding(binding);
      }
      else if ("TAUD3_Int793805".equals(binding.getId())) {
        // Channels below 12 are offset by 793 and the others by 805, so channel 11 gives 804 and
        // channel 12 gives 817.
        if (Integer.parseInt(channelNOString) < 12) {
          binding.setFunctionId(binding.getFunctionId().replace("xxx", Integer.toString(793 + Integer.parseInt(channelNOString))));
        }
        else {
          binding.setFunctionId(binding.getFunctionId().replace("xxx", Integer.toString(805 + Integer.parseInt(channelNOString))));
        }
        interruptSource.addBinding(binding);
      }
    }
    else if (!("TAUD3_Int379".equals(binding.getId()) || "TAUD3_Int505".equals(binding.getId()) || "TAUD3_Int793805".equals(binding.getId()))) {
      interruptSource.addBinding(binding);
    }
  }

  private void modifyopTaudInputSel(AllocatableOptionSource optionSource) {
    // These lookups assume both options exist; the stored fields are used for all later masking in
    // this method.
    opInputSignal = optionSource.getAnyOption("inputSignal");
    opTaudInputSel = optionSource.getAnyOption("inputSource");
    String channelNo = getChannel(ChannelLevel.Level1);
    int unitNo = Integer.parseInt(getChannel(ChannelLevel.Level0));
    // On unit 2 only "TSG30ch1" is masked, and only for channels 12 to 15. Every other unit masks
    // the port, TAUD and TSG items whatever the channel.
    if (unitNo == 2) {
      if ("12".equals(channelNo) || "13".equals(channelNo) || "14".equals(channelNo) || "15".equals(channelNo)) {
        opTaudInputSel.getAnyItem("TSG30ch1").setMasked(true);
      }
    }
    else {
      opInputSignal.getAnyItem("selByPort").setMasked(true);
      opTaudInputSel.getAnyItem("PortTAUD").setMasked(true);
      opTaudInputSel.getAnyItem("TAUD0ch1").setMasked(true);
      opTaudInputSel.getAnyItem("TAUD0ch0").setMasked(true);
      opTaudInputSel.getAnyItem("TAUD1ch0").setMasked(true);
      opTaudInputSel.getAnyItem("TSG30ch1").setMasked(true);
    }
    // The names are read before any rename so that each replace works on the unedited text. All
    // six items get "#m" set to the channel mod 4, so channel 13 gives "1".
    String TimerCCH0ofsubblock0 = opTaudInputSel.getItem("TimerCCH0ofsubblock0").getName();
    String TimerCCH0ofsubblock4 = opTaudInputSel.getItem("TimerCCH0ofsubblock4").getName();
    String TimerCCH0ofsubblock8 = opTaudInputSel.getItem("TimerCCH0ofsubblock8").getName();
    String TimerCCH0ofsubblock12 = opTaudInputSel.getItem("TimerCCH0ofsubblock12").getName();

    String TimerDCH0ofsubblock0 = opTaudInputSel.getItem("TimerDCH0ofsubblock0").getName();
    String TimerDCH0ofsubblock1 = opTaudInputSel.getItem("TimerDCH0ofsubblock1").getName();
    opTaudInputSel.getItem("TimerCCH0ofsubblock0").setName(TimerCCH0ofsubblock0.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));
    opTaudInputSel.getItem("TimerCCH0ofsubblock4").setName(TimerCCH0ofsubblock4.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));
    opTaudInputSel.getItem("TimerCCH0ofsubblock8").setName(TimerCCH0ofsubblock8.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));
    opTaudInputSel.getItem("TimerCCH0ofsubblock12").setName(TimerCCH0ofsubblock12.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));

    opTaudInputSel.getItem("TimerDCH0ofsubblock0").setName(TimerDCH0ofsubblock0.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));
    opTaudInputSel.getItem("TimerDCH0ofsubblock1").setName(TimerDCH0ofsubblock1.replace("#m", Integer.toString(Integer.parseInt(channelNo) % 4)));

    // The MOSFET item names are captured before the platform branch, which may rename them or mask
    // them instead.
    String BoostMOSFETcontrolforchannel0 = opTaudInputSel.getItem("BoostMOSFETcontrolforchannel0").getName();
    String HighSideMOSFETcontrolforchannel0 = opTaudInputSel.getItem("HighSideMOSFETcontrolforchannel0").getName();
    String LowSideMOSFETcontrolforchannel0 = opTaudInputSel.getItem("LowSideMOSFETcontrolforchannel0").getName();
    // interruptNumber is hidden on every unit except 3. On unit 3 its three items get the same
    // channel arithmetic that initializeInt applies to the bindings.
    if (unitNo != 3) {
      optionSource.getAnyOption("interruptNumber").setMasked(true);
    }
    else {
      String num1 = optionSource.getAnyOption("interruptNumber").getItem("num1").getName();
      String num2 = optionSource.getAnyOption("interruptNumber").getItem("num2").getName();
      String num3 = optionSource.getAnyOption("interruptNumber").getItem("num3").getName();
      optionSource.getAnyOption("interruptNumber").getItem("num1").setName(num1.replace("#num1", Integer.toString(379 + Integer.parseInt(channelNo))));
      optionSource.getAnyOption("interruptNumber").getItem("num2").setName(num2.replace("#num2", Integer.toString(505 + Integer.parseInt(channelNo))));

      if (Integer.parseInt(channelNo) < 12) {
        optionSource.getAnyOption("interruptNumber").getItem("num3").setName(num3.replace("#num3", Integer.toString(793 + Integer.parseInt(channelNo))));
      }
      else {
        optionSource.getAnyOption("interruptNumber").getItem("num3").setName(num3.replace("#num3", Integer.toString(805 + Integer.parseInt(channelNo))));
      }
    }
    // The platform group decides the FCMP and RSENT handling; a group other than the two named
    // leaves those items untouched.
    IPlatform platform = this.getPlatform();
    if ("RH850U2B10".equals(platform.getGroup())) {
      // Only unit 0 channels 0 to 3 keep the FCMP selection, with "#m" set to the channel string
      // as is. Every other channel masks selByFCMP and the three MOSFET items.
      if (unitNo == 0 && Integer.parseInt(channelNo) < 4) {
        opTaudInputSel.getItem("BoostMOSFETcontrolforchannel0").setName(BoostMOSFETcontrolforchannel0.replace("#m", channelNo));
        opTaudInputSel.getItem("HighSideMOSFETcontrolforchannel0").setName(HighSideMOSFETcontrolforchannel0.replace("#m", channelNo));
        opTaudInputSel.getItem("LowSideMOSFETcontrolforchannel0").setName(LowSideMOSFETcontrolforchannel0.replace("#m", channelNo));
      }
      else {
        opInputSignal.getItem("selByFCMP").setMasked(true);
        opTaudInputSel.getItem("BoostMOSFETcontrolforchannel0").setMasked(true);
        opTaudInputSel.getItem("HighSideMOSFETcontrolforchannel0").setMasked(true);
        opTaudInputSel.getItem("LowSideMOSFETcontrolforchannel0").setMasked(true);
      }
      // In this group unit 3 channels 12 and up lose the RSENT selection. Otherwise PortRSENT0RX
      // is renamed: even channels use the port message and odd channels the interrupt message,
      // both with "#m" = unit*8 + channel/2. Unit 1 channel 5 gives 8+2 = 10 with the interrupt
      // text.
      if (unitNo == 3 && Integer.parseInt(channelNo) >= 12) {
        opInputSignal.getAnyItem("selByRSENT").setMasked(true);
        opTaudInputSel.getAnyItem("PortRSENT0RX").setMasked(true);
      }
      else if (Integer.parseInt(channelNo) % 2 == 0) {
        opTaudInputSel.getItem("PortRSENT0RX").setName(InputPositionDectionMessages.itemPortRSENT0RX.replace("#m", Integer.toString((unitNo * 8) + (Integer.parseInt(channelNo) / 2))));
      }
      else {
        opTaudInputSel.getItem("PortRSENT0RX").setName(InputPositionDectionMessages.itemINTRSENT0RI.replace("#m", Integer.toString((unitNo * 8) + (Integer.parseInt(channelNo) / 2))));
      }
    }
    else if ("RH850U2B6".equals(platform.getGroup())) {
      if (unitNo == 0 && Integer.parseInt(channelNo) < 4) {
        opTaudInputSel.getItem("BoostMOSFETcontrolforchannel0").setName(BoostMOSFETcontrolforchannel0.replace("#m", channelNo));
        opTaudInputSel.getItem("HighSideMOSFETcontrolforchannel0").setName(HighSideMOSFETcontrolforchannel0.replace("#m", channelNo));
        opTaudInputSel.getItem("LowSideMOSFETcontrolforchannel0").setName(LowSideMOSFETcontrolforchannel0.replace("#m", channelNo));
      }
      else {
        opInputSignal.getItem("selByFCMP").setMasked(true);
        opTaudInputSel.getItem("BoostMOSFETcontrolforchannel0").setMasked(true);
        opTaudInputSel.getItem("HighSideMOSFETcontrolforchannel0").setMasked(true);
        opTaudInputSel.getItem("LowSideMOSFETcontrolforchannel0").setMasked(true);
      }
      // In this group RSENT stays only on unit 0 and on unit 1 channels 0 to 3. Unit 1 channel 4
      // is masked, while unit 0 channel 6 gives "#m" = 3 with the port text.
      if (unitNo > 1 || (unitNo == 1 && Integer.parseInt(channelNo) > 3)) {
        opInputSignal.getItem("selByRSENT").setMasked(true);
        opTaudInputSel.getItem("PortRSENT0RX").setMasked(true);
      }
      else if (Integer.parseInt(channelNo) % 2 == 0) {
        opTaudInputSel.getItem("PortRSENT0RX").setName(InputPositionDectionMessages.itemPortRSENT0RX.replace("#m", Integer.toString((unitNo * 8) + (Integer.parseInt(channelNo) / 2))));
      }
      else {
        opTaudInputSel.getItem("PortRSENT0RX").setName(InputPositionDectionMessages.itemINTRSENT0RI.replace("#m", Integer.toString((unitNo * 8) + (Integer.parseInt(channelNo) / 2))));
      }
    }
  }

  private IPlatform getPlatform() {
    // The project comes from the allocator, and the reader's operation asks the platform service
    // for that project's entry and returns its platform.
    final ISMCProject smcProject = this.getAllocator().getProject();
    ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class) {

      @Override
      protected IPlatform operation(IPlatformService service) {
        IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
        return platformServiceEntry.getPlatform();
      }
    };
    // run() performs the service lookup and returns whatever operation produced.
    return platFormReader.run();
  }

  /**
   * Adds an offset picked by index to the channel: 379 for index 0, 505 for index 1, and 793 or
   * 805 (from channel 12 on) for index 2. Any other index leaves intChannel at 0 and returns "0".
   */
  private String getInterruptChannel(int channel, int index) {
    int intChannel = 0;
    if (index == 0) {
      intChannel = channel + 379;
    }
    else if (index == 1) {
      intChannel = channel + 505;
    }
    else if (index == 2) {
      if (channel < 12) {
        intChannel = channel + 793;
      }
      else {
        intChannel = channel + 805;
      }
    }
    return String.valueOf(intChannel);
  }

  private void modifyOptions(AllocatableOptionSource optionSource) {
    // The unmask pass runs before the mask pass, so masking wins if an option is named in both
    // arrays.
    for (String modifyOption : modifyOptions) {
      Option option = optionSource.getAnyOption(modifyOption);
      if (option != null) {
        option.setMasked(false);
      }
    }
    for (String maskOption : maskOptions) {
      Option option = optionSource.getAnyOption(maskOption);
      if (option != null) {
        option.setMasked(true);
      }
    }
  }

  @Override
  protected AbstractAllocatableProblemChecker initializeProblemChecker() {
    // The problem checker is built around this instance.
    return new U2BTAUDProblemChecker(this);
  }
}
