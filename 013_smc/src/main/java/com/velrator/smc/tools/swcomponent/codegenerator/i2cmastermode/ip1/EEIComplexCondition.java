/*
 * Condition that turns effective when the allocatable is in use and at least one interrupt enable
 * is on together with its matching event enable. attachTo has to run before getEffective, because
 * it caches nine options from the allocatable's option source. It also registers listeners so that
 * any in-use change or selection change on those options notifies every effect listener. The
 * listener set is created lazily on the first addEffectiveListener.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AllocatableInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.IAllocatableInuseListener;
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

public class EEIComplexCondition implements IComplexCondition {
	private IOption optionTMOI;
	private IOption optionALI;
	private IOption optionSTI;
	private IOption optionSPI;
	private IOption optionNAKI;
	/**
	 * These gate the interrupt enables: Timeout pairs with TMOIEnable, MasterALDEnable and
	 * NACKALDEnable both pair with ALIEnable, and TSusEnable pairs with NAKIEnable.
	 */
	private IOption optTimeout, optMasterALD, optNACKALD, optTSus;

	private Allocatable allocatable;
	/**
	 * This stays null until the first listener is added; both removal and notification treat null
	 * as "no listeners".
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	@Override
	public void initialize(String paramter) {
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());
		// Every option id read below must exist in this source, because getEffective dereferences
		// each cached option without a check.
		IAllocatableOptionSource options = this.allocatable.getAdapter(IAllocatableOptionSource.class);
		optionTMOI = options.getOption("TMOIEnable");
		optionALI = options.getOption("ALIEnable");
		optionSTI = options.getOption("STIEnable");
		optionSPI = options.getOption("SPIEnable");
		optionNAKI = options.getOption("NAKIEnable");
		
		optTimeout = options.getOption("Timeout");
		optMasterALD = options.getOption("MasterALDEnable");
		optNACKALD = options.getOption("NACKALDEnable");
		optTSus = options.getOption("TSusEnable");
		
		// Each option gets its own listener instance. Every selection change triggers a
		// notification, even when the computed effective value stays the same.
		optionTMOI.addSelectionListener(new CondOptionSelection());
		optionALI.addSelectionListener(new CondOptionSelection());
		optionSTI.addSelectionListener(new CondOptionSelection());
		optionSPI.addSelectionListener(new CondOptionSelection());
		optionNAKI.addSelectionListener(new CondOptionSelection());

		optTimeout.addSelectionListener(new CondOptionSelection());
		optMasterALD.addSelectionListener(new CondOptionSelection());
		optNACKALD.addSelectionListener(new CondOptionSelection());
		optTSus.addSelectionListener(new CondOptionSelection());
	}

	@Override
	public void setParent(ICondition condition) {
	}

	@Override
	public boolean getEffective() {
		// An unused allocatable is never effective, whatever its options say.
		if (!allocatable.getInuse()) {
			return false;
		}

		// STI or SPI alone is enough. Example: with STI and SPI disabled, Timeout "Enable" plus
		// TMOI "Enable" gives true, while TMOI "Enable" with Timeout disabled gives false.
		boolean enable = optionSTI.isActive("Enable") || optionSPI.isActive("Enable");
		enable |= optTimeout.isActive("Enable") && optionTMOI.isActive("Enable");
		enable |= optMasterALD.isActive("Enable") && optionALI.isActive("Enable");
		// ALIEnable is shared, so either arbitration-lost source enables the result only when ALI
		// is on.
		enable |= optNACKALD.isActive("Enable") && optionALI.isActive("Enable");
		enable |= optTSus.isActive("Enable") && optionNAKI.isActive("Enable");
		return enable;
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}

		// Because the set is a HashSet, adding the same listener twice registers it only once, and
		// the order of notification is not fixed.
		effectiveListeners.add(listener);
	}

	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener) {
		if (effectiveListeners == null) {
			return;
		}

		effectiveListeners.remove(listener);
	}

	@Override
	public boolean getMasked() {
		return false;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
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

	/**
	 * A fresh event with this condition as its source is sent to every registered listener.
	 * Receivers must call getEffective to learn the current value.
	 */
	private void notifyEffectiveChanged() {
		if(effectiveListeners != null){
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for(IConditionEffectiveListener listener : effectiveListeners){
				listener.effectiveChanged(conditionEvent);
			}
		}else{
			return;
		}
	}
}
