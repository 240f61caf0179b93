/*
 * Computes a pin-selection tag value from the "Taudselection" option, with the tag id choosing
 * what is derived. For "inputselectpincm" it gives the Level0 unit, or for taudtwo and taudthree
 * the other of units 0 and 1. For "inputselectpincn" it gives the Level1 channel, or its even/odd
 * partner for taudone and taudthree. Any other tag id, a missing option or an unknown selection
 * gives an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagCalculator extends AbstractTagValueCalculator {

  public String getValue() {
    Allocatable allocatable = getTag().getPeers().getAllocatalbe();
    String channeln = allocatable.getChannel(ChannelLevel.Level1);
    // This is parsed before the null-option check, so a non-numeric Level1 channel throws
    // NumberFormatException even when the option is absent.
    int intchanneln = Integer.parseInt(channeln);
    IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
    IOption option = source.getOption("Taudselection");
    String value = "";

    if (option == null) {
      return value;
    }

    if ("inputselectpincm".equals(getTag().getId())) {
      String channelm = allocatable.getChannel(ChannelLevel.Level0);
      switch (option.getSelection().getId()) {
      case "taudself":
        value = channelm;
        break;
      case "taudone":
        value = channelm;
        break;
      case "taudtwo":
        // Any unit other than "0" maps to "0": unit 0 gives "1" and unit 1 gives "0".
        if ("0".equals(channelm)) {
          value = "1";
        }
        else {
          value = "0";
        }
        break;
      case "taudthree":
        if ("0".equals(channelm)) {
          value = "1";
        }
        else {
          value = "0";
        }
        break;
      default:
        break;
      }
    }

    if ("inputselectpincn".equals(getTag().getId())) {
      switch (option.getSelection().getId()) {
      case "taudself":
        value = channeln;
        break;
      case "taudone":
        // Pairs channel 2k with 2k+1: channel 4 gives "5" and channel 7 gives "6".
        if (intchanneln % 2 == 0)
          value = String.valueOf(intchanneln + 1);
        else
          value = String.valueOf(intchanneln - 1);
        break;
      case "taudtwo":
        value = channeln;
        break;
      case "taudthree":
        if (intchanneln % 2 == 0)
          value = String.valueOf(intchanneln + 1);
        else
          value = String.valueOf(intchanneln - 1);
        break;
      default:
        break;
      }
    }
    return value;
  }
}
