/*
 * Supplies the slaveIntEnable option and its Enable item to the attach-to-children base condition
 * and decides for each child whether it takes part: a child whose id lacks "slave" is always
 * enabled, while a slave child must be selected by one of two channel-select options on its
 * parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SlaveIntUsedTagCondition extends AbstractAttachToChildrenCondition {

	public static final String SLAVE = "slave";
	public static final String CHANNEL = "schannel";
	public static final int CHILDID = 5;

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
		boolean slaveused = true;

		if (childAllocatable.getId().toLowerCase().contains(SLAVE)) {
			IAllocatableOptionSource sourceparent = childAllocatable.getParent()
					.getAdapter(IAllocatableOptionSource.class);
			IOption slaveele = sourceparent.getOption("slavechannelsel");
			IOption slaveele3 = sourceparent.getOption("slave3channelsel");

			// CHILDID skips the five characters of "slave", so id "slave4" becomes "schannel4".
			// The child is enabled when either slavechannelsel or slave3channelsel selects that
			// item.
			slaveused = slaveele.getSelection().getId().equals(CHANNEL + childAllocatable.getId().substring(CHILDID)) || slaveele3.getSelection().getId().equals(CHANNEL + childAllocatable.getId().substring(CHILDID));

		}
		return slaveused;
	}

}
