/*
 * Reuses the RX72M clock diagram for the RX66N. On 100-pin packages it hides the SDCLK group with
 * its two connecting lines and junction dot, and relabels the clkout25m label as CACCLKOUT25M, in
 * line with the settings masked for that package.
 */
package com.velrator.smc.rx.clocks.rx66n;

import com.velrator.smc.rx.clocks.page.ClockPage;
import com.velrator.smc.rx.clocks.rx72m.RX72MFxmlController;

import javafx.fxml.FXML;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;

public class RX66NFxmlController extends RX72MFxmlController {
    @FXML
    protected Line bckdivider_hub_1_1, bckdivider_hub_1_1_grpsdclk;
    
    @FXML
    protected Circle dotsdclk;
    
	public RX66NFxmlController(final ClockPage clockAllocator) {
		super(clockAllocator);
	}
    
    @Override 
	protected void initPinPackages(){
		if( pinCount == 100 ){
			hideViewNodes(grpsdclk, bckdivider_hub_1_1, bckdivider_hub_1_1_grpsdclk, dotsdclk);
            lblclkout25m.setText("CACCLKOUT25M");
		}
	}
}
