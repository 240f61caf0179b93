package com.velrator.smc.rl78.clocks.code.bsp;

import com.velrator.smc.common.utility.AstParser;
import com.velrator.smc.content.Global;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.rl78.clocks.model.Option;
import com.velrator.smc.rl78.clocks.page.ClockModel;
import com.velrator.smc.rl78.clocks.page.Messages;
import com.velrator.smc.rl78.clocks.services.SettingServiceEntry;
import com.velrator.smc.rl78.clocks.utils.Utils;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.IToolchain;
import com.velrator.smc.service.toolchain.IToolchainService;
import com.velrator.smc.service.toolchain.IToolchainServiceEntry;
import com.velrator.smc.utility.ServiceReader;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.eclipse.core.runtime.IPath;

public class F25GenerateBSPCode extends GenerateBSPCode {
	public static final String LLVM_TOOLCHAIN_ID = "com.velrator.smc.toolchain.llvm.toolchain.llvmrl78"; //$NON-NLS-1$		
	public static final String CCRL_TOOLCHAIN_ID = "com.velrator.smc.toolchain.ccrl.toolchain.ccrl"; //$NON-NLS-1$
	public static final String ICCRL_TOOLCHAIN_ID = "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78";//$NON-NLS-1$
	public static final String RAMSAR_STRING = "BSP_CFG_ASM_RAM_GUARD_START_ADDRESS";
	
	private static String securityIdRead = "securityIdRead";
	
	/**
	 * Create F25GenerateBSPCode instance
	 * @param filePath the device type
	 * @param globalVariables globals parameters
	 * @param generatePath the generate path
	 * @param clockAllocator clock allocator instance
	 */
	public F25GenerateBSPCode(String filePath, Map<String, Global> globalVariables, IPath generatePath,
			ClockModel clockAllocator) {
		super(filePath, globalVariables, generatePath, clockAllocator);
	}
	
	@Override
	public void updateOptionByteForIAR(Map<String, Global> globalVariables, Map<String, String> replaceStrings) {
		String userOptionBytenamespace = "OptionByte.user_optionByte.";
		String ocdCompilerSettingNamespace = "CompilerSetting.OCD_page.";
		String resoutbsetting = ocdCompilerSettingNamespace + "RESOUTBValue";
		String securityIdReadsetting = ocdCompilerSettingNamespace + securityIdRead;
		String wdtKey = userOptionBytenamespace + "WDT";
		String lvdKey = userOptionBytenamespace + "LVD";
		String clockMonitor = ocdCompilerSettingNamespace + "clockMonitorValue";
		String preString = "0x";
		String postfix = "U";
		String ocdOptionByte = "CompilerSetting.OCD_page.OCDOptionByte";
		if (globalVariables.containsKey(wdtKey)) {
			replaceStrings.put("BSP_CFG_OPTBYTE0_VALUE",
					preString + globalVariables.get(wdtKey).getValue() + postfix);
		} else {
			//default value 0xEF
			replaceStrings.put("BSP_CFG_OPTBYTE0_VALUE",
					preString + "EF" + postfix);
		}
		if(globalVariables.containsKey(lvdKey)) {
			String value = globalVariables.get(lvdKey).getValue();
			int decimalValue = Integer.parseInt(value, 16);
			//read current ClockMonitor setting
			//clockMonitor is false
			int result;
			if (!globalVariables.containsKey(clockMonitor)
					|| !"True".equalsIgnoreCase(globalVariables.get(clockMonitor).getValue())) {
				result = decimalValue & 0xef;
			//clockMonitor is true
			} else {
				result = decimalValue | (1<<4);
			}
			String resultHexString = String.format(Locale.ENGLISH, "%02X", result);
			replaceStrings.put("BSP_CFG_OPTBYTE1_VALUE", preString + resultHexString + postfix);
		} else {
			//if clockMonitor valid,set OPTBYTE1 to 0xEA or 0xFA
			if (globalVariables.containsKey(clockMonitor) && "True".equalsIgnoreCase(globalVariables.get(clockMonitor).getValue())) {
				//set Clock Monitor to true
				replaceStrings.put("BSP_CFG_OPTBYTE1_VALUE", preString + "FA"
						+ postfix);
			} else {
				//set Clock Monitor to false
				//default value 0xEA
				replaceStrings.put("BSP_CFG_OPTBYTE1_VALUE", preString + "EA"
						+ postfix);
			}
		}
		//set OPTBYTE2 according to the resout setting
		if (globalVariables.containsKey(resoutbsetting)) {
			if ("true".equalsIgnoreCase(globalVariables.get(resoutbsetting).getValue())) {
				replaceStrings.put("BSP_CFG_OPTBYTE2_VALUE", preString + getOptionByteValue(true) + postfix);
			} else {
				//set resout to false
				replaceStrings.put("BSP_CFG_OPTBYTE2_VALUE", preString + getOptionByteValue(false) + postfix);
			}
		}
		
		//set byte 3 of option byte
		if(globalVariables.containsKey(ocdOptionByte)) {
			replaceStrings.put("BSP_CFG_OPTBYTE3_VALUE", preString + globalVariables.get(ocdOptionByte).getValue() + postfix);
		}
		
		if (globalVariables.containsKey(securityIdReadsetting)) {
			replaceStrings.put("BSP_CFG_OPTBYTE4_VALUE", preString + globalVariables.get(securityIdReadsetting).getValue() + postfix);
		}
		
	}
	
	//get the OPTBYTE2 value for the selected base frequency and high-speed oscillator frequency
	//if output is true, return the value with resout output selected
	private String getOptionByteValue(boolean selectOut) {
		SettingServiceEntry entry = this.clockAllocator.getSettingService();
		Option hsFrequency = entry.getOption("hsocofrequency");
		Option baseMode = entry.getOption("baseFreqCmb");
		if (baseMode.getSelection().getId().contains("base32")) {
			String resultString = "E0";
			if (selectOut) {
				resultString = "C0";
				if (hsFrequency.getSelection().getId().equals("frq16")) {
					resultString = "C1";
				}
				if (hsFrequency.getSelection().getId().equals("frq8")) {
					resultString = "C2";
				}
				if (hsFrequency.getSelection().getId().equals("frq4")) {
					resultString = "C3";
				}
				if (hsFrequency.getSelection().getId().equals("frq2")) {
					resultString = "C4";
				}
			} else {
				if (hsFrequency.getSelection().getId().equals("frq16")) {
					resultString = "E1";
				}
				if (hsFrequency.getSelection().getId().equals("frq8")) {
					resultString = "E2";
				}
				if (hsFrequency.getSelection().getId().equals("frq4")) {
					resultString = "E3";
				}
				if (hsFrequency.getSelection().getId().equals("frq2")) {
					resultString = "E4";
				}
			}

			return resultString;
		}
		if (baseMode.getSelection().getId().contains("base40")) {
			String resultString = "E8";
			if (selectOut) {
				resultString = "C8";
				if (hsFrequency.getSelection().getId().equals("frq20")) {
					resultString = "C9";
				}
			} else {
				if (hsFrequency.getSelection().getId().equals("frq20")) {
					resultString = "E9";
				}
			}
			return resultString;
		}
		if (baseMode.getSelection().getId().contains("base64")) {
			String resultString = "F0";
			if (selectOut) {
				resultString = "D0";
			}
			return resultString;
		}
		if (baseMode.getSelection().getId().contains("base80")) {
			String resultString = "F8";
			if (selectOut) {
				resultString = "D8";
			}
			return resultString;
		}
		return "FF";
	}

	@Override
	public void updateSecurityValue(Map<String, Global> globalVariables, Map<String, String> replaceStringsMap) {
		String preString = "0x";
		String postfix = "U";
		String ocdSecurityIdKey = ocdCompilerSettingNamespace + "." + F25GenerateBSPCode.securityId;
		if (globalVariables.containsKey(ocdSecurityIdKey)) {
			String securityId = globalVariables.get(ocdSecurityIdKey).getValue();
			if (!"-".equals(securityId)) {
				char[] securityChars = securityId.toCharArray();
				for (int index = 0; index < securityChars.length/2; index++) {
					replaceStringsMap.put("BSP_CFG_SECUID" + Integer.toHexString(index).toUpperCase(Locale.ENGLISH)
							+ "_VALUE",
							preString + String.valueOf("" + securityChars[index * 2] + securityChars[index * 2 + 1])
									.toUpperCase(Locale.ENGLISH)
									+ postfix);
				}
			}else {
				defaultSecuityIDMacros(preString, postfix, replaceStringsMap);
			}
		}else {
			defaultSecuityIDMacros(preString, postfix, replaceStringsMap);
		}
	}
	
	@Override
	public void defaultSecuityIDMacros(String preString, String postfix, Map<String, String> replaceStringsMap) {
		replaceStringsMap.put("BSP_CFG_SECUID0_VALUE", preString + "00" + postfix);
		replaceStringsMap.put("BSP_CFG_SECUID1_VALUE", preString + "00" + postfix);
		replaceStringsMap.put("BSP_CFG_SECUID2_VALUE", preString + "00" + postfix);
		replaceStringsMap.put("BSP_CFG_SECUID3_VALUE", preString + "00" + postfix);
		replaceStringsMap.put("BSP_CFG_SECUID4_VALUE", preString + "00" + postfix);
		replaceStringsMap.put("BSP_CFG_SECUID5_VALUE", preString + "00" + postfix);
		replaceStringsMap.put("BSP_CFG_SECUID6_VALUE", preString + "00" + postfix);
		replaceStringsMap.put("BSP_CFG_SECUID7_VALUE", preString + "00" + postfix);
		replaceStringsMap.put("BSP_CFG_SECUID8_VALUE", preString + "00" + postfix);
		replaceStringsMap.put("BSP_CFG_SECUID9_VALUE", preString + "00" + postfix);
		replaceStringsMap.put("BSP_CFG_SECUIDA_VALUE", preString + "00" + postfix);
		replaceStringsMap.put("BSP_CFG_SECUIDB_VALUE", preString + "00" + postfix);
		replaceStringsMap.put("BSP_CFG_SECUIDC_VALUE", preString + "00" + postfix);
		replaceStringsMap.put("BSP_CFG_SECUIDD_VALUE", preString + "00" + postfix);
		replaceStringsMap.put("BSP_CFG_SECUIDE_VALUE", preString + "00" + postfix);
		replaceStringsMap.put("BSP_CFG_SECUIDF_VALUE", preString + "00" + postfix);
	}

	@Override
	public void generateCode(Map<String, Global> globalVariables, IGenerationSetting setting) {
		super.generateCode(globalVariables,setting);
		// create map to contain all replace strings
		Map<String, String> replaceStringsMap = new HashMap<>();
		// set ram start address marco
		String ramsarNameSpace = "CompilerSetting.OCD_page.RAMSAR";
		if (globalVariables.containsKey(ramsarNameSpace)) {
			replaceStringsMap.put(RAMSAR_STRING, globalVariables.get(ramsarNameSpace).getValue());
		}

		String toolChianId = getToolchainId(this.clockAllocator.getSmcProject());
		String refFileName = null;
		String fileName = "r_bsp_config.inc";
		if (toolChianId.equals(LLVM_TOOLCHAIN_ID)) {
			refFileName = "r_bsp_config_reference_llvm.inc";
		} else if (toolChianId.equals(CCRL_TOOLCHAIN_ID)) {
			refFileName = "r_bsp_config_reference_ccrl.inc";
		} else if (toolChianId.equals(ICCRL_TOOLCHAIN_ID)) {
			refFileName = "r_bsp_config_reference_iccrl.inc";
		} else {
			return;
		}
		IPath fullPath = this.generatePath.append("r_config").append(fileName);
		if (updateIncConfigFile(fullPath, replaceStringsMap, refFileName)) {
			String msg = "M03000004: " + Messages.ClockPage_Code_Modified;
			String relativePath = fullPath.makeRelativeTo(this.clockAllocator.getSmcProject().getPath()).toOSString();
			Utils.sendMessage(msg + relativePath, msg.length(), relativePath.length(), fullPath.toOSString());
		}
	}
	
	/**
	 * To get the toolchain id.
	 *
	 * @param project the current SMC project
	 * @return the id of the project's active toolchain
	 */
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
	
	/**
	 * To update inc config file.
	 *
	 * @param outputFile               file full path
	 * @param replaceStringsMap        replace strings map
	 * @param refFileName              reference file name
	 * @return if the inc file was modified
	 */
	private boolean updateIncConfigFile(IPath outputFile, Map<String, String> replaceStringsMap, String refFileName) {
		File file = new File(outputFile.toString());
		// if the inc file is not exist, copy from reference file
		if (!file.exists()) {
			String deviceFolder = "generic_" + this.filePath.toLowerCase(Locale.ENGLISH).replace("rl78", "rl78_");
			IPath refPath = this.generatePath.append("r_bsp").append("board").append(deviceFolder).append(refFileName);
			File refFile = refPath.toFile();
			if (!refFile.exists()) {
				Utils.sendMessage("E03000003: " + Messages.GenerateBSPConfigCode_IncFileNotFound);
				return false;
			}
			try {
				FileUtils.copyFile(refFile, file);
			} catch (IOException e) {
				Utils.logException(e);
			}
		}
		StringBuilder oldContent = new StringBuilder();
		readOldFile(file, oldContent);
		// read inc file content
		StringBuilder data = new StringBuilder();
		readFile(file, data);
		String result = "";
		if (refFileName.equals("r_bsp_config_reference_iccrl.inc")) {
			result = AstParser.replaceMacroDefinitionsWithSymbols(data, replaceStringsMap,
					" /* Generated value. Do not edit this manually */", symbols);//$NON-NLS-1$
		} else if (refFileName.equals("r_bsp_config_reference_llvm.inc")) {
			result = updateRAMSARValueForLLVM(data.toString(), replaceStringsMap);
		} else {
			result = updateRAMSARValueForCCRL(data.toString(), replaceStringsMap);
		}
		// the file content is not update
		if (result.equals((oldContent.toString()))) {
			return false;
		}
		// write into file
		if (!result.isEmpty()) {
			writeFile(file, result);
		}
		return true;
	}
	
	/**
	 * To update the value of RAMSAR for LLVM.
	 *
	 * @param data              inc file content
	 * @param symbolDefinitions symbols definition map
	 * @return inc file content
	 */
	private String updateRAMSARValueForLLVM(String data, Map<String, String> symbolDefinitions) {
		String[] lines = data.split(System.lineSeparator());
		String result = "";
		for (String line : lines) {
			if (line.contains(RAMSAR_STRING)) {
				result = line;
				break;
			}
		}
		String regexx = "\\(([^}]*)\\)";
		Pattern comp = Pattern.compile(regexx);
		Matcher mat = comp.matcher(result);

		while (mat.find()) {
			String group = mat.group();
			if (symbolDefinitions.containsKey(RAMSAR_STRING)) {
				String newLine = result.replace(group, "(" + symbolDefinitions.get(RAMSAR_STRING) + ")");
				data = data.replaceFirst("(?m)^" + Pattern.quote(result) + "$", Matcher.quoteReplacement(newLine));
				result = newLine;
			}

		}
		return data;
	}
	
	/**
	 * To update the value of RAMSAR for CCRL.
	 *
	 * @param data              inc file content
	 * @param symbolDefinitions symbols definition map
	 * @return inc file content
	 */
	private String updateRAMSARValueForCCRL(String data, Map<String, String> symbolDefinitions) {
		String[] lines = data.split(System.lineSeparator());
		String result = "";
		for (String line : lines) {
			if (line.contains(RAMSAR_STRING)) {
				result = line;
				break;
			}
		}
		if (symbolDefinitions.containsKey(RAMSAR_STRING) && !result.isEmpty()) {
			data = data.replace(result,
					RAMSAR_STRING + " .EQU    " + symbolDefinitions.get(RAMSAR_STRING));
		}
		return data;
	}
}
