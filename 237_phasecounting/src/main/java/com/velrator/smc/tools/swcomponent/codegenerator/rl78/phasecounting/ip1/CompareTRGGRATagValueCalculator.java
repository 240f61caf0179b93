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
public class CompareTRGGRATagValueCalculator extends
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
		// The option source comes from the allocatable that owns this tag, so the value always
		// reflects that component's current settings.
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		textItem = source.getOption(IP1Constants.OPT_TRGGRA)
				.getItem(IP1Constants.ITEM_TRGGRATEXT);
		IDynamicItem testValue = (IDynamicItem) textItem;
		// Formats as upper-case hex, zero-padded to at least four digits: 4660 gives "1234" and 10
		// gives "000A". Values above 0xFFFF print more than four digits. The locale is fixed so
		// the output does not follow the default locale.
		return String.format(Locale.ENGLISH, "%04X", Long.valueOf(testValue.getValue()));
	}

}
