package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.InputpulseintervalMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * Item calculator that sets the actual input text of the TAUJ input selection items.
 */
public class TaujSignalInputCalculater extends AbstractItemValueCalculator {

  /** Selection setting for the TAUJ input signal. */
  private IOption taujInput;

  /**
   * Register calculate trigger
   */
  @Override
  protected void registerCalculateTriggers() {
    // TAUJTTINselection is the only trigger registered here.
    IAllocatableOptionSource source = getItem().getOption().getPeers();
    taujInput = source.getOption("TAUJTTINselection");
    registerCalculateTrigger(taujInput);
  }

  /**
   * Calculate input
   */
  @Override
  protected void calculateInput() {
  }

  /**
   * Calculate register
   */
  @Override
  protected void calculateRegisterValue() {
  }

  /**
   * The item id picks the text: "taujport" and unknown ids give empty, "taujout" names the source
   * unit, and "taujrtc" gives the RTC text for channel m.
   */
  @Override
  protected void calculateActualInput() {
    String optionInput = getItem().getId();
    String actualInput = "";
    // Here Level0 is the unit, used for #p, and Level1 is the channel, used for #m.
    String channeln = getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level0);
    String channelm = getItem().getOption().getPeers().getAllocatable().getChannel(ChannelLevel.Level1);

    if ("taujport".equals(optionInput)) {
      actualInput = "";
    }
    else if ("taujout".equals(optionInput)) {
      // unit 3 takes its input from unit 0
      if ("3".equals(channeln)) {
        // Unit 3 channel 2 fills #n with "0", #m with "2" and #p with "3".
        actualInput = U2AMessages.textu2albltauj.replace("#n", "0").replace("#m", channelm).replace("#p", channeln);
      }
      // unit 2 takes its input from unit 1
      else if ("2".equals(channeln)) {
        actualInput = U2AMessages.textu2albltauj.replace("#n", "1").replace("#m", channelm).replace("#p", channeln);
      }
      // other units leave the actual input empty
    }
    else if ("taujrtc".equals(optionInput)) {
      actualInput = InputpulseintervalMessages.textlblrtc.replace("#m", channelm);
    }

    setActualInput(actualInput);
  }
}
