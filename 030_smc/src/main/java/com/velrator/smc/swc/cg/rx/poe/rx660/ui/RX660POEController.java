/*
 * Extends the IP5 POE diagram controller. After the base setup it draws a stop-detection connector
 * with its dot hidden and hides the MTIOC6BD pin nodes when that option is missing. It also
 * redraws the MTU6/MTU7 routing lines.
 */
package com.velrator.smc.swc.cg.rx.poe.rx660.ui;

import com.velrator.smc.swc.cg.rx.poe.ip5.ui.AbstractPOEIP5Controller;
import com.velrator.smc.tools.swcomponent.codegenerator.poe.ip2.ui.AbstractPOEPOEGController;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import javafx.fxml.FXML;
import javafx.scene.shape.Circle;

public class RX660POEController extends AbstractPOEIP5Controller {
	
	@FXML  protected Circle dotStopDetected;
	
	@Override
	public void initializeUI(IAllocatableOptionSource options) {
		super.initializeUI(options);
		
		drawLineBaseonL(poeparent, cbStopDetected, dotStopDetected);
		dotStopDetected.setVisible(false);
		
		// getOption returns null when the option source has no MTIOC6BD option.
		if(options.getOption("cbEnableMTIOC6BD") == null)
			hidePinNodes("mtioc6bd");
	}
	
	@Override
	protected void drawMTU67Lines() {
		drawLinesBetweenNodes(poeparent, cbPoe4, new AbstractPOEPOEGController.LineSetting(poe4mode));
		drawLinesBetweenNodes(poeparent, poe4mode, new AbstractPOEPOEGController.LineSetting(rOEI2));
		drawLinesBetweenNodes(poeparent, cbInterruptMtu67, new AbstractPOEPOEGController.LineSetting(rOPSMTU67));
		drawLinesBetweenNodes(poeparent, cbSoftMtu67, new AbstractPOEPOEGController.LineSetting(rOPSMTU67));
		drawLinesBetweenNodes(poeparent, rMTU67, new AbstractPOEPOEGController.LineSetting(rOPSMTU67));
		// The MTIOC6BD line is drawn only on packages with more than 48 pins.
		if(pinNo > 48)
			drawLinesBaseonR(poeparent, rOPSMTU67, lMTIOC6BD);
		drawLinesBaseonR(poeparent, rOPSMTU67, lMTIOC7AC);
		drawLinesBaseonR(poeparent, rOPSMTU67, lMTIOC7BD);
	}
}
