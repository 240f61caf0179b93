/*
 * Decides whether a condition tied to the TransferMode and BlockSetting options is effective, in
 * one of two opposite forms chosen by initialize. While the allocatable is in use, the TransferSrc
 * form holds when the mode is RepeatMode or BlockMode and BlockSetting is TransferSrc; the other
 * form holds in every remaining case. attachTo stores the allocatable and registers an in-use
 * listener and a selection listener on each option. Each of these makes notifyEffectiveChanged
 * alert all registered effective listeners. initialize and attachTo must both run before
 * getEffective.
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

public class DTSComplexCondition implements IComplexCondition {
	
	private Allocatable allocatable;
	
	private IOption optionMode;
	private String optionModeId = "TransferMode";
	
	private IOption optionBlockSetting;
	private String optionBlockSettingId = "BlockSetting";
	
	private Set<IConditionEffectiveListener> effectiveListeners;
	/**
	 * Set by initialize; stays false unless the parameter is exactly TransferSrc.
	 */
	private boolean isTransferSource;
	
	@Override
	public void setParent(ICondition parent) {
		
	}
	
	@Override
	public boolean getEffective() {
		// Not in use makes both forms false, so the two forms are complementary only while the
		// allocatable is in use.
		if (!allocatable.getInuse()) {
			return false;
		}
		
		boolean conditonMode = optionMode.isActive("RepeatMode") || optionMode.isActive("BlockMode");
		boolean conditionBlockSetting = optionBlockSetting.isActive("TransferSrc");
		if (isTransferSource) {
			if(conditonMode && conditionBlockSetting)
			{
				return true;
			}
		}
		else {
			// Exact negation of the test above. For example, RepeatMode with BlockSetting on
			// TransferSrc gives true for the TransferSrc form and false here, while any other mode
			// value flips both results.
			if(!conditonMode || !conditionBlockSetting)
			{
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
		
		optionBlockSetting = options.getOption(optionBlockSettingId);
		optionBlockSetting.addSelectionListener(optBlockSettingSelectionListener);	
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
	 * Sends one shared event to every listener on each in-use or option change, with no check that
	 * the effective value actually changed.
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
	
	private IOptionSelectionListener optBlockSettingSelectionListener = new IOptionSelectionListener(){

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
		// The parameter must be non-null because equals is called on it; the match is
		// case-sensitive.
		if (parameter.equals("TransferSrc"))
		{
			isTransferSource = true;
		}
		else
		{
			isTransferSource = false;
		}
	}
}
