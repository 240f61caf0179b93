/*
 * Describes one interrupt of an allocatable, together with its optional handler, priority and
 * multiple-interrupt parts and the condition that decides whether it is effective.
 * AllocatableInterruptSource.addBinding calls addTo, which records the allocatable. Then
 * initialize uses it to find the configuration's source, attach the condition and attach each
 * part. deinitialize removes the condition listener and detaches the parts. Callers reach the
 * parts through getAdapter.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.interrupt;

import com.velrator.smc.service.interrupt.AbstractInterruptBinding;
import com.velrator.smc.service.interrupt.AbstractInterruptHandler;
import com.velrator.smc.service.interrupt.AbstractInterruptPriority;
import com.velrator.smc.service.interrupt.AbstractMultipleInterrupt;
import com.velrator.smc.service.interrupt.IInterruptHandler;
import com.velrator.smc.service.interrupt.IInterruptPriority;
import com.velrator.smc.service.interrupt.IInterruptServiceEntry;
import com.velrator.smc.service.interrupt.IMultipleInterrupt;
import com.velrator.smc.service.interrupt.InterruptServiceEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ConditionEffectiveEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.IConditionEffectiveListener;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;

public class InterruptBinding extends AbstractInterruptBinding
{
	private String                 name;
	private String                 id;
	private boolean                share;
	private ICondition             condition;
	private Allocatable            allocatable;

	private AbstractInterruptHandler  interruptHandler;
	private AbstractInterruptPriority interruptPriority;
	private AbstractMultipleInterrupt multipleInterrupt;

	public InterruptBinding()
	{
	}

	public String getId()
	{
		return id;
	}

	public void setId(String id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public boolean getShare()
	{
		return share;
	}

	public void setShare(boolean share)
	{
		this.share = share;
	}

	public void setInterruptHanlder(
			AbstractInterruptHandler handler)
	{
		interruptHandler = handler;
	}

	public void setInterruptPriority(
			AbstractInterruptPriority priority)
	{
		interruptPriority = priority;
	}

	public void setMultipleInterrupt(
			AbstractMultipleInterrupt multipleInterrupt)
	{
		this.multipleInterrupt = multipleInterrupt;
	}

	public void setCondition(ICondition condition)
	{
		this.condition = condition;
	}

	/**
	 * Maps each supported interface to the matching field. Any other class, or a part that was
	 * never set, gives null, and Allocatable gives null until addTo has run.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getAdapter(Class<T> cls)
	{
		if (cls == Allocatable.class)
			return (T)allocatable;

		if (cls == IInterruptHandler.class)
			return (T)interruptHandler;

		if (cls == IInterruptPriority.class)
			return (T)interruptPriority;

		if (cls == IMultipleInterrupt.class)
			return (T)multipleInterrupt;

		return null;
	}

	public void addTo(AllocatableInterruptSource parent)
	{
		allocatable = parent.getAllocatable();
	}

	public void initialize(IInterruptServiceEntry entry)
	{
		super.initialize(entry);

		// The source is set before the parts are attached, because InterruptHandler.attachTo reads
		// getSource() to build its name and to listen for renames.
		this.setSource(allocatable.getConfiguration().getAdapter(IConfigurationInterruptSource.class));

		condition.attachTo(allocatable);

		// A masked condition leaves the effective flag unchanged here and is not followed
		// afterwards. Otherwise the flag is copied now and kept in step through effectiveListener.
		if (!condition.getMasked())
		{
			this.setEffective(condition.getEffective());

			condition.addEffectiveListener(effectiveListener);
		}

		if (interruptHandler != null)
			interruptHandler.attachTo(this);

		if (interruptPriority != null)
			interruptPriority.attachTo(this);

		if (multipleInterrupt != null)
			multipleInterrupt.attachTo(this);
	}

	public void deinitialize(IInterruptServiceEntry entry)
	{
		super.deinitialize(entry);

		condition.removeEffectiveListener(effectiveListener);

		if (interruptHandler != null)
			interruptHandler.detachFrom(this);

		if (interruptPriority != null)
			interruptPriority.detachFrom(this);

		if (multipleInterrupt != null)
			multipleInterrupt.detachFrom(this);
	}

	/**
	 * Re-reads the condition on each change instead of using the event, so the flag follows
	 * condition.getEffective().
	 */
	private IConditionEffectiveListener effectiveListener = new IConditionEffectiveListener()
			{
				public void effectiveChanged(ConditionEffectiveEvent event)
				{
					setEffective(condition.getEffective());
				}
			};

	public void interruptServiceEvent(InterruptServiceEvent event)
	{
	}
}
