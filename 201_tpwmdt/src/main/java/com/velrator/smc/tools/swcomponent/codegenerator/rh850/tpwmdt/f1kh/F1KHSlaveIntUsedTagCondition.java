/*
 * Ties each child's slaveIntEnable option, item Enable, to the children. A child with slave in its
 * id is enabled only when its parent's slavechannelsel or slave3channelsel selection names that
 * child's channel. Every other child is enabled.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class F1KHSlaveIntUsedTagCondition extends AbstractAttachToChildrenCondition{
	public final static String SLAVE = "slave";
	public final static String CHANNEL= "schannel";
	public final static int CHILDID=5;
	protected String getOption() {
		return "slaveIntEnable";
	}

	protected String getItem() {
		return "Enable";
	}

	protected boolean calculateEnable(Allocatable childAllocatable) {

		boolean slaveused=true;
		if (childAllocatable.getId().toLowerCase().contains(SLAVE)) {
			IAllocatableOptionSource sourceparent=childAllocatable.getParent()
					.getAdapter(IAllocatableOptionSource.class);
			IOption slaveele=sourceparent.getOption("slavechannelsel");
			IOption slaveele3=sourceparent.getOption("slave3channelsel");
			// Drops the first five characters of the child id and prefixes schannel. For example,
			// SLAVE2 gives schannel2, and either of the two selections may match it.
			slaveused= ((slaveele.getSelection().getId()).equals(CHANNEL+childAllocatable.getId().substring(CHILDID))
					|| (slaveele3.getSelection().getId()).equals(CHANNEL+childAllocatable.getId().substring(CHILDID)));
			
		}
	  return slaveused;
}

}
