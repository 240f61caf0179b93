/*
 * Reuses the inherited 32-bit MTU panel and, once its ADSM widgets exist, sets both A/D source
 * labels to the shared phase-counting-mode message text.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx66t.ui;

import com.velrator.smc.swc.cg.rx.pcm.mut32bit.ip1.ui.MTU32bitComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.phasecountingmode.Messages;

import org.eclipse.swt.widgets.Composite;

public class RX66TMTU32bitComposite extends MTU32bitComposite {
    public RX66TMTU32bitComposite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void createADSMset() {
        super.createADSMset();
        lblAdSrc0.setText(Messages.Text_lblAdSrc);
        lblAdSrc1.setText(Messages.Text_lblAdSrc);
    }
}
