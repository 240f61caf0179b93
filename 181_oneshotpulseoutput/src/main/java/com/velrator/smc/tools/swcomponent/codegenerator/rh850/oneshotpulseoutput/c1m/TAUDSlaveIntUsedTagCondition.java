/*
 * Decides, for each child of an allocatable, whether its "slaveIntEnable" tag counts as used.
 * Non-slave children always count as used. A slave child counts only when its channel is the one
 * selected in the parent's slavechannelsel option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TAUDSlaveIntUsedTagCondition extends AbstractAttachToChildrenCondition {
	public static final String SLAVE  = "slave";
	public static final String CHANNEL  = "schannel";
	//slave id is slave + channelno,it has a start channel NO.
	public static final int CHILDID = 5;
	protected String getOption(){
		return "slaveIntEnable";
	}

	/**
	 * Together with getOption, these name the option and item this condition works with.
	 */
	protected String getItem(){
		return "Enable";
	}

	/**
	 * The suffix after the first five characters of the id is prefixed with "schannel" and
	 * compared to the parent's selected item id. For example, "slave1" gives "schannel1". The word
	 * test ignores case, but the suffix is cut from the id as it stands.
	 */
	protected boolean calculateEnable(Allocatable childAllocatable){
		boolean slaveused = true;
		if(childAllocatable.getId().toLowerCase().contains(SLAVE)){
			//get parent source
			IAllocatableOptionSource sourceparent =
			childAllocatable.getParent().getAdapter(IAllocatableOptionSource.class);
			//get slave usedselection
			IOption slaveele = sourceparent.getOption("slavechannelsel");
			//judge the int is used or not
			slaveused = slaveele.getSelection().getId().equals(CHANNEL + childAllocatable.getId()
					.substring(CHILDID));
		}
		return slaveused;
	}
}
