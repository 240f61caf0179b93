/*
 * Decides whether a self diagnosis mode setting applies, from the double trigger, extended and SDF
 * mode options of one allocatable. initialize stores the expected SDF status and attachTo looks up
 * the options and watches them. getEffective compares the live selections against that status. Any
 * watched selection change is forwarded to every registered effective listener, even when the
 * result stays the same.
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

public class DIAGMUSECondition implements IComplexCondition {

	/** The double trigger mode */
	private IOption optDoublemode;
	/** The extended mode */
	private IOption optExtendmode;
	/** The self diagnosis mode */
	private IOption optSDFmode;
	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();
	/**
	 * Either the literal "Used", which accepts more than one SDF mode, or an SDF mode value that
	 * must match exactly.
	 */
	private String sdfStatus;
	
	/**
	 * Always needs double trigger "Unuse", and extended "Unuse" when that option exists. With the
	 * parameter "Used", the SDF mode may be "Rotation" or "Fixed". Any other parameter must equal
	 * the SDF selection; for example, "Fixed" accepts only "Fixed".
	 */
	public boolean getEffective() {
		boolean condDoublemode = optDoublemode.isActive("Unuse");
		boolean condSDF;
		boolean result;
		if ("Used".equals(sdfStatus)) {
			condSDF = optSDFmode.isActive("Rotation")
					|| optSDFmode.isActive("Fixed");
			result = condDoublemode &&  condSDF;
		}
		else {
			condSDF = optSDFmode.isActive(sdfStatus);
			result =  condDoublemode && condSDF;
		}
		if (optExtendmode != null) {
			boolean condExtMode = optExtendmode.isActive("Unuse");
			result = result && condExtMode;
		}
		return result;
	}

	/**
	 * DoubleTriggermode and SDFmode are used without a null check and must exist. Extendmode is
	 * optional and is watched only when present.
	 */
	public void attachTo(Allocatable allocatable) {
		assert (allocatable != null);
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optDoublemode = options.getOption("DoubleTriggermode");
		optExtendmode = options.getOption("Extendmode");
		optSDFmode = options.getOption("SDFmode");
		optDoublemode.addSelectionListener(optionSelectionListener);
		if (optExtendmode != null) {
			optExtendmode.addSelectionListener(optionSelectionListener);
		}
		optSDFmode.addSelectionListener(optionSelectionListener);
	}

	/**
	 * Creates one event per selection change and passes it to each listener in the set; with no
	 * listeners added yet it does nothing.
	 */
	private class OptListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						DIAGMUSECondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}
	}

	/**
	 * The set is created lazily, so a listener added twice is kept once.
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
	 * Must run before getEffective, which compares SDF selections against this value.
	 */
	public void initialize(String parameter) {
		this.sdfStatus = parameter;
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
