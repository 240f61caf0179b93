/*
 * On each PreContentGenerating event, records the project's current board name as user-settings
 * data through the injected reporter. When no board is selected, it records "Custom User Board"
 * instead. OSGi sets the reporter field through the bind and unbind methods, and setUserData
 * dereferences that field. handleEvent chooses the board label and passes it to setUserData.
 * setUserData resolves the workspace project and reports the label.
 */
package com.velrator.smc.tools.board.e2studio.bigdata;

import com.velrator.logging.reporter.IVelratorDataReporter;
import com.velrator.smc.service.project.IProjectService;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.board.e2studio.BundleUtils;
import com.velrator.smc.tools.board.page.BoardService;
import com.velrator.smc.utility.ServiceReader;

import org.eclipse.core.resources.IProject;
import org.osgi.service.component.annotations.Component;
import org.osgi.service.component.annotations.Reference;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventHandler;

@Component(property="event.topics:String=com/velrator/smc/syn/PreContentGenerating")
public class SynPreContentGeneratingBigDataSupportHandler implements EventHandler{
    /**
     * Filled by getVelratorDataReporter and cleared by ungetVelratorDataReporter. The constructor
     * starts it at null.
     */
    @Reference(name="IVelratorDataReporter",  bind="getVelratorDataReporter", unbind="ungetVelratorDataReporter")
       private IVelratorDataReporter reporter;

    public SynPreContentGeneratingBigDataSupportHandler() {
        reporter = null;
    }

    @Override
    public void handleEvent(final Event event) {
        String topic = event.getTopic();
        // Repeats the component's event.topics filter, so an event with any other topic is
        // ignored.
        if (topic.equals("com/velrator/smc/syn/PreContentGenerating")){
            // The "Project" property must hold an ISMCProject, or the cast fails.
            ISMCProject project = (ISMCProject) event.getProperty("Project");
            String board = BoardService.getCurrentBoard(project);
            // An empty board string means no board is chosen, for example a custom board. The
            // fixed label is recorded in its place.
            if(board.isEmpty()){
                board = "Custom User Board";
            }
            setUserData(project, board);
        }
    }

    public void getVelratorDataReporter(IVelratorDataReporter data) {
        reporter = data;
    }

    public void ungetVelratorDataReporter(IVelratorDataReporter data) {
        reporter = null;
    }

    /**
     * Resolves the workspace project the same way as BundleUtils.getProject. It then reports the
     * board under the keys "Proj", "SFR" and "Board" with the Information agreement type.
     */
    private void setUserData(ISMCProject project, final String data) {
        ServiceReader<IProjectService, IProject> getProject = new ServiceReader<IProjectService, IProject>(IProjectService.class) {
            @Override
            protected IProject operation(IProjectService service) {
                return (IProject) service.getAttachment(project);
            }
        };
        IProject resourceProject = getProject.run();
        reporter.setUserSettings(BundleUtils.PLUGIN_ID, IVelratorDataReporter.AgreementType.Information,
                resourceProject, "Proj", "SFR", "Board", data);
    }
}
