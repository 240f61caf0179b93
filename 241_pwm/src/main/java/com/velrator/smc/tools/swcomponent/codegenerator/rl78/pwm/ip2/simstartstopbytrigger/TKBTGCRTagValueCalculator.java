/*
 * Produces the text for the TKBTGCR tag. It reads the numeric value of the TKBTGCRText item under
 * option TKBTGCR and renders it in hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TKBTGCRTagValueCalculator extends AbstractTagValueCalculator{
    /**
     * Reassigned on every getValue call, so it holds the item from the latest lookup.
     */
    private IItem textItem;
	@Override
	public String getValue() {

		IAllocatableOptionSource option = 
			    this.getTag().
			      getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class); 
		textItem	=
				option.getOption("TKBTGCR").getItem("TKBTGCRText");
		
		long value = ((IDynamicItem)textItem).getValue();
		// Zero-padded uppercase hex of at least four digits: 10 gives 000A.
		return String.format(Locale.ENGLISH, "%04X", value);
		
	}

}
