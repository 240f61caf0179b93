/*
 * Condition that is effective while either of two options on the attached allocatable is enabled
 * and has its "Enable" item active: the chain option and the slave-channel option for this
 * channel. attachTo must run before getEffective, because only attachTo looks up the two options,
 * by ids built from the channel number. attachTo also subscribes to selection and enable changes
 * on both options and to in-use changes of the allocatable. Every such change is passed on as a
 * ConditionEffectiveEvent to the registered effective listeners. Parent, check listeners,
 * operations and adapters are not supported, and the condition never reports itself as masked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1;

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

public class ParentAllocatableDTCDnCondition implements IComplexCondition
{

	/**
	 * allocatable this module is placed in
	 */
	protected Allocatable allocatable;

	/**
	 * Parameter text stored by initialize; nothing else in this class reads it.
	 */
	protected String idSrcOpt;
	
	/**
	 * Chain option resolved in attachTo; it stays null until then, so getEffective fails if called
	 * first.
	 */
	private IOption optchainUsed;
	/**
	 * Slave-channel option resolved in attachTo for this condition's own channel number.
	 */
	private IOption optslaveUsed;
	/**
	 * Channel number given at construction; attachTo uses it to build both option ids.
	 */
	private int channel;
	/**
	 * Created lazily by the first addEffectiveListener, so it can be null. Because it is a
	 * HashSet, a listener added twice is held and notified once.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	/**
	 * One shared listener instance, registered as the selection listener on both options.
	 */
	private OptListener optionSelectionListener = new OptListener();

	public ParentAllocatableDTCDnCondition(int channel)
	{
		this.channel = channel;
	}

	@Override
	public void setParent(ICondition parent)
	{
		// do nothing
	}

	@Override
	public boolean getEffective()
	{
		// Each option counts only if it is enabled and its "Enable" item is active. For example, a
		// disabled chain option with "Enable" selected does not count, but it makes the condition
		// effective if the slave option qualifies.
		if (((optchainUsed.getEnabled()) && (optchainUsed.isActive("Enable")))
				|| ((optslaveUsed.getEnabled()) && (optslaveUsed.isActive("Enable"))))
		{
			return true;
		}
		else
		{
			return false;
		}
		
	}

	@Override
	public boolean getMasked()
	{
		return false;
	}
	/**
	 * Does the same as notifyEffectiveChanged, for selection changes on either option.
	 */
	private class OptListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (null != effectiveListeners) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(ParentAllocatableDTCDnCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}

	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener)
	{
		// Creates the set on first use so that conditions without listeners hold no collection.
		if (null == effectiveListeners) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
		
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener)
	{
		// Nothing can have been registered yet, so there is nothing to remove.
		if (null == effectiveListeners) {
			return;
		}
		effectiveListeners.remove(listener);
		
	}

	@Override
	public IFalseOperation getFalseOperation()
	{
		return null;
	}

	@Override
	public ITrueOperation getTrueOperation()
	{
		return null;
	}

	@Override
	public void attachTo(Allocatable allocatable)
	{
		this.allocatable = allocatable;
		// Changes in the allocatable's in-use state also re-notify listeners, although
		// getEffective reads only the two options.
		this.allocatable.addInuseListener(new CondAllocatableInuse());
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		// Channel 0 pairs with "chain0"; any other channel n pairs with the chain option of the
		// channel before it. For example, channel 3 uses "chain2" and "slavechannel3".
		if (channel == 0) {
			optchainUsed = options.getOption("chain" + channel);
		} else {
			optchainUsed = options.getOption("chain" + (channel - 1));
		}
		optslaveUsed = options.getOption("slavechannel" + channel);
		// Both options report selection and enable changes, so that a change in either part of the
		// getEffective test reaches the listeners.
		optchainUsed.addSelectionListener(optionSelectionListener);
		optchainUsed.addEnableListener(new CondOptionEnable());
		optslaveUsed.addSelectionListener(optionSelectionListener);
		optslaveUsed.addEnableListener(new CondOptionEnable());
		
	}
	protected class CondAllocatableInuse implements IAllocatableInuseListener{

		public CondAllocatableInuse()
		{
		}

		@Override
		public void inuseChanged(AllocatableInuseEvent event)
		{
			notifyEffectiveChanged();
		}
		
	}
	private class CondOptionEnable implements IOptionEnableListener{
		
		public CondOptionEnable()
		{
		}

		@Override
		public void enableChanged(OptionEnableEvent event)
		{
			notifyEffectiveChanged();
		}
		
	}
	/**
	 * Sends one shared event to every registered listener; listeners must then call getEffective
	 * themselves to read the new state.
	 */
	private void notifyEffectiveChanged() {
		if (null != effectiveListeners) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
			}
		}
	}

	@Override
	public void addCheckListener(IConditionCheckListener listener)
	{
		// do nothing
		
	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener)
	{
		// do nothing
		
	}

	@Override
	public <T> T getAdapter(Class<T> adapter)
	{
		return null;
	}

	@Override
	public void initialize(String parameter)
	{
		// Only stores the parameter; it does not affect getEffective.
		idSrcOpt = parameter;
	}

}
