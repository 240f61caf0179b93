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

public class F22GenerateBSPCode extends GenerateBSPCode {

	/** LLVM toolchain Id*/
	public final static String LLVM_TOOLCHAIN_ID = "com.velrator.smc.toolchain.llvm.toolchain.llvmrl78"; //$NON-NLS-1$
	/** CCRL toolchain Id*/
	public final static String CCRL_TOOLCHAIN_ID = "com.velrator.smc.toolchain.ccrl.toolchain.ccrl"; //$NON-NLS-1$
	/** IAR toolchain Id*/
	public final static String ICCRL_TOOLCHAIN_ID = "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78"; //$NON-NLS-1$
	/** r_bsp_config option string*/
	public final static String RAMSAR_STRING = "BSP_CFG_ASM_RAM_GUARD_START_ADDRESS"; //$NON-NLS-1$

	private static String securityIdRead = "securityIdRead"; //$NON-NLS-1$
	public F22GenerateBSPCode(String filePath, Map<String, Global> globals, IPath generatePath,
			ClockModel clockAllocator) {
		super(filePath, globals, generatePath, clockAllocator);
	}

	@Override
	public void updateOptionByteForIAR(Map<String, Global> globals, Map<String, String> macros){
		String userOptionBytenamespace = "OptionByte.user_optionByte."; //$NON-NLS-1$
		String ocdCompilerSettingNamespace = "CompilerSetting.OCD_page."; //$NON-NLS-1$
		String resoutbsetting = ocdCompilerSettingNamespace + "RESOUTBValue"; //$NON-NLS-1$
		String securityIdReadsetting = ocdCompilerSettingNamespace + securityIdRead;
		String wdtKey = userOptionBytenamespace + "WDT"; //$NON-NLS-1$
		String lvdKey = userOptionBytenamespace + "LVD";//$NON-NLS-1$
		String clockMonitor = ocdCompilerSettingNamespace + "clockMonitorValue";//$NON-NLS-1$
		String preString = "0x";//$NON-NLS-1$
		String postfix = "U";//$NON-NLS-1$
		String ocdOptionByte = "CompilerSetting.OCD_page."+"OCDOptionByte";//$NON-NLS-1$ //$NON-NLS-2$

		if(globals.containsKey(wdtKey)) {
			macros.put("BSP_CFG_OPTBYTE0_VALUE", preString + globals.get(wdtKey).getValue() + postfix); //$NON-NLS-1$
		}else {
			macros.put("BSP_CFG_OPTBYTE0_VALUE", preString + "EF" + postfix); //$NON-NLS-1$ //$NON-NLS-2$
		}

		if(globals.containsKey(lvdKey)) {
			String value = globals.get(lvdKey).getValue();
			int decimalValue = Integer.parseInt(value, 16);
			int result ;
			if (globals.containsKey(clockMonitor) && "True".equalsIgnoreCase(globals.get(clockMonitor).getValue())) { //$NON-NLS-1$
				result = (decimalValue | 0x10);
			}else {
				result = (decimalValue & 0xef);
			}
			String resultHexString = String.format(java.util.Locale.ENGLISH, "%02X", result); //$NON-NLS-1$
			macros.put("BSP_CFG_OPTBYTE1_VALUE", preString + resultHexString + postfix); //$NON-NLS-1$

		}else {
			if (globals.containsKey(clockMonitor) && "True".equalsIgnoreCase(globals.get(clockMonitor).getValue())) { //$NON-NLS-1$
				macros.put("BSP_CFG_OPTBYTE1_VALUE", preString + "FA" + postfix); //$NON-NLS-1$ //$NON-NLS-2$
			}else {
				macros.put("BSP_CFG_OPTBYTE1_VALUE", preString + "EA" + postfix); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}

		if (globals.containsKey(resoutbsetting)) {
			if ("true".equalsIgnoreCase(globals.get(resoutbsetting).getValue())) { //$NON-NLS-1$
				macros.put("BSP_CFG_OPTBYTE2_VALUE", preString + getOptionByteValue(true) + postfix); //$NON-NLS-1$
			} else {
				macros.put("BSP_CFG_OPTBYTE2_VALUE", preString + getOptionByteValue(false) + postfix); //$NON-NLS-1$
			}
		}
		if(globals.containsKey(ocdOptionByte)) {
			macros.put("BSP_CFG_OPTBYTE3_VALUE", preString + globals.get(ocdOptionByte).getValue() + postfix); //$NON-NLS-1$
		}
		if(globals.containsKey(securityIdReadsetting)) {
			macros.put("BSP_CFG_OPTBYTE4_VALUE", preString + globals.get(securityIdReadsetting).getValue() + postfix); //$NON-NLS-1$
		}
	}


	private String getOptionByteValue(boolean selectOut) {
		SettingServiceEntry entry = clockAllocator.getSettingService();
		Option hsFrequency = entry.getOption("hsocofrequency"); //$NON-NLS-1$
		Option baseMode = entry.getOption("baseFreqCmb"); //$NON-NLS-1$
		if (baseMode.getSelection().getId().contains("base32")) { //$NON-NLS-1$
			String resultString = "E0";//$NON-NLS-1$
			if(selectOut) {
				resultString = "C0"; //$NON-NLS-1$

				if(hsFrequency.getSelection().getId().equals("frq16")) { //$NON-NLS-1$
					resultString = "C1"; //$NON-NLS-1$
				}

				if(hsFrequency.getSelection().getId().equals("frq8")) { //$NON-NLS-1$
					resultString = "C2"; //$NON-NLS-1$
				}

				if(hsFrequency.getSelection().getId().equals("frq4")) { //$NON-NLS-1$
					resultString = "C3"; //$NON-NLS-1$
				}

				if(hsFrequency.getSelection().getId().equals("frq2")) { //$NON-NLS-1$
					resultString = "C4"; //$NON-NLS-1$
				}

			}else {
				if(hsFrequency.getSelection().getId().equals("frq16")) { //$NON-NLS-1$
					resultString = "E1"; //$NON-NLS-1$
				}

				if(hsFrequency.getSelection().getId().equals("frq8")) { //$NON-NLS-1$
					resultString= "E2";//$NON-NLS-1$
				}


				if(hsFrequency.getSelection().getId().equals("frq4")) { //$NON-NLS-1$
					resultString = "E3"; //$NON-NLS-1$
				}


				if(hsFrequency.getSelection().getId().equals("frq2")) { //$NON-NLS-1$
					resultString = "E4"; //$NON-NLS-1$
				}
			}

			return (resultString);
		}else if (baseMode.getSelection().getId().contains("base40")) { //$NON-NLS-1$
			String resultString = "E8"; //$NON-NLS-1$
			if(selectOut) {
				resultString = "C8"; //$NON-NLS-1$
				if(hsFrequency.getSelection().getId().equals("frq20")) { //$NON-NLS-1$
					resultString = "C9"; //$NON-NLS-1$
				}
			}else {
				if(hsFrequency.getSelection().getId().equals("frq20")) { //$NON-NLS-1$
					resultString = "E9"; //$NON-NLS-1$
				}
			}

			return resultString;
		}else if (baseMode.getSelection().getId().contains("base64")) { //$NON-NLS-1$
			String resultString = "F0"; //$NON-NLS-1$
			if(selectOut) {
				resultString = "D0"; //$NON-NLS-1$
			}
			return resultString;
		}else if(baseMode.getSelection().getId().contains("base80")) { //$NON-NLS-1$
			String resultString = "F8";//$NON-NLS-1$
			if(selectOut) {
				resultString = "D8"; //$NON-NLS-1$
			}
			return resultString;
		}
		return "FF";

	}

	@Override
	public void updateSecurityValue(Map<String, Global> globals, Map<String, String> macros) {
		String preString = "0x";//$NON-NLS-1$
		String postfix = "U";//$NON-NLS-1$
		String ocdSecurityIdKey = ocdCompilerSettingNamespace + "." + securityId;//$NON-NLS-1$
		if (globals.containsKey(ocdSecurityIdKey)) {
			String securityId = globals.get(ocdSecurityIdKey).getValue();

			if(!"-".equals(securityId)) { //$NON-NLS-1$
			    char[] securityChars = securityId.toCharArray();
				for (int index = 0; index < securityChars.length / 2; index++) {
					macros.put("BSP_CFG_SECUID"+ Integer.toHexString(index).toUpperCase(Locale.ENGLISH)+ "_VALUE", //$NON-NLS-1$ //$NON-NLS-2$
							preString  + String.valueOf("" + securityChars[index*2] + securityChars[(index*2)+1]).toUpperCase(Locale.ENGLISH) + postfix); //$NON-NLS-1$
				}
			}else {
				defaultSecuityIDMacros(preString,postfix,macros);
			}
		}else{
			defaultSecuityIDMacros(preString,postfix,macros);
		}
	}

	@Override
	public void defaultSecuityIDMacros(String preString, String postfix, Map<String, String> macros) {
		macros.put("BSP_CFG_SECUID0_VALUE",preString+"00"+ postfix);
		macros.put("BSP_CFG_SECUID1_VALUE",preString+"00"+ postfix);
		macros.put("BSP_CFG_SECUID2_VALUE",preString+"00"+ postfix);
		macros.put("BSP_CFG_SECUID3_VALUE",preString+"00"+ postfix);
		macros.put("BSP_CFG_SECUID4_VALUE",preString+"00"+ postfix);
		macros.put("BSP_CFG_SECUID5_VALUE",preString+"00"+ postfix);
		macros.put("BSP_CFG_SECUID6_VALUE",preString+"00"+ postfix);
		macros.put("BSP_CFG_SECUID7_VALUE",preString+"00"+ postfix);
		macros.put("BSP_CFG_SECUID8_VALUE",preString+"00"+ postfix);
		macros.put("BSP_CFG_SECUID9_VALUE",preString+"00"+ postfix);
		macros.put("BSP_CFG_SECUIDA_VALUE",preString+"00"+ postfix);
		macros.put("BSP_CFG_SECUIDB_VALUE",preString+"00"+ postfix);
		macros.put("BSP_CFG_SECUIDC_VALUE",preString+"00"+ postfix);
		macros.put("BSP_CFG_SECUIDD_VALUE",preString+"00"+ postfix);
		macros.put("BSP_CFG_SECUIDE_VALUE",preString+"00"+ postfix);
		macros.put("BSP_CFG_SECUIDF_VALUE",preString+"00"+ postfix);
	}

	@Override
	public void generateCode(Map<String, Global> globals,IGenerationSetting generationSetting) {
		super.generateCode(globals, generationSetting);

		Map<String, String> macros = new HashMap<>();

		String ramsarNameSpace = "CompilerSetting.OCD_page.RAMSAR"; //$NON-NLS-1$
		if (globals.containsKey(ramsarNameSpace)) {
			macros.put(RAMSAR_STRING, globals.get(ramsarNameSpace).getValue());
		}

		String toolChianId = getToolchainId(clockAllocator.getSmcProject());
		String refFileName =null;
		String fileName = "r_bsp_config.inc"; //$NON-NLS-1$
		if(toolChianId.equals(LLVM_TOOLCHAIN_ID)) {
			refFileName = "r_bsp_config_reference_llvm.inc"; //$NON-NLS-1$
		}else if(toolChianId.equals(CCRL_TOOLCHAIN_ID)) {
			refFileName = "r_bsp_config_reference_ccrl.inc"; //$NON-NLS-1$
		}else if(toolChianId.equals(ICCRL_TOOLCHAIN_ID)) {
			refFileName ="r_bsp_config_reference_iccrl.inc"; //$NON-NLS-1$
		} else {
			return ;
		}


		IPath fullPath = generatePath.append("r_config").append(fileName); //$NON-NLS-1$
		if(updateIncConfigFile(fullPath, macros, refFileName)) {
			String msg ="M03000004: " + Messages.ClockPage_Code_Modified; //$NON-NLS-1$
			String relativePath = fullPath.makeRelativeTo(clockAllocator.getSmcProject().getPath()).toOSString();
			Utils.sendMessage(msg+relativePath,msg.length(),relativePath.length(),fullPath.toOSString());
		};
	}

	// returns the id of the project's active toolchain
	private String getToolchainId(ISMCProject project) {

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

	private boolean updateIncConfigFile(IPath outputFile , Map<String, String> macros,String refFileName) {
		File file = new File(outputFile.toString());
		if(!file.exists()) {
			String deviceFolder = "generic_"+filePath.toLowerCase(Locale.ENGLISH).replace("rl78", "rl78_");//$NON-NLS-1$ //$NON-NLS-2$
			IPath refPath = generatePath.append("r_bsp").append("board").append(deviceFolder).append(refFileName); //$NON-NLS-1$ //$NON-NLS-2$
			File refFile = refPath.toFile();
			if(!refFile.exists()){
				String msg = Messages.GenerateBSPConfigCode_IncFileNotFound;
				Utils.sendMessage("E03000003: " + msg); //$NON-NLS-1$
				return false;
			}
			// if this file is not exist in project, just copy this file to project.
			try {
				FileUtils.copyFile(refFile, file);
			} catch (IOException e) {
				Utils.logException(e);
			}
		}

		//case to check for change

		StringBuilder oldContent = new StringBuilder();
		readOldFile(file,oldContent);

		StringBuilder data = new StringBuilder();
		readFile(file,data);
		String result = "";
		if(refFileName.equals("r_bsp_config_reference_iccrl.inc")) {
			 result = AstParser.replaceMacroDefinitionsWithSymbols(data,macros," /* Generated value. Do not edit this manually */", symbols);
		}else if(refFileName.equals("r_bsp_config_reference_llvm.inc")) {
			result = updateRAMSARValueForLLVM(data.toString(),macros);
		}else {
			result = updateRAMSARValueForCCRL(data.toString(),macros);
		}
		if (result.equals(oldContent.toString())) {
			return false;
		}
		if (!result.isEmpty()) {
				writeFile(file, result);
		}
		return true;
	}

	//update RAMSAR value for LLVM
	private String updateRAMSARValueForLLVM(String data, Map<String, String> macros) {
		String [] lines = data.split(System.lineSeparator());
		String result = "";
		for(String line : lines) {
			if(line.contains(RAMSAR_STRING)) {
				result = line;
				break;
			}
		}
		String regexx = "\\(([^}]*)\\)"; //$NON-NLS-1$
		Pattern comp = Pattern.compile(regexx);
		Matcher mat = comp.matcher(result);
		while(mat.find())
		{
			String group = mat.group();
			if(macros.containsKey(RAMSAR_STRING)) {
				String newLine = result.replace(group, "("+macros.get(RAMSAR_STRING)+")"); //$NON-NLS-1$ //$NON-NLS-2$
				data = data.replaceFirst("(?m)^" + Pattern.quote(result) + "$", Matcher.quoteReplacement(newLine)); //$NON-NLS-1$ //$NON-NLS-2$
				result = newLine;
			}
		}
		return data;

	}

	//update RAMSAR value for CCRL
	private String updateRAMSARValueForCCRL(String data, Map<String, String> macros) {
		String [] lines = data.split(System.lineSeparator());
		String result = "";
		for(String line : lines) {
			if(line.contains(RAMSAR_STRING)) {
				result = line;
				break;
			}
		}
		if(!result.isEmpty() && macros.containsKey(RAMSAR_STRING)) {
			data = data.replace(result, RAMSAR_STRING+" .EQU    "+macros.get(RAMSAR_STRING)); //$NON-NLS-1$
		}
		return data;
	}

}
