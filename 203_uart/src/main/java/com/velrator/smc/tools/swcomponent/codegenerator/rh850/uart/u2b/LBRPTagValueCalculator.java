/*
 * Produces the LBRP register tag: the baud rate item's value from the CBBaudrate option, written
 * as upper-case hex zero-padded to four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * The Class LBRPTagValueCalculator.
 */
public class LBRPTagValueCalculator extends AbstractTagValueCalculator {
	
	/** The Constant TAG_LENGTH. */
	private static final int TAG_LENGTH = 4;

	/**
	 * Gets the tag value.
	 *
	 * @param i the i
	 * @return the tag value
	 */
	protected String getTagValue(int i){
		String str = Integer.toHexString(i);
		int tag_length = TAG_LENGTH;
		StringBuilder tag_value = new StringBuilder();
		// Pads only up to four digits: 130 gives "82" and then "0082". A value above 0xFFFF keeps
		// all its digits, since the loop then runs zero times.
		for(int index = 0;index<tag_length-str.length();index++)
			tag_value.append("0");
		tag_value.append(str);
		// Locale.ENGLISH keeps the hex letters A-F the same whatever the default locale is.
		return tag_value.toString().toUpperCase(Locale.ENGLISH);
	}
	
	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator#getValue()
	 */
	@Override
	public String getValue() {
		IAllocatableOptionSource as = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption opt_baudrate_value = as.getOption("CBBaudrate");
		IDynamicItem item_baudrate_value = (IDynamicItem) opt_baudrate_value.getItem("BaudrateValue");
		// The value is narrowed to int before formatting.
		return getTagValue((int)item_baudrate_value.getValue());
	}

}
