/*
 * A UART settings panel that adds no behaviour of its own and takes all its layout from
 * UartComposite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartComposite;

import org.eclipse.swt.widgets.Composite;

public class G22UARTComposite extends UartComposite {

    public G22UARTComposite(Composite parent, int style) {
        super(parent, style);
    }

}
