/*
 * Enables generation when four things hold: double-trigger mode is Unuse, the SDF mode option is
 * at its first listed value, a channel option and its _CMPA companion are both Use, and the
 * channel's _CMPALEVEL option holds one of two accepted values. All channel option names and both
 * accepted values are parsed from the single initialize parameter, so initialize must run before
 * attachTo and getEffective. After attachTo, every change to one of the five watched options is
 * forwarded to the effective listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.ip1.ui.IP1SinglescanConstants;

import java.util.HashSet;
import java.util.Set;

/**
 * Condition to determine whether the component needs code generation.
 */
public class CMPA_Level_Condition implements IComplexCondition {

	// Option checked SDF
	private IOption optDoublemode;
	private IOption optSDFmode;
	private IOption optANcheck;
	private IOption optANCMPAcheck;
	private IOption optANCMPAlevel;

	private String optionDoublemode;
	private String optionSDFmode;
	private String optionANcheck;
	private String optionANCMPAcheck;
	private String optionANCMPAlevel;

	/**
	 * The two accepted level values taken from the parameter; matching either one satisfies cond3.
	 */
	private String CMPAlevelvalue1;
	private String CMPAlevelvalue2;

	/** Listeners notified when the effective state changes */
	private Set<IConditionEffectiveListener> EffectiveListeners;

	/**
	 * Only the fixed option names are set here.
	 */
	public CMPA_Level_Condition() {
		optionDoublemode = "DoubleTriggermode";
		optionSDFmode = "SDFmode";
	}

	@Override
	public boolean getEffective() {

		// bool double mode, SDF mode
		boolean cond1 = optDoublemode.isActive("Unuse") && optSDFmode.isActive(IP1SinglescanConstants.valuesSDFmode[0]);

		// bool AN108 AN120 check
		boolean cond2 = optANcheck.isActive("Use") && optANCMPAcheck.isActive("Use");

		// optANCMPAlevel
		boolean cond3 = optANCMPAlevel.isActive(CMPAlevelvalue1) || optANCMPAlevel.isActive(CMPAlevelvalue2);

		// All three conditions must hold. Example: a channel enabled with CMPA but with its level
		// at neither accepted value leaves cond3 false, so the result is false.
		if (cond1 && cond2 && cond3) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public void attachTo(Allocatable allocatable) {

		IAllocatableOptionSource optionEvent = allocatable.getAdapter(IAllocatableOptionSource.class);

		// Each option looked up here is used without a null check, so the allocatable must provide
		// all five names.
		optDoublemode = optionEvent.getOption(optionDoublemode);
		optSDFmode = optionEvent.getOption(optionSDFmode);
		optANcheck = optionEvent.getOption(optionANcheck);
		optANCMPAcheck = optionEvent.getOption(optionANCMPAcheck);
		optANCMPAlevel = optionEvent.getOption(optionANCMPAlevel);

		optDoublemode.addSelectionListener(option_SelectionListener);
		optSDFmode.addSelectionListener(option_SelectionListener);
		optANcheck.addSelectionListener(option_SelectionListener);
		optANCMPAcheck.addSelectionListener(option_SelectionListener);
		optANCMPAlevel.addSelectionListener(option_SelectionListener);

	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {

		// Created lazily; the HashSet keeps a listener only once however often it is added.
		if (EffectiveListeners == null) {
			EffectiveListeners = new HashSet<IConditionEffectiveListener>();
		}

		EffectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (EffectiveListeners == null) {
			return;
		}

		EffectiveListeners.remove(listener);
	}

	@Override
	public <T> T getAdapter(Class<T> arg0) {
		return null;
	}

	@Override
	public void initialize(String parameter) {
		// The parameter is split on underscores and needs at least three parts, or index 1 or 2
		// throws ArrayIndexOutOfBoundsException. Example: AN108_A_B gives options AN108,
		// AN108_CMPA and AN108_CMPALEVEL with accepted values A and B; parts beyond the third are
		// ignored.
		optionANcheck = parameter.split("_")[0];
		optionANCMPAcheck = parameter.split("_")[0] + "_CMPA";
		optionANCMPAlevel = parameter.split("_")[0] + "_CMPALEVEL";

		CMPAlevelvalue1 = parameter.split("_")[1];
		CMPAlevelvalue2 = parameter.split("_")[2];

	}

	/**
	 * Listener for hardware option events.
	 */
	private IOptionSelectionListener option_SelectionListener = new IOptionSelectionListener() {

		@Override
		public void selectionChanged(OptionSelectionEvent arg0) {

			// notify to components
			// listeners for notification
			if (EffectiveListeners != null) {
				// Notification goes out on every watched change without comparing old and new
				// results.
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(CMPA_Level_Condition.this);

				for (IConditionEffectiveListener listener : EffectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}

		}
	};

}
