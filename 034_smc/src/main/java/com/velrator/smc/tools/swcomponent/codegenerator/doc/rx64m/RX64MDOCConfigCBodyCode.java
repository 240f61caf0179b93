/*
 * Generates the DOC configuration C body code and adds global entries when the DOPCFEnable option
 * is set to Enable. getGlobal starts from the inherited globals. When the option is enabled, it
 * also adds a GroupBL0 Type entry and an entry naming the interrupt handler, which is built from
 * the configuration name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.doc.rx64m;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class RX64MDOCConfigCBodyCode extends ConfigurationCBodyCode {
	public RX64MDOCConfigCBodyCode(Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		globles.addAll(super.getGlobal());
		
		if(dopcfEnable()){
			String namespace = "GroupBL0";
			String key = "Type";
			String value = "GroupBL0";
			globles.add(new Global(namespace, key, value));
			
			key = "GroupBL0_DOC_DOPCI_ISR";
			// For a configuration named Config_DOC, the handler name becomes
			// r_Config_DOC_dopci_interrupt.
			value = "r_" + getAllocatable().getConfiguration().getName() + "_dopci_interrupt";
			globles.add(new Global(namespace, key, value));
		}
		return globles;

	}
	
	private boolean dopcfEnable(){
		boolean enable = false;
		IAllocatableOptionSource options = getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optS12CMPAIinterrupt = options.getOption("DOPCFEnable");
		// Only the Enable selection counts; any other selection leaves the globals as the
		// superclass returned them.
		if (optS12CMPAIinterrupt.isActive("Enable")) {
			enable =  true;
		}
		
		return enable;			
		
}
}
