/*
 * Supplies a tag value from the allocatable's unit (Level0) and scan group (Level1) channels. Unit
 * "0" maps scan groups 1, 2 and 3 to "18", "19" and "20", and unit "1" maps them to "213", "214"
 * and "215". Scan group 0, any other scan group and any other unit return null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class S1S4EndIntNumTagValueCalculator extends AbstractTagValueCalculator {

  public String getValue() {
    String chanADCA = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);
    String chanScanGrp = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level1);
    // Stays null unless one of the cases below sets it.
    String intNum = null;

    if ("0".equals(chanADCA)) {
      switch (chanScanGrp) {
        case "0":
          break;
        case "1":
          intNum = "18";
          break;
        case "2":
          intNum = "19";
          break;
        case "3":
          intNum = "20";
          break;
        default:
          break;
      }
    } else if ("1".equals(chanADCA)) {
      switch (chanScanGrp) {
        case "0":
          break;
        case "1":
          intNum = "213";
          break;
        case "2":
          intNum = "214";
          break;
        case "3":
          intNum = "215";
          break;
        default:
          break;
      }
    }
    return intNum;
  }
}
