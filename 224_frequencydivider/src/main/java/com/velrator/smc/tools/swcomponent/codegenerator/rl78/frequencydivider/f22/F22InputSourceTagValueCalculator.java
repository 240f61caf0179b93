/*
 * Produces the two-digit hex tag value for a TAU channel's input source from its unit, its channel
 * and the active InputSetting item. The value starts at 0, and each later block that matches
 * overwrites it, so when items from several groups are active the last group checked wins. A
 * missing option, or a unit and channel with no entry, gives "00".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class F22InputSourceTagValueCalculator extends AbstractTagValueCalculator {

  @Override
  public String getValue() {
    String unit = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
    String channel = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
    int value = 0;

    IAllocatableOptionSource source = getTag().getPeers()
                                                                         .getAllocatalbe()
                                                                         .getAdapter(IAllocatableOptionSource.class);
    IOption optInputSource = source.getOption("InputSetting");

    if (optInputSource != null) {

      // Unit 0 has a code for each channel 0 to 7; any other unit has codes only for channels 6
      // and 7, and the rest keep 0.
      if (optInputSource.isActive("Tin")
       || optInputSource.isActive("TinFixed")) {
        if (unit.equals("0")) {
          if (channel.equals("0")) {
            value = 199; // C7
          } else if (channel.equals("1")) {
            value = 208; // D0
          } else if (channel.equals("2")) {
            value = 151; // 97
          } else if (channel.equals("3")) {
            value = 87; // 57
          } else if (channel.equals("4")) {
            value = 212; // D4
          } else if (channel.equals("5")) {
            value = 209; // D1
          } else if (channel.equals("6")) {
            value = 197; // C5
          } else if (channel.equals("7")) {
            value = 21; // 15
          }
        } else {
          if (channel.equals("6")) {
            value = 8;
          } else if (channel.equals("7")) {
            value = 4;
          }
        }
      }

      // Ti03 items map only for unit 0 channels 4 and 5; elsewhere the value from the earlier
      // block stays.
      if (optInputSource.isActive("Ti03")
       || optInputSource.isActive("Ti03Fixed")) {
        if (unit.equals("0")) {
          if (channel.equals("4")) {
            value = 1;
          } else if (channel.equals("5")) {
            value = 4;
          }
        }
      }

      // fIL and fSL give codes only on unit 0 channel 1, the one channel whose input setting
      // leaves these items unmasked.
      if (optInputSource.isActive("fIL")) {
        if (unit.equals("0")) {
          if (channel.equals("1")) {
            value = 4;
          }
        }
      }

      if (optInputSource.isActive("fSL")) {
        if (unit.equals("0")) {
          if (channel.equals("1")) {
            value = 5;
          }
        }
      }
    }
    // Formats as at least two uppercase hex digits with the English locale, so 8 gives "08" and 5
    // gives "05".
    return String.format(Locale.ENGLISH, "%02X", new Object[] { value });
  }

}
