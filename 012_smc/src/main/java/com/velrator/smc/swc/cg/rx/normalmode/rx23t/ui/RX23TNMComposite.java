/*
 * Disposes widgets of the inherited RX24T panel that this device does not offer. The ADSM1/AdSrc1
 * controls always go. Noise-filter and external-clock controls go depending on pin count, channel
 * and resource name. Where a check box is removed, its neighbouring combo gets one of the
 * inherited GridData objects.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx23t.ui;

import com.velrator.smc.swc.cg.rx.normalmode.rx24t.ui.RX24TNMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Constants;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX23TNMComposite extends RX24TNMComposite{

	public RX23TNMComposite(Composite parent, int style) {
		super(parent, style);
	}


	@Override
	protected void disposePinGUI() {

		chkADSM1.dispose();
		lblAdSrc1.dispose();
		cmbAdSrc1.dispose();
		htkAdSrc1.dispose();

		//48pin
		if(Constants.getPinCount(getAllocatable().getProject()) == 48){
			// On 48 pins, channels 0 and 2 lose only the two external-noise boxes; every other
			// channel loses the whole grpExtClk group.
			if("0".equals(chanNo) || "2".equals(chanNo)){
				chkExtNoiseA.dispose();
				chkExtNoiseB.dispose();
			}else{
				grpExtClk.dispose();
				if("MTU1".equals(resource)){
					chkNoiseA.dispose();
					chkNoiseB.dispose();
					cmbIOA.setLayoutData(gdcmbIO);
					cmbIOB.setLayoutData(gdcmbIO);
					grpNoiseClk.dispose();
				}
				if("MTU3".equals(resource)){
					chkNoiseC.dispose();
					cmbIOC.setLayoutData(gdcmbIOL);
				}
			}
		}else if(Constants.getPinCount(getAllocatable().getProject()) == 52){
			if("MTU1".equals(resource)){
				chkNoiseB.dispose();
				cmbIOB.setLayoutData(gdcmbIOL);
			}
			chkExtNoiseB.dispose();
			// Gives ExtNoiseA a GridData spanning two columns once ExtNoiseB is gone.
			chkExtNoiseA.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
			if("MTU3".equals(resource)){
				chkNoiseC.dispose();
				cmbIOC.setLayoutData(gdcmbIOL);
			}
		}
	}

}
