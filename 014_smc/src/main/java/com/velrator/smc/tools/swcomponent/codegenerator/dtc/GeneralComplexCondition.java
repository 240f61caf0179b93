/*
 * Evaluates a DTC condition, chosen by a parameter string, against the transfer-mode and area
 * options of one allocatable. It tells registered listeners to re-evaluate whenever the
 * allocatable's in-use state or any of three watched options changes. initialize must supply the
 * parameter, and attachTo must run before getEffective handles source or destination, since those
 * branches read options that attachTo fetches.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtc;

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

/**
 * GeneralComplexCondition Class 
 */
public class GeneralComplexCondition implements IComplexCondition {
	
	private String parameter;
	private Allocatable allocatable;

	/**
	 * Get effective
	 */
	@Override
	public boolean getEffective() {

		// Check destination
		if ("destination".equals(parameter))
		{
			// Check transfer mode
			boolean cb1 = optTransferMode.isActive("transferModeNormal");

			// Check Area
			boolean cb2 = optAreaSetting
					.isActive("areaSettingDestinationSide");

			// True only when the transfer mode is not normal and the destination-side area is
			// active; normal mode gives false whatever the area setting.
			if (!cb1 && cb2)
				return true;
			else
				return false;
		}

		// Check source
		if ("source".equals(parameter))
		{
			// Check transfer mode
			boolean cb1 = optTransferMode.isActive("transferModeNormal");

			// Check area
			boolean cb2 = optAreaSetting.isActive("areaSettingSourceSide");

			// Mirrors the destination rule, using the source-side area.
			if (!cb1 && cb2)
				return true;
			else
				return false;
		}
		
		// Check interrupt
		if ("interrupt".equals(parameter))
		{
			// The interrupt parameter is always effective; its option is watched only so that
			// changes still trigger notification.
			return true;
		}
		// Any other parameter, including null before initialize, is never effective.
		return false;
	}

	/**
	 * Attach to allocatable
	 */
	@Override
	public void attachTo(Allocatable allocatable) {
		
		this.allocatable = allocatable;
		// Each attachTo call registers a new in-use listener that forwards to
		// notifyEffectiveChanged.
		this.allocatable.addInuseListener(new AllocatableInuseListener());
		
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);

		// One listener instance is shared by all three options, so a change in any of them
		// produces the same notification.
		optSrcModeSelectionListener = new OptSrcModeSelectionListener();
		optTransferMode = options
				.getOption("transferModeSetting");
		optTransferMode.addSelectionListener(optSrcModeSelectionListener);
		optAreaSetting = options.getOption("areaSetting");
		optAreaSetting.addSelectionListener(optSrcModeSelectionListener);
		optInterruptSetting = options.getOption("interruptSetting");
		optInterruptSetting.addSelectionListener(optSrcModeSelectionListener);
	}

	/**
	 * AllocatableInuseListener class 
	 */
	private class AllocatableInuseListener implements IAllocatableInuseListener
	{

		/**
		 * Inuse changed
		 */
		@Override
		public void inuseChanged(AllocatableInuseEvent event) {
			GeneralComplexCondition.this.notifyEffectiveChanged();
		}
		
	}
	
	/**
	 * Add effective listener
	 */
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener) {
		
		if(this.effectiveListeners == null)
		{
			// Created lazily; as a HashSet it ignores a listener added twice.
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		
		this.effectiveListeners.add(listener);
	}

	/**
	 * Remove effective listener
	 */
	@Override
	public void removeEffectiveListener(
			IConditionEffectiveListener listener) {
		if(this.effectiveListeners == null)
		{
			// Nothing was ever added, so there is nothing to remove.
			return;
		}
		
		this.effectiveListeners.remove(listener);
	}
	
	/**
	 * Notify effective changed
	 */
	private void notifyEffectiveChanged(){
		if(this.effectiveListeners != null)
		{
			// A single event object is passed to every listener; with no listeners, none is built.
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for(IConditionEffectiveListener listener:this.effectiveListeners)
			{
				listener.effectiveChanged(conditionEvent);
			}
		}
	}
	
	/**
	 * Option source mode selection listener
	 */
	private class OptSrcModeSelectionListener implements IOptionSelectionListener
	{
		/**
		 * Selection changed
		 */
		@Override
		public void selectionChanged(OptionSelectionEvent event) {
			GeneralComplexCondition.this.notifyEffectiveChanged();
		}
		
	}
	private Set<IConditionEffectiveListener> effectiveListeners;
	private IOption optTransferMode;
	private IOption optAreaSetting;
	private IOption optInterruptSetting;
	private OptSrcModeSelectionListener optSrcModeSelectionListener;
	
	@Override
	public void initialize(String par) {
		parameter = par;		
	}

	@Override
	public void setParent(ICondition condition) {
	}

	@Override
	public boolean getMasked() {
		// Never masked, and getAdapter below supplies no adapters.
		return false;
	}

	@Override
	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}

}
