/*
 * Reports a condition that is effective only while the attached allocatable is in use and its
 * ActivationSource option is not set to Software. attachTo stores the allocatable, looks up the
 * option and registers listeners for in-use and selection changes. Each such event makes
 * notifyEffectiveChanged tell every registered effective listener, which can then call
 * getEffective again. attachTo must run before getEffective, because getEffective reads fields set
 * there.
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

public class ActSrcComplexCondition implements IComplexCondition {
	
	private Allocatable allocatable;
	
	private IOption optionActSource;
	private String optionActSourceId = "ActivationSource";
	/**
	 * Created on the first addEffectiveListener call and left null until then; as a set it ignores
	 * a listener added twice and notifies in no fixed order.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	
	@Override
	public void setParent(ICondition parent) {
	}
	
	@Override
	public boolean getEffective() {
		// For example, an allocatable in use with ActivationSource on any value other than
		// Software gives true; an allocatable not in use gives false whatever the option holds.
		if (!allocatable.getInuse()) {
			return false;
		}
		
		if(optionActSource.isActive("Software")) {
			return false;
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
		optionActSource.addSelectionListener(optActSource_SelectionListener);		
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
	 * Fires on every event without comparing the old and new effective value, so listeners may get
	 * a notification when nothing changed.
	 */
	private void notifyEffectiveChanged() {
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
			}
		}
	}
	
	/**
	 * As an instance field initializer this is set at construction, so it is non-null when
	 * attachTo registers it.
	 */
	private IOptionSelectionListener optActSource_SelectionListener = new IOptionSelectionListener(){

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
		
	}
}
