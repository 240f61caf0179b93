/*
 * Formats the divider value item as a four-digit upper-case hex string for a tag.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * Tag Reference Value Generator
 * generate tdr register value
 *
 */
public class TDRTagValueCalculator extends AbstractTagValueCalculator{

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	@Override
	public String getValue() {

		// The option source is taken as an adapter of the tag's allocatable. The option and its
		// dynamic item are both looked up under the same OPTION_DEVIDER_VALUE id.
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optIntervalValue = source.getOption(IP1Constants.OPTION_DEVIDER_VALUE);
		IDynamicItem itemIntervalValue = (IDynamicItem) optIntervalValue
				.getItem(IP1Constants.OPTION_DEVIDER_VALUE);

		
		// The item's value goes to the %04X format, which needs an integral value. For example,
		// 999 gives "03E7".
		return String.format(Locale.ENGLISH, "%04X", itemIntervalValue
				.getValue());
		
	}
}
