/*
 * Fills an AbstractGenerationSetting from a project, the project's helper utilities and two
 * instance-scope preference nodes. initialize is the single entry point: it sets the project first
 * and then derives paths, encoding and flags. Each private read method looks up one preference key
 * and falls back to a fixed value when the node or the key is missing.
 */
package com.velrator.smc.internal.content;

import com.velrator.smc.content.AbstractGenerationSetting;
import com.velrator.smc.content.ContentUtility;
import com.velrator.smc.service.launch.GenerationSettingHelperUtility;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.toolchain.ToolchianUtility;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;

/**
 * Generation setting initialized from the project and the instance preferences.
 *
 */
public  class  DefaultGenerationSetting extends AbstractGenerationSetting 
{
    @Override
    public void initialize(ISMCProject project)
    {
          // The project must be set before readCPPLanguage runs, because that method reads it back
          // through getProject.
          super.setProject(project);
          super.setPreGeneratePath(project.getPath().append(GenerationSettingHelperUtility.getPreGeneationPath(project)));
          super.setCppLanguage(readCPPLanguage());
          super.setGeneratePath(project.getPath().append(ContentUtility.getDefaultGenerationPath()));
          // The trash root is always a "trash" folder directly under the project path, independent
          // of the generation paths.
          super.setRootTrashPath(project.getPath().append("trash"));
          super.setTrashStamp(ContentUtility.getDate());
          // This depends on the pre-generate path set above, stored relative to the project, so a
          // pre-generate path of project/a/b gives a/b.
          super.setInternalTrashPath(getPreGeneratePath().makeRelativeTo(project.getPath()));
          super.setTrashCount(readTrashCount());
          super.setEncode(GenerationSettingHelperUtility.getEncode(project));
          super.setOutputGenDate(readOutputGenDate());
          super.setOutputPdf(readOutputPdf());
          // Unused-file removal and auto-generation are fixed here rather than read from
          // preferences.
          super.setRemoveUnusedFiles(true);
          super.setAutoGenerate(false);
          super.setFirstGeneration(GenerationSettingHelperUtility.getFirstGeneration(project));
          super.setCodeOverwrite(readCodeOverwrite());
          super.setIsDual(GenerationSettingHelperUtility.getIsDual(project));
    }

    private boolean readOutputGenDate() 
    {
        boolean outputGenDate = true;
        IEclipsePreferences preference = InstanceScope.INSTANCE.getNode("com.velrator.smc.prefs");
        
        if (preference != null)
        {
            // A missing key defaults to "notGenDateTime", so the date is output only when some
            // other value is stored; the initial true applies only when the node is null.
            outputGenDate = !"notGenDateTime".equals(preference.get("generateDateControl", "notGenDateTime"));
        }
        return outputGenDate;
    }
    
    private int readTrashCount()
    {
        int trashCount = 5;
        IEclipsePreferences preference = InstanceScope.INSTANCE.getNode("com.velrator.smc.tools.swcomponent.prefs");
        
        if (preference != null)
        {
            // With trash support on, which is the default, the count is read with 5 as the
            // fallback; with it off the count is forced to 0.
            boolean supportTrash = preference.getBoolean("trashSupport", true);
            
            if (supportTrash)
            {
                trashCount = preference.getInt("trashControl", trashCount);
            }
            else
            {
                trashCount = 0;
            }
        }
        
        return trashCount;
    }
    
    private  boolean readCodeOverwrite() 
    {
        IEclipsePreferences preference = InstanceScope.INSTANCE.getNode("com.velrator.smc.tools.swcomponent.prefs");
        if (preference != null)
        {
            // Only the stored value "overwrite" enables overwriting; a missing key defaults to
            // "donothing", which gives false.
            return "overwrite".equals(preference.get("genFileControl", "donothing"));
        }

        return false;
    }
    private boolean readOutputPdf() 
    {
        boolean outputPdf = false;
        IEclipsePreferences preference = InstanceScope.INSTANCE.getNode("com.velrator.smc.prefs");
        if (preference != null)
        {          
        	// Unlike the date flag, a missing key here defaults to "outputPdf", so PDF output is
        	// on unless another value is stored.
        	outputPdf = preference.get("generateOutputPdfControl","outputPdf").equals("outputPdf");
        }
        return outputPdf;
    }
    
    private boolean readCPPLanguage() 
    {
        return ToolchianUtility.isCPPLanguage(getProject());
    }

}
