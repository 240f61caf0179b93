/*
 * Decides whether the binding is effective by looking at each child of the allocatable whose type
 * is "Diag Scan group". It is effective when one such child has EnableSGDiag set to "checked" and
 * a triggerInputSignalADCK option whose active item is not one of the three signals named in
 * calculateEffective. registerConditionTriggers subscribes to the same two options on every such
 * child, so the result is recalculated when either one changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2CPIC20SgDiagBdingCondition extends AbstractComplexCondition{

	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		
		// Children of other types are skipped, and an option the child does not define is simply
		// not registered.
		for(Allocatable child:getAllocatalbe().getChildren()) {
			if(!child.getType().equals("Diag Scan group")) {
				continue;
			}
			
			IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);	
			
			IOption optEnableSGDiag = optionSource.getOption("EnableSGDiag");
			IOption optTriggerInputSignal = optionSource.getOption("triggerInputSignalADCK");
				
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
			
			// The first qualifying child returns true. For example, EnableSGDiag checked with the
			// trigger on "TAPA0TADOUT1" fails for that child, and the loop moves on. A missing
			// trigger option also fails. If no child qualifies, the method falls through to false.
			if(optEnableSGDiag != null && optEnableSGDiag.isActive("checked") &&
					optTriggerInputSignal != null && !optTriggerInputSignal.isActive("TAUD2interruptsignal") && 
					!optTriggerInputSignal.isActive("TAPA0TADOUT0") && !optTriggerInputSignal.isActive("TAPA0TADOUT1")) {
				return true;
			}
			
		}
		return false;
	}

}
