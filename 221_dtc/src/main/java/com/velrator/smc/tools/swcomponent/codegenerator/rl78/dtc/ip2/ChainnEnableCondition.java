/*
 * Decides whether a DTC chain setting is in effect, from two options on the attached allocatable:
 * the chain option numbered one below the parameter and the slave channel option numbered by the
 * parameter itself. The condition holds when either option is enabled and has "Enable" selected.
 * initialize must run before attachTo, because attachTo builds both option ids from the stored
 * parameter. Selection changes, enable changes and in-use changes of the allocatable all reach
 * notifyEffectiveChanged or the same loop, which sends one ConditionEffectiveEvent with this
 * condition as source to every registered listener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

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

public class ChainnEnableCondition implements IComplexCondition {

	protected Allocatable allocatable;
	/**
	 * Parameter from initialize, expected to be a decimal channel number, since attachTo parses it
	 * with Integer.valueOf.
	 */
	protected String idSrcOpt;
	private IOption opchain;
	private IOption opdtcd;
	/**
	 * Created lazily on the first addEffectiveListener; stays null until then, so every
	 * notification path checks for null first.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	public ChainnEnableCondition() {
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getEffective() {

		// Requires attachTo to have run first, because opchain and opdtcd are only assigned there.
		// Example: chain disabled, and slave channel enabled with "Enable" selected, gives true
		// through the second branch.
		if ((opchain.getEnabled() && (opchain.getSelection().getId())
				.equals("Enable")) || (opdtcd.getEnabled() &&
						opdtcd.getSelection().getId().equals("Enable"))) {
			return true;
		}
		return false;
	}

	@Override
	public boolean getMasked() {

		return false;
	}

	private class OptListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// With no listener ever added there is nothing to notify, so no event is built.
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						ChainnEnableCondition.this);

				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The set is a HashSet, so adding the same listener twice keeps one entry and it is
		// notified once per change.
		if (effectiveListeners == null)
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing before any add is a no-op rather than a failure.
		if (effectiveListeners == null)
			return;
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

	/**
	 * One instance is registered as the selection listener on both options, so a change to either
	 * option triggers the same notification.
	 */
	private OptListener optionSelectionListener = new OptListener();

	@Override
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());
		// this channel inuse changed
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		opchain = options
				.getOption("chain" + (Integer.valueOf(idSrcOpt) - 1));
		opdtcd = options.getOption("slavechannel"+idSrcOpt);

		// add listener
		opchain.addSelectionListener(optionSelectionListener);
		// A separate CondOptionEnable is created for each option. Enable changes matter because
		// getEffective ignores a selection when its option is disabled.
		opchain.addEnableListener(new CondOptionEnable());

		opdtcd.addSelectionListener(optionSelectionListener);
		opdtcd.addEnableListener(new CondOptionEnable());

	}

	protected class CondAllocatableInuse implements IAllocatableInuseListener {

		@Override
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}

	}

	private class CondOptionEnable implements IOptionEnableListener {

		@Override
		public void enableChanged(OptionEnableEvent event) {
			notifyEffectiveChanged();
		}

	}

	/**
	 * Builds one event and hands it to every listener in the set. The listeners must query
	 * getEffective themselves, because the event carries only this condition as its source.
	 */
	private void notifyEffectiveChanged() {
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
			}
		}
	}

	@Override
	public void addCheckListener(IConditionCheckListener listener) {

	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {

	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {

		return null;
	}

	@Override
	public void initialize(String parameter) {
		// Only stored here; it is parsed later by attachTo.
		this.idSrcOpt = parameter;

	}

}
