package com.velrator.smc.service.toolchain;

import java.util.Collection;
import java.util.Map;

/**
 * IProjectType is a kind of project, which record the available configurations
 * for the project.
 *
 * 
 */
public interface IProjectType {
	/**
	 * Retrieve the project type's id.
	 * 
	 * @return The project type's id. Can't have default value.
	 */
	public String getId();

	/**
	 * Retrieve the project type's display.
	 * 
	 * @return The project type's display. Can't have default value.
	 */
	public String getDisplay();

	/**
	 * Retrieve the project type's description.
	 * 
	 * @return The project type's description. Can't have default value.
	 */
	public String getDescription();

	/**
	 * Retrieve the configurations of the project type.
	 * 
	 * @return The configurations of the project type. Can't be null, but can
	 *         have default value.
	 */
	public Collection<IConfiguration> getConfigurations();

	/**
	 * Check whether the project type support the input properties.
	 * 
	 * @param properties
	 *            Input properties. Can't be null.
	 * @return If support, return true; otherwise false.
	 */
	public boolean supportProperties(Map<String, Property> properties);
}
