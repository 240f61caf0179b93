/*
 * Turns the CBBaudrate option's BaudrateValue item into a four-digit uppercase hexadecimal tag.
 * getValue reads the item, and getTagValue formats it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.uart.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

/**
 * 
 * LBRP tag calculator
 */
public class LBRPTagValueCalculator extends AbstractTagValueCalculator
{	
	private static final int TAG_LENGTH = 4;
	protected String getTagValue(int intValue)
	{
		String strValue = Integer.toHexString(intValue);
		String tagValue;
		
		StringBuilder sd = new StringBuilder();
		// Pads with leading zeros up to four digits. Longer strings, such as a value above 0xFFFF
		// or the eight digits of a negative int, are left as they are, not truncated.
		for(int index = 0; index < TAG_LENGTH - strValue.length(); index ++){
			sd.append("0");
		}		
		sd.append(strValue);
		tagValue = sd.toString();

		// Example: 26 gives "1a", padded to "001a", returned as "001A". Locale.ENGLISH keeps the
		// case change independent of the default locale.
		return tagValue.toUpperCase(Locale.ENGLISH);		
	}
	
	public String getValue()
	{		
		// The option source, option and item are used without null checks, so all three must
		// exist.
		IAllocatableOptionSource optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optBaudrateValue = optionSource.getOption("CBBaudrate");//$NON-NLS-1$
		IDynamicItem itemBaudrateValue = (IDynamicItem) optBaudrateValue.getItem("BaudrateValue");//$NON-NLS-1$
		return getTagValue((int) itemBaudrateValue.getValue());
	}
	
}
