/*
 * Supplies the C1M ADCC settings panel by reusing the IP3 ADC composite unchanged. It only passes
 * the SWT parent and style through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip3.ui.AbstractADCCompositeIP3;

import org.eclipse.swt.widgets.Composite;

public class C1MADCCComposite extends AbstractADCCompositeIP3 {

    public C1MADCCComposite(Composite parent, int style) {
        super(parent, style);
    }

}
