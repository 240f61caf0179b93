/*
 * Condition that is effective when its allocatable is in use, at least one of the noise filter
 * options NFPinU, NFPinV and NFPinW is enabled with "Enable" active, and the NFClk option has the
 * item named by initialize active. initialize supplies that NFClk item ID and should run before
 * getEffective is consulted. attachTo looks the four options up by fixed IDs and registers
 * selection and enable listeners only on those that exist. An option that is missing counts as not
 * enabled. Any in-use, selection or enable change fires every registered effective listener with a
 * new ConditionEffectiveEvent, and listeners read the new state through getEffective.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashSet;
import java.util.Set;

/**
 *  whether a noise filter is enabled and the given filter clock is selected.
 */
public class RX651NFClkCondition implements IComplexCondition {
	protected Allocatable allocatable;
	/**
	 * Created lazily by addEffectiveListener and null until the first listener is added, so the
	 * notify and remove paths check for null. Being a HashSet, a listener added twice is stored
	 * once.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	protected IOption optNFPinU;
	protected IOption optNFPinV;
	protected IOption optNFPinW;
	protected IOption optNFClk;
	/**
	 * Item ID set by initialize; getEffective checks whether NFClk has this item active.
	 */
	protected String valueId;

	@Override
	public void setParent(ICondition parent) {

	}

	public boolean getMasked() {
		return false;
	}

	/**
	 * @param parameter
	 *            item ID of the noise filter clock option
	 */
	public void initialize(String parameter) {
		valueId = parameter;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());
		// get options
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optNFPinU = options.getOption("NFPinU");
		optNFPinV = options.getOption("NFPinV");
		optNFPinW = options.getOption("NFPinW");
		optNFClk = options.getOption("NFClk");

		// listener
		if (optNFPinU != null) {
			CondOptionSelection lsnerOptionSelected1 = new CondOptionSelection();
			optNFPinU.addSelectionListener(lsnerOptionSelected1);
			CondOptionEnable lsnerOptionEnable1 = new CondOptionEnable();
			optNFPinU.addEnableListener(lsnerOptionEnable1);
		}

		if (optNFPinV != null) {
			CondOptionSelection lsnerOptionSelected2 = new CondOptionSelection();
			optNFPinV.addSelectionListener(lsnerOptionSelected2);
			CondOptionEnable lsnerOptionEnable2 = new CondOptionEnable();
			optNFPinV.addEnableListener(lsnerOptionEnable2);
		}

		if (optNFPinW != null) {
			CondOptionSelection lsnerOptionSelected3 = new CondOptionSelection();
			optNFPinW.addSelectionListener(lsnerOptionSelected3);
			CondOptionEnable lsnerOptionEnable3 = new CondOptionEnable();
			optNFPinW.addEnableListener(lsnerOptionEnable3);
		}

		if (optNFClk != null) {
			CondOptionSelection lsnerOptionSelected4 = new CondOptionSelection();
			optNFClk.addSelectionListener(lsnerOptionSelected4);
			CondOptionEnable lsnerOptionEnable4 = new CondOptionEnable();
			optNFClk.addEnableListener(lsnerOptionEnable4);
		}
	}

	public boolean getEffective() {
		// Example: NFPinU enabled with "Enable" active, NFPinV and NFPinW absent, and NFClk active
		// on valueId gives true. Switching NFClk to another item, or disabling all three pin
		// options, gives false.
		if (!allocatable.getInuse()) {
			return false;
		}
		// enable
		boolean enNFU = optNFPinU != null
				&& optNFPinU.getEnabled()
				&& optNFPinU.isActive("Enable");
		boolean enNFV = optNFPinV != null
				&& optNFPinV.getEnabled()
				&& optNFPinV.isActive("Enable");
		boolean enNFW = optNFPinW != null
				&& optNFPinW.getEnabled()
				&& optNFPinW.isActive("Enable");
		// Only whether valueId is active is tested here; NFClk's enabled state plays no part,
		// unlike the three pin options.
		boolean enNFClk = optNFClk != null
				&& optNFClk.isActive(valueId);

		// False if no pin filter is on, or if the clock item does not match. Both conditions must
		// hold for true.
		if ((!enNFU && !enNFV && !enNFW) || !enNFClk) {
			return false;
		}
		return true;
	}

	protected class CondAllocatableInuse implements IAllocatableInuseListener {
		public CondAllocatableInuse() {
		}

		@Override
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}
	}

	protected class CondOptionSelection implements IOptionSelectionListener {
		public CondOptionSelection() {
		}

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
	}

	protected class CondOptionEnable implements IOptionEnableListener {
		public CondOptionEnable() {
		}

		@Override
		public void enableChanged(OptionEnableEvent event) {
			notifyEffectiveChanged();
		}

	}

	/**
	 * Runs synchronously inside the callback that triggered it. With no listener ever added it
	 * does nothing.
	 */
	private void notifyEffectiveChanged() {
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for (IConditionEffectiveListener listener : effectiveListeners) {
				listener.effectiveChanged(conditionEvent);
			}
		} else {
			return;
		}
	}

	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		// Removing before any listener was added is a no-op.
		if (effectiveListeners == null) {
			return;
		}
		effectiveListeners.remove(listener);
	}

}
