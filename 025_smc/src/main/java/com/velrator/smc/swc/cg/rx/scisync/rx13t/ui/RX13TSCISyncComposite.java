/*
 * Builds the settings panel on top of the inherited one, then removes the hardware flow-control
 * group on 32-pin parts, where the component reports flow control unsupported.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx13t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx23t.ui.RX23TSCISyncComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * SCI Sync main panel for RX13T
 */
public class RX13TSCISyncComposite extends RX23TSCISyncComposite {

    public RX13TSCISyncComposite(Composite rootComposite, int modelFlag) {
        super(rootComposite, modelFlag);
    }
    
    @Override
    protected void adjustUI() {
        // The base layout runs first so that the group exists before it is disposed.
        super.adjustUI();
        
        if ( pinCount == 32 )
        {
            grpHWFlowCtrlSetting.dispose();
        }
    }
}
