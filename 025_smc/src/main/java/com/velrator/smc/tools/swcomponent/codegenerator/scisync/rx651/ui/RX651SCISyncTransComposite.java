/*
 * Trims the shared synchronous SCI transmit panel for this device: the constructor disposes the
 * parent's FIFO groups and RTS controls, initializeUI rewrites the priority label per channel, and
 * initializeOption drops the flow-control group when unsupported.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.ui.SCISyncTransComposite;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class RX651SCISyncTransComposite extends SCISyncTransComposite {

	public RX651SCISyncTransComposite(Composite parent, int style) {
		super(parent, style);
		
		// dispose the FIFO and RTS components to remove them from the grid
		
		for(Control c :grpFifoModeSetting.getChildren())
			c.dispose();
		
		grpFifoModeSetting.dispose();
		
		for(Control c : grpFifoDataSetting.getChildren())
			c.dispose();
		
		grpFifoDataSetting.dispose();
		lblRtsxOutputActive.dispose();
		cmbRTSTriggerNo.dispose();
	}

	@Override
	public void initializeUI() {
		super.initializeUI();
		
		// CH8 and CH9 using BL1, the others BL0
		
		String channelNo = getAllocatable().getChannel(ChannelLevel.Level0);
		String lblText = lblTeixErixPriority.getText();
		
		// The inherited label holds AL0; channels 8 and 9 get BL1, and any other channel gets BL0.
		if(channelNo.equals("8") || channelNo.equals("9"))
			lblText = lblText.replace("AL0", "BL1");
		else
			lblText = lblText.replace("AL0", "BL0");
			
		lblTeixErixPriority.setText(lblText); 
		
	}
	
	protected boolean isSupportHWFlowControl() {
		// False only for 64 pins on SCI9 or SCI12; 64 pins on SCI1 still returns true.
		if ((64 == pinCount) && (("SCI9".equals(resource))||("SCI12".equals(resource)))) {
			return false;
		} else {
			return true;
		}
	}
	
	@Override
	protected void initializeOption() {
		// Both fields are set before super.initializeOption and before the support check below,
		// which reads them.
		resource = getAllocatable().getAllocator().getDisplay();
        pinCount = getDevicePinCount();
		super.initializeOption();
		if(!isSupportHWFlowControl()) {
			grpHWFlowCtrlSetting.dispose();
		}
	}
}
