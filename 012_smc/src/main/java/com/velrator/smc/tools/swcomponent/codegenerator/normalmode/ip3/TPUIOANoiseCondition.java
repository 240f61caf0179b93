/*
 * Decides whether a noise-filter condition holds for one allocatable, and tells registered
 * listeners whenever any of its inputs may have changed. attachTo has to run first. It stores the
 * allocatable, looks up the IOA and IOB options through the allocatable's option-source adapter,
 * and hooks inner listeners to the in-use flag and to each found option's selection and enable
 * state. Each of those events goes to notifyEffectiveChanged, which hands one
 * ConditionEffectiveEvent to every effective listener; listeners then call getEffective to read
 * the new value. The masking, operation, check-listener and adapter members return fixed values or
 * do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3;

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
 * Condition for the TPU noise filter.
 * 
 */
public class TPUIOANoiseCondition implements IComplexCondition{

	/**
	 * Set by attachTo; getEffective dereferences it, so attachTo must be called before the
	 * condition is evaluated.
	 */
	protected Allocatable allocatable;
	/**
	 * IOA option of the allocatable, or null when the option source has none; a null option just
	 * counts as not satisfied.
	 */
	protected IOption optIOA;
	protected IOption optIOB;
	/**
	 * a set for IConditionEffectiveListener.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	/**
	 * Constructor.
	 */
	public TPUIOANoiseCondition() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void initialize(String param) {
	}

	@Override
	public boolean getEffective() {
		// An allocatable that is not in use makes the condition false, whatever the options
		// select.
		if( !allocatable.getInuse()){
			return false;
		}
		
		boolean condA = false;
		boolean condB = false;
		boolean cond = false;
		// A disabled option is skipped, so its selection has no effect on the result.
		if( optIOA != null && optIOA.getEnabled() ){
			// IOA counts when its selected item id is InR, InF or InB.
			condA = "InR".equals(optIOA.getSelection().getId()) || "InF".equals(optIOA.getSelection().getId())  || "InB".equals(optIOA.getSelection().getId());
			cond = condA;
		}
		
		if( optIOB != null && optIOB.getEnabled() ){
			// IOB counts for InAR, InAF or InAB, and either option alone is enough: IOA enabled
			// with another item and IOB enabled with InAB gives condA false, condB true, result
			// true.
			condB = "InAR".equals(optIOB.getSelection().getId()) || "InAF".equals(optIOB.getSelection().getId())  || "InAB".equals(optIOB.getSelection().getId());
			cond = condA || condB;
		}
		return cond;
	}

	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());	
		// The allocatable must supply an IAllocatableOptionSource adapter, because the result is
		// used directly to look up the IOA and IOB ids.
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		optIOA = options.getOption("IOA");
		optIOB = options.getOption("IOB");
		
		// Listeners go only on options that exist; a missing option is then ignored by
		// getEffective.
		if (optIOA != null) {
			optIOA.addSelectionListener(new CondOptionSelection());
			optIOA.addEnableListener(new CondOptionEnable());
		}

		if (optIOB != null) {
			optIOB.addSelectionListener(new CondOptionSelection());
			optIOB.addEnableListener(new CondOptionEnable());
		}
	}


	/**
	 * In-use changes can flip getEffective to false or back, so they trigger a notification.
	 */
	private class CondAllocatableInuse implements IAllocatableInuseListener {

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}
	}

	private class CondOptionSelection implements IOptionSelectionListener {

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
	}

	private class CondOptionEnable implements IOptionEnableListener {

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void enableChanged(OptionEnableEvent event) {
			notifyEffectiveChanged();
		}
	}

	/**
	 * Send effective change notification.
	 */
	private void notifyEffectiveChanged() {
		// Nothing is sent before the first listener is added, because the set is only created on
		// registration.
		if (effectiveListeners != null) {
			// One event, built from this condition, is shared by all listeners of a single change.
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
			}
		}
	}

	/**
	 * Listener interface registry.
	 * 
	 * @param listener
	 *            - IConditionEffectiveListener interface
	 */
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// Created on first registration; the HashSet drops a listener that is already present, so
		// each one is told once per change.
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	/**
	 * Listener interface un-registry.
	 * 
	 * @param listener
	 *            - IConditionEffectiveListener interface
	 */
	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing before any add is a no-op.
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setParent(ICondition parent) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean getMasked() {
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IFalseOperation getFalseOperation() {
		// No operations are attached to this condition, so callers get null here and from
		// getTrueOperation.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ITrueOperation getTrueOperation() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addCheckListener(IConditionCheckListener listener) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void removeCheckListener(IConditionCheckListener listener) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// just return null
		return null;
	}
}
