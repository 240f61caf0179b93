/*
 * Tests each "Diag Scan group" child of the allocatable. The binding is effective when some child
 * has EnableSGDiag "checked" and a triggerInputSignalADCK whose active item is one of three
 * signals. This is the inverse of the signal test in U2CPIC20SgDiagBdingCondition: for a single
 * child with EnableSGDiag checked and the trigger option present, exactly one of the two
 * conditions holds. Triggers are registered on the same two options of each diag group.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2CPIC21SgDiagBdingCondition extends AbstractComplexCondition{

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		
		// Only diag scan groups contribute triggers, and a null option is skipped rather than
		// registered.
		for(Allocatable child:getAllocatalbe().getChildren()) {
			if(!child.getType().equals("Diag Scan group")) {
				continue;
			}
			
			IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);	
			
			IOption optEnableSGDiag = optionSource.getOption("EnableSGDiag");
			IOption optTriggerInputSignal  =optionSource.getOption("triggerInputSignalADCK");
				
			if(optEnableSGDiag!=null) {
				registerConditionTrigger(optEnableSGDiag);
			}
		
			if(optTriggerInputSignal != null) {
				registerConditionTrigger(optTriggerInputSignal);
			}
			
		}
	}


	protected boolean calculateEffective() {
		
		for(Allocatable child:getAllocatalbe().getChildren()) {
			if(!child.getType().equals("Diag Scan group")) {
				continue;
			}
			
			IAllocatableOptionSource optionSourceChild = child.getAdapter(IAllocatableOptionSource.class);	
			
			IOption optEnableSGDiag = optionSourceChild.getOption("EnableSGDiag");
			IOption optTriggerInputSignal = optionSourceChild.getOption("triggerInputSignalADCK");
			
			// Example: EnableSGDiag checked with trigger "TAPA0TADOUT0" returns true at once. With
			// "checked" but some other signal, that child fails and the loop continues. With no
			// qualifying child, the result is false.
			if(optEnableSGDiag != null && optEnableSGDiag.isActive("checked") &&
					optTriggerInputSignal != null && 
					(optTriggerInputSignal.isActive("TAUD2interruptsignal") || optTriggerInputSignal.isActive("TAPA0TADOUT0") ||
							optTriggerInputSignal.isActive("TAPA0TADOUT1"))) {
				
				return true;
				
			}
			
		}
		return false;
	}

}
