// Stand-in for CDT's managed build system (org.eclipse.cdt.managedbuilder, not on Maven Central): a managed build project is a C project whose configurations belong to the managed build's configuration data provider (its stand-in ConfigurationDataProvider keeps their data in .cproject); the host IDE's build definitions (project types, tool chains, tools and their options) are not rebuilt: a configuration's tool chain holds each tool and option that the code names by the id of its definition, at its definition's default (DEFAULTS: those that the project set-up reads before it sets them; else false, "", no list entries) until a value is set, and keeps the values set for the session (they are not written to .cproject).
package org.eclipse.cdt.managedbuilder.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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

	/** The tool chains of the configurations, by configuration id, with the option values set. */
	private static final Map<String, ToolChain> TOOL_CHAINS = new ConcurrentHashMap<>();

	/** The defaults of the option definitions that differ from the empty one, by option id. */
	private static final Map<String, Object> DEFAULTS = Map.of(
			// the LLVM linker's script: the one the project generator places under generate/, which the LLVM adapters' set-up moves to src/
			"com.velrator.cdt.managedbuild.llvm.core.option.linker.common.linkerScript",
			new String[] { "${workspace_loc:/${ProjName}/generate/linker_script.ld}" });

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
	 * Sets the value of a boolean option for the session.
	 * 
	 * @return the option that holds the value
	 */
	public static IOption setOption(IConfiguration configuration, IHoldsOptions holder, IOption option, boolean value) {
		return store(option, value);
	}

	/**
	 * Sets the value of a string or enumerated option for the session.
	 * 
	 * @return the option that holds the value
	 */
	public static IOption setOption(IConfiguration configuration, IHoldsOptions holder, IOption option, String value) {
		return store(option, value);
	}

	/**
	 * Sets the value of a list option for the session.
	 * 
	 * @return the option that holds the value
	 */
	public static IOption setOption(IConfiguration configuration, IHoldsOptions holder, IOption option, String[] value) {
		return store(option, value);
	}

	private static IOption store(IOption option, Object value) {
		if (option instanceof Option) {
			((Option) option).setValue(value);
		}
		return option;
	}

	/** A managed build configuration over its CDT configuration. */
	private static final class Configuration implements IConfiguration {

		private final ICConfigurationDescription description;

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
			return TOOL_CHAINS.computeIfAbsent(getId(), id -> new ToolChain());
		}

		@Override
		public ITool[] getTools() {
			return ((ToolChain) getToolChain()).getTools();
		}

		@Override
		public ITool[] getFilteredTools() {
			return getTools();
		}

		@Override
		public ITool[] getToolsBySuperClassId(String superClassId) {
			return getToolChain().getToolsBySuperClassId(superClassId);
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

	/** A tool chain or tool: its options, each made when it is first named. */
	private static class Holder implements IHoldsOptions {

		private final Map<String, Option> options = new LinkedHashMap<>();

		@Override
		public synchronized IOption getOptionBySuperClassId(String superClassId) {
			return options.computeIfAbsent(superClassId, id -> new Option(this, id));
		}

		@Override
		public synchronized IOption[] getOptions() {
			return options.values().toArray(new IOption[0]);
		}

		@Override
		public synchronized IOption getOptionById(String id) {
			return options.get(id);
		}
	}

	/** The tool chain of a configuration: its tools, each made when it is first named. */
	private static final class ToolChain extends Holder implements IToolChain {

		private final Map<String, Tool> tools = new LinkedHashMap<>();

		/** @return "": the host's tool chains are not rebuilt, so the id names none of them */
		@Override
		public String getBaseId() {
			return "";
		}

		@Override
		public synchronized ITool[] getToolsBySuperClassId(String superClassId) {
			return new ITool[] { tools.computeIfAbsent(superClassId, id -> new Tool(this, id)) };
		}

		synchronized ITool[] getTools() {
			return tools.values().toArray(new ITool[0]);
		}
	}

	/** A tool of a tool chain, with the id of the tool definition it is made from. */
	private static final class Tool extends Holder implements ITool {

		private final ToolChain toolChain;

		private final String id;

		Tool(ToolChain toolChain, String id) {
			this.toolChain = toolChain;
			this.id = id;
		}

		@Override
		public String getId() {
			return id;
		}

		/** @return null: the host's tool definitions are not rebuilt */
		@Override
		public ITool getSuperClass() {
			return null;
		}

		@Override
		public IOption getOptionToSet(IOption option, boolean adjustExtension) {
			return option;
		}

		@Override
		public String getName() {
			return id;
		}

		@Override
		public String getBaseId() {
			return id;
		}

		@Override
		public Object getParent() {
			return toolChain;
		}
	}

	/** An option, with the id of the option definition it is made from and its value (at first its definition's default; null: the empty one). */
	private static final class Option implements IOption {

		private final IHoldsOptions holder;

		private final String id;

		private volatile Object value;

		Option(IHoldsOptions holder, String id) {
			this.holder = holder;
			this.id = id;
			this.value = DEFAULTS.get(id);
		}

		@Override
		public String getStringValue() {
			return value instanceof String ? (String) value : "";
		}

		@Override
		public String[] getStringListValue() {
			return value instanceof String[] ? ((String[]) value).clone() : new String[0];
		}

		@Override
		public boolean getBooleanValue() {
			return Boolean.TRUE.equals(value);
		}

		@Override
		public String[] getBasicStringListValue() {
			return getStringListValue();
		}

		@Override
		public IHoldsOptions getOptionHolder() {
			return holder;
		}

		@Override
		public String getId() {
			return id;
		}

		@Override
		public String getBaseId() {
			return id;
		}

		/** @return null: the host's option definitions are not rebuilt */
		@Override
		public IOption getSuperClass() {
			return null;
		}

		@Override
		public Object getValue() {
			return value;
		}

		@Override
		public int getValueType() {
			return value instanceof Boolean ? BOOLEAN : value instanceof String[] ? STRING_LIST : STRING;
		}

		@Override
		public int getBasicValueType() {
			return getValueType();
		}

		@Override
		public String[] getDefinedSymbols() {
			return getStringListValue();
		}

		@Override
		public String[] getLibraries() {
			return getStringListValue();
		}

		@Override
		public void setValue(Object value) {
			this.value = value;
		}

		/** @return 0: no browse type */
		@Override
		public int getBrowseType() {
			return 0;
		}
	}

	/**
	 * Writes the project's build information to disk.
	 * 
	 * @return false, since this stand-in keeps the tool options for the session only (a
	 *         configuration's other data are the C project settings', saved with them)
	 */
	public static boolean saveBuildInfo(IProject project, boolean force) {
		return false;
	}
}
