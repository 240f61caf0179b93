/*
 * UART settings composite for F25 that inherits all of its widgets and behaviour from
 * UartComposite unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.f25.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartComposite;

import org.eclipse.swt.widgets.Composite;

public class F25UartComposite extends UartComposite {

    public F25UartComposite(Composite parent, int style) {
        super(parent, style);


    }

}
