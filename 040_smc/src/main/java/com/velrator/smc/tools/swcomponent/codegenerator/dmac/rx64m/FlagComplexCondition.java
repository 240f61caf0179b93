/*
 * Decides whether a condition is effective from the in-use state and the ActivationSource and
 * FlagControl options, in one of two forms chosen by initialize. The result is false when the
 * allocatable is not in use, when ActivationSource is Software, or when FlagControl holds the
 * value opposite to the form. That value is IssueInterrupt for the ClearInterrupt form and
 * ClearInterrupt for the other form. attachTo stores the allocatable and registers listeners whose
 * events make notifyEffectiveChanged alert every registered effective listener.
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

public class FlagComplexCondition implements IComplexCondition {
	
	private Allocatable allocatable;
	
	private IOption optionActSource;
	private String optionActSourceId = "ActivationSource";
	
	private IOption optionFlagCtrl;
	private String optionFlagCtrlId = "FlagControl";
	
	/**
	 * Set by initialize; true only for the exact parameter ClearInterrupt.
	 */
	private boolean isCleared;
	private Set<IConditionEffectiveListener> effectiveListeners;
	
	@Override
	public void setParent(ICondition parent) {
	}
	
	@Override
	public boolean getEffective() {
		if (!allocatable.getInuse()) {
			return false;
		}
		
		if(optionActSource.isActive("Software")) {
			return false;
		}
		
		// Worked case: in use, ActivationSource not Software and FlagControl on ClearInterrupt
		// gives true for the ClearInterrupt form and false for the other. A FlagControl value that
		// is neither of the two names leaves both forms true.
		if(isCleared)
		{
			if(optionFlagCtrl.isActive("IssueInterrupt")) {
				return false;
			}
		}
		else
		{
			if(optionFlagCtrl.isActive("ClearInterrupt")) {
				return false;
			}
		}
		
		return true;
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
		optionActSource = options.getOption(optionActSourceId);
		// Both selection listeners are instance field initializers, so they already exist when
		// attachTo registers them.
		optionActSource.addSelectionListener(optActSource_SelectionListener);
		
		optionFlagCtrl = options.getOption(optionFlagCtrlId);
		optionFlagCtrl.addSelectionListener(optFlagCtrl_SelectionListener);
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
	
	@Override
	public void initialize(String parameter) {
		// The parameter must be non-null; any value other than ClearInterrupt, including a
		// different case, selects the other form.
		if (parameter.equals("ClearInterrupt"))
		{
			isCleared = true;
		}
		else
		{
			isCleared = false;
		}
	}
	
	/**
	 * Fires on every event whether or not the effective value changed; a listener added twice is
	 * held once by the set.
	 */
	private void notifyEffectiveChanged() {
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
			}
		}
	}
	
	private IOptionSelectionListener optActSource_SelectionListener = new IOptionSelectionListener(){

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
		
	};

	private IOptionSelectionListener optFlagCtrl_SelectionListener = new IOptionSelectionListener(){

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
		
	};
	
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}		
}
