package com.velrator.smc.rx.clocks.code.bsp;

import com.velrator.smc.common.utility.AstParser;
import com.velrator.smc.common.utility.FileUtility;
import com.velrator.smc.content.Global;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.rx.clocks.code.AbstractBaseCode;
import com.velrator.smc.rx.clocks.model.Binding;
import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.page.Messages;
import com.velrator.smc.rx.clocks.utils.Utils;
import com.velrator.smc.service.launch.IProductInfoService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IOption;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IConfiguration;
import com.velrator.smc.utility.ServiceReader;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.runtime.IPath;

public class GenerateBSPCode extends AbstractBaseCode {

	private static final String OVERWRITE_MARKER = " /* Generated value. Do not edit this manually */"; //$NON-NLS-1$
	private static final String DEPRECATED_MARKER = " // <-- Updated by GUI. Do not edit this value manually"; //$NON-NLS-1$
	private static final String FILENAME = "r_bsp_config.h"; //$NON-NLS-1$
	private static final String REF_FILENAME = "r_bsp_config_reference.h"; //$NON-NLS-1$
	private static final String RTOS_MACRO = "BSP_CFG_RTOS_USED"; //$NON-NLS-1$

	public GenerateBSPCode(final String filePath, final Map<String, Global> globals, final IGenerationSetting setting,
			final ClockPage clockAllocator) {
		super(filePath, globals, setting, clockAllocator);
	}

	public String getFileName() {
		return null;
	}

	public String getFileExtend() {
		return null;
	}

	public IPath getGeneratePath() {
		return null;
	}

	@Override
	public void generateCode(final Map<String, Global> globals) {
		Map<String, String> macros = new HashMap<String, String>();
		// Macros without overwrite marker " /* Generated value. Do not edit
		// this manually */"
		Map<String, String> noMarkerMacros = new HashMap<String, String>();

		for (Binding binding : clockAllocator.getSettingService().getBindings()) {
			if (binding.getType().equals("bsp") && binding.getEnabled()) //$NON-NLS-1$
			{
				macros.put(binding.getKey(), binding.getActualValue());
			}
		}

		// Need to strip out MCU part from the device selection file
		IBSPMap bspMap = getDeviceBSPMap();
		if (bspMap != null) {
			String deviceId = clockAllocator.getPlatform().getId();
			bspMap.updateDeviceValues(macros, deviceId);
			
			//BSP 7.0 and later use the platform's group and series identifiers as strings.
			if (isNewStyleBSP()) {
				macros.put("BSP_CFG_MCU_PART_GROUP", "\"" + clockAllocator.getPlatform().getGroup() + "\"");
				macros.put("BSP_CFG_MCU_PART_SERIES", "\"" + clockAllocator.getPlatform().getSeries() + "\"");
			}
			
			Binding ofs1HOCOEN = clockAllocator.getSettingService().getBinding("OFS1_HOCOEN");
			boolean clearHOCOEN = (ofs1HOCOEN != null && ofs1HOCOEN.getEnabled()) ? true : false;

			// Update the option function select register values
			bspMap.updateOFSValues(macros, globals, clearHOCOEN);

			// Set the CONFIGURATOR_SELECT value
			macros.put("BSP_CFG_CONFIGURATOR_SELECT", "1");

			// Set the CONFIGURATOR_VERSION value
			macros.put("BSP_CFG_CONFIGURATOR_VERSION", getProductVersionNum());

			if (setting.getCPPLanguage()) {
				macros.put("BSP_CFG_CPLUSPLUS", "1"); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				macros.put("BSP_CFG_CPLUSPLUS", "0"); //$NON-NLS-1$ //$NON-NLS-2$
			}

			if (setting.getCodeOverwrite() || setting.getFirstGeneration()) {
				// Get the selected RTOS of the active toolchain
				String selectedRTOS = getSelectedRTOS();
				String macroValue = "0"; //$NON-NLS-1$
				if ("com.velrator.smc.toolchain.option.rtos.freertos".equals(selectedRTOS) || "com.velrator.smc.toolchain.option.rtos.freertos.kernel".equals(selectedRTOS) ||
					"com.velrator.smc.toolchain.option.rtos.freertoslts".equals(selectedRTOS)) {
					macroValue = "1"; //$NON-NLS-1$
				} else if ("com.velrator.smc.toolchain.option.rtos.ri600v4".equals(selectedRTOS)) {
					macroValue = "4"; //$NON-NLS-1$
				} else if ("com.velrator.smc.toolchain.option.rtos.azurertos".equals(selectedRTOS)) {
					macroValue = "5"; //$NON-NLS-1$
				}
				noMarkerMacros.put(RTOS_MACRO, macroValue);
				noMarkerMacros.put("BSP_CFG_CODE_FLASH_BANK_MODE", setting.getIsDual() ? "0" : "1"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

				// Only set this value here if using RXC, and is a first
				// generation or overwriting BSP file.
				if (getToolchainId(clockAllocator.getSmcProject()).contains("toolchain.rxc")) {
					noMarkerMacros.put("BSP_CFG_EXPANSION_RAM_ENABLE", //$NON-NLS-1$
							clockAllocator.getPlatform().getProperty("ExpRamAddr") != null ? "1" : "0"); //$NON-NLS-1$ //$NON-NLS-2$	
				}
			}

			//Add RTC component setting macro
			if (isRtcComponentInuse()) {
				macros.put("BSP_CFG_RTC_ENABLE", "1");
			} else {
				macros.put("BSP_CFG_RTC_ENABLE", "0");
			}
		}

		IPath fullPath = setting.getGeneratePath().append("r_config").append(FILENAME); //$NON-NLS-1$
		if (updateConfigFile(fullPath, macros, noMarkerMacros)) {
			String msg = "M03000004: " + Messages.ClockPage_Code_Modified; //$NON-NLS-1$
			String relativePath = fullPath.makeRelativeTo(clockAllocator.getSmcProject().getPath()).toOSString();
			Utils.sendMessage(msg + relativePath, msg.length(), relativePath.length(), fullPath.toOSString());
		}
	}

	/**
	 * Creates the {@link IBSPMap} instance corresponding to the current device group.
	 *
	 * @return IBSPMap instance
	 */
	private IBSPMap getDeviceBSPMap() {
		String device = Utils.getDeviceGroup(clockAllocator.getSmcProject());
		String className = "com.velrator.smc.rx.clocks.code.bsp." + device + "BSPMap";
		try {
			Class<?> clazz = Class.forName(className);
			Constructor<?> constructor = clazz.getConstructor();
			return (IBSPMap) constructor.newInstance();
		} catch (Exception e) {
			Utils.logException(e);
			return null;
		}
	}

	/**
	 * Updates the r_bsp_config.h file with the provided macros.
	 * <p>
	 * If the config file does not exist the reference file is copied in its place.
	 * The contents of the config file are then read into memory and modified, based on the macro values
	 * passed in by the caller.
	 * The macro values are added to the contents of the config file with the generated overwritten marker attached
	 * to the value.
	 * After macros have been processed the in memory contents of the file are written out again.
	 * </p>
	 * <p>
	 * A boolean is returned indicating if the macros updated the config file.
	 * </p>
	 *
	 * @param outputFile the config file path to be updated
	 * @param macros a map containing the macros and values to be updated and include the overwrite markers
	 * @param noMarkerMacros a map containing the macros and values to be updated but not tag them with the overwrite marker
	 * @return true if the config file was updated.
	 */
	private boolean updateConfigFile(IPath outputFile, Map<String, String> macros, Map<String, String> noMarkerMacros) {
		boolean isOverwritten = false;

		File file = new File(outputFile.toString());
		if (!file.exists()) {
			String deviceFolder = "generic_" + filePath.toLowerCase(Locale.ENGLISH); //$NON-NLS-1$
			IPath refPath = setting.getGeneratePath().append("r_bsp").append("board").append(deviceFolder).append(REF_FILENAME); //$NON-NLS-1$
			File refFile = refPath.toFile();
			if (!refFile.exists()) {
				// Fall back to a folder named like "custom_rx110"
				deviceFolder = "custom_" + filePath.toLowerCase(Locale.ENGLISH); //$NON-NLS-1$
				refPath = setting.getGeneratePath().append("r_bsp").append("board").append(deviceFolder).append(REF_FILENAME); //$NON-NLS-1$
				refFile = refPath.toFile();
			}
			if (!refFile.exists()) {
				Utils.sendMessage("E03000003: " + Messages.GenerateBSPConfigCode_FileNotFound); //$NON-NLS-1$
				return false;
			}
			try {
				FileUtils.copyFile(refFile, file);
				isOverwritten = true;
			} catch( IOException e ) {
				Utils.logException(e);
			}
		}
		String oldContent = FileUtility.readFile(file);

		// Both macros and noMarkerMacros are used!!
		final StringBuilder data = readFileWithCleanup(file);
		String newContent = AstParser.replaceMacroDefinitions(data, macros, OVERWRITE_MARKER);
		if (!noMarkerMacros.isEmpty()) {
			newContent = AstParser.replaceMacroDefinitions(new StringBuilder(newContent), noMarkerMacros);
		}

		if (!newContent.isEmpty() && !newContent.equals(oldContent)) {
			writeFile(file, newContent);
			isOverwritten = true;
		}

		return isOverwritten;
	}

	/**
	 * Reads the contents of the file supplied and returns the results in a StringBuilder.
	 * <p>
	 * When reading in the file lines any occurrences of {@link GenerateBSPCode#DEPRECATED_MARKER} are
	 * removed, and any occurrence of {@link GenerateBSPCode#OVERWRITE_MARKER} is removed together with
	 * the rest of its line.
	 * </p>
	 *
	 * @param file the file to be read
	 * @return The StringBuilder with the modified contents of the file
	 */
	private StringBuilder readFileWithCleanup(File file) {
		final StringBuilder data = new StringBuilder();

		try (BufferedReader br = new BufferedReader(new FileReader(file))) {
			String line;
			while ((line = br.readLine()) != null) {
				// This is for old macros which don't exist anymore.
				if (line.contains(DEPRECATED_MARKER)) {
					line = line.replaceAll(DEPRECATED_MARKER, ""); //$NON-NLS-1$
				}

				if (line.contains(OVERWRITE_MARKER)) {
					line = line.substring(0, line.indexOf(OVERWRITE_MARKER));
				}
				data.append(line + System.lineSeparator());
			}
		} catch( IOException e ) {
			Utils.logException(e);
		}

		return data;
	}

	/**
	 * Writes the string passed in to the file specified.
	 *
	 * @param file to be written to
	 * @param result to be written into the file
	 */
	private void writeFile(File file, String result) {
		try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
			bw.write(result);
			bw.flush();
		} catch( IOException e ) {
			Utils.logException(e);
		}
	}

	/**
	 * @return true if model is high enough to warrant a BSP code update. Used for macro changes in the r_bsp_config file that
	 * are BSP version specific. fail to return true if no version number is found.
	 */
	private boolean isNewStyleBSP() {
		String bspStringVersion = Utils.getBspVersion(clockAllocator.getSmcProject());
	    Double bspDoubleVersion = 3.4; // default when no numeric version is available
		try {
			if ((bspStringVersion != null) && (!bspStringVersion.contains("Generic"))) {
				bspDoubleVersion = Double.parseDouble(bspStringVersion);
			}
		} catch (NumberFormatException nfe) {
			return false;
		}
		if (bspDoubleVersion >= 7.0) {
			return true;
		}
		return false;
	}

	/**
	 * Checks if an RTC component has been added to the project and is set as "In Use".
	 * Returns false if no RTC component is added or none of them is in use.
	 */
	private boolean isRtcComponentInuse() {
		Collection<IConfiguration> configurations = getConfigurations(clockAllocator.getSmcProject());
		String scRtcComponent = "com.velrator.smc.tools.swcomponent.codegenerator.rtc";
		String fitRtcComponent = "r_rtc_rx";
		for( IConfiguration configuration : configurations ) {
			if (configuration.getComponent().contains(scRtcComponent) || configuration.getComponent().contains(fitRtcComponent)) {
				if (configuration.getInuse()){
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Retrieves the product version number.
	 *
	 * @return the product version number as a string
	 */
	private String getProductVersionNum() {
		ServiceReader<IProductInfoService, String> productNumber = new ServiceReader<IProductInfoService, String>(
				IProductInfoService.class) {
			@Override
			protected String operation(IProductInfoService service) {
				return service.getProdectVersionNum("RX");
			}
		};
		return productNumber.run();
	}

	private String getSelectedRTOS() {

		ServiceReader<IToolchainService, String> getSelectedRTOS = new ServiceReader<IToolchainService, String>(
				IToolchainService.class) {

			@Override
			protected String operation(IToolchainService service) {

				IToolchainServiceEntry toolchianServiceEntry = service.getServiceEntry(clockAllocator.getSmcProject());
				IOption option = toolchianServiceEntry.getActive().getToolchain().getOption("com.velrator.smc.toolchain.option.rtos");
				if (option != null) {
					return option.getSelection();
				}

				return ""; //$NON-NLS-1$
			}
		};
		return getSelectedRTOS.run();
	}

	private String getToolchainId(final ISMCProject project) {

		ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(
				IToolchainService.class) {

			@Override
			protected IToolchain operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				return entry.getActive().getToolchain();
			}
		};
		IToolchain toolchain = getToolchain.run();
		return toolchain.getId();
	}

	private Collection<IConfiguration> getConfigurations(final ISMCProject project) {

		ServiceReader<IComponentService, Collection<IConfiguration>> getConfigurations = new ServiceReader<IComponentService, Collection<IConfiguration>>(
				IComponentService.class) {

			@Override
			protected Collection<IConfiguration> operation(IComponentService service) {

				return service.getServiceEntry(project).getConfigurations();
			}
		};
		return getConfigurations.run();
	}
}
