/*
 * Works out the address slot for this allocatable's Level2 channel from the parent's "BaseValue"
 * item. Each channel is 8 bytes apart, starting 64 past the base. The method returns only the low
 * two hex digits of that address.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class VectValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		int channel = 0;
		 IAllocatableOptionSource sourceparent =
		 getTag().getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		IOption optBaseValue = sourceparent.getOption("BaseValue");
		IDynamicItem itemBaseValue = (IDynamicItem) optBaseValue.getItem("BaseValue");
		channel = Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2));
		// Worked example: a base of 0xFD00 with channel 2 gives 0xFD00 + 0x40 + 0x10 = 0xFD50.
		int vect = (int) itemBaseValue.getValue() + 64 + 8 * channel;
		// Formatting 0xFD50 gives "00FD50", and characters 4 and 5 give "50". This is the last
		// byte only while the sum fits in six hex digits.
		return String.format(Locale.ENGLISH,"%06X",vect).substring(4,6);
	}
}
