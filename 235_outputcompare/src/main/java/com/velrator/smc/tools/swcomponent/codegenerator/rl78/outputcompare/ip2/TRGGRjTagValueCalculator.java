/*
 * Produces the text for a compare-register tag during code generation. It reaches the
 * allocatable's option source through the tag's peers, picks the value item from the tag id and
 * the buffer settings, and formats that item's value as hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.outputcompare.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TRGGRjTagValueCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		IAllocatableOptionSource peer = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem TRGGRjValue;
		String tagID = getTag().getId();

		if (tagID.equals("TRGGRAvalue")) {
			TRGGRjValue = (IDynamicItem) peer.getOption(IP2Constants.OPT_TRGGRAVALUE).getItem(IP2Constants.ITEM_TRGGRAVALUE);
		} else if (tagID.equals("TRGGRBvalue")) {
			TRGGRjValue = (IDynamicItem) peer.getOption(IP2Constants.OPT_TRGGRBVALUE).getItem(IP2Constants.ITEM_TRGGRBVALUE);
		} else if (tagID.equals("TRGGRCvalue")) {
			// When GRC acts as the buffer of GRA, the C tag takes the GRA value, so the buffer is
			// generated with the same value as GRA.
			if (peer.getOption(IP2Constants.OPT_TRGGRCFUNC).getSelection().getId().equals(IP2Constants.ITEM_BUFFERGRA)) {
				TRGGRjValue = (IDynamicItem) peer.getOption(IP2Constants.OPT_TRGGRAVALUE).getItem(IP2Constants.ITEM_TRGGRAVALUE);
			} else {
				TRGGRjValue = (IDynamicItem) peer.getOption(IP2Constants.OPT_TRGGRCVALUE).getItem(IP2Constants.ITEM_TRGGRCVALUE);
			}
		} else {
			if(peer.getOption(IP2Constants.OPT_TRGGRDFUNC).getSelection().getId().equals(IP2Constants.ITEM_BUFFERGRB)) {
				TRGGRjValue = (IDynamicItem) peer.getOption(IP2Constants.OPT_TRGGRBVALUE).getItem(IP2Constants.ITEM_TRGGRBVALUE);
			} else {
				TRGGRjValue = (IDynamicItem) peer.getOption(IP2Constants.OPT_TRGGRDVALUE).getItem(IP2Constants.ITEM_TRGGRDVALUE);
			}
		}

		// The value is written in uppercase hex, padded to at least four digits; Locale.ENGLISH
		// fixes the formatting. For example 31999 becomes 7CFF.
		return String.format(Locale.ENGLISH, "%04X", TRGGRjValue.getValue());
	}
}
