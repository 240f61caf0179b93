/*
 * Makes a condition follow the enabled state of one of two repeat-area options, SrcRepeatArea or
 * DesRepeatArea, with initialize choosing which. attachTo stores the allocatable, registers an
 * in-use listener and adds enable listeners to both options. Any of these events makes
 * notifyEffectiveChanged alert all registered effective listeners, which then read getEffective.
 * The listeners watch enable changes rather than selection changes, matching getEffective, which
 * reads only getEnabled.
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
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import java.util.HashSet;
import java.util.Set;

public class ExtAreaComplexCondition implements IComplexCondition{
	
	private Allocatable allocatable;
	
	private IOption optionSrcExtArea;
	private String optionSrcExtAreaId = "SrcRepeatArea";
	
	private IOption optionDesExtArea;
	private String optionDesExtAreaId = "DesRepeatArea";
	
	private Set<IConditionEffectiveListener> effectiveListeners;
	/**
	 * Set by initialize; true only for the exact parameter Source, otherwise the destination
	 * option is read.
	 */
	private boolean isSource;
	
	@Override
	public void setParent(ICondition parent) {
		
	}
	
	@Override
	public boolean getEffective() {
		// The in-use state is not read here, so the result is whatever the chosen option reports.
		// For example, with isSource false and DesRepeatArea enabled, the condition is effective.
		if (isSource) {
			return optionSrcExtArea.getEnabled();
		}
		else {
			return optionDesExtArea.getEnabled();
		}
	}
	
	@Override
	public boolean getMasked() {
		return false;
	}
	
	@Override
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		
		this.allocatable.addInuseListener(new IAllocatableInuseListener(){
			// Still fires on in-use changes, so listeners re-query after the allocatable is
			// switched on or off.
			@Override
			public void inuseChanged(AllocatableInuseEvent event) {
				notifyEffectiveChanged();
			}
		});
		
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		optionSrcExtArea = options.getOption(optionSrcExtAreaId);
		// Both options get listeners whatever isSource holds, so a change on the option not being
		// read still triggers a notification.
		optionSrcExtArea.addEnableListener(optSrcExtAreaEnableListener);
		
		optionDesExtArea = options.getOption(optionDesExtAreaId);
		optionDesExtArea.addEnableListener(optDesExtAreaEnableListener);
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
	 * No comparison with a previous result is made; each event reaches every listener once, in set
	 * order.
	 */
	private void notifyEffectiveChanged() {
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
			}
		}
	}
	
	private IOptionEnableListener optSrcExtAreaEnableListener = new IOptionEnableListener(){

		@Override
		public void enableChanged(OptionEnableEvent event) {
			notifyEffectiveChanged();
		}
		
	};
	
	private IOptionEnableListener optDesExtAreaEnableListener = new IOptionEnableListener(){

		@Override
		public void enableChanged(OptionEnableEvent event) {
			notifyEffectiveChanged();
		}
		
	};

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public void initialize(String parameter) {
		if (parameter.equals("Source"))
		{
			isSource = true;
		}
		else
		{
			isSource = false;
		}
	}
}
