package com.velrator.smc.service.toolchain;

import com.velrator.smc.service.serialize.Memento;

import java.util.Map;

/**
 * IConfiguration is the configuration for toolchain to build project.
 *
 * 
 */
public interface IConfiguration {
	/**
	 * Retrieve the configuration's id.
	 * 
	 * @return The configuration's id. Can't have default value.
	 */
	public String getId();

	/**
	 * Retrieve the configuration's display.
	 * 
	 * @return The configuration's display. Can't have default value.
	 */
	public String getDisplay();

	/**
	 * Retrieve the configuration's description.
	 * 
	 * @return The configuration's description. Can't have default value.
	 */
	public String getDescription();

	/**
	 * Retrieve the one toolchain of the configuration.
	 * 
	 * @return The one toolchain of the configuration.
	 */
	public IToolchain getToolchain();

	/**
	 * Check whether the configuration support the input properties.
	 * 
	 * @param properties
	 *            Input properties. Can't be null.
	 * @return If support, return true; otherwise false.
	 */
	public boolean supportProperties(Map<String, Property> properties);

	/**
	 * Create a configuration which is filtered by input properties.
	 * <p>
	 * Filter all toolchains or options or items in the configuration, which are
	 * only supported by the input properties. And return the filtered
	 * configuration.
	 * </p>
	 * 
	 * @param properties
	 *            Properties. Can't be null.
	 * @return A configuration which is filtered by input properties.
	 */
	public IConfiguration clone(Map<String, Property> properties);

	/**
	 * Serialize the configuration's memento.
	 * 
	 * @return The configuration's memento.
	 */
	public Memento serialize();

	/**
	 * Deserialize the configuration with input memento.
	 * 
	 * @param memento
	 *            The designated memento. Can't be null.
	 */
	public void deserialize(Memento memento);
}
