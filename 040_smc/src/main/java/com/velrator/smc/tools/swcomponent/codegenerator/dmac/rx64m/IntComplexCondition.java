/*
 * Decides whether an allocatable counts as "effective" for this condition. It is effective only
 * when the allocatable is in use and the "IntDMACPriority" option is enabled. attachTo must run
 * before getEffective, because it stores the allocatable and looks up the option, and both stay
 * null until then. Changes to the in-use state or to the option's enabled flag notify every
 * registered effective listener, and those listeners then read the new value through getEffective.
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
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;

import java.util.HashSet;
import java.util.Set;

public class IntComplexCondition implements IComplexCondition
{
	/**
	 * Created only on the first add and null until then, so both notify and remove check for null.
	 * As a HashSet it registers a listener added twice only once, and the order of notification is
	 * not fixed.
	 */
	private Set<IConditionEffectiveListener> effectiveListeners;

	private IOption optionIntPriority;
	/**
	 * Key used in attachTo to fetch the option from the allocatable's option source.
	 */
	private String optionIntPriorityId = "IntDMACPriority";

	private Allocatable allocatable;
	
	public IntComplexCondition(){}

	@Override
	public <T> T getAdapter(Class<T> adapterType){return null;}

	@Override
	public boolean getEffective()
	{
		// The option is not consulted at all while the allocatable is not in use.
		if (!allocatable.getInuse()) return false;
		return optionIntPriority.getEnabled();
	}

	@Override
	public void initialize(String parameter)
	{
	}

	@Override
	public void attachTo(Allocatable allocatable)
	{
		this.allocatable = allocatable;
		// The anonymous listener is not kept in a field, so this class cannot remove it later.
		this.allocatable.addInuseListener(new IAllocatableInuseListener()
		{
			@Override
			public void inuseChanged(AllocatableInuseEvent event)
			{
				notifyEffectiveChanged();
			}
		});

		// Relies on the allocatable supplying an option source and on that source holding the
		// priority option, since both are used without null checks.
		IAllocatableOptionSource options = allocatable.getAdapter(IAllocatableOptionSource.class);

		this.optionIntPriority = options.getOption(this.optionIntPriorityId);
		this.optionIntPriority.addEnableListener(this.optIntPriorityEnableListener);
	}

	@Override
	public void setParent(ICondition parent) {}

	@Override
	public void addEffectiveListener(IConditionEffectiveListener listener)
	{
		if(effectiveListeners==null)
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
		if(effectiveListeners!=null ){
			// One event instance is shared by every listener in a single notification pass.
			ConditionEffectiveEvent conditionEvent = new ConditionEffectiveEvent(this);
			for(IConditionEffectiveListener listener : effectiveListeners){
				listener.effectiveChanged(conditionEvent);
			}
		}
	}
	
	/**
	 * Field initialisers run before any method call, so this listener already exists when attachTo
	 * registers it.
	 */
	private IOptionEnableListener optIntPriorityEnableListener = new IOptionEnableListener()
	{

		@Override
		public void enableChanged(OptionEnableEvent event) {
			notifyEffectiveChanged();
		}};

		/**
		 * Always false, so this condition never reports itself as masked.
		 */
		@Override
		public boolean getMasked() {
			return false;
		}
}
