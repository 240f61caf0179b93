/*
 * Reacts to pre-content-generation events for RH850-family projects by collecting clock
 * information and handing it to the data reporter as user settings. handleEvent filters by family
 * and fetches the clock text. setClockData then passes it to setUserData, which uses the project
 * service to resolve the tool project to its workspace project before calling the reporter. The
 * OSGi runtime injects and clears the reporter through the bind and unbind methods.
 */
package com.velrator.smc.tools.clocks.rh850.e2studio.dependence;

import com.velrator.logging.reporter.IVelratorDataReporter;
import com.velrator.smc.content.event.SynPreContentGeneratingEvent;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.clocks.rh850.e2studio.RH850ClockUtility;
import com.velrator.smc.tools.clocks.rh850.service.AbstractDeviceBaseService;
import com.velrator.smc.utility.ServiceReader;

import org.eclipse.core.resources.IProject;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(immediate = false, property = {
		"event.topics:String=com/velrator/smc/syn/PreContentGenerating" })
public class SynGeneratedBigDataSupportHandler implements EventHandler {

    private IVelratorDataReporter reporter;

    @Override
    public void handleEvent(Event event) {
        // Assumes every event on the subscribed topic is this subclass; any other Event type would
        // throw ClassCastException here.
        SynPreContentGeneratingEvent synPreContentGeneratingEvent = (SynPreContentGeneratingEvent) event;
        ISMCProject project = synPreContentGeneratingEvent.getProject();
        // Comparing from the constant side means a null family id simply returns instead of
        // throwing.
        if (!"RH850".equals(PlatformUtility.getFamilyId(project))) {
            return;
        }

        String clockInfo = AbstractDeviceBaseService.getBigDataClockInfo(project);
        setClockData(project, clockInfo);
    }

    // Mandatory cardinality keeps the component inactive until a reporter is bound, so handleEvent
    // can use the field.
    @Reference(cardinality = ReferenceCardinality.MANDATORY)
    public void getVelratorDataReporter(IVelratorDataReporter reporter) {
        this.reporter = reporter;
    }

    public void ungetVelratorDataReporter(IVelratorDataReporter reporter) {
        this.reporter = null;
    }


    public void setClockData(ISMCProject project, String clockInfo) {
        setUserData(project, clockInfo);
    }


    private void setUserData(ISMCProject project, String clockInfo) {
        // The anonymous reader's operation returns the project's attachment from the service, cast
        // to IProject, and run yields that result.
        ServiceReader<IProjectService, IProject> getProject = new ServiceReader<IProjectService, IProject>(
                IProjectService.class) {

            @Override
            protected IProject operation(IProjectService service) {
                return (IProject) service.getAttachment(project);
            }
        };

        IProject resourceProject = getProject.run();

        // Stores the clock text under the key path Proj, SFR, Freq, scoped to the plugin and the
        // ImproveTool agreement.
        reporter.setUserSettings(RH850ClockUtility.PLUGIN_ID,
                IVelratorDataReporter.AgreementType.ImproveTool, resourceProject,
                "Proj", "SFR", "Freq", clockInfo);
    }
}
