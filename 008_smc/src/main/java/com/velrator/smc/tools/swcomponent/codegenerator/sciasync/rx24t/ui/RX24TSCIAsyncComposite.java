package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx231.ui.RX231SCIAsyncComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * 
 * RX24TSCIAsyncComposite
 * 
 */
public class RX24TSCIAsyncComposite extends RX231SCIAsyncComposite{

	public RX24TSCIAsyncComposite(Composite parent, int style) {
		super(parent, style);
	}
	/*
	 * Remove the UI controls that are not available for some channels
	 * of the 64 pin package chip.
	 */
	@Override
	protected void removeUIDevice(){
		// Here pinCount is compared as a string. On the 64-pin package, channel 6 loses the flow
		// control group and channel 5 loses its SCK controls.
		if("6".equals(chanNo) && "64".equals(pinCount)) {
			grpHWFlowCtrlSetting.dispose();
		}
		
		// Channel 5 of RX24T with 64 pins does not have SCK pin function.
		if("5".equals(chanNo)  && "64".equals(pinCount)) {
			lblSCKPinFun.dispose();
			cmbSCKPinFun.dispose();
		}		
	}
}
