/*
 * Builds the globals for the generated configuration C body. These are the superclass globals and
 * a type entry under RX_BSC. A bus-error interrupt handler name is added only when the
 * EnableBusError option is both enabled and checked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip1;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class BSCConfigCBodyCode extends ConfigurationCBodyCode {	
	protected static final String BSC_GLOBAL="RX_BSC";
	public BSCConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		globles.add(new Global(BSC_GLOBAL, "Type", "RX_BSC"));
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optBusErr = options.getOption("EnableBusError");
		if (optBusErr.getEnabled()&&optBusErr.isActive(IP1BUSESConstants.ITEM_CHECKED)) {
			// The handler name embeds the configuration file name, so a file named Config_BSC
			// gives r_Config_BSC_buserr_interrupt.
			globles.add(new Global(BSC_GLOBAL, "ISR", "r_"+getFileName()+"_buserr_interrupt"));
		}	
		
		return globles;
	}
	
}
