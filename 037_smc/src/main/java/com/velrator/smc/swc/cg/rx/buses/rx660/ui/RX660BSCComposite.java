/*
 * Adapts the RX66T bus settings panel for the RX660. After the inherited panel is built, it
 * relabels two bus labels, keeps CS3 by overriding its disposal with a no-op, and picks the error
 * note text by package pin count.
 */
package com.velrator.smc.swc.cg.rx.buses.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx66t.ui.RX66TBSCComposite;

import org.eclipse.swt.widgets.Composite;

public class RX660BSCComposite extends RX66TBSCComposite {
    //---------------------------------------------------------------------------------------------
    // Constructor
    public RX660BSCComposite(Composite parent, int style) {
        super(parent, style);

        // Use the RX660 specific bus labels.
        lblBusP1.setText(Messages.lblBusP1_660);
        lblBusP5.setText(Messages.lblBusP5_660);
    }

    //---------------------------------------------------------------------------------------------
    // Override Protected Methods

    // CS3 stays available on this device.
    @Override
    protected void disposeCS3() {
    }

    @Override
    protected void updateLabelErrorNote() {
        // Update error note base on pin count.
        int pinCount = Constants.getPlatform(getAllocatable().getProject()).getPinCount();
        // Only 144 and 100 pins have an RX660 note; any other pin count leaves the label text as
        // it was.
        if (pinCount == 144) {
            lblErrornote.setText(Messages.RX660BUSESComposite_lblErrornote_text_144);
        } else if (pinCount == 100) {
            lblErrornote.setText(Messages.RX660BUSESComposite_lblErrornote_text_100);
        }
    }

}
