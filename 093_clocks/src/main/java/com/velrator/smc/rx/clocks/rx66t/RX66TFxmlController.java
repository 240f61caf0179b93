/*
 * Hides RX66T clock diagram nodes for hardware the device lacks, using the same tests as
 * RX66TClockSetting. A ninth deviceId character other than 'C' or 'G' removes the uclk divider,
 * output, labels and warning. A package of 80 pins or fewer removes the BCK divider, selector and
 * pin path. The injected fields are the lines, dots and groups of those two paths that this method
 * hides.
 */
package com.velrator.smc.rx.clocks.rx66t;

import com.velrator.smc.rx.clocks.page.ClockFxmlController;
import com.velrator.smc.rx.clocks.page.ClockPage;

import javafx.fxml.FXML;
import javafx.scene.Group;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;

public class RX66TFxmlController extends ClockFxmlController {
	//bckselector
	@FXML
	protected Line sckswitcher_hub_2_1_1_bckdivider, bckdivider_hub, bckdivider_hub_grpbck, bckdivider_hub_1, bckdivider_hub_1_grpbckselector, grpbckselector_grpbckpin,
		sckswitcher_hub_2_1_1;
	
    @FXML
	protected Circle dotbckdivider;
    
    @FXML
    protected Circle dotbck;
    
    @FXML
    protected Group grpbckselector;
	
	//uclk
	@FXML
	protected Line sckswitcher_hub_2_1_1_1, sckswitcher_hub_2_1_1_1_grpuckdivider, grpuckdivider_grpuclk;
	
    @FXML
	protected Circle dotuckdivider;
    
    @FXML
    protected Group grpuckdivider;
    
    
	public RX66TFxmlController(final ClockPage clockAllocator) {
		super(clockAllocator);
	}
    
    @Override 
	protected void initPinPackages(){
		// Reads the pin count straight from the platform into a local variable that shadows the
		// inherited pinCount.
		int pinCount = clockAllocator.getPlatform().getPinCount();
		
		if( (deviceId.charAt(8) != 'C') && (deviceId.charAt(8) != 'G') ) {
			hideViewNodes(sckswitcher_hub_2_1_1_1, sckswitcher_hub_2_1_1_1_grpuckdivider, grpuckdivider_grpuclk, dotuckdivider, grpuckdivider, grpuclk, lbluclk,
					      lbluclkunit, uckwarning);
		}
		
		// Hides the BCK lines and dots, the divider combo with its label and error icon, and the
		// selector, bck and pin groups.
		if(pinCount <= 80)
		{
			hideViewNodes(sckswitcher_hub_2_1_1_bckdivider, bckdivider_hub, bckdivider_hub_grpbck, bckdivider_hub_1, sckswitcher_hub_2_1_1, 
					      bckdivider_hub_1_grpbckselector, grpbckselector_grpbckpin, dotbck, dotbckdivider, bckdivider, lblbckdivider,
					      bckdividererror, grpbckselector, grpbck, grpbckpin);
		}
    }
}
