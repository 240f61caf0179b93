/*
 * Narrows the inherited panel for this variant by disposing its FIFO and RTS controls and by
 * changing which invert and flow control groups appear.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx671.ui;

import org.eclipse.swt.widgets.Composite;

public class RX671SCISyncComposite extends RX671SCIFSyncComposite {
    public RX671SCISyncComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void adjustUI() {
        super.adjustUI();
        grpFifoModeSetting.dispose();
        grpFifoDataSetting.dispose();
        lblRtsxOutputActive.dispose();
        cmbRTSTriggerNo.dispose();
    }
    
    @Override
    protected void adjustUIBaseResource(){
        // Channel 12 skips all invert groups and the channel 11 check; channel 9 on 64- or 48-pin
        // packages drops flow control.
        if(!chanNo.equals("12")) super.adjustUIBaseResource();
        if (chanNo.equals("9") &&
                (pinCount.intValue() == 64 || pinCount.intValue() == 48)) {
            grpHWFlowCtrlSetting.dispose();
        }
    }
    
    @Override
    protected void bindingFIFOControl(){
    }
}
