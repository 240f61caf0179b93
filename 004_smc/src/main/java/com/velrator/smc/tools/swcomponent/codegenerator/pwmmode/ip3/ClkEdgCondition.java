/*
 * Provides a condition that the binding layer attaches to one allocatable and queries for whether
 * a clock-edge setting applies. attachTo stores the allocatable, looks up its CntClk option and
 * registers inner listeners, so it must come before any getEffective call, which reads both
 * fields. Every registered change goes to notifyEffectiveChanged, and listeners re-query
 * getEffective to learn the result. Operations and check listeners are not supported: both
 * operation getters return null and check-listener calls are ignored.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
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
import java.util.Set;

/**
 * Effective when the allocatable is enabled and the CntClk selection is neither Div1 nor an id
 * starting with "Cas". Listeners hear of in-use, enable and CntClk selection changes.
 */
public class ClkEdgCondition implements IComplexCondition {

	protected Allocatable allocatable;
	protected IOption optClk;
	private Set<IConditionEffectiveListener> effectiveListeners;

	@Override
	public void initialize(String parameter) {
	}

	@Override
	public boolean getEffective() {

		if (!allocatable.getEnable()) {
			return false;
		}
		// effective unless the clock is Div1 or a cascade source
		if (!optClk.isActive("Div1") && !optClk.getSelection().getId().startsWith("Cas")) {
			return true;
		}

		return false;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		// Listeners are registered in the order in-use, enable, then CntClk selection; each one
		// only triggers notifyEffectiveChanged.
		this.allocatable.addInuseListener(new CondAllocatableInuse());
		this.allocatable.addEnableListener(new CondAllocatableEnable());

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		optClk = options.getOption("CntClk");
		optClk.addSelectionListener(new CondOptionSelection());
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public boolean getMasked() {
		return false;
	}	
	
	private class CondAllocatableInuse implements IAllocatableInuseListener {
		public CondAllocatableInuse() {
		}

		@Override
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}
	}

	private class CondAllocatableEnable implements IAllocatableEnableListener {
		public CondAllocatableEnable() {
		}

		@Override
		public void enableChanged(AllocatableEnableEvent event) {
			notifyEffectiveChanged();
		}
	}

	private class CondOptionSelection implements IOptionSelectionListener {
		public CondOptionSelection() {
		}

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
	}

	private void notifyEffectiveChanged() {
		// Does nothing until a listener has been added; after that, every listener gets the same
		// event object, whose source is this condition.
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
					this);
			for (IConditionEffectiveListener l : effectiveListeners) {
				l.effectiveChanged(conditionEvent);
			}
		}
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// Created lazily; a listener added twice is held once because the set is a HashSet.
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing before any listener was added does nothing.
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	@Override
	public IFalseOperation getFalseOperation() {
		return null;
	}

	@Override
	public ITrueOperation getTrueOperation() {
		return null;
	}

	@Override
	public void addCheckListener(IConditionCheckListener listener) {
	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {
	}
}
