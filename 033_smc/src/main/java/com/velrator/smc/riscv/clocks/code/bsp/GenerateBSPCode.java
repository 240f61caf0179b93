package com.velrator.smc.riscv.clocks.code.bsp;

import com.velrator.smc.common.utility.AstParser;
import com.velrator.smc.content.Global;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.riscv.clocks.code.AbstractBaseCode;
import com.velrator.smc.riscv.clocks.model.Binding;
import com.velrator.smc.riscv.clocks.page.ClockModel;
import com.velrator.smc.riscv.clocks.page.Messages;
import com.velrator.smc.riscv.clocks.utils.Utils;
import com.velrator.smc.service.launch.IProductInfoService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.tools.clocks.riscv.services.SettingServiceEntry;
import com.velrator.smc.utility.ServiceReader;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.runtime.IPath;

/**
 * The Class GenerateBSPCode.
 * its responsibility is update r_bsp_config.h
 *
 */
public class GenerateBSPCode extends AbstractBaseCode {

	protected final static String OVERWRITE_MARKER = " /* Generated value. Do not edit this manually */"; //$NON-NLS-1$

	protected final static String DEPRECATED_MARKER = " // <-- Updated by GUI. Do not edit this value manually"; //$NON-NLS-1$


	private final static String FILENAME = "r_bsp_config.h"; //$NON-NLS-1$

	private final static String REF_FILENAME = "r_bsp_config_reference.h"; //$NON-NLS-1$



	protected Map<String, String> symbols = new HashMap<>();

	protected static String ocdCompilerSettingNamespace = "CompilerSetting.OCD_page";

	public GenerateBSPCode(String filePath, Map<String, Global> globals, IPath generatePath,
			ClockModel clockAllocator) {
		super(filePath, globals, generatePath, clockAllocator);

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
	public void generateCode(Map<String, Global> globals, IGenerationSetting generationSetting) {

		Map<String, String> macros = new HashMap<>();
		for (Binding binding : clockAllocator.getSettingService().getBindings()) {
			if(binding.getType().equals("bsp") && binding.getEnabled()) {
				macros.put(binding.getKey(),binding.getActualValue());
			}
		}

		IBSPMap bspMap = getDeviceBSPMap();
		if(bspMap != null) {
			String deviceId = clockAllocator.getPlatform().getId();
			bspMap.updateDeviceValues(macros, deviceId);
		}

		macros.put("BSP_CFG_CONFIGURATOR_VERSION", getProductVersionNum()); //$NON-NLS-1$
		if (getToolchainLanguageId(clockAllocator.getSmcProject())
				.equals("com.velrator.smc.toolchain.option.language.cpp")) { //$NON-NLS-1$
			macros.put("BSP_CFG_CPLUSPLUS", "1"); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			if(generationSetting.getCPPLanguage()) {
				macros.put("BSP_CFG_CPLUSPLUS", "1"); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				macros.put("BSP_CFG_CPLUSPLUS", "0"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}

		updateOptionByte(macros);


		IPath fullPath = generatePath.append("r_config").append(FILENAME); //$NON-NLS-1$
		if (updateConfigFile(fullPath, macros)) { // compare with the old one
			String msg = "M03000004: " + Messages.ClockPage_Code_Modified; //$NON-NLS-1$
			String relativePath = fullPath.makeRelativeTo(clockAllocator.getSmcProject().getPath()).toOSString();
			Utils.sendMessage(msg + relativePath, msg.length(), relativePath.length(), fullPath.toOSString());
		}

	}


	private String getProductVersionNum() {
		ServiceReader<IProductInfoService, String> proudctNumber = new ServiceReader<IProductInfoService, String>(
				IProductInfoService.class) {

			@Override
			protected String operation(IProductInfoService service) {
				return service.getProdectVersionNum("ASSP_RISCV"); //$NON-NLS-1$
			}

		};

		return proudctNumber.run();
	}

	private String getToolchainLanguageId(ISMCProject project) {
		ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(
				IToolchainService.class) {
			@Override
			protected IToolchain operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				return entry.getActive().getToolchain();
			}
		};
		IToolchain toolchain = getToolchain.run();
		if (toolchain.getOption("com.velrator.smc.toolchain.option.language")==null) { //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
		return toolchain.getOption("com.velrator.smc.toolchain.option.language").getSelection(); //$NON-NLS-1$
	}

	public void updateOptionByte(Map<String, String> macros) {
		SettingServiceEntry entry = clockAllocator.getSettingService();
		com.velrator.smc.riscv.clocks.model.Option hsFrequency = entry.getOption("cmbhocofrequency");
		com.velrator.smc.riscv.clocks.model.Option typeMode =  entry.getOption("cmbTypeSetting");
		com.velrator.smc.riscv.clocks.model.Option hsCheck =  entry.getOption("chkhococlock");
		String preString = "0x";
		if(typeMode.getSelection().getId().contains("typea")) {
			if(hsCheck.getSelection().getId().equals("check")) {
				if(hsFrequency.getSelection().getId().contains("base24")) {
					
					macros.put("BSP_CFG_OFS1_REG_VALUE", preString+ "FFFF8FFF");
				}
				else if(hsFrequency.getSelection().getId().contains("base32")) {
					
					macros.put("BSP_CFG_OFS1_REG_VALUE", preString+ "FFFFAFFF");
				}
				else if(hsFrequency.getSelection().getId().contains("base48")) {
					
					macros.put("BSP_CFG_OFS1_REG_VALUE", preString+ "FFFFCFFF");
				}
			}
			else {
				
				macros.put("BSP_CFG_OFS1_REG_VALUE", preString+ "FFFFFFFF");
			}
		}
		else {
			if(hsCheck.getSelection().getId().equals("check")) {
				if(hsFrequency.getSelection().getId().contains("base24")) {
					
					macros.put("BSP_CFG_OFS1_REG_VALUE", preString+ "7FFF8FFF");	
				}
				else if(hsFrequency.getSelection().getId().contains("base32")) {

					macros.put("BSP_CFG_OFS1_REG_VALUE", preString+ "7FFFAFFF");
				}
				else if(hsFrequency.getSelection().getId().contains("base48")) {
					
					macros.put("BSP_CFG_OFS1_REG_VALUE", preString+ "7FFFCFFF");
				}
			}
			else {
				macros.put("BSP_CFG_OFS1_REG_VALUE", preString+ "7FFFFFFF");	
			}
		}
	}

	private IBSPMap getDeviceBSPMap() {
		String device = Utils.getDeviceGroup(clockAllocator.getSmcProject());
		String className = "com.velrator.smc.riscv.clocks.code.bsp." + device + "BSPMap"; //$NON-NLS-1$ //$NON-NLS-2$
		try {
			Class<?> clazz = Class.forName(className);
			Constructor<?> constructor = clazz.getConstructor(ClockModel.class);
			return (IBSPMap) constructor.newInstance(clockAllocator);
		} catch (Exception e) {
			Utils.logException(e);
		}
		return null;
	}

	/**
	 * Update the value for Macros in content of config file
	 *
	 * @param outputFile  the output file
	 *
	 * @param macros   map of "macro name, macro value"
	 *
	 * @return true, if successful, else false
	 */
	private boolean updateConfigFile(IPath outputFile, Map<String, String> macros) {
		File file = new File(outputFile.toString());
		if (!file.exists()) {
			// getting r_bsp_config.h reference file
			String deviceFolder = "generic_" + filePath.toLowerCase(Locale.ENGLISH); //$NON-NLS-1$
			IPath refPath = generatePath.append("r_bsp").append("board").append(deviceFolder).append(REF_FILENAME); //$NON-NLS-1$ //$NON-NLS-2$
			File refFile = refPath.toFile();
			if (!refFile.exists()) {
				deviceFolder = "custom_" + filePath.toLowerCase(Locale.ENGLISH); //$NON-NLS-1$
				refPath = generatePath.append("r_bsp").append("board").append(deviceFolder).append(REF_FILENAME); //$NON-NLS-1$ //$NON-NLS-2$
				refFile = refPath.toFile();
			}
			if (!refFile.exists()) {
				Utils.sendMessage("E03000003: " + Messages.GenerateBSPConfigCode_FileNotFound); //$NON-NLS-1$
				return false;
			}
			try {
				// copy refernce file to configuration file
				FileUtils.copyFile(refFile, file);
			} catch (IOException e) {
				Utils.logException(e);
				return false;
			}
		}

		StringBuilder oldContent = new StringBuilder();
		readOldFile(file, oldContent);

		StringBuilder data = new StringBuilder();
		readFile(file, data);

		String result = AstParser.replaceMacroDefinitionsWithSymbols(data, macros, OVERWRITE_MARKER, symbols);

		// no-change
		if (result.equals(oldContent.toString()))
			return false;

		// change
		if (!result.isEmpty() && !writeFile(file, result)) {
			return false;
		}

		return true;
	}


	protected void readOldFile(File file, StringBuilder oldContent) {
		try (BufferedReader br = new BufferedReader(new FileReader(file))) {
			String line = null;
			while ((line = br.readLine()) != null) {
				oldContent.append(line + System.lineSeparator());
			}
		} catch (IOException ex) {
			Utils.logException(ex);
		}

	}

	protected void readFile(File file, StringBuilder data) {
		try (BufferedReader br = new BufferedReader(new FileReader(file))) {
			String line = null;
			while ((line = br.readLine()) != null) {
				// Remove the old deprecated flags
				if(line.contains(DEPRECATED_MARKER)) {
					line =  line.replaceAll(DEPRECATED_MARKER, "");
				}
				data.append(line + System.lineSeparator());
			}
		} catch (IOException ex) {
			Utils.logException(ex);
		}

	}


	protected boolean writeFile(File file, String result) {
		try (BufferedWriter bw = new BufferedWriter(new FileWriter(file))) {
			bw.write(result);
			bw.flush();
		} catch (IOException ex) {
			Utils.logException(ex);
			return false;
		}
		return true;
	}

}
