/*
 * Decides whether a clock-edge tag applies to a channel by combining its ClkEdg option, its CntClk
 * option and a text parameter given to initialize. Before getEffective, initialize must run with a
 * non-null parameter and attachTo must run, since getEffective reads the parameter and both
 * options. attachTo registers inner listeners for in-use changes, selection changes on both
 * options, and enable changes on ClkEdg. Each listener calls notifyEffectiveChanged, which hands
 * one event to every effective listener. The parent, adapter and masking hooks do nothing.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3;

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

public class ClkEdgTpuTagCondition implements IComplexCondition {

	protected Allocatable allocatable;
	protected IOption optClk;
	protected IOption optEdg;
	
	private Set<IConditionEffectiveListener> effectiveListeners;

	/**
	 * The prefix Rise or Fall and the suffix IC choose the branch in getEffective; any other value
	 * selects the Both branch.
	 */
	private String param;

	@Override
	public void initialize(String parameter) {
		param = parameter;
	}

	@Override
	public boolean getEffective() {
		if (!allocatable.getInuse()) {
			return false;
		}
		// Every branch requires the allocatable to be in use and ClkEdg to be enabled.
		boolean cond = optEdg.getEnabled();
		if (param.startsWith("Rise"))
		{			
			cond = cond && optEdg.isActive("Rise");
			// A parameter ending in IC needs a Div clock, and any other ending needs an Ext clock.
			// For example, RiseIC is true with Rise active and Div16 selected, but false with
			// ExtA. A cascade clock such as CasTpu2 fails both tests.
			if (param.endsWith("IC"))
				cond = cond && optClk.getSelection().getId().startsWith("Div");	
			else
				cond = cond && optClk.getSelection().getId().startsWith("Ext");	
		}
		else if (param.startsWith("Fall"))
		{
			cond = cond && optEdg.isActive("Fall");
			if (param.endsWith("IC"))
				cond = cond && optClk.getSelection().getId().startsWith("Div");	
			else
				cond = cond && optClk.getSelection().getId().startsWith("Ext");	
		}
		else
		{
			// This branch ignores the clock selection entirely.
			cond = cond && optEdg.isActive("Both");
		}
		
		return cond;
	}

	@Override
	public void attachTo(Allocatable allocatable) {
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new CondAllocatableInuse());

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		optClk = options.getOption("CntClk");
		optClk.addSelectionListener(new CondOptionSelection());
		
		optEdg = options.getOption("ClkEdg");
		// ClkEdg gets both selection and enable listeners because getEffective reads both its
		// active item and its enabled state.
		optEdg.addSelectionListener(new CondOptionSelection());
		optEdg.addEnableListener(new CondOptionEnable());
	}

	@Override
	public void setParent(ICondition parent) {
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

	@Override
	public boolean getMasked() {
		return false;
	}
		
	private class CondAllocatableInuse implements IAllocatableInuseListener {
		public CondAllocatableInuse() {
		}

		@Override
		public void inuseChanged(AllocatableInuseEvent event) {
			notifyEffectiveChanged();
		}
	}

	private class CondOptionSelection implements IOptionSelectionListener {
		public CondOptionSelection() {
		}

		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			notifyEffectiveChanged();
		}
	}

	private class CondOptionEnable implements IOptionEnableListener {

		public CondOptionEnable() {
		}

		@Override
		public void enableChanged(OptionEnableEvent event) {
			notifyEffectiveChanged();
		}
	}

	private void notifyEffectiveChanged() {
		// Listeners receive no value and must call getEffective to read the new result.
		if (effectiveListeners != null) {
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(
					this);
			for (IConditionEffectiveListener l : effectiveListeners) {
				l.effectiveChanged(conditionEvent);
			}
		}
	}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		// Created lazily as a HashSet, so a listener added twice is held once.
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

}
