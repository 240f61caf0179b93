package com.velrator.smc.ui.pgsupport.setting.task;

import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.ui.pgsupport.Activator;
import com.velrator.smc.ui.pgsupport.setting.AbstractToolchainAdapter;
import com.velrator.smc.ui.pgsupport.utility.AbstractServiceReader;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.cdt.core.settings.model.ICConfigurationDescription;
import org.eclipse.cdt.core.settings.model.ICProjectDescription;
import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;

/**
 * Update the CCRX build settings of every configuration: the linker section
 * option gets an L section at the ROM start address, the RTOS configurator
 * gets the -U option and the assembler gets the trace macro definitions.
 */
public class RI600TaskBuildSetting implements AbstractToolchainAdapter.ISetupTask {
	// It must have 8 hexadecimal characters.
	private static final String MAX_HEX_VALUE = "FFFFFFFF";
	private static final String START_ADDRESS_REGEX = "/\\w*(?=%s)";
	private static final String CCRX_LINKER_TOOL = "com.velrator.cdt.managedbuild.velrator.ccrx.base.linker";
	private static final String CCRX_SECTION_OPTION = "com.velrator.cdt.managedbuild.velrator.ccrx.linker.option.linkerSection";
	private static final String L_SECTION = ",L";
	private static final String W_SECTION = ",W*";
	private static final String CCRX_RTOS_TOOL = "com.velrator.cdt.managedbuild.velrator.ccrx.base.rtosConfig";
	private static final String CCRX_RTOS_OPTION_USER_DEFINE_BEFORE = "com.velrator.cdt.managedbuild.velrator.ccrx.rtosConfig.option.userDefinedBefore";
	private static final String CCRX_RTOS_U_OPTION = "-U";
	private static final String CCRX_ASSEMBLER_TOOL = "com.velrator.cdt.managedbuild.velrator.ccrx.base.assembler";
	private static final String CCRX_ASSEMBLER_OPTION_DEFINE = "com.velrator.cdt.managedbuild.velrator.ccrx.assembler.option.define";
	private static final String CCRX_ASSEMBLER_DEFINE_TRCMODE1 = "TRCMODE=1";
	private static final String CCRX_ASSEMBLER_DEFINE_TRCMODE2 = "TRCMODE=2";
	private static final String CCRX_ASSEMBLER_DEFINE_TRCBUFSZ = "TRCBUFSZ=0100H";
	private IProject cdtProject;
	private ICProjectDescription cprojDesc;
	
	@Override
	public void setup(IProject project, String toolchianId, String deviceId, Map<String, Object> attributes) {
		
		if (!RI600TaskUtil.isRI600v4Selected(attributes.get("RTOSType"))) {
			return;
		}
		
		/* Calculate the ROM start address and update every configuration. */
		int romSize = getPlatformService().getPlatform(deviceId).getRomSize();
		int startValue = Integer.parseUnsignedInt(MAX_HEX_VALUE, 16) - romSize * 1024 + 1;
		String startAddress = Integer.toHexString(startValue).toUpperCase(Locale.ENGLISH);
		Pattern pattern = Pattern.compile(String.format(START_ADDRESS_REGEX, startAddress));
		cdtProject = project;
		cprojDesc = CoreModel.getDefault().getProjectDescription(project, true);
		
		for (ICConfigurationDescription cfgDes : cprojDesc.getConfigurations()) {
			IConfiguration config = ManagedBuildManager.getConfigurationForDescription(cfgDes);
			if (config != null) {
				updateSection(config, pattern);
				updateRTOSConfig(config);
				updateAsmMacroDefinition(config);
			}
		}
		setProjectDescription(cdtProject, cprojDesc);
	}
	
	/**
	 * Add the -U option to the RTOS configurator options.
	 * 
	 * @param config
	 */
	private void updateRTOSConfig(IConfiguration config) {
		IOption rtosOption = getOptionBySuperClassId(config, CCRX_RTOS_TOOL, CCRX_RTOS_OPTION_USER_DEFINE_BEFORE);
		if (rtosOption == null) {
			return;
		}
		
		try {
			Set<String> curData = new LinkedHashSet<>(Arrays.asList(rtosOption.getBasicStringListValue()));
			curData.add(CCRX_RTOS_U_OPTION);
			ManagedBuildManager.setOption(config, rtosOption.getOptionHolder(), rtosOption,
					curData.toArray(new String[curData.size()]));
		} catch (BuildException e) {
			Activator.getDefault().logException(e);
		}
	}
	
	/**
	 * Insert the L section before the section located at the ROM start address,
	 * or after the W section when no such section exists.
	 * 
	 * @param config
	 * @param pattern Pattern matching the section placed at the start address.
	 */
	private void updateSection(IConfiguration config, Pattern pattern) {
		IOption sectionOption = getOptionBySuperClassId(config, CCRX_LINKER_TOOL, CCRX_SECTION_OPTION);
		if (sectionOption == null) {
			return;
		}
		
		try {
			String rawSections = sectionOption.getStringValue();
			Matcher matcher = pattern.matcher(rawSections);
			if (matcher.find()) {
				int startAddressIndex = matcher.start();
				StringBuilder builder = new StringBuilder(rawSections);
				builder.insert(startAddressIndex, L_SECTION);
				ManagedBuildManager.setOption(config, sectionOption.getOptionHolder(), sectionOption,
						builder.toString());
			} else {
				//Append location after the W section
				ManagedBuildManager.setOption(config, sectionOption.getOptionHolder(), sectionOption,
						rawSections.replace(W_SECTION, W_SECTION + L_SECTION));
			}
			setProjectDescription(cdtProject, cprojDesc);
		} catch (BuildException e) {
			Activator.getDefault().logException(e);
		}
	}
	
	/**
	 * Replace the TRCMODE=1 definition of the assembler by TRCMODE=2 and add
	 * the trace buffer size.
	 * 
	 * @param config
	 */
	private void updateAsmMacroDefinition(IConfiguration config) {
		IOption rtosOption = getOptionBySuperClassId(config, CCRX_ASSEMBLER_TOOL, CCRX_ASSEMBLER_OPTION_DEFINE);
		if (rtosOption == null) {
			return;
		}
		
		try {
			Set<String> curData = new LinkedHashSet<>(Arrays.asList(rtosOption.getBasicStringListValue()));
			curData.removeIf(item -> item.contains(CCRX_ASSEMBLER_DEFINE_TRCMODE1));
			curData.add(CCRX_ASSEMBLER_DEFINE_TRCMODE2);
			curData.add(CCRX_ASSEMBLER_DEFINE_TRCBUFSZ);
			ManagedBuildManager.setOption(config, rtosOption.getOptionHolder(), rtosOption,
					curData.toArray(new String[curData.size()]));
		} catch (BuildException e) {
			Activator.getDefault().logException(e);
		}
	}
	
	/**
	 * Get the platform service for query the flash size information. 
	 * 
	 * @return The platform service.
	 */
	private IPlatformService getPlatformService() {
		AbstractServiceReader<IPlatformService, IPlatformService> platformService
			= new AbstractServiceReader<IPlatformService, IPlatformService>(IPlatformService.class) {
			@Override
			protected IPlatformService operation(IPlatformService service) {
				return service;
			}
		};
		
		return platformService.run();
	}
	
	/**
	 * Search for an option of the given tool.
	 * 
	 * @param config
	 * @param toolSuperClassId
	 * @param superClassId
	 * @return IOption of the found when successed; elsewhere, null.
	 */
	private IOption getOptionBySuperClassId(IConfiguration config, String toolSuperClassId, String superClassId) {
		ITool targetTool = getToolBySuperClassId(config, toolSuperClassId);
		if (targetTool == null) {
			return null;
		}
		
		IOption retOption = targetTool.getOptionBySuperClassId(superClassId);
		
		try {
			return targetTool.getOptionToSet(retOption, false);
		} catch (BuildException e) {
			Activator.getDefault().logException(e);
			return null;
		}
	}
	
	/**
	 * Method to return the CCRX tool. 
	 * 
	 * @param config
	 * @param superClassId
	 * @return The tool, or null if not found.
	 */
	private ITool getToolBySuperClassId(IConfiguration config, String superClassId) {
		ITool[] tools = config.getTools();
		for (ITool tool : tools) {
			if (tool.getSuperClass() != null) {
				if (superClassId.equals(tool.getSuperClass().getId())) {
					return tool;
				}
			}
		}
		return null;
	}
	
	private void setProjectDescription(IProject project, ICProjectDescription cprojDesc) {
		try {
			CoreModel.getDefault().setProjectDescription(project, cprojDesc);
		} catch (CoreException e) {
			Activator.getDefault().logException(e);
		}
	}
	
}
