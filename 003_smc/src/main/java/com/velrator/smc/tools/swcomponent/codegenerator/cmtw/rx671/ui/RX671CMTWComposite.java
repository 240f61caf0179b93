/*
 * Panel built on RX71MCMTWComposite. After the base setup, it disposes each group of second-pin
 * widgets whose option field the base setup left null. There are three groups: second output
 * compare, second input capture, and the second input-capture interrupt.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx671.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cmtw.rx71m.ui.RX71MCMTWComposite;

import org.eclipse.swt.widgets.Composite;

public class RX671CMTWComposite extends RX71MCMTWComposite {

    public RX671CMTWComposite(Composite parent, int style) {
        super(parent, style);
    }

    protected void initializeOption() {
        super.initializeOption();

        // Each group is disposed as a whole, including its spacer labels, so no part of a row
        // stays on the panel when its option is absent.
        if (optOCC2ndOutValue == null) {
            btnTocPinSecond.dispose();
            cmbOutputCompareSecond.dispose();
            lblOutputCompareSecond.dispose();
        }

        if (optICPin2ndEnable == null) {
            btnTicPinSecond.dispose();
            lblInputCaptureControlSecond.dispose();
            cmbInputCapSecond.dispose();
            lblEmpty1.dispose();
        }

        // The multi-interrupt checkbox goes with this group, so it disappears along with the
        // second input-capture interrupt controls.
        if (optIntICI2ndEnable == null) {
            btnICSecondEnable.dispose();
            lblICSecondPriority.dispose();
            cmbICSecondPriority.dispose();
            lblEmpty2.dispose();
            btnMultiIntIC2ndEnable.dispose();
        }
    }
}
