/*
 * Derives the M index of a TAUD input pin tag from the Level1 channel and the "taudinputsel"
 * selection. The result is an empty string when the option is missing or an unlisted item is
 * selected.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * 
 * Description Taud Input Pin params(M) index value tag generator
 *
 */
public class TaudInputSelectionPinTagMCalculator extends AbstractTagValueCalculator {


	@Override
	public String getValue() {
		Allocatable allocatabel = this.getTag().getPeers().getAllocatalbe();
		
		String channelm = allocatabel.getChannel(ChannelLevel.Level1);
		// Parsed before the option check, so a non-numeric channel throws even when the option is
		// absent.
		int intchannelm = Integer.parseInt(channelm);
		
		IAllocatableOptionSource optionsource = allocatabel.getAdapter(IAllocatableOptionSource.class);
		IOption taudinputsel = optionsource.getOption("taudinputsel");
		String value = "";
		
		if(taudinputsel != null){					
			switch (taudinputsel.getSelection().getId()) {							
			// The I0 selections of both units pass the channel text through unchanged.
			case "TAUD0I0sel":
				value = channelm;
				break;
			case "TAUD0I1sel":
				// The I1 selections switch to the paired channel: even n becomes n+1 and odd n
				// becomes n-1, so 4 gives "5" and 5 gives "4".
				if (intchannelm % 2 == 0){
					value = String.valueOf(intchannelm + 1);
				}else{
					value = String.valueOf(intchannelm - 1);
				}
				break;
			case "TAUD1I0sel":
				value = channelm;
				break;
			case "TAUD1I1sel":
				if (intchannelm % 2 == 0){
					value = String.valueOf(intchannelm + 1);
				}else{
					value = String.valueOf(intchannelm - 1);
				}
				break;
			default:
				break;
			}
		}
		return value;
	}
}
