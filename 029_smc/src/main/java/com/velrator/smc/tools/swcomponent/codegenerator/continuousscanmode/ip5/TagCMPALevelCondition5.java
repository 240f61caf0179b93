/*
 * Decides whether a compare A level tag applies to one analog channel, based on five option
 * selections of an allocatable. initialize splits the parameter into a channel and a level.
 * attachTo then looks up the options, three of them by names built from the channel, and hangs one
 * shared listener on each. getEffective reads the current selections on every call rather than
 * caching them. Any selection change on those options is passed on to the registered effective
 * listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip5;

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
 * Effective when a channel uses compare A, CMPAChk is "Use", SDFmode is "Unused", and the
 * channel's compare A level fits the level given to initialize ("<channel>_Level0" or
 * "<channel>_Level1").
 */
public class TagCMPALevelCondition5 implements IComplexCondition {

	private IOption optSDFmode;
	private IOption optWDFAChk;
	private IOption optANChan;
	private IOption optCMPAChan;
	private IOption optCMPALevel;
	private String anChan;
	private String cmpaLevel;

	private Set<IConditionEffectiveListener> effectiveListeners;

	private OptListener optionSelectionListener = new OptListener();

	@Override
	public boolean getEffective() {
		// Reads the options fresh on each call, so attachTo must have run first; until then the
		// option fields are null.
		boolean result = optANChan.isActive("Use") && optWDFAChk.isActive("Use")
				&& optCMPAChan.isActive("Use") && optSDFmode.isActive("Unused");

		// Level0 matches Ref0Larger or OutofRef0Ref1, and Level1 matches Ref0Smaller or
		// BetweenRef0Ref1. Any other level leaves the result unchanged.
		if ("Level0".equals(cmpaLevel)) {
			result = result && (optCMPALevel.isActive("Ref0Larger") || optCMPALevel.isActive("OutofRef0Ref1"));
		} else if ("Level1".equals(cmpaLevel)) {
			result = result && (optCMPALevel.isActive("Ref0Smaller") || optCMPALevel.isActive("BetweenRef0Ref1"));
		}
		return result;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optSDFmode = options.getOption("SDFmode");
		optWDFAChk = options.getOption("CMPAChk");
		// The channel options are built from anChan, so initialize must run before attachTo. All
		// of them are expected to exist.
		optANChan = options.getOption(anChan);
		optCMPAChan = options.getOption(anChan + "_CMPA");
		optCMPALevel = options.getOption(anChan + "_CMPALEVEL");

		// The same listener object goes on all five options, so a selection change on any of them
		// notifies every effective listener.
		optSDFmode.addSelectionListener(optionSelectionListener);
		optWDFAChk.addSelectionListener(optionSelectionListener);
		optANChan.addSelectionListener(optionSelectionListener);
		optCMPAChan.addSelectionListener(optionSelectionListener);
		optCMPALevel.addSelectionListener(optionSelectionListener);
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// No adapters are offered; every adapter type gives null.
		return null;
	}

	private class OptListener implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			// Changes made before any listener is added are dropped, not queued.
			if (effectiveListeners == null)
				return;
			// One event, naming this condition, is shared by all listeners for a given change.
			ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(TagCMPALevelCondition5.this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(enanbleEvent);
			}
		}
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		// Listeners are kept in a HashSet, so adding the same listener twice keeps one entry, and
		// the notification order is not fixed.
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null)
			return;
		effectiveListeners.remove(listener);
	}

	/**
	 * For example, "ANx03_Level0" gives channel "ANx03" and level "Level0".
	 */
	@Override
	public void initialize(String parameter) {
		// Splits on underscores and keeps the first two parts, so "A_B_C" gives channel "A" and
		// level "B". A parameter with no underscore throws ArrayIndexOutOfBoundsException when the
		// level is read.
		anChan = parameter.split("_")[0];
		cmpaLevel = parameter.split("_")[1];
	}

	/**
	 * The parent is ignored.
	 */
	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getMasked() {
		return false;
	}
}
