/*
 * Condition that is effective while a watched option is enabled and, when a value was given, also
 * has that item selected. initialize parses the parameter as either key or key:value. attachTo
 * then looks up the option on the allocatable and registers listeners on the option and on the
 * allocatable's in-use state. Each selection, enable or in-use change sends a
 * ConditionEffectiveEvent to the registered effective listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.lpt.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

/**
 * Simple condition implementation for effective judgement.
 */
public class SimpleComboBoxCondition implements IComplexCondition {
	/**
	 * True for a plain key parameter; initialize sets it false when the parameter has a value
	 * after a colon.
	 */
	private boolean isSimpleCondtion = true;

	public boolean getEffective() {

		// Not effective until attachTo has found the option, and never effective if no key was
		// given.
		if (optMonitor == null)
			return false;

		if (isSimpleCondtion && optMonitor.getEnabled()) {
			return true;
		}

		// In the key:value form, the option's selected item id must also equal optValue.
		if (!isSimpleCondtion && optMonitor.getEnabled()
				&& optMonitor.getSelection().getId().equals(optValue)) {
			return true;
		}

		return false;
	}

	private Allocatable allocatable;

	public void attachTo(Allocatable allocatable) {
		// initialize must run first. With no key nothing is attached, and getEffective stays
		// false.
		if (optKey == null) {
			return;
		}
		this.allocatable = allocatable;
		// In-use changes of the allocatable notify listeners even when the option is not found.
		this.allocatable.addInuseListener(new AllocatableInuseListener());
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optMonitor = options.getOption(optKey);
		if (optMonitor != null) {
			OptMonitorSelectionListener optMonitorSelectionListener = new OptMonitorSelectionListener();
			optMonitor.addSelectionListener(optMonitorSelectionListener);

			OptMonitorEnableListener optMonitorEnableListener = new OptMonitorEnableListener();
			optMonitor.addEnableListener(optMonitorEnableListener);
		}
	}

	private class OptMonitorEnableListener implements IOptionEnableListener {

		public void enableChanged(OptionEnableEvent event) {
			notifyEffectiveChanged();
		}
	}

	private class AllocatableInuseListener implements IAllocatableInuseListener {
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}
	}

	/**
	 * Created on the first add. Being a HashSet, it ignores a duplicate listener and gives no
	 * notification order.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	private String optKey;
	private String optValue;

	private IOption optMonitor;

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition#setParent(com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition)
	 */
	public void setParent(ICondition parent) {
	}

	/**
	 * Sends one shared event to each listener, and does nothing if no listener was ever added.
	 */
	private void notifyEffectiveChanged() {
		if (effectiveListeners == null) {
			return;
		}
		ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
				this);
		for (IConditionEffectiveListener listener : effectiveListeners) {
			listener.effectiveChanged(conditionEvent);
		}
	}

	private class OptMonitorSelectionListener implements
			IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
	}

	public void initialize(String parameter) {
		// Splits on the colon, so clocksource:subclock gives key clocksource and value subclock.
		// Any part after a second colon is dropped.
		if (parameter.contains(":")) {
			String[] tmp = parameter.split(":");
			this.optKey = tmp[0];
			this.optValue = tmp[1];
			isSimpleCondtion = false;
		} else {
			isSimpleCondtion = true;
			this.optKey = parameter;
		}
	}

	/**
	 * Always reports unmasked.
	 */
	public boolean getMasked() {
		return false;
	}
}
