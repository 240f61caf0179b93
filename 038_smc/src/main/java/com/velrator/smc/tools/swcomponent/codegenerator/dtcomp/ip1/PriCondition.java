/*
 * A condition whose effectiveness follows one allocatable and one of its options, and which tells
 * registered listeners when that may have changed. The parameter passed to initialize names the
 * option, so initialize must run before attachTo. attachTo then looks up that option and hooks the
 * in-use, selection and enable listeners. Each of these listeners calls notifyEffectiveChanged,
 * and listeners then query getEffective for the current state. The parent, the check listeners,
 * the operations and the adapters play no part.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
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

import java.util.HashSet;
import java.util.Set;

public class PriCondition implements IComplexCondition {
	
	/**
	 * Set by attachTo; getEffective reads it, so it must not be called before attachTo.
	 */
	protected Allocatable allocatable;
	/**
	 * Created lazily on the first add, so it stays null while no one has listened.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	
	/**
	 * 此父condition是否起作用
	 */
	public boolean getEffective() {
		// An allocatable that is not in use makes the condition ineffective, whatever the option
		// says.
		if (!allocatable.getInuse()) {
			return false;
		}
		
		// Both parts are needed: an option that is disabled but still has "Enable" active still
		// yields false.
		if (optInt.getEnabled() && optInt.isActive("Enable")) {
			return true;
		}
		
		return false;
	}
	
	protected IOption optInt;
	protected String idInt;
	
	/**
	 * Only stores the option id; the option is looked up later, in attachTo.
	 */
	public void initialize(String parameter) {
		idInt = parameter;
	}
	
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());
		
		// The option is resolved through the allocatable's option source using the id from
		// initialize, so a wrong id leaves the option unresolved here.
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);
		optInt = options.getOption(idInt);
		// Selection and enable changes both affect getEffective, so both are watched.
		optInt.addSelectionListener(new CondOptionSelection());
		optInt.addEnableListener(new CondOptionEnable());
	}
	
	protected class CondAllocatableInuse implements IAllocatableInuseListener {
		public void inuseChanged(AllocatableInuseEvent e) {
			notifyEffectiveChanged();
		}
	}
	
	protected class CondOptionSelection implements IOptionSelectionListener {
		@Override
		public void selectionChanged(OptionSelectionEvent e) {
			notifyEffectiveChanged();
		}
	}
	
	protected class CondOptionEnable implements IOptionEnableListener {
		public void enableChanged(OptionEnableEvent e) {
			notifyEffectiveChanged();
		}
	}
	
	/**
	 * Sends one shared event to every listener without comparing old and new effectiveness, so
	 * listeners can get a notification even when nothing changed.
	 */
	private void notifyEffectiveChanged() {
		if (effectiveListeners == null) {
			return;
		}
		
		ConditionEffectiveEvent e = new ConditionEffectiveEvent(this);
		for (IConditionEffectiveListener listener : effectiveListeners) {
			listener.effectiveChanged(e);
		}
	}
	
	/**
	 * The set ignores a listener that is added twice, so it is notified once per change.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}
	
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		
		effectiveListeners.remove(listener);
	}

	/**
	 * Ignored; effectiveness depends only on the allocatable and the option.
	 */
	public void setParent(ICondition parent) {
	}

	@Override
	public boolean getMasked() {
		return false;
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
	public void addCheckListener(IConditionCheckListener listener) {
	}

	@Override
	public void removeCheckListener(IConditionCheckListener listener) {
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
