/*
 * RX72M PWM panel that keeps the RX71M layout and then, on 100-pin packages, removes the I/O pin
 * rows whose options are null. Its pin-existence handling is disabled.
 */
package com.velrator.smc.swc.cg.rx.pwmmode.rx72m.ui;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.rx71m.ui.RX71MPWMComposite;

import org.eclipse.swt.widgets.Composite;

public class RX72MPWMComposite extends RX71MPWMComposite {

    public RX72MPWMComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void initializeUI() {
        super.initializeUI();
        
        if ("100".equals(pinCount)) {
            // When all four options are null, the whole group is disposed at once, so the per-pin
            // branch never touches its children.
            if (optIOA == null && optIOB == null 
                    && optIOC == null && optIOD == null) {
                Constants.disposeControls(grpIO);
            } else {
                // Otherwise a row's label and combo are removed only when that row's own option is
                // missing. For example, if only optIOC is null, only lblIOC and cmbIOC go.
                if (optIOA == null) {
                    Constants.disposeControls(lblIOA, cmbIOA);
                }
                if (optIOB == null) {
                    Constants.disposeControls(lblIOB, cmbIOB);
                }
                if (optIOC == null) {
                    Constants.disposeControls(lblIOC, cmbIOC);
                }
                if (optIOD == null) {
                    Constants.disposeControls(lblIOD, cmbIOD);
                }
            }
        }
    }
    
    @Override
    protected void setNonexistPin(IPlatform platform) {
        
    }

}
