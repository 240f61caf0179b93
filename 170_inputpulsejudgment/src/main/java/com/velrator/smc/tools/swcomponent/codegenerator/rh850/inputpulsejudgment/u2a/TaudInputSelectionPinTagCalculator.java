/*
 * Computes the input-select pin tag for the tag ids inputselectpincm and inputselectpincn from the
 * Taudselection option. The cm value is derived from the unit number at level 0, and the cn value
 * from the channel number at level 1. Any other tag id, or a missing option, yields an empty
 * string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputpulsejudgment.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class TaudInputSelectionPinTagCalculator extends AbstractTagValueCalculator {

	public String getValue(){
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		String channeln = allocatable.getChannel(ChannelLevel.Level1);
		// This is parsed before the option check, so a non-numeric channel throws
		// NumberFormatException even when the option is absent.
		int intchanneln = Integer.parseInt(channeln);
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("Taudselection");
		String value = "";

		if(option == null)
		return value;
		//if the Pin used is TAUDCM
		if ("inputselectpincm".equals(getTag().getId())){
		String channelm = allocatable.getChannel(ChannelLevel.Level0);
		switch(option.getSelection().getId()){
			case "taudone":
				value = channelm;
				break;
			case "taudtwo":
				// Swaps the unit: "0" gives "1", and every other unit gives "0".
				if ("0".equals(channelm))
					value = "1";
				else
					value = "0";
				break;
			case "taudthree":
				if ("0".equals(channelm))
					value = "1";
				else
					value = "0";
				break;
			case "taudself":
				value = channelm;
				break;
				}
		}
		//if the Pin used is TAUDCN
		
		if ("inputselectpincn".equals(getTag().getId())){
		switch(option.getSelection().getId()){
		case "taudone":
			// Picks the paired channel: even channels go up by one and odd ones go down by one,
			// e.g. 4 gives 5 and 7 gives 6.
			if (intchanneln %2 == 0)
				value = String.valueOf(intchanneln + 1);
			else
				value =  String.valueOf(intchanneln - 1);
			break;
		case "taudtwo":
			value =  channeln;
			break;
		case "taudthree":
			if (intchanneln %2 == 0)
				value = String.valueOf(intchanneln + 1);
			else
				value =  String.valueOf(intchanneln - 1);
			break;
		case "taudself":
			value =  channeln;
			break;
			}
		}
		

		return value;
	}

}
