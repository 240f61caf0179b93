/*
 * Supplies the IntEnable option and its Enable item to the attach-to-children base condition and
 * decides for each child whether it takes part: a child whose id lacks "master" is always enabled,
 * while a master child is enabled only when the parent's masterchannelsel option selects it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class MasterIntUsedTagCondition extends AbstractAttachToChildrenCondition {

	public static final String MASTER = "master";
	public static final String CHANNEL = "channel";
	public static final int CHILDID = 6;
	
	@Override
	protected String getOption() {
		return "IntEnable";
	}

	@Override
	protected String getItem() {
		return "Enable";
	}
	
	@Override
	protected boolean calculateEnable(Allocatable childAllocatable) {
		boolean masterused = true;
		
		if (childAllocatable.getId().toLowerCase().contains(MASTER)) {
			IAllocatableOptionSource sourceparent = childAllocatable.getParent()
					.getAdapter(IAllocatableOptionSource.class);
			IOption mastersele = sourceparent.getOption("masterchannelsel");
			// CHILDID skips the six characters of "master", so an id "master2" is compared with
			// the item id "channel2".
			masterused = mastersele.getSelection().getId().equals(CHANNEL+childAllocatable.getId().substring(CHILDID));

		}
		
		return masterused;
	}
	

}
