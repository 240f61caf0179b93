/*
 * Decides whether a DD period choice applies and notifies registered listeners when any watched
 * option changes. initialize stores the period selection to match, and attachTo looks up the
 * options. getEffective then requires a double-trigger rule, a charge mode, and the period option
 * set to that stored selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip4;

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

/**
 * <DoubleTriggermode> State : "Use" and ("Unuse", "Unuse") <Temperature
 * sensorENABLE> State : ("Use" or "Unuse") and "Unuse" <Internal reference
 * Voltage> State : ("Use" or "Unuse") and "Unuse" <ARM side Discharging
 * time> State : (-)
 */
public class TagDDSperiodCondition4 implements IComplexCondition {
	private IOption optDoubleTrigger;
	private IOption optTemperature;
	private IOption optInternalRefV;
	private IOption optDDcharge;
	private IOption optDDperiod;

	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();
	private String ddSPeriod;

	public boolean getEffective() {
		// Starting at true means that when either the Temperature or the Internal option is
		// missing, the double-trigger rule is skipped and only the charge and period checks
		// decide.
		boolean enable = true;
		if (null != optTemperature && null != optInternalRefV) {
			// && binds tighter than ||, so this reads "Use" OR ("Unuse" AND both references
			// "Unuse"). Double trigger "Use" with Temperature "Use" gives true, while double
			// trigger "Unuse" with Temperature "Use" gives false.
			enable = optDoubleTrigger.isActive("Use")
					|| optDoubleTrigger.isActive("Unuse")
					&& (optTemperature.isActive("Unuse")
							&& optInternalRefV.isActive("Unuse"));
		}
		// The charge option must be either Precharge or Discharge.
		enable = enable
				&& (optDDcharge.isActive("Precharge") || optDDcharge
						.isActive("Discharge"));
		// The period option must hold exactly the selection passed to initialize, so initialize
		// has to run before this is read.
		enable = enable && optDDperiod.isActive(ddSPeriod);
		return enable;
	}

	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optDoubleTrigger = options.getOption("DoubleTriggermode");
		optTemperature = options.getOption("Temperature");
		optInternalRefV = options.getOption("Internal");
		optDDcharge = options.getOption("DDcharge");
		optDDperiod = options.getOption("DDperiod");

		optDoubleTrigger.addSelectionListener(optionSelectionListener);
		// The two reference options are watched only when both exist, matching the guard in
		// getEffective; the other three are used without null checks.
		if (null != optTemperature && null != optInternalRefV) {
			optTemperature.addSelectionListener(optionSelectionListener);
			optInternalRefV.addSelectionListener(optionSelectionListener);
		}
		optDDcharge.addSelectionListener(optionSelectionListener);
		optDDperiod.addSelectionListener(optionSelectionListener);
	}

	public void setParent(ICondition parent) {
	}

	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	private class OptListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			if (null != effectiveListeners) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						TagDDSperiodCondition4.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	public boolean getMasked() {
		return false;
	}

	/**
	 * The set is created on first add. Because it is a HashSet, adding the same listener twice
	 * keeps one entry, and removing before any add does nothing.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (null == effectiveListeners) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (null == effectiveListeners) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	public void initialize(String parameter) {
		this.ddSPeriod = parameter;
	}
}
