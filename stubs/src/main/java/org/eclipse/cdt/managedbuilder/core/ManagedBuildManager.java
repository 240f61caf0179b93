// Stand-in for CDT's managed build system (org.eclipse.cdt.managedbuilder, not on Maven Central): a managed build project is a C project whose configurations belong to the managed build's configuration data provider (its stand-in ConfigurationDataProvider keeps their data in .cproject); the host IDE's build definitions (project types, tool chains, tools and their options) are not rebuilt, so a configuration's tool chain holds no tools and no options.
package org.eclipse.cdt.managedbuilder.core;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.core.settings.model.ICSourceEntry;
import org.eclipse.cdt.core.settings.model.WriteAccessException;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class ManagedBuildManager {

	/** The id of the managed build's configuration data provider, the build system of its configurations. */
	public static final String CFG_DATA_PROVIDER_ID = "org.eclipse.cdt.managedbuilder.core.configurationDataProvider";

	private ManagedBuildManager() {
	}

	/**
	 * @return the managed build information of the resource's project, over a writable copy of its
	 *         C project settings; null for a project that is no managed build project
	 */
	public static IManagedBuildInfo getBuildInfo(IResource resource) {
		ICProjectDescription description = CoreModel.getDefault().getProjectDescription(resource.getProject(), true);
		if (description == null) {
			return null;
		}
		List<IConfiguration> configurations = new ArrayList<>();
		for (ICConfigurationDescription configuration : description.getConfigurations()) {
			if (getConfigurationForDescription(configuration) != null) {
				configurations.add(getConfigurationForDescription(configuration));
			}
		}
		if (configurations.isEmpty()) {
			return null;
		}
		IConfiguration active = getConfigurationForDescription(description.getDefaultSettingConfiguration());
		IConfiguration[] all = configurations.toArray(new IConfiguration[0]);
		IManagedProject project = new IManagedProject() {
			@Override
			public IConfiguration[] getConfigurations() {
				return all.clone();
			}

			/** @return null: the host's project types are not rebuilt */
			@Override
			public IProjectType getProjectType() {
				return null;
			}

			@Override
			public IConfiguration getConfiguration(String id) {
				for (IConfiguration configuration : all) {
					if (configuration.getId().equals(id)) {
						return configuration;
					}
				}
				return null;
			}
		};
		return new IManagedBuildInfo() {
			@Override
			public IManagedProject getManagedProject() {
				return project;
			}

			@Override
			public IConfiguration getDefaultConfiguration() {
				return active != null ? active : all[0];
			}
		};
	}

	/**
	 * @return the CDT description of the configuration
	 */
	public static ICConfigurationDescription getDescriptionForConfiguration(IConfiguration configuration) {
		return configuration instanceof Configuration ? ((Configuration) configuration).description : null;
	}

	/**
	 * @return the managed build configuration of the CDT configuration, which it reads and changes;
	 *         null when the configuration is not the managed build's
	 */
	public static IConfiguration getConfigurationForDescription(ICConfigurationDescription description) {
		if (description == null || !CFG_DATA_PROVIDER_ID.equals(description.getBuildSystemId())) {
			return null;
		}
		return new Configuration(description);
	}

	/**
	 * Sets the value of a boolean option; this stand-in stores no value.
	 * 
	 * @return the option that holds the value
	 */
	public static IOption setOption(IConfiguration configuration, IHoldsOptions holder, IOption option, boolean value) {
		return option;
	}

	/**
	 * Sets the value of a string or enumerated option; this stand-in stores no value.
	 * 
	 * @return the option that holds the value
	 */
	public static IOption setOption(IConfiguration configuration, IHoldsOptions holder, IOption option, String value) {
		return option;
	}

	/**
	 * Sets the value of a list option; this stand-in stores no value.
	 * 
	 * @return the option that holds the value
	 */
	public static IOption setOption(IConfiguration configuration, IHoldsOptions holder, IOption option, String[] value) {
		return option;
	}

	/** A managed build configuration over its CDT configuration. */
	private static final class Configuration implements IConfiguration {

		private final ICConfigurationDescription description;

		private final IToolChain toolChain = new IToolChain() {
			@Override
			public IOption getOptionBySuperClassId(String superClassId) {
				return null;
			}

			@Override
			public IOption[] getOptions() {
				return new IOption[0];
			}

			@Override
			public IOption getOptionById(String id) {
				return null;
			}

			/** @return "": the host's tool chains are not rebuilt, so the id names none of them */
			@Override
			public String getBaseId() {
				return "";
			}

			@Override
			public ITool[] getToolsBySuperClassId(String superClassId) {
				return new ITool[0];
			}
		};

		Configuration(ICConfigurationDescription description) {
			this.description = description;
		}

		@Override
		public String getId() {
			return description.getId();
		}

		@Override
		public String getName() {
			return description.getName();
		}

		@Override
		public IToolChain getToolChain() {
			return toolChain;
		}

		@Override
		public ITool[] getTools() {
			return new ITool[0];
		}

		@Override
		public ITool[] getFilteredTools() {
			return new ITool[0];
		}

		@Override
		public ITool[] getToolsBySuperClassId(String superClassId) {
			return new ITool[0];
		}

		@Override
		public IOption setOption(IHoldsOptions parent, IOption option, boolean value) {
			return ManagedBuildManager.setOption(this, parent, option, value);
		}

		@Override
		public IOption setOption(IHoldsOptions parent, IOption option, String value) {
			return ManagedBuildManager.setOption(this, parent, option, value);
		}

		@Override
		public IOption setOption(IHoldsOptions parent, IOption option, String[] value) {
			return ManagedBuildManager.setOption(this, parent, option, value);
		}

		@Override
		public ICSourceEntry[] getSourceEntries() {
			return description.getSourceEntries();
		}

		@Override
		public void setSourceEntries(ICSourceEntry[] entries) {
			try {
				description.setSourceEntries(entries);
			} catch (WriteAccessException | CoreException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * Writes the project's build information to disk.
	 * 
	 * @return false, since this stand-in holds no tool options to write (a configuration's other
	 *         data are the C project settings', saved with them)
	 */
	public static boolean saveBuildInfo(IProject project, boolean force) {
		return false;
	}
}
