/*
 * Enables generation when double-trigger mode and extend mode are both Unuse, the SDF mode option
 * is at its first listed value, and a given channel option and its _CMPA companion are both Use.
 * initialize supplies the channel name. attachTo resolves all five options by name and subscribes
 * one listener to each, and any selection change is passed on to the effective listeners.
 * initialize must run before attachTo, because the channel option names are null until then.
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
public class CMPA_CheckAN108AN120_Condition implements IComplexCondition {

	// Option checked SDF
	private IOption optDoublemode;
	private IOption optExtendmode;
	private IOption optSDFmode;
	private IOption optANcheck;
	private IOption optANCMPAcheck;
	private String optionDoublemode;
	private String optionExtendmode;
	private String optionSDFmode;
	private String optionANcheck;
	private String optionANCMPAcheck;

	/** Listeners notified when the effective state changes */
	private Set<IConditionEffectiveListener> EffectiveListeners;

	/**
	 * Fixed option names are set here; the two channel names come later from initialize.
	 */
	public CMPA_CheckAN108AN120_Condition() {
		optionDoublemode = "DoubleTriggermode";
		optionExtendmode = "Extendmode";
		optionSDFmode = "SDFmode";
	}

	@Override
	public boolean getEffective() {

		// bool double mode, Extend mode, SDF mode
		boolean cond1 = optDoublemode.isActive("Unuse") && optExtendmode.isActive("Unuse")
				&& optSDFmode.isActive(IP1SinglescanConstants.valuesSDFmode[0]);

		// bool AN108 AN120 check
		boolean cond2 = optANcheck.isActive("Use") && optANCMPAcheck.isActive("Use");

		// The result is cond1 && cond2. Example: with all three mode options as required but the
		// _CMPA option not Use, cond2 is false and generation is off.
		if (cond1 && cond2) {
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

		// All five lookups are dereferenced right after, so the allocatable must provide every one
		// of these options.
		optDoublemode = optionEvent.getOption(optionDoublemode);
		optExtendmode = optionEvent.getOption(optionExtendmode);
		optSDFmode = optionEvent.getOption(optionSDFmode);
		optANcheck = optionEvent.getOption(optionANcheck);
		optANCMPAcheck = optionEvent.getOption(optionANCMPAcheck);

		optDoublemode.addSelectionListener(option_SelectionListener);
		optExtendmode.addSelectionListener(option_SelectionListener);
		optSDFmode.addSelectionListener(option_SelectionListener);
		optANcheck.addSelectionListener(option_SelectionListener);
		optANCMPAcheck.addSelectionListener(option_SelectionListener);

	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The listener set is created on first add and stays null until then, which the notifier
		// and removeEffectiveListener both check for.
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

	/**
	 * No adapters are offered; every requested type yields null.
	 */
	@Override
	public <T> T getAdapter(Class<T> arg0) {
		return null;
	}

	@Override
	public void initialize(String parameter) {
		// Example: parameter AN108 gives option names AN108 and AN108_CMPA.
		optionANcheck = parameter;
		optionANCMPAcheck = parameter + "_CMPA";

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
				// Sent on every change to any of the five options, whether or not the result of
				// getEffective changed; listeners receive only the source condition.
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(CMPA_CheckAN108AN120_Condition.this);

				for (IConditionEffectiveListener listener : EffectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}

		}
	};

}
