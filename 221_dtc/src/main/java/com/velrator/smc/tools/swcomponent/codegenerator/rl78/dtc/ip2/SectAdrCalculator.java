/*
 * Builds a six-digit hex address for a tag from the parent allocatable's "BaseValue" item, offset
 * by 0x40 plus 8 per channel taken from the Level2 channel string.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class SectAdrCalculator extends AbstractTagValueCalculator {

	 @Override
	 public String getValue() {
		int channel=0;
	        IAllocatableOptionSource sourceparent=getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
	        IOption optBaseValue=sourceparent.getOption("BaseValue");
	   	 	IDynamicItem itemBaseValue=(IDynamicItem)optBaseValue.getItem("BaseValue");
	   	 	
	   	 	// The Level2 channel string must be a decimal number, otherwise parseInt throws
	   	 	// NumberFormatException.
	   	 	channel=Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2));

	   	 	// Each channel occupies 8 bytes after the 0x40 offset; for example, a base of 0x1000
	   	 	// and channel 3 give 0x1000 + 0x40 + 24 = 0x1058.
	   	 	int vect=(int)itemBaseValue.getValue()+0x40+8*channel;
	   	 	// Formats as uppercase hex zero-padded to six digits, so 0x1058 becomes "001058".
	   	 	return String.format(Locale.ENGLISH, "%06X",  vect);

		 }

}
