/*
 * Decides whether a condition tied to the TransferMode and IntTransferComplete options is
 * effective, in one of two forms chosen by initialize. Both forms need the allocatable in use and
 * the mode on RepeatMode or BlockMode. The Enable form then needs IntTransferComplete on Enable,
 * and the other form needs it on anything else. attachTo stores the allocatable and adds in-use
 * and selection listeners, each of which makes notifyEffectiveChanged alert every registered
 * effective listener. attachTo must run before getEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public class IntCMPComplexCondition implements IComplexCondition {
	
	private Allocatable allocatable;
	
	private IOption optionMode;
	private String optionModeId = "TransferMode";
	
	private IOption optionIntCMP;
	private String optionIntCMPId = "IntTransferComplete";
	
	private Set<IConditionEffectiveListener> effectiveListeners;
	/**
	 * Set by initialize; true only for the exact parameter Enable, and false before initialize
	 * runs.
	 */
	private boolean isEnableIntTag;
	
	@Override
	public void setParent(ICondition parent) {
		
	}
	
	@Override
	public boolean getEffective() {
		if (!allocatable.getInuse()) {
			return false;
		}
		
		// Shared by both forms, so when the mode is neither RepeatMode nor BlockMode both forms
		// are false.
		boolean conditionMode = optionMode.isActive("RepeatMode") || optionMode.isActive("BlockMode");
		boolean conditionIntCMP = optionIntCMP.isActive("Enable");
		
		if (isEnableIntTag) {
			if (conditionMode && conditionIntCMP) {
				return true;
			}
		}
		else {
			// For example, BlockMode with IntTransferComplete on Enable makes the Enable form true
			// and this form false; switching IntTransferComplete to another value swaps the two
			// results.
			if (conditionMode && (!conditionIntCMP)) {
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
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		
		this.allocatable.addInuseListener(new IAllocatableInuseListener(){
			@Override
			public void inuseChanged(AllocatableInuseEvent event) {
				notifyEffectiveChanged();
			}
		});
		
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		optionMode = options.getOption(optionModeId);
		optionMode.addSelectionListener(optModeSelectionListener);
		
		optionIntCMP = options.getOption(optionIntCMPId);
		optionIntCMP.addSelectionListener(optIntCMPSelectionListener);	
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}
	
	/**
	 * Sends the same event to every listener on each in-use or option change, without checking
	 * whether the result changed.
	 */
	private void notifyEffectiveChanged() {
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
			}
		}
	}
	
	private IOptionSelectionListener optModeSelectionListener = new IOptionSelectionListener(){

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
		
	};
	
	private IOptionSelectionListener optIntCMPSelectionListener = new IOptionSelectionListener(){

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
		
	};

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public void initialize(String parameter) {
		// equals is called on the parameter, so it must be non-null; the match is case-sensitive.
		if (parameter.equals("Enable"))
		{
			isEnableIntTag = true;
		}
		else
		{
			isEnableIntTag = false;
		}
	}
}
