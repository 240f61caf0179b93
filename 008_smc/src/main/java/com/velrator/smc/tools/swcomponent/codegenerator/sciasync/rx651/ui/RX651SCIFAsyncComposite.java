/*
 * RX651 SCIF settings panel that runs the inherited SCIF removal and then, on 64-pin devices, also
 * disposes the hardware flow-control group for channel 11.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.ui.SCIFComposite;

import org.eclipse.swt.widgets.Composite;

public class RX651SCIFAsyncComposite extends SCIFComposite{

    public RX651SCIFAsyncComposite(Composite parent, int style) {
        super(parent, style);
        
    }

    private void remove64pinsItems() {
        if ("64".equals(pinCount)) {
            if ("11".equals(chanNo)) {
                grpHWFlowCtrlSetting.dispose();
            }
        }
    }
    
    @Override
    protected void removeUI() {
        super.removeUI();
        remove64pinsItems();
    }

}
