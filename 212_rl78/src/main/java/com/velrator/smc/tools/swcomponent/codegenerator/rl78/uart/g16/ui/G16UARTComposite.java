/*
 * A UART settings panel that reuses UartComposite as is, passing the SWT parent and style straight
 * through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.uart.ip1.ui.UartComposite;

import org.eclipse.swt.widgets.Composite;

public class G16UARTComposite extends UartComposite {

    public G16UARTComposite(Composite parent, int style) {
        super(parent, style);
    }

}
