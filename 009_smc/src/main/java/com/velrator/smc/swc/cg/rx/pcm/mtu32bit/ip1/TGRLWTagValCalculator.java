/*
 * Produces a tag's value as the selected dynamic item's value, written as zero-padded upper-case
 * hex.
 */
package com.velrator.smc.swc.cg.rx.pcm.mtu32bit.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TGRLWTagValCalculator extends AbstractTagValueCalculator {
	@Override
	public String getValue() {
		// The option id is the tag id with every "LW" removed, e.g. TGRALW gives TGRA. Its
		// selection is cast to IDynamicItem.
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		// get the real option id
		String optID = getTag().getId().replace("LW", "");
		// get IDynamicItem
		IDynamicItem item = (IDynamicItem) source.getOption(optID).getSelection();

		long value = item.getValue();
		// %08X pads to eight digits, e.g. 1000 gives 000003E8.
		return String.format(Locale.ENGLISH, "%08X", value);
	}
}
