/*
 * RX72M SPI mode settings widget that reuses the 1B SPI mode composite unchanged and adds nothing
 * of its own.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx72m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1b.ui.SPIMode1BComposite;

import org.eclipse.swt.widgets.Composite;

public class RX72MSPIModeComposite extends SPIMode1BComposite {

    public RX72MSPIModeComposite(Composite parent, int style) {
        super(parent, style);
    }
}
