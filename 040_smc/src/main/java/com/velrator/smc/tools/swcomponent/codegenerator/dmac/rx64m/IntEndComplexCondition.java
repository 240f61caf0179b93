/*
 * Reports an allocatable as effective when it is in use and its "IntTransferEnd" option is both
 * enabled and has "Enable" selected. attachTo must run first, since it stores the allocatable and
 * fetches the option. It also registers listeners for the in-use state and for the option's
 * enabled flag and selection, so a change to any input notifies the effective listeners.
 * initialize ignores its parameter, so this condition never negates its result.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx64m;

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

public class IntEndComplexCondition implements IComplexCondition
{
	/**
	 * Created on the first add and null until then. A HashSet ignores a second add of the same
	 * listener.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;
	private IOption optionIntTransEnd;
	private String optionIntTransEndId = "IntTransferEnd";

	private Allocatable allocatable;

	public IntEndComplexCondition(){}

	@Override
	public <T> T getAdapter(Class<T> adapterType){return null;}

	@Override
	public boolean getEffective()
	{
		// Not being in use gives false before the option is read.
		if (!allocatable.getInuse()) return false;
		// Both parts are required. An option with "Enable" selected but disabled, or enabled with
		// another selection, gives false.
		if(optionIntTransEnd.getEnabled() && optionIntTransEnd.isActive("Enable"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public void initialize(String parameter)
	{
	}

	@Override
	public void attachTo(Allocatable allocatable)
	{
		this.allocatable = allocatable;
		this.allocatable.addInuseListener(new IAllocatableInuseListener()
		{
			@Override
			public void inuseChanged(AllocatableInuseEvent event)
			{
				notifyEffectiveChanged();
			}
		});

		// The option source and the transfer-end option are used without null checks, so the
		// allocatable must supply both.
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);

		this.optionIntTransEnd = options.getOption(this.optionIntTransEndId);
		// Both listeners are needed because getEffective depends on the enabled flag and on the
		// selection, and either can change on its own.
		optionIntTransEnd.addEnableListener(optTransEndEnableListener);
		optionIntTransEnd.addSelectionListener(optTransEndSelectionListener);
	}

	@Override
	public void setParent(ICondition parent) {}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener)
	{
		if (effectiveListeners == null)
		{
			effectiveListeners = new HashSet<IConditionEffectiveListener>();
		}
		effectiveListeners.add(listener);
	}


	@Override
	public void removeEffectiveListener(IConditionEffectiveListener listener)
	{
		if (effectiveListeners == null) return;
		effectiveListeners.remove(listener);
	}

	private void notifyEffectiveChanged()
	{
		if (effectiveListeners != null)
		{
			// One event is built per pass and handed to every listener.
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for (IConditionEffectiveListener listener : effectiveListeners)
			{
				listener.effectiveChanged(conditionEvent);
			}
		}
	}
	
	/**
	 * Created as a field initialiser, so it is ready before attachTo registers it.
	 */
	private IOptionEnableListener optTransEndEnableListener = new IOptionEnableListener()
	{
		@Override
		public void enableChanged(OptionEnableEvent event)
		{
			notifyEffectiveChanged();
		}
	};
	
	private IOptionSelectionListener optTransEndSelectionListener = new IOptionSelectionListener()
	{		
		@Override
		public void selectionChanged(OptionSelectionEvent event)
		{
			notifyEffectiveChanged();
		}
	};

	/**
	 * Always false, so this condition never reports itself as masked.
	 */
	@Override
	public boolean getMasked() {
		return false;
	}
}
