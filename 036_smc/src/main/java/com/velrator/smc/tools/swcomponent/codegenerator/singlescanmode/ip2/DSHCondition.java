/*
 * Decides whether a DSH setting applies, from three pairs of channel options of one allocatable.
 * In each pair, one option enables the channel and one enables its DSH check. initialize chooses
 * which channel, or any channel, the answer is about, and attachTo watches all six options. Each
 * selection change is forwarded to every registered effective listener.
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

public class DSHCondition implements IComplexCondition {
	private IOption optANx00check;
	private IOption optANx01check;
	private IOption optANx02check;
	private IOption optANx00DSHcheck;
	private IOption optANx01DSHcheck;
	private IOption optANx02DSHcheck;
	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();
	/**
	 * Selector set by initialize; getEffective recognises "AN000", "AN001", "AN002" and
	 * "DSH_Sampling".
	 */
	private String dshCond;

	/**
	 * A channel counts only when both its own option and its DSH option are "Use". A single
	 * channel name returns that channel's state, while "DSH_Sampling" returns true if any of the
	 * three channels counts. For example, ANx01 and ANx01DSHchk both at "Use" make "AN001" and
	 * "DSH_Sampling" true, but "AN000" false.
	 */
	public boolean getEffective() {
		boolean condAN0 = optANx00check.isActive("Use")
				&& optANx00DSHcheck.isActive("Use");
		boolean condAN1 = optANx01check.isActive("Use")
				&& optANx01DSHcheck.isActive("Use");
		boolean condAN2 = optANx02check.isActive("Use")
				&& optANx02DSHcheck.isActive("Use");
		// Any unrecognised selector falls through the switch and leaves this false. dshCond must
		// be set first, because a switch on a null String throws NullPointerException.
		boolean result = false;
		switch (dshCond) {
		case "AN000":
			result = condAN0;
			break;
		case "AN001":
			result = condAN1;
			break;
		case "AN002":
			result = condAN2;
			break;
		case "DSH_Sampling":
			result = condAN0 || condAN1 || condAN2;
			break;
		}
		return result;
	}

	/**
	 * All six options are used without a null check, so each must exist in the option source.
	 */
	public void attachTo(Allocatable allocatable) {
		assert (allocatable != null);
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optANx00check = options.getOption("ANx00");
		optANx01check = options.getOption("ANx01");
		optANx02check = options.getOption("ANx02");
		optANx00DSHcheck = options.getOption("ANx00DSHchk");
		optANx01DSHcheck = options.getOption("ANx01DSHchk");
		optANx02DSHcheck = options.getOption("ANx02DSHchk");
		optANx00check.addSelectionListener(optionSelectionListener);
		optANx01check.addSelectionListener(optionSelectionListener);
		optANx02check.addSelectionListener(optionSelectionListener);
		optANx00DSHcheck.addSelectionListener(optionSelectionListener);
		optANx01DSHcheck.addSelectionListener(optionSelectionListener);
		optANx02DSHcheck.addSelectionListener(optionSelectionListener);

	}

	/**
	 * Creates one event per change and passes it to each listener; it does nothing before the
	 * first listener is added.
	 */
	private class OptListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						DSHCondition.this);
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

	public void initialize(String parameter) {
		this.dshCond = parameter;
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
