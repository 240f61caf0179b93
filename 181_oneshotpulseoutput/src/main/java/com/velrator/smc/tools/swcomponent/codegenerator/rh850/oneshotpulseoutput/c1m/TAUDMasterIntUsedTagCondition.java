/*
 * Decides, for each child of an allocatable, whether its "IntEnable" tag counts as used.
 * Non-master children always count as used. A master child counts only when its channel is the one
 * selected in the parent's masterchannelsel option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractAttachToChildrenCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class TAUDMasterIntUsedTagCondition extends AbstractAttachToChildrenCondition {

	public static final String MASTER  = "master";
	public static final String CHANNEL  = "channel";
	//master id is master + channelno,it has a start channel NO.
	public static final int CHILDID = 6;
	protected String getOption(){
		return "IntEnable";
	}

	/**
	 * Together with getOption, these name the option and item this condition works with.
	 */
	protected String getItem(){
		return "Enable";
	}

	/**
	 * The suffix after the first six characters of the id is prefixed with "channel" and compared
	 * to the parent's selected item id. For example, "master2" gives "channel2". The word test
	 * ignores case, but the suffix is cut from the id as it stands.
	 */
	protected boolean calculateEnable(Allocatable childAllocatable){
		boolean masterused = true;
		if(childAllocatable.getId().toLowerCase().contains(MASTER)){
			//get parent source
			IAllocatableOptionSource sourceparent =
			childAllocatable.getParent().getAdapter(IAllocatableOptionSource.class);
			//get master usedselection
			IOption mastersele = sourceparent.getOption("masterchannelsel");
			//judge the int is used or not
			masterused = mastersele.getSelection().getId().equals(CHANNEL + childAllocatable.getId()
					.substring(CHILDID));
		}
		return masterused;
	}
}
