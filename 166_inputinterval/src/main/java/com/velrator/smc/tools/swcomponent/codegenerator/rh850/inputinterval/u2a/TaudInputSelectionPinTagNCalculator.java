/*
 * Derives a unit number from the "taudinputsel" option and the level 0 channel. TAUD0 selections
 * pass the channel through unchanged. TAUD1 selections flip "0" to "1" and any other value to "0".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * U2A taud input selection Option Tag N calculator
 *
 *
 */
public class TaudInputSelectionPinTagNCalculator extends AbstractTagValueCalculator
{
    public String getValue() {
		String value = "";
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		IAllocatableOptionSource optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = optionSource.getOption("taudinputsel");
		String channel = allocatable.getChannel(ChannelLevel.Level0);
		if(option != null){
			String selectTypeId = option.getSelection().getId();
			// Example: "TAUD1I1sel" with channel "0" gives "1"; an absent option or unknown id
			// leaves the empty string.
			switch(selectTypeId){
			case "TAUD0I0sel":
			case "TAUD0I1sel":
				value = channel;
				break;
			case "TAUD1I0sel":
			case "TAUD1I1sel":
				if("0".equals(channel)){
					value = "1";
				}else{
					value = "0";
				}
				break;
			default:
				break;
			}
		}

		return value;
    }
}
