package com.velrator.smc.rl78.clocks.code.bsp;

import com.velrator.smc.common.utility.AstParser;
import com.velrator.smc.content.Global;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.rl78.clocks.code.AbstractBaseCode;
import com.velrator.smc.rl78.clocks.model.Binding;
import com.velrator.smc.rl78.clocks.page.ClockModel;
import com.velrator.smc.rl78.clocks.page.Messages;
import com.velrator.smc.rl78.clocks.utils.Utils;
import com.velrator.smc.service.launch.IProductInfoService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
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

public class GenerateBSPCode extends AbstractBaseCode {
	protected static final String OVERWRITE_MARKER = " /* Generated value. Do not edit this manually */";
	protected static final String DEPRECATED_MARKER = " // <-- Updated by GUI. Do not edit this value manually";

	private static final String FILENAME = "r_bsp_config.h";
	private static final String REF_FILENAME = "r_bsp_config_reference.h";
	protected static final String REF_FILENAME_LLVM_INC = "r_bsp_config_reference_llvm.inc";
	protected static final String REF_FILENAME_CCRL_INC = "r_bsp_config_reference_ccrl.inc";
	protected static final String REF_FILENAME_ICCRL_INC = "r_bsp_config_reference_iccrl.inc";
	protected static final String FILENAME_INC = "r_bsp_config.inc";

	protected Map<String, String> symbols = new HashMap<String, String>();

	protected static String ocdCompilerSettingNamespace = "CompilerSetting" + "." + "OCD_page";
	protected static String securityId = "SerID";

	public GenerateBSPCode(String filePath, Map<String, Global> globals, IPath generatePath,
			ClockModel clockAllocator) {
		super(filePath, globals, generatePath, clockAllocator);
		this.symbols.put("__ICCRL78__", "");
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
		Map<String, String> macros = new HashMap<String, String>();
		// only pass macros that are within the "BSP" group
		for (Binding binding : this.clockAllocator.getSettingService().getBindings()) {
			// if binding within BSP group
			if (binding.getType().equals("bsp")) {
				// if is enabled
				if (binding.getEnabled()) {
					macros.put(binding.getKey(), binding.getActualValue());
				}
			}
		}

		//update macro values for device and OFS settings
		IBSPMap bspMap = this.getDeviceBSPMap();

		if (bspMap != null) {
			String deviceId = clockAllocator.getPlatform().getId();
			bspMap.updateDeviceValues(macros, deviceId);

			// update macro value for OFS settings
			bspMap.updateOFSValues(macros, globals);
		}
		//update configurator version
		macros.put("BSP_CFG_CONFIGURATOR_VERSION", this.getProductVersionNum());

		//update C++ language selection
		//if project is C++ then set BSP_CFG_CPLUSPLUS to 1, otherwise set to 0.
		if (getToolchainLanguageId(clockAllocator.getSmcProject())
				.equals("com.velrator.smc.toolchain.option.language.cpp")) {
			macros.put("BSP_CFG_CPLUSPLUS", "1");
		} else if (generationSetting.getCPPLanguage()) {
			macros.put("BSP_CFG_CPLUSPLUS", "1");
		} else {
			macros.put("BSP_CFG_CPLUSPLUS", "0");
		}

		updateOptionByteForIAR(globals, macros);

		updateSecurityValue(globals, macros);

		IPath fullpath = this.generatePath.append("r_config").append("r_bsp_config.h");
		// update r_bsp_config.h with values
		if (updateConfigFile(fullpath, macros)) {
			//If file is modified then send message to console view
			String msg = "M03000004: " + Messages.ClockPage_Code_Modified;
			String relativePath = fullpath.makeRelativeTo(clockAllocator.getSmcProject().getPath()).toOSString();
			Utils.sendMessage(msg + relativePath, msg.length(), relativePath.length(), fullpath.toOSString());
		}
	}

	private String getProductVersionNum() {

		ServiceReader<IProductInfoService, String> proudctNumber = new ServiceReader<IProductInfoService, String>(
				IProductInfoService.class) {
			@Override
			protected String operation(IProductInfoService service) {
				return service.getProdectVersionNum("RL78");
			}
		};

		return proudctNumber.run();
	}

	private String getToolchainLanguageId(final ISMCProject project) {
		ServiceReader<IToolchainService, IToolchain> getToolchain = new ServiceReader<IToolchainService, IToolchain>(
				IToolchainService.class) {
			@Override
			protected IToolchain operation(IToolchainService service) {
				IToolchainServiceEntry entry = service.getServiceEntry(project);
				return entry.getActive().getToolchain();
			}
		};

		IToolchain toolchain = getToolchain.run();
		if (toolchain.getOption("com.velrator.smc.toolchain.option.language") == null) {
			return "";
		}
		return toolchain.getOption("com.velrator.smc.toolchain.option.language").getSelection();
	}

	public void updateSecurityValue(Map<String, Global> globals, Map<String, String> macros) {
		String preString = "0x";
		String postfix = "U";

		String ocdSecurityIdKey = GenerateBSPCode.ocdCompilerSettingNamespace + "." + GenerateBSPCode.securityId;
		if (globals.containsKey(ocdSecurityIdKey)) {
			// Get security value stored in Security ID
			String securityId = globals.get(ocdSecurityIdKey).getValue();

			if (!"-".equals(securityId)) {
				char[] securityChars = securityId.toCharArray();
				for (int index = 0; index < 10; index++) {
					macros.put("BSP_CFG_SECUID" + index + "_VALUE",
							preString + String
									.valueOf("" + securityChars[index * 2] + securityChars[index * 2 + 1])
									.toUpperCase(Locale.ENGLISH)
									+ postfix);
				}
			} else {
				defaultSecuityIDMacros(preString, postfix, macros);
			}
		} else {
			defaultSecuityIDMacros(preString, postfix, macros);
		}

	}

	public void defaultSecuityIDMacros(String preString, String postfix, Map<String, String> macros) {
		macros.put("BSP_CFG_SECUID0_VALUE", preString + "00" + postfix);
		macros.put("BSP_CFG_SECUID1_VALUE", preString + "00" + postfix);
		macros.put("BSP_CFG_SECUID2_VALUE", preString + "00" + postfix);
		macros.put("BSP_CFG_SECUID3_VALUE", preString + "00" + postfix);
		macros.put("BSP_CFG_SECUID4_VALUE", preString + "00" + postfix);
		macros.put("BSP_CFG_SECUID5_VALUE", preString + "00" + postfix);
		macros.put("BSP_CFG_SECUID6_VALUE", preString + "00" + postfix);
		macros.put("BSP_CFG_SECUID7_VALUE", preString + "00" + postfix);
		macros.put("BSP_CFG_SECUID8_VALUE", preString + "00" + postfix);
		macros.put("BSP_CFG_SECUID9_VALUE", preString + "00" + postfix);
	}

	public void updateOptionByteForIAR(Map<String, Global> globals, Map<String, String> macros) {
		String userOptionBytenamespace = "OptionByte" + "." + "user_optionByte" + ".";
		// CGC Key
		String cgcKey = userOptionBytenamespace + "CGC";

		// WDT Key
		String wdtKey = userOptionBytenamespace + "WDT";

		// LVD Key
		String lvdKey = userOptionBytenamespace + "LVD";

		String preString = "0x";
		String postfix = "U";
		String ocdOptionByte = "CompilerSetting" + "." + "OCD_page" + "." + "OCDOptionByte";
		if (globals.containsKey(wdtKey)) {
			macros.put("BSP_CFG_OPTBYTE0_VALUE", preString + globals.get(wdtKey).getValue() + postfix);
		} else {
			macros.put("BSP_CFG_OPTBYTE0_VALUE", preString + "EF" + postfix);
		}
		if (globals.containsKey(lvdKey)) {
			macros.put("BSP_CFG_OPTBYTE1_VALUE", preString + globals.get(lvdKey).getValue() + postfix);
		} else {
			macros.put("BSP_CFG_OPTBYTE1_VALUE", preString + "3A" + postfix);
		}
		if (globals.containsKey(cgcKey)) {
			macros.put("BSP_CFG_OPTBYTE2_VALUE", preString + globals.get(cgcKey).getValue() + postfix);
		}
		if (globals.containsKey(ocdOptionByte)) {
			macros.put("BSP_CFG_OPTBYTE3_VALUE", preString + globals.get(ocdOptionByte).getValue() + postfix);
		}
	}

	private IBSPMap getDeviceBSPMap() {
		String device = Utils.getDeviceGroup(this.clockAllocator.getSmcProject());

		// get dynamic object based on class name
		String className = "com.velrator.smc.rl78.clocks.code.bsp." + device + "BSPMap";
		try {
			Class<?> clazz = Class.forName(className);
			Constructor<?> constructor = clazz.getConstructor(new Class[] {ClockModel.class});
			return (IBSPMap) constructor.newInstance(this.clockAllocator);
		} catch (Exception e) {
			Utils.logException(e);
			return null;
		}
	}

	private boolean updateConfigFile(IPath outputFile, Map<String, String> macros) {
		File file = new File(outputFile.toString());
		// check if r_bsp_config.h exists, if not then copy from reference
		if (!file.exists()) {
			String deviceFolder = "generic_" + this.filePath.toLowerCase(Locale.ENGLISH);
			IPath refPath = this.generatePath.append("r_bsp").append("board").append(deviceFolder)
					.append(REF_FILENAME);
			// check if reference file exists
			File refFile = refPath.toFile();
			if (!refFile.exists()) {
				deviceFolder = "custom_" + this.filePath.toLowerCase(Locale.ENGLISH);
				refPath = this.generatePath.append("r_bsp").append("board").append(deviceFolder).append(REF_FILENAME);
				refFile = refPath.toFile();
			}
			if (!refFile.exists()) {
				Utils.sendMessage("E03000003: " + Messages.GenerateBSPConfigCode_FileNotFound);
				return false;
			}
			// copy from reference path to output file
			try {
				FileUtils.copyFile(refFile, file);
			} catch (IOException e) {
				Utils.logException(e);
			}
		}

		StringBuilder oldContentBuilder = new StringBuilder();
		readOldFile(file, oldContentBuilder);

		StringBuilder data = new StringBuilder();
		readFile(file, data);

		String result = AstParser.replaceMacroDefinitionsWithSymbols(data, macros, OVERWRITE_MARKER, symbols);

		// replace values in the existing r_bsp_config.h file
		if (result.equals(oldContentBuilder.toString()))
			return false;
		if (!result.isEmpty()) {
			writeFile(file, result);
		}
		return true;
	}

	protected void readOldFile(File file, StringBuilder oldContentBuilder) {
		try (BufferedReader br = new BufferedReader(new FileReader(file));) {
			String line;

			while ((line = br.readLine()) != null) {
				oldContentBuilder.append(line + System.lineSeparator());
			}

		} catch (IOException e) {
			Utils.logException(e);
		}
	}

	protected void readFile(File file, StringBuilder data) {
		try (BufferedReader br = new BufferedReader(new FileReader(file));) {

			String line;
			while ((line = br.readLine()) != null) {
				if (line.contains(DEPRECATED_MARKER)) {
					line = line.replaceAll(DEPRECATED_MARKER, "");
				}
				data.append(line + System.lineSeparator());
			}

		} catch (IOException e) {
			Utils.logException(e);
		}
	}

	protected void writeFile(File file, String result) {
		try (BufferedWriter bw = new BufferedWriter(new FileWriter(file));) {
			bw.write(result);
			bw.flush();
		} catch (IOException e) {
			Utils.logException(e);
		}
	}
}
