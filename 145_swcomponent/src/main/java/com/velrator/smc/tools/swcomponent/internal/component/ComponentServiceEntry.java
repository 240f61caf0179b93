/*
 * Keeps one project's registry of configurations and drives their lifecycle. Configurations are
 * indexed case-insensitively by name and grouped by component id. Add, remove, load, unload,
 * update and version requests all pass through the private register/unregister pair, which
 * maintain both maps and call initialize or deinitialize. Each configuration then goes to the
 * dependence, interrupt, peripheral, pin and register handlers in that order, and events are fired
 * last. Add, remove, in-use, rename and version send both synchronous and posted asynchronous
 * events, while load, unload and update send only synchronous ones. The organization is looked up
 * lazily from the first descriptor that supports the project.
 */
package com.velrator.smc.tools.swcomponent.internal.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.SWPlugin;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.tools.swcomponent.component.IOrganization;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationAddedEvent;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationInuseEvent;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationRemovedEvent;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationRenameEvent;
import com.velrator.smc.tools.swcomponent.component.event.AsynConfigurationVersionedEvent;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationAddedEvent;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationInuseEvent;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationLoadedEvent;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationRemovedEvent;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationRenameEvent;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationUnloadedEvent;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationVersionedEvent;
import com.velrator.smc.tools.swcomponent.component.event.SynConfigurationVersioningEvent;
import com.velrator.smc.tools.swcomponent.internal.dependence.DependenceHandler;
import com.velrator.smc.tools.swcomponent.internal.interrupt.InterruptHandler;
import com.velrator.smc.tools.swcomponent.internal.peripheral.PeripheralHandler;
import com.velrator.smc.tools.swcomponent.internal.pin.PinHandler;
import com.velrator.smc.tools.swcomponent.internal.project.SWModel;
import com.velrator.smc.tools.swcomponent.internal.register.RegisterHandler;
import com.velrator.smc.tools.swcomponent.issue.IConfigurationIssueChecker;
import com.velrator.smc.tools.swcomponent.serialize.IConfigurationSerializeTracker;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class ComponentServiceEntry implements IComponentServiceEntry {
	/*
	 * Entry basic attribute.
	 */
	private ISMCProject entryProject;
	/**
	 * Keys are lower-cased configuration names, so lookups by name ignore case; the LinkedHashMap
	 * keeps values in registration order for getConfigurations().
	 */
	private Map<String, IConfiguration> configurations;
	/**
	 * Maps a component id to its configurations; unregister drops a set once it becomes empty, so
	 * an id is present only while at least one of its configurations is registered. The sets are
	 * HashSets, so order within one component is not kept.
	 */
	private Map<String, Set<IConfiguration>> componentConfigurations;
	/**
	 * Filled lazily by getOrganization(); it stays null, and the search is repeated on each call,
	 * while no descriptor supports the project.
	 */
	private IOrganization organization;

	/*
	 * Entry service.
	 */
	private ComponentService componentService;

	/**
	 * Both maps start empty; nothing is findable until configurations are added, loaded or updated
	 * in.
	 */
	public ComponentServiceEntry(ISMCProject project,
			ComponentService componentService) {
		configurations = new LinkedHashMap<String, IConfiguration>();
		componentConfigurations = new LinkedHashMap<String, Set<IConfiguration>>();
		entryProject = project;
		this.componentService = componentService;
	}

	@Override
	public ISMCProject getProject() {
		return entryProject;
	}

	@Override
	public boolean containsConfiguration(String configurationName) {
		// The name is lower-cased to match the keys written by register and renameConfiguration,
		// so "Clock" and "clock" hit the same entry; a null name throws NullPointerException.
		return configurations.containsKey(configurationName.toLowerCase());
	}

	@Override
	public IConfiguration getConfiguration(String configurationName) {
		return configurations.get(configurationName.toLowerCase());
	}

	@Override
	public boolean containsConfigurations(String componentId) {
		return componentConfigurations.containsKey(componentId);
	}

	@Override
	public Collection<IConfiguration> getConfigurations(String componentId) {
		// Returns a fresh copy, so callers can change it, and updateConfigurations can iterate it
		// while unregister alters the backing set; unknown ids give an empty list.
		Collection<IConfiguration> result = new LinkedList<IConfiguration>();
		if (componentConfigurations.containsKey(componentId)) {
			result.addAll(componentConfigurations.get(componentId));
		}
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry#addConfiguration
	 * (com.velrator.smc.tools.swcomponent.component.IConfiguration)
	 */
	@Override
	public void addConfiguration(IConfiguration addedConfiguration) {
		// Wraps the single configuration so it takes the same batch path, and listeners receive a
		// one-element collection.
		Collection<IConfiguration> addedConfigurations = new LinkedList<IConfiguration>();
		addedConfigurations.add(addedConfiguration);
		addConfigurations(addedConfigurations);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry#addConfigurations
	 * (java.util.Collection)
	 */
	@Override
	public void addConfigurations(Collection<IConfiguration> addedConfigurations) {
		// Registration comes first so handlers and listeners already find the configuration by
		// name. A duplicate name throws from register: configurations earlier in the batch stay
		// registered, but handlers and events are skipped for the whole batch.
		register(addedConfigurations);

		for (IConfiguration addedConfiguration : addedConfigurations) {
			DependenceHandler.addDependence(addedConfiguration);
			InterruptHandler.addInterrupt(addedConfiguration);
			PeripheralHandler.addPeripheral(addedConfiguration);
			PinHandler.addPin(addedConfiguration);
			RegisterHandler.addRegister(addedConfiguration);

			// muteCheck is called on the optional issue-checker adapter only after all five
			// handlers have run; configurations without the adapter are skipped.
			IConfigurationIssueChecker issueChecker = addedConfiguration
					.getAdapter(IConfigurationIssueChecker.class);
			if (issueChecker != null) {
				issueChecker.muteCheck();
			}
		}

		// Synchronous listeners run before this call returns; the asynchronous event is then
		// posted with the same collection.
		SynConfigurationAddedEvent.sendEvent(entryProject, addedConfigurations);
		AsynConfigurationAddedEvent.postEvent(entryProject,
				addedConfigurations);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry#removeConfiguration
	 * (com.velrator.smc.tools.swcomponent.component.IConfiguration)
	 */
	@Override
	public void removeConfiguration(IConfiguration removedConfiguration) {
		Collection<IConfiguration> removedConfigurations = new LinkedList<IConfiguration>();
		removedConfigurations.add(removedConfiguration);
		removeConfigurations(removedConfigurations);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry#removeConfigurations
	 * (java.util.Collection)
	 */
	@Override
	public void removeConfigurations(
			Collection<IConfiguration> removedConfigurations) {
		// unregister skips configurations whose names are not registered, yet the handler calls
		// and events below still run for them.
		unregister(removedConfigurations);

		for (IConfiguration removedConfiguration : removedConfigurations) {
			DependenceHandler.removeDependence(removedConfiguration);
			InterruptHandler.removeInterrupt(removedConfiguration);
			PeripheralHandler.removePeripheral(removedConfiguration);
			PinHandler.removePin(removedConfiguration);
			RegisterHandler.removeRegister(removedConfiguration);

			IConfigurationIssueChecker issueChecker = removedConfiguration
					.getAdapter(IConfigurationIssueChecker.class);
			if (issueChecker != null) {
				issueChecker.muteCheck();
			}
		}

		SynConfigurationRemovedEvent.sendEvent(entryProject,
				removedConfigurations);
		AsynConfigurationRemovedEvent.postEvent(entryProject,
				removedConfigurations);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry#loadConfiguration
	 * (com.velrator.smc.tools.swcomponent.component.IConfiguration)
	 */
	@Override
	public void loadConfiguration(IConfiguration loadedConfiguration) {
		Collection<IConfiguration> loadedConfigurations = new LinkedList<IConfiguration>();
		loadedConfigurations.add(loadedConfiguration);
		loadConfigurations(loadedConfigurations);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry#loadConfigurations
	 * (java.util.Collection)
	 */
	@Override
	public void loadConfigurations(Collection<IConfiguration> loadedConfigurations) {
		// Unlike add, load uses the handlers' load variants, does not mute issue checks, and sends
		// only the synchronous loaded event.
		register(loadedConfigurations);

		for (IConfiguration loadedConfiguration : loadedConfigurations) {
			DependenceHandler.loadDependence(loadedConfiguration);
			InterruptHandler.loadInterrupt(loadedConfiguration);
			PeripheralHandler.loadPeripheral(loadedConfiguration);
			PinHandler.loadPin(loadedConfiguration);
			RegisterHandler.loadRegister(loadedConfiguration);
		}

		SynConfigurationLoadedEvent.sendEvent(entryProject, loadedConfigurations);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry#unloadConfiguration
	 * (com.velrator.smc.tools.swcomponent.component.IConfiguration)
	 */
	@Override
	public void unloadConfiguration(IConfiguration unloadedConfiguration) {
		Collection<IConfiguration> unloadedConfigurations = new LinkedList<IConfiguration>();
		unloadedConfigurations.add(unloadedConfiguration);
		unloadConfigurations(unloadedConfigurations);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry#unloadConfigurations
	 * (java.util.Collection)
	 */
	@Override
	public void unloadConfigurations(Collection<IConfiguration> unloadedConfigurations) {
		// Mirrors loadConfigurations: unregister first, then the handlers' unload variants, then
		// only a synchronous unloaded event.
		unregister(unloadedConfigurations);

		for (IConfiguration unloadedConfiguration : unloadedConfigurations) {
			DependenceHandler.unloadDependence(unloadedConfiguration);
			InterruptHandler.unloadInterrupt(unloadedConfiguration);
			PeripheralHandler.unloadPeripheral(unloadedConfiguration);
			PinHandler.unloadPin(unloadedConfiguration);
			RegisterHandler.unloadRegister(unloadedConfiguration);
		}

		SynConfigurationUnloadedEvent.sendEvent(entryProject, unloadedConfigurations);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry#
	 * updateConfigurations(java.util.Collection, com.velrator.smc.service.serialize.Memento)
	 */
	@Override
	public void updateConfigurations(Collection<IComponent> components,
			Memento memento) {
		// Gathers the current configurations of every given component before tearing them down;
		// components with none contribute nothing.
		Collection<IConfiguration> updatedConfigurations = new LinkedList<IConfiguration>();
		for (IComponent component : components) {
			updatedConfigurations.addAll(this.getConfigurations(component
					.getId()));
		}

		unregister(updatedConfigurations);

		for (IConfiguration updatedConfiguration : updatedConfigurations) {
			DependenceHandler.removeDependence(updatedConfiguration);
			InterruptHandler.removeInterrupt(updatedConfiguration);
			PeripheralHandler.removePeripheral(updatedConfiguration);
			// Pins are unloaded here, whereas the other four handlers use their remove variants.
			PinHandler.unloadPin(updatedConfiguration);
			RegisterHandler.removeRegister(updatedConfiguration);
		}

		SynConfigurationUnloadedEvent.sendEvent(entryProject, updatedConfigurations);

		// The list is reused for the replacements: the memento is first test-deserialized into
		// trackers, and deserializeModel turns those trackers into configurations.
		updatedConfigurations.clear();
		Collection<IConfigurationSerializeTracker> trackers = SWModel
				.testDeserializeModel(getProject(), memento);
		Collection<IConfiguration> configurations = SWModel
				.deserializeModel(getProject(), trackers);
		updatedConfigurations.addAll(configurations);

		// register throws if a deserialized name clashes with one still registered, for example
		// one belonging to a component not in the given list.
		register(updatedConfigurations);

		for (IConfiguration updatedConfiguration : updatedConfigurations) {
			DependenceHandler.addDependence(updatedConfiguration);
			InterruptHandler.addInterrupt(updatedConfiguration);
			PeripheralHandler.addPeripheral(updatedConfiguration);
			PinHandler.addPin(updatedConfiguration);
			RegisterHandler.addRegister(updatedConfiguration);

			IConfigurationIssueChecker issueChecker = updatedConfiguration
					.getAdapter(IConfigurationIssueChecker.class);
			if (issueChecker != null) {
				issueChecker.muteCheck();
			}
		}

		// Update ends with a loaded event rather than an added one, although issue checks are
		// muted as in add.
		SynConfigurationLoadedEvent.sendEvent(entryProject, updatedConfigurations);
	}

	/*
	 * register configuration
	 */
	private void register(Collection<IConfiguration> registeredConfiguraitons) {
		// An empty batch returns at once without touching either map.
		if (registeredConfiguraitons.isEmpty()) {
			return ;
		} // end of if ()
		for (IConfiguration registeredConfiguraiton : registeredConfiguraitons) {
			String configurationName = registeredConfiguraiton.getName();
			// The duplicate check ignores case: registering "Clock" while "clock" exists throws.
			// The same happens for the second of two equal names within one batch.
			if (this.containsConfiguration(configurationName)) {
				throw new RuntimeException("Configuration " + configurationName
						+ " already exists.");
			} // end of if ()

			String componenttId = registeredConfiguraiton.getComponent();
			if (!componentConfigurations.containsKey(componenttId)) {
				componentConfigurations.put(componenttId,
						new HashSet<IConfiguration>());
			} // end of if ()
			Set<IConfiguration> configurationSet = componentConfigurations
					.get(componenttId);
			configurationSet.add(registeredConfiguraiton);

			// Both maps are updated before initialize, so the configuration can look itself up in
			// this entry while initializing. A failing initialize is only logged, and the
			// configuration stays registered.
			configurations.put(configurationName.toLowerCase(),
					registeredConfiguraiton);

			try {
				registeredConfiguraiton.initialize(this);
			}

			catch (Exception e) {
				SWPlugin.logException(e);
			}
		} // end of for ()
	}

	/*
	 * unregister configuration
	 */
	private void unregister(
			Collection<IConfiguration> unregisteredConfiguraitons) {
		if (unregisteredConfiguraitons.isEmpty()) {
			return ;
		} // end of if ()
		for (IConfiguration unregisteredConfiguraiton : unregisteredConfiguraitons) {
			String configurationName = unregisteredConfiguraiton.getName();
			// Unregistered names are skipped, so unregistering the same configuration twice does
			// nothing the second time.
			if (!this.containsConfiguration(configurationName)) {
				continue;
			} // end of if ()

			try {
				// deinitialize runs while the configuration is still registered; an exception is
				// logged and removal from both maps goes on.
				unregisteredConfiguraiton.deinitialize(this);
			}

			catch (Exception e) {
				SWPlugin.logException(e);
			}

			configurations.remove(configurationName.toLowerCase());

			String componenttId = unregisteredConfiguraiton.getComponent();
			if (componentConfigurations.containsKey(componenttId)) {
				Set<IConfiguration> configurationSet = componentConfigurations
						.get(componenttId);
				configurationSet.remove(unregisteredConfiguraiton);
				// Dropping empty sets keeps getComponents() and containsConfigurations() limited
				// to components that still have configurations.
				if (configurationSet.isEmpty()) {
					componentConfigurations.remove(componenttId);
				} // end of if ()
			} // end of if ()
		} // end of for ()
	}

	@Override
	public void inuseConfiguration(IConfiguration configuration, boolean inuse) {
		// Unregistered configurations are ignored, so no events fire for them.
		if (!this.containsConfiguration(configuration.getName())) {
			return ;
		} // end of if ()

		// No events fire when the flag already equals the requested value.
		if (configuration.getInuse() == inuse) {
			return ;
		} // end of if ()

		configuration.setInuse(inuse);

		IConfigurationIssueChecker issueChecker = configuration
				.getAdapter(IConfigurationIssueChecker.class);
		if (issueChecker != null) {
			issueChecker.muteCheck();
		}

		SynConfigurationInuseEvent.sendEvent(entryProject, configuration);
		AsynConfigurationInuseEvent.postEvent(entryProject, configuration);
	}

	@Override
	public void renameConfiguration(IConfiguration configuration,
			String newName) {
		String oldName = configuration.getName();
		if (!this.containsConfiguration(oldName)) {
			return ;
		} // end of if ()

		// The comparison is case-sensitive, so renaming "clock" to "Clock" proceeds and re-inserts
		// under the same key. The component map needs no change, since it is keyed by component
		// id.
		if (oldName.equals(newName)) {
			return ;
		} // end of if ()

		// The old key must be removed before setName, because getName returns the new name
		// afterwards. The put below replaces any other entry already stored under the new
		// lower-cased key.
		configurations.remove(oldName.toLowerCase());
		configuration.setName(newName);
		configurations.put(newName.toLowerCase(), configuration);

		IConfigurationIssueChecker issueChecker = configuration
				.getAdapter(IConfigurationIssueChecker.class);
		if (issueChecker != null) {
			issueChecker.muteCheck();
		}

		SynConfigurationRenameEvent.sendEvent(entryProject, configuration);
		AsynConfigurationRenameEvent.postEvent(entryProject, configuration);
	}

	@Override
	public void versionConfiguration(IConfiguration oldVersionConfiguration,
			IConfiguration newVersionConfiguration) {
		// A one-entry map from the old configuration to its replacement lets the single case share
		// the batch path.
		Map<IConfiguration, IConfiguration> configurationMap = new HashMap<IConfiguration, IConfiguration>();
		configurationMap.put(oldVersionConfiguration, newVersionConfiguration);
		versionConfigurations(configurationMap);
	}

	@Override
	public void versionConfigurations(
			Map<IConfiguration, IConfiguration> configurationMap) {

		// The versioning event goes out while the old configurations are still registered.
		// Listeners then see removed, added and versioned events, in that order.
		SynConfigurationVersioningEvent.sendEvent(entryProject, configurationMap);

		// Old configurations are removed before the new ones are added, so a replacement carrying
		// the same name as its predecessor does not trip the duplicate check in register.
		removeConfigurations(configurationMap.keySet());
		addConfigurations(configurationMap.values());

		// muteCheck runs again on each new configuration, after addConfigurations has already
		// called it once.
		for (IConfiguration newConfiguration : configurationMap.values()) {
			IConfigurationIssueChecker issueChecker = newConfiguration
					.getAdapter(IConfigurationIssueChecker.class);
			if (issueChecker != null) {
				issueChecker.muteCheck();
			}
		}

		SynConfigurationVersionedEvent.sendEvent(entryProject, configurationMap);
		AsynConfigurationVersionedEvent.postEvent(entryProject,
				configurationMap);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry#getConfigurations
	 * ()
	 */
	@Override
	public Collection<IConfiguration> getConfigurations() {
		// A fresh copy in map order; because rename removes and re-puts, a renamed configuration
		// moves to the end.
		Collection<IConfiguration> result = new LinkedList<IConfiguration>();
		result.addAll(configurations.values());
		return result;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry#getComponents()
	 */
	@Override
	public Collection<String> getComponents() {
		// A read-only live view of the keys: it reflects later registrations and removals, and
		// iterating it while they happen can fail.
		return Collections.unmodifiableCollection(componentConfigurations
				.keySet());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry#getOrganization()
	 */
	@Override
	public IOrganization getOrganization() {
		// Once found, the organization is reused for the life of this entry.
		if (organization != null) {
			return organization;
		} // end of if ()

		Collection<OrganizationDescriptor> organizationDescriptors = OrganizationDescriptor
				.getOrganizations();
		// The first supporting descriptor wins, in the order getOrganizations() returns them; if
		// none matches, null is returned.
		for (OrganizationDescriptor organizationDescriptor : organizationDescriptors) {
			if (organizationDescriptor.isSupport(entryProject)) {
				organization = organizationDescriptor
						.createOrganization(entryProject);
				break;
			} // end of if ()
		} // end of for ()
		return organization;
	}

}
