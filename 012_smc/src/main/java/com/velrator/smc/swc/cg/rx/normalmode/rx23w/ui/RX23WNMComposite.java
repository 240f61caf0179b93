/*
 * Adapts the inherited normal-mode pin panel to RX23W packages. It disposes the I/O, label and
 * noise-filter widgets a channel lacks and gives new layout data to the combos that remain.
 * initializeOption runs the inherited setup first, then takes the MTU or TPU path from the
 * resource name; both paths depend on chanNo and pinCount.
 */
package com.velrator.smc.swc.cg.rx.normalmode.rx23w.ui;

import com.velrator.smc.swc.cg.rx.normalmode.rx23ea.ui.RX23EANMComposite;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class RX23WNMComposite extends RX23EANMComposite {

    protected GridData gdcmbBpin;
    protected GridData gdcmbCpin;
    protected GridData gdcmbDpin;

    public RX23WNMComposite(Composite parent, int style) {
        super(parent, style);
        // The A and C layouts are left-aligned over two columns; the B layout fills a single
        // column, all with the colLen2 width hint.
        gdcmbApin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbApin.widthHint = colLen2;
        gdcmbBpin = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gdcmbBpin.widthHint = colLen2;
        gdcmbCpin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gdcmbCpin.widthHint = colLen2;
    }
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.swc.cg.rx.normalmode.rx23ea.ui.RX23EANMComposite#disposeADset
     * ()
     */
    protected void disposeADset() {
        super.disposeADset();
        // The A/D settings group is disposed only for resource TPU5, after the inherited disposal.
        if(("TPU5").equals(resource)){
            grpADset.dispose();
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ui.NMComposite
     * #initializeOption()
     */
    protected void initializeOption() {
        super.initializeOption();
        updateLayoutbyPackageDiff();
    }

    /**
     * <p>
     * Adjusts the pin layout of the MTU or TPU channel to the package pin count.
     * </p>
     */
    protected void updateLayoutbyPackageDiff() {
        // Any resource name not starting with MTU takes the TPU path; resource must be non-null
        // here.
        if (resource.startsWith(("MTU"))) {
            updateLayoutbyMTU();
        } else {
            updateLayoutbyTPU();
        }
    }

    /**
     * <p>
     * Removes the pin widgets of MTU channels 0 and 1 that are not available,
     * depending on the pin count.
     * </p>
     */
    protected void updateLayoutbyMTU() {
        if (("0").equals(chanNo)) {
            chkNoiseD.dispose();
            cmbIOD.dispose();
            lblIOD.dispose();

            // With 56 pins, channel 0 also loses noise filter A and combos A and B get new
            // layouts; chanNo "0" with pinCount 64 only removes the D widgets.
            if (56 == pinCount) {
                chkNoiseA.dispose();
                cmbIOA.setLayoutData(gdcmbApin);
                cmbIOB.setLayoutData(gdcmbBpin);
            }
        }
        if (56 == pinCount && ("1").equals(chanNo)) {
            chkNoiseB.dispose();
            cmbIOB.setLayoutData(gdcmbBpin);
        }
    }

    protected void updateLayoutbyTPU() {
        // Channels 0, 1, 2 and 5 have no A pin; channel 0 also drops C and D, leaving only B.
        boolean disposeInA = ("0").equals(chanNo) || ("1").equals(chanNo)
                || ("2").equals(chanNo) || ("5").equals(chanNo);
        if (disposeInA) {
            cmbIOA.dispose();
            lblIOA.dispose();
            chkNoiseA.dispose();
            cmbIOB.setLayoutData(gdcmbBpin);
        }
        if (("0").equals(chanNo)) {
            cmbIOC.dispose();
            lblIOC.dispose();
            cmbIOD.dispose();
            lblIOD.dispose();
            chkNoiseC.dispose();
            chkNoiseD.dispose();
        }
        if (("3").equals(chanNo)) {
            // On 56 pins, channel 3 keeps its C and D combos but loses both noise check boxes.
            if(56 == pinCount){
                chkNoiseC.dispose();
                cmbIOC.setLayoutData(gdcmbCpin);
                chkNoiseD.dispose();
            }
        }
    }
}
