/*
 * Decides whether a self diagnosis A/D charging setting applies by combining the selections of up
 * to six options of one allocatable. initialize stores the charging value to look for, attachTo
 * looks up the options and hooks one shared OptListener onto each option it finds, and
 * getEffective then reads their current selections. Any selection change on a watched option tells
 * every registered effective listener, whether or not the computed result changed.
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

public class DDchargeCondition implements IComplexCondition {
	/** The double trigger mode */
	private IOption optDoublemode;
	/** The extended mode */
	private IOption optExtendmode;
	/** The self diagnosis mode */
	private IOption optSDFmode;
	/** The self diagnosis A/D converter charging setting */
	private IOption optDDcharge;
	/** Temperature sensor & internal reference voltage check */
	private IOption optTempcheck;
	private IOption optInternalcheck;
	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();
	/**
	 * The DDcharge selection that getEffective requires. It stays null until initialize is called.
	 */
	private String ddCharge;

	/**
	 * Needs the charging option to hold ddCharge, the extended mode to be "Unuse" or absent, and
	 * neither the temperature nor the internal check to be "Use". The SDF mode must also be
	 * "Unused", but only while double trigger is "Unuse". For example, with double trigger "Use",
	 * a charging match and extended "Unuse", the SDF mode is ignored and the result is true.
	 */
	public boolean getEffective() {
		boolean result = optDDcharge.isActive(ddCharge);
		boolean condSDFmode = optSDFmode.isActive("Unused");
		boolean condExtmode = true;
		boolean condTempIRT = true;
		if (optExtendmode != null) {
			condExtmode = optExtendmode.isActive("Unuse");
		}
		// The temperature and internal rule applies only when both options exist; if either is
		// missing, condTempIRT stays true.
		if (optTempcheck != null && optInternalcheck != null) {
			condTempIRT = !optTempcheck.isActive("Use")
			&& !optInternalcheck.isActive("Use");
		}
		if (optDoublemode.isActive("Unuse")) {
			result = result && condExtmode && condSDFmode && condTempIRT;
		} else {
			result = result && condExtmode && condTempIRT;
		}
		result = result && condTempIRT;
		return result;
	}

	/**
	 * DoubleTriggermode, SDFmode and DDcharge are used without a null check, so the option source
	 * must provide them. Extendmode, Temperature and Internal are optional and are watched only
	 * when present.
	 */
	public void attachTo(Allocatable allocatable) {
		assert (allocatable != null);
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optDoublemode = options.getOption("DoubleTriggermode");
		optExtendmode = options.getOption("Extendmode");
		optSDFmode = options.getOption("SDFmode");
		optDDcharge = options.getOption("DDcharge");
		optTempcheck = options.getOption("Temperature");
		optInternalcheck = options.getOption("Internal");
		optDoublemode.addSelectionListener(optionSelectionListener);
		optSDFmode.addSelectionListener(optionSelectionListener);
		optDDcharge.addSelectionListener(optionSelectionListener);
		if (optExtendmode != null) {
			optExtendmode.addSelectionListener(optionSelectionListener);
		}
		if (optTempcheck != null) {
			optTempcheck.addSelectionListener(optionSelectionListener);
		}
		if (optInternalcheck != null) {
			optInternalcheck.addSelectionListener(optionSelectionListener);
		}
	}

	/**
	 * Builds one event naming this condition and hands it to every listener; nothing happens until
	 * a listener has been added.
	 */
	private class OptListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						DDchargeCondition.this);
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

	public void initialize(String parameter) {
		this.ddCharge = parameter;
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
