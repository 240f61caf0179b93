/*
 * Produces the tag text for TKBTGCR. It reads item TKBTGCRText of option TKBTGCR from the tag's
 * allocatable and formats the value as upper-case hexadecimal of at least four digits.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.timerskb3bytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TKBTGCRTagValueCalculator extends AbstractTagValueCalculator{
	
	/**
	 * This field is reassigned on every getValue call, so it only holds the item from the most
	 * recent lookup.
	 */
	private		IItem	textItem;
	
	@Override
	public String	getValue( ) {
		IAllocatableOptionSource  optionSource ;
		
		optionSource = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);	
		textItem = optionSource.getOption("TKBTGCR").getItem("TKBTGCRText");
		IDynamicItem testInputTextItem = (IDynamicItem)textItem;
	
		// The value is read as a long and zero-padded, so 4096 gives "1000" and 26 gives "001A".
		return String.format(Locale.ENGLISH,"%04X",Long.valueOf(testInputTextItem.getValue()));
	}	
	
}
