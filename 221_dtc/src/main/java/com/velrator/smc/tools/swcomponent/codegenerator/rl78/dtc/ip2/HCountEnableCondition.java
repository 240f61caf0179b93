/*
 * Reports a condition as effective exactly when one option of the parent allocatable is enabled,
 * that option being picked by this allocatable's level-4 channel. attachTo must run first: it
 * records the allocatable, looks up the option on the parent's option source and hooks listeners,
 * so that both an in-use change of the allocatable and an enable change of the option notify every
 * registered effective listener. The event carries only this condition as its source, so listeners
 * call getEffective to read the new state. Masking, check listeners and true/false operations are
 * not used here.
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

/**
 * H Count Enable Condition
 * 
 */
public class HCountEnableCondition implements IComplexCondition {

	/**
	 * allocatable object
	 */
	protected Allocatable allocatable;
	/**
	 * operation -- slave/chain channel
	 */
	private IOption opdtcd;
	/**
	 * Effective Listeners
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	/**
	 * constructor
	 */
	public HCountEnableCondition() {
	}

	/**
	 * The parent condition is not kept; the effective state depends only on the option looked up
	 * in attachTo.
	 */
	public void setParent(ICondition parent) {

	}

	/**
	 * Reads opdtcd, which is set only in attachTo; before that call it is null and this throws
	 * NullPointerException.
	 */
	@Override
	public boolean getEffective() {
		return opdtcd.getEnabled();
	}

	/**
	 * Never masked, so the reported effective state is always the one used.
	 */
	public boolean getMasked() {
		return false;
	}

	/**
	 * The set is created on the first registration; a listener added twice is held once, since it
	 * is a HashSet.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	/**
	 * Removing before any add, or removing a listener that was never added, changes nothing.
	 */
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	/**
	 * Null means no operation is attached for the false case; getTrueOperation does the same for
	 * the true case.
	 */
	public IFalseOperation getFalseOperation() {
		// nothing to do
		return null;
	}

	public ITrueOperation getTrueOperation() {
		// nothing to do
		return null;
	}

	public void initialize(String parameter) {

	}

	/**
	 * The option name joins a fixed prefix with the Level4 channel string, so channel "2" gives
	 * "slavechanHel2". It is looked up on the parent allocatable's option source, not on this
	 * one's. Each call adds new listeners, so attaching twice reports each change twice.
	 */
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		// allocatable listener
		this.allocatable.addInuseListener(new CondAllocatableInuse());
		// get option source
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		// get parent option source
		IAllocatableOptionSource optionPs = this.allocatable
				.getParent().getAdapter(IAllocatableOptionSource.class);
		// get operation channel
		String channel = options.getAllocatable().getChannel(
				ChannelLevel.Level4);
		// get option data
		opdtcd = optionPs
				.getOption("slavechanHel" + channel);
		// listener
		opdtcd.addEnableListener(new CondOptionEnable());
	}

	/**
	 * Check listeners are not stored, so none is ever called.
	 */
	public void addCheckListener(IConditionCheckListener listener) {
		// nothing implement

	}

	public void removeCheckListener(IConditionCheckListener listener) {
		// nothing implement

	}

	/**
	 * Offers no adapter for any requested type.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	/**
	 * CondAllocatableInuse
	 */
	protected class CondAllocatableInuse implements IAllocatableInuseListener {

		/**
		 * constructor
		 */
		public CondAllocatableInuse() {
		}
		
		/*
		 * (non-Javadoc)
		 * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener#inuseChanged(com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent)
		 */
		public void inuseChanged(AllocatableInuseEvent event) {
			// In-use changes are forwarded as effective changes even though getEffective reads
			// only the option's enabled state.
			notifyEffectiveChanged();
		}

	}

	/**
	 * CondOptionEnable
	 */
	private class CondOptionEnable implements IOptionEnableListener {

		/**
		 * constructor
		 */
		public CondOptionEnable() {
		}

		@Override
		public void enableChanged(OptionEnableEvent event) {
			// Fires when opdtcd becomes enabled or disabled, which is exactly the value
			// getEffective returns.
			notifyEffectiveChanged();
		}

	}

	/**
	 * notify effective changed
	 */
	private void notifyEffectiveChanged() {
		// is null?
		if (effectiveListeners != null) {
			// create condition effective event
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
					this);
			// notify effective listeners
			for (IConditionEffectiveListener listener : effectiveListeners) {
				// effective change
				listener.effectiveChanged(conditionEvent);
			}
		}
	}
}
