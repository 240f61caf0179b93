/*
 * Switches the FAA-related build options of one CDT managed-build configuration on or off,
 * depending on whether the project has FAA configuration folders to include. updateFAAOption runs
 * a fixed sequence inside one workspace operation. It prunes stale include paths and adds the
 * current ones. It then sets the assembler's macro-identify, section and ROM options and the
 * linker's memory-area and ROM-mapping options, all from one on/off flag, and saves the build
 * info. Each step returns quietly when its tool or option is missing, and logs build errors
 * instead of throwing them.
 */
package com.velrator.smc.tools.system.rl78.e2studio.dependence;

import com.velrator.cdt.managedbuild.velrator.core.VelratorToolUtilities;
import com.velrator.smc.content.IGenerationSetting;
import com.velrator.smc.tools.system.rl78.e2studio.SystemUtility;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.cdt.managedbuilder.core.BuildException;
import org.eclipse.cdt.managedbuilder.core.IConfiguration;
import org.eclipse.cdt.managedbuilder.core.IOption;
import org.eclipse.cdt.managedbuilder.core.ITool;
import org.eclipse.cdt.managedbuilder.core.ManagedBuildManager;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

@SuppressWarnings("restriction")
public class FAACCRLToolChainAdapter {
    private  FAACCRLToolChainAdapter()
    {
    }

    /**
     * Id of the FAA assembler's include-directory list option, edited by removeIncludeFile and
     * addIncludeFile.
     */
    private static String incldeFileOptionId = "com.velrator.cdt.managedbuild.velrator.ccrl.faa.option.incDir"; //$NON-NLS-1$

    /**
     * Base tool id used to find the FAA assembler tool in a configuration.
     */
    private static String assemblyToolId = "com.velrator.cdt.managedbuild.velrator.ccrl.base.faa"; //$NON-NLS-1$

    /**
     * Assembler option that is set to one of the two values below.
     */
    private static String macroIndentifyOptionId = "com.velrator.cdt.managedbuild.velrator.ccrl.faa.option.macroIdentify"; //$NON-NLS-1$

    /**
     * Value chosen when FAA is in use.
     */
    private static String macroIndeifyExact = "com.velrator.cdt.managedbuild.velrator.core.dsp.option.macroIdentify.exact"; //$NON-NLS-1$

    /**
     * Value chosen when FAA is not in use.
     */
    private static String macroIndentifyForward = "com.velrator.cdt.managedbuild.velrator.core.dsp.option.macroIdentify.forward"; //$NON-NLS-1$

    /**
     * Linker option toggled between the yes and no values below.
     */
    private static String dspMemArea = "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.dspMemArea"; //$NON-NLS-1$

    private static String dspMemAreaYes = "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.dspMemArea.yes"; //$NON-NLS-1$

    private static String dspMemAreaNo = "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.dspMemArea.no"; //$NON-NLS-1$

    /**
     * Linker list option of section mappings that updateRomMapOption edits.
     */
    private static String romMapOptionId = "com.velrator.cdt.managedbuild.velrator.ccrl.linker.option.rom";  //$NON-NLS-1$

    /**
     * Assembler string option holding comma-separated section names.
     */
    private static String dspSectionOptionId = "com.velrator.cdt.managedbuild.velrator.ccrl.faa.option.dspSection"; //$NON-NLS-1$

    /**
     * Assembler string option holding the mapping text edited by changeFAARomSection.
     */
    private static String FAA_ASSEMBLER_ROM_OPTION = "com.velrator.cdt.managedbuild.velrator.ccrl.faa.option.rom"; //$NON-NLS-1$

    /**
     * The flag passed to each step is computed once, after the prune, from the fresh path list:
     * non-empty means FAA is in use. Pruning first ensures entries whose folders were deleted do
     * not survive alongside the new ones.
     */
    public static void updateFAAOption(final IConfiguration configuration, final IGenerationSetting generationSetting) {
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {

			@Override
			protected void execute(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

				removeIncludeFile(configuration, generationSetting);
				
				List<String> needAddIncludePaths = SystemUtility.getAllNeedAddListFAAConfigPath(generationSetting.getProject(),generationSetting);

				addIncludeFile(configuration, needAddIncludePaths);

				updateDspMacroIdentify(!needAddIncludePaths.isEmpty(), configuration);

				updateDspMacroArea(!needAddIncludePaths.isEmpty(), configuration);

				updateRomMapOption(!needAddIncludePaths.isEmpty(), configuration);

				updatedspSectionOption(!needAddIncludePaths.isEmpty(), configuration);

				changeFAARomSection(configuration, !needAddIncludePaths.isEmpty());

				IProject project = SystemUtility.getIProject(generationSetting.getProject());
				// Persists every option change made by the steps above for the project.
				ManagedBuildManager.saveBuildInfo(project, true);
			}

		};

		try {
			// Runs with no progress monitor as one workspace-modifying batch. A failure or
			// interruption is only logged, so the caller gets no signal that the options were not
			// updated.
			op.run(null);
		} catch (InvocationTargetException | InterruptedException e) {
			SystemUtility.logException(e);
		}
    }
    
    /**
     * Sets the exact value when FAA is in use and the forward value otherwise; any exception from
     * setOption is caught and logged.
     */
    private static void updateDspMacroIdentify(boolean includeFaa, IConfiguration configuration) {
        ITool buildTool = getFAAssemblerTool(configuration);
        IOption macroIdentifyOption = getOption(buildTool, macroIndentifyOptionId);
        if(macroIdentifyOption == null) {
            return;
        }
        
        try {
            if(includeFaa) {
                ManagedBuildManager.setOption(configuration, buildTool, macroIdentifyOption, macroIndeifyExact);
            } else {
                ManagedBuildManager.setOption(configuration, buildTool, macroIdentifyOption, macroIndentifyForward);
            }
        }
        catch (Exception e) {
            SystemUtility.logException(e, "Get dsp macro indentify option failed!"); //$NON-NLS-1$
        }
    }
    
    /**
     * Same pattern on the linker tool: the memory-area option becomes yes or no following the
     * flag.
     */
    private static void updateDspMacroArea(boolean includeFaa, IConfiguration configuration) {
        ITool buildTool = getLinker(configuration);
        IOption macroAreaOption = getOption(buildTool, dspMemArea);
        if(macroAreaOption == null) {
            return;
        }
        
        try {
            if(includeFaa) {
                ManagedBuildManager.setOption(configuration, buildTool, macroAreaOption, dspMemAreaYes);
            } else {
                ManagedBuildManager.setOption(configuration, buildTool, macroAreaOption, dspMemAreaNo);
            }
        }
        catch (Exception e) {
            SystemUtility.logException(e, "Get dsp macro area option failed!"); //$NON-NLS-1$
        }
    }
    
    /**
     * Rewrites the comma-separated section list. With FAA on, "A" becomes "A,FAACODER,FAADATAR",
     * and an empty value becomes just the pair. With FAA off, the comma-prefixed forms are
     * stripped first, so "A,FAACODER,FAADATAR" becomes "A" rather than "A,".
     */
    private static void updatedspSectionOption(boolean includeFaa, IConfiguration configuration) {
        ITool buildTool = getFAAssemblerTool(configuration);
        IOption sectionOption = getOption(buildTool, dspSectionOptionId);
        if(sectionOption == null) {
            return;
        }
        
        try {
            String value = sectionOption.getStringValue();
            String sectionString = "FAACODER,FAADATAR"; //$NON-NLS-1$
            String oldSectionString = "FAACODE,FAADATA"; //$NON-NLS-1$
            if(includeFaa) {
                // An old FAACODE,FAADATA pair is renamed in place to the R-suffixed pair, so the
                // containment check below then finds it and nothing is appended.
                if(value.contains(oldSectionString)) {
                    value = value.replace(oldSectionString, "FAACODER,FAADATAR"); //$NON-NLS-1$
                }
                if(!value.contains(sectionString)) {
                    if(value.isEmpty()) {
                        value += sectionString;
                    } else {
                        value = value + "," + sectionString; //$NON-NLS-1$
                    }
                }
            } else {
                value = value.replace("," + oldSectionString, ""); //$NON-NLS-1$ //$NON-NLS-2$
                value = value.replace(oldSectionString, ""); //$NON-NLS-1$
                value = value.replace("," + sectionString, ""); //$NON-NLS-1$ //$NON-NLS-2$
                value = value.replace(sectionString, ""); //$NON-NLS-1$
            }
            ManagedBuildManager.setOption(configuration, buildTool, sectionOption, value);
        }
        catch (BuildException e) {
            SystemUtility.logException(e, "Get dsp section value failed!"); //$NON-NLS-1$
        }
    }
    
    /**
     * Makes the two FAA mappings present with FAA on and absent with it off; every other entry is
     * left as it was.
     */
    private static void updateRomMapOption(boolean includeFaa, IConfiguration configuration) {
        ITool linkerTool = getLinker(configuration);
        
        IOption romMapOption = getOption(linkerTool, romMapOptionId);
        if(romMapOption == null) {
            return;
        }
        
        try {
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and would
            // reject add and remove.
            List<String> romMapList = new ArrayList<String>(Arrays.asList(romMapOption.getStringListValue()));
            String coderString = "FAACODE=FAACODER"; //$NON-NLS-1$
            
            if(!romMapList.contains(coderString) && includeFaa) {
                romMapList.add(coderString);
            }
            if(romMapList.contains(coderString) && !includeFaa) {
                // remove(Object) drops the first equal entry only, so a mapping listed twice keeps
                // one copy.
                romMapList.remove(coderString);
            }
            
            String datarString = "FAADATA=FAADATAR"; //$NON-NLS-1$
            if(!romMapList.contains(datarString) && includeFaa) {
                romMapList.add(datarString);
            }
            if(romMapList.contains(datarString) && !includeFaa) {
                romMapList.remove(datarString);
            }
            // The list is turned into the String[] that a list-valued option takes.
            ManagedBuildManager.setOption(configuration, linkerTool, romMapOption, romMapList.toArray(new String[romMapList.size()]));
        }
        catch (BuildException e) {
            SystemUtility.logException(e, "Get Rom value failed!"); //$NON-NLS-1$
        }
    }
    
    /**
     * Drops include entries whose folder no longer exists. Only entries containing PREPATHSTR are
     * checked: the generate path is substituted for the prefix, every "}" is deleted, and
     * File.exists decides. Entries without the prefix are always kept.
     */
    private static void removeIncludeFile(IConfiguration configuration, IGenerationSetting generationSetting) {
        ITool buildTool = getFAAssemblerTool(configuration);
        IOption fileIncludeOption = getOption(buildTool, incldeFileOptionId);
        
        if(fileIncludeOption == null) {
            return;
        }
        
        try {
            List<String> includePaths = new ArrayList<String>(Arrays.asList(fileIncludeOption.getStringListValue()));
            List<String> removePaths = new ArrayList<String>();
            
            for (String includePath : includePaths) {
                if(includePath.contains(SystemUtility.PREPATHSTR)) {
                    File file = new File(includePath.replace(SystemUtility.PREPATHSTR, 
                            generationSetting.getGeneratePath().toPortableString()).replace("}", "")); //$NON-NLS-1$ //$NON-NLS-2$
                    if(!file.exists()) {
                        removePaths.add(includePath);
                    }
                }
            }
            
            // Removal happens after the loop, because removing from the list while iterating it
            // would throw ConcurrentModificationException.
            includePaths.removeAll(removePaths);
            
            ManagedBuildManager.setOption(configuration, buildTool, fileIncludeOption, includePaths.toArray(new String[includePaths.size()]));
        }
        catch (BuildException e) {
            SystemUtility.logException(e, "Get include file failed!"); //$NON-NLS-1$
        }
    }
    
    /**
     * Appends each wanted path that is not already present, so repeated runs add no duplicates.
     * Existing order is kept and new paths go at the end.
     */
    private static void addIncludeFile(IConfiguration configuration, List<String> needAddIncludePaths) {
        ITool buildTool = getFAAssemblerTool(configuration);
        IOption fileIncludeOption = getOption(buildTool, incldeFileOptionId);
        
        if(fileIncludeOption == null) {
            return;
        }
        
        try {
            List<String> includePaths = new ArrayList<String>(Arrays.asList(fileIncludeOption.getStringListValue()));
                
            for (String path : needAddIncludePaths) {
                if (!includePaths.contains(path)) {
                    includePaths.add(path);
                }
            }
            ManagedBuildManager.setOption(configuration, buildTool, fileIncludeOption, includePaths.toArray(new String[includePaths.size()]));
        }
        catch (BuildException e) {
            SystemUtility.logException(e, "Get include file failed!"); //$NON-NLS-1$
        }
    }
    
    /**
     * With FAA on, the combined mapping text is appended, comma-joined if the value is non-empty,
     * so "X" becomes "X,FAACODE=FAACODER,FAADATA=FAADATAR". With FAA off it is stripped,
     * comma-prefixed form first, so the value returns to "X".
     */
    private static void changeFAARomSection(IConfiguration configuration, boolean includeFaa) {
        ITool buildTool = getFAAssemblerTool(configuration);
        IOption faaRomOption = getOption(buildTool, FAA_ASSEMBLER_ROM_OPTION);
        if(faaRomOption == null) {
            return;
        }
        
        try {
            String value = faaRomOption.getStringValue();
            String sectionString = "FAACODE=FAACODER,FAADATA=FAADATAR"; //$NON-NLS-1$
            
            if(includeFaa) {
                if(!value.contains(sectionString)) {
                    if(value.isEmpty()) {
                        value += sectionString;
                    } else {
                        value = value + "," + sectionString; //$NON-NLS-1$
                    }
                }
            } else {
                value = value.replace("," + sectionString, ""); //$NON-NLS-1$ //$NON-NLS-2$
                value = value.replace(sectionString, ""); //$NON-NLS-1$
            }
            ManagedBuildManager.setOption(configuration, buildTool, faaRomOption, value);
        }
        catch (BuildException e) {
            SystemUtility.logException(e, "Get rom to ram section failed!"); //$NON-NLS-1$
        }
    }
    
    /**
     * A missing tool yields null, which every caller treats as nothing to update.
     */
    private static IOption getOption(ITool tool, String optionId) {
        if(tool == null) {
            return null;
        } else {
            IOption option = VelratorToolUtilities.getOptionById(tool, optionId);
            return option;
        }
    }
    
    /**
     * Finds the FAA assembler by the tool it derives from; a null result is absorbed by getOption.
     */
    private static ITool getFAAssemblerTool(IConfiguration configuration) {
        ITool faaAssemblerITool = VelratorToolUtilities.getToolBySuperClassId(configuration, assemblyToolId);
        return faaAssemblerITool;
    }
    
    /**
     * Finds the linker tool the same way, by its base tool id.
     */
    private static ITool getLinker(IConfiguration configuration) {
        ITool lInkerITool = VelratorToolUtilities.getToolBySuperClassId(configuration, "com.velrator.cdt.managedbuild.velrator.ccrl.base.linker"); //$NON-NLS-1$
        return lInkerITool;
    }
}
