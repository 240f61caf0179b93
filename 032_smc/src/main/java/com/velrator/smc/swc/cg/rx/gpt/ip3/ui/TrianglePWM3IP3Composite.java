/*
 * Trims the shared IP3 GPT settings panel after its parent constructor has built it. The four
 * compare-value text fields for C to F are disposed, and the four matching option combos are given
 * a two-column span with the shared alignCombo width hint.
 */
package com.velrator.smc.swc.cg.rx.gpt.ip3.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class TrianglePWM3IP3Composite extends AbstractGPTIP3Composite {

	public TrianglePWM3IP3Composite(Composite parent, int style) {
		super(parent, style);

        txtGTCCRCCmpVal.dispose();
        txtGTCCRDCmpVal.dispose();
        txtGTCCRECmpVal.dispose();
        txtGTCCRFCmpVal.dispose();
        
        // Each combo gets a new GridData that is left-aligned, vertically centered, not grabbing
        // space and spanning two columns.
        GridData gdcmbGTCCRCOpt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbGTCCRCOpt.widthHint = alignCombo;
        cmbGTCCRCOpt.setLayoutData(gdcmbGTCCRCOpt);
        GridData gdcmbGTCCRDOpt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbGTCCRDOpt.widthHint = alignCombo;
        cmbGTCCRDOpt.setLayoutData(gdcmbGTCCRDOpt);
        GridData gdcmbGTCCREOpt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbGTCCREOpt.widthHint = alignCombo;
        cmbGTCCREOpt.setLayoutData(gdcmbGTCCREOpt);
        GridData gdcmbGTCCRFOpt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbGTCCRFOpt.widthHint = alignCombo;
        cmbGTCCRFOpt.setLayoutData(gdcmbGTCCRFOpt);
        
        // For each of C through F, the check box, priority label and combo are disposed, and the
        // four link check boxes follow.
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
	}
}
