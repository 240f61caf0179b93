/*
 * Refreshes the C/C++ index of each workspace C project that contains a given file-system
 * location. freshenAllFiles maps the location to workspace containers and collects their distinct
 * C projects. If any are found, it schedules one hidden background job that asks the CDT index
 * manager to update them after a delay taken from a system property. The call itself returns
 * without waiting for the update.
 */
package com.velrator.smc.ui.pgsupport.index;

import com.velrator.smc.common.utility.api.IIndexerUtils;
import com.velrator.smc.ui.pgsupport.Activator;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.cdt.core.CCorePlugin;
import org.eclipse.cdt.core.model.ICProject;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

public class E2StudioIndexerUtils implements IIndexerUtils
{
    /*
     * Delay in milliseconds before the index update job runs.
     */
    private static final String DELAY_STRING = System.getProperty("com.velrator.smc.freshenAllFilesDelay", "3000");//$NON-NLS-1$//$NON-NLS-2$
    /**
     * This is parsed once when the class loads. The property must hold a whole number of
     * milliseconds, or class initialisation fails with a NumberFormatException cause.
     */
    private static final long DELAY_LONG = Long.parseLong(DELAY_STRING);

    public void freshenAllFiles(IPath relPath) throws CoreException
    {
        IContainer[] containers = ResourcesPlugin.getWorkspace().getRoot()
                .findContainersForLocationURI(relPath.toFile().toURI());
        // A set is used so that a project reached through several containers is updated only once.
        final Set<ICProject> cProjects = new HashSet<>();
        for (IContainer container : containers)
        {
            IProject project = container.getProject();
            ICProject cProject = CCorePlugin.getDefault().getCoreModel().create(project);
            // Projects for which the core model returns null are left out.
            if (cProject != null)
            {
                cProjects.add(cProject);
            }
        }
        // When no C project is found, no job is scheduled.
        if (!cProjects.isEmpty())
        {
            /*
             * Update the index of the affected C projects in a delayed background job.
             */
            Job job = new Job(this.getClass().getName())
            {

                @Override
                public IStatus run(IProgressMonitor monitor)
                {
                    try
                    {
                        CCorePlugin.getIndexManager().update(cProjects.toArray(new ICProject[cProjects.size()]),
                                9);
                    }
                    catch (CoreException e)
                    {
                        // An update failure is only logged; the job still returns OK, so it ends
                        // normally.
                        Activator.getDefault().getLog()
                            .log(new Status(IStatus.ERROR, "com.velrator.smc.ui.pgsupport", e.getMessage(), e));
                    }
                    return Status.OK_STATUS;
                }
            };
            job.setPriority(Job.LONG);
            // A system job is hidden from the progress UI; every call schedules its own new job.
            job.setSystem(true);
            job.schedule(DELAY_LONG);
        }

    }

}
