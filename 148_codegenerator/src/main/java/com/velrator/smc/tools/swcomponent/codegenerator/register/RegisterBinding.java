/*
 * A register binding tied to one allocatable whose effective state follows an ICondition.
 * AllocatableRegisterSource.addBinding calls addTo to set the allocatable. initialize then
 * resolves the configuration's register source and attaches the condition, so addTo and
 * setCondition must both run before initialize.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.register;

import com.velrator.smc.service.register.AbstractRegisterBinding;
import com.velrator.smc.service.register.IRegisterServiceEntry;
import com.velrator.smc.service.register.IRegisterSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.register.IConfigurationRegisterSource;

public class RegisterBinding extends AbstractRegisterBinding
{
	private String id;
	private ICondition condition;
	private Allocatable allocatable;

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public void setCondition(ICondition condition)
	{
		this.condition = condition;
	}

	/**
	 * Only Allocatable is answered and any other adapter type gives null; the allocatable itself
	 * stays null until addTo runs.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> adapter)
	{
		if (adapter == Allocatable.class)
		{
			return (T) allocatable;
		}

		return null;
	}

	public void addTo(AllocatableRegisterSource source)
	{
		this.allocatable = source.getAllocactable();
	}

	@Override
	public void initialize(IRegisterServiceEntry serviceEntry)
	{
		super.initialize(serviceEntry);
	
		setSource((IRegisterSource) allocatable.getConfiguration().getAdapter(IConfigurationRegisterSource.class));
		condition.attachTo(allocatable);
	
		// For a masked condition the effective state is not copied and no listener is added, so
		// later condition changes never reach this binding.
		if (condition.getMasked() == false)
		{
			setEffective(condition.getEffective());
			condition.addEffectiveListener(effectiveListener);
		}
	}

	@Override
	public void deinitialize(IRegisterServiceEntry serviceEntry)
	{
		super.deinitialize(serviceEntry);
		// Removal runs even when initialize skipped adding the listener because the condition was
		// masked.
		condition.removeEffectiveListener(effectiveListener);
	}

	private IConditionEffectiveListener effectiveListener = new IConditionEffectiveListener()
	{
		public void effectiveChanged(ConditionEffectiveEvent event)
		{
			setEffective(condition.getEffective());
		}
	};
}
