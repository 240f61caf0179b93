/*
 * Holds one named configuration of a component, with an in-use flag, its data model and the
 * project it is attached to. The context supplies the composite and code sources at construction.
 * Other per-feature helpers are created on first request through getAdapter and cached, except the
 * reporter, which is new on each call. In-use and dirty changes notify their listener sets only
 * when the value actually changes.
 */
package com.velrator.smc.tools.swcomponent.pfg.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IComponentContext;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.IDirtyable;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.pfg.PFGPlugin;
import com.velrator.smc.tools.swcomponent.pfg.code.ConfigurationCodeSource;
import com.velrator.smc.tools.swcomponent.pfg.component.service.SettingService;
import com.velrator.smc.tools.swcomponent.pfg.composite.ConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.pfg.interupt.ConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.pfg.issue.ConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.pfg.issue.ConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.pfg.peripheral.ConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.pfg.pin.ConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.pfg.report.ConfigurationReporter;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PFGConfiguration implements IConfiguration
{
	private String id;

	private String name;

	private boolean inuse;

	private DataModel dataModel;

	/**
	 * Null until initialize copies it from the service entry.
	 */
	private ISMCProject project;

	private IComponentContext context;

	private IConfigurationPeripheralSource peripheralSource;

	private IConfigurationPinSource pinSource;

	private IConfigurationInterruptSource interruptSource;

	private IConfigurationCompositeSource compositeSource;

	private IConfigurationFileSource fileSource;

	private IConfigurationIssueChecker issueChecker;

	private IConfigurationProblemChecker problemChecker;

	/**
	 * Created by the first addInuseListener call; null means no listener was ever added.
	 */
	private Set<IConfigurationInuseListener> inuseListeners;
	
	private APIMode                  apiMode;

	private boolean dirty;

	private Set<IDirtyable.IDirtyListener> dirtyListeners;

	/**
	 * Generates a random UUID as the id and starts in FULL_API mode.
	 */
	public PFGConfiguration(AbstractComponentContext context, String name, boolean inuse, DataModel dataModel)
	{
		this(UUID.randomUUID().toString(), context, APIMode.FULL_API, name, inuse, dataModel);
	}
	
	public PFGConfiguration(String id, AbstractComponentContext context, APIMode apiMode,String name, boolean inuse,
		DataModel dataModel)
	{
		this.id = id;
		this.context = context;
		this.name = name;
		this.inuse = inuse;
		this.dataModel = dataModel;
		this.apiMode = apiMode;
		// Sources come from the context here. A context that returns null, as NullComponentContext
		// does, leaves them null until getAdapter creates defaults.
		setCompositeSource(context.createCompositeSource(this));
		setCodeSource(context.createCodeSource(this));
	}

	public String getId()
	{
		return id;
	}

	/**
	 * Casts the context's component, so a context holding any other IComponent type throws
	 * ClassCastException here.
	 */
	public PFGComponent getPFGComponent()
	{
		return (PFGComponent) context.getComponent();
	}

	public IComponentContext getContext()
	{
		return context;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public boolean getInuse()
	{
		return inuse;
	}

	/**
	 * Setting the same value again does nothing and sends no event.
	 */
	public void setInuse(boolean inuse)
	{
		if (this.inuse == inuse)
		{
			return;
		}

		this.inuse = inuse;

		notifyInuseChanged();
	}

	public APIMode getAPIMode() {
		return apiMode;
	}
	
	public void setAPIMode(APIMode apiMode)  {
		if(this.apiMode == apiMode) {
			return ;
		}
		this.apiMode = apiMode;
	}
	
	private void notifyInuseChanged()
	{
		if (inuseListeners == null)
		{
			return;
		}
		// A new event is built for each listener. A failing listener is logged and the remaining
		// listeners still run, in HashSet iteration order.
		for (final IConfigurationInuseListener listener : inuseListeners)
		{
			ConfigurationInuseEvent event = new ConfigurationInuseEvent(this);
			try
			{
				listener.inuseChanged(event);
			}
			catch (Exception e)
			{
				PFGPlugin.logException(e);
			}
		}
	}

	public ISMCProject getProject()
	{
		return project;
	}

	public DataModel getModel()
	{
		return dataModel;
	}

	public void setCompositeSource(IConfigurationCompositeSource compositeSource)
	{
		this.compositeSource = compositeSource;
	}

	public void setCodeSource(IConfigurationFileSource codeSource)
	{
		this.fileSource = codeSource;
	}

	/**
	 * Until this runs, getProject returns null. The project is set before the model is initialized
	 * and then attached to this configuration.
	 */
	public void initialize(IComponentServiceEntry entry)
	{
		this.project = entry.getProject();
		this.dataModel.initializeMode();
		this.dataModel.attachTo(this);
	}

	/**
	 * Removes the option resources registered for this configuration's context; the project and
	 * model are left as they are.
	 */
	public void deinitialize(IComponentServiceEntry entry)
	{
		SettingService.removeOptionResource(context);
	}

	/**
	 * Matching uses ==, so only the exact interface Class objects listed are recognized, not
	 * subtypes. Each helper is created once and reused, and any other class returns null.
	 */
	@SuppressWarnings("unchecked") 
	@Override
	public <T> T getAdapter(Class<T> adapter)
	{
		if (adapter == IConfigurationPeripheralSource.class)
		{
			if (this.peripheralSource == null)
			{
				this.peripheralSource = new ConfigurationPeripheralSource(this);
			}
			return (T) peripheralSource;
		}
		else if (adapter == IConfigurationPinSource.class)
		{
			if (this.pinSource == null)
			{
				this.pinSource = new ConfigurationPinSource(this);
			}
			return (T) pinSource;
		}
		else if (adapter == IConfigurationInterruptSource.class)
		{
			if (this.interruptSource == null)
			{
				this.interruptSource = new ConfigurationInterruptSource(this);
			}
			return (T) interruptSource;
		}
		else if (adapter == IConfigurationIssueChecker.class)
		{
			if (this.issueChecker == null)
			{
				this.issueChecker = new ConfigurationIssueChecker(this);
			}
			return (T) issueChecker;
		}
		else if (adapter == IConfigurationProblemChecker.class)
		{
			if (this.problemChecker == null)
			{
				this.problemChecker = new ConfigurationProblemChecker(this);
			}
			return (T) problemChecker;
		}
		else if (adapter == IConfigurationFileSource.class)
		{
			if (this.fileSource == null)
			{
				this.fileSource = new ConfigurationCodeSource(this);
			}
			return (T) fileSource;
		}
		else if (adapter == IConfigurationCompositeSource.class)
		{
			if (this.compositeSource == null)
			{
				this.compositeSource = new ConfigurationCompositeSource(this);
			}
			return (T) compositeSource;
		}
		else if (adapter == IConfigurationReporter.class)
			return (T) new ConfigurationReporter(this);

		return null;
	}

	@Override
	public String getSource()
	{
		return context.getComponent().getSource();
	}

	@Override
	public String getComponent()
	{
		return context.getComponent().getId();
	}

	/**
	 * An exception from a dirty listener is not caught here. It propagates to the caller after
	 * dirty is already updated, and the remaining listeners are skipped.
	 */
	@Override
	public void setDirty(boolean status)
	{
		if (this.dirty == status)
		{
			return;
		}
		this.dirty = status;
		
		if (dirtyListeners != null)
		{
			for (IDirtyable.IDirtyListener listener : dirtyListeners)
			{
				listener.dirtyChanged();
			}
		}
		else
			return;
	}

	public boolean isDirty()
	{
		return this.dirty;
	}

	/**
	 * Backed by a lazily created HashSet, so adding the same listener twice registers it only
	 * once.
	 */
	public void addDirtyListener(IDirtyable.IDirtyListener listener)
	{
		if (dirtyListeners == null)
		{
			dirtyListeners = new HashSet<IDirtyable.IDirtyListener>();
		}
		dirtyListeners.add(listener);
	}

	public void removeDirtyListener(IDirtyable.IDirtyListener listener)
	{
		if (dirtyListeners == null)
		{
			return;
		}
		dirtyListeners.remove(listener);
	}

	public void addInuseListener(IConfigurationInuseListener listener)
	{
		if (this.inuseListeners == null)
		{
			this.inuseListeners = new HashSet<IConfigurationInuseListener>();
		}

		this.inuseListeners.add(listener);
	}

	public void removeInuseListener(IConfigurationInuseListener listener)
	{
		if (this.inuseListeners == null)
		{
			return;
		}

		this.inuseListeners.remove(listener);
	}
}
