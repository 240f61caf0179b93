/*
 * Condition that is effective only while an allocatable is in use and the option named by the
 * parameter is enabled with the selection id "check". initialize stores the option name and must
 * run before attachTo, because attachTo looks that name up through the allocatable's
 * IAllocatableOptionSource. attachTo also registers in-use, selection and enable listeners. Each
 * of those three events notifies the registered effective listeners, which then read getEffective
 * for the new state.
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

public class SimpleCheckBoxCondition implements IComplexCondition
{
	/**
	 * Null until attachTo runs, and it stays null if the option source has no option with the
	 * parameter name, which keeps getEffective false.
	 */
	private IOption optMonitor;
	private String parameter;
	private Allocatable allocatable;

	/**
	 * Created lazily on the first add. Because it is a HashSet, a listener added twice is kept
	 * once, and listeners are notified in no fixed order.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	public boolean getEffective()
	{
		// Example: in use, option enabled and selection id "check" gives true. The same case with
		// the option disabled, or with any other selection id, gives false.
		if(allocatable.getInuse() && optMonitor != null)
		{
			if(optMonitor.getEnabled() && optMonitor.getSelection().getId().equals("check"))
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
		this.allocatable = allocatable;
		// The in-use listener is registered even when no option is found, so effective listeners
		// still hear about in-use changes.
		this.allocatable.addInuseListener(new AllocatableInuseListener());

		IAllocatableOptionSource options = allocatable
				.getAdapter(IAllocatableOptionSource.class);

		this.optMonitor = options.getOption(parameter);
		if(optMonitor != null)
		{
			OptMonitorSelectionListener optMonitorSelectionListener = new OptMonitorSelectionListener();
			OptMonitorEnableListener optMonitorEnableListener = new OptMonitorEnableListener();

			optMonitor.addSelectionListener(optMonitorSelectionListener);
			optMonitor.addEnableListener(optMonitorEnableListener);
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
			// One event is shared by every listener. It carries only this condition, not the old
			// or new value, and it is sent on every change whether or not the result differs.
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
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

	private class OptMonitorEnableListener implements IOptionEnableListener
	{
		public void enableChanged(OptionEnableEvent event)
		{
			notifyEffectiveChanged();
		}
	}

	public void initialize(String parameter)
	{
		this.parameter = parameter;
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
