/*
 * Extends the base A/D settings panel for devices with fewer than 48 pins. After the base UI is
 * built, it removes the continuous-scan and one-shot scan mode buttons. The one-shot select button
 * is then stretched across two grid columns to fill the gap.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.sap5.ui;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.ad.ip1.ui.ADComposite;
import com.velrator.smc.tools.swc.cg.riscv.analog.AnalogUtility;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class SAP5ADComposite extends ADComposite {

    public SAP5ADComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        // The base widgets must exist before they can be disposed below.
        super.initializeUI();
        ISMCProject smcProject = this.getAllocatable().getAllocator().getContext().getProject();
        int pinCount = AnalogUtility.getPlatform(smcProject).getPinCount();
        if (pinCount < 48) {
            SAP5ADComposite.this.btnContinousScan.dispose();
            SAP5ADComposite.this.btnOneshotScanMode.dispose();
            SAP5ADComposite.this.btnOneshotSelectMode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
        }
    }

}
