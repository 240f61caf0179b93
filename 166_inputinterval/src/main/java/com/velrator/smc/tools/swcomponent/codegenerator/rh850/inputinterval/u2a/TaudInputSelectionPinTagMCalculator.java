/*
 * Derives a channel number from the "taudinputsel" option and the level 1 channel. I0 selections
 * keep the channel. I1 selections pick its even/odd partner.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * U2A taud input selection Option Tag M calculator
 *
 *
 */
public class TaudInputSelectionPinTagMCalculator extends AbstractTagValueCalculator
{
    public String getValue() {
		String value = "";
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		// The level 1 channel must be a decimal integer; it is parsed before the option is
		// checked, so a non-numeric value throws NumberFormatException even when the option is
		// absent.
		int intchannelm = Integer.parseInt(channelm);
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("taudinputsel");
		if(option != null){
			String selectTypeId = option.getSelection().getId();
			switch(selectTypeId){
			case "TAUD0I0sel":
			case "TAUD1I0sel":
				value = channelm;
				break;
			case "TAUD0I1sel":
			case "TAUD1I1sel":
				// Pairs neighbouring channels: 4 becomes 5 and 7 becomes 6.
				if(intchannelm % 2 == 0){
					value = String.valueOf(intchannelm + 1);
				}else{
					value = String.valueOf(intchannelm - 1);
				}
				break;
			// Unknown selection ids, like an absent option, leave the empty string.
			default:
				break;
			}
		}
		return value;
    }
}
