/*
 * Builds the bus controller settings panel for this device on top of the inherited panel. The
 * constructor relabels several inherited labels and sets the default error note. updateUI then
 * adapts the panel to the project's package pin count, and it runs before the inherited
 * initialization.
 */
package com.velrator.smc.swc.cg.rx.buses.rx66n.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.ui.BSCComposite;

import org.eclipse.swt.widgets.Composite;

/** *
 * RX66NBSCComposite of RX66N
 */
public class RX66NBSCComposite extends BSCComposite {

    /**
     * the constructor of RX66NBSCComposite
     * 
     * @param parent
     *            the parent of RX66NBSCComposite
     * @param style
     *            the style of RX66NBSCComposite
     */
    public RX66NBSCComposite(Composite parent, int style) {
        // The base panel is built first, so the inherited label fields already exist when they are
        // relabelled here.
        super(parent, style);
        lblBusP1.setText(Messages.lblBusP1_72m);
        lblBusP5.setText(Messages.BUSES_INTERNALPERIPHERAL4_2M);
        lblBusP7.setText(Messages.BUSES_EXTERNALBUS_Enable);
        lblErrornote.setText(Messages.RX65NBUSESComposite_lblErrornote_text_2m);
    }

    @Override
    protected void initializeUI() {
        // The pin-count adjustments are made before the inherited initialization runs.
        updateUI();
        super.initializeUI();
    }

    protected void updateUI() {
        // The pin count of the project's platform picks the case: at 100 pins the SDRAM checkbox
        // is disposed and the 100-pin note is used; at 144 or 145 pins every "P97" in the default
        // note becomes "P93"; any other count keeps the constructor's note.
        int pinCount = Constants.getPlatform(getAllocatable().getProject()).getPinCount();
        if (pinCount == 100) {
            chkUseSDCS.dispose();
            lblErrornote.setText(Messages.RX65NBUSESComposite_lblErrornote_text_100);
        } else if (pinCount == 144 || pinCount == 145) {
            lblErrornote.setText(Messages.RX65NBUSESComposite_lblErrornote_text_2m.replace("P97", "P93"));
        }
    }
}
