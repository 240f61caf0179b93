/*
 * Reports this condition as effective when Extendmode is set to Unuse and at least one listed AN
 * channel option is set to Use. attachTo must run first: it takes the channel names from an
 * AbstractSSM, looks up Extendmode and each channel's option, and registers one shared listener on
 * all of them. Any selection change on those options is forwarded to the registered effective
 * listeners as a ConditionEffectiveEvent whose source is this condition.
 */
package com.velrator.smc.swc.cg.rx.ssm.ip6;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.singlescanmode.AbstractSSM;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class OptANLargerCondition6 implements IComplexCondition {
	/**
	 * Maps channel name to option and holds only channels whose option exists; the TreeMap
	 * iterates in name order, though the OR in getEffective gives the same result in any order.
	 */
	private SortedMap<String, IOption> optionANLargeChan = new TreeMap<String, IOption>();  
	private IOption optchkExtendmode;
	private List<String> samplingChan;
	/**
	 * Created lazily by addEffectiveListener and null until the first listener is added;
	 * OptListener skips notification while it is null.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	/**
	 * One listener instance is shared by Extendmode and every channel option, so every change goes
	 * through the same notification path.
	 */
	private OptListener optionSelectionListener = new OptListener();
	/**
	 * Both parts must hold: Extendmode at Unuse with channel options at Unuse and Use gives true,
	 * while Extendmode at Use gives false whatever the channels are. With no channel options
	 * stored, cond stays false and so does the result.
	 */
	public boolean getEffective() {
		boolean cond = false;
 
		boolean condExtend = optchkExtendmode.isActive("Unuse");
		// ORs over every stored channel option; the loop continues after a match, but the result
		// can no longer change.
		for (Map.Entry<String, IOption> opt : optionANLargeChan.entrySet()) {
			cond = cond || optionANLargeChan.get(opt.getKey()).isActive("Use");
		}

		if (cond && condExtend) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		// Throws NullPointerException here if allocatable is null, before any option lookup.
		allocatable.getClass();

		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		// Channel names come only from an AbstractSSM; for any other allocatable, samplingChan
		// keeps whatever value it already had.
		if (allocatable instanceof AbstractSSM) {
			AbstractSSM tempSsm = (AbstractSSM) allocatable;
			samplingChan = tempSsm.getANLargerchan();
		}
		optchkExtendmode = options.getOption("Extendmode");
		optchkExtendmode.addSelectionListener(optionSelectionListener);
		for (String anchan : samplingChan) {
			// Channels with no option in the source are skipped, so they never take part in
			// getEffective.
			if (options.getOption(anchan) != null) {
				optionANLargeChan.put(anchan, options.getOption(anchan));
				optionANLargeChan.get(anchan).addSelectionListener(optionSelectionListener);
			}
		}
	}

	private class OptListener implements IOptionSelectionListener {
		public OptListener() {
			super();
		}

		/**
		 * The event's content is not read; every change sends a fresh event naming this condition
		 * to each effective listener, and changes that arrive before any listener exists are
		 * dropped.
		 */
		public void selectionChanged(OptionSelectionEvent event) {
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(OptANLargerCondition6.this);
				for (IConditionEffectiveListener listener : effectiveListeners) {
					listener.effectiveChanged(enanbleEvent);
				}
			}
		}

	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// The HashSet makes adding the same listener twice a no-op, and it leaves notification
		// order undefined.
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing before any listener was ever added does nothing.
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	/**
	 * The parameter is ignored; attachTo supplies everything this condition reads.
	 */
	public void initialize(String parameter) {
	}

	public void setParent(ICondition parent) {
	}

	/**
	 * The remaining interface methods are fixed stubs: the condition is never masked and has no
	 * adapters, no operations and no check notifications.
	 */
	public boolean getMasked() {
		return false;
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	public IFalseOperation getFalseOperation() {
		return null;
	}

	public ITrueOperation getTrueOperation() {
		return null;
	}

	public void addCheckListener(IConditionCheckListener listener) {

	}

	public void removeCheckListener(IConditionCheckListener listener) {

	}

}
