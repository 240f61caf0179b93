/*
 * Adapts the shared normal-mode settings panel to this device. The constructor removes the
 * external noise clock, the TRG0N check box and the A to F and V priority widgets that the base
 * panel builds. The overrides narrow the I/O pin choices and choose which extra groups are
 * removed. mtuIOPin chooses a value list from the channel number in chanNo and the combo being
 * filled, then passes that list to UIConstants.getOptComboItems, which fills cmbItems.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui.NMComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.ip.ui.UIConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import java.util.List;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class RX130NMComposite extends NMComposite {
    
    /**
     * These value lists are passed to getOptComboItems, and the channel and combo decide which one
     * applies; for example, channel "1" with cmbIOB uses VALS_C1BPININ.
     */
    protected static final String[] VALS_C0PININ = {"InR", "InF", "InB", "InMTU1"};
    protected static final String[] VALS_TC0PININ = {"InR", "InF", "InB", "InMTU1"};
    protected static final String[] VALS_C1BPININ = {"InR", "InF", "InB", "InMINB1RC"};
    protected static final String[] VALS_CH1PINDISIN = {"InR", "InF", "InB", "InMTU0", "InDis"};
    protected static final String[] VALS_MC3PININ = {"InR", "InF", "InB", "InDis"};
    
    public RX130NMComposite(Composite parent, int style) {
        // The super constructor must run first because it builds the widgets disposed below, and
        // disposing them takes them off the panel.
        super(parent, style);
        this.lblExtNoiseClk.dispose();
        this.cmbExtNoiseClk.dispose();
        this.chkTRG0N.dispose();
        this.lblPrioA.dispose();
        this.cmbPrioA.dispose();
        this.lblPrioB.dispose();
        this.cmbPrioB.dispose();
        this.lblPrioC.dispose();
        this.cmbPrioC.dispose();
        this.lblPrioD.dispose();
        this.cmbPrioD.dispose();
        this.lblPrioE.dispose();
        this.cmbPrioE.dispose();
        this.lblPrioF.dispose();
        this.cmbPrioF.dispose();
        this.lblPrioV.dispose();
        this.cmbPrioV.dispose();
    }
    
    @Override
    protected void mtuIOPin(IOption optIOpin, List<String> cmbItems, Combo cmbIO) {
        // On channel "0", cmbIOA gets VALS_C0PININ and any other combo gets VALS_TC0PININ. On
        // channel "1", only cmbIOB and cmbIOA are filled and other combos leave cmbItems as
        // passed. Every other channel fills only cmbIOA.
        if ("0".equals(this.chanNo)) {
            if (cmbIO.equals(this.cmbIOA)) {
                UIConstants.getOptComboItems(optIOpin, cmbItems, VALS_C0PININ);
            } else {
                UIConstants.getOptComboItems(optIOpin, cmbItems, VALS_TC0PININ);
            }
        } else if ("1".equals(this.chanNo)) {
            if (cmbIO.equals(this.cmbIOB)) {
                UIConstants.getOptComboItems(optIOpin, cmbItems, VALS_C1BPININ);
            } else if (cmbIO.equals(this.cmbIOA)) {
                UIConstants.getOptComboItems(optIOpin, cmbItems, VALS_CH1PINDISIN);
            }
        } else {
            if (cmbIO.equals(this.cmbIOA)) {
                UIConstants.getOptComboItems(optIOpin, cmbItems, VALS_MC3PININ);
            }
        }
    }
    
    @Override
    protected void disposeExtClk() {
        this.grpExtClk.dispose();
    }
    
    @Override
    protected void disposeADset() {
        this.chkTRG0N.dispose();
        // The A/D delay controls stay only when resource is exactly "MTU4"; any other value, null
        // included, removes them.
        if (!"MTU4".equals(this.resource)) {
            this.disposeADdelay();
        }
    }
}
