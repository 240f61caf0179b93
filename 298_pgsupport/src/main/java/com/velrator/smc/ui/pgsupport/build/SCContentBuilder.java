/*
 * An Eclipse project builder that regenerates content from a project's most recently modified scfg
 * file, together with static helpers that add it to or remove it from a project's build spec. Each
 * build creates a ContentBuildContext and does nothing when the project has no scfg file. If the
 * file is already open in the foreground, its loaded ISMCProject is generated directly. Otherwise
 * the file is loaded as a temporary project, generated and closed. After generation the whole
 * project is refreshed so that the generated files appear in the workspace.
 */
package com.velrator.smc.ui.pgsupport.build;

import com.velrator.common.utils.DeviceNameUtils;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.ui.pgsupport.Activator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;

public class SCContentBuilder extends IncrementalProjectBuilder
{
    private static final String CONTENTBUILDER_ID =
            "com.velrator.smc.ui.pgsupport.SCContentBuilder";
    private static final String EXTERNAL_CONTENTBUILDER_ID =
            "org.eclipse.ui.externaltools.ExternalToolBuilder";
    
    public static void installContentBuilder(IProject project) throws CoreException
    {
        String deviceName = DeviceNameUtils.getProjectDevice(project);
        String familyName = DeviceNameUtils.getDeviceFamily(deviceName);
        // Only projects whose device family is RX, RL78, RISC-V or RH850 get the builder; others
        // return without touching the description.
        if (!("RX".equals(familyName) || "RL78".equals(familyName) || "RISC-V".equals(familyName) || "RH850".equals(familyName)))
        {
            return;
        }
        
        IProjectDescription desc = project.getDescription();
        ICommand[] commands = desc.getBuildSpec();
        
        // Counts entries already recognised as this builder, including an external-tool wrapper,
        // so a second copy is never added.
        long scBuilderCount =  Arrays.stream(commands).filter(SCContentBuilder::isSCBuilder).count();
        
        List<ICommand> newCommands = new ArrayList<ICommand>();    
        Collections.addAll(newCommands, commands);
        
        if (scBuilderCount == 0)
        {
            ICommand command = desc.newCommand();
            command.setBuilderName(CONTENTBUILDER_ID);
            command.setBuilding(IncrementalProjectBuilder.AUTO_BUILD, true);
            command.setBuilding(IncrementalProjectBuilder.CLEAN_BUILD, true);
            command.setBuilding(IncrementalProjectBuilder.FULL_BUILD, true);
            command.setBuilding(IncrementalProjectBuilder.INCREMENTAL_BUILD, true);
            // Inserted at index 0 so that it runs before the project's other builders, which run
            // in build spec order; all four build kinds are enabled.
            newCommands.add(0, command);
        }
       
        // The size differs only when a command was added, so an unchanged description is not
        // written back.
        if (newCommands.size() != commands.length)
        {
            desc.setBuildSpec(newCommands.toArray(new ICommand[newCommands.size()]));
            project.setDescription(desc, null);
        }        
        
    }
    
    public static void unstallContentBuilder(IProject project) throws CoreException
    {
        IProjectDescription desc = project.getDescription();
        ICommand[] commands = desc.getBuildSpec();
        
        List<ICommand> newCommands = new ArrayList<ICommand>(); 
        Collections.addAll(newCommands, commands);
        
        Iterator<ICommand> iterator = newCommands.iterator();
        
        // Removes every matching entry, not just the first, covering both the direct builder and
        // any external-tool wrapper.
        while(iterator.hasNext())
        {
            if(isSCBuilder(iterator.next()))
            {
                iterator.remove();
            }
        }
             
        if (newCommands.size() != commands.length)
        {
            desc.setBuildSpec(newCommands.toArray(new ICommand[newCommands.size()]));
            project.setDescription(desc, null);
        }        
        
    }
    
    private static boolean isSCBuilder(ICommand command)
    {
        if(command.getBuilderName().equals(CONTENTBUILDER_ID))
        {
            return true;
        }
        
        // An external tool builder counts as this builder when its LaunchConfigHandle argument
        // contains the builder ID.
        if(command.getBuilderName().equals(EXTERNAL_CONTENTBUILDER_ID) && 
           command.getArguments().containsKey("LaunchConfigHandle") && command.getArguments().get("LaunchConfigHandle").contains(CONTENTBUILDER_ID))
        {
            return true;
        }
        return false;
    }
    
    @Override
    protected IProject[] build(int kind, Map<String, String> args, IProgressMonitor monitor) throws CoreException
    {
        IProject project = getProject();
        ContentBuildContext contentBuildContext = new ContentBuildContext(project);
        // Without an scfg file, no work is done for any build kind.
        if(!contentBuildContext.hasScfgFile(project))
        {
            return new IProject[0];
        }
        // A clean build generates nothing. The remaining kinds build incrementally unless no delta
        // is available, in which case they fall back to a full build.
        if (kind == FULL_BUILD)
        {
            fullBuild(contentBuildContext, monitor);
        }
        else if (kind != CLEAN_BUILD)
        {
            IResourceDelta delta = getDelta(project);
            if (delta == null)
            {
                fullBuild(contentBuildContext, monitor);
            }
            else
            {
                incrementalBuild(contentBuildContext, delta, monitor);
            }
        }
        // An empty array requests deltas for no other projects on the next build.
        return new IProject[0];
    }

    private void fullBuild(ContentBuildContext contentBuildContext,
            IProgressMonitor monitor)
    {
        IProject project = getProject();
        // Only the newest scfg file by local timestamp is generated, even when the project holds
        // several.
        IFile lastestModifiedFile = contentBuildContext.getLatestModifiedScfgFile(project);
        if (contentBuildContext.isScfgFileOpened(project, lastestModifiedFile))
        {
            generateContentForOpenedEditor(contentBuildContext.getOpendScfgProject(project, lastestModifiedFile), monitor);
        }
        else
        {
            generateContentForClosedEditor(project, lastestModifiedFile, monitor);
        }
      
        try
        {
            // Refreshing to infinite depth makes files written to disk during generation visible
            // to the workspace.
            project.refreshLocal(IProject.DEPTH_INFINITE, null);
        }
        catch (CoreException e)
        {
            Activator.getDefault().logException(e);
        }
    }

    private void incrementalBuild(ContentBuildContext contentBuildContext, final IResourceDelta delta, final IProgressMonitor monitor)
    {
        IProject project = getProject();
        final IFile lastestModifiedFile = contentBuildContext.getLatestModifiedScfgFile(project);
        
        // The delta is searched using the newest file's project-relative path, so only a change to
        // that file triggers generation.
        IResourceDelta scfgFileDelta = delta.findMember(lastestModifiedFile.getProjectRelativePath());
      
        if(scfgFileDelta == null)
        {
            //the latest configuration file has not changed
            return;
        }

        if (contentBuildContext.isScfgFileOpened(project, lastestModifiedFile))
        {
            generateContentForOpenedEditor(contentBuildContext.getOpendScfgProject(project, lastestModifiedFile), monitor);
        }
        else
        {
            generateContentForClosedEditor(project, lastestModifiedFile, monitor);
        }
        
        try
        {
            project.refreshLocal(IProject.DEPTH_INFINITE, null);
        }
        catch (CoreException e)
        {
            Activator.getDefault().logException(e);
        }
    }
    
    private void generateContentForOpenedEditor(ISMCProject smcProject, IProgressMonitor monitor )
    {
        ContentBuildUtilty.generateProjectContent(smcProject, monitor);
        monitor.done();

    }
    
    private void generateContentForClosedEditor(IProject project, IFile scfgFile, IProgressMonitor monitor)
    {
        // The caller's monitor is split into 30, 60 and 10 of 100 units for loading, generating
        // and closing; each helper calls done() on its own slice.
        SubMonitor progress = SubMonitor.convert(monitor, 100);
        ISMCProject smcProject =
            ContentBuildUtilty.createSMCProject(project, scfgFile, progress.split(30));
        
        ContentBuildUtilty.generateProjectContent(smcProject, progress.split(60));
       
        // The temporary project is removed once generation returns, so the service does not keep
        // it after the build.
        ContentBuildUtilty.closeSMCProject(smcProject, progress.split(10));
        progress.done();
    }

}
