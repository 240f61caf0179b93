/*
 * Condition that is effective only while its allocatable is in use and one named interrupt option
 * is enabled with "Enable" active. initialize stores that option's ID and must run before
 * attachTo. attachTo looks the option up by that ID and registers listeners on the allocatable's
 * in-use state and on the option's selection and enable state. A change in any of those three
 * fires every registered effective listener with a new ConditionEffectiveEvent built from this
 * condition alone. Listeners are told that something changed, not the new value, and must call
 * getEffective to learn it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx651;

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
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

/**
 *  each interrupt is whether enabled.
 */
public class RX651IntCondition implements IComplexCondition {
	protected Allocatable allocatable;
	/**
	 * Created lazily by addEffectiveListener and null until the first listener is added, so the
	 * notify and remove paths check for null. Being a HashSet, adding the same listener twice
	 * keeps one entry, and notification order is unspecified.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	protected String idInt;
	protected IOption optInt;

	@Override
	public void setParent(ICondition parent) {

	}

	/**
	 * Returns false while the allocatable is not in use, whatever the option says. Otherwise it is
	 * true only when optInt is enabled and reports "Enable" as active. attachTo must have run
	 * first, because both allocatable and optInt are set there.
	 */
	public boolean getEffective() {
		if (!allocatable.getInuse()) {
			return false;
		}
		if (optInt.getEnabled() && optInt.isActive("Enable")) {
			return true;
		}
		return false;
	}

	public boolean getMasked() {
		return false;
	}

	/**
	 * @param parameter
	 *            ID of the interrupt option
	 */
	public void initialize(String parameter) {
		idInt = parameter;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());
		// get options to signal
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		// idInt comes from initialize and must name an option of this allocatable, since the
		// listeners below are registered on the result.
		optInt = options.getOption(idInt);
		// listener
		CondOptionSelection lsnerOptionSelected = new CondOptionSelection();
		optInt.addSelectionListener(lsnerOptionSelected);
		CondOptionEnable lsnerOptionEnable = new CondOptionEnable();
		optInt.addEnableListener(lsnerOptionEnable);
	}

	protected class CondAllocatableInuse implements IAllocatableInuseListener {
		public CondAllocatableInuse() {
		}

		@Override
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}
	}

	protected class CondOptionSelection implements IOptionSelectionListener {
		public CondOptionSelection() {
		}

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
	}

	protected class CondOptionEnable implements IOptionEnableListener {
		public CondOptionEnable() {
		}

		@Override
		public void enableChanged(OptionEnableEvent event) {
			notifyEffectiveChanged();
		}

	}

	/**
	 * Runs synchronously inside the in-use, selection or enable callback that triggered it. With
	 * no listener ever added it does nothing.
	 */
	private void notifyEffectiveChanged() {
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
			}
		} else {
			return;
		}
	}

	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		// Does nothing if no listener has ever been added.
		effectiveListeners.remove(listener);
	}

}
