package com.velrator.smc.service.toolchain;

import com.velrator.smc.service.ISMCServiceEntry;
import com.velrator.smc.service.serialize.Memento;

import java.util.Collection;

/**
 * IToolchainServiceEntry represent the project's toolchain information. The
 * entry is associated with a project.
 * 
 * 
 */
public interface IToolchainServiceEntry extends ISMCServiceEntry {
	/**
	 * Retrieve the active configuration of the entry.
	 * 
	 * @return The active configuration of the entry. Can't be null.
	 */
	public IConfiguration getActive();

	/**
	 * Set the active configuration of the entry.
	 * 
	 * @param configuration
	 *            The active configuration of the entry. Can't be null.
	 */
	public void setActive(IConfiguration configuration);

	/**
	 * Check whether the entry has the designated configuration.
	 * 
	 * @param configuration
	 *            The designated configuration. Can't be null.
	 * @return If has return true; otherwise false.
	 */
	public boolean containsConfiguration(IConfiguration configuration);

	/**
	 * Retrieve all configurations of the entry.
	 * 
	 * @return All configurations of the entry. Can't be null, but can have
	 *         default value.
	 */
	public Collection<IConfiguration> getConfigurations();

	/**
	 * Remove the given configuration from the entry.
	 * 
	 * @param configuration
	 *            The given configuration. Can't be null.
	 */
	public void removeConfiguration(IConfiguration configuration);

	/**
	 * Add the designated configuration to the entry.
	 * 
	 * @param configuration
	 *            The designated configuration. Can't be null.
	 */
	public void addConfiguration(IConfiguration configuration);

	/**
	 * Save the configuration information of the entry's project to the designated
	 * memento.
	 * 
	 * @param memento
	 *            The designated memento. Can't be null.
	 */
	public void serialize(Memento memento);

	/**
	 * Deserialize the project from the designated memento.
	 * 
	 * @param memento
	 *            The designated memento. Can't be null.
	 */
	public void deserialize(Memento memento);
}
