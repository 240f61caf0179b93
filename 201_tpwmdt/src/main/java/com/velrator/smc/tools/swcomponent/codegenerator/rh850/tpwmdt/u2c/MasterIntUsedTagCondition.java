/*
 * Ties the IntEnable option and its Enable item to each child. calculateEnable keeps a child
 * enabled unless it is a master whose channel is not the one selected in the parent's
 * masterchannelsel option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class MasterIntUsedTagCondition extends AbstractAttachToChildrenCondition {
	private static final String MASTER = "master";
	private static final String CHANNEL = "channel";
	private static final int CHILDID = 6;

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
		boolean masterused =true;

		if (childAllocatable.getId().toLowerCase().contains(MASTER)) {
			IAllocatableOptionSource sourceparent = childAllocatable.getParent().getAdapter(IAllocatableOptionSource.class);
			IOption mastersele = sourceparent.getOption("masterchannelsel");
			// CHILDID 6 skips the six-character prefix of an id such as MASTER2, leaving 2, so the
			// selected item id must equal channel2.
			masterused= (mastersele.getSelection().getId().equals(CHANNEL + childAllocatable.getId().substring(CHILDID)));
		}

		return  masterused;
	}

}
