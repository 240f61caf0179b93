/*
 * Computes a channel number by adding the selected virtual channel index to a fixed base offset
 * for the selected input module. It returns the sum as eight uppercase hexadecimal digits. Both
 * selections are read as option ids from the allocatable reached through the tag's peers.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class InputVirtualChannelCaculator extends AbstractTagValueCalculator {

  @Override
  public String getValue() {
    int rtnVal = 0;
    IAllocatableOptionSource optSource =
        this.getTag().getPeers().getAllocatalbe().getAdapter(
            IAllocatableOptionSource.class);
    String inputModuleSelection =
        optSource.getOption("InputModuleSelection").getSelection().getId();
    // The "VirtualChannel" prefix is stripped so that only the index remains, e.g.
    // "VirtualChannel5" becomes "5"; parseInt below throws NumberFormatException if the remainder
    // is not a decimal integer.
    String inputVirChan =
        optSource.getOption("InputVirtualChannelSelection").getSelection().getId()
            .replace("VirtualChannel", "");

    // base channel offset of the selected input module
    switch (inputModuleSelection) {
      case "ADCK0":
        rtnVal = 0;
        break;
      case "ADCK1":
        rtnVal = 80;
        break;
      case "ADCK2":
        rtnVal = 40;
        break;
      case "ADCK3":
        rtnVal = 120;
        break;
      case "CADC00":
        rtnVal = 198;
        break;
      case "DSADC00":
        rtnVal = 160;
        break;
      case "DSADC10":
        rtnVal = 168;
        break;
      case "DSADC11":
        rtnVal = 182;
        break;
      case "DSADC12":
        rtnVal = 174;
        break;
      case "DSADC13":
        rtnVal = 178;
        break;
      case "DSADC14":
        rtnVal = 190;
        break;
      case "DSADC15":
        rtnVal = 186;
        break;
      case "DSADC20":
        rtnVal = 172;
        break;
      case "DSADC21":
        rtnVal = 208;
        break;
      case "DSADC22":
        rtnVal = 206;
        break;
      // A module id not listed here keeps a base of 0, so the result is just the virtual channel
      // index.
      default:
        break;
    }

    rtnVal += Integer.parseInt(inputVirChan);
    // Example: ADCK1 with VirtualChannel5 gives 80 + 5 = 85, formatted as "00000055".
    return String.format(Locale.ENGLISH, "%08X", rtnVal);
  }
}
