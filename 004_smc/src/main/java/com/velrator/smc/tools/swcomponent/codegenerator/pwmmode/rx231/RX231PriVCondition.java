/*
 * A condition that is effective only while the owning allocatable is in use and at least one of
 * Tciv, Tgie or Tgif is on "Enable". Tgie and Tgif must also exist, and Tgif must be enabled as
 * well. attachTo must be called before getEffective, because it assigns the allocatable and the
 * option fields. In-use, selection and enable changes all trigger notifyEffectiveChanged, which
 * sends one event to each registered effective listener. Parent, check listeners and operations
 * are not supported, and getAdapter returns null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx231;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Constants;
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

public class RX231PriVCondition implements IComplexCondition {

	protected IOption optTciv, optTgie, optTgif;
	protected Allocatable allocatable;

	public void initialize(String parameter) {
	}

	/**
	 * Tciv gets a listener directly, so getOption must return it. Tgie and Tgif go through
	 * Constants helpers, and getEffective null-checks them. Only Tgif gets an enable listener,
	 * because only its enabled state is read in getEffective.
	 */
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;

		this.allocatable.addInuseListener(new CondAllocatableInuse());

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		optTciv = options.getOption("Tciv");
		optTciv.addSelectionListener(new CondOptionSelection());

		optTgie = options.getOption("Tgie");
		Constants.addOptionSelectionListener(optTgie, new CondOptionSelection());

		optTgif = options.getOption("Tgif");
		Constants.addOptionSelectionListener(optTgif, new CondOptionSelection());
		Constants.addOptionEnableListener(optTgif, new CondOptionEnable());
	}

	public boolean getEffective() {
		// When the allocatable is not in use, the result is false whatever the options hold.
		if (!allocatable.getInuse()) {
			return false;
		}
		
		// Tgie counts without a getEnabled check, but Tgif counts only when enabled. For example,
		// with Tciv off, a disabled Tgie on "Enable" still gives true, while a disabled Tgif on
		// "Enable" alone gives false.
		boolean enable = (optTciv.isActive("Enable")) || (optTgie != null && optTgie.isActive("Enable"));
		if (enable || (optTgif != null && optTgif.getEnabled() && optTgif.isActive("Enable"))) {
			return true;
		}
		return false;
	}

	public boolean getMasked() {
		return false;
	}

	public IFalseOperation getFalseOperation() {
		return null;
	}

	public ITrueOperation getTrueOperation() {
		return null;
	}

	public void setParent(ICondition parent) {
	}

	public void addCheckListener(IConditionCheckListener listener) {
	}

	public void removeCheckListener(IConditionCheckListener listener) {
	}

	/**
	 * Null until the first listener is added, so notifications before then are dropped. Being a
	 * set, it ignores a listener that is added twice.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	/**
	 * Add parent allocatable inuse listener for condition effective changes.
	 */
	private class CondAllocatableInuse implements IAllocatableInuseListener {

		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}

	}

	/**
	 * Add selection listener for condition effective changes.
	 */
	private class CondOptionSelection implements IOptionSelectionListener {

		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}

	}

	/**
	 * Add enable listener for condition effective changes.
	 */
	private class CondOptionEnable implements IOptionEnableListener {

		public void enableChanged(OptionEnableEvent event) {
			notifyEffectiveChanged();
		}

	}

	/**
	 * Notify for effective changes.
	 */
	private void notifyEffectiveChanged() {
		// One event naming this condition is passed to each listener in turn.
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
					this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
			}
		}
	}

	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null)
			return;
		effectiveListeners.remove(listener);
	}

	/**
	 * Returns null for every adapter type.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
