/*
 * Computes an interrupt channel number from the allocatable's Level0 unit and Level1 channel, plus
 * the "interruptNumber" option selection for unit 3. Each unit has its own offset formula, and the
 * result is returned as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * <p>
 * int channel formula<BR>
 * CHN=0<BR>
 * CHN = (CHM % 2 == 0)?<BR>
 * 10 + CHM / 2 && (CHM ≤ 6) : 19 + CHM / 2 && (CHM > 6)<BR>
 * 320 + ((CHM - 1) / 2) && (CHM odd)<BR>
 *
 * CHN=1 CHM+328<BR>
 *
 * CHN=2 CHM+344<BR>
 *
 * CHN=3 interruptNumber = "num1" CHM+379<BR>
 * interruptNumber = "num2" CHM+505<BR>
 * interruptNumber = "num3" CHM+793 && (CHM < 12) : CHM+805 && (CHM ≥ 12)<BR>
 * </p>
 */
public class IntChannelTagValueCalculator extends AbstractTagValueCalculator {


  /**
   * {@inheritDoc}
   *
   */
  @Override
  public String getValue() {
    Allocatable allocatable = getTag().getPeers().getAllocatalbe();
    IAllocatableOptionSource source =
        allocatable.getAdapter(IAllocatableOptionSource.class);
    // The option is read for every unit but used only for unit 3.
    IOption option = source.getOption("interruptNumber");

    // Stays 0 for units outside 0 to 3 and for an unmatched unit-3 selection id.
    int intChannel = 0;
    int unit = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0));
    int channel =
        Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1));


    if (unit == 0) {
      if ((channel % 2) == 0) {
        if (channel <= 6) {
          // Channel 4 gives 12.
          intChannel = 10 + (channel / 2);
        } else { // even channel above 6
          // Channel 8 gives 23.
          intChannel = 19 + (channel / 2);
        }
      } else { // odd channel
        // Odd channels are packed into a separate range: channel 5 gives 322.
        intChannel = 320 + ((channel - 1) / 2);

      }
    } else if (unit == 1) {
      intChannel = 328 + channel;

    } else if (unit == 2) {
      intChannel = 344 + channel;

    } else if (unit == 3) {

      switch (option.getSelection().getId()) {
        case "num1":
          intChannel = 379 + channel;
          break;
        case "num2":
          intChannel = 505 + channel;
          break;
        case "num3":
          if (channel < 12) {
            intChannel = 793 + channel;
          } else {
            // This is 805 plus the channel, so channel 12 gives 817, while channel 11 gives 804.
            intChannel = 793 + channel + 12;
          }
          break;
        default:
          break;
      }
    }
    return String.valueOf(intChannel);
  }
}
