/*
 * Adapts the GPT IP2 panel to the TrianglePWM3 mode by pruning the fully built base composite. It
 * removes the C to F compare-value fields, widens the option combos, and drops the C to F
 * interrupt, link and ExtIntSkp controls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip2.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

@SuppressWarnings("restriction")
public class TrianglePWM3IP2Composite extends GPTIP2Composite {

	public TrianglePWM3IP2Composite(Composite parent, int style) {
		super(parent, style);
		
		// These disposals can only run after super(), because the base constructor is what creates
		// these controls.
		txtGTCCRCCmpVal.dispose();
		txtGTCCRDCmpVal.dispose();
		txtGTCCRECmpVal.dispose();
		txtGTCCRFCmpVal.dispose();
		
		// A fresh GridData per combo, spanning two grid columns at width alignCombo; layout data
		// objects cannot be reused across controls.
		GridData gdcmbGTCCRCOpt=new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbGTCCRCOpt.widthHint=alignCombo;
		cmbGTCCRCOpt.setLayoutData(gdcmbGTCCRCOpt);
		GridData gdcmbGTCCRDOpt=new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbGTCCRDOpt.widthHint=alignCombo;
		cmbGTCCRDOpt.setLayoutData(gdcmbGTCCRDOpt);
		GridData gdcmbGTCCREOpt=new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbGTCCREOpt.widthHint=alignCombo;
		cmbGTCCREOpt.setLayoutData(gdcmbGTCCREOpt);
		GridData gdcmbGTCCRFOpt=new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gdcmbGTCCRFOpt.widthHint=alignCombo;
		cmbGTCCRFOpt.setLayoutData(gdcmbGTCCRFOpt);
		
		// Once disposed, these controls leave the parent's children, so the GridLayout stops
		// placing them.
		chkGTCIC.dispose();
		lblGTCICPrty.dispose();
		cmbGTCIC.dispose();
		chkGTCID.dispose();
		lblGTCIDPrty.dispose();
		cmbGTCID.dispose();
		chkGTCIE.dispose();
		lblGTCIEPrty.dispose();
		cmbGTCIE.dispose();
		chkGTCIF.dispose();
		lblGTCIFPrty.dispose();
		cmbGTCIF.dispose();
		
		chkGTCICLnk.dispose();
		chkGTCIDLnk.dispose();
		chkGTCIELnk.dispose();
		chkGTCIFLnk.dispose();
		
		lblExtIntSkpGTCCRC.dispose();
		cmbExtIntSkpGTCCRC.dispose();
		lblExtIntSkpGTCCRD.dispose();
		cmbExtIntSkpGTCCRD.dispose();
		lblExtIntSkpGTCCRE.dispose();
		cmbExtIntSkpGTCCRE.dispose();
		lblExtIntSkpGTCCRF.dispose();
		cmbExtIntSkpGTCCRF.dispose();
	}

}
