/*
 * Adjusts the inherited RX71M CMTW settings panel for RX26T once it has been built. On a 32-pin
 * project it disposes the widget rows whose option field is null: first output compare, second
 * output compare, first input capture and the first input-capture interrupt. Where a first row is
 * removed, the matching second-row label gets new layout data so it takes over the first column's
 * indent and width. The pin count comes from IP1Constants using the allocatable's project.
 */
package com.velrator.smc.swc.cg.rx.cmtw.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx71m.ui.RX71MCMTWComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX26TCMTWComposite extends RX71MCMTWComposite {

    public RX26TCMTWComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        // Runs first so that the inherited widgets exist before any of them are disposed.
        super.initializeUI();
        
        int pinCount = IP1Constants.getPinCount(getAllocatable().getProject());
        if (pinCount == 32) {
        	if (optOCPin1stEnable == null) {
        		btnTocPinOne.dispose();
        		cmbOutputCompareOne.dispose();
        		lblOutputCompareOne.dispose();

        		// With the first output-compare row gone, the second label needs its own GridData:
        		// a 5 px indent and width firstColWidth + 5, so it lines up where the first column
        		// began.
        		GridData gd_lblOutputCaptureControlSecond = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    	        gd_lblOutputCaptureControlSecond.horizontalIndent = 5;
    	        gd_lblOutputCaptureControlSecond.widthHint = firstColWidth + 5;
    	        lblOutputCompareSecond.setLayoutData(gd_lblOutputCaptureControlSecond);
        	}

        	if (optOCPin2ndEnable == null) {
        		btnTocPinSecond.dispose();
        		cmbOutputCompareSecond.dispose();
        		lblOutputCompareSecond.dispose();
        	}

        	// Besides the row's own controls, the two empty filler labels in that row are disposed
        	// so the grid does not keep blank cells.
        	if (optICPin1stEnable == null) {
        		// Input Capture
        		btnTicPinOne.dispose();
                lblInputCaptureControlOne.dispose();
                cmbInputCapOne.dispose();
                lblEmpty3.dispose();
                lblEmpty4.dispose();

                GridData gd_lblInputCaptureControlSecond = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
    	        gd_lblInputCaptureControlSecond.horizontalIndent = 5;
    	        gd_lblInputCaptureControlSecond.widthHint = firstColWidth + 5;
    	        lblInputCaptureControlSecond.setLayoutData(gd_lblInputCaptureControlSecond);
        	}

        	// The interrupt enable, the priority label and combo, and the multiple-interrupt
        	// checkbox are removed together as one group.
        	if (optIntICI1stEnable == null) {
        		// Input capture interrupt
        		btnICOneEnable.dispose();
        		lblICOnePriority.dispose();
        		cmbICOnePriority.dispose();
        		btnMultiIntIC1stEnable.dispose();
        	}
        }
    }

}
