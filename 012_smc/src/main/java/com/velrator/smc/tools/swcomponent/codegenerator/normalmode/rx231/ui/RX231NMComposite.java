/*
 * Extends the RX130 panel for RX231. After the inherited options and mutex actions load, a TPU
 * panel hides the NoiseA and NoiseC check boxes when the channel and pin count leave those pins
 * absent. These rules repeat those in RX231TPU.maskNonexistPinOption, so the two must change
 * together.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.normalmode.rx130.ui.RX130NMComposite;

import org.eclipse.swt.widgets.Composite;

public class RX231NMComposite extends RX130NMComposite {
    
    public RX231NMComposite(Composite parent, int style) {
        super(parent, style);
    }
    
    @Override
    protected void loadOptionAndMutexAction() {
        // Visibility is only cleared here, never restored; for example, channel 4 on 64 pins hides
        // chkNoiseA but leaves chkNoiseC shown.
        super.loadOptionAndMutexAction();
        if ("TPU".equals(this.ip)){
            boolean noIOA0 = "0".equals(this.chanNo) && "48".equals(this.pinCount);
            boolean noIOA5 = "5".equals(this.chanNo) && "48".equals(this.pinCount);
            boolean noIOA4 = "4".equals(chanNo) && ("48".equals(this.pinCount) || "64".equals(this.pinCount));
            boolean noIOC = ("0".equals(this.chanNo) || "3".equals(this.chanNo)) && ("48".equals(this.pinCount) || "64".equals(this.pinCount));
            if(noIOA0 || noIOA4 || noIOA5){
                chkNoiseA.setVisible(false);
            }
            if (noIOC) {
                chkNoiseC.setVisible(false);
            }
        }
    }
}
