/*
 * Maps the "Taudselection" option to a two-character tag value based on the Level0 unit. For
 * taudself and taudone, unit "0" gives "10" and any other unit gives "11"; taudtwo and taudthree
 * swap these. A missing option, or a selection id outside these four, gives an empty string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulseinterval.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionDNFATagCalculator extends AbstractTagValueCalculator {

  public String getValue() {
    Allocatable allocatable = getTag().getPeers().getAllocatalbe();
    IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
    IOption option = source.getOption("Taudselection");
    String value = "";
    String channeln = allocatable.getChannel(ChannelLevel.Level0);

    // Returns before getSelection is called, so an absent option never dereferences null.
    if (option == null) {
      return value;
    }

    // Example: taudtwo on unit 1 falls to the else branch and gives "10".
    switch (option.getSelection().getId()) {
    case "taudself":
      if ("0".equals(channeln)) {
        value = "10";
      }
      else {
        value = "11";
      }
      break;
    case "taudone":
      if ("0".equals(channeln)) {
        value = "10";
      }
      else {
        value = "11";
      }
      break;
    case "taudtwo":
      if ("0".equals(channeln)) {
        value = "11";
      }
      else {
        value = "10";
      }
      break;
    case "taudthree":
      if ("0".equals(channeln)) {
        value = "11";
      }
      else {
        value = "10";
      }
      break;
    default:
      break;
    }
    return value;
  }
}
