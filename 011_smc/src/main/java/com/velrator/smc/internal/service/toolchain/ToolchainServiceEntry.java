package com.velrator.smc.internal.service.toolchain;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.service.toolchain.IConfiguration;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.service.toolchain.Property;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

public class ToolchainServiceEntry implements IToolchainServiceEntry {
	private ToolchainService toolchainService;
	/**
	 * May hold any configuration or null, because setActive does not check membership in
	 * configurations; serialize marks a configuration active only when it equals this value.
	 */
	private IConfiguration activeConfiguration;
	/**
	 * A HashSet, so adding an equal configuration twice keeps one copy, and serialized order
	 * follows hash iteration order.
	 */
	private Set<IConfiguration> configurations = new HashSet<IConfiguration>();

	ToolchainServiceEntry(ToolchainService toolchainService) {
		this.toolchainService = toolchainService;
	}

	public IConfiguration getActive() {
		return activeConfiguration;
	}

	public void setActive(IConfiguration config) {
		this.activeConfiguration = config;
	}

	public boolean containsConfiguration(IConfiguration config) {
		return configurations.contains(config);
	}

	public Collection<IConfiguration> getConfigurations() {
		// Read-only view over the live set, so later adds and removes show through it.
		return Collections.unmodifiableCollection(configurations);
	}

	public void removeConfiguration(IConfiguration configuration) {
		configurations.remove(configuration);
	}

	public void addConfiguration(IConfiguration clone) {
		configurations.add(clone);
	}

	public void release() {

	}

	@Override
	public void serialize(Memento root) {
		Collection<Memento> configMementos = new LinkedList<Memento>();
		for (IConfiguration conf : this.configurations) {
			Memento configMemento = conf.serialize();
			if (conf.equals(activeConfiguration)) {
				configMemento.putBoolean("active", true);
			} else {
				configMemento.putBoolean("active", false);
			}
			configMementos.add(configMemento);
		}

		Memento general = root.getChild("general");
		if (general == null) {
			general = new Memento("general");
			root.putChild(general);
		}
		general.putString("version", "2.0.0.0");
		// Existing configuration children are cleared before the fresh ones are put, so saving
		// again onto the same root replaces them instead of appending.
		general.cleanChildren("configuration");
		general.removeChild("option", "toolchain");
		general.putChildren(configMementos);
	}

	@Override
	public void deserialize(Memento memento) {
		Memento general = memento.getChild("general");

		String generalVersion = general.getString("version");
		if ("1.0.0.0".equals(generalVersion)) {
			// old project files carry no configurations: fall back to a default release configuration
			IConfiguration configuration = toolchainService.getConfiguation("com.velrator.smc.toolchain.rxc.configuration.release");
			// If the service does not know the release configuration, nothing is added and the
			// active configuration stays as it was.
			if (configuration == null) {
				return;
			}

			Property buildArtefactType = new Property();
			buildArtefactType.setTypeId("com.velrator.smc.service.project.buildArtefactType");
			buildArtefactType.addValue("com.velrator.smc.service.project.buildArtefactType.exe");

			Map<String, Property> properties = new HashMap<String, Property>();
			properties.put(buildArtefactType.getTypeId(), buildArtefactType);

			IConfiguration cloneConfiguration = configuration.clone(properties);
			this.configurations.add(cloneConfiguration);
			this.setActive(cloneConfiguration);
			return;
		}

		// Configurations read here are added to whatever the set already holds, because the set is
		// not cleared first.
		Collection<Memento> configMementos = general.getChildren("configuration");
		for (Memento configMemento : configMementos) {
			IConfiguration configuration = toolchainService.getConfiguation(configMemento.getId());
			// Ids the service no longer offers are skipped without any report.
			if (configuration == null) {
				continue;
			}
			Map<String, Property> properties = new HashMap<String, Property>();
			Collection<Memento> properyMementos = configMemento.getChildren("property");
			for (Memento properyMemento : properyMementos) {
				Property property = new Property();
				property.deserialize(properyMemento);

				// Keyed by type id, so two property entries with the same type id leave only the
				// later one.
				properties.put(property.getTypeId(), property);
			}

			IConfiguration cloneConfiguration = configuration.clone(properties);
			cloneConfiguration.deserialize(configMemento);
			this.configurations.add(cloneConfiguration);

			boolean active = configMemento.getBoolean("active");
			// When several mementos carry active=true, the last one read wins; when none do, the
			// active configuration is left unchanged.
			if (active) {
				this.setActive(cloneConfiguration);
			}
		}
	}
}
