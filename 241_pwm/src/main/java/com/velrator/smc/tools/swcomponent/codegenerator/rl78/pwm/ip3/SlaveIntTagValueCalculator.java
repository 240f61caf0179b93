/*
 * Maps the allocatable's Level0 unit and Level2 channel to a decimal number string through fixed
 * offsets per unit and channel range.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SlaveIntTagValueCalculator extends AbstractTagValueCalculator {

    public String getValue() {
        String value = "";
        String unitNO = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level0);

        String channelno  = getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2);

        int tagintchannel;
        
        // For unit 0, channels below 4 add 20 (channel 2 gives 22) and higher channels add 27
        // (channel 5 gives 32). For any other unit, channels below 3 add 41, channel 3 maps to 30,
        // and higher channels add 46 (channel 4 gives 50).
        if("0".equals(unitNO)){
          if(Integer.parseInt(channelno) < 4) {
            tagintchannel = 20 + Integer.parseInt(channelno);
          }else {
            tagintchannel = 27 + Integer.parseInt(channelno);
          }
        }else {
          if(Integer.parseInt(channelno) < 3) {
            tagintchannel = 41 + Integer.parseInt(channelno);
          }else if(Integer.parseInt(channelno) == 3) {
            tagintchannel = 30;
          }else {
            tagintchannel = 46 + Integer.parseInt(channelno);
          }
        }
        value = Integer.toString(tagintchannel);
        
        return value;

    }
}
