package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx113.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.rx231.ui.RX231SCIComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * @brief   Composite class for SCI UI of rx113 microcontrollers. 
 */
public class RX113SCIComposite extends RX231SCIComposite {

    /**
     * Constructor for RX113SCIComposite
     * 
     * @param parent Composite parent
     * @param style  Composite style
     */
    public RX113SCIComposite(Composite parent, int style) {
        super(parent, style);
        // Both controls are disposed after super has created them, and lblDummy is removed
        // together with the Modulate checkbox masked in RX113SCI.
        chkModulate.dispose();
        lblDummy.dispose();
    }

}
