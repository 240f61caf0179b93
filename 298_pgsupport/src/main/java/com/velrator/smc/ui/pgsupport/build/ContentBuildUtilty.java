/*
 * Static helpers that drive code generation for an ISMCProject through IProjectService writers. A
 * closed scfg file is loaded into the service as a temporary project. It is then generated inside
 * a workspace operation that fires a cancellable pre-event, asks the service for a fixed set of
 * sections and reports the result in a post-event. Afterwards it is removed from the service. Each
 * helper calls done() on the monitor it receives, so callers pass a separate sub-monitor for each
 * step.
 */
package com.velrator.smc.ui.pgsupport.build;

import com.velrator.smc.content.AbstractGenerationSetting;
import com.velrator.smc.content.ContentUtility;
import com.velrator.smc.content.GenerationResult;
import com.velrator.smc.content.IFileSource;
import com.velrator.smc.content.event.SynPostContentGeneratedEvent;
import com.velrator.smc.content.event.SynPreContentGeneratingEvent;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.ui.Activator;
import com.velrator.smc.utility.ServiceWriter;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;

public class ContentBuildUtilty
{
    /**
     * Private constructor: only the static helpers are used.
     */
    private ContentBuildUtilty()
    {
        
    }
    public static ISMCProject createSMCProject(IProject project, IFile scfgFile, IProgressMonitor monitor)
    {
        final IPath inputPath = scfgFile.getLocation();
        
        // The project is described only by the scfg location: its path is the containing folder
        // and its name is the file name without its extension. For example, /ws/p/app.scfg gives
        // folder /ws/p and name app.
        ISMCProject smcProject = new ISMCProject()
        {

            @Override
            public IPath getPath()
            {
                return inputPath.removeLastSegments(1);
            }

            public String getName()
            {
                return inputPath.removeFileExtension().lastSegment();
            }
            
        };
        
        ServiceWriter<IProjectService> loadSMCProject =
            new ServiceWriter<IProjectService>(IProjectService.class)
            {
                @Override
                protected void operation(IProjectService service)
                {
                    Memento rootMemento = null;
                    // The file is read as UTF-8; if reading fails, the exception is logged and
                    // setProject still runs with a null memento.
                    try(Reader reader = new InputStreamReader(new FileInputStream(inputPath.toFile()), "UTF-8");)
                    {
                        rootMemento = Memento.load(reader);
                    }
                    catch (IOException e)
                    {
                        Activator.getDefault().logException(e);
                    }
                    
                  // Registers this anonymous project with the service; closeSMCProject must later
                  // be given this same instance to remove it.
                  service.setProject(smcProject, rootMemento, inputPath, project, false);
                }
            };
        loadSMCProject.run();
        monitor.done();
        return smcProject;
    }
    
    public static void closeSMCProject(ISMCProject smcProject, IProgressMonitor monitor)
    {
        ServiceWriter<IProjectService> closeSMCProject =
            new ServiceWriter<IProjectService>(IProjectService.class)
            {
                @Override
                protected void operation(IProjectService service)
                {
                    // A null project makes the removal a no-op, matching the null guard in
                    // generation.
                    if (smcProject == null)
                    {
                        return;
                    }

                    service.removeProject(smcProject);
                }
            };
        closeSMCProject.run();
        monitor.done();
    }
    
    
    public static void generateProjectContent(ISMCProject smcProject, IProgressMonitor monitor )
    {       
        // Generation runs as an IWorkspaceRunnable so that the resources it writes are changed
        // within one workspace operation.
        IWorkspaceRunnable generateRunnable = new IWorkspaceRunnable()
        {
            public void run(IProgressMonitor monitor) throws CoreException
            {
                ServiceWriter<IProjectService> generateProjectContent =
                        new ServiceWriter<IProjectService>(IProjectService.class)
                        {
                            @Override
                            protected void operation(IProjectService service)
                            {
                                if (smcProject == null)
                                {
                                    return;
                                }
                                // The setting is marked as automatic generation and then offered
                                // to listeners in the pre-event. If a listener cancels, generation
                                // stops before the service is called and no post-event is sent.
                                AbstractGenerationSetting generationSetting =
                                        ContentUtility.createGenerateSetting(smcProject);

                                generationSetting.setAutoGenerate(true);

                                SynPreContentGeneratingEvent event = (SynPreContentGeneratingEvent) SynPreContentGeneratingEvent.sendEvent(smcProject, generationSetting);

                                if (event.getCanceled() == true)
                                {
                                    return;
                                }
                                GenerationResult result = generateProjectCode(smcProject, generationSetting, monitor);

                                SynPostContentGeneratedEvent.sendEvent(smcProject, generationSetting, result.getFiles(), result.getGlobals());
                            }
                        };
                        generateProjectContent.run();
                        monitor.done();
                
            }
        };
        
        IWorkspace workspace = ResourcesPlugin.getWorkspace();
        try
        {
            // The workspace root is the scheduling rule, so the whole workspace is locked for the
            // run, and AVOID_UPDATE defers resource change notifications until it ends. A
            // CoreException is logged, not rethrown, so the builder carries on to its refresh.
            workspace.run(generateRunnable, workspace.getRoot(),
                    IWorkspace.AVOID_UPDATE, monitor);
        }
        catch (CoreException e)
        {
            Activator.getDefault().logException(e);
        }

        monitor.done();

    }
    
    static GenerationResult generateProjectCode(ISMCProject smcProject, AbstractGenerationSetting generationSetting, IProgressMonitor monitor)
    {
        // The anonymous writer fills this holder, because it cannot assign to a local variable of
        // this method.
        final GenerationResult result = new GenerationResult();        
        ServiceWriter<IProjectService> generateCode = new ServiceWriter<IProjectService>(IProjectService.class)
        {
            @Override
            protected void operation(IProjectService service)
            {
                // All 100 units of the caller's monitor are handed to the service's generation.
                SubMonitor subMonitor = SubMonitor.convert(monitor, 100);
                
                // LinkedHashMap keeps insertion order, so the service receives the eight section
                // names in this order, Summary first and MMU last. Each maps to null, so no file
                // source is given.
                Map<String, IFileSource> fileSourceEntrys = new LinkedHashMap<String, IFileSource>();               
                
                fileSourceEntrys.put("Summary", null);                
                fileSourceEntrys.put("Device", null);               
                fileSourceEntrys.put("Clock", null);               
                fileSourceEntrys.put("System", null);               
                fileSourceEntrys.put("Component", null);                
                fileSourceEntrys.put("Pin", null);                
                fileSourceEntrys.put("Interrupt", null);                
                fileSourceEntrys.put("MMU", null);                
                GenerationResult generationResult = service.generateCode(smcProject, generationSetting, fileSourceEntrys, subMonitor);
                // Files and globals are copied into the holder so that the post-event can report
                // them.
                result.setFiles(generationResult.getFiles());
                result.setGlobals(generationResult.getGlobals());
                
            }
        };
        generateCode.run();
        
        monitor.done();
        return result;
    }

}
