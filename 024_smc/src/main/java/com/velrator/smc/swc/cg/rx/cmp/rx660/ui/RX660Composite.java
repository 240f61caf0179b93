/*
 * Specialises the inherited composite's adjustUI step: it always disposes the hint label, and it
 * disposes the output button when no output option is set.
 */
package com.velrator.smc.swc.cg.rx.cmp.rx660.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.ui.CMPCComposite;

import org.eclipse.swt.widgets.Composite;

public class RX660Composite extends CMPCComposite {

    public RX660Composite(Composite parent, int style) {
        super(parent, style);
    }

    @Override
    protected void adjustUI() {
        lblHintAD.dispose();
        if (null == optOut) {
            btnOutput.dispose();
        }
    }
}
