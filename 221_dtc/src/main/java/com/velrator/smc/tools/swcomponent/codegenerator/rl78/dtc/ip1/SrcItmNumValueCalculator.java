/*
 * Returns the trailing number of the item selected in the parent's "actsrc<channel>" option, where
 * the channel is the allocatable's Level2 channel number. It returns null when that option is
 * disabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

public class SrcItmNumValueCalculator extends AbstractTagValueCalculator {

	protected int channel=0;
	protected String vectNumstr;

	@Override
	public String getValue() {
		IAllocatableOptionSource sourceparent = getTag().getPeers()
				.getAllocatalbe().getParent()
				.getAdapter(IAllocatableOptionSource.class);
		channel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2));
		if(sourceparent.getOption("actsrc" + channel).getEnabled()){
			String str = sourceparent.getOption("actsrc" + channel).getSelection().getId();
		
		//set the vector number to the C file based on the selected interrupt source.
				if (str.contains("itmx")) {
					vectNumstr = str.substring(str.length() - 1);
				} else {
					vectNumstr = str.substring(str.length() - 2);
				}
		} else {
			// A disabled source yields null.
			vectNumstr =null;
		}
		return vectNumstr;
	}

}
