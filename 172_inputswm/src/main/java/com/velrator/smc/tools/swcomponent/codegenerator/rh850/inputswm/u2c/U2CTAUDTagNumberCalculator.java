/*
 * Returns the interrupt tag number for a TAUD allocatable as text, using the same formula as the
 * tag setup in U2CTAUDInputSignalWidthMeasurement. For example, unit 0 channel 9 gives 149 + 4 =
 * 153, and unit 2 channel 3 gives 378 + 3 = 381.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputswm.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 *  U2C TAUD TagNumberCalculator.
 */
public class U2CTAUDTagNumberCalculator extends AbstractTagValueCalculator {

    @Override
    public String getValue() {
        Allocatable allocatable = getTag().getPeers().getAllocatalbe();
        // channelm is the Level0 unit and channeln is the Level1 channel. Both must be decimal
        // integers.
        int channelm=Integer.parseInt(allocatable.getChannel(ChannelLevel.Level0));
        int channeln=Integer.parseInt(allocatable.getChannel(ChannelLevel.Level1));
        int tagintchannel = 0;
        if(channelm==0) {
        	if(channeln%2==0) {
        		if(channeln>=8) {
            		tagintchannel=23+(channeln-8)/2;
        		}
        		else {
        			tagintchannel = 10+(channeln/2);
        		}
        	}
        	else { //channels 1,3,5,7,9,11,13,15
        		tagintchannel = 149+((channeln-1)/2);
        	}     
        }
        else if(channelm==1) { // taud1
        	tagintchannel = 157+channeln;
        }
        else { //taud2
        	tagintchannel = 378+channeln;
        }        
        return Integer.toString(tagintchannel);
    }

}
