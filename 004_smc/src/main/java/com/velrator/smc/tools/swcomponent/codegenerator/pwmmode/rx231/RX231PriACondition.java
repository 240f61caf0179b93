/*
 * A condition that is effective only while the owning allocatable is in use and at least one of
 * Tgia, Tgib, Tgic or Tgid is on "Enable". For Tgic and Tgid, the option must also exist and be
 * enabled. attachTo must run before getEffective, because it sets every field that getEffective
 * reads. Changes to in-use, selection and enable state are all sent to notifyEffectiveChanged,
 * which tells registered listeners to query the condition again. Check listeners, the parent and
 * the true/false operations are not kept, and getAdapter returns null.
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

public class RX231PriACondition implements IComplexCondition {

	protected IOption optTgia, optTgib, optTgic, optTgid;
	protected Allocatable allocatable;

	public void initialize(String parameter) {
	}

	/**
	 * Tgia and Tgib get listeners directly, so getOption must return them. Tgic and Tgid are
	 * registered through Constants helpers and are null-checked in getEffective. Only Tgic and
	 * Tgid also get enable listeners, matching the getEnabled checks there.
	 */
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;

		this.allocatable.addInuseListener(new CondAllocatableInuse());

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optTgia = options.getOption("Tgia");
		optTgia.addSelectionListener(new CondOptionSelection());

		optTgib = options.getOption("Tgib");
		optTgib.addSelectionListener(new CondOptionSelection());

		optTgic = options.getOption("Tgic");
		Constants.addOptionSelectionListener(optTgic, new CondOptionSelection());
		Constants.addOptionEnableListener(optTgic, new CondOptionEnable());

		optTgid = options.getOption("Tgid");
		Constants.addOptionSelectionListener(optTgid, new CondOptionSelection());
		Constants.addOptionEnableListener(optTgid, new CondOptionEnable());
	}

	public boolean getEffective() {
		// When the allocatable is not in use, the result is false whatever the options hold.
		if (!allocatable.getInuse()) {
			return false;
		}
		
		// For example, if Tgia and Tgib are off and Tgic is on "Enable" but disabled, nothing is
		// counted yet; an enabled Tgid on "Enable" still makes the result true.
		boolean enable = (optTgia.isActive("Enable") || optTgib.isActive("Enable"));
		enable = enable || (optTgic != null && optTgic.getEnabled() && optTgic.isActive("Enable"));
		if (enable || ((optTgid != null && optTgid.getEnabled() && optTgid.isActive("Enable")))) {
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
	 * Created on the first addEffectiveListener call, so events raised before then reach no one.
	 * Being a set, it ignores a listener that is added twice.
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
		// A single event object is shared by every listener in this round.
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

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
