/*
 * Produces the filter channel tag, a number from 0 to 7, from the allocatable's level-1 channel.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

/**
 * FilterChannelTagValueCalculator.java
 * <P><B> description : </B>
 * <PRE>
 *	<I>Change Filter&Sampling tagg value of channel.</I>
 * </PRE>
 */
public class FilterChannelTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		int ln1 = Integer.parseInt(this.getTag().getPeers()
				.getAllocatalbe().getChannel(ChannelLevel.Level1));
		
		IAllocatableOptionSource source = this
				.getTag()
				.getPeers()
				.getAllocatalbe()// get the allocatable
				.getAdapter(IAllocatableOptionSource.class);
		IOption input = source.getOption(IP1Constants.OPTION_INPUTSELECTION);
		// Without an input-selection option the channel's own number is used, so channel 13 gives
		// 13 % 8 = 5.
		if (input == null) {
			return String.valueOf(ln1 % 8);
		} else {
			IItem item = input.getSelection();
			int n1 = ln1;
			// With input selection enabled the channel is swapped with its pair partner before the
			// modulo: even n becomes n+1 and odd n becomes n-1, so channel 13 becomes 12 and gives
			// 4.
			if (item.getId().equals(IP1Constants.ITEM_ENABLE)) {
				if (ln1 % 2 == 0) {					
					n1 = ln1 + 1;
				}
				if (ln1 % 2 != 0) {
					n1 = ln1 - 1;
				}
			}
			return String.valueOf(n1 % 8);
		}
	}
}
