/*
 * Yields the value of the selected dynamic item of the option whose id equals this tag's id. The
 * value is printed as uppercase hex padded to at least two digits, so 10 gives "0A" and 300 gives
 * "12C".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip4;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DynamicByteTagValueCalculator4 extends AbstractTagValueCalculator{
	public String getValue() {
		String tagId = this.getTag().getId();
		IAllocatableOptionSource source = this.getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IDynamicItem item = (IDynamicItem) source.getOption(tagId).getSelection();
		long value = item.getValue();
		return String.format(Locale.ENGLISH, "%02X", value);
	}

}
