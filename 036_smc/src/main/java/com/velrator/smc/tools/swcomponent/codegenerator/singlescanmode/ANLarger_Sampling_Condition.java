/*
 * Condition that is effective while any of the channels AN108 to AN120 has "Use" selected.
 * attachTo must run first: it finds the options present on the allocatable, stores them and
 * subscribes to their selection changes. From then on, each change is passed to every registered
 * effective listener, which can call getEffective to read the new state.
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

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class ANLarger_Sampling_Condition implements IComplexCondition  {
	//option list need to check
	private SortedMap<String, IOption> optAnLargeChans = new TreeMap<String, IOption>();
	private Set<IConditionEffectiveListener> EffectiveListeners;
	/**
	 * Channels absent from the option source are skipped, so a device may watch fewer than these
	 * thirteen.
	 */
	private String[] anLargeChans = { "AN108", "AN109", "AN110", "AN111", "AN112", "AN113", "AN114","AN115","AN116","AN117","AN118","AN119","AN120"
			};
	
	@Override
	public void initialize(String parameter) {
		

	}

	@Override
	public void setParent(ICondition parent) {
		
	}

	/**
	 * Returns on the first channel found in use, visiting them in the map's sorted key order.
	 */
	@Override
	public boolean getEffective() {
		//effective when any of the watched channels is used
		for(Iterator<Map.Entry<String, IOption>> adchan = optAnLargeChans.entrySet().iterator(); adchan.hasNext();)
		{
			if(adchan.next().getValue().isActive("Use")){
				return true;
			}			
		}
		return false;
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void attachTo(Allocatable allocatabe) {
		
		IAllocatableOptionSource options = allocatabe.getAdapter(IAllocatableOptionSource.class);
		for(String ad :anLargeChans){
			IOption option = options.getOption(ad);
			if(option != null){
				//Add listener
				option.addSelectionListener(option_SelectionListener);
				//Add option
				optAnLargeChans.put(ad, option);
			}
		}
		
	}
	
	

	//Listener of the watched AD channel options
	private IOptionSelectionListener option_SelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			
			//change condition
			if(EffectiveListeners != null){
				//use ConditionEffectiveEvent build parameter 
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(ANLarger_Sampling_Condition.this);
				//Notifies all registered effective listeners.
				for(IConditionEffectiveListener listener : EffectiveListeners){
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}

	};

	

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// Created on first add; being a HashSet, a listener added twice is held once, and notice
		// order is unspecified.
		if(EffectiveListeners == null){
			EffectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		EffectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing before any add is a no-op.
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
