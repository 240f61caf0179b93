/*
 * Listens for pre-content-generation events and, for projects whose family ID is "ASSP_RISCV",
 * passes a clock summary from ClockPageService to the injected data reporter. The OSGi runtime
 * binds the reporter through getVelratorDataReporter and clears it through
 * ungetVelratorDataReporter. handleEvent filters by family, then setUserData resolves the Eclipse
 * resource project through IProjectService and records the clock string.
 */
package com.velrator.smc.tools.clocks.riscv.e2studio.dependence;

import com.velrator.logging.reporter.IVelratorDataReporter;
import com.velrator.logging.reporter.IVelratorDataReporter.AgreementType;
import com.velrator.smc.content.event.SynPreContentGeneratingEvent;
import com.velrator.smc.service.platform.PlatformUtility;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.clocks.riscv.e2studio.RISCVClockUtility;
import com.velrator.smc.tools.clocks.riscv.services.ClockPageService;
import com.velrator.smc.utility.ServiceReader;

import org.eclipse.core.resources.IProject;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.component.annotations.ReferenceCardinality;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

/**
 * Reports the clock settings of RISC-V projects before content generation.
 */
@Component(immediate = false, property = { "event.topics=com/velrator/smc/syn/PreContentGenerating" })
public class SynGeneratedBigDataSupportHandler implements EventHandler {
    // Filled by the mandatory reference, and setUserData uses it without a null check, so it must
    // be bound whenever events are handled.
    private IVelratorDataReporter      reporter;

    /*
     * (non-Javadoc)
     * @see
     * org.osgi.service.event.EventHandler#handleEvent(org.osgi.service.event.
     * Event)
     */
    @Override
    public void handleEvent(Event event) {
        // The cast requires every event on the subscribed topic to be a
        // SynPreContentGeneratingEvent, or a ClassCastException is thrown.
        SynPreContentGeneratingEvent e = (SynPreContentGeneratingEvent) event;
        ISMCProject project = e.getProject();
        // Other families are skipped and report nothing; with the constant on the left, a null
        // family ID also just returns.
        if (!"ASSP_RISCV".equals(PlatformUtility.getFamilyId(project))) {
            return;
        }
        setClockData(project, ClockPageService.getBigDataClockInfo(project));
    }

    @Reference(cardinality = ReferenceCardinality.MANDATORY)
    public void getVelratorDataReporter(IVelratorDataReporter reporter) {
        this.reporter = reporter;
    }

    public void ungetVelratorDataReporter() {
        this.reporter = null;
    }

    public void setClockData(ISMCProject project, final String clockdata) {
        setUserData(project, clockdata);
    }

    private void setUserData(ISMCProject project, final String clockdata) {
        // ServiceReader runs operation against the IProjectService, whose attachment for the SMC
        // project is cast to the Eclipse IProject.
        ServiceReader<IProjectService, IProject> getProject = new ServiceReader<IProjectService, IProject>(IProjectService.class) { 
            protected IProject operation(IProjectService service) {
                return (IProject) service.getAttachment(project);
            }
        };
        IProject resourceProject = getProject.run();
        // Reported under this plug-in's ID with the ImproveTool agreement, the clock string
        // following the fixed labels.
        reporter.setUserSettings(RISCVClockUtility.PLUGIN_ID, AgreementType.ImproveTool, resourceProject,
            "Proj", "SFR", "Freq", clockdata);
    }
}
