/*
 * Adjusts the inherited MTU panel so that its clock-edge disposal step runs only for 64-pin
 * packages.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.dtcomp.ip1.ui.MTUComposite;

import org.eclipse.swt.widgets.Composite;

public class RX651MTUComposite extends MTUComposite {

    public RX651MTUComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void disposeClkEdge(){
        // For any other pin count the override does nothing, so the controls that
        // super.disposeClkEdge would remove stay in the panel.
        if(64 == pinCount){
            super.disposeClkEdge();
        }
    }
}
