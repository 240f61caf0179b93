/*
 * Tests whether the parent's A/D trigger selection and reference-voltage detection option agree.
 * attachTo reads "EnVolDetRef" and "SrtTrgg" from the parent allocatable's option source, not from
 * its own. It listens to both options and to the allocatable's in-use state, and each change
 * re-fires the effective listeners and then the check listeners. getEffective fails only for an
 * enabled allocatable whose trigger is not "HardWare" and whose reference option is not "Unuse".
 * getTrueOperation turns such a failure into an operation naming the reference option.
 */
package com.velrator.smc.swc.cg.rx.ssmdsad.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConditionCheckEvent;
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

import java.util.HashSet;
import java.util.Set;

public class OptRefVolDetCondition implements IComplexCondition {

	private Allocatable allocatable;
	private Set<IConditionCheckListener> checkListeners;
	private Set<IConditionEffectiveListener> effectiveListeners;
	/**
	 * Held from the parent's option source; null when the parent has no "SrtTrgg" option.
	 */
	private IOption optSrtTrgg;
	private IOption optVolDetRef;

	protected String itemId;

	@Override
	public <T> T getAdapter(Class<T> adapter) {


		return null;
	}

	@Override
	public void attachTo(Allocatable allocatable) {


		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());
		
		// attachTo needs an allocatable whose parent offers an IAllocatableOptionSource, because
		// the options live one level up.
		IAllocatableOptionSource options = allocatable.getParent().getAdapter(
				IAllocatableOptionSource.class);
		
		// Enable A/D convert for refer voltage.
		optVolDetRef = options.getOption("EnVolDetRef");
		// An absent option is tolerated: the field stays null and getEffective counts it as
		// satisfied.
		if (optVolDetRef != null) {
			optVolDetRef.addSelectionListener(new CondOptionSelection());
		}
		//  A/D convert trigger option
		optSrtTrgg = options.getOption("SrtTrgg");
		if (optSrtTrgg != null) {
			optSrtTrgg.addSelectionListener(new CondOptionSelection());
		}
	}

	private class CondAllocatableInuse implements IAllocatableInuseListener {

		@Override
		public void inuseChanged(AllocatableInuseEvent event) {

			notifyEffectiveChanged();
		}

	}

	private void notifyEffectiveChanged() {


		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
					this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
			}
			// Check listeners are reached only through this branch, so they hear nothing unless at
			// least one effective listener was added.
			notifyChecked();
			return;
		}
	}

	private void notifyChecked() {

		if (checkListeners != null) {
			ConditionCheckEvent event = new ConditionCheckEvent(this);
			for (IConditionCheckListener listener : checkListeners) {
				listener.checked(event);
			}

			return;
		}
	}

	@Override
	public void addCheckListener(IConditionCheckListener listener) {


		if (checkListeners == null) {
			checkListeners = new HashSet<IConditionCheckListener>();
		}

		checkListeners.add(listener);
	}

	private class CondOptionSelection implements IOptionSelectionListener {

		@Override
		public void selectionChanged(OptionSelectionEvent event) {

			notifyEffectiveChanged();
		}

	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {


		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}

		effectiveListeners.add(listener);
	}

	@Override
	public void initialize(String parameter) {
		itemId = parameter;
	}

	@Override
	public boolean getEffective() {

		// A disabled allocatable fails the condition before either option is read.
		if (!allocatable.getEnable())
			return false;
		
		// Each flag is true when its option is missing or holds the allowed selection.
		boolean resSrtTrgg = optSrtTrgg == null ? true
				: optSrtTrgg.isActive("HardWare");

		boolean resVolDetRef = optVolDetRef == null ? true
				: optVolDetRef.isActive("Unuse");

		// Both flags must be false to fail. For example, a trigger selection other than "HardWare"
		// together with EnVolDetRef not at "Unuse" returns false. With "HardWare" selected, any
		// reference setting passes.
		if (!resSrtTrgg && !resVolDetRef) {
			return false;
		}
		return true;
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {

		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {

		if (checkListeners == null) {
			return;
		}
		checkListeners.remove(listener);
	}

	@Override
	public IFalseOperation getFalseOperation() {


		return null;
	}

	@Override
	public boolean getMasked() {


		return false;
	}

	@Override
	public ITrueOperation getTrueOperation() {

		// Null when the condition holds; a new operation only on failure.
		if (getEffective()) {
			return null;
		} else {
			return new TrueOperation();
		}
	}

	private class TrueOperation implements ITrueOperation {

		@Override
		public String getOptionName() {
			// Names the reference option only while it is at "Use". A missing option, or any other
			// selection, yields null.
			return optVolDetRef != null
					&& optVolDetRef.isActive("Use") ? optVolDetRef.getName()
					: null;
		}

		@Override
		public String getSelectionName() {


			return null;
		}

		@Override
		public void run() {

		}

	};

	@Override
	public void setParent(ICondition parent) {


	}

}
