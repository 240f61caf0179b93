/*
 * Trims the PWM-mode settings panel for this device by disposing controls whose backing option is
 * null, and relabels the B and D pin rows when not in PWM1 mode. updateLayoutbyMode decides what
 * to remove from resource, isPwm1, is4Pin and pinCount. disposeExtClk hands the external-clock
 * group over to that method for 32-pin packages.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx26t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx66t.ui.RX66TPWMComposite;

import org.eclipse.swt.widgets.Composite;

/*******************************************************************************
 * This class disposes unneeded option, based on selected device.
 *******************************************************************************/
public class RX26TPWMComposite extends RX66TPWMComposite {

    public RX26TPWMComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void updateLayoutbyMode() {

        if (optExtNoiseB == null) {
            chkExtNoiseB.dispose();
        }
        // The C and D noise checkboxes are left in place here for MTU1 and MTU2. For any other
        // resource, e.g. "MTU3", each one is disposed when its option is null.
        if (!("MTU1".equals(resource) || "MTU2".equals(resource))) {
            if (optExtNoiseC == null) {
                chkExtNoiseC.dispose();
            }
            if (optExtNoiseD == null) {
                chkExtNoiseD.dispose();
            }
        }
        if (isPwm1) {
            if (optIOB == null) {
                Constants.disposeControls(lblIOB, cmbIOB);
            }
            if (is4Pin && optIOD == null) {
                Constants.disposeControls(lblIOD, cmbIOD);
            }
        } else {
            lblIOB.setText(Messages.textlblBpinPwm2);
            if (is4Pin) {
                lblIOD.setText(Messages.textlblDpinPwm2);
            }
        }

        // 32-pin packages get a second pass that can also drop the external-clock group and the A
        // noise checkbox. In PWM1 mode it disposes the IOD controls whenever optIOD is null,
        // without checking is4Pin.
        if ("32".equals(pinCount)) {

            if (optExtNoiseClk == null) {
                grpExtClk.dispose();
            }
            if (optExtNoiseA == null) {
                chkExtNoiseA.dispose();
            }
            if (optExtNoiseB == null) {
                chkExtNoiseB.dispose();
            }
            if (isPwm1) {
                if (optIOB == null) {
                    lblIOB.dispose();
                    cmbIOB.dispose();
                }
                if (optIOD == null) {
                    lblIOD.dispose();
                    cmbIOD.dispose();
                }
            }
        }
    }

    @Override
    protected void disposeExtClk() {
        // For 32-pin packages the inherited disposal is skipped and grpExtClk is left to
        // updateLayoutbyMode, which removes it only when optExtNoiseClk is null.
        if (!"32".equals(pinCount)) {
            super.disposeExtClk();
        }
    }
}
