/*
 * Adjusts the inherited PWM panel after it is built. Each I/O row whose option is null is
 * disposed, and when all four options are null the whole I/O group is disposed instead.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx660.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx71m.ui.RX71MPWMComposite;

import org.eclipse.swt.widgets.Composite;

/*******************************************************************************
 * This class disposes unneeded option, based on selected device.
 *******************************************************************************/
public class RX660PWMComposite extends RX71MPWMComposite {

    public RX660PWMComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        super.initializeUI();
        // With no I/O options at all, the group is disposed and the method returns, so the
        // row-by-row disposal below does not run.
        if ((optIOA == null) && (optIOB == null) && (optIOC == null) && (optIOD == null)) {
            Constants.disposeControls(grpIO);
            return;
        } else {
            if (optIOA == null) {
                Constants.disposeControls(lblIOA, cmbIOA);
            }
            if (optIOB == null) {
                Constants.disposeControls(lblIOB, cmbIOB);
            }
            if (optIOC == null) {
                Constants.disposeControls(lblIOC, cmbIOC);
            }
            if (optIOD == null) {
                Constants.disposeControls(lblIOD, cmbIOD);
            }
        }
    }

    @Override
    protected void setNonexistPin(IPlatform coreextend) {

        // do nothing
    }
}
