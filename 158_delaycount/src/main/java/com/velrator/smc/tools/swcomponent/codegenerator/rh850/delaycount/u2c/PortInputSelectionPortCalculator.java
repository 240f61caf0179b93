/*
 * Derives a port index tag from the Level1 channel number and the selected "taudinputsel" item. It
 * returns an empty string when the option is absent or when neither listed item is selected.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class PortInputSelectionPortCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		Allocatable allocatabel = this.getTag().getPeers().getAllocatalbe();
		String value = "";
		String channelm = allocatabel.getChannel(ChannelLevel.Level1);
		int intchannelm = Integer.parseInt(channelm);
		IAllocatableOptionSource optionsource = allocatabel.getAdapter(IAllocatableOptionSource.class);
		IOption taudinputsel = optionsource.getOption("taudinputsel");
		
		if(taudinputsel != null){					
			switch (taudinputsel.getSelection().getId()) {							
			case "TSG30ch1":
				// Channels below 6 map to channel plus 1, so channel 2 gives "3"; higher channels
				// are first shifted down by 6, so channel 8 gives "3".
				if(intchannelm < 6){
					value = String.valueOf(intchannelm+1);
				}else{
					value = String.valueOf(intchannelm-6+1);	
				}
				break;
			case "TAUD0ch1":
				// Channels below 8 give twice the channel plus 1, so channel 3 gives "7"; from 8
				// upward 16 is subtracted, so channel 9 gives "3".
				if(intchannelm < 8){
					value = String.valueOf(intchannelm * 2 + 1);
				}else{
					value = String.valueOf(intchannelm * 2 - 16 + 1);	
				}	
			default:
				break;
			}
		}
		return value;
	}

}
