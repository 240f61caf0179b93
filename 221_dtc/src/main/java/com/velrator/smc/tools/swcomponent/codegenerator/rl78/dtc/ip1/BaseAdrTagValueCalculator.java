/*
 * Produces tag text from the BaseValue item by formatting it as six uppercase hex digits and
 * keeping the two digits in the middle.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BaseAdrTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		  final IAllocatableOptionSource source = this
		        .getTag().getPeers().getAllocatalbe()
		        .getAdapter(IAllocatableOptionSource.class);
		  
		 IOption optBaseValue = source.getOption("BaseValue");
		 IDynamicItem itemBaseValue =  (IDynamicItem) optBaseValue.getItem("BaseValue");
		 
		// For example, 0xFBF00 formats as "0FBF00", and substring(2,4) gives "BF".
		String   number=String.format(Locale.ENGLISH,"%06X", itemBaseValue.getValue()).substring(2,4);
		return number;
	}	
	
}
