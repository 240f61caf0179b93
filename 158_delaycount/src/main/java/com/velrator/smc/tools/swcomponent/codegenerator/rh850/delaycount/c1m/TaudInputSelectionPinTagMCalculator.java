/*
 * Derives a channel number string from the "taudinputsel" selection of the tag's allocatable:
 * either its own Level1 channel or the neighbouring channel it is paired with. An empty string is
 * returned when the option is absent or the selection id is not one of the four known ids.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagMCalculator extends AbstractTagValueCalculator {
    public String getValue() {
    	Allocatable allocatable = this.getTag().getPeers().getAllocatalbe();
        String channelm = allocatable.getChannel(ChannelLevel.Level1);
        // The channel is parsed before the option is checked, so a non-numeric Level1 value throws
        // NumberFormatException even when there is no option.
        int intchannelm = Integer.parseInt(channelm);
        IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
        IOption option = source.getOption("taudinputsel");
        String powher = "";
        if (option != null) {
                // The I0 selections return the channel unchanged; the I1 selections return its
                // pair, even n giving n+1 and odd n giving n−1 (6 gives 7, 7 gives 6), matching
                // the "#m" substitution in the item names.
                switch (option.getSelection().getId()) {
                case "TAUD0I0sel":
                	powher = channelm;
                    break;
                case "TAUD0I1sel":
                	if(intchannelm%2==0){
                		powher = String.valueOf(intchannelm+1);
                	}else{
                		powher = String.valueOf(intchannelm-1);
                	}	
                    break;
                case "TAUD1I0sel":
                	powher = channelm;
                    break;
                case "TAUD1I1sel":
                	if(intchannelm%2==0){
                		powher = String.valueOf(intchannelm+1);
                	}else{
                		powher = String.valueOf(intchannelm-1);
                	}
                	break;
                default :
                	break;
                }
        }
        return powher;
    }
}
