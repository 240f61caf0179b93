/*
 * RX671 SPI mode settings widget that reuses the IP2 SPI mode composite unchanged and adds nothing
 * of its own.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx671.ui;

import com.velrator.smc.swc.cg.rx.spimode.ip2.ui.SPIModeCompositeIP2;

import org.eclipse.swt.widgets.Composite;

public class RX671SPIModeComposite extends SPIModeCompositeIP2 {
    public RX671SPIModeComposite(Composite parent, int style) {
        super(parent, style);
    }
}
