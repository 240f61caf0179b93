/*
 * Condition that is effective when the ANx00 option is "Use", or when SDFmode is not the first
 * entry of valuesSDFmode and DoubleTriggermode is "Unuse", and also Extendmode is "Unuse" if the
 * device has that option. attachTo must run before getEffective, because it looks up these options
 * and subscribes to their changes. Each change is then passed on to every registered effective
 * listener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ui.IP1SinglescanConstants;

import java.util.HashSet;
import java.util.Set;

public class ANx00_Sampling_Condition implements IComplexCondition  {
	//option list need to check
	private IOption optANx00;
	/**
	 * Set by attachTo; ANx00, SDFmode and DoubleTriggermode must exist on the allocatable, since
	 * they are used without null checks.
	 */
	private IOption optSDFmode;
	private IOption optDoublemode;
	/**
	 * May stay null: Extendmode is optional, and every use of it is guarded.
	 */
	private IOption optExtendmode;
	//for identification  
	private String optionANx00 = "ANx00" ;
	private String optionSDFmode = "SDFmode" ;
	private String optionDoublemode = "DoubleTriggermode" ;
	private Set<IConditionEffectiveListener> EffectiveListeners;
	
	@Override
	public void initialize(String parameter) {
		

	}

	@Override
	public void setParent(ICondition parent) {
		
	}

	@Override
	public boolean getEffective() {
		// Example: ANx00 "Unuse", SDFmode on another entry, DoubleTriggermode "Unuse" and no
		// Extendmode gives cond1 false and cond2 true, so the result is true. Setting Extendmode
		// to "Use" on a device that has it turns cond2 false.
		boolean cond1 = optANx00.isActive("Use");
		boolean cond2 = ((!optSDFmode.isActive(IP1SinglescanConstants.valuesSDFmode[0])) && (optDoublemode.isActive("Unuse")));
		if(optExtendmode != null){
			cond2 = cond2 && optExtendmode.isActive("Unuse");
		}
		if(cond1 || cond2)
		{
			return true;
		}			
		return false;
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
			optANx00 = options.getOption(optionANx00);
			optSDFmode = options.getOption(optionSDFmode);
			optDoublemode = options.getOption(optionDoublemode);
			// Only the Extendmode lookup may return null; the other three are subscribed to right
			// away.
			optExtendmode = options.getOption("Extendmode");
			//Add listener
			optANx00.addSelectionListener(option_SelectionListener);
			optSDFmode.addSelectionListener(option_SelectionListener);
			optDoublemode.addSelectionListener(option_SelectionListener);
			if(optExtendmode != null){
				optExtendmode.addSelectionListener(option_SelectionListener);
			}	
		
	}
	
	

	//Listener of the watched mode and ANx00 options
	private IOptionSelectionListener option_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			
			//change condition
			if(EffectiveListeners != null){
				//use ConditionEffectiveEvent build parameter 
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(ANx00_Sampling_Condition.this);
				//Notifies all registered effective listeners.
				for(IConditionEffectiveListener listener : EffectiveListeners){
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}

	};

	

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// Created on first add; a HashSet keeps one entry per listener, and notice order is
		// unspecified.
		if(EffectiveListeners == null){
			EffectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		EffectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing before any add does nothing.
		if(EffectiveListeners == null){
			return;
		}
		EffectiveListeners.remove(listener);
	}
	
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
