/*
 * Reuses the RX130 MTU settings panel for RX23EA and, on 40-pin devices, removes the noise-filter
 * controls whose options RX23EAMTU masks at that pin count.
 */
package com.velrator.smc.swc.cg.rx.dtcomp.rx23ea.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx130.ui.RX130MTUComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * Specific composite class for RX23EAMTU.
 * </p>
 * 
 */
public class RX23EAMTUComposite extends RX130MTUComposite {

    /**
     * @param parent
     * @param style
     */
    public RX23EAMTUComposite(Composite parent, int style) {
        super(parent, style);
    }


    @Override
    protected void initializeOption() {
        super.initializeOption();
        // Disposal follows the parent setup; other pin counts keep all four controls.
        if (40 == pinCount) {
            chkNFPinU.dispose();
            chkNFPinV.dispose();
            chkNFPinW.dispose();
            grpNFClk.dispose();
        }
    }

}
