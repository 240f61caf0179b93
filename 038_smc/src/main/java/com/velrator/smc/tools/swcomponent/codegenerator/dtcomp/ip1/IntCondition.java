/*
 * Decides whether an interrupt-related setting should be treated as effective for an allocatable,
 * and tells listeners when that may have changed. The id of the option to watch comes from
 * initialize, and attachTo then looks that option up and subscribes to it, so initialize must run
 * before attachTo. The condition is effective only while the allocatable is in use and the watched
 * option is both enabled and has "Enable" active. Each in-use, selection or enable change on those
 * sources is passed on to the registered effective listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

/**
 * The enabling condition for intn. It will be enabled only if MTU and related
 * Option have been checked.
 */
public class IntCondition
	implements
		IComplexCondition {
	protected Allocatable allocatable;

	/**
	 * Option id taken from the initialize parameter; attachTo uses it to find optInt.
	 */
	protected String idInt;

	protected IOption optInt;

	private Set<IConditionEffectiveListener> effectiveListeners;

	public IntCondition() {
	}

	/**
	 * Both checks are needed: an allocatable that is not in use makes the condition false whatever
	 * the option holds, and an option with "Enable" selected still counts as false while it is
	 * disabled.
	 */
	public boolean getEffective() {
		if (!allocatable.getInuse()) {
			return false;
		}
		if (optInt.getEnabled() && optInt.isActive("Enable")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Offers no adapters, so callers always receive null.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	/**
	 * Check listeners are accepted but never stored; only effective listeners are notified.
	 */
	public void addCheckListener(IConditionCheckListener listener) {
	}

	public void removeCheckListener(IConditionCheckListener listener) {
	}

	public IFalseOperation getFalseOperation() {
		return null;
	}

	public ITrueOperation getTrueOperation() {
		return null;
	}

	public void setParent(ICondition parent) {
	}

	public void initialize(String parameter) {
		idInt = parameter;

	}

	/**
	 * Registers one listener on the allocatable and two on the option, so any of the three inputs
	 * read by getEffective triggers a notification.
	 */
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optInt = options.getOption(idInt);
		optInt.addSelectionListener(new CondOptionSelection());
		optInt.addEnableListener(new CondOptionEnable());
	}

	public boolean getMasked() {
		return false;
	}

	/**
	 * Tracks the inuse state of the allocatable.
	 */
	protected class CondAllocatableInuse
		implements
			IAllocatableInuseListener {

		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}

	}

	protected class CondOptionSelection
		implements
			IOptionSelectionListener {

		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}

	}

	protected class CondOptionEnable
		implements
			IOptionEnableListener {

		public void enableChanged(OptionEnableEvent event) {
			notifyEffectiveChanged();
		}

	}

	/**
	 * Listeners are told on every source event, even when the effective value ends up the same.
	 * The event only names this condition as its source.
	 */
	private void notifyEffectiveChanged() {
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
					this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
			}
		} else {
			return;
		}
	}

	/**
	 * The set is created on first use, and the set ignores a listener that is added twice.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	/**
	 * Removing a listener before any has been added is a no-op.
	 */
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

}
