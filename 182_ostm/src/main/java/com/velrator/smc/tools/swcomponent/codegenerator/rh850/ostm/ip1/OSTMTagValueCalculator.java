/*
 * Produces a tag value from the comparingValue option's dynamic item: the item's long value
 * written as upper-case hex and left-padded with zeros to eight digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ostm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class OSTMTagValueCalculator extends AbstractTagValueCalculator {
		
	private static final int HEX_VALUE_LENGTH = 8;
	
	public String getValue() {
		IAllocatableOptionSource optionSource = getTag()
				.getPeers().getAllocatalbe()
				.getAdapter(IAllocatableOptionSource.class);
		IOption optComparingValue = optionSource.getOption(IP1Constants.OPTION_COMPARE_VALUE);
		// The item under that id is cast to IDynamicItem, because only that type supplies the long
		// value used here.
		IDynamicItem itemComparingValue = (IDynamicItem) optComparingValue.getItem(IP1Constants.ITEM_COMPARE_VALUE);
		return getTagValue(itemComparingValue.getValue());
	}

	private String getTagValue(long value){
		String hexValue = Long.toHexString(value);
		StringBuilder tagValue = new StringBuilder();
		// 79999 is 1387f in hex, which pads to 0001387F. A value that already has eight or more
		// hex digits gets no padding, and a negative long yields sixteen digits.
		for (int i = 0; i < HEX_VALUE_LENGTH - hexValue.length(); i++) {
			tagValue.append("0");
		}
		tagValue.append(hexValue);
		// Locale.ENGLISH keeps the upper-casing independent of the default locale.
		return tagValue.toString().toUpperCase(Locale.ENGLISH);
		
	}

}
