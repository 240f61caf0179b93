/*
 * Ties the slaveIntEnable option and its Enable item to each child. calculateEnable keeps a slave
 * enabled only when its channel is chosen in either of the parent's two slave selections,
 * slavechannelsel or slave3channelsel; a child whose id lacks slave is always enabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SlaveIntUsedTagCondition extends AbstractAttachToChildrenCondition {
	private static final String SLAVE = "slave";
	private static final String CHANNEL = "schannel";
	private static final int CHILDID = 5;

	@Override
	protected String getOption() {
		return "slaveIntEnable";
	}

	@Override
	protected String getItem() {
		return "Enable";
	}

	@Override
	protected boolean calculateEnable(Allocatable childAllocatable) {
		boolean slaveused =true;

		if (childAllocatable.getId().toLowerCase().contains(SLAVE)) {
			IAllocatableOptionSource sourceparent = childAllocatable.getParent().getAdapter(IAllocatableOptionSource.class);
			IOption slaveele = sourceparent.getOption("slavechannelsel");
			IOption slaveele3 = sourceparent.getOption("slave3channelsel");
			// CHILDID 5 drops the five-character slave prefix, so an id such as SLAVE3 gives
			// schannel3. A match in either option is enough.
			slaveused=( slaveele.getSelection().getId().equals(CHANNEL + childAllocatable.getId().substring(CHILDID)) ||
						slaveele3.getSelection().getId().equals(CHANNEL + childAllocatable.getId().substring(CHILDID)));
		}

		return slaveused;
	}

}
