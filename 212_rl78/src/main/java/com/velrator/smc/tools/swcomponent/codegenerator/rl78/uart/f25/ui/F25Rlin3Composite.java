/*
 * Settings composite for the F25 RLIN3 UART; it adds nothing to Rlin3UartComposite and only
 * forwards the parent and style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip2.ui.Rlin3UartComposite;

import org.eclipse.swt.widgets.Composite;

public class F25Rlin3Composite extends Rlin3UartComposite {

    public F25Rlin3Composite(Composite parent, int style) {
        super(parent, style);
    }

}
