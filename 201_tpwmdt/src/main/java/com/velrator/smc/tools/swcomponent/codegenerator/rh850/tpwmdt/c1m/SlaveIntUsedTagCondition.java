/*
 * Gives the base class the option name "slaveIntEnable" and the item "Enable", and decides for
 * each child whether it is enabled. Children whose id does not contain "slave" are always enabled.
 * Slave children are enabled only while the parent's "slavechannelsel" or "slave3channelsel"
 * option selects the channel named after them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.tpwmdt.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class SlaveIntUsedTagCondition extends AbstractAttachToChildrenCondition {

	public static final String SLAVE = "slave";
	public static final String CHANNEL = "schannel";
	public static final int CHILDID = 5;

	protected String getOption() {
		return "slaveIntEnable";
	}



	protected String getItem() {
		return "Enable";
	}

	/**
	 * The "slave" test ignores case, but the suffix is cut from the id as it is written, so the
	 * parent's item ids must match that exact case.
	 */
	protected boolean calculateEnable(Allocatable childAllocatable) {
		boolean slaveused = true;
		{
			if (childAllocatable.getId().toLowerCase().contains(SLAVE)) {
				// the channel number follows the "slave" prefix of the child id
				IAllocatableOptionSource sourceparent = childAllocatable.getParent().getAdapter(IAllocatableOptionSource.class);
				IOption slaveele = sourceparent.getOption("slavechannelsel");
				IOption slaveele3 = sourceparent.getOption("slave3channelsel");
				// CHILDID is the length of "slave", so for a child id "slave3" the suffix is "3"
				// and the expected item is "schannel3"; a match on either parent option is enough.
				if (slaveele.getSelection().getId().equals(CHANNEL + childAllocatable.getId().substring(CHILDID)) || slaveele3.getSelection().getId().equals(CHANNEL + childAllocatable.getId().substring(CHILDID))) {
					slaveused = true;
				} else {
					slaveused = false;
				}
			}
		}
		return slaveused;
	}
}
