/*
 * Trims the inherited normal-mode MTU panel for RX24T. initializeOption runs the inherited setup
 * and then calls disposePinSettings. That method removes the priority widgets this device does not
 * use, keeps and repositions PrioC only for MTU7, and loads the PrioInt1 and PrioInt2 options.
 * Last it calls disposePinGUI, which drops noise and I/O widgets per resource for 64- and 80-pin
 * packages and reassigns combo layouts.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip3.ui.NMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX24TNMComposite extends NMComposite {

    protected GridData gdcmbIO;
    protected GridData gdcmbIOL;
    protected GridData gdcmbIO6;

    public RX24TNMComposite(Composite parent, int style) {
        super(parent, style);
        // gdcmbIO fills two columns, gdcmbIOL is left-aligned over two columns and gdcmbIO6 fills
        // one; all use the colLen2 width hint.
        gdcmbIO = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
        gdcmbIO.widthHint = colLen2;
        gdcmbIOL = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbIOL.widthHint = colLen2;
        gdcmbIO6 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbIO6.widthHint = colLen2;
    }

    protected void initializeOption() {
        super.initializeOption();
        disposePinSettings();
    }

    protected void disposePinGUI() {
        
        // Pin counts other than 64 and 80 leave the pin widgets untouched; on 64 pins external
        // noise B is removed and external noise A is widened to two columns.
        if (Constants.getPinCount(this.getAllocatable().getProject()) == 64) {
            chkExtNoiseB.dispose();
            Object extNoiseALayout = new GridData(SWT.FILL, SWT.CENTER, false,
                    false, 2, 1);
            chkExtNoiseA.setLayoutData(extNoiseALayout);
            // Example: MTU1 on 64 pins loses both noise check boxes and the noise clock group,
            // while on 80 pins it loses only noise B.
            if ("MTU1".equals(resource) || "MTU2".equals(resource)) {
                chkNoiseA.dispose();
                chkNoiseB.dispose();
                cmbIOA.setLayoutData(gdcmbIO);
                cmbIOB.setLayoutData(gdcmbIO);
                grpNoiseClk.dispose();
            } else if ("MTU3".equals(resource)) {
                chkNoiseC.dispose();
                cmbIOC.setLayoutData(gdcmbIOL);
            } else if ("MTU6".equals(resource)) {
                chkNoiseA.dispose();
                chkNoiseC.dispose();
                cmbIOA.setLayoutData(gdcmbIOL);
                cmbIOB.setLayoutData(gdcmbIO6);
                cmbIOC.setLayoutData(gdcmbIOL);
                cmbIOD.setLayoutData(gdcmbIO6);
            } else if ("MTU0".equals(resource)) {
                chkNoiseD.dispose();
            } else if ("MTU9".equals(resource)) {
                chkNoiseB.dispose();
                cmbIOB.setLayoutData(gdcmbIOL);
            }
        }
        if (Constants.getPinCount(this.getAllocatable().getProject()) == 80) {
            if ("MTU1".equals(resource) || "MTU2".equals(resource)) {
                chkNoiseB.dispose();
            } else if ("MTU3".equals(resource)) {
                chkNoiseC.dispose();
                cmbIOC.setLayoutData(gdcmbIOL);
            } else if ("MTU6".equals(resource)) {
                chkNoiseA.dispose();
                chkNoiseC.dispose();
                cmbIOA.setLayoutData(gdcmbIOL);
                cmbIOB.setLayoutData(gdcmbIO6);
                cmbIOC.setLayoutData(gdcmbIOL);
                cmbIOD.setLayoutData(gdcmbIO6);
            }
        }
        
    }
    
    protected void disposePinSettings() {
        IAllocatableOptionSource options = this
        .getAllocatable().getAdapter(IAllocatableOptionSource.class);

        lblPrioA.dispose();
        cmbPrioA.dispose();
        lblPrioB.dispose();
        cmbPrioB.dispose();
        // Priority A, B, D, E, F and V widgets are always removed; C survives only for MTU7.
        if(!"MTU7".equals(resource)){

            lblPrioC.dispose();
            cmbPrioC.dispose();
        }else{
            // Each moveBelow places its control directly after the anchor. Moving the combo first
            // and the label second gives chkTgib, lblNMInt1, cmbNMInt1; likewise the PrioC label
            // ends up before its combo after chkTgid.
            this.cmbNMInt1.moveBelow(chkTgib);
            this.lblNMInt1.moveBelow(chkTgib);
            this.cmbPrioC.moveBelow(chkTgid);
            this.lblPrioC.moveBelow(chkTgid);
            this.lblPrioC.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
                    false, 3, 1));
            this.cmbPrioC.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false,
                    false, 3, 1));
        }  
        lblPrioD.dispose();
        cmbPrioD.dispose();
        lblPrioE.dispose();
        cmbPrioE.dispose();
        lblPrioF.dispose();
        cmbPrioF.dispose();
        lblPrioV.dispose();
        cmbPrioV.dispose();
        // Both interrupt priority options come from the allocatable's option source before the pin
        // widgets are trimmed.
        this.optPrioInt1 = options.getOption("PrioInt1");
        this.optPrioInt2 = options.getOption("PrioInt2");
        disposePinGUI();
    }
}
