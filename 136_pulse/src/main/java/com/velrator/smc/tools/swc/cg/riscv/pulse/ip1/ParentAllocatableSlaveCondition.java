/*
 * Decides whether a setting tied to one slave channel is effective. The channel number is fixed at
 * construction. registerConditionTriggers finds the allocatable's SelSlave option, and
 * calculateEffective reads the option stored there. The setting is effective only when the option
 * has an item "slavechannel<channel>", that item is the current selection, and the selected
 * channel number is greater than the allocatable's Level1 channel.
 */
package com.velrator.smc.tools.swc.cg.riscv.pulse.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ParentAllocatableSlaveCondition extends AbstractComplexCondition {
	/**
	 * Slave channel number this condition checks; it is appended to "slavechannel" to form the
	 * item id.
	 */
	private int channel;
	private IOption optSlaveSelect;

    public ParentAllocatableSlaveCondition(int channel) {
        this.channel = channel;
    }

    @Override
    protected void registerConditionTriggers() {
    	IAllocatableOptionSource optionSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
    	optSlaveSelect = optionSource.getOption("SelSlave");
    	
    	// The trigger is registered only when SelSlave offers an item for this channel, so the
    	// condition is not recalculated for channels the option lacks.
    	if(optSlaveSelect.getItem("slavechannel"+this.channel) != null){
    		registerConditionTrigger(optSlaveSelect);
        }
    }

    @Override
    protected boolean calculateEffective() {
    	// No item for this channel means the condition can never hold.
    	if(optSlaveSelect.getItem("slavechannel"+this.channel) == null){
    		return false;
    	}
    	else if(masterNumUsed() && optSlaveSelect.getSelection().getId().equals("slavechannel"+this.channel)){
    		return true;
    	}
    	else{
    		return false;
    	}
    }
    
    /**
     * Compares the allocatable's Level1 channel with the channel number of the selected item; for
     * example Level1 "1" and selection "slavechannel3" give 1 < 3, so it returns true.
     */
    private boolean masterNumUsed(){
        int devide = Integer.parseInt(getAllocatalbe().getAdapter(IAllocatableOptionSource.class).getAllocatable().getChannel(ChannelLevel.Level1));
        // "slavechannel" is 12 characters long, so substring(12) keeps only the trailing digits,
        // such as "3".
        String iopid = optSlaveSelect.getSelection().getId().substring(12);
        int iopnum = Integer.parseInt(iopid);
        if(devide < iopnum){
        	return true;
    	}
    	else{
    		return false;
    	}
    }
}
