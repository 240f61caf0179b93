/*
 * Composite for one RX Amazon FreeRTOS object link, adding only a constructor that passes the
 * parent and style to AbastractObjectLinkComposite.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon.object.rx.ui;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.ui.AbastractObjectLinkComposite;

import org.eclipse.swt.widgets.Composite;

public class RXAmazonLinkComposite extends AbastractObjectLinkComposite {

    public RXAmazonLinkComposite(Composite parent, int style) {
        super(parent, style);
    }
}
