package com.velrator.smc.service.toolchain;

import com.velrator.smc.service.ISMCService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;

import java.util.Collection;

/**
 * IToolchainService is a service for getting toolchain related information.
 * 
 * 
 */
public interface IToolchainService extends ISMCService {
	/**
	 * Retrieve the service entry of the given project.
	 * 
	 * @param project
	 *            The given project. Can't be null.
	 * @return The service entry of the given project. Can't be null.
	 */
	public IToolchainServiceEntry getServiceEntry(ISMCProject project);

	/**
	 * Check whether the service has the project type by specified id.
	 * 
	 * @param id
	 *            The specified id. Can't have default value.
	 * @return If has return true; otherwise false.
	 */
	public boolean containsProjectType(String id);

	/**
	 * Get the project type by specified id.
	 * 
	 * @param id
	 *            The specified id. Can't have default value.
	 * @return The project type by specified id. Can't be null.
	 */
	public IProjectType getProjectType(String id);

	/**
	 * Get all project types of the service.
	 * 
	 * @return All project types of the service. Can't be null, but can have
	 *         default value.
	 */
	public Collection<IProjectType> getProjectTypes();

	/**
	 * Check whether the service has the configuration by specified id.
	 * 
	 * @param id
	 *            The specified id. Can't have default value.
	 * @return If has return true; otherwise false.
	 */
	public boolean containsConfiguraion(String id);

	/**
	 * Get the configuration by specified id.
	 * 
	 * @param id
	 *            The specified id. Can't have default value.
	 * @return The configuration by specified id. Can't be null.
	 */
	public IConfiguration getConfiguation(String id);

	/**
	 * Get all configurations of the service.
	 * 
	 * @return All configurations of the service. Can't be null, but can have
	 *         default value.
	 */
	public Collection<IConfiguration> getConfiguations();

	/**
	 * Check whether the service has the toolchain by specified id.
	 * 
	 * @param id
	 *            The specified id. Can't have default value.
	 * @return If has return true; otherwise false.
	 */
	public boolean containsToolchain(String id);

	/**
	 * Get the toolchain by specified id.
	 * 
	 * @param id
	 *            The specified id. Can't have default value.
	 * @return The toolchain by specified id. Can't be null.
	 */
	public IToolchain getToolchain(String id);

	/**
	 * Get all toolchains of the service.
	 * 
	 * @return All toolchains of the service. Can't be null, but can have
	 *         default value.
	 */
	public Collection<IToolchain> getToolchains();

	/**
	 * Check whether the service supports the input memento.
	 * 
	 * @param memento
	 *            The input memento. Can't be null.
	 * @return If support, return true; otherwise false.
	 */
	public boolean isSupport(Memento memento);
}
