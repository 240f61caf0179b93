/*
 * Holds the configurations of one project, reached through IComponentService.getServiceEntry,
 * along with the organization view over them. Configurations are found by name and can be listed
 * all together or filtered by component id. getComponents returns component ids as strings. add,
 * remove, load and unload each have single and collection forms. updateConfigurations takes the
 * components together with a Memento. The commands here call addConfiguration, removeConfiguration
 * and inuseConfiguration.
 */
package com.velrator.smc.tools.swcomponent.component;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;

import java.util.Collection;
import java.util.Map;

public interface IComponentServiceEntry {
	public ISMCProject getProject();

	public void addConfiguration(IConfiguration configuration);

	public void addConfigurations(Collection<IConfiguration> configurations);

	public void removeConfiguration(IConfiguration configuration);

	public void removeConfigurations(Collection<IConfiguration> configuration);

	public void loadConfiguration(IConfiguration configuration);

	public void loadConfigurations(Collection<IConfiguration> configurations);

	public void unloadConfiguration(IConfiguration configuration);

	public void unloadConfigurations(Collection<IConfiguration> configurations);

	public void updateConfigurations(Collection<IComponent> components, Memento memento);

	public void inuseConfiguration(IConfiguration configuration, boolean inuse);

	public void renameConfiguration(IConfiguration configuration, String name);

	/**
	 * nextConfiguration takes the place of configuration. The map form pairs each current
	 * configuration, as key, with its next one.
	 */
	public void versionConfiguration(IConfiguration configuration, IConfiguration nextConfiguration);

	public void versionConfigurations(Map<IConfiguration, IConfiguration> configurations);

	public boolean containsConfiguration(String name);

	public IConfiguration getConfiguration(String name);

	public boolean containsConfigurations(String sourceId);

	public Collection<IConfiguration> getConfigurations(String componentId);

	public Collection<IConfiguration> getConfigurations();

	public Collection<String> getComponents();

	public IOrganization getOrganization();
}
