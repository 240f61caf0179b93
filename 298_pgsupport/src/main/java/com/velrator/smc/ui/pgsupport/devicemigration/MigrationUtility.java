/*
 * Static helpers that count and fetch a project's configuration files and ask the project service
 * whether one of them is open in the foreground. The same count drives two thresholds: migration
 * is offered when the count is positive, but it only proceeds when the count is exactly one.
 */
package com.velrator.smc.ui.pgsupport.devicemigration;

import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.ui.pgsupport.Activator;
import com.velrator.smc.ui.pgsupport.utility.SCFGResourceUtility;
import com.velrator.smc.utility.ServiceReader;

import java.util.Collection;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;

public class MigrationUtility {
    private MigrationUtility(){
    }

    public static boolean canApplyToProject(IProject project) {
        int scfgFileCount = getScfgFileCount( project );
        if(scfgFileCount > 0 ) {
            return true;
        }

        return false;
    }


    public static boolean canMigration(IProject project) {
        int scfgFileCount = getScfgFileCount( project );
        if(scfgFileCount == 1 ) {
            return true;
        }

        return false;
    }


    /**
     * Any exception from the lookup is logged and counted as zero files, so both checks above then
     * return false.
     */
    private static int getScfgFileCount( IProject project ) {
        try {
            Collection<IFile> scfgFiles = SCFGResourceUtility.getScfgFiles(project);
            return scfgFiles.size();
        }catch(Exception e) {
            Activator.getDefault().logException(e);
        }
        return 0;
    }
    
    public static IFile getScfgFile(IProject project) {
        try {
        	Collection<IFile> scfgFiles = SCFGResourceUtility.getScfgFiles(project);
            // Return the first file, if any
            for (IFile file : scfgFiles) {
            	// createChange builds a change only after canMigration has found exactly one file,
            	// so in that flow the first file is the only one.
            	return file;
            }
            return null;
        }catch(Exception e) {
            Activator.getDefault().logException(e);
        }
        return null;
    }
    
    public static boolean isEditorOpened(final IFile scfgFile) {
        
        ServiceReader<IProjectService, Boolean> getEditorOpened = 
                new ServiceReader<IProjectService, Boolean>(IProjectService.class) {
            @Override
            protected Boolean operation(IProjectService service) {
            	// Both queries use the file-system location; a file the service does not contain
            	// counts as not opened, without the foreground test being made.
            	if (service.containProject(scfgFile.getLocation())) {
            		if (service.isForeground(scfgFile.getLocation())) {
            			return true;
            		}
            	}
            	return false;
            }                   
        };
        
        return getEditorOpened.run();

    }

}
