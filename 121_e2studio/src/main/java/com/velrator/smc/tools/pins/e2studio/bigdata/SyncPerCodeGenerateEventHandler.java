package com.velrator.smc.tools.pins.e2studio.bigdata;

import com.velrator.logging.reporter.IVelratorDataReporter;
import com.velrator.smc.content.event.SynPreContentGeneratingEvent;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.utility.ServiceReader;

import org.eclipse.core.resources.IProject;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Event handler for pre-code generating in sync-content mode.
 * 
 * This handler reports the package type of the project's MCU to the data
 * reporter.
 */
public class SyncPerCodeGenerateEventHandler implements EventHandler {

    private IVelratorDataReporter reporter;

    public void handleEvent(Event event) {
        // The cast assumes only SynPreContentGeneratingEvent instances reach this handler; any
        // other Event type throws ClassCastException.
        SynPreContentGeneratingEvent synPreContentGeneratingEvent = (SynPreContentGeneratingEvent) event;
        ISMCProject porject = synPreContentGeneratingEvent.getProject();
        String data = PinsExtendE2Info.getPackageType(porject);
        setPackageKind(porject, data);

    }

    /**
     * Bind and unbind methods for the data reporter service. The field keeps the last bound
     * reporter, and unbinding clears it whatever instance is passed.
     */
    public void getVelratorDataReporter(IVelratorDataReporter reporter) {
        this.reporter = reporter;
    }

    public void ungetVelratorDataReporter(IVelratorDataReporter reporter) {
        this.reporter = null;
    }

    private void setUserData(final ISMCProject project, final String data) {
        // The reporter takes an Eclipse IProject, so the SMC project is mapped to its attachment
        // through IProjectService.
        ServiceReader<IProjectService, IProject> getProject = new ServiceReader<IProjectService, IProject>(
                IProjectService.class) {

            @Override
            protected IProject operation(IProjectService service) {
                return (IProject) service.getAttachment(project);
            }
        };
        IProject resourceProject = getProject.run();

        // Stores the package type as a user setting under the plug-in id and the labels "Proj",
        // "SFR", "Pkg", for the ImproveTool agreement type.
        reporter.setUserSettings("com.velrator.smc.tools.pins.e2studio", //$NON-NLS-1$
                IVelratorDataReporter.AgreementType.ImproveTool, resourceProject, "Proj", //$NON-NLS-1$
                "SFR", "Pkg", data); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    }

    /**
     * Report the package type of the MCU, such as "LFQFP", "LFBGA"...
     * 
     * @param project
     *            the SMC project
     * @param data
     *            package type
     */
    private void setPackageKind(final ISMCProject project, final String data) {
        setUserData(project, data);
    }
}
