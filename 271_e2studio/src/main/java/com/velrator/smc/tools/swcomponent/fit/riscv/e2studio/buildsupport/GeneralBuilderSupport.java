/*
 * Writes module-specific build options into a CDT managed build configuration.
 * updateBuildOptionForMdf goes through the module's CDT properties, keeps those aimed at the
 * current device, and finds the option whose value equals each property's current value. It then
 * writes every build option of that choice whose conditions hold into the matching tool option.
 * Options are found by id suffix among the configuration's filtered tools, or, for conditions
 * only, the toolchain. A static map shared by all instances remembers which tool base id owned
 * each option id.
 */
package com.velrator.smc.tools.swcomponent.fit.riscv.e2studio.buildsupport;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.BuildOption;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Option;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PropertyCdt;
import com.velrator.smc.tools.swcomponent.fit.riscv.e2studio.BundleUtils;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;

public class GeneralBuilderSupport {
	private class ToolOptionPair {
		private ITool tool;
		private IOption option;

		public ToolOptionPair(ITool tool, IOption option) {
			this.tool = tool;
			this.option = option;
		}
	}

	private ISMCProject smcProject;
	private IFitConfiguration fitConfig;
	private IProject project;
	private ICConfigurationDescription configDesc;
	private IGenerationSetting generationSetting;
	// Caches option id -> base id of the tool that owns the option
	private static Map<String, String> toolOptionMap = new HashMap<String, String>();

	public GeneralBuilderSupport(final IProject project, final ICConfigurationDescription configDesc,
			final IFitConfiguration fitConfig, IGenerationSetting generationSetting) {
		this.smcProject = fitConfig.getProject();
		this.fitConfig = fitConfig;
		this.project = project;
		this.configDesc = configDesc;
		this.generationSetting = generationSetting;
	}

	/**
	 * An empty family, series or group in the property matches any device. Non-empty values are
	 * compared with the project's platform names, ignoring case. For example, family "RISC-V" with
	 * an empty series and group matches every series and group in the risc-v family.
	 */
	private boolean isTargetDevice(PropertyCdt propertyCdt) {
		boolean isTargetFamily = true;
		boolean isTargetSeries = true;
		boolean isTargetGroup = true;
		if (!propertyCdt.getFamily().isEmpty()) {
			isTargetFamily = PlatformInfoUtil.getFamilyName(this.smcProject).equalsIgnoreCase(propertyCdt.getFamily());
		}
		if (!propertyCdt.getSeries().isEmpty()) {
			isTargetSeries = PlatformInfoUtil.getSeriesName(this.smcProject).equalsIgnoreCase(propertyCdt.getSeries());
		}
		if (!propertyCdt.getGroup().isEmpty()) {
			isTargetGroup = PlatformInfoUtil.getGroupName(this.smcProject).equalsIgnoreCase(propertyCdt.getGroup());
		}
		if (isTargetFamily && isTargetSeries && isTargetGroup) {
			return true;
		}
		return false;
	}

	/**
	 * Every condition must hold. A condition's option is looked up among the tools first, then on
	 * the toolchain, and the whole check fails if neither has it. Only enumerated options are
	 * compared, by whether their string value ends with the condition value. Other option types
	 * pass, and so does a comparison that throws BuildException.
	 */
	private boolean isBuildConditionSatisfied(BuildOption buildOption) {
		if (buildOption.getBuildConditions() == null) {
			return true;
		}

		for (BuildOption condition : buildOption.getBuildConditions()) {
			IOption option = getOptionOfTool(condition.getOptionId());
			if (option == null) {
				option = getOptionOfToolchain(condition.getOptionId());
			}
			if (option == null) {
				return false;
			}

			try {
				if (IOption.ENUMERATED == option.getValueType()) {
					if (!option.getStringValue().endsWith(condition.getValue())) {
						return false;
					}
				}
			} catch (BuildException e) {
				BundleUtils.logException("", e);
			}
		}
		return true;
	}

	/**
	 * Returns true if at least one build option was written.
	 */
	public boolean updateBuildOptionForMdf() {
		ModuleInfo moduleInfo = this.fitConfig.getModuleInfo();
		if (moduleInfo == null || moduleInfo.getConfigInfo() == null) {
			return false;
		}

		boolean isSuccess = false;
		ConfigInfo configInfo = moduleInfo.getConfigInfo();
		List<Property> propertyList = configInfo.getPropertyList();
		for (Property property : propertyList) {
			if (!((Object) property instanceof PropertyCdt)) {
				continue;
			}

			if (!isTargetDevice((PropertyCdt) (Object) property)) {
				continue;
			}

			PropertyCdt propertyCdt = (PropertyCdt) (Object) property;
			for (Option option : propertyCdt.getOptionList()) {
				boolean isOptionSelected = property.getCurrentValue().equals(option.getValue());
				for (BuildOption buildOption : option.getBuildOptions()) {
					if (isOptionSelected && isBuildConditionSatisfied(buildOption)) {
						// addBuildOption is placed before the || so it is always called. Written
						// the other way round, it would be skipped once isSuccess is already true.
						isSuccess = addBuildOption(buildOption) || isSuccess;
					}
				}
			}
		}

		return isSuccess;
	}

	/**
	 * String-list and library options are merged into their existing values without duplicates. A
	 * value marked as a relative path is first resolved to an absolute path under the
	 * generated-code folder. Boolean options take Boolean.parseBoolean of the value, so anything
	 * other than "true" in any case becomes false. Other option types are left unchanged but still
	 * count as success.
	 */
	private boolean addBuildOption(BuildOption buildOption) {
		ToolOptionPair toolOptionPair = getToolOptionPair(buildOption.getOptionId());
		if (toolOptionPair == null || toolOptionPair.tool == null || toolOptionPair.option == null) {
			return false;
		}

		ITool tool = toolOptionPair.tool;
		IOption option = toolOptionPair.option;
		IManagedBuildInfo buildinfo = ManagedBuildManager.getBuildInfo(this.project);
		IConfiguration config = buildinfo.getManagedProject().getConfiguration(this.configDesc.getId());
		try {
			if (IOption.STRING_LIST == option.getValueType()) {
				// Merging through a LinkedHashSet drops duplicates and keeps the existing order.
				Set<String> valueSet = new LinkedHashSet<String>(Arrays.asList(option.getStringListValue()));
				if (buildOption.isRelativePath()) {
					valueSet.add(BuilderSupportRISCV.getAbsPath(this.smcProject,
							this.generationSetting.getGeneratePath(), buildOption.getValue()));
				} else {
					valueSet.add(buildOption.getValue());
				}
				config.setOption(tool, option, valueSet.toArray(new String[valueSet.size()]));
			} else if (IOption.LIBRARIES == option.getValueType()) {
				Set<String> valueSet = new LinkedHashSet<String>(Arrays.asList(option.getLibraries()));
				if (buildOption.isRelativePath()) {
					valueSet.add(BuilderSupportRISCV.getAbsPath(this.smcProject,
							this.generationSetting.getGeneratePath(), buildOption.getValue()));
				} else {
					valueSet.add(buildOption.getValue());
				}
				config.setOption(tool, option, valueSet.toArray(new String[valueSet.size()]));
			} else if (option.getValueType() == IOption.BOOLEAN) {
				config.setOption(tool, option, Boolean.parseBoolean(buildOption.getValue()));
			}
			return true;
		} catch (BuildException e) {
			BundleUtils.logException("", e);
			return false;
		}
	}

	private IOption getOptionOfToolchain(String optionId) {
		IManagedBuildInfo buildinfo = ManagedBuildManager.getBuildInfo(this.project);
		IConfiguration configDataTemp = buildinfo.getManagedProject().getConfiguration(this.configDesc.getId());
		IToolChain toolchain = configDataTemp.getToolChain();
		for (IOption option : toolchain.getOptions()) {
			if (isTargetOption(option, optionId)) {
				return option;
			}
		}
		return null;
	}

	private IOption getOptionOfTool(String optionId) {
		ToolOptionPair toolOptionPair = getToolOptionPair(optionId);
		if (toolOptionPair != null) {
			return toolOptionPair.option;
		}
		return null;
	}

	/**
	 * A cached tool base id is tried first, by finding a filtered tool whose id contains it. If
	 * that tool no longer has the option, all filtered tools are scanned and the cache entry is
	 * overwritten with the first owner found.
	 */
	private ToolOptionPair getToolOptionPair(String optionId) {
		if (toolOptionMap.containsKey(optionId)) {
			ITool tool = getTool(toolOptionMap.get(optionId));
			IOption option = getOption(tool, optionId);
			if (option != null) {
				return new ToolOptionPair(tool, option);
			}
		}

		for (ITool tool : getFilteredTools()) {
			IOption option = getOption(tool, optionId);
			if (option != null) {
				toolOptionMap.put(optionId, tool.getBaseId());
				return new ToolOptionPair(tool, option);
			}
		}
		return null;
	}

	private IOption getOption(ITool tool, String optionId) {
		if (tool == null) {
			return null;
		}
		for (IOption option : tool.getOptions()) {
			if (isTargetOption(option, optionId)) {
				return option;
			}
		}
		return null;
	}

	/**
	 * Matches by suffix, so optionId may be only the tail of a full id. The superclass id is
	 * checked as well as the option's own base id.
	 */
	private boolean isTargetOption(IOption option, String optionId) {
		if ((option.getSuperClass() != null && option.getSuperClass().getId().endsWith(optionId))
				|| option.getBaseId().endsWith(optionId)) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the first filtered tool whose full id contains toolId. That is how a cached base id
	 * finds the tool's id as it appears in this configuration.
	 */
	private ITool getTool(String toolId) {
		for (ITool tool : getFilteredTools()) {
			if (tool != null && tool.getId().contains(toolId)) {
				return tool;
			}
		}
		return null;
	}

	/**
	 * Reads the tool list from this project's configuration with the same id as configDesc each
	 * time it is called, without caching it.
	 */
	private ITool[] getFilteredTools() {
		IManagedBuildInfo buildinfo = ManagedBuildManager.getBuildInfo(this.project);
		IConfiguration configDataTemp = buildinfo.getManagedProject().getConfiguration(this.configDesc.getId());
		return configDataTemp.getFilteredTools();
	}
}
