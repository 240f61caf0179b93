/*
 * Decides whether a DTCHn channel's setting stays effective, based on the chaHn option of the
 * channel before it, and alerts listeners whenever that answer may change. initialize keeps the
 * channel number as text. attachTo turns it into the option name chaHn(n-1), then listens to that
 * option's selection and enable changes and to the allocatable's in-use changes. Each of these
 * leads to one effectiveChanged broadcast carrying this condition. getEffective queries the option
 * on every call, so it depends on attachTo having run.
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

public class DTCHnEnableCondition implements IComplexCondition {
	protected Allocatable allocatable;
	protected String idSrcOpt;
	private IOption opchain;
	/**
	 * Left null until the first addEffectiveListener call; the notifiers test for null, so changes
	 * before any subscription reach no one.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	

	/**
	 * Kept as one field instance, which is the selection listener attachTo adds to the chaHn
	 * option.
	 */
	private OptListener optionSelectionListener = new OptListener();

	public DTCHnEnableCondition() {
		super();
	}

	/**
	 * No parent link is kept, so this call is ignored.
	 */
	@Override
	public void setParent(ICondition parent) {

	}

	@Override
	public boolean getMasked() {
		return false;
	}
	/**
	 * Builds the same event as notifyEffectiveChanged, using the enclosing condition as the
	 * source.
	 */
	private class OptListener implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						DTCHnEnableCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}
	
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// Backed by a HashSet: adding the same listener again has no effect, and the delivery
		// order is not the order of adding.
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removal before any listener was added returns at once.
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
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		// the chain option of the previous channel
		opchain = options.getOption("chaHn" + ((Integer.valueOf(idSrcOpt)-1)));

		opchain.addSelectionListener(optionSelectionListener);
		opchain.addEnableListener(new CondOptionEnable());		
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
	private void notifyEffectiveChanged() {
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
					this);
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
	public void initialize(String parameter) {
		// Needed before attachTo, which derives the chaHn option name from this value.
		idSrcOpt = parameter;
	}
	@Override
	public boolean getEffective() {	
		// Only an enabled chaHn option whose selected item id is "Enable" makes this false. A
		// disabled option gives true regardless of its selection, as does an enabled option with
		// any other selection.
		if ((opchain.getEnabled() && (!opchain.getSelection().getId().equals("Enable")))
				|| !opchain.getEnabled()) {
				return true;
			} else
				return false;
	}
}
