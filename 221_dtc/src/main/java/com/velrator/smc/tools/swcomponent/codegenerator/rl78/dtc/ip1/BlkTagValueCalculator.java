/*
 * Produces the block size as two hex digits for a tag. In 16-bit transfer mode the byte count is
 * halved first, so the result counts units rather than bytes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class BlkTagValueCalculator extends AbstractTagValueCalculator {

	public String getValue() {
		  final IAllocatableOptionSource source = this
		        .getTag().getPeers().getAllocatalbe()
		        .getAdapter(IAllocatableOptionSource.class);
		  
		IOption optransz = source.getOption("transferDataSizeSetting");
		 IOption optBlkValue = source.getOption("transferBlockSize");
		 IDynamicItem itemBlkValue =  (IDynamicItem) optBlkValue.getItem("transferBlockSize");
		 String   number;
		 if(optransz.isActive("16bits"))
		 {
			// For example, a 16-bit block of 6 gives 3, formatted as "03".
			number=String.format(Locale.ENGLISH,"%02X", itemBlkValue.getValue()/2);
			
		 }
		 else
		 {
					
			 number=String.format(Locale.ENGLISH,"%02X", itemBlkValue.getValue());
			 
		 }
		 // Keeps only the last two digits, so 256 in 8-bit mode, formatted as "100", yields "00".
		 number = number.substring(number.length()-2);
		return number;
	}	
	
}
