package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * BaudrateTagCalculator.java
 * <P><B> description : </B>
 * <PRE>
 *	<I>Get BaudTagValue for OIOFPERIOD.This value is appointed to Baudrate register.</I>
 * </PRE>
 */
public class BaudrateTagCalculator extends AbstractTagValueCalculator {

	/**
	 * Prints at least two upper-case hex digits, so 9 gives 09 and 255 gives FF, while 256 gives
	 * 100. Locale.ENGLISH keeps the digits independent of the default locale.
	 */
	@Override
	public String getValue() {
		// The baud option and its item must exist for this allocatable.
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()// get the allocatable
				.getAdapter(IAllocatableOptionSource.class);

		// get baudrate option
		IOption optBaudrate = source.getOption(IP1Constants.OPTION_BAUDRATE);
		// item dynamic
		IDynamicItem itemBaudrate = (IDynamicItem) optBaudrate.getItem(IP1Constants.ITEM_BAUDVALUE);

		// only support hex format	
		return String.format(Locale.ENGLISH, "%02X", Long.valueOf(itemBaudrate.getValue()));
	}
}
