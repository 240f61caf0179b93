/*
 * Describes one TAU channel as an allocatable clock divider for the RL78 F22 family and configures
 * its settings, pins and generated code. initializeOptionSource is the only place platform,
 * unitNo, channelNo and pinCount are assigned, and initializePin and the setter helpers read those
 * fields. After assigning them it applies, in sequence, the clock-source conditions, the
 * input-setting masks, the noise-filter label and the SlowMode mask. initializePin filters pin
 * bindings by unit and channel, and initializeCode registers the header, body and user templates.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f22;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.DividerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f22.ui.F22DividerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2.AbstractClockDivider;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2.DividerMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

public class F22Divider extends AbstractClockDivider {

  /**
   * These clock source items are enabled for operation clocks CK0 or CK1 only; the next two lists
   * are also enabled for CK2 or CK3 respectively, once unit 1 channel 3 applies the conditions.
   */
  String[] listCK0CK1       = { "FCLK1", "FCLK8", "FCLK32", "FCLK128", "FCLK512", "FCLK2048", "FCLK8192", "FCLK32768" };
  String[] listCK0CK1CK2    = { "FCLK2", "FCLK4", "FCLK16", "FCLK64" };
  String[] listCK0CK1CK3    = { "FCLK256", "FCLK1024", "FCLK4096", "FCLK16384" };

  IPlatform platform;
  String    unitNo;
  String    channelNo;
  /**
   * Selects the input and noise-filter variants; only 48 and 32 are handled, and any other count
   * leaves those settings untouched.
   */
  int       pinCount;
  String    noisefilter;

  @Override
  protected AbstractCompositeSource initializeComposite() {
    return new F22DividerCompositeSource(this);
  }

  protected String getBindingId() {
    return F22DividerConstants.BINDINGID;
  }

  /**
   * Builds "TAU" plus the unit digit and the channel digit, so unit 0 channel 4 gives "TAU04";
   * getName returns the same text.
   */
  @Override
  public String getId() {
    return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
  }

  @Override
  public String getName() {
    return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
  }

  @Override
  public String getType() {
    return "TAU";
  }

  /**
   * Unit 0 keeps every binding except TO03 on channels 4 and 5. Any other unit value, including a
   * null unitNo, drops TI03 and TO03 and marks each remaining binding with a TrueCondition before
   * adding it.
   */
  protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
    if ("0".equals(unitNo)) {
      if (!channelNo.equals("4") && !channelNo.equals("5")) {
        pinSource.addBinding(binding);
      } else {
        if (!binding.getId().equals("TO03")) {
          pinSource.addBinding(binding);
        }
      }
    } else {
      if (!binding.getId().equals("TI03") && !binding.getId().equals("TO03")) {
        binding.setCondition(new TrueCondition());
        pinSource.addBinding(binding);
      }
    }
  }

  /**
   * Registers three code sources in order (header, then body, then user code), each bound to a
   * template file from this plug-in's bundle under resource/template/RL78F22.
   */
  protected void initializeCode(AllocatableCodeSource codeSource) {
    ICode code = new F22DividerConfigCHeadCode(this);
    code.setTempleate(DividerUtility.getBundle().getEntry("resource/template/RL78F22/tau.h"));
    codeSource.addCode(code);

    code = new F22DividerConfigCBodyCode(this);
    code.setTempleate(DividerUtility.getBundle().getEntry("resource/template/RL78F22/tau.c"));
    codeSource.addCode(code);

    code = new ConfigurationCUserCode(this);
    code.setTempleate(DividerUtility.getBundle().getEntry("resource/template/RL78F22/tau_user.c"));
    codeSource.addCode(code);
  }

  @Override
  protected void initializeOptionSource(AllocatableOptionSource optionSource) {

    // The platform and its pin count come from the allocatable's project via the platform service;
    // the helpers called below read these fields, so they are assigned before any helper runs.
    platform = DividerUtility.getPlatform(this);
    unitNo = getChannel(ChannelLevel.Level0);
    channelNo = getChannel(ChannelLevel.Level1);
    pinCount = platform.getPinCount();

    setClockSource(optionSource);
    setInputSource(optionSource);
    setNoiseFilter(optionSource);
    setOutputSetting(optionSource);

  }

  /**
   * Only unit 1 channel 3 gets operation-clock conditions on its ClockSource items; for every
   * other channel this step leaves the items' conditions unchanged.
   */
  private void setClockSource(AllocatableOptionSource optionSource) {
    if (unitNo.equals("1") && channelNo.equals("3")) {
      setClockSourceCondition(optionSource);
    }
  }

  /**
   * The three-way split matches F22ClockSourceCalculator, whose unit 1 channel 3 table maps the
   * CK2 list to CKM2 constants and the CK3 list to CKM3 constants.
   */
  private void setClockSourceCondition(AllocatableOptionSource optionSource) {
    Option optionPrescaler = optionSource.getOption("ClockSource");

    for (String itemid : listCK0CK1) {
      Item item = optionPrescaler.getItem(itemid);
      item.setCondition(new OrCondition("OperationClock", "CK0", "OperationClock", "CK1"));
    }
    for (String itemid : listCK0CK1CK2) {
      Item item = optionPrescaler.getItem(itemid);
      item.setCondition(new OrCondition("OperationClock", "CK0", "OperationClock", "CK1", "OperationClock", "CK2"));
    }
    for (String itemid : listCK0CK1CK3) {
      Item item = optionPrescaler.getItem(itemid);
      item.setCondition(new OrCondition("OperationClock", "CK0", "OperationClock", "CK1", "OperationClock", "CK3"));
    }
  }

  private void setInputSource(AllocatableOptionSource optionSource) {

    // For unit 0 channels 2, 3 and 7, every listed item except TinFixed is masked and TinFixed
    // becomes the selection.
    if (unitNo.equals("0")) {
      if ((channelNo.equals("2")) || (channelNo.equals("3")) || (channelNo.equals("7"))) {
        optionSource.getOption("InputSetting")
                    .getItem("Tin")
                    .setMasked(true);
        optionSource.getOption("InputSetting")
                    .getItem("Ti03")
                    .setMasked(true);
        optionSource.getOption("InputSetting")
                    .getItem("Ti03Fixed")
                    .setMasked(true);
        optionSource.getOption("InputSetting")
                    .getItem("fIL")
                    .setMasked(true);
        optionSource.getOption("InputSetting")
                    .getItem("fSL")
                    .setMasked(true);
        optionSource.getOption("InputSetting")
                    .setSelection("TinFixed");
      }

      // Channel 1 masks the fixed and Ti03 items, leaving Tin, fIL and fSL among the listed items;
      // this matches F22InputSourceTagValueCalculator, which gives fIL and fSL codes only for unit
      // 0 channel 1.
      if (channelNo.equals("1")) {
        optionSource.getOption("InputSetting")
                    .getItem("TinFixed")
                    .setMasked(true);
        optionSource.getOption("InputSetting")
                    .getItem("Ti03")
                    .setMasked(true);
        optionSource.getOption("InputSetting")
                    .getItem("Ti03Fixed")
                    .setMasked(true);
      }

      // On 48-pin parts channel 5 leaves Tin and Ti03 open, while channel 4 is forced to
      // Ti03Fixed; on 32-pin parts both channels are forced to Ti03Fixed. Other pin counts change
      // nothing.
      if (channelNo.equals("4") || channelNo.equals("5")) {
        if (pinCount == 48) {
          if (channelNo.equals("5")) {
            optionSource.getOption("InputSetting")
                        .getItem("TinFixed")
                        .setMasked(true);
            optionSource.getOption("InputSetting")
                        .getItem("Ti03Fixed")
                        .setMasked(true);
            optionSource.getOption("InputSetting")
                        .getItem("fIL")
                        .setMasked(true);
            optionSource.getOption("InputSetting")
                        .getItem("fSL")
                        .setMasked(true);
          } else {
            optionSource.getOption("InputSetting")
                        .getItem("Tin")
                        .setMasked(true);
            optionSource.getOption("InputSetting")
                        .getItem("TinFixed")
                        .setMasked(true);
            optionSource.getOption("InputSetting")
                        .getItem("Ti03")
                        .setMasked(true);
            optionSource.getOption("InputSetting")
                        .getItem("fIL")
                        .setMasked(true);
            optionSource.getOption("InputSetting")
                        .getItem("fSL")
                        .setMasked(true);
            optionSource.getOption("InputSetting")
                        .setSelection("Ti03Fixed");
          }
        } else if (pinCount == 32) {
          optionSource.getOption("InputSetting")
                      .getItem("Tin")
                      .setMasked(true);
          optionSource.getOption("InputSetting")
                      .getItem("TinFixed")
                      .setMasked(true);
          optionSource.getOption("InputSetting")
                      .getItem("Ti03")
                      .setMasked(true);
          optionSource.getOption("InputSetting")
                      .getItem("fIL")
                      .setMasked(true);
          optionSource.getOption("InputSetting")
                      .getItem("fSL")
                      .setMasked(true);
          optionSource.getOption("InputSetting")
                      .setSelection("Ti03Fixed");
        }
      }
    } else if (unitNo.equals("1")) {

      // Unit 1 masks the whole InputSetting option rather than single items.
      optionSource.getOption("InputSetting").setMasked(true);
    }

  }

  /**
   * Example: unit 0 channel 4 on a 48-pin part takes the For32pin message, as do both channels on
   * 32 pins; only channel 5 at 48 pins takes noiseFilterTi03. With any other pin count noisefilter
   * keeps its earlier value, which is null if it was never set, and that value is still passed to
   * setName.
   */
  private void setNoiseFilter(AllocatableOptionSource optionSource) {
    if (unitNo.equals("0") && (channelNo.equals("4") || channelNo.equals("5"))) {

      if (pinCount == 48) {
        if (channelNo.equals("5")) {
          noisefilter = parseChannel(DividerMessages.noiseFilterTi03);
        } else {
          noisefilter = parseChannel(DividerMessages.noiseFilterTi03For32pin);
        }
      } else if (pinCount == 32) {
        if (channelNo.equals("4") || channelNo.equals("5")) {
          noisefilter = parseChannel(DividerMessages.noiseFilterTi03For32pin);
        }
      }
      optionSource.getOption("Noiseinput").setName(this.noisefilter);
    }
  }

  private void setOutputSetting(AllocatableOptionSource optionSource) {

    // When unitNo is "0" the last test always holds, so SlowMode is masked for unit 0 on every
    // channel except 1 and 7, and never for unit 1.
    if ("0".equals(this.unitNo)
     && !"1".equals(this.channelNo)
     && !("0".equals(this.unitNo) && "7".equals(this.channelNo))
     && !("1".equals(this.unitNo) && "3".equals(this.channelNo))) {
      optionSource.getOption("SlowMode").setMasked(true);
    }
  }

  @Override
  protected String getSettingId() {
    // The id is the ip2 package name rather than one under f22.
    return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2";
  }

}
