/*
 * Makes a binding effective for a single scan group, chosen by the parameter string, which is
 * compared with the Level1 channel of each "Scan group" child. The group qualifies when
 * triggerModeSelect is hardTrigger or timerHardTrigger and triggerInputSignalADCJ0_1 is one of
 * three listed signals. For group "4", an active usePwmDiag on the parent allocatable forces false
 * first. registerConditionTriggers watches exactly the options that calculateEffective reads, so
 * the binding updates when any of them changes.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

public class U2CPIC21BdingCondition extends AbstractComplexCondition{
	/**
	 * Set by parseParameter. If it was never set, it is null, equals never matches, and
	 * calculateEffective returns false.
	 */
	String grpNo;
	
	@Override
	protected void parseParameter(String parameter) {
		grpNo = parameter;
	}


	@Override
	protected void registerConditionTriggers() {
		super.registerConditionTriggers();
		
		for(Allocatable child:getAllocatalbe().getChildren()) {
			
			//find the matching scan group
			if(!child.getType().equals("Scan group")) {
				continue;
			}
			
			if(!child.getChannel(ChannelLevel.Level1).equals(grpNo)){
				continue;
			}
			
			IAllocatableOptionSource optionSource = child.getAdapter(IAllocatableOptionSource.class);	
			
			IOption optTriggerInputSignal = null;
			optTriggerInputSignal  =optionSource.getOption("triggerInputSignalADCJ0_1");
			

			if(optTriggerInputSignal != null) {
				registerConditionTrigger(optTriggerInputSignal);
			}
			
			IOption optTriggerMode = optionSource.getOption("triggerModeSelect");
			if(optTriggerMode != null) {
				registerConditionTrigger(optTriggerMode);
			}
			
			// Only group "4" depends on the parent's usePwmDiag, so only that group registers it.
			// This makes toggling PWM diagnosis re-evaluate the binding.
			if(child.getChannel(ChannelLevel.Level1).equals("4")) {
				IAllocatableOptionSource parentSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
				IOption optUsePWM = parentSource.getOption("usePwmDiag");
				
				if(optUsePWM!=null) {
					registerConditionTrigger(optUsePWM);
				}
				
			}
			
			
		}
	
	}
	
	protected boolean calculateEffective() {
		for(Allocatable child:getAllocatalbe().getChildren()) {
			
			//find the matching scan group
			if(!child.getType().equals("Scan group")) {
				continue;
			}
			
			if(!child.getChannel(ChannelLevel.Level1).equals(grpNo)){
				continue;
			}
			
			
			// The PWM veto is checked before the trigger options. With grpNo "4" and usePwmDiag
			// checked, the result is false even when the trigger is hardTrigger with
			// TAUD2Interrupt.
			if(child.getChannel(ChannelLevel.Level1).equals("4")) {
				IAllocatableOptionSource parentSource = getAllocatalbe().getAdapter(IAllocatableOptionSource.class);
				IOption optUsePWM = parentSource.getOption("usePwmDiag");
				
				if(optUsePWM !=null && optUsePWM.isActive("checked")) {
					return false;
				}
			}
			
			IAllocatableOptionSource optionSourceChild = child.getAdapter(IAllocatableOptionSource.class);	
			
			IOption optTriggerInputSignal = null;
			optTriggerInputSignal  =optionSourceChild.getOption("triggerInputSignalADCJ0_1");
			
			IOption optTriggerMode = optionSourceChild.getOption("triggerModeSelect");
			
			// Example: timerHardTrigger with TAPATADOUT0 returns true. Any other trigger mode, or
			// a signal outside the three listed, falls through, and the method ends in false.
			if(optTriggerMode != null && (optTriggerMode.isActive("hardTrigger") || optTriggerMode.isActive("timerHardTrigger")) && 
					optTriggerInputSignal !=null && (optTriggerInputSignal.isActive("TAUD2Interrupt") || optTriggerInputSignal.isActive("TAPATADOUT0") ||
					optTriggerInputSignal.isActive("TAPATADOUT1"))) {
				
				return true;
				
			}
			
		}
		return false;
	}
	
}
