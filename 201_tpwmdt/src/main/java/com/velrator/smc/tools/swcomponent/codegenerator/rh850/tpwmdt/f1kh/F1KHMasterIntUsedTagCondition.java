/*
 * Ties each child's IntEnable option, with item Enable, to the children it is attached to. A child
 * with master in its id counts as enabled only when its parent's masterchannelsel selection names
 * it. Every other child is enabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class F1KHMasterIntUsedTagCondition extends AbstractAttachToChildrenCondition{

	public final static String MASTER = "master";
	public final static String CHANNEL= "channel";
	public final static int CHILDID=6;
	protected String getOption() {
		return "IntEnable";
	}

	protected String getItem() {
		return "Enable";
	}

	protected boolean calculateEnable(Allocatable childAllocatable) {

		boolean masterused=true;
		if (childAllocatable.getId().toLowerCase().contains(MASTER)) {
			IAllocatableOptionSource sourceparent=childAllocatable.getParent()
					.getAdapter(IAllocatableOptionSource.class);
			IOption mastersele=sourceparent.getOption("masterchannelsel");
		
			// Example: the id MASTER4 minus its first CHILDID (6) characters gives "4". The child
			// is used only when masterchannelsel selects channel4.
			masterused= (mastersele.getSelection().getId()).equals(CHANNEL+childAllocatable.getId().substring(CHILDID));
			
		}
	  return masterused;
}
	
}
