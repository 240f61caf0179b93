/*
 * Decides whether an I/O pin tag applies to a channel from its IOB and IOBtgrb options and an
 * optional semicolon-separated list of selection ids given to initialize. initialize must run
 * before getEffective, because an unset list would fail on its length. attachTo must also run to
 * bind the allocatable and both options. attachTo registers in-use, selection and enable listeners
 * through Constants helpers, and each listener triggers notifyEffectiveChanged, which sends one
 * event to every effective listener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class IOBPinTagCondition implements IComplexCondition {

	protected Allocatable allocatable;
	/**
	 * Either option may be null; getEffective checks each one before using it.
	 */
	private IOption optIOB;
	private IOption optIOB1;
	private Set<IConditionEffectiveListener> effectiveListeners;

	private String[] param;

	@Override
	public void initialize(String parameter) {
		// For "A;B" the list is {A, B}. Null or empty input gives an empty array, which switches
		// getEffective to the OutDis test.
		if (parameter != null && !parameter.isEmpty()) {
			param = parameter.split(";");
		} else {
			param = new String[] {};
		}
	}

	@Override
	public boolean getEffective() {
		if (!allocatable.getInuse()) {
			return false;
		}
		// With a list, an option counts if it is enabled and its selection id is in the list. For
		// the list {A, B}, IOB enabled with B selected is effective even when IOBtgrb is absent.
		if (param.length > 0){
			boolean enPWM1 = optIOB1!=null && optIOB1.getEnabled() && Arrays
					.asList(param).contains(optIOB1.getSelection().getId());
			boolean enPWM2 = optIOB!=null && optIOB.getEnabled() && Arrays.asList(param)
					.contains(optIOB.getSelection().getId());
			if (!enPWM1 && !enPWM2){
				return false;
			}
		} else {
			// Without a list only IOB is considered: it must exist, be enabled, and not have
			// OutDis active.
			if (optIOB==null || !optIOB.getEnabled() || optIOB.isActive("OutDis")){
				return false;
			}
		}
		
		return true;
	}


	@Override
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		this.optIOB = options.getOption("IOB");
		// The same listener types go on both options so a change on either one triggers
		// notification.
		Constants.addOptionSelectionListener(optIOB, new CondOptionSelection());
		Constants.addOptionEnableListener(optIOB, new CondOptionEnable());

		this.optIOB1 = options.getOption("IOBtgrb");
		Constants.addOptionSelectionListener(optIOB1, new CondOptionSelection());
		Constants.addOptionEnableListener(optIOB1, new CondOptionEnable());
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	private class CondAllocatableInuse implements IAllocatableInuseListener {
		public CondAllocatableInuse() {
		}

		@Override
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}
	}

	private class CondOptionSelection implements IOptionSelectionListener {
		public CondOptionSelection() {
		}

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
	}

	private class CondOptionEnable implements IOptionEnableListener {

		public CondOptionEnable() {
		}

		@Override
		public void enableChanged(OptionEnableEvent event) {
			notifyEffectiveChanged();
		}
	}

	private void notifyEffectiveChanged() {
		// Fires for every registered change even when the result stays the same, so listeners
		// re-query getEffective.
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
					this);
			for (IConditionEffectiveListener l : effectiveListeners) {
				l.effectiveChanged(conditionEvent);
			}
		}
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// Created on first add. As a HashSet it ignores a second add of the same listener, and
		// remove returns early before any add.
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

}
