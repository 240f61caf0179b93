/*
 * RX130 settings panel that removes controls the selected channel and package cannot use. On
 * channel "6" with 48 or 64 pins it disposes the hardware flow-control group. On channel "12" with
 * 48 pins it disposes the SCK pin function label and combo.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx231.ui.RX231SCIAsyncComposite;

import org.eclipse.swt.widgets.Composite;

public class RX130SCIAsyncComposite extends RX231SCIAsyncComposite {

	public RX130SCIAsyncComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void removeUIDevice() {
		if("6".equals(chanNo)){
			if("48".equals(pinCount) || "64".equals(pinCount)){
				grpHWFlowCtrlSetting.dispose();
			}
		}
		
		if("12".equals(chanNo)){
			if("48".equals(pinCount)){
				lblSCKPinFun.dispose();
				cmbSCKPinFun.dispose();
			}
		}
	}

}
