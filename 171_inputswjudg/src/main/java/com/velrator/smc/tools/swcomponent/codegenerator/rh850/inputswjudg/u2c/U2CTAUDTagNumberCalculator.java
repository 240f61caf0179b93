/*
 * Computes a tag number from the unit (Level0) and channel (Level1) of the allocatable linked to
 * the tag, and returns it as a decimal string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswjudg.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class U2CTAUDTagNumberCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
        int channelm  = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level0));
        int channeln = Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1));
        int tagintchannel;
        // Unit 0 splits its channels three ways using integer division. An even channel below 8
        // gives 10 + n/2 (n=6 gives 13). An even channel from 8 up gives 23 + (n-8)/2 (n=10 gives
        // 24). An odd channel gives 149 + (n-1)/2 (n=5 gives 151).
        if (channelm == 0) {
            if (channeln % 2 == 0) {
                if(channeln >= 8) {
                    tagintchannel = 23 + (channeln - 8) / 2;
                }
                else {
                    tagintchannel = 10 + channeln / 2;
                }
                
            }
            else {
                tagintchannel = 149 + (channeln - 1) / 2;
            }
        }
        else if (channelm == 1) {
            // Unit 1 adds the channel directly, so channel 4 gives 161. Every unit other than 0
            // and 1 uses base 378 instead.
            tagintchannel = 157 + channeln;
        }
        else {
            tagintchannel = 378 + channeln;
        }
        
        return Integer.toString(tagintchannel);
    }

}
