/*
 * Decides whether two paired output groups are in an exclusive trigger-signal state, and notifies
 * listeners whenever an input it reads may have changed. initialize splits its parameter at the
 * first '&' into one selection per group. attachTo must follow it: it picks the group pair (0 and
 * 1, or 2 and 3) from the parameter's last character, looks up eight enable options and both
 * trigger-signal options, and subscribes to them and to the in-use state. getEffective is true
 * only when both groups have an enabled output and exactly one trigger signal matches its
 * selection.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.ppg.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.ppg.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

public class TriggerSignalSameComplexCondition implements IComplexCondition {
	/**
	 * PO0 to PO3 hold the first group of the pair and PO4 to PO7 the second. With a parameter
	 * ending in 2 or 3, they point at PO8 to PO15 instead.
	 */
	private IOption optionPO0;
	private IOption optionPO1;
	private IOption optionPO2;
	private IOption optionPO3;
	private IOption optionPO4;
	private IOption optionPO5;
	private IOption optionPO6;
	private IOption optionPO7;
	private IOption optionTriggerSignal0;
	private IOption optionTriggerSignal1;
	private String optionPO0Id;
	private String optionPO1Id;
	private String optionPO2Id;
	private String optionPO3Id;
	private String optionPO4Id;
	private String optionPO5Id;
	private String optionPO6Id;
	private String optionPO7Id;
	private String optionTriggerSignalId0;
	private String optionTriggerSignalId1;

	private Allocatable allocatable;

	/**
	 * The raw parameter has the form first&second. firstSelection is tested on the first group's
	 * trigger signal and secondSelection on the second's.
	 */
	private String parameter;
	private String firstSelection;
	private String secondSelection;

	public boolean getEffective() {
		// An unused allocatable yields false. attachTo must already have set allocatable.
		if (!allocatable.getInuse()) {
			return false;
		}

		boolean effective = false;
		// Both polarities start true. Unless both groups have an enabled output, the exclusive
		// test below therefore sees two equal values and yields false.
		boolean conditionPolarity0 = true;
		boolean conditionPolarity1 = true;

		boolean conditionMode1 = IP1Constants.isActive(optionPO0, "Enable")
				|| IP1Constants.isActive(optionPO1, "Enable")
				|| IP1Constants.isActive(optionPO2, "Enable")
				|| IP1Constants.isActive(optionPO3, "Enable");

		boolean conditionMode2 = IP1Constants.isActive(optionPO4, "Enable")
				|| IP1Constants.isActive(optionPO5, "Enable")
				|| IP1Constants.isActive(optionPO6, "Enable")
				|| IP1Constants.isActive(optionPO7, "Enable");

		// The trigger signals are read only when both groups have at least one output set to
		// Enable.
		if (conditionMode1 && conditionMode2) {
			conditionPolarity0 = optionTriggerSignal0.isActive(firstSelection);
			conditionPolarity1 = optionTriggerSignal1.isActive(secondSelection);
		}

		// Exclusive or. A first trigger matching firstSelection with a second trigger not matching
		// secondSelection gives true, while both matching or neither matching gives false.
		if ((conditionPolarity0 && !conditionPolarity1) || (!conditionPolarity0 && conditionPolarity1)) {
			effective = true;
		}

		return effective;
	}
	
	@Override
	public boolean getMasked() {
		return false;
	}
	
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		// In-use changes are forwarded, because getEffective returns false while the allocatable
		// is unused.
		this.allocatable.addInuseListener(new IAllocatableInuseListener() {
			@Override
			public void inuseChanged(AllocatableInuseEvent event) {
				notifyEffectiveChanged();
			}
		});

		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);

		// Tests the last character of the whole parameter, which is the end of the part after '&'.
		// Unlike TriggerSignalComplexCondition, the digit only picks the pair and never swaps the
		// two groups.
		if (parameter.endsWith("0") || parameter.endsWith("1")) {
			optionPO0Id = "PO0Enable";
			optionPO1Id = "PO1Enable";
			optionPO2Id = "PO2Enable";
			optionPO3Id = "PO3Enable";
			optionTriggerSignalId0 = "Gro0OutputTriggerSingnal";
			optionPO4Id = "PO4Enable";
			optionPO5Id = "PO5Enable";
			optionPO6Id = "PO6Enable";
			optionPO7Id = "PO7Enable";
			optionTriggerSignalId1 = "Gro1OutputTriggerSingnal";
		} else if (parameter.endsWith("2") || parameter.endsWith("3")) {
			optionPO0Id = "PO8Enable";
			optionPO1Id = "PO9Enable";
			optionPO2Id = "PO10Enable";
			optionPO3Id = "PO11Enable";
			optionTriggerSignalId0 = "Gro2OutputTriggerSingnal";
			optionPO4Id = "PO12Enable";
			optionPO5Id = "PO13Enable";
			optionPO6Id = "PO14Enable";
			optionPO7Id = "PO15Enable";
			optionTriggerSignalId1 = "Gro3OutputTriggerSingnal";
		}

		// All ten options share one selection listener, so any selection change notifies
		// listeners.
		optionPO0 = options.getOption(optionPO0Id);
		IP1Constants.addSelectionListener(optionPO0, optSelectionListener);
		optionPO1 = options.getOption(optionPO1Id);
		IP1Constants.addSelectionListener(optionPO1, optSelectionListener);
		optionPO2 = options.getOption(optionPO2Id);
		IP1Constants.addSelectionListener(optionPO2, optSelectionListener);
		optionPO3 = options.getOption(optionPO3Id);
		IP1Constants.addSelectionListener(optionPO3, optSelectionListener);
		optionPO4 = options.getOption(optionPO4Id);
		IP1Constants.addSelectionListener(optionPO4, optSelectionListener);
		optionPO5 = options.getOption(optionPO5Id);
		IP1Constants.addSelectionListener(optionPO5, optSelectionListener);
		optionPO6 = options.getOption(optionPO6Id);
		IP1Constants.addSelectionListener(optionPO6, optSelectionListener);
		optionPO7 = options.getOption(optionPO7Id);
		IP1Constants.addSelectionListener(optionPO7, optSelectionListener);
		optionTriggerSignal0 = options.getOption(optionTriggerSignalId0);
		optionTriggerSignal0.addSelectionListener(optSelectionListener);
		optionTriggerSignal1 = options.getOption(optionTriggerSignalId1);
		optionTriggerSignal1.addSelectionListener(optSelectionListener);
	}

	/**
	 * Created lazily on the first add. As a HashSet, it registers a listener added twice only
	 * once.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	/**
	 * Notifies every listener on each input change without checking whether getEffective's result
	 * actually changed.
	 */
	private void notifyEffectiveChanged() {
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
			}
		}
	}

	private IOptionSelectionListener optSelectionListener = new IOptionSelectionListener() {
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
	};

	/**
	 * Must run before attachTo. The parameter must contain '&', because otherwise indexOf returns
	 * -1 and substring(0, -1) throws. Only the first '&' splits, so "a&b&c" gives "a" and "b&c".
	 */
	@Override
	public void initialize(String parameter) {
		this.parameter = parameter;
		firstSelection = parameter.substring(0, this.parameter.indexOf('&'));
		secondSelection = parameter.substring(this.parameter.indexOf('&') + 1);
	}

	@Override
	public void setParent(ICondition parent) {
		
	}
	
	/**
	 * No adapters are provided, so every lookup returns null.
	 */
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
