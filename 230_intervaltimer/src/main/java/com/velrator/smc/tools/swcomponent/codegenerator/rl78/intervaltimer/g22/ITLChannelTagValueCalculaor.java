/*
 * Builds the ITL register-name list from the level-0 channel and the FilterMode option. It gives
 * one name by default, two names joined by underscores in the 16-bit modes, and four names in
 * 32-bit count mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g22;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class ITLChannelTagValueCalculaor extends AbstractTagValueCalculator {//channel register name
	public String getValue() {
		String channelLevel0 = getTag().getPeers().getAllocatalbe().getChannel(
				ChannelLevel.Level0);
		String strChannel = "ITL"+channelLevel0;
		IAllocatableOptionSource source = (getTag()
				.getPeers().getAllocatalbe()).getAdapter(IAllocatableOptionSource.class);
		IOption optFilterMode = source.getOption("FilterMode");
		//third digit of the channel number
		String lastChar = channelLevel0.substring(2, 3);
		//this is to get register name like ITLxyz
		StringBuilder tmp = new StringBuilder(channelLevel0);
		// The third character must be a digit or parseInt throws. tmp starts as the channel text
		// and is edited in place below.
		int lastNum = Integer.parseInt(lastChar);
		// The 16-bit modes pair the channel with the next last digit; for example, 000 gives
		// ITL000_ITL001.
		if (optFilterMode.isActive("16bitCountMode") || optFilterMode.isActive("16bitCaptureMode") ) {
			++lastNum;
			tmp = tmp.replace(2, 3, Integer.toString(lastNum));
			strChannel = strChannel + "_" + "ITL" + tmp.toString();
		} else if (optFilterMode.isActive("32bitCountMode")) {
			StringBuilder text = new StringBuilder(strChannel);
			// Each of the three passes bumps the last digit, and the second pass also bumps the
			// middle digit. For example, 000 gives ITL000_ITL001_ITL012_ITL013.
			for (int i = 1; i < 4; i++) {
				++lastNum;
				if ( i%2 == 0 ) {
					String midChar = channelLevel0.substring(1, 2);
					int midNum = Integer.parseInt(midChar) + 1;
					tmp = tmp.replace(1, 2, Integer.toString(midNum));
				}
				tmp = tmp.replace(2, 3, Integer.toString(lastNum));
				text.append("_"+"ITL" + tmp.toString());
			}
			strChannel = text.toString();
		}
		return strChannel;
	}

}
