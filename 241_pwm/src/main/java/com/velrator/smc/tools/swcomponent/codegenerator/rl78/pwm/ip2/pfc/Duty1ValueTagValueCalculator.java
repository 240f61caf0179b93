/*
 * Builds a tag's text from the value of the pwmDuty1 option's input item, found through the option
 * source adapted from the tag's peer allocatable, and prints it in uppercase hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.pfc;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class Duty1ValueTagValueCalculator extends AbstractTagValueCalculator {
	@Override
	@SuppressWarnings("restriction")
	public String getValue() {
		
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IItem textItem = source.getOption(IP2PFCConstants.EX_OPT_TKBO1_WIDTH).getItem(IP2PFCConstants.EX_ITEM_INPUT_TEXT);

		// %04X pads to at least four digits with Locale.ENGLISH as the formatting locale, so 160
		// becomes 00A0, and values above 65535 print more than four digits.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(textItem.getValue()));
	}
}
