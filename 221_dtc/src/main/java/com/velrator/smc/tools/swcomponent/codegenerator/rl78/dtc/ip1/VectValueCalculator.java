/*
 * Computes the low byte, as two uppercase hex digits, of a channel's entry address. That address
 * is the parent allocatable's BaseValue plus 0x40 plus eight times the Level2 channel number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class VectValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		
		int channel=0;

		IAllocatableOptionSource sourceparent = getTag()
				.getPeers().getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
		
		IOption optBaseValue = sourceparent.getOption("BaseValue");	
		IDynamicItem itemBaseValue = (IDynamicItem) optBaseValue.getItem("BaseValue");
		// Example: base 0xFFD00 and channel 3 give 0xFFD00 + 0x40 + 0x18 = 0xFFD58, which formats
		// as "0FFD58", and characters 4 to 5, "58", are returned. A non-numeric channel string
		// throws NumberFormatException here.
		channel=Integer.parseInt(getTag().getPeers().getAllocatalbe().getChannel(ChannelLevel.Level2));
		// Channel entries start 0x40 past the base address, 8 bytes each
		int vect=(int)itemBaseValue.getValue()+0x40+(8*channel);
		
		// Only the low byte of the address is returned
		return String.format(Locale.ENGLISH, "%06X", vect).substring(4, 6);
	}
}
