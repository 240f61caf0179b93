package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputposdetect.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * This class is used to calculate the "q" value in PFS peers, for example: taud0ch0 will get q value "1" when TAUD0ch1 is selected.
 */
public class PortInputSelectionPortCalculator extends AbstractTagValueCalculator {

	/**
	 * Override the parent calculate method, if the taudselection is TAUD0ch1, the value is different with the option is TSG30ch1.
	 * 
	 */
	@Override
	public String getValue() {
		Allocatable allocatable = getTag().getPeers().getAllocatalbe();
		String channelm = allocatable.getChannel(ChannelLevel.Level1);
		int intchannelm = Integer.parseInt(channelm);
		IAllocatableOptionSource source = allocatable.getAdapter(IAllocatableOptionSource.class);
		IOption option = source.getOption("Taudselection");
		String value = "";
		// A missing Taudselection option, or a selection id matching neither case, returns an
		// empty string.
		if(option != null) {
			switch (option.getSelection().getId()) {
			case "TAUD0ch1":
				if (intchannelm < 8) {
					// Channels 0-7 map to odd values: channel 3 gives 7.
					value = String.valueOf(intchannelm * 2 + 1);
				} else {
					// Channels from 8 restart the sequence: channel 10 gives 20 - 16 + 1 = 5.
					value = String.valueOf(intchannelm * 2 - 16 + 1);
				}
				break;
			case "TSG30ch1":
				if (intchannelm < 6) {
					// Channels 0-5 give channel + 1: channel 2 gives 3.
					value = String.valueOf(intchannelm + 1);
				} else {
					// Channels from 6 restart at 1: channel 7 gives 2.
					value = String.valueOf(intchannelm - 6 + 1);
				}
				break;
			default:
				break;
			}
		}
		return value;
	}
}
