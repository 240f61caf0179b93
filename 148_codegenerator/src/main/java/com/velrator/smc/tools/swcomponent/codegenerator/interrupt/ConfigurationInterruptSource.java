/*
 * Presents a configuration as an interrupt source. Its name is the label, its in-use flag is
 * passed through, and its bindings are those of every allocatable in the configuration's tree. The
 * constructor subscribes to the configuration's name and in-use changes and re-raises each one as
 * an event naming this source, so listeners such as interrupt handlers can react to renames. Each
 * listener set is created on its first add.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.interrupt;

import com.velrator.smc.service.interrupt.IInterruptBinding;
import com.velrator.smc.service.interrupt.IInterruptSourceNameListener;
import com.velrator.smc.service.interrupt.InterruptSourceNameEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Configuration;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.component.ConfigurationInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.component.ConfigurationNameEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.component.IConfigurationInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.component.IConfigurationNameListener;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.interrupt.IInterruptSourceInuseListener;
import com.velrator.smc.tools.swcomponent.interrupt.InterruptSourceInuseEvent;

import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;

public class ConfigurationInterruptSource implements IConfigurationInterruptSource
{

	private Configuration configuration;

	private Collection<IInterruptSourceNameListener>   nameListeners;

	private Collection<IInterruptSourceInuseListener>  inuseListeners;

	public ConfigurationInterruptSource(Configuration configuration)
	{
		this.configuration = configuration;

		this.configuration.addNameListener(new IConfigurationNameListener()
		{
			public void nameChanged(ConfigurationNameEvent event)
			{
				notifyNameChanged();
			}
		});

		this.configuration.addInuseListener(new IConfigurationInuseListener()
		{
			public void inuseChanged(ConfigurationInuseEvent event)
			{
				notifyInuseChanged();
			}
		});
	}

	protected void notifyNameChanged()
	{
		// No listener has been added yet, so there is nothing to notify; addNameListener creates
		// the set.
		if (nameListeners == null) return;

		InterruptSourceNameEvent event = new InterruptSourceNameEvent(this);

		for (IInterruptSourceNameListener listener : nameListeners)
		{
			listener.nameChanged(event);
		}
	}

	protected void notifyInuseChanged()
	{
		if (inuseListeners == null) return;

		InterruptSourceInuseEvent event = new InterruptSourceInuseEvent(this);

		for (IInterruptSourceInuseListener listener : inuseListeners)
		{
			listener.inuseChanged(event);
		}
	}

	public String getDisplay()
	{
		return configuration.getName();
	}

	public String getDescription()
	{
		return configuration.getName();
	}

	public boolean getInuse()
	{
		return configuration.getInuse();
	}

	/**
	 * Builds a new list on each call, so callers can change the result without touching any
	 * allocatable.
	 */
	public Collection<IInterruptBinding> getBindings()
	{
		Collection<IInterruptBinding> results = new LinkedList<IInterruptBinding>();
		getAllocatableInterrupt(results, configuration.getAllocatable());
		return results;
	}

	/**
	 * Walks the allocatable tree depth first, visiting a parent before its children. An
	 * allocatable without the IAllocatableInterruptSource adapter adds nothing, but its children
	 * are still visited. Example: a root with no source and children A and B, each holding one
	 * binding, yields A's binding and then B's.
	 */
	private void getAllocatableInterrupt(Collection<IInterruptBinding> results,
			Allocatable allocatable)
	{
		IAllocatableInterruptSource interruptSource = allocatable.getAdapter(IAllocatableInterruptSource.class);
		if (interruptSource != null)
		{
			results.addAll(interruptSource.getBindings());
		}

		for (Allocatable child : allocatable.getChildren())
		{
			getAllocatableInterrupt(results, child);
		}
	}

	public void addNameListener(IInterruptSourceNameListener listener)
	{
		if (nameListeners == null)
		{
			// A HashSet, so adding the same listener twice keeps one entry and gives one
			// notification per event.
			nameListeners = new HashSet<IInterruptSourceNameListener>();
		}

		nameListeners.add(listener);
	}

	public void removeNameListener(IInterruptSourceNameListener listener)
	{
		if (nameListeners == null) return;
		nameListeners.remove(listener);
	}

	public void addInuseListener(IInterruptSourceInuseListener listener)
	{
		if (inuseListeners == null)
		{
			inuseListeners = new HashSet<IInterruptSourceInuseListener>();
		}

		inuseListeners.add(listener);
	}

	public void removeInuseListener(IInterruptSourceInuseListener listener)
	{
		if (inuseListeners == null) return;
		inuseListeners.remove(listener);
	}
}
