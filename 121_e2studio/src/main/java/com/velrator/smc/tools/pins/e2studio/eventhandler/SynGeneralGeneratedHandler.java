/*
 * Adds the generated pin configuration folder to the CDT include search path after general code
 * generation finishes, but only for projects whose family is RX, RL78, RH850 or ASSP_RISCV. The
 * event arrives on the GeneralGenerated topic and is kept in a field. A workspace runnable run
 * through CoreModel.run reads it again, builds the folder path and adds the include entry to the
 * resource project attached to the SMC project.
 */
package com.velrator.smc.tools.pins.e2studio.eventhandler;

import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.pins.e2studio.Activator;
import com.velrator.smc.tools.pins.util.PlatformInfoUtil;
import com.velrator.smc.tools.swcomponent.cdtsupport.includepath.IncludePath;
import com.velrator.smc.tools.swcomponent.code.AbstractGenerator;
import com.velrator.smc.tools.swcomponent.code.event.SynGeneralGeneratedEvent;

import org.eclipse.cdt.core.model.CoreModel;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property = "event.topics:String=com/velrator/smc/swcomponent/syn/GeneralGenerated")
public class SynGeneralGeneratedHandler implements EventHandler {

    /**
     * Holds the most recently handled event; the runnable below reads the generator through this
     * field when it runs, not through a local copy.
     */
    private SynGeneralGeneratedEvent synGeneralGeneratedEvent;

    @Override
    public void handleEvent(Event event) {
        synGeneralGeneratedEvent = (SynGeneralGeneratedEvent) event;
        final ISMCProject smcProject = synGeneralGeneratedEvent.getProject();

        String familyName = PlatformInfoUtil.getFamilyName(smcProject);

        // Any other family name, including null, returns at once without touching the include
        // paths.
        if (!("RX".equals(familyName) || "RL78".equals(familyName) //$NON-NLS-1$ //$NON-NLS-2$
                || "RH850".equals(familyName) || "ASSP_RISCV".equals(familyName))) { //$NON-NLS-1$ //$NON-NLS-2$
            return;
        }

        IProjectService projectService = Activator.getDefault().getService(IProjectService.class);
        final IProject project = (IProject) projectService.getAttachment(smcProject);
        IWorkspaceRunnable refreshRunable = new IWorkspaceRunnable() {
            @Override
            public void run(IProgressMonitor monitor) throws CoreException {
                // When the event carries no generator, the include entry is created with this
                // empty path.
                String path = ""; //$NON-NLS-1$
                if (synGeneralGeneratedEvent.getGenerator() != null) {
                    AbstractGenerator generator = (AbstractGenerator) synGeneralGeneratedEvent.getGenerator();
                    IPath basePath = generator.getSetting().getGeneratePath();
                    // For example, a generate path /p/src/smc_gen under the project path /p
                    // becomes src/smc_gen/r_pincfg.
                    path = basePath.makeRelativeTo(smcProject.getPath()).append("r_pincfg").toPortableString(); //$NON-NLS-1$
                }

                IncludePath.addIncludeSearchPath(project, IncludePath.createIncludePathEntry(smcProject, path));

            }
        };
        try {
            // A null monitor means no progress is reported; a CoreException from the runnable is
            // logged here and not rethrown.
            CoreModel.run(refreshRunable, null);
        } catch (CoreException e) {
            Activator.logException(e);
        }
    }
}
