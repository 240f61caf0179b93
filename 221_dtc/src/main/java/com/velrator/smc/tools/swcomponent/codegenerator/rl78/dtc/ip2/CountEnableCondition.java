/*
 * Decides whether one DTCDn slave channel's settings are in effect. It holds exactly when the
 * parent allocatable's "slavechannel<n>" option is enabled, where n is this allocatable's Level2
 * channel. Unlike the chain condition, the option's selection is not consulted. Enable changes of
 * that option and in-use changes of this allocatable both notify every registered effective
 * listener through notifyEffectiveChanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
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
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import java.util.HashSet;
import java.util.Set;

public class CountEnableCondition implements IComplexCondition {

	protected Allocatable allocatable;
	private IOption opdtcd;
	private Set<IConditionEffectiveListener> effectiveListeners;

	public CountEnableCondition() {
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getEffective() {
		// Requires attachTo to have run, because opdtcd is only assigned there.
		return opdtcd.getEnabled();
	}

	@Override
	public boolean getMasked() {

		return false;
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The listener set is built on first use; a HashSet ignores duplicate registrations.
		if (effectiveListeners == null)
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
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

	@Override
	public void attachTo(Allocatable allocatable) {

		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());

		IAllocatableOptionSource opSource = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		// option source of the parent DTCD
		IAllocatableOptionSource opSourcePs = this.allocatable
				.getParent().getAdapter(IAllocatableOptionSource.class);

		// The Level2 channel is the slave index set when the child was created. Channel "5"
		// selects "slavechannel5".
		String channel = opSource.getAllocatable().getChannel(
				ChannelLevel.Level2);
		opdtcd = opSourcePs.getOption("slavechannel" + channel);

		// add listener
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
	 * Sends one event, with this condition as its source, to each listener. Listeners read the new
	 * state through getEffective.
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

	}

}
