/*
 * Condition that is effective only while an allocatable is in use and a chosen option is enabled
 * with a given selection id. The parameter holds both as key:value, and initialize splits it.
 * initialize must run before attachTo, which finds the option by key through the allocatable's
 * IAllocatableOptionSource. attachTo then listens for the option's selection and enable changes
 * and for the allocatable's in-use changes. Any of these events notifies the effective listeners,
 * which read getEffective for the current state.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.ip1;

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

public class SimpleComboBoxCondition implements IComplexCondition
{
	private IOption optMonitor;
	/**
	 * Both are null unless initialize received a parameter containing a colon.
	 */
	private String optKey;
	private String optValue;
	private Allocatable allocatable;

	private Set<IConditionEffectiveListener> effectiveListeners;

	public boolean getEffective()
	{
		// allocatable is checked for null because attachTo leaves it unset when the parameter had
		// no colon, so such a condition is never effective.
		if(allocatable != null && allocatable.getInuse() && optMonitor != null)
		{
			// Example: for the parameter mode:fast, this is true only when option mode is enabled
			// and its selection id equals fast.
			if(optMonitor.getEnabled() && optMonitor.getSelection().getId().equals(optValue))
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}

	public void attachTo(Allocatable allocatable)
	{
		// Without both a key and a value nothing is attached: no listeners are registered and
		// allocatable stays null.
		if(optKey == null || optValue == null)
		{
			return;
		}
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new AllocatableInuseListener());

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		this.optMonitor = options.getOption(optKey);
		if(optMonitor != null)
		{
			OptMonitorSelectionListener optMonitorSelectionListener = new OptMonitorSelectionListener();
			optMonitor.addSelectionListener(optMonitorSelectionListener);

			OptMonitorEnableListener optMonitorEnableListener = new OptMonitorEnableListener();
			optMonitor.addEnableListener(optMonitorEnableListener);
		}
	}

	private class OptMonitorEnableListener implements IOptionEnableListener
	{
		public void enableChanged(OptionEnableEvent event)
		{
			notifyEffectiveChanged();
		}
	}

	private class AllocatableInuseListener implements IAllocatableInuseListener
	{
		public void inuseChanged(AllocatableInuseEvent event)
		{
			notifyEffectiveChanged();
		}
	}

	public void addEffectiveListener(IConditionEffectiveListener listener)
	{
		if(effectiveListeners == null)
		{
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}

	public void removeEffectiveListener(IConditionEffectiveListener listener)
	{
		if(effectiveListeners == null)
		{
			return;
		}
		effectiveListeners.remove(listener);
	}

	private void notifyEffectiveChanged()
	{
		if(effectiveListeners != null)
		{
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			// Listeners get only the source condition, and they are told on every change even when
			// the effective result is unchanged.
			for(IConditionEffectiveListener listener : effectiveListeners)
			{
				listener.effectiveChanged(conditionEvent);
			}
		}
		else
		{
			return;
		}
	}

	private class OptMonitorSelectionListener implements IOptionSelectionListener
	{
		public void selectionChanged(OptionSelectionEvent event)
		{
			notifyEffectiveChanged();
		}
	}

	public void initialize(String parameter)
	{
		if(parameter.contains(":"))
		{
			// Limit -1 keeps trailing empty fields. For a:b:c the key is a and the value is b, and
			// the rest is ignored.
			String[] tmp = parameter.split(":", -1);
			this.optKey = tmp[0];
			this.optValue = tmp[1];
		}
	}

	public <T> T getAdapter(Class<T> adapter)
	{
		return null;
	}

	public boolean getMasked()
	{
		return false;
	}

	public void setParent(ICondition parent)
	{
	}

}
