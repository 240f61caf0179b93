/*
 * Formats the baud rate register value for a tag. getValue takes the allocatable's option source,
 * reads the BaudrateValue dynamic item of option CBBaudrate, and casts its value to int.
 * getTagValue then renders that number as upper-case hex, left-padded with zeros to four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class LBRPTagValueCalculator extends AbstractTagValueCalculator {

	/**
	 * Minimum digit count; it only decides how many zeros are padded.
	 */
	private static final int TAG_LENGTH = 4;

	/**
	 * execute calculation.
	 *
	 * @param intValue
	 *            baudrate register value.
	 * @return calculated tag value, upper-case hex padded to four digits.
	 */
	protected String getTagValue(int intValue) {
		String strValue = Integer.toHexString(intValue);
		final int tagLength = TAG_LENGTH;
		StringBuilder tagValue = new StringBuilder();

		// Pads only when the hex is shorter than four digits: 26 becomes 1a, then 001A. Wider
		// values are kept whole, so 0x12345 gives 12345. A negative int gives eight digits, for
		// example -1 gives FFFFFFFF.
		for (int index = 0; index < tagLength - strValue.length(); index++) {
			tagValue.append("0");
		}

		tagValue.append(strValue);
		// Locale.ENGLISH keeps the upper-casing independent of the default locale.
		return tagValue.toString().toUpperCase(Locale.ENGLISH);
	}

	public String getValue() {
		IAllocatableOptionSource source = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		
		// Option source and item lookups are not null-checked, so a missing adapter, option or
		// item ends in an exception.
		IOption optBaudrateValue = source.getOption("CBBaudrate");
		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue
				.getItem("BaudrateValue");
		return getTagValue((int)itemBaudrateValue.getValue());
	}
}
