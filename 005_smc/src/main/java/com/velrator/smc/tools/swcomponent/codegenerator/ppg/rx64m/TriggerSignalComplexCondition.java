/*
 * Decides whether a trigger-signal condition holds for one pair of output groups, and tells
 * registered listeners whenever an input it reads may have changed. initialize stores the
 * parameter and derives its partner by flipping the last digit. attachTo must come after it: it
 * uses that digit to pick eight enable options and two trigger-signal options, looks them up from
 * the allocatable and subscribes to them. getEffective is true in two cases: the own group has an
 * enabled output and its trigger signal matches, or the own group is fully disabled while the
 * partner group has an enabled output and the partner trigger signal matches.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.ppg.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public class TriggerSignalComplexCondition implements IComplexCondition {

	/**
	 * These four PO fields and optionTriggerSignal0 hold the group selected by the parameter's
	 * last digit. After attachTo they point at the options chosen there, which are not always PO0
	 * to PO3.
	 */
	private IOption optionPO0;
	private IOption optionPO1;
	private IOption optionPO2;
	private IOption optionPO3;
	private IOption optionTriggerSignal0;
	
	/**
	 * These four PO fields and optionTriggerSignal1 hold the partner group, for example PO4 to PO7
	 * with Gro1 when the parameter ends in 0.
	 */
	private IOption optionPO4;
	private IOption optionPO5;
	private IOption optionPO6;
	private IOption optionPO7;
	private IOption optionTriggerSignal1;
	/**
	 * Option ids chosen in attachTo and looked up from the allocatable's option source right after
	 * being set.
	 */
	private String optionPO0Id;
	private String optionPO1Id;
	private String optionPO2Id;
	private String optionPO3Id;
	private String optionTriggerSignalId0;	 
	private String optionPO4Id;
	private String optionPO5Id;
	private String optionPO6Id;
	private String optionPO7Id;
	private String optionTriggerSignalId1;
	
	private Allocatable allocatable;
	
	/**
	 * parameter0 is the selection tested on the own group's trigger signal, and parameter1,
	 * derived by setParam1, is the one tested on the partner's.
	 */
	private String parameter0;
	private String parameter1;


	public boolean getEffective() {
		// An allocatable that is not in use makes the condition false whatever the options say.
		// attachTo must have run first so that allocatable is set.
		if(!allocatable.getInuse()) {
			return false;
		}
		
		// The own group counts as used when at least one of its four outputs is set to Enable.
		boolean conditionMode = IP1Constants.isActive(optionPO0, "Enable") || 
							  IP1Constants.isActive(optionPO1, "Enable") || 
							  IP1Constants.isActive(optionPO2, "Enable") || 
							  IP1Constants.isActive(optionPO3, "Enable") ;
		
		boolean conditionPolarity = optionTriggerSignal0.isActive(parameter0);
		
		boolean effective1 = (conditionMode && conditionPolarity);
		
		
		// The partner branch applies only when all four of the own group's outputs report Disable.
		boolean conP0Unuse =  (IP1Constants.isActive(optionPO0, "Disable", true) && 
							  IP1Constants.isActive(optionPO1, "Disable", true) && 
							  IP1Constants.isActive(optionPO2, "Disable", true) && 
							  IP1Constants.isActive(optionPO3, "Disable", true));
		
		boolean conP1Use = IP1Constants.isActive(optionPO4, "Enable") || 
				 		 IP1Constants.isActive(optionPO5, "Enable") || 
				 		 IP1Constants.isActive(optionPO6, "Enable") || 
				 		 IP1Constants.isActive(optionPO7, "Enable");
				 		
		boolean condPolarity1 = optionTriggerSignal1.isActive(parameter1);
		
		boolean effective2 = conP0Unuse && conP1Use && condPolarity1;
		
		
		// Either branch is enough. For example, with all own outputs on Disable, partner PO5 on
		// Enable and the partner trigger matching parameter1, the result is true through
		// effective2 alone.
		if(effective1 || effective2) { 
			return true;
		} 
		
		return false;
	}


	public boolean getMasked() {
		return false;
	}

	
	public void attachTo(Allocatable allocatable){
		this.allocatable = allocatable;
		// In-use changes are forwarded as effective-changed events, because getEffective returns
		// false while the allocatable is unused.
		this.allocatable.addInuseListener(new IAllocatableInuseListener(){
			@Override
			public void inuseChanged(AllocatableInuseEvent event) {
				notifyEffectiveChanged();
			}});
		
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		
		// The last digit of parameter0 picks the ids. 0 and 1 use PO0 to PO7 with Gro0 and Gro1,
		// while 2 and 3 use PO8 to PO15 with Gro2 and Gro3. An odd digit swaps which half counts
		// as the own group. Only these four digits select ids.
		if (parameter0.endsWith("0")) {
			optionPO0Id = "PO0Enable";
			optionPO1Id = "PO1Enable";
			optionPO2Id = "PO2Enable";
			optionPO3Id = "PO3Enable";
			optionTriggerSignalId0 = "Gro0OutputTriggerSingnal";
			optionPO4Id = "PO4Enable";
			optionPO5Id = "PO5Enable";
			optionPO6Id = "PO6Enable";
			optionPO7Id = "PO7Enable";
			optionTriggerSignalId1 = "Gro1OutputTriggerSingnal";
		} else if (parameter0.endsWith("1")) {
			optionPO0Id = "PO4Enable";
			optionPO1Id = "PO5Enable";
			optionPO2Id = "PO6Enable";
			optionPO3Id = "PO7Enable";
			optionTriggerSignalId0 = "Gro1OutputTriggerSingnal";
			optionPO4Id = "PO0Enable";
			optionPO5Id = "PO1Enable";
			optionPO6Id = "PO2Enable";
			optionPO7Id = "PO3Enable";
			optionTriggerSignalId1 = "Gro0OutputTriggerSingnal";
		} else if (parameter0.endsWith("2")) {
			optionPO0Id = "PO8Enable";
			optionPO1Id = "PO9Enable";
			optionPO2Id = "PO10Enable";
			optionPO3Id = "PO11Enable";
			optionTriggerSignalId0 = "Gro2OutputTriggerSingnal";
			optionPO4Id = "PO12Enable";
			optionPO5Id = "PO13Enable";
			optionPO6Id = "PO14Enable";
			optionPO7Id = "PO15Enable";
			optionTriggerSignalId1 = "Gro3OutputTriggerSingnal";
		} else if (parameter0.endsWith("3")) {
			optionPO0Id = "PO12Enable";
			optionPO1Id = "PO13Enable";
			optionPO2Id = "PO14Enable";
			optionPO3Id = "PO15Enable";
			optionTriggerSignalId0 = "Gro3OutputTriggerSingnal";
			optionPO4Id = "PO8Enable";
			optionPO5Id = "PO9Enable";
			optionPO6Id = "PO10Enable";
			optionPO7Id = "PO11Enable";
			optionTriggerSignalId1 = "Gro2OutputTriggerSingnal";
		}
		
		// Every looked-up option receives the same selection listener, so a change to any of the
		// ten options notifies listeners.
		optionPO0 = options.getOption(optionPO0Id);
		IP1Constants.addSelectionListener(optionPO0,optSelectionListener);
		optionPO1 = options.getOption(optionPO1Id);
		IP1Constants.addSelectionListener(optionPO1,optSelectionListener);
		optionPO2 = options.getOption(optionPO2Id);
		IP1Constants.addSelectionListener(optionPO2,optSelectionListener);
		optionPO3 = options.getOption(optionPO3Id);
		IP1Constants.addSelectionListener(optionPO3,optSelectionListener);
		optionTriggerSignal0 = options.getOption(optionTriggerSignalId0);
		optionTriggerSignal0.addSelectionListener(optSelectionListener);
		optionPO4 = options.getOption(optionPO4Id);
		IP1Constants.addSelectionListener(optionPO4,optSelectionListener);
		optionPO5 = options.getOption(optionPO5Id);
		IP1Constants.addSelectionListener(optionPO5,optSelectionListener);
		optionPO6 = options.getOption(optionPO6Id);
		IP1Constants.addSelectionListener(optionPO6,optSelectionListener);
		optionPO7 = options.getOption(optionPO7Id);
		IP1Constants.addSelectionListener(optionPO7,optSelectionListener);
		optionTriggerSignal1 = options.getOption(optionTriggerSignalId1);
		optionTriggerSignal1.addSelectionListener(optSelectionListener);
	}
	
	/**
	 * Created lazily on the first add. Because it is a HashSet, adding the same listener twice
	 * registers it once.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if(effectiveListeners==null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}
	
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if(effectiveListeners==null) {
			return;
		}
		effectiveListeners.remove(listener);
	}
	
	/**
	 * Sends one shared event to each listener without comparing with the previous result, so
	 * listeners may be notified even when getEffective's value did not change.
	 */
	private void notifyEffectiveChanged(){
		if(effectiveListeners!=null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for(IConditionEffectiveListener listener:effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
			}
		}
	}
	
	
	private IOptionSelectionListener  optSelectionListener = new IOptionSelectionListener(){
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}};
		
	/**
	 * Must be called before attachTo, which reads parameter0 to choose the option ids.
	 */
	public void initialize(String parameter) {
		parameter0 = parameter;
		setParam1(parameter);
	}

	/**
	 * Swaps the last digit for the partner group's and keeps the prefix: 0 becomes 1, 1 becomes 0,
	 * 2 becomes 3 and 3 becomes 2. For example, a parameter ending in 2 yields the same prefix
	 * ending in 3. Any other last character leaves parameter1 as it was.
	 */
	private void setParam1(String parameter) {
		if (parameter.endsWith("0")) {
			parameter1 = parameter.substring(0, parameter.length() - 1) + "1";
		} else if (parameter.endsWith("1")) {
			parameter1 = parameter.substring(0, parameter.length() - 1) + "0";
		} else if (parameter.endsWith("2")) {
			parameter1 = parameter.substring(0, parameter.length() - 1) + "3";
		} else if (parameter.endsWith("3")) {
			parameter1 = parameter.substring(0, parameter.length() - 1) + "2";
		}
		
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
	/**
	 * The parent is ignored and not stored.
	 */
	@Override
	public void setParent(ICondition parent) {
		
	}
}
