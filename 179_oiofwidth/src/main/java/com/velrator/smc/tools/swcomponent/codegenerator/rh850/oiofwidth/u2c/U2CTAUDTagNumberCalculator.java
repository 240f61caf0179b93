/*
 * Computes a tag number string from the unit and channel of the tag's allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofwidth.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2CTAUDTagNumberCalculator extends AbstractTagValueCalculator {

  @Override
  public String getValue() {
    Allocatable allocatable = getTag().getPeers().getAllocatalbe();
    int unitNo = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level0));
    int channelNo = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1));
    int tagNo;
    // Units from 1 up take 16 consecutive numbers each from 384, so unit 2 channel 3 gives 403.
    // Unit 0 odd channels start at 376, so channel 7 gives 379. Unit 0 even channels below 8 start
    // at 10 and those from 8 start at 23, so channel 10 gives 24.
    if (0 != unitNo) {
      tagNo = 384 + (unitNo-1)*16 + channelNo; 
    } else {
      if (0 != channelNo%2) { //odd
        tagNo = 376 + (channelNo-1)/2;
      } else { //even
        if (8 <= channelNo) {
          tagNo = 23 + (channelNo-8)/2;
        } else {
          tagNo = 10 + channelNo/2;
        }
      }
    }
    
    return Integer.toString(tagNo);
  }

}
