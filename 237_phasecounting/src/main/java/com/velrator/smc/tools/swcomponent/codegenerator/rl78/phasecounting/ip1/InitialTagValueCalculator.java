package com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * calculate the value <br>
 * for TRG Initial counter value
 */
public class InitialTagValueCalculator extends AbstractTagValueCalculator {

	private IItem textItem;

	/**
	 * Gets hex value which is corresponding to the user's value for TRGCNT
	 * register
	 * 
	 * @return compare value
	 */
	@Override
	public String getValue() {

		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		textItem = source.getOption(IP1Constants.OPT_INITIALCOUNT)
				.getItem(IP1Constants.ITEM_INITIALCOUNTTEXT);
		IDynamicItem testValue = (IDynamicItem) textItem;
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(testValue.getValue()));
	}

}
