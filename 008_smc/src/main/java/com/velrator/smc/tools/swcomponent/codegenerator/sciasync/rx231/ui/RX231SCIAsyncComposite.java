/*
 * Builds the RX231 settings panel from the shared SCI composite by disposing widgets that do not
 * apply. The RXI and TXI priority controls go first, chosen by channel direction. Device-specific
 * controls go next, chosen by channel number and pin count. This mirrors the options masked in
 * RX231SCIAsync.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.ip1b.ui.SCIComposite;

import org.eclipse.swt.widgets.Composite;

public class RX231SCIAsyncComposite extends SCIComposite {
    
    public RX231SCIAsyncComposite(Composite parent, int style) {
        super(parent, style);
    }
    
    @Override
    protected void removeUI() {
        super.removeUI();
        
        // A receive-only channel drops the RXI priority row, a transmit-only channel drops TXI,
        // and any other channel drops both.
        if(isRv) {
            lblRXIPriority.dispose();
            cmbRXIPriority.dispose();
        } else if(isTx) {
            lblTXIPriority.dispose();
            cmbTXIPriority.dispose();
        } else {
            lblRXIPriority.dispose();
            cmbRXIPriority.dispose();
            lblTXIPriority.dispose();
            cmbTXIPriority.dispose();
        }
        
        removeUIDevice();
    }
    
    protected void removeUIDevice() {
        // The flow control group goes for channel 6 at 48 or 64 pins and for channel 9 at 64 pins;
        // the SCK pin function row goes for channel 12 at 48 pins.
        if("6".equals(chanNo)) {
            if("48".equals(pinCount) || "64".equals(pinCount)) {
                grpHWFlowCtrlSetting.dispose();
            }
        }
        
        if("9".equals(chanNo)) {
            if("64".equals(pinCount)) {
                grpHWFlowCtrlSetting.dispose();
            }
        }
        
        if("12".equals(chanNo)) {
            if("48".equals(pinCount)) {
                lblSCKPinFun.dispose();
                cmbSCKPinFun.dispose();
            }
        }
    }
    
}
