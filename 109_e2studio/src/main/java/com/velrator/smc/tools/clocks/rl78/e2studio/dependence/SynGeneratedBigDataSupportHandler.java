/*
 * Runs when an SMC project is about to generate content and passes that project's clock settings
 * to the usage-data reporter, but only for projects in the RL78 family. handleEvent checks the
 * family, gets the clock settings as one string from ClockPageService and hands it to
 * setClockData. setClockData passes it to setUserData, which finds the Eclipse project for the SMC
 * project and calls the reporter. The reporter is stored by the OSGi bind method and cleared by
 * the unbind method, so it must be bound before any event arrives.
 */
package com.velrator.smc.tools.clocks.rl78.e2studio.dependence;

import com.velrator.logging.reporter.IVelratorDataReporter;
import com.velrator.smc.content.event.SynPreContentGeneratingEvent;
import com.velrator.smc.rl78.clocks.services.ClockPageService;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.clocks.rl78.e2studio.RL78ClockUtility;
import com.velrator.smc.utility.ServiceReader;

import org.eclipse.core.resources.IProject;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * 
 * <p>
 * Title: SynGeneratedBigDataSupportHandler
 * </p>
 * 
 */
@Component(immediate = false, 
property = "event.topics:String=com/velrator/smc/syn/PreContentGenerating") // $NON-NLS-1$
public class SynGeneratedBigDataSupportHandler implements EventHandler {
    /**
     * Set by getVelratorDataReporter and set back to null by ungetVelratorDataReporter;
     * setUserData reads it on every event.
     */
    private IVelratorDataReporter reporter;

    /**
     * {@inheritDoc}
     */
    public void handleEvent(Event event) {
        // The cast assumes every event on the subscribed topic is a SynPreContentGeneratingEvent;
        // any other Event subclass throws ClassCastException here.
        SynPreContentGeneratingEvent synPreContentGeneratingEvent = (SynPreContentGeneratingEvent) event;
        ISMCProject project = synPreContentGeneratingEvent.getProject();

        // The string literal comes first, so a null family id counts as "not RL78" and the method
        // returns without reporting.
        if (!"RL78".equals(PlatformUtility.getFamilyId(project))) {
            return;
        }
        // big data
        String clockData = ClockPageService.getBigDataClockInfo(project);
        setClockData(project, clockData);
    }

    /**
     * get big data handler service
     * 
     * @param reporter
     *            the big data handler
     */
    @Reference(cardinality = ReferenceCardinality.MANDATORY)
    public void getVelratorDataReporter(IVelratorDataReporter reporter) {
        this.reporter = reporter;
    }

    /**
     * clear big data handler service
     * 
     * @param reporter
     *            the big data handler
     */
    public void ungetVelratorDataReporter(IVelratorDataReporter reporter) {
        this.reporter = null;
    }

    /**
     * set clock setting information
     * 
     * @param project
     *            the project reference
     * @param configurations
     *            configurations to be stored
     */
    public void setClockData(final ISMCProject project, String configurations) {
        setUserData(project, configurations);
    }

    private void setUserData(final ISMCProject project, String configurations) {
        // run() calls operation with the IProjectService it looks up, and the SMC project's
        // attachment is cast to the Eclipse IProject.
        ServiceReader<IProjectService, IProject> getProject = new ServiceReader<IProjectService, IProject>(
                IProjectService.class) {

            @Override
            protected IProject operation(IProjectService service) {
                return (IProject) service.getAttachment(project);
            }
        };
        IProject resourceProject = getProject.run();
        // The reporter receives this plugin's id, the ImproveTool agreement type, the Eclipse
        // project, the fixed labels "Proj", "SFR" and "Freq", and the clock string unchanged.
        reporter.setUserSettings(RL78ClockUtility.PLUGIN_ID, IVelratorDataReporter.AgreementType.ImproveTool,
                resourceProject, "Proj", "SFR", "Freq", configurations);
    }
}
