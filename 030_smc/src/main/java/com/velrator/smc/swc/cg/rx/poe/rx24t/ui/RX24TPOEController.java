/*
 * Adjusts the IP4 POE diagram for RX24T after the parent controller has built it. On "chipB" it
 * draws the GPT0-3 lines and the pin mask lines for each timer group. On other chip versions with
 * a 64-pin count, it hides the POE11 and MTIOC controls, moves each POE12 checkbox into the freed
 * slot, and raises the compare checkboxes and shortens the group rectangles by one gap. On other
 * pin counts it links POE11 through its mode to OEI1. The MTU and POE10 lines are drawn in every
 * case.
 */
package com.velrator.smc.swc.cg.rx.poe.rx24t.ui;

import com.velrator.smc.swc.cg.rx.poe.ip4.ui.AbstractPOEIP4Controller;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.AbstractPOEPOEGController;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

/** RX24T controller.
 * 
 */
public class RX24TPOEController extends AbstractPOEIP4Controller {

    /* 
     * (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.AbstractPOEPOEGController#initializeUI()
     */
    @Override
    public void initializeUI(IAllocatableOptionSource options) {
    	
        // The parent must create and lay out the nodes first, because every step below reads or
        // moves those nodes.
        super.initializeUI(options);
        // The literal is the receiver, so a null chipVersion is not a match and goes to the else
        // branch.
        if ("chipB".equalsIgnoreCase(chipVersion)) {
        	 drawGPT03Lines();
        	 drawLinePinMaskMTU0();
        	 drawLinePinMaskMTU9();
        	 drawLinePinMaskMTU34();
        	 drawLinePinMaskMTU67();
        	 drawLinePinMaskGPT03();
        } else {
			// A null pinCount also fails this test and takes the drawing branch.
			if ("64".equals(pinCount)) {
				// The gap between the POE10 and POE0 checkboxes is the height removed. For
				// example, if POE0 is at y 20 and POE10 at y 44, the gap is 24, so each compare
				// checkbox below moves up 24 and each rectangle loses 24.
				double oneCheckY = (cbMTU0Poe10.getLayoutY() - cbMTU0Poe0
						.getLayoutY());
				cbMTU0Poe11.setVisible(false);
				// Hiding POE11 leaves its layout values in place, so POE12 can copy them and take
				// its slot.
				cbMTU0Poe12.setLayoutX(cbMTU0Poe11.getLayoutX());
				cbMTU0Poe12.setLayoutY(cbMTU0Poe11.getLayoutY());
				cbMTU9Poe11.setVisible(false);
				cbMTU34Poe11.setVisible(false);
				cbMTU34Poe12.setLayoutX(cbMTU34Poe11.getLayoutX());
				cbMTU34Poe12.setLayoutY(cbMTU34Poe11.getLayoutY());

				cbMTU67Poe11.setVisible(false);
				cbMTU67Poe12.setLayoutX(cbMTU67Poe11.getLayoutX());
				cbMTU67Poe12.setLayoutY(cbMTU67Poe11.getLayoutY());

				cbPoe11.setVisible(false);
				poe11mode.setVisible(false);

				// These moves close the space the hidden row leaves in each of the four timer
				// groups.
				cbMTU0cmpc0.setLayoutY(cbMTU0cmpc0.getLayoutY() - oneCheckY);
				cbMTU0cmpc1.setLayoutY(cbMTU0cmpc1.getLayoutY() - oneCheckY);
				cbMTU0cmpc2.setLayoutY(cbMTU0cmpc2.getLayoutY() - oneCheckY);
				cbMTU0cmpc3.setLayoutY(cbMTU0cmpc3.getLayoutY() - oneCheckY);

				cbMTU9cmpc0.setLayoutY(cbMTU9cmpc0.getLayoutY() - oneCheckY);
				cbMTU9cmpc1.setLayoutY(cbMTU9cmpc1.getLayoutY() - oneCheckY);
				cbMTU9cmpc2.setLayoutY(cbMTU9cmpc2.getLayoutY() - oneCheckY);
				cbMTU9cmpc3.setLayoutY(cbMTU9cmpc3.getLayoutY() - oneCheckY);

				cbMTU34cmpc0.setLayoutY(cbMTU34cmpc0.getLayoutY() - oneCheckY);
				cbMTU34cmpc1.setLayoutY(cbMTU34cmpc1.getLayoutY() - oneCheckY);
				cbMTU34cmpc2.setLayoutY(cbMTU34cmpc2.getLayoutY() - oneCheckY);
				cbMTU34cmpc3.setLayoutY(cbMTU34cmpc3.getLayoutY() - oneCheckY);

				cbMTU67cmpc0.setLayoutY(cbMTU67cmpc0.getLayoutY() - oneCheckY);
				cbMTU67cmpc1.setLayoutY(cbMTU67cmpc1.getLayoutY() - oneCheckY);
				cbMTU67cmpc2.setLayoutY(cbMTU67cmpc2.getLayoutY() - oneCheckY);
				cbMTU67cmpc3.setLayoutY(cbMTU67cmpc3.getLayoutY() - oneCheckY);

				// The group rectangles shrink by the same gap so they still end just below the
				// raised checkboxes.
				rMTU0.setHeight(rMTU0.getHeight() - oneCheckY);
				rMTU9.setHeight(rMTU9.getHeight() - oneCheckY);
				rMTU34.setHeight(rMTU34.getHeight() - oneCheckY);
				rMTU67.setHeight(rMTU67.getHeight() - oneCheckY);

				cbEnableMTIOCOD.setVisible(false);
				cbEnableMTIOC9B.setVisible(false);
			} else {
				// POE11 Mask to POEG1
				drawLinesBetweenNodes(poeparent, cbPoe11,
						new AbstractPOEPOEGController.LineSetting(poe11mode));
				drawLinesBetweenNodes(poeparent, poe11mode, new AbstractPOEPOEGController.LineSetting(
						rOEI1));
			}
		}
        // These calls run after the chip and pin branches, for every configuration.
        drawMTU0Lines();
        drawMTU9Lines();
        drawMTU34Lines();
        drawMTU67Line();
        drawPOE10Lines();
    }
}
