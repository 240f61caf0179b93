/*
 * Complex condition that is effective when any child's SrcEvt option is enabled and currently
 * selects the item whose id equals intPrio. attachTo collects those options from the allocatable's
 * children and listens to their selection and enable changes. Each change is passed on to the
 * registered effective listeners, which then re-read getEffective. Check listeners, operations,
 * parameters and adapters are not used.
 */
package com.velrator.smc.tools.swc.cg.riscv.elc.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionCheckListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IFalseOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ITrueOperation;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ELCSettingComplexCondition implements IComplexCondition{

	/**
	 * Filled by attachTo, one entry per child that has a SrcEvt option; each further attachTo call
	 * appends again.
	 */
	private List<IOption> optionList = new ArrayList<IOption>();
	
	protected String intPrio;
	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getEffective() {
		for (IOption option : optionList) {
			if (null != option && option.getEnabled()) {
				// A null intPrio never matches here, so the condition stays false until it is set.
				if (option.getSelection().getId().equals(intPrio)) {
					return true;
				}
			}
		}
		// Also false when no options were collected, for example before attachTo.
		return false;
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	private OptListener optionSelectionListener = new OptListener();
	private EnbOptListener optionEnableListener = new EnbOptListener();
	
	private class OptListener implements IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			// With no registered listener the change is dropped. The event carries this condition,
			// not the new value, so receivers call getEffective themselves.
			if (effectiveListeners == null)
				return;
			ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
					ELCSettingComplexCondition.this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(enanbleEvent);
			}
		}
	}
	private class EnbOptListener implements IOptionEnableListener {
		/**
		 * Same forwarding as for selection changes, so enabling or disabling a SrcEvt option also
		 * re-triggers evaluation.
		 */
		public void enableChanged(OptionEnableEvent event) {
			if (effectiveListeners == null)
				return;
			ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
					ELCSettingComplexCondition.this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(enanbleEvent);
			}
		}
	}

	/**
	 * Created lazily on the first add. Because it is a set, adding the same listener twice keeps
	 * one entry, and that listener is notified once.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null)
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null)
			return;
		effectiveListeners.remove(listener);
	}

	@Override
	public void addCheckListener(IConditionCheckListener listener) {
	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {
	}

	@Override
	public IFalseOperation getFalseOperation() {
		return null;
	}

	@Override
	public ITrueOperation getTrueOperation() {
		return null;
	}

	@Override
	public void initialize(String parameter) {
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		// Children whose option source has no SrcEvt option are skipped and not listened to.
		Collection<Allocatable> children = allocatable.getChildren();
		for (Allocatable childAllocatable : children) {
			IAllocatableOptionSource optionSource = childAllocatable
					.getAdapter(IAllocatableOptionSource.class);
			IOption option = optionSource.getOption("SrcEvt");
			if (option != null) {
				option.addSelectionListener(optionSelectionListener);
				option.addEnableListener(optionEnableListener);
				optionList.add(option);
			}
		}
	}
}
