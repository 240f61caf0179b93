/*
 * Decides whether the master channel given at construction is in effect. It watches the
 * master-channel selection and is effective only while that option is enabled and its active item
 * is "channel" plus this channel, so channel 4 matches "channel4".
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.multipwm.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ParentAllocatableMasterCondition extends AbstractComplexCondition {

		private IOption optmasterUsedS;
		private int channel;
		
		public ParentAllocatableMasterCondition(int channel) {
			this.channel = channel;
		}
		    	    
	    @Override
	    protected void registerConditionTriggers() {
	        IAllocatableOptionSource optionSource = this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
	        optmasterUsedS = optionSource.getOption(MultiPWMConstants.OPTION_CHANNELNUM);
	        this.registerConditionTrigger(optmasterUsedS);
	    }

	    @Override
	    protected boolean calculateEffective() {
	    	// If the option source has no master selection option, the field is null and the
	    	// condition stays false.
	    	if(optmasterUsedS == null){
	    		return false;
	    	}else {
	    		if(optmasterUsedS.getEnabled() && optmasterUsedS.isActive("channel" + channel)){
	    			return true;
	    		}else{
	    			return false;
	    		}
	    	}
	    }
}
