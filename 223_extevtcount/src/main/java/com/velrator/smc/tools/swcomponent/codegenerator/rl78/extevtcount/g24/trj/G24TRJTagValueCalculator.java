/*
 * Produces a tag's text from the CountValue item of the allocatable that owns the tag, which it
 * reaches by adapting the tag's peers to their option source.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.g24.trj;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.extevtcount.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class G24TRJTagValueCalculator extends AbstractTagValueCalculator {

	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag().getPeers()
				.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption(IP1Constants.OPTION_INTERVALVALUE);
		// The cast requires the item with the CountValue ID inside the CountValue option to be an
		// IDynamicItem.
		IDynamicItem itemCntval = (IDynamicItem) optIntervalValue
				.getItem(IP1Constants.OPTION_INTERVALVALUE);
		// The value is printed as upper-case hex, zero-padded to at least four digits: 1000
		// becomes 03E8 and 70000 becomes 11170. Locale.ENGLISH keeps the output the same under any
		// default locale.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(itemCntval.getValue()));
	}

}
