/*
 * Decides whether a self diagnosis voltage setting applies, from four options of one allocatable.
 * initialize stores the voltage selection to look for, and attachTo looks up the options and
 * watches them. getEffective requires the fixed SDF mode together with that voltage. Every
 * selection change on a watched option is forwarded to all registered effective listeners, without
 * checking whether the result changed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip2;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public class DIAGVALCondition implements IComplexCondition {

	/** The double trigger mode */
	private IOption optDoublemode;
	/** The extended mode */
	private IOption optExtendmode;
	/** The self diagnosis mode */
	private IOption optSDFmode;
	/** The self diagnosis Voltage */
	private IOption optSDFvoltage;
	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();
	/**
	 * The SDFVolt selection getEffective requires; null until initialize runs.
	 */
	private String sdfVoltage;

	/**
	 * All of these must hold: double trigger "Unuse", SDF mode "Fixed", voltage equal to
	 * sdfVoltage, and extended mode "Unuse" when that option exists. For example, with extended
	 * mode absent and the other three matching, the result is true; if SDF is "Rotation", it is
	 * false whatever the voltage is.
	 */
	public boolean getEffective() {
		boolean condDoublemode = optDoublemode.isActive("Unuse");
		boolean condSDF = optSDFmode.isActive("Fixed");
		boolean condSDFVol = optSDFvoltage.isActive(sdfVoltage);
		boolean result =  condDoublemode && condSDF && condSDFVol;
		if (optExtendmode != null) {
			boolean condExtMode = optExtendmode.isActive("Unuse");
			result = result && condExtMode;
		}
		return result;
	}

	/**
	 * DoubleTriggermode, SDFmode and SDFVolt must be provided by the option source because they
	 * are used without a null check. Extendmode is optional and is watched only when it exists.
	 */
	public void attachTo(Allocatable allocatable) {
		assert (allocatable != null);
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optDoublemode = options.getOption("DoubleTriggermode");
		optExtendmode = options.getOption("Extendmode");
		optSDFmode = options.getOption("SDFmode");
		optSDFvoltage = options.getOption("SDFVolt");
		optDoublemode.addSelectionListener(optionSelectionListener);
		if (optExtendmode != null) {
			optExtendmode.addSelectionListener(optionSelectionListener);
		}
		optSDFmode.addSelectionListener(optionSelectionListener);
		optSDFvoltage.addSelectionListener(optionSelectionListener);
	}

	/**
	 * Sends one event naming this condition to every listener; it is skipped entirely before the
	 * first listener is added.
	 */
	private class OptListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						DIAGVALCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	/**
	 * The set is created on first add, and adding the same listener twice keeps one entry.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	/**
	 * Removing before any add does nothing.
	 */
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null)
			return;
		effectiveListeners.remove(listener);
	}

	/**
	 * Must run before getEffective.
	 */
	public void initialize(String parameter) {
		this.sdfVoltage = parameter;
	}

	public void setParent(ICondition parent) {
		// ignore.
	}

	public boolean getMasked() {
		return false;
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
