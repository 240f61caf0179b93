/*
 * Decides whether a port item's settings differ from their expected reset state. It registers the
 * options that decision reads as triggers, so the condition is re-evaluated when they change. The
 * item on level-1 channel 8 and level-2 channel 6 is judged on its use status, bidirectional,
 * Output1, open-drain and drive-strength options. Every other item is judged on use status,
 * resistor and input-buffer options. registerConditionTriggers and calculateEffective branch on
 * the same channel test, so an option added to one branch must also be added to the matching
 * branch of the other.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class ItemInuseCondition extends AbstractComplexCondition {
    /**
     * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition#calculateEffective()
     */

    public boolean getEffective(){
    	// Public entry to the protected calculation. It recomputes from the current option values
    	// on each call.
    	return calculateEffective();
    }

    @Override
    protected void registerConditionTriggers() {
        // UseStatus is fetched and registered without a null check, so every item is expected to
        // have it. The optional options below are registered only when present.
        super.registerConditionTriggers();

        IAllocatableOptionSource optionSource =
                    this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);

        IOption option;
        
        option = optionSource.getOption(IP1PortitemConstants.OPTIONUSESTATUS);
        this.registerConditionTrigger(option);

        if((this.getAllocatalbe().getChannel(ChannelLevel.Level1).equals("8")) 
        	&& (this.getAllocatalbe().getChannel(ChannelLevel.Level2).equals("6"))){
        	
            option = optionSource.getOption(IP1PortitemConstants.OPTIONBIRECTIONAL);
            if(null != option) {
            	this.registerConditionTrigger(option);
            }
            
            option = optionSource.getOption(IP1PortitemConstants.OPTIONOUTPUT1);
            if(null != option) {
            	this.registerConditionTrigger(option);
            }

            option = optionSource.getOption(IP1PortitemConstants.OPTIONOPENDRAIN);
            if(null != option) {
            	this.registerConditionTrigger(option);
            }
            
            option = optionSource.getOption(IP1PortitemConstants.OPTIONDRIVESTRENGTH);
            if(null != option) {
            	this.registerConditionTrigger(option);
            }
        }else{
            option = optionSource.getOption(IP1PortitemConstants.OPTIONRESISTORSTATUS);
            if(null != option) {
            	this.registerConditionTrigger(option);
            }
            
            option = optionSource.getOption(IP1PortitemConstants.OPTIONINPUTBUFFER);
            if(null != option) {
            	this.registerConditionTrigger(option);
            }
        }

    }

    /**
     * initialize, setParent, getMasked and getAdapter do nothing here: no parameter, no parent
     * link, never masked and no adapters.
     */
    public void initialize(String parameter) {

    }

    public void setParent(ICondition parent) {

    }

    public boolean getMasked() {
        return false;
    }

    public <T> T getAdapter(final Class<T> adapter) {
        return null;
    }

    /**
     * Reset check for channel 8/6. Returns true at the first option found away from its expected
     * state: UseStatus not Out, bidirectionalUse, Output1Use, opendrainUnuse or highItem. Absent
     * options are skipped. For example, Out with bidirectionalUnuse, Output1Unuse, opendrainUse
     * and lowerItem gives false, and so does Out alone when the other four are missing.
     */
    private boolean checkResetPort() {
        IAllocatableOptionSource optionSource =
                    this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
        
        IOption option;
        
        option = optionSource.getOption(IP1PortitemConstants.OPTIONUSESTATUS);
        if(!option.isActive(IP1PortitemConstants.VALUEOUT)) {
        	return true;
        }
        
        option = optionSource.getOption(IP1PortitemConstants.OPTIONBIRECTIONAL);
        if(null != option) {
        	if(option.isActive(IP1PortitemConstants.VALUEBIRECTIONALUSE)) {
        		return true;
        	}
        }

        option = optionSource.getOption(IP1PortitemConstants.OPTIONOUTPUT1);
        if(null != option) {
        	if(option.isActive(IP1PortitemConstants.VALUEOUTPUT1USE)) {
        		return true;
        	}
        }

        option = optionSource.getOption(IP1PortitemConstants.OPTIONOPENDRAIN);
        if(null != option) {
        	if(option.isActive(IP1PortitemConstants.VALUEOPENDRAINUNUSE)) {
        		return true;
        	}
        }

        option = optionSource.getOption(IP1PortitemConstants.OPTIONDRIVESTRENGTH);
        if(null != option) {
        	if(option.isActive(IP1PortitemConstants.VALUEHIGH)) {
        		return true;
        	}
        }
        
        return false;
	}

	/**
	 * For other channels, returns true if UseStatus is not Unuse, resistorstatus is not
	 * resistorUnuse, or inputbuffer is not shmt4Item. For example, Unuse with resistorUnuse and
	 * shmt4Item gives false, and switching only inputbuffer to ttlItem gives true.
	 */
	protected boolean calculateEffective() {
		IAllocatableOptionSource optionSource =
                this.getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
		
		// Must mirror the channel test in registerConditionTriggers, so that the options read here
		// are the ones that trigger re-evaluation.
		if((this.getAllocatalbe().getChannel(ChannelLevel.Level1).equals("8")) 
			&& (this.getAllocatalbe().getChannel(ChannelLevel.Level2).equals("6"))){
			return checkResetPort();
		}
		
		IOption option;
    
		// UseStatus
		option = optionSource.getOption(IP1PortitemConstants.OPTIONUSESTATUS);
		if (!option.isActive(IP1PortitemConstants.VALUEUNUSE)) {
			return true;
		}
		
		option = optionSource.getOption(IP1PortitemConstants.OPTIONRESISTORSTATUS);
		if(null != option) {
        	if(!option.isActive(IP1PortitemConstants.VALUERESISTORUNUSE)) {
        		return true;
        	}
        }

		option = optionSource.getOption(IP1PortitemConstants.OPTIONINPUTBUFFER);
		if(null != option) {
        	if(!option.isActive(IP1PortitemConstants.VALUESHMT4)) {
        		return true;
        	}
        }

		return false;
	}

}
