/*
 * Drives the RX671 POE diagram. It reads the board's pin count from the platform service, hides
 * the controls for MTU outputs that smaller packages lack, and draws the connection lines for the
 * MTU0, MTU3/4 and MTU6/7 groups. pinNum is assigned before the superclass initializer runs, so
 * the draw overrides that read it would see the board's count rather than zero if they were called
 * during that step. The same thresholds are used for hiding and for drawing. A board with 64 pins
 * or fewer loses MTIOC0C, MTIOC0D and MTIOC6B/D. A board with 48 pins or fewer also loses
 * MTIOC4A/C and its active-level controls.
 */
package com.velrator.smc.swc.cg.rx.poe.rx671.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.swc.cg.rx.poe.ip5.ui.AbstractPOEIP5Controller;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.AbstractPOEPOEGController;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import javafx.fxml.FXML;
import javafx.scene.shape.Circle;

/**
 * The controller of the POE GUI.
 */
public class RX671POEController extends AbstractPOEIP5Controller {

    /**
     * Circle joining the stop detected line.
     */
    @FXML
    protected Circle dotStopDetected;

    /** The number of pin on the board */
    protected int pinNum;

    /**
     * Initialization order is pin count first, then the inherited setup, then the stop-detected
     * L-line, then hiding by package size. Both thresholds can apply at once. For example, 48 pins
     * triggers both blocks, 64 pins triggers only the first block, and 100 pins triggers neither.
     */
    @Override
    public void initializeUI(IAllocatableOptionSource allocatableOptionSource) {
        // Initialize Pin number
        pinNum = getPlatform(allocatableOptionSource.getAllocatable().getProject()).getPinCount();
        // Initialize all value
        super.initializeUI(allocatableOptionSource);

        // Draw L-shaped line
        drawLineBaseonL(poeparent, cbStopDetected, dotStopDetected);

        // The dot at the joint of the stop-detected line is created with the line but starts
        // hidden.
        dotStopDetected.setVisible(false);

        // The case of 64 pins or fewer
        if (pinNum <= 64) {
            cbEnableMTIOCOC.setVisible(false);
            lMTIOC0C.setVisible(false);

            cbEnableMTIOCOD.setVisible(false);
            lMTIOC0D.setVisible(false);

            cbEnableMTIOC6BD.setVisible(false);
            lMTIOC6BD.setVisible(false);
        }

        // The case of 48 pins or fewer
        if (pinNum <= 48) {
            cbEnableMTIOC4AC.setVisible(false);
            lMTIOC4AC.setVisible(false);

            lMTIOC4AxActiveLevel.setVisible(false);
            mTIOC4AxActiveLevel.setVisible(false);

            lMTIOC4CxActiveLevel.setVisible(false);
            mTIOC4CxActiveLevel.setVisible(false);

        }
    }

    /**
     * Draw all lines of MTU0
     */
    @Override
    protected void drawMTU0Lines() {
        // Each trigger control links to its mode or level node, and each mode or level node links
        // to its output-stop node. The register box and the software stop control also feed that
        // output-stop node.
        drawLinesBetweenNodes(poeparent, cbPoe8, new AbstractPOEPOEGController.LineSetting(poe8mode));

        drawLinesBetweenNodes(poeparent, poe8mode, new AbstractPOEPOEGController.LineSetting(rOEI3));

        drawLinesBetweenNodes(poeparent, cbSoftMtu0, new AbstractPOEPOEGController.LineSetting(rOPSMTU0));

        drawLinesBetweenNodes(poeparent, rMTU0, new AbstractPOEPOEGController.LineSetting(rOPSMTU0));

        drawLinesBaseonR(poeparent, rOPSMTU0, lMTIOC0A);
        drawLinesBaseonR(poeparent, rOPSMTU0, lMTIOC0B);

        // MTIOC0C and MTIOC0D exist only above 64 pins, matching the controls hidden in
        // initializeUI. At exactly 64 pins these two lines are not drawn.
        if (pinNum > 64) {
            drawLinesBaseonR(poeparent, rOPSMTU0, lMTIOC0C);
            drawLinesBaseonR(poeparent, rOPSMTU0, lMTIOC0D);
        }
    }

    /**
     * Draw all lines of MTU34
     */
    @Override
    protected void drawMTU34Lines() {
        drawLinesBetweenNodes(poeparent, cbPoe0, new AbstractPOEPOEGController.LineSetting(poe0mode));
        drawLinesBetweenNodes(poeparent, poe0mode, new AbstractPOEPOEGController.LineSetting(rOEI1));

        drawLinesBetweenNodes(poeparent, cbSimActMtu34, new AbstractPOEPOEGController.LineSetting(activelevelMTU34));
        drawLinesBetweenNodes(poeparent, activelevelMTU34, new AbstractPOEPOEGController.LineSetting(rOPSMTU34));

        drawLinesBetweenNodes(poeparent, cbSoftMtu34, new AbstractPOEPOEGController.LineSetting(rOPSMTU34));

        drawLinesBetweenNodes(poeparent, rMTU34, new AbstractPOEPOEGController.LineSetting(rOPSMTU34));

        drawLinesBaseonR(poeparent, rOPSMTU34, lMTIOC3BD);
        // MTIOC4A/C is drawn only above 48 pins, the same bound under which its checkbox and
        // active-level controls are hidden.
        if (pinNum > 48)
            drawLinesBaseonR(poeparent, rOPSMTU34, lMTIOC4AC);
        drawLinesBaseonR(poeparent, rOPSMTU34, lMTIOC4BD);
    }

    /**
     * Draw all lines of MTU67
     */
    @Override
    protected void drawMTU67Lines() {
        drawLinesBetweenNodes(poeparent, cbPoe4, new AbstractPOEPOEGController.LineSetting(poe4mode));
        drawLinesBetweenNodes(poeparent, poe4mode, new AbstractPOEPOEGController.LineSetting(rOEI2));

        drawLinesBetweenNodes(poeparent, cbInterruptMtu67, new AbstractPOEPOEGController.LineSetting(rOPSMTU67));

        drawLinesBetweenNodes(poeparent, cbSoftMtu67, new AbstractPOEPOEGController.LineSetting(rOPSMTU67));

        drawLinesBetweenNodes(poeparent, rMTU67, new AbstractPOEPOEGController.LineSetting(rOPSMTU67));

        // The MTIOC6B/D line follows the same above-64-pin rule as MTIOC0C and MTIOC0D, while the
        // MTIOC7 lines are always drawn.
        if (pinNum > 64)
            drawLinesBaseonR(poeparent, rOPSMTU67, lMTIOC6BD);
        drawLinesBaseonR(poeparent, rOPSMTU67, lMTIOC7AC);
        drawLinesBaseonR(poeparent, rOPSMTU67, lMTIOC7BD);
    }

    /**
     * Get target platform.
     * 
     * @param project
     *            the project which used to get target
     * @return the target platform
     */
    protected IPlatform getPlatform(final ISMCProject project) {
        /**
         * The service reader to get platform service entry.
         */
        ServiceReader<IPlatformService, IPlatformServiceEntry> getPlatforService = new ServiceReader<IPlatformService, IPlatformServiceEntry>(
                IPlatformService.class) {
            @Override
            protected IPlatformServiceEntry operation(IPlatformService service) {
                // The anonymous reader's operation receives the platform service and asks it for
                // the service entry of the given project.
                return service.getServiceEntry(project);
            }
        };
        // run() yields the service entry returned by operation, and the platform is taken from it.
        return getPlatforService.run().getPlatform();
    }

}
