/*
 * Holds one configuration's id, name, in-use flag, API mode and the Allocatable it sits on, and
 * hands out helper objects for it through getAdapter, building each on first request. The name and
 * in-use setters skip unchanged values; otherwise they notify registered listeners and log any
 * listener exception, so the remaining listeners still run. relocate moves the configuration to
 * another Allocatable in a fixed order: it announces the move, clears the handlers, swaps
 * attachment, notifies listeners, refills the handlers, and then sends a synchronous event and
 * posts an asynchronous one. initialize has to run first, because it stores the project used by
 * those events and attaches the configuration to its allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.code.IConfigurationFileSource;
import com.velrator.smc.tools.swcomponent.codegenerator.CGPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.component.event.AsynConfigurationRelocatedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.component.event.SynConfigurationRelocatedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.component.event.SynConfigurationRelocatingEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.ConfigurationDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.error.ConfigurationErrorChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.component.ConfigurationInuseEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.component.ConfigurationNameEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.component.ConfigurationRelocatedEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.component.IConfigurationInuseListener;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.component.IConfigurationNameListener;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.component.IConfigurationRelocatedListener;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.dependence.DependenceHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.interrupt.InterruptHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.peripheral.PeripheralHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.pin.PinHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.register.RegisterHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.report.ConfigurationReporter;
import com.velrator.smc.tools.swcomponent.codegenerator.internal.syn.SynHandler;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.ConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.ConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.ConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.ConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.ConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.register.ConfigurationRegisterSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ConfigurationOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IConfigurationOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.ConfigurationSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.IConfigurationSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.ConfigurationTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfigurationTagSource;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.IDirtyable;
import com.velrator.smc.tools.swcomponent.composite.IConfigurationCompositeSource;
import com.velrator.smc.tools.swcomponent.dependence.IConfigurationDependenceSource;
import com.velrator.smc.tools.swcomponent.error.IConfigurationErrorChecker;
import com.velrator.smc.tools.swcomponent.interrupt.IConfigurationInterruptSource;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.peripheral.IConfigurationPeripheralSource;
import com.velrator.smc.tools.swcomponent.pin.IConfigurationPinSource;
import com.velrator.smc.tools.swcomponent.problem.IConfigurationProblemChecker;
import com.velrator.smc.tools.swcomponent.register.IConfigurationRegisterSource;
import com.velrator.smc.tools.swcomponent.report.IConfigurationReporter;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The implementation class of {@link IConfiguration}.
 */
public class Configuration implements IConfiguration {
	/**
	 * Fixed at construction; the three-argument constructor fills it with a random UUID string,
	 * and no setter changes it later.
	 */
	private String id;
	private String name;
	private boolean inuse;
	private APIMode apiMode;
	/**
	 * Null until initialize copies it from the service entry; relocate passes it to every event it
	 * sends.
	 */
	private ISMCProject project;
	private Allocatable allocatable;
	/**
	 * This and the other adapter fields below stay null until getAdapter first asks for them, and
	 * are then reused for the life of the configuration.
	 */
	private IConfigurationInterruptSource interruptSource;
	private IConfigurationPinSource pinSource;
	private IConfigurationPeripheralSource peripheralSource;
	private IConfigurationRegisterSource registerSource;
	private IConfigurationDependenceSource dependenceSource;
	private IConfigurationTagSource tagSource;
	private IConfigurationSynSource synSource;
	private IConfigurationCompositeSource compositeSource;
	private IConfigurationFileSource fileSource;
	private IConfigurationProblemChecker problemChecker;
	private IConfigurationIssueChecker issueChecker;
	private IConfigurationErrorChecker errorChecker;
	private IConfigurationOptionSource optionSource;
	private boolean dirty;
	/**
	 * Each listener set is created on the first add, so a null set means no listeners, and the
	 * notify and remove methods return early on null. Being HashSets, they keep one entry for a
	 * listener added twice and give no fixed call order.
	 */
	private Set<IDirtyListener> dirtyListeners;
	private Set<IConfigurationNameListener> nameListeners;
	private Set<IConfigurationInuseListener> inuseListeners;
	private Set<IConfigurationRelocatedListener> relocatedListeners;

	/**
	 * Creates a configuration with a new random id and FULL_API mode; it is not attached to the
	 * allocatable until initialize runs.
	 */
	public Configuration(String name, boolean inuse, Allocatable allocatable) {
		this(UUID.randomUUID().toString(), name, inuse, APIMode.FULL_API,
				allocatable);
	}

	/**
	 * Stores the values as given, with no checks and no attachment; attaching happens in
	 * initialize.
	 */
	public Configuration(String id, String name, boolean inuse,
			APIMode apiMode, Allocatable allocatable) {
		this.allocatable = allocatable;
		this.name = name;
		this.inuse = inuse;
		this.apiMode = apiMode;
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		// An equal name causes no event, so listeners hear only real changes.
		if (this.name.equals(name)) {
			return;
		}

		String oldName = this.name;
		this.name = name;
		notifyNameChanged(oldName);
	}

	private void notifyNameChanged(String oldName) {
		if (nameListeners == null) {
			return;
		}
		// Each listener gets its own event holding this configuration and the old name; the new
		// name is read back from the configuration. A listener that throws is logged and the loop
		// goes on.
		for (IConfigurationNameListener listener : nameListeners) {
			ConfigurationNameEvent event = new ConfigurationNameEvent(this,
					oldName);
			try {
				listener.nameChanged(event);
			} catch (Exception e) {
				CGPlugin.logException(e);
			}
		}
	}

	public String getId() {
		return this.id;
	}

	public Allocatable getAllocatable() {
		return this.allocatable;
	}

	public void relocate(Allocatable allocatable) {
		// Relocating to an equal allocatable does nothing, so no events are sent and no handlers
		// are called.
		if (this.allocatable.equals(allocatable)) {
			return;
		}

		// Relocating listeners run synchronously while the configuration still sits on its old
		// allocatable and before any handler is cleared.
		SynConfigurationRelocatingEvent.sendEvent(project, this, allocatable);

		// suspend
		DependenceHandler.removeDependence(this);
		// Handlers are cleared while the old allocatable is still current and refilled only after
		// the switch, so each one works against the placement that matches its step.
		InterruptHandler.removeInterrupt(this);
		PeripheralHandler.removePeripheral(this);
		PinHandler.removePin(this);
		RegisterHandler.removeRegister(this);
		SynHandler.removeSyn(this);

		// The old allocatable is kept for the relocated listeners and for both relocated events.
		Allocatable oldAllocatable = this.allocatable;
		// Detaching from the old allocatable happens before attaching to the new one, and the
		// field is swapped between the two calls.
		this.allocatable.dettachFrom(this);
		this.allocatable = allocatable;
		this.allocatable.attachTo(this);

		// Relocated listeners run after the switch but before the handlers are refilled, so they
		// see the new allocatable while the handler contributions are still removed.
		notifyRelocated(oldAllocatable);

		// restore
		DependenceHandler.addDependence(this);
		// Contributions are re-added in the same order they were removed, now against the new
		// allocatable.
		InterruptHandler.addInterrupt(this);
		PeripheralHandler.addPeripheral(this);
		PinHandler.addPin(this);
		RegisterHandler.addRegister(this);
		SynHandler.addSyn(this);

		// Going through getAdapter creates the issue checker if none exists yet, and its check is
		// muted before the relocated events go out.
		IConfigurationIssueChecker issueChecker = getAdapter(IConfigurationIssueChecker.class);
		if (issueChecker != null) {
			issueChecker.muteCheck();
		}

		// sync handle
		SynConfigurationRelocatedEvent.sendEvent(project, this, oldAllocatable);

		// async handle
		AsynConfigurationRelocatedEvent.postEvent(project, this, oldAllocatable);

	}

	/**
	 * Works the same way as the name notification: a new event per listener carries the old
	 * allocatable, and a listener that throws is logged and skipped.
	 */
	private void notifyRelocated(Allocatable oldAllocatable) {
		if (this.relocatedListeners == null) {
			return;
		}
		for (IConfigurationRelocatedListener listener : relocatedListeners) {
			ConfigurationRelocatedEvent event = new ConfigurationRelocatedEvent(
					this, oldAllocatable);
			try {
				listener.relocated(event);
			} catch (Exception e) {
				CGPlugin.logException(e);
			}
		}
	}

	public boolean getInuse() {
		return inuse;
	}

	public void setInuse(boolean inuse) {
		// An unchanged flag sends no event.
		if (this.inuse == inuse) {
			return;
		}
		this.inuse = inuse;
		notifyInuseChanged();
	}

	private void notifyInuseChanged() {
		if (this.inuseListeners == null) {
			return;
		}
		// The event carries only this configuration, so listeners read the new value through
		// getInuse.
		for (IConfigurationInuseListener listener : inuseListeners) {
			ConfigurationInuseEvent event = new ConfigurationInuseEvent(this);
			try {
				listener.inuseChanged(event);
			} catch (Exception e) {
				CGPlugin.logException(e);
			}
		}
	}

	public APIMode getAPIMode() {
		return apiMode;
	}

	public void setAPIMode(APIMode apiMode) {
		// Only the field changes here; no listeners exist for the API mode, unlike name and
		// in-use.
		if (this.apiMode == apiMode) {
			return;
		}
		this.apiMode = apiMode;

	}

	public ISMCProject getProject() {
		return this.project;
	}

	/**
	 * Stores the entry's project and attaches this configuration to its current allocatable;
	 * relocate depends on both.
	 */
	public void initialize(IComponentServiceEntry entry) {
		this.project = entry.getProject();
		this.allocatable.attachTo(this);
	}

	/**
	 * Detaches from whichever allocatable is current at the time, which after a relocate is the
	 * new one; the stored project is left as it is.
	 */
	public void deinitialize(IComponentServiceEntry entry) {
		this.allocatable.dettachFrom(this);
	}

	/**
	 * Finds the helper by comparing the requested class object exactly, so a subtype or supertype
	 * of a listed interface gets null, as does any type not listed. Allocatable returns the
	 * current field directly. The other listed types are built on first request and cached: two
	 * calls with IConfigurationPinSource.class return the same ConfigurationPinSource.
	 * IConfigurationReporter is the exception, and each call gets a new ConfigurationReporter.
	 */
	public <T> T getAdapter(Class<T> adapter) {
		// special case
		if (adapter == Allocatable.class) {
			return (T) this.allocatable;
		}

		if (adapter == IConfigurationInterruptSource.class) {
			if (this.interruptSource == null) {
				this.interruptSource = new ConfigurationInterruptSource(this);
			}
			return (T) this.interruptSource;
		}

		if (adapter == IConfigurationPinSource.class) {
			if (this.pinSource == null) {
				this.pinSource = new ConfigurationPinSource(this);
			}
			return (T) this.pinSource;
		}

		if (adapter == IConfigurationPeripheralSource.class) {
			if (this.peripheralSource == null) {
				this.peripheralSource = new ConfigurationPeripheralSource(this);
			}
			return (T) this.peripheralSource;
		}

		if (adapter == IConfigurationRegisterSource.class) {
			if (this.registerSource == null) {
				this.registerSource = new ConfigurationRegisterSource(this);
			}
			return (T) this.registerSource;
		}

		if (adapter == IConfigurationDependenceSource.class) {
			if (this.dependenceSource == null) {
				this.dependenceSource = new ConfigurationDependenceSource(this);
			}
			return (T) this.dependenceSource;
		}

		if (adapter == IConfigurationOptionSource.class) {
			if (this.optionSource == null) {
				this.optionSource = new ConfigurationOptionSource(this);
			}
			return (T) this.optionSource;
		}

		if (adapter == IConfigurationProblemChecker.class) {
			if (this.problemChecker == null) {
				this.problemChecker = new ConfigurationProblemChecker(this);
			}
			return (T) this.problemChecker;
		}

		if (adapter == IConfigurationIssueChecker.class) {
			if (this.issueChecker == null) {
				this.issueChecker = new ConfigurationIssueChecker(this);
			}
			return (T) this.issueChecker;
		}

		if (adapter == IConfigurationErrorChecker.class) {
			if (this.errorChecker == null) {
				this.errorChecker = new ConfigurationErrorChecker(this);
			}
			return (T) this.errorChecker;
		}

		// The file-source interface is served by a ConfigurationCodeSource instance.
		if (adapter == IConfigurationFileSource.class) {
			if (this.fileSource == null) {
				this.fileSource = new ConfigurationCodeSource(this);
			}
			return (T) this.fileSource;
		}

		if (adapter == IConfigurationTagSource.class) {
			if (this.tagSource == null) {
				this.tagSource = new ConfigurationTagSource(this);
			}
			return (T) this.tagSource;
		}
		if (adapter == IConfigurationSynSource.class) {
			if (this.synSource == null) {
				this.synSource = new ConfigurationSynSource(this);
			}
			return (T) this.synSource;
		}
		if (adapter == IConfigurationCompositeSource.class) {
			if (this.compositeSource == null) {
				this.compositeSource = new ConfigurationCompositeSource(this);
			}
			return (T) this.compositeSource;
		}

		if (adapter == IConfigurationReporter.class) {
			return (T) new ConfigurationReporter(this);
		}

		return null;
	}

	/**
	 * Follows the chain allocatable, then its allocator, then that allocator's component, and
	 * returns the component's source; returns null when no allocatable is set.
	 */
	public String getSource() {
		if (this.allocatable == null) {
			return null;
		}
		return this.allocatable.getAllocator().getComponent().getSource();
	}

	/**
	 * Uses the same chain as getSource but returns the component's id.
	 */
	public String getComponent() {
		if (this.allocatable == null) {
			return null;
		}
		return this.allocatable.getAllocator().getComponent().getId();
	}

	/**
	 * Listeners are called only when the flag actually changes, and they get no argument, so they
	 * read the new state through isDirty.
	 */
	public void setDirty(boolean dirty) {
		if (this.dirty == dirty) {
			return;
		}
		this.dirty = dirty;

		if (this.dirtyListeners != null) {
			for (IDirtyListener listener : this.dirtyListeners) {
				listener.dirtyChanged();
			}
		}
	}

	public boolean isDirty() {
		return this.dirty;
	}

	/**
	 * Creates the set on first use; adding a listener that is already present has no effect.
	 */
	public void addDirtyListener(IDirtyListener listener) {
		if (this.dirtyListeners == null) {
			this.dirtyListeners = new HashSet<IDirtyable.IDirtyListener>();
		}

		this.dirtyListeners.add(listener);
	}

	/**
	 * Removing from a set that was never created, or removing an absent listener, does nothing.
	 */
	public void removeDirtyListener(IDirtyListener listener) {
		if (this.dirtyListeners == null) {
			return;
		}
		this.dirtyListeners.remove(listener);
	}

	public void addNameListener(IConfigurationNameListener listener) {
		if (this.nameListeners == null) {
			this.nameListeners = new HashSet<IConfigurationNameListener>();
		}
		this.nameListeners.add(listener);
	}

	public void removeNameListener(IConfigurationNameListener listener) {
		if (this.nameListeners == null) {
			return;
		}
		this.nameListeners.remove(listener);
	}

	public void addInuseListener(IConfigurationInuseListener listener) {
		if (this.inuseListeners == null) {
			this.inuseListeners = new HashSet<IConfigurationInuseListener>();
		}
		this.inuseListeners.add(listener);
	}

	public void removeInuseListener(IConfigurationInuseListener listener) {
		if (this.inuseListeners == null) {
			return;
		}
		this.inuseListeners.remove(listener);
	}

	public void addRelocatedListener(IConfigurationRelocatedListener listener) {
		if (this.relocatedListeners == null) {
			this.relocatedListeners = new HashSet<IConfigurationRelocatedListener>();
		}
		this.relocatedListeners.add(listener);
	}

	public void removeRelocatedListener(IConfigurationRelocatedListener listener) {
		if (this.relocatedListeners == null) {
			return;
		}
		this.relocatedListeners.remove(listener);
	}
}
