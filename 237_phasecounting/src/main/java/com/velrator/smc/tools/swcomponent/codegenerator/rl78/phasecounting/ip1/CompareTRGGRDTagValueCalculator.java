package com.velrator.smc.tools.swcomponent.codegenerator.rl78.phasecounting.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * calculate the value <br>
 * CompareTRGGR*TagValueCalculator is the value calculator to calculate the value
 * of the define which is the value of TRG GR*'s compared
 * 
 *
 */
public class CompareTRGGRDTagValueCalculator extends
		AbstractTagValueCalculator {

	/**
	 * Overwritten on every getValue call and read only inside it.
	 */
	private IItem textItem;
	
	/**
	 * Gets hex value which is corresponding to the user's value for the TRGGR
	 * register
	 * 
	 * @return compare value
	 */
	@Override
	public String getValue() {
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		textItem = source.getOption(IP1Constants.OPT_TRGGRD)
				.getItem(IP1Constants.ITEM_TRGGRDTEXT);
		IDynamicItem testValue = (IDynamicItem) textItem;
		// Same format as the GRA calculator, for example 0 gives "0000". Only the option and item
		// names differ.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(testValue.getValue()));
	}

}
