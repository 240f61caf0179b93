/*
 * Decides whether the noise-filter clock setting is effective: it is only while the allocatable is
 * in use and at least one of NFPinU, NFPinV or NFPinW is enabled with "Enable" active. attachTo
 * looks up all three options on the allocatable and subscribes to whichever of them exist, and
 * also to the allocatable's in-use state. Any event from these sources is passed on to the
 * registered effective listeners, and those listeners can then call getEffective again. No
 * initialization parameter is used, and the option ids are fixed.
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

/**
 * The enabling condition for NFClk. It is effective only if the allocatable
 * is in use and at least one of NFPinU, NFPinV, NFPinW is enabled and set to
 * "Enable".
 */
public class NFClkCondition
	implements
		IComplexCondition {
	protected Allocatable allocatable;

	/**
	 * Each of the three pin options stays null when the allocatable has no option with that id. In
	 * that case getEffective treats that pin as off.
	 */
	protected IOption optNFPinU;

	protected IOption optNFPinV;

	protected IOption optNFPinW;

	private Set<IConditionEffectiveListener> effectiveListeners;

	public NFClkCondition() {
	}

	/**
	 * Example: in use, NFPinU disabled, NFPinV enabled with "Enable", NFPinW absent; enNFU is
	 * false, enNFV is true and enNFW is false, so the result is true.
	 */
	public boolean getEffective() {
		if (!allocatable.getInuse()) {
			return false;
		}
		// The null check comes first so that a missing option short-circuits before getEnabled or
		// isActive is called on it.
		boolean enNFU = optNFPinU != null && optNFPinU.getEnabled()
				&& optNFPinU.isActive("Enable");
		boolean enNFV = optNFPinV != null && optNFPinV.getEnabled()
				&& optNFPinV.isActive("Enable");
		boolean enNFW = optNFPinW != null && optNFPinW.getEnabled()
				&& optNFPinW.isActive("Enable");
		if (enNFU || enNFV || enNFW) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Offers no adapters, so this always returns null.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	/**
	 * Check listeners are ignored; this condition reports changes only through effective
	 * listeners.
	 */
	public void addCheckListener(IConditionCheckListener listener) {
	}

	public void removeCheckListener(IConditionCheckListener listener) {
	}

	public IFalseOperation getFalseOperation() {
		return null;
	}

	public ITrueOperation getTrueOperation() {
		return null;
	}

	public void setParent(ICondition parent) {
	}

	/**
	 * The parameter is ignored because the three option ids are fixed in attachTo.
	 */
	public void initialize(String parameter) {
	}

	/**
	 * Must be called before getEffective, because getEffective reads allocatable and the option
	 * fields that are set here.
	 */
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optNFPinU = options.getOption("NFPinU");
		optNFPinV = options.getOption("NFPinV");
		optNFPinW = options.getOption("NFPinW");
		// Listeners are attached only to options that exist. Each option gets its own selection
		// and enable listener instances.
		if (optNFPinU != null) {
			optNFPinU.addSelectionListener(new CondOptionSelection());
			optNFPinU.addEnableListener(new CondOptionEnable());
		}
		if (optNFPinV != null) {
			optNFPinV.addSelectionListener(new CondOptionSelection());
			optNFPinV.addEnableListener(new CondOptionEnable());
		}
		if (optNFPinW != null) {
			optNFPinW.addSelectionListener(new CondOptionSelection());
			optNFPinW.addEnableListener(new CondOptionEnable());
		}
	}

	public boolean getMasked() {
		return false;
	}

	/**
	 * Tracks the inuse state of the parent allocatable.
	 */
	protected class CondAllocatableInuse
		implements
			IAllocatableInuseListener {
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}
	}

	protected class CondOptionSelection
		implements
			IOptionSelectionListener {
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}

	}

	protected class CondOptionEnable
		implements
			IOptionEnableListener {
		public void enableChanged(OptionEnableEvent event) {
			notifyEffectiveChanged();
		}

	}

	/**
	 * Fires on every source event without comparing against the previous effective value.
	 */
	private void notifyEffectiveChanged() {
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
					this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
			}
		} else {
			return;
		}
	}

	/**
	 * The listener set is created on first registration, and a listener that is already present is
	 * not added again.
	 */
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	/**
	 * Does nothing if no listener was ever added.
	 */
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

}
