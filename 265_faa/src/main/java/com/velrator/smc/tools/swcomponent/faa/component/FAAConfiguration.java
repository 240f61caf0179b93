/*
 * Represents one FAA configuration built around an Allocatable, with an id, a name, an in-use flag
 * and a dirty flag. Changing the name, in-use flag or dirty flag notifies the matching listener
 * set, and only when the value really changes; settings listeners run only through
 * excuteSettingChangeListener. getAdapter supplies the peripheral, pin, interrupt, file,
 * composite, problem, issue and reporter views, each built around this configuration. initialize
 * must be called with the service entry before getProject returns a project, and it also attaches
 * the allocatable.
 */
package com.velrator.smc.tools.swcomponent.faa.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.IDirtyable;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.faa.FAAPlugin;
import com.velrator.smc.tools.swcomponent.faa.allocate.Allocatable;
import com.velrator.smc.tools.swcomponent.faa.allocate.binding.ConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.faa.allocate.binding.ConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.faa.allocate.binding.ConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.faa.allocate.code.ConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.faa.allocate.issue.ConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.faa.allocate.problem.ConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.faa.composite.ConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.faa.reporter.FAAConfigurationReporter;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class FAAConfiguration implements IConfiguration {
	private String id;
	private String name;
	private boolean inuse;
	private Allocatable allocatable;

	private ISMCProject project;

	/**
	 * Lazily built by getAdapter and kept for the life of this configuration.
	 */
	private IConfigurationPeripheralSource peripheralSource;
	private IConfigurationPinSource pinSource;
	private IConfigurationInterruptSource interruptSource;
	private IConfigurationCompositeSource compositeSource;
	private IConfigurationFileSource fileSource;
	private IConfigurationProblemChecker problemChecker;
	private IConfigurationIssueChecker issueChecker;

	private boolean dirty;

	/**
	 * Each set stays null until its first listener is added, which the notify methods check.
	 */
	private Set<IDirtyable.IDirtyListener> dirtyListeners;
	private Set<IConfigurationNameListener> nameListeners;
	private Set<IConfigurationInuseListener> inuseListeners;
	private Set<IConfigurationChangeListener> settingChangeListeners;

	/**
	 * Gets a random UUID string as id; the other constructor keeps a caller-supplied id.
	 */
	public FAAConfiguration(String name, boolean inuse, Allocatable allocatable) {
		this(UUID.randomUUID().toString(), name, inuse, allocatable);
	}

	public FAAConfiguration(String id, String name, boolean inuse, Allocatable allocatable) {
		this.id = id;
		this.name = name;
		this.inuse = inuse;
		this.allocatable = allocatable;
	}

	public Allocatable getAllocatable() {
		return allocatable;
	}

	@Override
	public void setDirty(boolean dirty) {
		// Listeners run only when the flag actually flips and receive no value, so they read
		// isDirty themselves; an exception from a listener is not caught here and ends the loop.
		if (this.dirty == dirty)
			return;
		this.dirty = dirty;
		if (dirtyListeners != null) {
			for (IDirtyable.IDirtyListener listener : dirtyListeners) {
				listener.dirtyChanged();
			}
		}
	}

	public boolean isDirty() {
		return dirty;
	}

	public void addDirtyListener(IDirtyable.IDirtyListener listener) {
		// Listener sets are created on first add; as hash sets they drop duplicates and give no
		// fixed notification order.
		if (dirtyListeners == null)
			dirtyListeners = new HashSet<IDirtyable.IDirtyListener>();
		dirtyListeners.add(listener);
	}

	public void removeDirtyListener(IDirtyable.IDirtyListener listener) {
		// Removing before any add, or removing an unknown listener, does nothing.
		if (dirtyListeners == null)
			return;
		dirtyListeners.remove(listener);
	}

	public void addNameListener(IConfigurationNameListener listener) {
		if (nameListeners == null)
			nameListeners = new HashSet<IConfigurationNameListener>();
		nameListeners.add(listener);
	}

	public void removeNameListener(IConfigurationNameListener listener) {
		if (nameListeners == null)
			return;
		nameListeners.remove(listener);
	}

	public void addInuseListener(IConfigurationInuseListener listener) {
		if (inuseListeners == null)
			inuseListeners = new HashSet<IConfigurationInuseListener>();
		inuseListeners.add(listener);
	}

	public void removeInuseListener(IConfigurationInuseListener listener) {
		if (inuseListeners == null)
			return;
		inuseListeners.remove(listener);
	}

	public void addSettingChangeListener(IConfigurationChangeListener listener) {
		if (settingChangeListeners == null) {
			settingChangeListeners = new HashSet<IConfigurationChangeListener>();
		}
		settingChangeListeners.add(listener);
	}
	
	public void removeSettingChangeListener(IConfigurationChangeListener listener) {
		if (settingChangeListeners == null) {
			return;
		}
		settingChangeListeners.remove(listener);
	}

	
	@Override
	public <T> T getAdapter(Class<T> adapter) {
		// Each source and checker is created on first request and cached, so repeated calls return
		// the same instance; the reporter is new on every call, and unknown types get null.
		if (adapter == IConfigurationPeripheralSource.class) {
			if (peripheralSource == null)
				peripheralSource = initializePeripheralSource();
			return (T) peripheralSource;
		}
		
		if (adapter == IConfigurationPinSource.class) {
			if (pinSource == null)
				pinSource = initializePinSource();
			return (T) pinSource;
		}

		if (adapter == IConfigurationInterruptSource.class) {
			if (interruptSource == null)
				interruptSource = initializeIntSource();
			return (T) interruptSource;
		}
		
		if (adapter == IConfigurationFileSource.class) {
			if (fileSource == null)
				fileSource = new ConfigurationFileSource(this);
			return (T) fileSource;
		}
		
		if (adapter == IConfigurationCompositeSource.class) {
			if (compositeSource == null)
				compositeSource = new ConfigurationCompositeSource(this);
			return (T) compositeSource;
		}
		
		if (adapter == IConfigurationProblemChecker.class) {
			if (problemChecker == null)
				problemChecker = new ConfigurationProblemChecker(this);
			return (T) problemChecker;
		}

		if (adapter == IConfigurationIssueChecker.class) {
			if (issueChecker == null)
				issueChecker = new ConfigurationIssueChecker(this);
			return (T) issueChecker;
		}
		
		if (adapter == IConfigurationReporter.class) {
			return (T) new FAAConfigurationReporter(this);
		}

		return null;
	}
	
	/**
	 * The setters here never call this; code that changes settings must invoke it to notify
	 * settings listeners.
	 */
	public void excuteSettingChangeListener() {
		if (settingChangeListeners == null) {
			return;
		}
		for (IConfigurationChangeListener changeListener : settingChangeListeners) {
			changeListener.settingsChanged();
		}
	}

	private IConfigurationPeripheralSource initializePeripheralSource() {
		ConfigurationPeripheralSource peripheralSource = new ConfigurationPeripheralSource(this);
		return peripheralSource;
	}
	
	private IConfigurationPinSource initializePinSource() {
		ConfigurationPinSource pinSource = new ConfigurationPinSource(this);
		return pinSource;
	}
	
	private IConfigurationInterruptSource initializeIntSource() {
		ConfigurationInterruptSource interruptSource = new ConfigurationInterruptSource(this);
		return interruptSource;
	}

	public String getId() {
		return this.id;
	}

	@Override
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		// Setting the same text fires nothing; equals is called on the current name, so it must
		// not be null.
		if (this.name.equals(name))
			return;
		String oldName = this.name;
		this.name = name;
		// Listeners run after the field is updated, so getName on the event's configuration
		// already gives the new name.
		notifyNameChanged(oldName);
	}

	private void notifyNameChanged(String oldName) {
		if (nameListeners == null)
			return;
		for (IConfigurationNameListener listener : nameListeners) {
			// Each listener gets its own event; one that throws is logged and the rest still run.
			ConfigurationNameEvent event = new ConfigurationNameEvent(this, oldName);
			try {
				listener.nameChanged(event);
			} catch (Exception e) {
				FAAPlugin.logException("change name failed", e);
			}
		}
	}

	@Override
	public boolean getInuse() {
		return this.inuse;
	}

	public void setInuse(boolean inuse) {
		// Unchanged values fire nothing; listeners see the new value through getInuse.
		if (this.inuse == inuse)
			return;
		this.inuse = inuse;
		notifyInuseChanged();
	}

	private void notifyInuseChanged() {
		if (inuseListeners == null)
			return;
		for (IConfigurationInuseListener listener : inuseListeners) {
			ConfigurationInuseEvent event = new ConfigurationInuseEvent(this);
			try {
				listener.inuseChanged(event);
			} catch (Exception e) {
				FAAPlugin.logException("Inuse Configuration failed", e);
			}
		}
	}

	@Override
	public String getSource() {
		// Goes through the allocatable's model to the owning component, so the allocatable's
		// getModel must return a model here.
		return allocatable.getModel().getComponent().getSource();
	}

	@Override
	public String getComponent() {
		return allocatable.getModel().getComponent().getId();
	}

	@Override
	public ISMCProject getProject() {
		return this.project;
	}

	public void initialize(IComponentServiceEntry entry) {
		// Stores the project that getProject returns, then attaches the allocatable to this
		// configuration; before this call getProject gives null.
		this.project = entry.getProject();
		this.allocatable.attachTo(this);
	}

	public void deinitialize(IComponentServiceEntry entry) {

	}
}
