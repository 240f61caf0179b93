/*
 * Keeps the CC-RL linker and compiler options of a CDT build configuration in step with
 * code-generator settings held in a Globals store. updateToolchianSetting is the entry point. It
 * decides whether linker options may change: always on the first call, otherwise only after the
 * user confirms a dialog listing the differences built by getChangedLinkerSetting. Then, inside
 * one workspace operation, it rewrites the linker options, forces the C language option, applies
 * the RRM options and saves the build info. The get* helpers each read Globals entries, compare
 * them with the current linker option, append a LinkerChangeData entry when they differ and return
 * the value to write, so the same helpers build both the preview list and the real update. Option
 * lookups go through getLinker and yield null when the tool or option is absent, and the writers
 * check for null before setting.
 */
package com.velrator.smc.tools.system.rl78.e2studio.dependence;

import com.velrator.cdt.managedbuild.velrator.core.VelratorToolUtilities;
import com.velrator.smc.content.Globals;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.rl78.e2studio.SystemUtility;
import com.velrator.smc.tools.system.rl78.e2studio.ui.ConfirmationDialog;
import com.velrator.smc.tools.system.rl78.e2studio.ui.LinkerChangeData;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class CCRLToolChainAdapter
{
    // ToolID
    public final static String toolchainId = "com.velrator.smc.toolchain.ccrl.toolchain.ccrl";
    /**
     * Prefix of the enumerated values of the linker RAMarea option. A full value is this prefix
     * plus one of the suffixes ocdhpi, ocdtr, self or none, and the getters below return only the
     * suffix.
     */
    public final static String RAMAREA_STRING = "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.RAMarea.";
    /**
     * Id of the linker's boolean option that turns the security option byte on; the same id is
     * used in getSecurityOptionValueUsedOption.
     */
    static public final String LINKER_OPTION_SECURITY_OPT_BYTE =
        "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.securityOptByte";
    /**
     * Id of the linker's string option holding the security option byte value; the same id is used
     * in getSecurityOptionValueOption.
     */
    static public final String LINKER_OPTION_SECURITY_OPT_BYTE_VALUE =
        "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.securityOptByteValue";
    /**
     * Key in the OCD compiler-setting namespace whose value becomes the security option byte
     * value.
     */
    private static String securityIdRead = "securityIdRead";
    /**
     * Globals namespace holding the WDT, LVD and CGC entries, which getUserOptionbyte joins into
     * the user option byte string.
     */
    private static String userOptionBytenamespace = "OptionByte.user_optionByte";
    private static String cgcKey = "CGC";
    private static String wdtKey = "WDT";
    private static String lvdKey = "LVD";
    private static String clockMonitorKey = "clockMonitorValue";
    /**
     * Globals namespace holding most debug-related keys used here: clock monitor, OCD option byte,
     * security ID, debug monitor, trace, hot plugin, pseudo RRM, debugger and RESOUTB.
     */
    private static String ocdCompilerSettingNamespace = "CompilerSetting.OCD_page";
    private static String ocdOptionByte = "OCDOptionByte";
    private static String securityId = "SerID";
    private static String debugMonitor = "DebugMonitor";
    private static String debugMonitorValue = "DebugMonitorValue";

    /**
     * Marker value in Globals; several getters do not report a change when the new value equals
     * it, and the OCD, monitor and security ID writers do not write it.
     */
    private static String NoValue = "-";
    
    
    private static String traceValue = "TraceValue";
    private static String hotPlugin = "HotPluginValue";    
    private static String pseudoRRMUsed = "PseudoRRMUsed";   
    private static String debugger = "Debugger";
    
    /**
     * Lazily filled cache mapping a full RAMarea option value to the display text shown in the
     * confirmation dialog; getOccupiedString fills it on first use.
     */
    private static Map<String, String> ramOccupiedValues = new HashMap<String, String>();
    
    /**
     * Returns the dialog text for a full RAMarea value such as RAMAREA_STRING + "ocdtr". Keys that
     * are not one of the four known values, including null, yield null, which then appears as the
     * old value in the change entry.
     */
    private static String getOccupiedString(String key)
    {
        // The map is filled only once, on the first call, with all four entries; later calls read
        // it unchanged.
        if (ramOccupiedValues.isEmpty())
        {
            ramOccupiedValues.put(RAMAREA_STRING + "ocdhpi", Messages.ramOccupiedHotin);
            ramOccupiedValues.put(RAMAREA_STRING + "ocdtr", Messages.ramOccupiedTrace);
            ramOccupiedValues.put(RAMAREA_STRING + "self", Messages.ramOccupiedself);
            ramOccupiedValues.put(RAMAREA_STRING + "none", Messages.ramOccupiedNone);
        }
        return ramOccupiedValues.get(key);
    }
    
    /**
     * Entry point that applies the generator settings to one configuration. The confirmation
     * dialog runs before the workspace operation starts, so the user's answer is fixed before any
     * option is touched. If the user declines, only the linker rewrite is skipped; the language
     * and RRM changes and the save still happen.
     */
    @SuppressWarnings({"restriction"})
    public static void updateToolchianSetting(final IConfiguration configuration, final Globals globals,
        final IProject project, final ISMCProject smcProject, boolean isFirst)
    {
        // Computed outside the operation because willModifyLinkerSetting may open a modal dialog,
        // and its answer is captured as a final local for the anonymous operation.
        final boolean modifyLinkerSetting = willModifyLinkerSetting(configuration, globals, smcProject, isFirst);
        WorkspaceModifyOperation op = new WorkspaceModifyOperation()
        {

            @Override
            protected void execute(IProgressMonitor monitor) throws InvocationTargetException,
                InterruptedException
            {
                // changeLinkerSetting recomputes every value itself rather than reusing the
                // preview list, so its writes reflect the Globals state at the moment the
                // operation runs.
                if (modifyLinkerSetting)
                {
                    changeLinkerSetting(configuration, globals, smcProject);
                }
                changeLanguageSetting(configuration, project);
                changeRRMSetting(configuration, globals);

                // Saving comes last so that all option changes made above are persisted together;
                // the true argument is passed through to ManagedBuildManager.saveBuildInfo.
                ManagedBuildManager.saveBuildInfo(project, true);
            }
            
        };
        try
        {
            // WorkspaceModifyOperation.run executes execute() as one workspace-modifying
            // operation; a null monitor is passed, so no progress is reported.
            op.run(null);
        }
        catch (InvocationTargetException e)
        {
            // Failures inside execute arrive wrapped in InvocationTargetException and are only
            // logged, so the caller never sees them.
            SystemUtility.logException(e);
        }
        catch (InterruptedException e)
        {
            SystemUtility.logException(e);
        }
    }

    /**
     * Decides whether linker options may be rewritten. The first call answers true without asking.
     * Later calls build the change list and answer true only when that list is non-empty and the
     * user closes the dialog with OK. An empty list returns false without showing any dialog.
     */
    @SuppressWarnings("restriction")
    private static boolean willModifyLinkerSetting(IConfiguration configuration, Globals globals,
        ISMCProject project, boolean isFirst)
    {
        if (isFirst)
        {
            return true;
        }
        else
        {
            List<LinkerChangeData> dataList = getChangedLinkerSetting(configuration, globals, project);
            if (!dataList.isEmpty())
            {
                // The dialog is parented to the currently active shell of the default display and
                // is given the full list of pending changes.
                ConfirmationDialog dialog = new ConfirmationDialog(Display.getDefault().getActiveShell(), dataList);
                int ret = dialog.open();
                if (ret == Window.OK)
                {
                    return true;
                }
            }
        }
        return false;

    }
    
    /**
     * Builds the list of differences between the current linker options and the values the
     * generator settings imply, for display before changeLinkerSetting runs. Entries are appended
     * in call order: user option byte, security ID, monitor range, monitor used flag, OCD byte,
     * RAM area entries, security option byte, then the two used flags. Each getter adds at most
     * one entry except getSecurityOptionValue, which can add two.
     */
    public static List<LinkerChangeData> getChangedLinkerSetting(IConfiguration configuration, Globals globals,
        ISMCProject project)
    {
        List<LinkerChangeData> dataList = new LinkedList<LinkerChangeData>();
        getUserOptionbyte(configuration, globals, dataList, project);
        getSecurityValue(configuration, globals, dataList);
        getDebugMonitorValue(configuration, globals, dataList);
        getDebugMonitor(configuration, globals, dataList);
        getOCDOptionByteValue(configuration, globals, dataList);
                
        // From toolchain v1.15 the trace and hot-plugin RAM exclusions are separate boolean
        // options and the RAMarea choice is always reported as none; older toolchains encode the
        // same choice in the single RAMarea option.
        if (projectSupportExcludetraceAndPluginAreaSetting(configuration)){
          getRAMOccupiedToNoneForExcludeArea(configuration,dataList);
          getRAMOccupiedOptionByteValueForExcludeTraceArea(configuration, globals, dataList);
          getRAMOccupiedOptionByteValueForExcludeHotPluginArea(configuration, globals, dataList);
        }else{      
          getRAMOccupiedOptionByteValue(configuration, globals, dataList);        
        }
        
        // The security option byte entries are only listed for toolchains at v1.12 or later.
        if (projectSupportSecrutiyOptionByteSetting(configuration))
        {
            getSecurityOptionValue(configuration, globals, dataList);     
        }
        

        // Only BuildException from reading the two flags is caught here; the flags' options are
        // looked up by getOcdUsedOption and getUserOptionByteUsedOption.
        try
        {
            boolean ocdUsed;
            boolean useByUsed;
            ocdUsed = getOcdUsedOption(configuration).getBooleanValue();
            useByUsed = (getUserOptionByteUsedOption(configuration)).getBooleanValue();

            LinkerChangeData userOptionUseddata =
                new LinkerChangeData(Messages.userOptionByteUsed, "" + useByUsed, "true");
            LinkerChangeData ocdOptionUseddata = new LinkerChangeData(Messages.ocdByLinkeOption, "" + ocdUsed, "true");
            // changeLinkerSetting always sets both used flags to true, so a flag is listed as a
            // change only while it is currently false.
            if (!ocdUsed)
            {
                dataList.add(ocdOptionUseddata);
            }
            if (!useByUsed)
            {
                dataList.add(userOptionUseddata);
            }

        }
        catch (BuildException e)
        {
            SystemUtility.logException(e);
        }
        // The returned list may be empty, which willModifyLinkerSetting treats as nothing to
        // confirm.
        return dataList;
    }  
    
    /**
     * Only a comparison result of exactly 1 from VelratorToolUtilities counts as support; every
     * other result returns false.
     */
    public static boolean projectSupportExcludetraceAndPluginAreaSetting(IConfiguration configuration){
      if(VelratorToolUtilities.compareToolchainVersionMatchOrLater(configuration, "v1.15") == 1){
        return true;
      }
      else{
        return false;
      }
      
    }
    
    // The CC-RL toolchain supports the security option byte from version v1.12.
    public static boolean projectSupportSecrutiyOptionByteSetting(IConfiguration configuration){
      // Like the v1.15 check, only a result of exactly 1 is treated as supported.
      if(VelratorToolUtilities.compareToolchainVersionMatchOrLater(configuration, "v1.12") == 1){
        return true;
      }
      else{
        return false;
      }
      
    }
    
    /**
     * Rewrites the linker options from the current Globals. The list is only scratch space for the
     * getters, which both compare and return values; it is discarded afterwards. The getters'
     * return values are then handed to the ccrl* writers, each of which skips its write when its
     * option is absent.
     */
    public static void changeLinkerSetting(IConfiguration configuration, Globals globals, ISMCProject project)
    {
        List<LinkerChangeData> dataList = new LinkedList<LinkerChangeData>();
        String userOptionByteValue = getUserOptionbyte(configuration, globals, dataList, project);
        String securityId = getSecurityValue(configuration, globals, dataList);
        String debugMonitorValue = getDebugMonitorValue(configuration, globals, dataList);
        String ocdOptionByteValue = getOCDOptionByteValue(configuration, globals, dataList);
        String ramOccupiedValue="";                
        if (projectSupportExcludetraceAndPluginAreaSetting(configuration)){
          // With v1.15 or later the RAMarea value becomes none and the two exclusion flags are
          // written right away from their Globals values.
          ramOccupiedValue                              = getRAMOccupiedToNoneForExcludeArea(configuration,dataList);
          String excludeTraceValue             = getRAMOccupiedOptionByteValueForExcludeTraceArea(configuration, globals, dataList);
          String excludeHotPluginValue     = getRAMOccupiedOptionByteValueForExcludeHotPluginArea(configuration, globals, dataList);
          updateExcludeHotPluginRamArea(configuration,excludeHotPluginValue);
          updateExcludeTraceRamArea(configuration,excludeTraceValue);
        }
        else{
           ramOccupiedValue = getRAMOccupiedOptionByteValue(configuration, globals, dataList);      
        }      
        
        // Called regardless of toolchain version; it returns null when the linker lacks either
        // security option-byte option or when the securityIdRead global is absent, and the null
        // check below then skips the write.
        String securityOptionValue = getSecurityOptionValue(configuration, globals, dataList);

        // The user option byte and OCD byte are always marked as used; only their values depend on
        // Globals.
        ccrlChangeUserOptionByte(configuration, true, userOptionByteValue);
        ccrlChangeSecurityId(configuration, securityId);
        // Passes the raw monitor range; ccrlChangeOcdMonitorOption derives the monitor-used flag
        // from it, so the value computed by getDebugMonitor is only used for the preview list.
        ccrlChangeOcdMonitorOption(configuration, debugMonitorValue);
        ccrlChangeOcdByteValue(configuration, true, ocdOptionByteValue);
        ccrlChangeRamOccupiedValue(configuration, ramOccupiedValue);
        if (securityOptionValue != null)
        {
            ccrlSecurityOptionByte(configuration, true, securityOptionValue);
        }
        
    }

    /**
     * Forces the C language option of the CC-RL compiler tool to its c99 value. The tool is found
     * by the compiler super-class id even though the local is named linker. A missing tool or
     * option leaves the configuration unchanged, and any exception is logged rather than thrown.
     */
    public static void changeLanguageSetting(IConfiguration configuration, IProject project)
    {
        try
        {
            ITool linker =
                VelratorToolUtilities.getToolBySuperClassId(configuration,
                    "com.velrator.cdt.managedbuild.velrator.ccrl.base.compiler");
            if(null == linker)
            {
              return;
            }
            
            // language setting
            IOption optLanguageOption = VelratorToolUtilities.getOptionById(linker,
                "com.velrator.cdt.managedbuild.velrator.ccrl.compiler.option.langFileC");
            if(null != optLanguageOption)
            {
              ManagedBuildManager.setOption(configuration, linker, optLanguageOption,
                  "com.velrator.cdt.managedbuild.velrator.ccrl.compiler.option.langFileC.c99");
            }

        }
        catch (Exception e)
        {
          SystemUtility.logException(e);
        }
        
    }
    
    /**
     * Returns the pseudo RRM setting from Globals, or "NO" when the key is absent;
     * changeRRMSetting treats "NO" in any letter case as disabled.
     */
    public static String getPseudoRRMValue(Globals globals){
    String returnValue ="NO";
    
    if (globals.containsGlobal(ocdCompilerSettingNamespace, pseudoRRMUsed))
    {
      returnValue= globals.getGlobal(ocdCompilerSettingNamespace, pseudoRRMUsed).getValue();
    }      
    
    return returnValue;
  }
    
    /**
     * Returns the Debugger entry from the OCD namespace, or "Unused" when no such entry exists.
     */
    public static String getDebuggerType(Globals globals){
        String returnValue ="Unused";
        
        if (globals.containsGlobal(ocdCompilerSettingNamespace, debugger))
        {
          returnValue= globals.getGlobal(ocdCompilerSettingNamespace, debugger).getValue();
        }      
        
        return returnValue;
      }

    /**
     * Applies the pseudo RRM setting to two linker options. "NO" (any case) turns the RRM option
     * off and leaves its value untouched. "YES" turns it on without writing a value. Any other
     * string turns it on and is written verbatim as the RRM value. For example, a stored "yes"
     * only sets the flag to true.
     */
    public static void changeRRMSetting( IConfiguration configuration, Globals globals)
    {
      try
      {
        ITool linker = getLinker(configuration);
        if(linker == null){      
          return;
        }
        
        // Absent keys read as "NO", so a configuration without the setting ends up with RRM
        // disabled.
        String pseudoValue = getPseudoRRMValue(globals); 
        IOption rrmIOption = VelratorToolUtilities.getOptionById(linker,
            "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.rrm");		    		  
        IOption rrmValueIOption = VelratorToolUtilities.getOptionById(linker,
            "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.rrmValue");		
	
        // get the RRM value not "NO", will get the value and seperate if value is "YES" or number.
        if ("NO".equalsIgnoreCase(pseudoValue)){
          if(null != rrmIOption){
            ManagedBuildManager.setOption(configuration, linker, rrmIOption, false);
          }
        }      
        else
        {
          if(null != rrmIOption){
            ManagedBuildManager.setOption(configuration, linker, rrmIOption, true);
          }
          // The value option is skipped for "YES" because that value only switches RRM on and
          // carries no value to store.
          if((null != rrmValueIOption) && (!"YES".equalsIgnoreCase(pseudoValue))){
              ManagedBuildManager.setOption(configuration, linker, rrmValueIOption, pseudoValue);
          }
        }

      }
      catch (Exception e)
      {
        // Any exception from the lookups or writes is logged with a fixed message and not
        // rethrown.
        SystemUtility.logException(e,"Change RRM settings failed");      
      }
    }
    
    /**
     * Builds the user option byte string as three two-digit hex bytes in order WDT, LVD, CGC, and
     * records a change entry when it differs from the linker's current value. For example, with no
     * WDT, no LVD on a group containing F23 with clock monitor "True", and no CGC, the result is
     * "EF" + "F3" + "FF" = "EFF3FF". Returns null when the linker has no user option byte value
     * option, even though the string was built.
     */
    public static String getUserOptionbyte(IConfiguration configuration, Globals globals,
        List<LinkerChangeData> dataList, ISMCProject smcProject)
    {
        StringBuilder userOptionByte = new StringBuilder();

        // The three appends must stay in this order because the linker option expects the bytes in
        // WDT, LVD, CGC sequence.
        if (globals.containsGlobal(userOptionBytenamespace, wdtKey))
        {
            userOptionByte.append(globals.getGlobal(userOptionBytenamespace, wdtKey).getValue());
        }
        else
        {
            // Default first byte used when the WDT entry is absent.
            userOptionByte.append("EF");
        }

        if (globals.containsGlobal(userOptionBytenamespace, lvdKey))
        {
	    String groupId = PlatformUtility.getGroupId(smcProject);
	  
	    String lvdvalue = globals.getGlobal(userOptionBytenamespace, lvdKey).getValue();
            int hexavalue = 16;    
            // The LVD value is parsed as hex, so a non-hex string makes Integer.parseInt throw
            // NumberFormatException, which this method does not catch.
            int decimalValue = Integer.parseInt(lvdvalue,hexavalue);
        
            // Only for device groups whose id contains F22, F23, F24 or F25 is bit 4 of the LVD
            // byte rewritten; other groups keep the LVD string exactly as stored.
            if (groupId.contains("F23") || groupId.contains("F24") || groupId.contains("F22") || groupId.contains("F25"))
	    {
	      if (globals.containsGlobal(ocdCompilerSettingNamespace, clockMonitorKey))
              {
                String clockMonitorValue = globals.getGlobal(ocdCompilerSettingNamespace, clockMonitorKey).getValue();
                // The clock monitor setting is bit 4 of the LVD byte.
		if ("True".equalsIgnoreCase(clockMonitorValue))
                {
		  // Example: LVD "6F" is 0x6F; with the clock monitor on, 0x6F | 0x10 = 0x7F, which is
		  // formatted as "7F".
		  decimalValue = decimalValue | 0x10;
		}
		else
                {
                  // Example: LVD "7F" is 0x7F; with the clock monitor off, 0x7F & 0xEF = 0x6F,
                  // which is formatted as "6F".
                  decimalValue = decimalValue & 0xEF;                 
                }
		// Locale.ENGLISH with %02X gives two upper-case hex digits, so 0x0A becomes "0A".
		lvdvalue = String.format(Locale.ENGLISH,"%02X", decimalValue);	    
                userOptionByte.append(lvdvalue);	
	       }
	      else
              {
                // Without the clock monitor setting the monitor is off, so bit 4 is cleared.
                userOptionByte.append(String.format(Locale.ENGLISH, "%02X", decimalValue & 0xEF));
              }
	    }
            else
            {
                userOptionByte.append(lvdvalue);	
            }
        }  
        else
        {
	    // Without an LVD global the byte is a fixed value per device group. For the F23/F24 and
	    // F22/F25 groups the clock monitor setting picks between two values that differ only in
	    // bit 4; without that setting the monitor is off.
	    String groupId = PlatformUtility.getGroupId(smcProject);
	  
            // The F23/F24 test comes before the F22/F25 test, so an id containing both kinds of
            // name takes the first branch.
            if (groupId.contains("F23") || groupId.contains("F24"))
	    {
	      if (globals.containsGlobal(ocdCompilerSettingNamespace, clockMonitorKey))
              {
                String clockMonitorValue =
                    globals.getGlobal(ocdCompilerSettingNamespace, clockMonitorKey).getValue();

                if ("True".equalsIgnoreCase(clockMonitorValue))
                {
	          userOptionByte.append("F3");
                }
                else
                {
                userOptionByte.append("E3");
                }
              }
	      else
              {
                userOptionByte.append("E3");
              }
	    }
            else if (groupId.contains("F22") || groupId.contains("F25"))
	    {
	      if (globals.containsGlobal(ocdCompilerSettingNamespace, clockMonitorKey))
              {
                String clockMonitorValue =
                    globals.getGlobal(ocdCompilerSettingNamespace, clockMonitorKey).getValue();

                if ("True".equalsIgnoreCase(clockMonitorValue))
                {
	          userOptionByte.append("FA");
                }
                else
                {
                userOptionByte.append("EA");
                }
              }
	      else
              {
                userOptionByte.append("EA");
              }
	    }
	    else
	    {
              // Fixed LVD byte for groups outside the four named families.
              userOptionByte.append("3A");
            }
        }
	

        if (globals.containsGlobal(userOptionBytenamespace, cgcKey))
        {
            String value = globals.getGlobal(userOptionBytenamespace, cgcKey).getValue();

            // A CGC value containing x is a binary pattern in which the x bit follows the RESOUTB
            // setting. For example, "1x101010" with RESOUTB "true" becomes "10101010", which is
            // 0xAA and is appended as "AA". Without RESOUTB "false" it would become "11101010",
            // which is "EA".
            if (value.contains("x"))
            {
                String resoutbsetting = "RESOUTBValue";               
                // If the RESOUTB entry is absent the x stays in the string, and Long.parseLong
                // with radix 2 then throws NumberFormatException, which this method does not
                // catch.
                if (globals.containsGlobal(ocdCompilerSettingNamespace, resoutbsetting))
                {                  
                    String resOutValue = globals.getGlobal(ocdCompilerSettingNamespace, resoutbsetting).getValue();
                    if ("true".equalsIgnoreCase(resOutValue))
                    {
                        value = value.replace("x", "0");
                    }
                    else
                    {
                        value = value.replace("x", "1");
                    }
                }
                String hexInput = String.format("%02X", Long.parseLong(value, 2));
                userOptionByte.append(hexInput);
            }
            else
            {
                // A CGC value without x is taken as already being hex text and appended unchanged.
                userOptionByte.append(value);
            }
        }
        else
        {
            // Default last byte used when the CGC entry is absent.
            userOptionByte.append("FF");
        }

        IOption userByteOption = getUseroptionByte(configuration);
        if (userByteOption == null)
        {
            return null;
        }
        try
        {
            // The comparison is case-sensitive, so "efffff" against a stored "EFFFFF" counts as a
            // change here.
            if (!userOptionByte.toString().equals(userByteOption.getStringValue()))
            {
                String newValue = userOptionByte.toString();
                if ((newValue != null) || (newValue != ""))
                {
                    // A built string equal to the "-" marker is not listed as a change, although
                    // it is still returned.
                    if (!NoValue.equals(newValue))
                    {
                        LinkerChangeData data =
                            new LinkerChangeData(Messages.userOptionByteValue, userByteOption.getStringValue(),
                                newValue);
                        dataList.add(data);
                    }
                }
            }
        }
        catch (BuildException e)
        {
            SystemUtility.logException(e);
        }

        return userOptionByte.toString();
    }

    /**
     * Compares the debug monitor range from Globals with the linker's monitor value option. It
     * returns the raw global value, so "0-0" comes back unchanged and ccrlChangeOcdMonitorOption
     * turns it into "" when writing. An absent global returns "", which makes the writer switch
     * the monitor off. A missing option returns null with the same effect.
     */
    private static String getDebugMonitorValue(IConfiguration configuration, Globals globals,
        List<LinkerChangeData> dataList)
    {
        IOption monitorValueOption = getOcdMonitorValueOption(configuration);
        if (monitorValueOption == null)
        {
            return null;
        }
        
        String oldValue = null;
        try
        {
            // If reading the current value fails, oldValue stays null, and any non-marker new
            // value then counts as different.
            oldValue = monitorValueOption.getStringValue();
        }
        catch (BuildException e)
        {
            SystemUtility.logException(e);
        }

        StringBuilder value = new StringBuilder();
        String valueString = "";

        if (globals.containsGlobal(ocdCompilerSettingNamespace, debugMonitorValue))
        {
            if (!NoValue.equals(value.toString()))
            {
                value.append(globals.getGlobal(ocdCompilerSettingNamespace, debugMonitorValue).getValue());
                valueString = value.toString();                

                // A range of "0-0" is stored as an empty value.
                if ("0-0".equals(valueString))
                {
                    valueString = "";
                }

                // Together with the inner check, an entry is added only when the values differ
                // even ignoring case and the new value is not the "-" marker.
                if (!valueString.equalsIgnoreCase(oldValue) && !NoValue.equals(valueString))
                {
                    if (!valueString.equals(oldValue))
                    {
                        LinkerChangeData data = new LinkerChangeData(Messages.debugMonitorAreaRange, oldValue, valueString);
                        dataList.add(data);
                    }
                }
            }
        }
        return value.toString();
    }    

    /**
     * Reads the security option byte value from securityIdRead and compares it with the linker's
     * current value. Returns null when either security option is missing from the linker or when
     * the global is absent; otherwise it returns the global value as stored, including the "-"
     * marker. Every path that returns a value also checks the used flag, so up to two entries can
     * be added.
     */
    private static String getSecurityOptionValue(IConfiguration configuration, Globals globals,
        List<LinkerChangeData> dataList)
    {
        IOption securityOptionValue = getSecurityOptionValueOption(configuration);
        if (securityOptionValue == null)
        {
            return null;
        }
       
        // Stays null if reading fails, and any new value other than the "-" marker then counts as
        // a change.
        String securityOptionOldValue = null;
        try
        {
            securityOptionOldValue = securityOptionValue.getStringValue();
        }
        catch (BuildException e)
        {
            SystemUtility.logException(e);
        }    
                      
        IOption securityOptionUsedValue = getSecurityOptionValueUsedOption(configuration);
        if (securityOptionUsedValue == null)
        {
            return null;
        }
        
        // Defaults to false when reading fails, which makes addSecurityOptionUsedValue list the
        // flag as changing to true.
        boolean securityOptionUsedOldValue = false;
        
        try
        {
                     
            securityOptionUsedOldValue = securityOptionUsedValue.getBooleanValue();
           
        }
        catch (BuildException e)
        {
            SystemUtility.logException(e);       
            
        }
      
        StringBuilder securityValue = new StringBuilder();

        if (globals.containsGlobal(ocdCompilerSettingNamespace, securityIdRead))
        {
            securityValue.append(globals.getGlobal(ocdCompilerSettingNamespace, securityIdRead).getValue());

            // The comparison ignores letter case, so "ff" and "FF" do not produce an entry.
            if (!securityValue.toString().equalsIgnoreCase(securityOptionOldValue))
            {
                if (!NoValue.equals(securityValue.toString()))
                {
                    String newValue = securityValue.toString();
                    if (newValue != null)
                    {
                        if (!NoValue.equals(newValue))
                        {
                            LinkerChangeData data = new LinkerChangeData(Messages.securityOptionByteValue, securityOptionOldValue, newValue);
                            dataList.add(data);
                            
                        }
                    }
                    addSecurityOptionUsedValue(securityOptionUsedOldValue, dataList);
                    return newValue;
                }
                else
                {
                    addSecurityOptionUsedValue(securityOptionUsedOldValue, dataList);
                    return securityValue.toString();
                }
            }
            else
            {
                addSecurityOptionUsedValue(securityOptionUsedOldValue, dataList);
                return securityValue.toString();
            }
        }
        return null;
    }

    /**
     * Adds a "false" to "true" entry for the security option byte used flag when it is currently
     * false, matching ccrlSecurityOptionByte, which always sets the flag to true.
     */
    private static void addSecurityOptionUsedValue(boolean securityOptionUsedOldValue, List<LinkerChangeData> dataList)
    {
        if (!securityOptionUsedOldValue)
        {
            LinkerChangeData data = new LinkerChangeData(Messages.securityOptionByteUsed, securityOptionUsedOldValue+"", true+"");
            dataList.add(data);
        }
    }
    

    /**
     * Compares the debug-monitor used flag from Globals with the linker's boolean option, for the
     * preview list only. The stored value "trueg15g6" (any case) is treated as "true". Returns the
     * lower-cased value, "" when the global is absent, or null when the option is missing.
     */
    private static String getDebugMonitor(IConfiguration configuration, Globals globals,
        List<LinkerChangeData> dataList)
    {
        IOption monitorUsedOption = getOcdMonitorUsedOption(configuration);
        if (monitorUsedOption == null)
        {
            return null;
        }

        String oldValue = null;
        try
        {
            // The boolean is turned into "true" or "false" so it can be compared with the string
            // from Globals; on failure oldValue stays null and any new value other than "-" counts
            // as a change.
            oldValue = monitorUsedOption.getBooleanValue()+"";
        }
        catch (BuildException e)
        {
            SystemUtility.logException(e);
        }

        String value = "";

        if (globals.containsGlobal(ocdCompilerSettingNamespace, debugMonitor))
        {
           
            value = globals.getGlobal(ocdCompilerSettingNamespace, debugMonitor).getValue();
            // The G15G6 specific true value is treated as true.
            if(value.equalsIgnoreCase("trueg15g6")){
              value ="true";
            }
            
            if (!value.equalsIgnoreCase(oldValue))
            {
                if ((value != null) || (value != ""))
                {
                    if (!NoValue.equals(value))
                    {
                        LinkerChangeData data =
                            new LinkerChangeData(Messages.debugMonitorAreaUsed, oldValue, value.toLowerCase(Locale.ENGLISH));
                        dataList.add(data);
                        
                    }
                }
            }
        }
        return value.toLowerCase(Locale.ENGLISH);
    }

    /**
     * Compares the security ID (SerID) from Globals with the linker's security ID option and
     * returns the global value, "" when the global is absent, or null when the option is missing.
     * ccrlChangeSecurityId writes nothing for null, "" or "-", so in those cases the current ID is
     * kept.
     */
    private static String getSecurityValue(IConfiguration configuration, Globals globals,
        List<LinkerChangeData> dataList)
    {
        IOption securityOption = getSecurityIdOption(configuration);
        if (securityOption == null)
        {
            return null;
        }

        String oldValue = null;
        try
        {
            oldValue = securityOption.getStringValue();
        }
        catch (BuildException e)
        {
            SystemUtility.logException(e);
        }
        StringBuilder securityValue = new StringBuilder();

        if (globals.containsGlobal(ocdCompilerSettingNamespace, securityId))
        {
            securityValue.append(globals.getGlobal(ocdCompilerSettingNamespace, securityId).getValue());

            // Case is ignored, so "ABCD" and "abcd" are treated as the same ID.
            if (!securityValue.toString().equalsIgnoreCase(oldValue))
            {
                String newValue = securityValue.toString();
                if ((newValue != null) || (newValue != ""))
                {
                    if (!NoValue.equals(newValue))
                    {
                        LinkerChangeData data = new LinkerChangeData(Messages.securityId, oldValue, newValue);
                        dataList.add(data);                       
                    }
                }
            }
        }

        return securityValue.toString();
    }

    /**
     * Compares the OCD option byte from Globals with the linker's OCD value option and returns the
     * global value or "" when absent, or null when the option is missing. Unlike the other getters
     * it lists a "-" value as a change, but ccrlChangeOcdByteValue does not write "", "-" or null.
     */
    private static String getOCDOptionByteValue(IConfiguration configuration, Globals globals,
        List<LinkerChangeData> dataList)
    {
        StringBuilder ocdOptionByteValue = new StringBuilder();

        IOption ocdOption = getOcdValueOption(configuration);
        if (ocdOption == null)
        {
            return null;
        }

        String oldValue = null;
        try
        {
            oldValue = ocdOption.getStringValue();
        }
        catch (BuildException e1)
        {
            SystemUtility.logException(e1);
        }

        if (globals.containsGlobal(ocdCompilerSettingNamespace, ocdOptionByte))
        {
            ocdOptionByteValue.append(globals.getGlobal(ocdCompilerSettingNamespace, ocdOptionByte).getValue());

            if (!ocdOptionByteValue.toString().equalsIgnoreCase(oldValue))
            {
                String newValue = ocdOptionByteValue.toString();
                if ((newValue != null) || (newValue != ""))
                {
                    LinkerChangeData data = new LinkerChangeData(Messages.ocdOptionByteValue, oldValue, newValue);
                    dataList.add(data);
                   
                }
            }
        }

        return ocdOptionByteValue.toString();

    }

    /**
     * Chooses the single RAMarea value for toolchains before v1.15. A hot plugin value of "true"
     * wins over a trace value of "true"; if neither is "true", none is chosen. When the option
     * already holds the chosen value, nothing is listed and the current suffix is returned. For
     * example, a current value of RAMAREA_STRING + "ocdtr" with hot plugin "true" adds a
     * trace-to-hot-plugin entry and returns "ocdhpi".
     */
    private static String getRAMOccupiedOptionByteValue(IConfiguration configuration, Globals globals,
        List<LinkerChangeData> dataList)
    {
        IOption occupiedRamOption = getRamAreaWithSection(configuration);
        if (occupiedRamOption == null)
        {
            return null;
        }

        String oldValue = null;
        try
        {
            oldValue = occupiedRamOption.getStringValue();
        }
        catch (BuildException e1)
        {
            SystemUtility.logException(e1);
        }

        if (globals.containsGlobal(ocdCompilerSettingNamespace, hotPlugin) && "true".equalsIgnoreCase(globals.getGlobal(ocdCompilerSettingNamespace,
            hotPlugin).getValue()))
        {
            // The comparison uses the full option value, prefix included, because that is what the
            // RAMarea option holds.
            if (!(RAMAREA_STRING + "ocdhpi").equalsIgnoreCase(oldValue))
            {
                LinkerChangeData data = new LinkerChangeData(Messages.ramOccupiedTitle,
                    getOccupiedString(oldValue), Messages.ramOccupiedHotin);
                dataList.add(data);
                
                return "ocdhpi";
            }

        }
        else if (globals.containsGlobal(ocdCompilerSettingNamespace, traceValue) && "true".equalsIgnoreCase(globals.getGlobal(ocdCompilerSettingNamespace,
            traceValue).getValue()))
        {
            if (!(RAMAREA_STRING + "ocdtr").equalsIgnoreCase(oldValue))
            {
                LinkerChangeData data = new LinkerChangeData(Messages.ramOccupiedTitle,
                    getOccupiedString(oldValue), Messages.ramOccupiedTrace);
                dataList.add(data);
                return "ocdtr";
            }
        }
        else if (!(RAMAREA_STRING + "none").equalsIgnoreCase(oldValue))
        {
            LinkerChangeData data = new LinkerChangeData(Messages.ramOccupiedTitle,
                getOccupiedString(oldValue), Messages.ramOccupiedNone);
            dataList.add(data);
            return "none";
        }
        
        // Reached when the option already matches the chosen area; removing the prefix turns
        // RAMAREA_STRING + "ocdhpi" back into "ocdhpi", which ccrlChangeRamOccupiedValue prefixes
        // again.
        if (oldValue != null)
        {
            return oldValue.replace(RAMAREA_STRING, "");
        }
        // Returned only when the current value could not be read and no branch above returned.
        return "none";
    }
    
    /**
     * For v1.15 or later toolchains the RAMarea option is always driven to none, because trace and
     * hot-plugin exclusions are held in their own boolean options. It returns the suffix to write
     * and lists a change only when the current value is not already none.
     */
    private static String getRAMOccupiedToNoneForExcludeArea(IConfiguration configuration,List<LinkerChangeData> dataList)
    {
        IOption occupiedRamOption = getRamAreaWithSection(configuration);
        if (occupiedRamOption == null)
        {
            return null;
        }

        String oldValue = null;
        try
        {
            oldValue = occupiedRamOption.getStringValue();
        }
        catch (BuildException e1)
        {
            SystemUtility.logException(e1);
        }
        

        if (!(RAMAREA_STRING + "none").equalsIgnoreCase(oldValue))
        {
            LinkerChangeData data = new LinkerChangeData(Messages.ramOccupiedTitle,
                getOccupiedString(oldValue), Messages.ramOccupiedNone);
            dataList.add(data);
            return "none";
        }
        
        if (oldValue != null)
        {
            return oldValue.replace(RAMAREA_STRING, "");
        }
        return "none";
    }
    
    /**
     * Compares the HotPluginValue global with the linker's exclude-hot-plugin-RAM flag. Returns
     * the raw global value when present, otherwise the current flag as a string, or null when the
     * option is missing. updateExcludeHotPluginRamArea treats only "true" (any case) as true, so
     * any other global value clears the flag.
     */
    private static String getRAMOccupiedOptionByteValueForExcludeHotPluginArea(IConfiguration configuration, Globals globals,List<LinkerChangeData> dataList)
    {
        IOption occupiedHotPluginRamOption = getHotPluginRamArea(configuration);
        if(occupiedHotPluginRamOption ==null)
        {
            return null;
        }
        // Starts as "false" so a failed read still yields a comparable string instead of null.
        String oldValue = "false";
        try
        {
            oldValue =""+occupiedHotPluginRamOption.getBooleanValue();
        }
        catch (BuildException e)
        {
            SystemUtility.logException(e);
        }
        
        if (globals.containsGlobal(ocdCompilerSettingNamespace, hotPlugin))
        {
            
            String newValue = globals.getGlobal(ocdCompilerSettingNamespace, hotPlugin).getValue();
            
            // Case is ignored, so a stored "True" matches a current true flag and adds no entry.
            if (!oldValue.equalsIgnoreCase(newValue))
            {
                
                LinkerChangeData data = new LinkerChangeData(Messages.excludehotpluginram, oldValue, newValue.toLowerCase(Locale.ENGLISH));
                dataList.add(data);
                 
            }
            return newValue;
        }         
       // Without the global the current state is returned, so the later update writes the flag
       // back unchanged.
       return oldValue; 
    }
    
    /**
     * Same logic as the hot-plugin variant, applied to the TraceValue global and the
     * exclude-trace-RAM flag; the result goes to updateExcludeTraceRamArea.
     */
    private static String getRAMOccupiedOptionByteValueForExcludeTraceArea(IConfiguration configuration, Globals globals,List<LinkerChangeData> dataList)
    {
        IOption occupiedTraceRamOption = getTraceRamArea(configuration);
        if(occupiedTraceRamOption ==null)
        {
            return null;
        }
        
        String oldValue = "false";
        try
        {
            oldValue =""+occupiedTraceRamOption.getBooleanValue();
        }
        catch (BuildException e)
        {
            SystemUtility.logException(e);
        }
        
        if (globals.containsGlobal(ocdCompilerSettingNamespace, traceValue))
        {
           
          String newValue = globals.getGlobal(ocdCompilerSettingNamespace, traceValue).getValue();
            
          if (!oldValue.equalsIgnoreCase(newValue))
          {
              
              LinkerChangeData data = new LinkerChangeData(Messages.excludetraceram, oldValue, newValue.toLowerCase(Locale.ENGLISH));
              dataList.add(data);
              
          }
          return newValue;
        }   
       return oldValue; 
    }
    

    /**
     * Sets the OCD-used flag to the given value, then writes the OCD byte only when it is
     * non-null, non-empty and not "-". The flag is written even when the value is skipped, so the
     * used flag can become true while the previous byte value stays.
     */
    private static void ccrlChangeOcdByteValue(IConfiguration configuration, Boolean used, String ocdByteValue)
    {
        try
        {
            ITool linker = getLinker(configuration);
            if (linker == null)
            {
                return;
            }

            IOption ocdUsedOption = getOcdUsedOption(configuration);
            if (ocdUsedOption != null)
            {
                ManagedBuildManager.setOption(configuration, linker, ocdUsedOption, used);
            }
            if (ocdByteValue != null)
            {
                if (!"".equals(ocdByteValue))
                {
                    if (!"-".equals(ocdByteValue))
                    {
                        IOption ocdValueOption = getOcdValueOption(configuration);
                        if (ocdValueOption != null)
                        {
                            ManagedBuildManager.setOption(configuration, linker, ocdValueOption, ocdByteValue);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            SystemUtility.logException(e);
        }
    }

    /**
     * Writes the RAMarea option as RAMAREA_STRING plus the given suffix, so "none" becomes the
     * full none value. A null suffix comes only from a missing RAMarea option, and in that case
     * the lookup here also finds nothing to write.
     */
    private static void ccrlChangeRamOccupiedValue(IConfiguration configuration, String ramOccupiedValue)
    {
        try
        {
            ITool linker = getLinker(configuration);
            if (linker == null)
            {
                return;
            }
            IOption ramAreaOption = getRamAreaWithSection(configuration);
            if (ramAreaOption != null)
            {
                ManagedBuildManager.setOption(configuration, linker, ramAreaOption, RAMAREA_STRING + ramOccupiedValue);
            }
        }
        catch (Exception e)
        {
            SystemUtility.logException(e);
        }
    }

    /**
     * Looks up the linker's user option byte value option; returns null when the linker or option
     * is missing, and logs any exception and returns null.
     */
    private static IOption getUseroptionByte(IConfiguration configuration)
    {
        IOption optByteValueOption = null;
        try
        {
            ITool linker = getLinker(configuration);
            if (linker == null)
            {
                return null;
            }
            optByteValueOption =
                VelratorToolUtilities.getOptionById(linker,
                    "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.userOptByteValue");
        }
        catch (Exception e)
        {
            SystemUtility.logException(e);
        }
        return optByteValueOption;
    }

    /**
     * Looks up the linker's OCD-used boolean option, returning null when the linker or option is
     * absent or when the lookup throws.
     */
    private static IOption getOcdUsedOption(IConfiguration configuration)
    {
        IOption ocdUsedOption = null;
        try
        {
            ITool linker = getLinker(configuration);
            if (linker == null)
            {
                return null;
            }
            ocdUsedOption = VelratorToolUtilities.getOptionById(linker,
                "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.ocdbg");
        }
        catch (Exception e)
        {
            SystemUtility.logException(e);
        }
        return ocdUsedOption;
    }

    /**
     * Looks up the linker's OCD byte value option, with the same null and logging behaviour as the
     * other option getters.
     */
    private static IOption getOcdValueOption(IConfiguration configuration)
    {
        IOption ocdValueOption = null;
        try
        {
            ITool linker = getLinker(configuration);
            if (linker == null)
            {
                return null;
            }
            ocdValueOption = VelratorToolUtilities.getOptionById(linker,
                "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.ocdbgValue");
        }
        catch (Exception e)
        {
            SystemUtility.logException(e);
        }
        return ocdValueOption;
    }

    /**
     * Looks up the linker's debug-monitor used boolean option; null means the linker or option is
     * absent.
     */
    private static IOption getOcdMonitorUsedOption(IConfiguration configuration)
    {
        IOption ocdUsedOption = null;
        try
        {
            ITool linker = getLinker(configuration);
            if (linker == null)
            {
                return null;
            }
            ocdUsedOption =
                VelratorToolUtilities.getOptionById(linker,
                    "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.debugMonitor");
        }
        catch (Exception e)
        {
            SystemUtility.logException(e);
        }
        return ocdUsedOption;
    }

    /**
     * Looks up the linker's debug-monitor range option; null means the linker or option is absent.
     */
    private static IOption getOcdMonitorValueOption(IConfiguration configuration)
    {
        IOption ocdValueOption = null;
        try
        {
            ITool linker = getLinker(configuration);
            if (linker == null)
            {
                return null;
            }
            ocdValueOption =
                VelratorToolUtilities.getOptionById(linker,
                    "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.debugMonitorValue");
        }
        catch (Exception e)
        {
            SystemUtility.logException(e);
        }
        return ocdValueOption;
    }

    /**
     * Looks up the security option byte value option, whose id matches
     * LINKER_OPTION_SECURITY_OPT_BYTE_VALUE.
     */
    private static IOption getSecurityOptionValueOption(IConfiguration configuration)
    {
        IOption securityOptionValue = null;
        try
        {
            ITool linker = getLinker(configuration);
            if (linker == null)
            {
                return null;
            }
            securityOptionValue =
                VelratorToolUtilities.getOptionById(linker,
                    "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.securityOptByteValue");
        }
        catch (Exception e)
        {
            SystemUtility.logException(e);
        }
        return securityOptionValue;       
    }
    
    /**
     * Looks up the security option byte used flag, whose id matches
     * LINKER_OPTION_SECURITY_OPT_BYTE.
     */
    private static IOption getSecurityOptionValueUsedOption(IConfiguration configuration)
    {
        IOption securityOptionUsedValue = null;
        try
        {
            ITool linker = getLinker(configuration);
            if (linker == null)
            {
                return null;
            }
            securityOptionUsedValue =
                VelratorToolUtilities.getOptionById(linker,
                    "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.securityOptByte");
        }
        catch (Exception e)
        {
            SystemUtility.logException(e);
        }
        return securityOptionUsedValue;
    }

    /**
     * Looks up the RAMarea option whose values are RAMAREA_STRING plus a suffix.
     */
    private static IOption getRamAreaWithSection(IConfiguration configuration)
    {
        IOption occpiedRAMValueOption = null;
        try
        {
            ITool linker = getLinker(configuration);
            if (linker == null)
            {
                return null;
            }
            occpiedRAMValueOption =
                VelratorToolUtilities.getOptionById(linker,
                    "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.RAMarea");
        }
        catch (Exception e)
        {
            SystemUtility.logException(e);
        }
        return occpiedRAMValueOption;
    }
    
    /**
     * Looks up the v1.15-era boolean option that excludes the trace RAM area.
     */
    private static IOption getTraceRamArea(IConfiguration configuration)
    {        
      IOption occpiedRAMTraceIOption = null;
      try
      {
          ITool linker = getLinker(configuration);
          if (linker == null)
          {
              return null;
          }
          occpiedRAMTraceIOption =
              VelratorToolUtilities.getOptionById(linker,
                  "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.excludeTraceRAM");
      }
      catch (Exception e)
      {
          SystemUtility.logException(e);
      }
      return occpiedRAMTraceIOption;          
    }
    
    /**
     * Sets the exclude-trace-RAM flag to true only for "true" in any case; any other string,
     * including null, sets it to false.
     */
    private static void updateExcludeTraceRamArea(IConfiguration configuration,String value)
    {
        try
        {
            ITool linker = getLinker(configuration);
            if (linker == null)
            {
                return;
            }
            IOption traceRamOption = getTraceRamArea(configuration);
            if (traceRamOption != null)
            {
              if("true".equalsIgnoreCase(value))
              {
                ManagedBuildManager.setOption(configuration, linker, traceRamOption, true);
              }
              else
              {
                ManagedBuildManager.setOption(configuration, linker, traceRamOption, false);
              }                  
            }
        }
        catch (Exception e)
        {
            SystemUtility.logException(e);
        }
    }
    
    /**
     * Sets the exclude-hot-plugin-RAM flag to true only for "true" in any case; any other string,
     * including null, sets it to false.
     */
    private static void updateExcludeHotPluginRamArea(IConfiguration configuration,String value)
    {
        try
        {
            ITool linker = getLinker(configuration);
            if (linker == null)
            {
                return;
            }
            IOption hotPluginRamOption = getHotPluginRamArea(configuration);
            if (hotPluginRamOption != null)
            {
              if("true".equalsIgnoreCase(value))
              {
                ManagedBuildManager.setOption(configuration, linker, hotPluginRamOption, true);
              }
              else
              {
                ManagedBuildManager.setOption(configuration, linker, hotPluginRamOption, false);
              }                  
            }
        }
        catch (Exception e)
        {
            SystemUtility.logException(e);
        }
    }
    
    /**
     * Looks up the v1.15-era boolean option that excludes the hot plugin RAM area.
     */
    private static IOption getHotPluginRamArea(IConfiguration configuration)
    {
      IOption occpiedRAMHotPluginIOption = null;
      try
      {
          ITool linker = getLinker(configuration);
          if (linker == null)
          {
              return null;
          }
          occpiedRAMHotPluginIOption =
              VelratorToolUtilities.getOptionById(linker,
                  "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.excludeHotPluginRAM");
      }
      catch (Exception e)
      {
          SystemUtility.logException(e);
      }
      return occpiedRAMHotPluginIOption;
  }
    

    /**
     * Derives both debug-monitor options from the range alone. A non-null, non-empty value other
     * than "-" sets the used flag to true and writes the range, with "0-0" stored as "". Any other
     * input, such as the "" returned when the global is absent, sets the used flag to false and
     * leaves the stored range untouched.
     */
    private static void ccrlChangeOcdMonitorOption(IConfiguration configuration, String monitorOptionValue)
    {
        if (monitorOptionValue != null)
        {
            if (!"".equals(monitorOptionValue))
            {
                if (!"-".equals(monitorOptionValue))
                {
                    try
                    {
                        ITool linker = getLinker(configuration);
                        if (linker == null)
                        {
                            return;
                        }
                        IOption debugMonitorUsed = getOcdMonitorUsedOption(configuration);
                        if (debugMonitorUsed != null)
                        {
                            ManagedBuildManager.setOption(configuration, linker, debugMonitorUsed, true);
                        }
                        IOption monitorOption = getOcdMonitorValueOption(configuration);
                        if (monitorOption != null)
                        {
                            // A range of "0-0" is written as an empty value.
                            if("0-0".equals(monitorOptionValue)){
                              monitorOptionValue="";
                            }

                            ManagedBuildManager.setOption(configuration, linker, monitorOption, monitorOptionValue);
                        }
                    }
                    catch (Exception e)
                    {
                        SystemUtility.logException(e);
                    }
                    // Returning here keeps the disabling code below from running after a range was
                    // written.
                    return;
                }
            }
        }
        // This fallback path has no try block, so anything thrown by the lookups or setOption here
        // propagates to the caller.
        ITool linker = getLinker(configuration);
        if (linker == null)
        {
            return;
        }
        IOption debugMonitorUsed = getOcdMonitorUsedOption(configuration);
        if (debugMonitorUsed != null)
        {
            ManagedBuildManager.setOption(configuration, linker, debugMonitorUsed, false);
        }
    }

    /**
     * Looks up the linker's security ID option; the local's name aside, this is the securityID
     * option.
     */
    private static IOption getSecurityIdOption(IConfiguration configuration)
    {
        IOption ocdValueOption = null;
        try
        {
            ITool linker = getLinker(configuration);
            if (linker == null)
            {
                return null;
            }
            ocdValueOption =
                VelratorToolUtilities.getOptionById(linker,
                    "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.securityID");
        }
        catch (Exception e)
        {
            SystemUtility.logException(e);
        }
        return ocdValueOption;
    }

    /**
     * Writes the security ID only when it is non-null, non-empty and not "-"; otherwise the
     * current option value is kept as it is.
     */
    private static void ccrlChangeSecurityId(IConfiguration configuration, String sercurityIdValue)
    {
        if (sercurityIdValue != null)
        {
            if (!"".equals(sercurityIdValue))
            {
                if (!"-".equals(sercurityIdValue))
                {
                    try
                    {
                        ITool linker = getLinker(configuration);
                        if (linker == null)
                        {
                            return;
                        }
                        IOption sercurityIdOption = getSecurityIdOption(configuration);
                        if (sercurityIdOption != null)
                        {
                            ManagedBuildManager.setOption(configuration, linker, sercurityIdOption, sercurityIdValue);
                        }
                    }
                    catch (Exception e)
                    {
                        SystemUtility.logException(e);
                    }
                    return;
                }
            }
        }

    }

    /**
     * Unlike the other option getters this has no try block, so an exception from the lookup
     * reaches the caller; getChangedLinkerSetting catches only BuildException around its use.
     */
    private static IOption getUserOptionByteUsedOption(IConfiguration configuration)
    {
        ITool linker = getLinker(configuration);
        if (linker == null)
        {
            return null;
        }
        IOption optByteOption =
            VelratorToolUtilities.getOptionById(linker,
                "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.userOptByte");
        return optByteOption;
    }

    /**
     * Finds the CC-RL linker tool by its super-class id; every option getter and writer starts
     * here and does nothing when it returns null.
     */
    private static ITool getLinker(IConfiguration configuration)
    {
        // get linker
        ITool linker =
            VelratorToolUtilities.getToolBySuperClassId(configuration,
                "com.velrator.cdt.managedbuild.velrator.ccrl.base.linker");
        return linker;
    }

    /**
     * Sets the security option byte used flag to the given value and writes the given value to the
     * security option byte value option; each write is skipped only when its option is missing.
     */
    private static void ccrlSecurityOptionByte(IConfiguration configuration, Boolean used, String userOptByteValue)
    {
        try
        {
            ITool linker = getLinker(configuration);
            if (linker == null)
            {
                return;
            }
            IOption optByteOptionUsed = getSecurityOptionValueUsedOption(configuration);
            
            if (optByteOptionUsed != null)
            {
            
                ManagedBuildManager.setOption(configuration, linker, optByteOptionUsed, used);
            
            }
            IOption optByteValueOption = getSecurityOptionValueOption(configuration);
            if (optByteValueOption != null)
            {
                ManagedBuildManager.setOption(configuration, linker, optByteValueOption, userOptByteValue);
            }
        }
        catch (Exception e)
        {
            SystemUtility.logException(e);
        }
    }
    
    /**
     * Sets the user option byte used flag and writes the built byte string. A null value only
     * occurs when the value option is missing, and then the value write is skipped by the null
     * check.
     */
    private static void ccrlChangeUserOptionByte(IConfiguration configuration, Boolean used, String userOptByteValue)
    {
        try
        {
            ITool linker = getLinker(configuration);
            if (linker == null)
            {
                return;
            }
            IOption optByteOption = getUserOptionByteUsedOption(configuration);
            if (optByteOption != null)
            {
                ManagedBuildManager.setOption(configuration, linker, optByteOption, used);
            }
            IOption optByteValueOption = getUseroptionByte(configuration);
            if (optByteValueOption != null)
            {
                ManagedBuildManager.setOption(configuration, linker, optByteValueOption, userOptByteValue);
            }
        }
        catch (Exception e)
        {
            SystemUtility.logException(e);
        }
    }
}
