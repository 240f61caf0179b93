/*
 * Produces the generated-code text for the destinationAddress setting of the tag's allocatable, as
 * a hexadecimal number.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;

import java.util.Locale;

public class DesAdrTagValueCalculator extends AbstractTagValueCalculator {
	
	@Override 
	public String getValue() {
		
		IAllocatableOptionSource source = getTag().getPeers().getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		IOption optDesAdrValue = source.getOption("destinationAddress");
		IDynamicItem itemDesAdrValue = (IDynamicItem)optDesAdrValue.getItem("destinationAddress");
		// The option and its item share the id destinationAddress. As examples, 4096 formats as
		// 1000 and 10 as 000A.
		return String.format(Locale.ENGLISH, "%04X", itemDesAdrValue.getValue()); 
	}
}
