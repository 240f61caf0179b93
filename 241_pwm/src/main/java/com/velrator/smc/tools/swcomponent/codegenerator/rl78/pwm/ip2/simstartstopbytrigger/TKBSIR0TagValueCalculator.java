/*
 * Produces the text for the TKBSIR0 tag. It finds the TKBSIR0Text item under option TKBSIR0 of the
 * tag's allocatable and renders that item's numeric value in hexadecimal.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.simstartstopbytrigger;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class TKBSIR0TagValueCalculator extends AbstractTagValueCalculator{

	@Override
	public String getValue() {

		IAllocatableOptionSource option = 
			    this.getTag().
			      getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class); 
		IItem testOption	=
				option.getOption("TKBSIR0").getItem("TKBSIR0Text");
		
		// The cast assumes the item behind TKBSIR0Text is a dynamic item that holds a numeric
		// value.
		long value = ((IDynamicItem)testOption).getValue();
		// Zero-padded uppercase hex of at least four digits: 255 gives 00FF. Locale.ENGLISH fixes
		// the formatting regardless of the default locale.
		return String.format(Locale.ENGLISH, "%04X", value);
		
	}

}
