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

/**
 * Update value for F24 and F23 projects
 */

public class F23F24GenerateBSPCode extends GenerateBSPCode
{
    /** The id of LLVM toolchain. */
    public static final String LLVM_TOOLCHAIN_ID = "com.velrator.smc.toolchain.llvm.toolchain.llvmrl78";

    /** The id of CCRL toolchain. */
    public static final String CCRL_TOOLCHAIN_ID = "com.velrator.smc.toolchain.ccrl.toolchain.ccrl";

    /** The id of IAR toolchain. */
    public static final String ICCRL_TOOLCHAIN_ID = "com.velrator.smc.toolchain.iccrl78.toolchain.iccrl78";
    
    public static final String RAMSAR_STRING = "BSP_CFG_ASM_RAM_GUARD_START_ADDRESS";
    
    private static String securityIdRead = "securityIdRead";
    


    /**
     * @param filePath device name used to locate the board folder
     * @param globals generation settings
     * @param generatePath output folder of the generated code
     * @param clockAllocator clock model of the project
     */
    public F23F24GenerateBSPCode(String filePath, Map<String, Global> globals, IPath generatePath, ClockModel clockAllocator)
    {
        super(filePath, globals, generatePath, clockAllocator);
    }


    /* (non-Javadoc)
     * @see com.velrator.smc.rl78.clocks.code.bsp.GenerateBSPCode#updateOptionByteForIAR(java.util.Map, java.util.Map)
     */
    @Override
    public void updateOptionByteForIAR(Map<String, Global> globals, Map<String, String> macros)
    {
        // F23/F24 group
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
        // OptionByte0
        if (globals.containsKey(wdtKey)) {
            macros.put("BSP_CFG_OPTBYTE0_VALUE", preString + globals.get(wdtKey).getValue() + postfix);
        }
        else {
            macros.put("BSP_CFG_OPTBYTE0_VALUE", preString + "EF" + postfix);
        }
        // OptionByte1
        if (globals.containsKey(lvdKey)) {
            String value = globals.get(lvdKey).getValue();
            int decimalValue = Integer.parseInt(value, 16);
            int result;
            if (globals.containsKey(clockMonitor) && "True".equalsIgnoreCase(globals.get(clockMonitor).getValue())) {
                result = decimalValue | 0x10;
            }
            else {
                result = decimalValue & 0xEF;
            }
            String resultHexString = String.format(Locale.ENGLISH, "%02X", result);
            macros.put("BSP_CFG_OPTBYTE1_VALUE", preString + resultHexString + postfix);
        }
        else {
            if (globals.containsKey(clockMonitor) && "True".equalsIgnoreCase(globals.get(clockMonitor).getValue())) {
                macros.put("BSP_CFG_OPTBYTE1_VALUE", preString + "F3" + postfix);
            }
            else {
                macros.put("BSP_CFG_OPTBYTE1_VALUE", preString + "E3" + postfix);
            }
        }
        // OptionByte2
        if (globals.containsKey(resoutbsetting)) {
            if ("true".equalsIgnoreCase(globals.get(resoutbsetting).getValue())) {
                macros.put("BSP_CFG_OPTBYTE2_VALUE", preString + getOptionByteValue(true) + postfix);
            }
            else {
                macros.put("BSP_CFG_OPTBYTE2_VALUE", preString + getOptionByteValue(false) + postfix);
            }
        }
        
        // OptionByte3 (OCDOptionByte)
        if (globals.containsKey(ocdOptionByte)) {
          macros.put("BSP_CFG_OPTBYTE3_VALUE", preString + globals.get(ocdOptionByte).getValue() + postfix);
        }
        
        // OptionByte4 (OCD Security ID Read)
        if (globals.containsKey(securityIdReadsetting)) {
          macros.put("BSP_CFG_OPTBYTE4_VALUE", preString + globals.get(securityIdReadsetting).getValue() + postfix);
        }
    }


    /**
     * get OptionByteValue
     * 
     * @param selectOut whether RESOUTB output is selected
     * @return option byte 2 value as a hex string
     */
    private String getOptionByteValue(boolean selectOut)
    {
        SettingServiceEntry entry = clockAllocator.getSettingService();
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
            }
            else {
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
        else if (baseMode.getSelection().getId().contains("base40")) {
            String resultString = "E8";
            if (selectOut) {
                resultString = "C8";
                if (hsFrequency.getSelection().getId().equals("frq20")) {
                    resultString = "C9";
                }
            }
            else {
                if (hsFrequency.getSelection().getId().equals("frq20")) {
                    resultString = "E9";
                }
            }

            return resultString;
        }
        else if (baseMode.getSelection().getId().contains("base64")) {
            String resultString = "F0";
            if (selectOut) {
                resultString = "D0";
            }
            return resultString;
        }
        else if (baseMode.getSelection().getId().contains("base80")) {
            String resultString = "F8";
            if (selectOut) {
                resultString = "D8";
            }
            return resultString;
        }
        else {
            return "FF";
        }
    }


    @Override
    public void updateSecurityValue(Map<String, Global> globals, Map<String, String> macros)
    {
      String preString = "0x";
      String postfix = "U";
      String ocdSecurityIdKey = ocdCompilerSettingNamespace + "." + F23F24GenerateBSPCode.securityId;
      if (globals.containsKey(ocdSecurityIdKey)) {
            String securityId = globals.get(ocdSecurityIdKey).getValue();
            if (!"-".equals(securityId)) {
                char[] securityChars = securityId.toCharArray();
                for (int index = 0; index < securityChars.length / 2; index++) {
                    macros.put(
                            "BSP_CFG_SECUID" + Integer.toHexString(index).toUpperCase(Locale.ENGLISH) + "_VALUE",
                            preString
                                    + String.valueOf("" + securityChars[index * 2] + securityChars[index * 2 + 1]).toUpperCase(
                                            Locale.ENGLISH) + postfix);
                }
                return;
            }
            else {
              defaultSecuityIDMacros(preString, postfix, macros);
            }
      }
      else {
        defaultSecuityIDMacros(preString, postfix, macros);
      }
    }


    @Override
    public void defaultSecuityIDMacros(String preString, String postfix, Map<String, String> macros)
    {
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
      macros.put("BSP_CFG_SECUIDA_VALUE", preString + "00" + postfix);
      macros.put("BSP_CFG_SECUIDB_VALUE", preString + "00" + postfix);
      macros.put("BSP_CFG_SECUIDC_VALUE", preString + "00" + postfix);
      macros.put("BSP_CFG_SECUIDD_VALUE", preString + "00" + postfix);
      macros.put("BSP_CFG_SECUIDE_VALUE", preString + "00" + postfix);
      macros.put("BSP_CFG_SECUIDF_VALUE", preString + "00" + postfix);
      
    }
    /**
     * Generates the BSP code and updates the RAM guard start address in r_bsp_config.inc
     * for the LLVM, CCRL and IAR toolchains.
     * 
     * @param globals
     * @param generationSetting
     */
    @Override
    public void generateCode(Map<String, Global> globals, IGenerationSetting generationSetting)
    {
      super.generateCode(globals, generationSetting);
      Map<String, String> macros = new HashMap<>();
      String ramsarNameSpace = "CompilerSetting.OCD_page.RAMSAR";
      if (globals.containsKey(ramsarNameSpace)) {
          macros.put(RAMSAR_STRING, globals.get(ramsarNameSpace).getValue());
      }
      String toolChianId = getToolchainId(clockAllocator.getSmcProject());
      String refFileName = null;
  
      String fileName = "r_bsp_config.inc";
  

          if (toolChianId.equals(LLVM_TOOLCHAIN_ID)) {
              refFileName = "r_bsp_config_reference_llvm.inc";
            }
            else if (toolChianId.equals(CCRL_TOOLCHAIN_ID)) {
              refFileName = "r_bsp_config_reference_ccrl.inc";
            }
            else if (toolChianId.equals(ICCRL_TOOLCHAIN_ID)) {
              refFileName = "r_bsp_config_reference_iccrl.inc";
            }
            else {
              return;
            }
    

      IPath fullPath = generatePath.append("r_config").append(fileName);
  

          if (updateIncConfigFile(fullPath, macros, refFileName)) {
              String msg = "M03000004: " + Messages.ClockPage_Code_Modified;
              String relativePath = fullPath.makeRelativeTo(clockAllocator.getSmcProject().getPath()).toOSString();
              Utils.sendMessage(msg + relativePath, msg.length(), relativePath.length(), fullPath.toOSString());
            }
        
    }

    /**
     * @param project
     * @return Toolchain id of the project
     */
    private String getToolchainId(ISMCProject project)
    {
        ServiceReader<IToolchainService, IToolchain> getToolchain =
            new ServiceReader<IToolchainService, IToolchain>(IToolchainService.class) {
                @Override
                protected IToolchain operation(IToolchainService service)
                {
                    IToolchainServiceEntry entry = service.getServiceEntry(project);
                    return entry.getActive().getToolchain();
                }
            };
        IToolchain toolchain = getToolchain.run();
        return toolchain.getId();
    }


    /**
     * Update r_bsp_config.inc with new macro's value
     * 
     * @param outputFile
     * @param macros
     * @param refFileName reference file copied when the output file does not exist
     * @return true if modify is done
     */
    private boolean updateIncConfigFile(IPath outputFile, Map<String, String> macros, String refFileName)
    {

        File file = new File(outputFile.toString());
        if (!file.exists()) {

            String deviceFolder = "generic_" + filePath.toLowerCase(Locale.ENGLISH).replace("rl78", "rl78_");
            IPath refPath = generatePath.append("r_bsp").append("board").append(deviceFolder).append(refFileName);

            File refFile = refPath.toFile();
            if (!refFile.exists()) {
                Utils.sendMessage("E03000003: " + Messages.GenerateBSPConfigCode_IncFileNotFound);
                return false;
            }

            try {
                FileUtils.copyFile(refFile, file);
            }
            catch (IOException e) {
                Utils.logException(e);
            }
        }

        StringBuilder oldContent = new StringBuilder();
        readOldFile(file, oldContent);

        StringBuilder data = new StringBuilder();
        readFile(file, data);
        String result = "";
        if (refFileName.equals("r_bsp_config_reference_iccrl.inc"))
        {
          result = AstParser.replaceMacroDefinitionsWithSymbols(data, macros, " /* Generated value. Do not edit this manually */", symbols);
          
        }
        else if (refFileName.equals("r_bsp_config_reference_llvm.inc"))
        {
          result = updateRAMSARValueForLLVM(data.toString(),macros);
          
        }
        else
        {
          result = updateRAMSARValueForCCRL(data.toString(),macros);
        }
       

        if(result.equals(oldContent.toString()))
        {
          return false;
        }
        if (!result.isEmpty())
        {
          writeFile(file, result);
        }
        return true;

    }


    /**
     * Return the content with the parenthesized value of the first uncommented
     * BSP_CFG_ASM_RAM_GUARD_START_ADDRESS line replaced by the RAMSAR value.
     * 
     * @param data
     * @param macros
     * @return
     */
    private String updateRAMSARValueForLLVM(String data, Map<String, String> macros)
    {
        // Find the first line defining BSP_CFG_ASM_RAM_GUARD_START_ADDRESS that is not commented out.
        String[] lines = data.split(System.lineSeparator());
        String result = "";
        for (String line : lines) {
            if (line.contains(RAMSAR_STRING) && !line.startsWith(";;")) {
                result = line;
                break;
            }
        }
        // Get the address in the string of configuration file.
        String regexx = "\\(([^}]*)\\)";
        Pattern comp = Pattern.compile(regexx);
        Matcher mat = comp.matcher(result);
        while (mat.find()) {
            String group = mat.group();
            // Create address value from the generation file.
            if (macros.containsKey(RAMSAR_STRING)) { 
                
                String newAddressValue = "(" + macros.get(RAMSAR_STRING) + ")";
                String newLine = result.replace(group, newAddressValue);
                data = data.replaceFirst("(?m)^" + Pattern.quote(result) + "$", Matcher.quoteReplacement(newLine));
                result = newLine;
            }

        }
        return data;
    }
    /**
     * Return the content with the first uncommented BSP_CFG_ASM_RAM_GUARD_START_ADDRESS line
     * replaced by an .EQU definition of the RAMSAR value.
     * 
     * @param data
     * @param macros
     * @return
     */
    private String updateRAMSARValueForCCRL(String data, Map<String, String> macros)
    {
        // Find the first line defining BSP_CFG_ASM_RAM_GUARD_START_ADDRESS that is not commented out.
        String[] lines = data.split(System.lineSeparator());
        String result = "";
        for (String line : lines) {
            if (line.contains(RAMSAR_STRING) && !line.startsWith(";;")) {
                result = line;
                break;
            }
        }
        if (macros.containsKey(RAMSAR_STRING) && !result.isEmpty()) {
        String newAddressValue = "BSP_CFG_ASM_RAM_GUARD_START_ADDRESS .EQU    " + macros.get(RAMSAR_STRING);
        data = data.replace(result,newAddressValue);
        
        }
         
        return data;
    }
}
