/*
 * Makes a child channel effective when its parent's master channel selection matches the child's
 * own Level1 channel. For example, a child on channel 6 is effective only while the parent's
 * selected item id is "channel6".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ParentMasterCondition extends AbstractComplexCondition {

	private IOption optmasterUsed;

	public static final String CHANNEL = "channel";
	
	public ParentMasterCondition(){
		super();
	}
	
	@Override
	protected void registerConditionTriggers() {
		// getParent() must return an allocatable here, because the option is read from the parent,
		// not from this allocatable.
		IAllocatableOptionSource optionSource = getAllocatalbe().getParent()
				.getAdapter(IAllocatableOptionSource.class);

		optmasterUsed = optionSource
				.getOption(OneShotConstants.OPTION_CHANNELNUM);

		if (optmasterUsed != null) {
			registerConditionTrigger(optmasterUsed);
		}
	}

	@Override
	protected boolean calculateEffective() {
		 String channelNo = CHANNEL + this.getAllocatalbe().getChannel(ChannelLevel.Level1); 
		 if(optmasterUsed == null){
			 return false;
		 }
		// Compares the selection id itself rather than calling isActive. The channel string is
		// appended as it is, so only an exact id such as "channel6" matches.
		if(optmasterUsed.getSelection().getId().equals(channelNo)){
				return true;
		}
		return false;
	}

}
