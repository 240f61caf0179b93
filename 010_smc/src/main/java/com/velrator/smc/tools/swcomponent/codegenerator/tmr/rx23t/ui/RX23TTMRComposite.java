/*
 * Adjusts the RX113 timer settings page for RX23T. It removes the S12AD start button on channels 1
 * and 3 and hides the three interrupt priority rows. Where an S12ADEnable option is held, it binds
 * the S12AD check button to that option's Enable item.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx23t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx113.ui.RX113TMRComposite;

import org.eclipse.swt.widgets.Composite;

public class RX23TTMRComposite extends RX113TMRComposite {

    public RX23TTMRComposite(final Composite parent, final int style) {
        super(parent, style);
    }

    @Override
    protected void removeRX113TMRUIItems() {
        // channels 1 and 3 have no S12AD start option
        if ("1".equals(chanNo) || "3".equals(chanNo)) {
            btnS12AD.dispose();
        }

        // the priority controls are hidden rather than disposed
        lblPriority1.setVisible(false);
        cmbEnableTCORA.setVisible(false);
        lblPriority2.setVisible(false);
        cmbEnableTCORB.setVisible(false);
        lblPriority3.setVisible(false);
        cmbEnableTCNT.setVisible(false);
    }

    @Override
    protected void initialOptionPart(IAllocatableOptionSource options) {
        super.initialOptionPart(options);
        if ("0".equals(chanNo) || "2".equals(chanNo)) {
            // Fetched only for channels 0 and 2, the channels whose S12AD button is kept.
            optS12ADEnable = options.getOption("S12ADEnable");
        }
    }

    @Override
    protected void initializeUIpart() {
        super.initializeUIpart();
        // The null check skips binding when no S12ADEnable option is held, so a disposed button is
        // not bound here.
        if (this.optS12ADEnable != null) {
            new CheckButtonBindingItem(btnS12AD, optS12ADEnable.getItem("Enable"));
        }
    }
}
