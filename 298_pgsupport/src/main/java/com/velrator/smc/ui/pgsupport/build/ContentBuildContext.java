/*
 * Gathers a project's scfg files once at construction and answers build-time questions about them:
 * whether any exist, which one was modified last, and, by querying the IProjectService, whether
 * that file is loaded in the foreground and which ISMCProject holds it.
 */
package com.velrator.smc.ui.pgsupport.build;

import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.ui.pgsupport.utility.SCFGResourceUtility;
import com.velrator.smc.utility.ServiceReader;

import java.util.Collection;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

public class ContentBuildContext
{
    /**
     * Filled once by the constructor; every query below reads this collection rather than
     * rescanning the project.
     */
    private Collection<IFile> scfgFiles;
    
    public ContentBuildContext(IProject project)
    {
        scfgFiles = SCFGResourceUtility.getScfgFiles(project);
    }
    
    public boolean hasScfgFile(IProject project)
    {
        if (scfgFiles.size() > 0)
            return true;
        return false;
    }
    
    public boolean isScfgFileOpened(IProject project, IFile scfgFile)
    {
        
        ServiceReader<IProjectService, Boolean> getEditorOpened =
            new ServiceReader<IProjectService, Boolean>(IProjectService.class)
            {
                @Override
                protected Boolean operation(IProjectService service)
                {               
                    // Open means that the service holds a project at the file's location and that
                    // this location is in the foreground; a loaded file that is not in the
                    // foreground counts as not open.
                    if (service.containProject(scfgFile.getLocation()) && service.isForeground(scfgFile.getLocation()))
                    {
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
            };  
            return getEditorOpened.run();
    }
    
    public ISMCProject getOpendScfgProject(IProject project, IFile scfgFile)
    {
        ServiceReader<IProjectService, ISMCProject> getEditorOpened =
                new ServiceReader<IProjectService, ISMCProject>(IProjectService.class)
                {
                    @Override
                    protected ISMCProject operation(IProjectService service)
                    {               
                        return service.getProject(scfgFile.getLocation());
                    }
                };  
         return getEditorOpened.run();
    }
    
    
    public IFile getLatestModifiedScfgFile(IProject project)
    {
        if (scfgFiles.size() == 0)
        {
            return null;
        }
        // The comparator returns 1 when the first stamp is larger, so max keeps the newest: stamps
        // 100 and 200 yield the 200 file. The empty check above keeps get() from failing on an
        // empty stream.
        return scfgFiles.stream().max((file1, file2) -> {
            return file1.getLocalTimeStamp() > file2.getLocalTimeStamp() ? 1 : -1;
        }).get();
    }
}
