/*
 * Condition that is effective when any option listed by the owning AbstractGSM's getANLargerchan
 * has item GroupA, GroupB or GroupC active. attachTo looks those options up, keeps the ones that
 * exist and registers one shared selection listener on each. Any selection change then sends a
 * ConditionEffectiveEvent to every registered effective listener. The option map starts empty, so
 * getEffective returns false until attachTo has run. initialize, setParent and the check-listener
 * methods do nothing, and the adapter and operation getters return null.
 */
package com.velrator.smc.swc.cg.rx.gsm.ip7;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.groupscanmode.AbstractGSM;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class OptANLargerCondition7 implements IComplexCondition{

	/**
	 * Options found in attachTo, keyed and sorted by option ID; getEffective scans them in that
	 * order.
	 */
	private SortedMap<String, IOption> optionANLargeChan = new TreeMap<String, IOption>();
	/**
	 * Created on the first addEffectiveListener call; selectionChanged checks for null because it
	 * stays null until then.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	/**
	 * Filled in attachTo from the owning AbstractGSM.
	 */
	private List<String> samplingChan;
	private OptListener optionSelectionListener = new OptListener();
	public void initialize(String parameter) {
	}

	public void setParent(ICondition parent) {
	}
	

	/**
	 * Returns true as soon as one stored option has GroupA, GroupB or GroupC active; an empty map
	 * yields false.
	 */
	public boolean getEffective() {
		boolean cond = false;
		
		for(Map.Entry<String, IOption> opt:optionANLargeChan.entrySet()) {
 			cond = optionANLargeChan.get(opt.getKey()).isActive("GroupA");
 			cond = cond ||optionANLargeChan.get(opt.getKey()).isActive("GroupB");
 			cond = cond ||optionANLargeChan.get(opt.getKey()).isActive("GroupC");
			if(cond)
				break;
		}
		return cond;
	}

	public boolean getMasked() {
		return false;
	}

	/**
	 * Only an AbstractGSM supplies the channel list. IDs with no matching option in the source are
	 * skipped, so only existing options are stored and watched.
	 */
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = 
			allocatable.getAdapter(IAllocatableOptionSource.class);
		
		if(allocatable instanceof AbstractGSM) {
			AbstractGSM tempGSM = (AbstractGSM)allocatable;
			samplingChan = tempGSM.getANLargerchan();
		}
		
		for(String anchan :samplingChan){
			if(options.getOption(anchan) !=null){
				optionANLargeChan.put(anchan , options.getOption(anchan));
				optionANLargeChan.get(anchan).addSelectionListener(optionSelectionListener);
			}
		}
	}

	public void addCheckListener(IConditionCheckListener listener) {
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	public IFalseOperation getFalseOperation() {
		return null;
	}

	public ITrueOperation getTrueOperation() {
		return null;
	}

	public void removeCheckListener(IConditionCheckListener listener) {
	}
	/**
	 * Shared by every watched option: it ignores which option changed and notifies each effective
	 * listener with an event whose source is the enclosing condition.
	 */
	private class OptListener implements IOptionSelectionListener{
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			
			if(effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						OptANLargerCondition7.this);
				
				for(IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}

	}

	/**
	 * Because listeners are kept in a HashSet, adding the same listener twice registers it once.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if(effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
		
	}

	/**
	 * Removing a listener before any has been added does nothing.
	 */
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if(effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
		
	}

}
