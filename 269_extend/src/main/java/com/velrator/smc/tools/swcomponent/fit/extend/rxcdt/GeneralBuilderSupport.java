/*
 * Applies build options taken from a FIT component's metadata to one CDT managed-build
 * configuration of a project. updateBuildOptionForXml takes options from the component's default
 * pack information. updateBuildOptionForMdf first applies the builder setting that matches the
 * target device, then the options of each device-matching property's selected value. Each option
 * id is resolved to a tool and option through toolOptionMap, a static cache of option id to tool
 * base id that all instances share; on a miss, the tools are scanned. List values are merged into
 * the option's existing values, and boolean values are parsed from text.
 */
package com.velrator.smc.tools.swcomponent.fit.extend.rxcdt;

import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.service.launch.IGenerationSettingHelper;
import com.velrator.smc.service.launch.ILaunchService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.component.IComponent;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.extend.Activator;
import com.velrator.smc.tools.swcomponent.fit.extend.CdtSettingHelper;
import com.velrator.smc.tools.swcomponent.fit.model.BuildOption;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BuildOptionInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BuildOptionSetting;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BuildOptionValue;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BuilderSetting;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.BuilderSettings;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ConfigInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.ModuleInfo;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Option;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PreCondition;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.Property;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.PropertyCdt;
import com.velrator.smc.tools.swcomponent.fit.model.mdf.TargetDevice;
import com.velrator.smc.tools.swcomponent.fit.model.packs.SecInfo;
import com.velrator.smc.tools.swcomponent.fit.utility.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.fit.utility.SmcServiceUtil;
import com.velrator.smc.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IManagedBuildInfo;
import org.eclipse.cdt.managedbuilder.core.IManagedProject;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.IToolChain;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;

/**
 * GeneralBuilderSupport support for adding the build options for FIT Component. 
 */
public class GeneralBuilderSupport {

	/** IProject key */
	private IProject project;

	/** Generation setting */
	private IGenerationSetting generationSetting;

	/** Linker section option */
	private static final String SECTION = "option.linkerSection";
	
	/** BSP */
	private static final String BSP = "r_bsp";
	/** Code flash bank mode property */
	private static final String BSP_FLASH_BANK_MODE = "BSP_CFG_CODE_FLASH_BANK_MODE";

	/**
	 * This class has one tool and options for a tool.
	 */
	private class ToolOptionPair {

		/** Tool */
		private ITool tool;

		/** Option */
		private IOption option;

		/**
		 * Constructor of ToolOptionPair class.
		 * 
		 * @param tool
		 *            Tool.
		 * @param option
		 *            Option.
		 */
		public ToolOptionPair(ITool tool, IOption option) {
			this.tool = tool;
			this.option = option;
		}
	}

	/** Tool & Option map */
	private static Map<String, String> toolOptionMap = new HashMap<String, String>();

	/** Fit configuration object */
	private IFitConfiguration fitConfig;

	/** SMC Project key */
	private ISMCProject smcProject;

	/** CDT configuration description of build project */
	private ICConfigurationDescription configDesc;

	/**
	 * Constructor of GeneralBuilderSupport.
	 * 
	 * @param project
	 *            IProject object.
	 * @param configDesc
	 *            CConfigurationDescription object.
	 * @param fitConfig
	 *            Fit configuration object.
	 * @param generationSetting Generation setting
	 */
	public GeneralBuilderSupport(IProject project, ICConfigurationDescription configDesc, IFitConfiguration fitConfig,
			IGenerationSetting generationSetting) {
		// fitConfig must be non-null because the SMC project is read from it; project and
		// configDesc are kept so every later lookup can re-read the managed build configuration
		// whose id matches configDesc.
		this.smcProject = fitConfig.getProject();
		this.fitConfig = fitConfig;
		this.project = project;
		this.configDesc = configDesc;
		this.generationSetting = generationSetting;
	}

	/**
	 * Check matching the target device.
	 * 
	 * @param propertyCdt
	 *            PropertyCdt object.
	 * @return True if matches the target device.
	 */
	private boolean isTargetDevice(PropertyCdt propertyCdt) {
		return isTargetDevice(propertyCdt.getFamily(), propertyCdt.getSeries(), propertyCdt.getGroup());
	}

	/**
	 * Check mathing the target device.
	 * 
	 * @param targetDevice
	 *            TargetDevice object.
	 * @return True if matches the target device.
	 */
	private boolean isTargetDevice(TargetDevice targetDevice) {
		return isTargetDevice(targetDevice.getFamily(), targetDevice.getSeries(), targetDevice.getGroup());
	}

	/**
	 * Check matching the target device.
	 * 
	 * @param family
	 *            Family of target device.
	 * @param series
	 *            Series of target device.
	 * @param group
	 *            Group of target device.
	 * @return True if Family, Series, Group are matched with project property.
	 */
	private boolean isTargetDevice(String family, String series, String group) {
		// An empty family, series or group acts as a wildcard, so with family "RX" and the other
		// two empty, any project whose family name equals "rx" ignoring case matches. A null
		// argument throws NullPointerException at isEmpty.
		boolean isTargetFamily = true;
		boolean isTargetSeries = true;
		boolean isTargetGroup = true;

		if (!(family.isEmpty())) {
			isTargetFamily = PlatformInfoUtil.getFamilyName(smcProject).equalsIgnoreCase(family);
		}
		if (!(series.isEmpty())) {
			isTargetSeries = PlatformInfoUtil.getSeriesName(smcProject).equalsIgnoreCase(series);
		}
		if (!(group.isEmpty())) {
			isTargetGroup = PlatformInfoUtil.getGroupName(smcProject).equalsIgnoreCase(group);
		}

		if (isTargetFamily && isTargetSeries && isTargetGroup) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Check whether the BuildCondition is satisfied.
	 * 
	 * @param buildOption
	 *            Build option.
	 * @return True if satisfied.
	 */
	private boolean isBuildConditionSatisfied(BuildOption buildOption) {

		// A null condition list means the option applies unconditionally; an empty list also
		// returns true after the loop.
		if (buildOption.getBuildConditions() == null) {
			return true;
		}

		for (BuildOption condition : buildOption.getBuildConditions()) {
			// Tool options are searched first, and toolchain options only as a fallback; an id
			// found in neither makes the whole check fail.
			IOption option = getOptionOfTool(condition.getOptionId());
			if (option == null) {
				option = getOptionOfToolchain(condition.getOptionId());
			}

			if (option == null) {
				return false;
			}

			try {
				// Only string options are compared, by suffix: a value "abc.def" satisfies
				// condition "def". Options of other types pass, and a BuildException is logged and
				// the condition counted as met.
				if ((option.getValueType() == IOption.STRING)) {
					if (!option.getValue().toString().endsWith(condition.getValue())) {
						return false;
					}
				}
			} catch (BuildException e) {
				Activator.logException(e);
			}
		}
		return true;
	}

	/**
	 * Check the target Option in xml.
	 * 
	 * @return True if update.
	 */
	public boolean updateBuildOptionForXml() {
		// A component that is missing or not a FitComponent ends the update with false before any
		// option is touched.
		IComponent component = SmcServiceUtil.getComponentService(smcProject).getComponent(fitConfig.getComponent());
		FitComponent fitComponent = null;
		if (component instanceof FitComponent) {
			fitComponent = (FitComponent) component;
		}
		if (fitComponent == null) {
			return false;
		}

		boolean isSuccess = false;

		List<BuildOption> buildOptions = fitComponent.getDefaultPackInfo().getBuildOptions();
		for (BuildOption buildOption : buildOptions) {
			if (isBuildConditionSatisfied(buildOption)) {
				// addBuildOption is placed before the || so it still runs after an earlier
				// success; the result is true if at least one option was applied.
				isSuccess = addBuildOption(buildOption) || isSuccess;
			}
		}
		return isSuccess;
	}

	/**
	 * Check the target Option in mdf.
	 * 
	 * @return True if update.
	 */
	public boolean updateBuildOptionForMdf() {
		// Without module or config info nothing is changed, not even builder settings.
		ModuleInfo moduleInfo = fitConfig.getModuleInfo();
		if (moduleInfo == null || moduleInfo.getConfigInfo() == null) {
			return false;
		}
		boolean isSuccess = false;
		ConfigInfo configInfo = moduleInfo.getConfigInfo();

		// Builder settings are applied before the per-property options, and their outcome does not
		// count toward the returned flag.
		handleBuilderSettings(moduleInfo);

		// Add the property for target devices.
		List<Property> propertyList = configInfo.getPropertyList();
		for (Property property : propertyList) {
			if (property instanceof PropertyCdt && isTargetDevice((PropertyCdt) property)) {
				PropertyCdt propertyCdt = (PropertyCdt) property;
				List<Option> optionList = propertyCdt.getOptionList();
				for (Option option : optionList) {
					// Only the option whose value equals the property's current value contributes
					// build options; the current value must be non-null or equals throws.
					boolean isOptionSelected = property.getCurrentValue().equals(option.getValue());
					List<BuildOption> buildOptions = option.getBuildOptions();
					for (BuildOption buildOption : buildOptions) {
						if (isOptionSelected && isBuildConditionSatisfied(buildOption)) {
							isSuccess = addBuildOption(buildOption) || isSuccess;
						}
					}
				}
			}
		}
		return isSuccess;
	}

	/**
	 * Add build options.
	 * 
	 * @param buildOption
	 *            BuildOption object.
	 * @return True: Add build options.
	 */
	private boolean addBuildOption(BuildOption buildOption) {
		// Returns false when the option id is not found in any filtered tool of the configuration.
		ToolOptionPair toolOptionPair = getToolOptionPair(buildOption.getOptionId());
		if (toolOptionPair == null || toolOptionPair.tool == null || toolOptionPair.option == null) {
			return false;
		}
		ITool tool = toolOptionPair.tool;
		IOption option = toolOptionPair.option;

		IManagedBuildInfo buildinfo = ManagedBuildManager.getBuildInfo(project);
		IManagedProject managedProject = buildinfo.getManagedProject();
		IConfiguration config = managedProject.getConfiguration(configDesc.getId());

		try {
			if (IOption.STRING_LIST == option.getValueType()) {
				// A LinkedHashSet keeps the existing order and drops duplicates: ["a","b"] plus
				// "a" stays ["a","b"], while plus "c" gives ["a","b","c"].
				Set<String> valueSet = new LinkedHashSet<String>(Arrays.asList(option.getStringListValue()));
				// Relative values are turned into an absolute path using the generation setting's
				// generate path before being added.
				if (buildOption.isRelativePath()) {
					valueSet.add(BuilderSupportRX.getAbsPath(smcProject, generationSetting.getGeneratePath(),
							buildOption.getValue()));
				} else {
					valueSet.add(buildOption.getValue());
					// For the user archive library option, the value is also recorded in the CDT
					// settings under "LibraryFileNames"; relative-path values skip this step.
					if (buildOption.getOptionId().contains("option.linker.archives.userArchiveLibraryFiles")) {
						CdtSettingHelper.appendCdtSettings(smcProject, "LibraryFileNames", Set.of(buildOption.getValue()));
					}
				}
				config.setOption(tool, option, valueSet.toArray(new String[valueSet.size()]));
			} else if (option.getValueType() == IOption.BOOLEAN) {
				config.setOption(tool, option, Boolean.parseBoolean(buildOption.getValue()));

			}

		} catch (BuildException e) {
			// A failed read or write is logged and reported as not applied.
			Activator.logException(e);
			return false;
		}
		return true;
	}

	/**
	 * Get the option of tool chain.
	 * 
	 * @param optionId
	 *            Option identifier.
	 * @return Option of tool chain.
	 */
	private IOption getOptionOfToolchain(String optionId) {
		// Looks only at toolchain-level options; it is used solely as the fallback when checking
		// build conditions.
		IManagedBuildInfo buildinfo = ManagedBuildManager.getBuildInfo(project);
		IManagedProject managedProject = buildinfo.getManagedProject();
		IConfiguration configDataTemp = managedProject.getConfiguration(configDesc.getId());

		IToolChain toolchain = configDataTemp.getToolChain();
		for (IOption option : toolchain.getOptions()) {
			if (isTargetOption(option, optionId)) {
				return option;
			}
		}
		return null;
	}

	/**
	 * Get the option of tool.
	 * 
	 * @param optionId
	 *            Option identifier.
	 * @return Option of tool.
	 */
	private IOption getOptionOfTool(String optionId) {
		// Only the option is returned; the tool it belongs to is dropped.
		ToolOptionPair toolOptionPair = getToolOptionPair(optionId);
		if (toolOptionPair != null) {
			return toolOptionPair.option;
		}
		return null;
	}

	/**
	 * Get ToolOptionPair object.
	 * 
	 * @param optionId
	 *            Option identifier.
	 * @return ToolOptionPair object.
	 */
	private ToolOptionPair getToolOptionPair(String optionId) {

		// The cache is static, so an entry made for one project or configuration is reused by
		// every instance. On a hit, the tool is found again by its id, and if that tool or its
		// option is gone, the full scan below runs and replaces the entry.
		if (toolOptionMap.containsKey(optionId)) {
			ITool tool = getTool(toolOptionMap.get(optionId));
			IOption cachedOption = getOption(tool, optionId);
			if (cachedOption != null) {
				return new ToolOptionPair(tool, cachedOption);
			}
		}

		for (ITool tool : getFilteredTools()) {
			IOption option = getOption(tool, optionId);
			if (option != null) {
				// The first filtered tool that has a matching option wins, and its base id is
				// cached for later lookups.
				toolOptionMap.put(optionId, tool.getBaseId());
				return new ToolOptionPair(tool, option);
			}
		}
		return null;
	}

	/**
	 * Get the option.
	 * 
	 * @param tool
	 *            Tool. 
	 * @param optionId
	 *            Option identifier.
	 * @return Option.
	 */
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
	 * Check the target Option.
	 * 
	 * @param option
	 *            Option.
	 * @param optionId
	 *            OptionId.
	 * @return True: optionId matches option.
	 */
	private boolean isTargetOption(IOption option, String optionId) {
		// Matching is by suffix on the superclass id or on the base id, so
		// "x.y.option.linkerSection" matches "option.linkerSection". When several options match,
		// the first in the tool's order is returned.
		if ((option.getSuperClass() != null && option.getSuperClass().getId().endsWith(optionId))
				|| (option.getBaseId().endsWith(optionId))) {
			return true;
		}
		return false;
	}

	/**
	 * Get the tool.
	 * 
	 * @param toolId
	 *            Tool identifier.
	 * @return Tool.
	 */
	private ITool getTool(String toolId) {
		for (ITool tool : getFilteredTools()) {
			// The tool id only has to contain the cached base id, and the first such tool in
			// filtered order is returned.
			if (tool != null && tool.getId().contains(toolId)) {
				return tool;
			}
		}
		return null;
	}

	/**
	 * Get FilteredTools.
	 * 
	 * @return Array of filtered tools.
	 */
	private ITool[] getFilteredTools() {
		// Build info and configuration are fetched anew on every call, so each lookup sees the
		// current state of the project.
		IManagedBuildInfo buildinfo = ManagedBuildManager.getBuildInfo(project);
		IManagedProject managedProject = buildinfo.getManagedProject();
		IConfiguration configDataTemp = managedProject.getConfiguration(configDesc.getId());
		return configDataTemp.getFilteredTools();
	}

	/**
	 * Apply the builder setting matching the target device.
	 * 
	 * @param moduleInfo
	 *            Module information.
	 */
	private void handleBuilderSettings(ModuleInfo moduleInfo) {
		// Modules without builder settings skip this step entirely.
		BuilderSettings builderSettings = moduleInfo.getBuilderSettings();
		if (builderSettings == null) {
			return;
		}
		BuilderSetting currentBuilderSetting = null;
		// The loop keeps overwriting, so when several settings match the device, the last one in
		// list order is used.
		for (BuilderSetting builderSetting : builderSettings.getBuilderSettingList()) {
			for (TargetDevice target : builderSetting.getTargetDeviceList()) {
				if (isTargetDevice(target)) {
					currentBuilderSetting = builderSetting;
				}
			}
		}

		if (currentBuilderSetting == null) {
			return;
		}

		// BuilderSettingを適用する
		Map<String, String> propertyMap = new HashMap<String, String>();
		Map<String, String> bspPropertyMap = new HashMap<String, String>();
		for (Property property : moduleInfo.getConfigInfo().getPropertyList()) {
			propertyMap.put(property.getId(), property.getCurrentValue());
		}

		// The BSP configuration is read so that preconditions can also be checked against BSP
		// property values.
		FitConfiguration bsp = (FitConfiguration) SmcServiceUtil.getComponentServiceEntry(smcProject).getConfiguration(BSP);
		ModuleInfo bspModuleInfo = bsp.getModuleInfo();
		if (bspModuleInfo != null && bspModuleInfo.getConfigInfo() != null) {
			for (Property property : bspModuleInfo.getConfigInfo().getPropertyList()) {
				bspPropertyMap.put(property.getId(), property.getCurrentValue());
			}

			// デフォルトならisDualに応じて処理
			if (bspPropertyMap.get(BSP_FLASH_BANK_MODE) == null) {
				// When the BSP has no flash bank mode property, one is derived: "0" for a dual
				// project and "1" otherwise.
				String mode = (isDual()) ? "0" : "1";
				bspPropertyMap.put(BSP_FLASH_BANK_MODE, mode);
			}
		}

		// bspPropertyMap stays empty when the BSP has no module or config info, so preconditions
		// are then checked only against module properties.
		checkBuildOptionSetting(currentBuilderSetting, propertyMap, bspPropertyMap);
	}

	/**
	 * Check the build option setting.
	 * 
	 * @param selectedSetting
	 *            Selected setting.
	 * @param propertyMap
	 *            (PropertyID, CurrentValue) map.
	 * @param bspPropertyMap
	 *            (PropertyID, CurrentValue) map of BSP.
	 */
	private void checkBuildOptionSetting(BuilderSetting selectedSetting, Map<String, String> propertyMap,
			Map<String, String> bspPropertyMap) {

		for (BuildOptionSetting optionSetting : selectedSetting.getBuildOptionSettingList()) {
			for (BuildOptionInfo optionInfo : optionSetting.getBuildOptionInfoList()) {
				// An option info is selected unless a precondition contradicts a known value. For
				// condition P="1", a module value of "1" with no BSP value selects it, while a
				// module value of "0" rejects it. A property absent from both maps does not block,
				// and an empty precondition list selects. Once cleared, isSelected never becomes
				// true again within that option info.
				boolean isSelected = true;
				for (PreCondition condition : optionInfo.getPreConditionList()) {
					String currentValue = propertyMap.get(condition.getpropertyId());
					String currentBspValue = bspPropertyMap.get(condition.getpropertyId());
					if (!(currentValue == null) && !currentValue.equals(condition.getValue())) {
						isSelected = false;
						continue;
					}
					if (!(currentBspValue == null) && !currentBspValue.equals(condition.getValue())) {
						isSelected = false;
						continue;
					}
				}
				if (isSelected) {
					addBuildOptionSetting(optionSetting, optionInfo);
				}
			}
		}
	}

	/**
	 * Add build option setting.
	 * 
	 * @param optionSetting
	 *            Option setting.
	 * @param optionInfo
	 *            Option information.
	 */
	private void addBuildOptionSetting(BuildOptionSetting optionSetting, BuildOptionInfo optionInfo) {

		// The option id belongs to the setting and is shared by all of its option infos.
		String optionId = optionSetting.getOptionId();
		ToolOptionPair toolOptionPair = getToolOptionPair(optionId);
		if (toolOptionPair == null || toolOptionPair.tool == null || toolOptionPair.option == null) {
			return;
		}
		ITool tool = toolOptionPair.tool;
		IOption option = toolOptionPair.option;

		IManagedBuildInfo buildinfo = ManagedBuildManager.getBuildInfo(project);
		IManagedProject managedProject = buildinfo.getManagedProject();
		IConfiguration config = managedProject.getConfiguration(configDesc.getId());

		for (BuildOptionValue buildOptionvalue : optionInfo.getBuildOptionValueList()) {

			// A single-value set is handed to CdtSettingHelper so that only this value is appended
			// under the option id.
			Set<String> addValue = new HashSet<String>();
			addValue.add(buildOptionvalue.getValue());

			try {
				// String-list values are merged in order without duplicates, as in addBuildOption,
				// and each added value is also recorded in the CDT settings.
				if (IOption.STRING_LIST == option.getValueType()) {
					Set<String> valueSet = new LinkedHashSet<String>(Arrays.asList(option.getStringListValue()));
					valueSet.add(buildOptionvalue.getValue());
					config.setOption(tool, option, valueSet.toArray(new String[valueSet.size()]));
					CdtSettingHelper.appendCdtSettings(smcProject, optionId, addValue);

				} else if (option.getValueType() == IOption.BOOLEAN) {
					config.setOption(tool, option, Boolean.parseBoolean(buildOptionvalue.getValue()));

				} else if (optionId.contains(SECTION)) {
					SecInfo sec = new SecInfo(buildOptionvalue.getValue(), buildOptionvalue.getAddress());
					List<SecInfo> secList = new ArrayList<SecInfo>();
					secList.add(sec);

					BuilderSupportRX.addSections(configDesc, project, secList);
					CdtSettingHelper.appendCdtSettings(smcProject, optionId, addValue);
				}

			} catch (BuildException e) {
				// A failure is logged and the loop goes on with the next value, so earlier values
				// stay applied.
				Activator.logException(e);
			}
		}
	}

	/**
	 * Check dual or not.
	 * 
	 * @return True if Dual.
	 */
	private boolean isDual() {
		// The dual flag comes from the launch service's IGenerationSettingHelper adapter; without
		// that adapter the answer is false.
		ServiceReader<ILaunchService, Boolean> isDual = new ServiceReader<ILaunchService, Boolean>(
				ILaunchService.class) {
			@Override
			protected Boolean operation(ILaunchService launchService) {
				IGenerationSettingHelper helper = launchService
						.getAdapter(IGenerationSettingHelper.class);
				if (helper != null) {
					return helper.getDual(smcProject);
				}
				return false;
			}
		};
		return isDual.run();
	}

}
