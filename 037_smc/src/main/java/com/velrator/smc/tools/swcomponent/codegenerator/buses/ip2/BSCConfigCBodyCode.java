/*
 * Extends the configuration C body code with globals in the "RX_BSC" group. After the parent's
 * globals it adds a Type tag and the platform RAM size. An ISR name is added when the
 * EnableBusError option is enabled and its "check" item is active. An ExtBus tag is added when the
 * device is judged to have an external bus. A new LinkedList is built on each call, so the order
 * is fixed: parent entries first, then these.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2;

import com.velrator.smc.content.Global;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.Collection;
import java.util.LinkedList;

public class BSCConfigCBodyCode extends ConfigurationCBodyCode {

	protected static final String BSC_GLOBAL = "RX_BSC";
	
	public BSCConfigCBodyCode(final Allocatable allocatable) {
		super(allocatable);
	}
	
	@Override
	public Collection<Global> getGlobal() {
		Collection<Global> globles = new LinkedList<Global>();
		
		/* Add global of parent. */
		globles.addAll(super.getGlobal());
		
		/* Add global "BSC Type". */
		globles.add(new Global(BSC_GLOBAL, "Type", BSC_GLOBAL));
		
		/* Add global "RAM size". */
		int ramSize = Constants.getPlatform(this.getProject()).getRamSize();
		// The RAM size is written as a plain decimal string.
		globles.add(new Global(BSC_GLOBAL, "RAM", Integer.toString(ramSize)));
		
		IAllocatableOptionSource options = this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		IOption optBusErr = options.getOption("EnableBusError");
		if (optBusErr.getEnabled() && optBusErr.isActive("check")){
			// The handler name wraps the file name, so a file name of "Config_BSC" gives
			// "r_Config_BSC_buserr_interrupt".
			globles.add(new Global(BSC_GLOBAL, "ISR", "r_" + getFileName() + "_buserr_interrupt"));
		}
		
		/* Add device setting, such as External bus. */
		addDeviceTag(globles);
		
		return globles;
	}
	
	protected void addDeviceTag(final Collection<Global> globles) {
		// The answer from Constants is the default and may be overridden just below.
		boolean hasExtBus = Constants.hasExtBus(this.getProject());
		
		int pinCount = Constants.getPlatform(this.getProject()).getPinCount();
		// For the one platform group compared here, the pin count replaces the Constants answer:
		// 64 or 80 pins means no external bus, and any other count means there is one.
		if ("RX66T".equals(Constants.getPlatform(this.getProject()).getGroup())){
			hasExtBus = (pinCount == 64 || pinCount == 80) ? false : true;	
		}
		
		// Only a positive result adds a tag; nothing is added when there is no external bus.
		if (hasExtBus){
			globles.add(new Global(BSC_GLOBAL, "ExtBus", "Yes"));
		} 
	}
}
