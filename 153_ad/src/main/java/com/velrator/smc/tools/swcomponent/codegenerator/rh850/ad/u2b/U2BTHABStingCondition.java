/*
 * Makes the condition effective when any ADCJ_VIRTUAL_CHANNEL child of the allocatable has its
 * physicalChanSelect option active on the physical channel passed as the parameter. parseParameter
 * stores that channel. Without it, trigger registration adds nothing beyond the base triggers and
 * evaluation always returns false, so the parameter must be parsed before either step.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2BTHABStingCondition extends AbstractComplexCondition {
	/**
	 * This holds the physical channel value that each virtual channel's physicalChanSelect option
	 * is tested against. A null or empty value disables the condition.
	 */
	private String phyChan;
	
	@Override
	protected void parseParameter(String parameter) {
		this.phyChan = parameter;
	}
	
	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		
		//with parameter - registerConditionTriggers
		if(this.phyChan == null || this.phyChan.isEmpty()){
			return;
		}
		
		// Each qualifying child's physicalChanSelect option becomes a trigger, so changing any
		// virtual channel's selection is covered.
		for(Allocatable child : this.getAllocatalbe().getChildren()){
			
			// Children of any other type are skipped.
			if(!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")){ //$NON-NLS-1$
				continue;
			}
			IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
			IOption optPhyChanSelect = optionSource.getOption("physicalChanSelect"); //$NON-NLS-1$
			
			if(optPhyChanSelect != null){
				this.registerConditionTrigger(optPhyChanSelect);
			}
		}
	}

	@Override
	protected boolean calculateEffective() {
		//with parameter - validation
		if(this.phyChan == null || this.phyChan.isEmpty()){
			return false;
		}
		
		for(Allocatable child : this.getAllocatalbe().getChildren()){
			
			if(!child.getType().equals("ADCJ_VIRTUAL_CHANNEL")){ //$NON-NLS-1$
				continue;
			}
			IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);
			IOption optVirChanPhyChan = optionSource.getOption("physicalChanSelect"); //$NON-NLS-1$
			
			// The first matching child ends the search with true. No children, or no child with a
			// match, gives false.
			if(optVirChanPhyChan != null && optVirChanPhyChan.isActive(this.phyChan)){
				return true;
			}
		}
		return false;
	}
}
