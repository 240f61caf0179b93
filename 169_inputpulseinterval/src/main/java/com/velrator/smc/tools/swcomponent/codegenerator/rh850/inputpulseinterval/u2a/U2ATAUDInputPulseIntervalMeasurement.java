/*
 * Builds the TAUD channel variant of the U2A input pulse interval component, keyed by the Level0
 * unit and Level1 channel. The framework hooks it overrides add head, body and user code from the
 * RH850U2A taud templates. They also set the interrupt-number and channel tags, rename and mask
 * options by unit, channel parity and device, and fill pin function ids for paired, fixed TAUD2 or
 * selected inputs. Option setup and pin setup both consult U2ATAUOptionPinTools with the project
 * platform, and both treat "empty" as meaning no fixed TAUD2 input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2a;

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
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.ip2.AbstractInputPulseInterval;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2a.ui.U2ATAUDInputPulseIntervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.List;

public class U2ATAUDInputPulseIntervalMeasurement extends AbstractInputPulseInterval {

  @Override
  protected AbstractCompositeSource initializeComposite() {
    return new U2ATAUDInputPulseIntervalCompositeSource(this);
  }
  
  protected String getBindingId() {
    return U2AInputPulseIntervalConstants.TAUDBINDINGID;
  }

  @Override
  public String getId() {
    // Unit and channel are joined without a separator, e.g. unit 1 channel 3 gives "TAUD13" and
    // unit 2 channel 10 gives "TAUD210".
    return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
  }

  public String getName() {
    return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
  }

  public String getType() {
    return "TAUD";
  }

  /**
   * Each template path is resolved through InputpulseintervalPlugin.getEntry, and code gets a new
   * instance before each addCode, so head, body and user code are three distinct objects added in
   * that order.
   */
  protected void initializeCode(AllocatableCodeSource codeSource) {
    ICode code = new ConfigurationCHeadCode(this);
    code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850U2A/taud.h"));
    codeSource.addCode(code);

    code = new ConfigurationCBodyCode(this);
    code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850U2A/taud.c"));
    codeSource.addCode(code);

    code = new ConfigurationCUserCode(this);
    code.setTempleate(InputpulseintervalPlugin.getEntry("resource/template/RH850U2A/taud_user.c"));
    codeSource.addCode(code);
  }

  @Override
  protected void initializeTagSource(AllocatableTagSource tagSource) {
    // interrupt number of the channel.
    TagBinding tagBinding = tagSource.getTag("taudtagint");

    // Both levels must parse as integers, or NumberFormatException is thrown.
    int channelm = Integer.parseInt(getChannel(ChannelLevel.Level0));
    int channeln = Integer.parseInt(getChannel(ChannelLevel.Level1));
    int tagintchannel = 0;
    // Units 1 and up use blocks of 16 starting at 0x180: unit 1 channel 3 gives 0x183 (387), and
    // unit 2 channel 0 gives 0x190 (400).
    if (channelm != 0) {
      tagintchannel = 0x180 + (channelm - 1) * 16 + channeln;
    }
    else {
      // Unit 0 splits channels by parity. Even channels below 8 count up from 0xa (channel 4 gives
      // 0xc), even channels 8 and above count from 0x17 (channel 10 gives 0x18), and odd channels
      // count from 0x178 (channel 5 gives 0x17a).
      if (channeln % 2 == 0) {
        if (channeln >= 8) {
          tagintchannel = 0x17 + (channeln - 8) / 2;
        }
        else {
          tagintchannel = 0xa + channeln / 2;
        }
      }
      else {
        tagintchannel = 0x178 + (channeln - 1) / 2;
      }
    }
    // Stored in decimal, e.g. 0x183 is written as "387".
    tagBinding.setValue(Integer.toString(tagintchannel));

    // initialize global variable name.
    TagBinding binding = tagSource.getTag("Channelnused");
    if (binding.getId().equals("Channelnused")) {
      // The value is the Level1 channel string as given, e.g. "3".
      binding.setValue(getChannel(ChannelLevel.Level1));
    }
  }

  @Override
  protected void initializeOptionSource(AllocatableOptionSource optionSource) {
    // The superclass setup runs first, so the renames and masks below are applied on top of it.
    super.initializeOptionSource(optionSource);
    // TAUJ input selection is not used for TAUD.
    optionSource.getOption("TAUJTTINselection").setMasked(true);
    // option changed according to channel value.
    Option option = optionSource.getOption("Replaceinput");
    Option taudPic = optionSource.getOption("Taudselection");

    Item taudone = taudPic.getItem("taudone");
    Item taudtwo = taudPic.getItem("taudtwo");
    Item taudthree = taudPic.getItem("taudthree");

    // get channel Number.
    String channelm = getChannel(ChannelLevel.Level1);
    String channelLevel0 = getChannel(ChannelLevel.Level0);
    int channelNOint = Integer.parseInt(channelm);
    int channelNOintm = channelNOint + 1;
    int channelNOintn = channelNOint - 1;

    // taud named replace change according channel value.
    String cbinputtext = option.getName();
    // For channel 4, the Replaceinput #n becomes 4 and #m becomes 5, and taudone and taudthree get
    // 5. For channel 5, #n is 4 and #m is 5, and taudone and taudthree get 4.
    if (channelNOint % 2 == 0) {
      option.setName(cbinputtext.replace("#n", channelm).replace("#m", Integer.toString(channelNOintm)));
      taudone.setName(taudone.getName().replace("#m", Integer.toString(channelNOintm)));
      taudthree.setName(taudthree.getName().replace("#m", Integer.toString(channelNOintm)));
    }
    else {
      option.setName(cbinputtext.replace("#n", Integer.toString(channelNOintn)).replace("#m", channelm));
      taudone.setName(taudone.getName().replace("#m", Integer.toString(channelNOintn)));
      taudthree.setName(taudthree.getName().replace("#m", Integer.toString(channelNOintn)));
    }

    // Unit 2 keeps Replaceinput and hides Taudselection; every other unit does the reverse.
    if (!"2".equals(channelLevel0)) {
      option.setMasked(true);
    }
    else {
      taudPic.setMasked(true);
    }

    // #p in the taudtwo and taudthree names becomes the other of units 0 and 1; for any other unit
    // it is left as is.
    if ("0".equals(channelLevel0)) {

      taudtwo.setName(taudtwo.getName().replace("#p", "1"));
      taudthree.setName(taudthree.getName().replace("#p", "1"));
    }

    if ("1".equals(channelLevel0)) {

      taudtwo.setName(taudtwo.getName().replace("#p", "0"));
      taudthree.setName(taudthree.getName().replace("#p", "0"));
    }

    // taud named replace change according channel value.
    if (Integer.parseInt(channelm) % 2 == 0) {
      option.setName(option.getName().replace("#p", channelm));
      option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm) + 1)));
    }
    else {
      option.setName(option.getName().replace("#p", channelm));
      option.setName(option.getName().replace("#q", String.valueOf(Integer.parseInt(channelm) - 1)));
    }

    // mask the selection items the device does not support.
    IPlatform platform = getPlatform();
    // Item masking happens only for RH850U2A6, with the pin count passed as a string along with
    // the unit and channel.
    if (U2AInputPulseIntervalConstants.RH850U2A6.equals(platform.getGroup())) {
      U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
      List<String> taudPinsId = u2AOPT.taudOptionIdList(String.valueOf(platform.getPinCount()), channelLevel0,
          channelm);
      if (taudPinsId != null && !taudPinsId.isEmpty()) {
        // Each returned id is used directly as a Taudselection item id and masked.
        for (String string : taudPinsId) {
          Item disableOption = taudPic.getItem(string);
          disableOption.setMasked(true);
        }
        // If taudself is among the masked items, the selection moves to the id that getNewOptionId
        // picks from the same list.
        if (taudPinsId.contains("taudself")) {
          taudPic.setSelection(u2AOPT.getNewOptionId(taudPinsId));
        }
      }

      String taud2Input = u2AOPT.taud2OptionIdList(String.valueOf(platform.getPinCount()), channelLevel0, channelm);
      // Any result other than "empty" also hides Replaceinput, which the unit check above leaves
      // visible for unit 2.
      if (!taud2Input.equals("empty")) {
        option.setMasked(true);
      }
    }

    // hide the noise filter and drop the sample setting conditions.
    optionSource.getAnyOption("Noisefilter").setMasked(true);
    // Clearing the conditions leaves SampleNum and SampleFrequency with no condition attached.
    optionSource.getAnyOption("SampleNum").setCondition(null);
    optionSource.getAnyOption("SampleFrequency").setCondition(null);
  }

  @Override
  protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
    // Called for each pin binding. Each of the three branches below fills the placeholders in the
    // binding's function id and only then calls super.initializePin, so a binding that matches
    // none of them never reaches the superclass.
    String channelNo0 = getChannel(ChannelLevel.Level0);

    String channelNo1 = getChannel(ChannelLevel.Level1);
    int channelNOint = Integer.parseInt(channelNo1);
    int channelNOintm = channelNOint + 1;
    int channelNOintn = channelNOint - 1;

    // fixed TAUD2 input of the channel, if any.
    String taud2Input = "";
    // The platform is looked up only for unit 2. Otherwise taud2Input stays "", which is neither
    // "empty" nor any other value, so both TAUD2 branches are skipped.
    if ("2".equals(channelNo0)) {
      IPlatform platform = getPlatform();
      U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
      taud2Input = u2AOPT.taud2OptionIdList(String.valueOf(platform.getPinCount()), channelNo0, channelNo1);
    }

    // TAUD2 input from the paired channel.
    if (("pinTAUD0I1".equalsIgnoreCase(binding.getId()) || "pinTAUD0I0".equalsIgnoreCase(binding.getId()))
        && "2".equals(channelNo0) && taud2Input.equals("empty")) {
      // #y becomes the unit and #x the partner channel: unit 2 channel 6 gives #x = 7, and channel
      // 7 gives #x = 6.
      if (Integer.parseInt(channelNo1) % 2 == 0) {
        binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0)
            .replace("#x", Integer.toString(channelNOintm)));

      }
      else {
        binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0)
            .replace("#x", Integer.toString(channelNOintn)));

      }
      super.initializePin(pinSource, binding);
    }

    // fixed TAUD2 input.
    if ("pinTAUD2Ix".equalsIgnoreCase(binding.getId()) && "2".equals(channelNo0) && !taud2Input.equals("empty")) {
      // #x becomes the fixed input string returned for this unit and channel.
      binding.setFunctionId(binding.getFunctionId().replace("#x", taud2Input));
      super.initializePin(pinSource, binding);

    }

    // INPUT function.
    if (binding.getId().contains("pinsleTAUD") && !"2".equals(channelNo0)) {

      // #m takes the partner channel, matching the option names: channel 2 gives 3, and channel 3
      // gives 2.
      if (channelNOint % 2 == 0) {
        binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintm)));
      }
      else {
        binding.setFunctionId(binding.getFunctionId().replace("#m", Integer.toString(channelNOintn)));
      }

      // #p becomes the other of units 0 and 1, matching the taudtwo and taudthree names; for any
      // other unit it stays as is.
      if ("0".equals(channelNo0)) {
        binding.setFunctionId(binding.getFunctionId().replace("#p", "1"));
      }

      if ("1".equals(channelNo0)) {
        binding.setFunctionId(binding.getFunctionId().replace("#p", "0"));
      }
      super.initializePin(pinSource, binding);
    }
  }

  /**
   * Get platform.
   * @return IPlatform
   */
  private IPlatform getPlatform() {
    // Here the project comes from getAllocator().getProject(), not through the allocatable's
    // allocator context as in the calculators.
    final ISMCProject smcProject = getAllocator().getProject();

    ServiceReader<IPlatformService, IPlatform> platFormReader = new ServiceReader<IPlatformService, IPlatform>(
        IPlatformService.class) {
      @Override
      protected IPlatform operation(IPlatformService service) {
        IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
        return platformServiceEntry.getPlatform();
      }
    };
    return platFormReader.run();
  }
}
