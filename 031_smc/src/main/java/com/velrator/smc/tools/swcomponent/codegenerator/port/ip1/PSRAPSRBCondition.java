/*
 * Condition that is effective when a port pin is used as input or output and its port's enable
 * checkbox is on. attachTo must run before getEffective: it looks up the pin's UseStatus option
 * and, for an AbstractPortItem, the PortnEnable option of the sibling checkbox named
 * PORT<n>_Check. It registers one shared listener on both options. When either selection changes,
 * that listener notifies every registered effective listener with an event that carries this
 * condition.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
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
 * @brief Condition of PSRA PSRB
 * 
 *        Effective when the pin is used as input or output and its port is enabled.
 */
public class PSRAPSRBCondition implements IComplexCondition
{
	/**
	 * Created lazily on the first addEffectiveListener; while it is null, selection changes notify
	 * nobody.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	private OptListener optionSelectionListener = new OptListener();

	/**
	 * Set only when attachTo finds an AbstractPortnCheckbox named PORT<n>_Check.
	 */
	private IOption optPortn;

	private IOption optStatus;

	@Override
	public boolean getMasked()
	{
		return false;
	}

	@Override
	public void setParent(ICondition parent)
	{
	}

	@Override
	public void initialize(String configMessage)
	{
	}

	// Return the effective of condition.
	@Override
	public boolean getEffective()
	{
		// For example, UseStatus In with PortnEnable Enable gives true; UseStatus Unuse gives
		// false whatever the checkbox holds.
		boolean condStatus = optStatus.isActive("In")
				|| optStatus.isActive("Out");
		boolean condPortn = optPortn.isActive("Enable");
		if (condStatus && condPortn)
			return true;
		else
			return false;
	}

	public <T> T getAdapter(Class<T> adapter)
	{
		return null;
	}

	@Override
	public void attachTo(Allocatable allocatable)
	{
		// Register the enable option listener.
		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);
		optStatus = options.getOption(IP1PortitemConstants.optionUseStatus);
		// The same listener instance is added to both options, so a change to either one reaches
		// the same effective listeners.
		optStatus.addSelectionListener(optionSelectionListener);

		if (allocatable instanceof AbstractPortItem) {
			AbstractPortItem tempPortitem = (AbstractPortItem) allocatable;
			// The Level1 channel of the parent is used as n; for n = 0 the lookup name is
			// PORT0_Check among the grandparent's children.
			String portno = tempPortitem.getParent().getChannel(
					ChannelLevel.Level1);
			if (tempPortitem
					.getParent()
					.getParent()
					.getChild("PORT" + portno + "_Check") instanceof AbstractPortnCheckbox) {
				AbstractPortnCheckbox tempPortcheck = (AbstractPortnCheckbox) tempPortitem
						.getParent()
						.getParent()
						.getChild("PORT" + portno + "_Check");
				IAllocatableOptionSource optionsPortcheck = tempPortcheck
						.getAdapter(IAllocatableOptionSource.class);
				optPortn = optionsPortcheck
						.getOption(IP1PortcheckConstants.option_PortEnable);
				optPortn.addSelectionListener(optionSelectionListener);
			}
		}
	}

	// Add the condition effective listener.
	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener)
	{
		if (this.effectiveListeners == null)
			this.effectiveListeners = new HashSet<IConditionEffectiveListener>();
		this.effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener)
	{
		if (this.effectiveListeners == null)
			return;
		this.effectiveListeners.remove(listener);
	}

	// The option selection listener used to response the target option
	// selection changed.
	private class OptListener implements IOptionSelectionListener
	{

		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			if (effectiveListeners != null) {
				ConditionEffectiveEvent enanbleEvent = new ConditionEffectiveEvent(
						PSRAPSRBCondition.this);
				for (IConditionEffectiveListener listener : effectiveListeners)
				{
					listener.effectiveChanged(enanbleEvent);
				}
			} else
			{
				return;
			}
		}

	}

}
