/*
 * Decides whether an external-clock noise filter setting applies to the allocatable it is attached
 * to. attachTo must run before getEffective: it registers in-use and selection listeners and reads
 * the Level0 channel. It keeps each ExtNoise option only when extNoiseChans lists that channel for
 * it, and leaves the rest null. getEffective then requires the inherited condition to hold and at
 * least one kept option to be enabled while CntClk selects the matching external clock.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.AbstractPWMCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.HashMap;
import java.util.Map;

public class RX651ExtClkCondition extends AbstractPWMCondition {
	protected IOption optClk;
	protected IOption optExtA;
	protected IOption optExtB;
	protected IOption optExtC;
	protected IOption optExtD;
	protected String chanNo;

	private IAllocatableOptionSource optionSource;
	/**
	 * Maps each ExtNoise option id to the channel numbers that have that filter; an id absent here
	 * would make the loop in attachExtOption fail on a null array.
	 */
	protected Map<String, String[]> extNoiseChans = new HashMap<String, String[]>();

	public RX651ExtClkCondition(){
		extNoiseChans.put("ExtNoiseA", new String[] {"0", "1", "2", "3", "4", "6", "7"});
		extNoiseChans.put("ExtNoiseB", new String[] {"0", "1", "2", "3", "4", "6", "7"});
		extNoiseChans.put("ExtNoiseC", new String[] {"0", "2"});
		extNoiseChans.put("ExtNoiseD", new String[] {"0"});
	}
	
	@Override
    public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());
        optionSource = allocatable.getAdapter(IAllocatableOptionSource.class);

        optClk = optionSource.getOption("CntClk");
        optClk.addSelectionListener(new CondOptionSelection());
        
        // The channel must be read before the attachExtOption calls, which compare against it.
        chanNo = this.allocatable.getChannel(ChannelLevel.Level0);

        optExtA = attachExtOption("ExtNoiseA");
        optExtB = attachExtOption("ExtNoiseB");
        optExtC = attachExtOption("ExtNoiseC");
        optExtD = attachExtOption("ExtNoiseD");
    }
	
	// Returns the option only when the current channel supports it, otherwise null
	protected IOption attachExtOption(String optId){
		// Example: on channel "2", ExtNoiseC matches and is returned, while ExtNoiseD lists only
		// "0" and gives null.
		for(String chan : extNoiseChans.get(optId)){
			if(chan.equals(chanNo)){
				IOption optExt = optionSource.getOption(optId);
		        optExt.addSelectionListener(new CondOptionSelection());
				return optExt;
			}
		}
		
		return null;
	}
	
	public void setParent(ICondition parent) {
	}
	
	@Override
	public boolean getEffective() {
		if(!super.getEffective()){
			return false;
		}
				
		// Example: channel 2 with CntClk on ExtC and ExtNoiseC enabled is effective. A null option
		// counts as disabled, so channel "5" keeps no option and is never effective.
		if(!getExtEnabled(optExtA, "ExtA")
			&& !getExtEnabled(optExtB, "ExtB")
			&& !getExtEnabled(optExtC, "ExtC")
			&& !getExtEnabled(optExtD, "ExtD")){
			return false;
		}
		
		return true;
	}
	
	protected boolean getExtEnabled(IOption optExt, String clkExt){
		if(optExt == null){
			return false;
		}
		// Both the count clock choice and the filter's own Enable item must be active.
		if(optClk.isActive(clkExt) && optExt.isActive("Enable")){
			return true;
		}
		return false;
	}
}
