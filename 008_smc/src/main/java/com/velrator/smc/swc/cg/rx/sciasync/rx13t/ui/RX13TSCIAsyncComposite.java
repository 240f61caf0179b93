/*
 * RX13T settings panel built on the RX24T composite; it disposes the widgets the chosen package or
 * channel lacks and fills in the two placeholders of the TMR note label.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx24t.ui.RX24TSCIAsyncComposite;

import org.eclipse.swt.widgets.Composite;

public class RX13TSCIAsyncComposite extends RX24TSCIAsyncComposite {
    public RX13TSCIAsyncComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void removeUIDevice() {
        // pinCount is compared as a string here; on 32 pins the whole hardware flow control group
        // is disposed.
        if ("32".equals(this.pinCount)) {
            grpHWFlowCtrlSetting.dispose();
        }
        if (("1").equals(chanNo) && ("32").equals(this.pinCount)) {
            lblSCKPinFun.dispose();
            cmbSCKPinFun.dispose();
        }      
    }

    /*
     *  (Adjust the TMR note label information)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx24t.ui.RX24TSCIAsyncComposite#adjustlblTMRNote()
     */
    protected void adjustlblTMRNote() {
        // Each replace works on the label's current text, so xxx and yyy are substituted in turn.
        lblTMRNote.setText(lblTMRNote.getText().replace("xxx", "MTIOC1A"));
        lblTMRNote.setText(lblTMRNote.getText().replace("yyy", "MTIOC2A"));
    }

}
