/*
 * Subclass of CSMIP2Composite that adds no members, so the RX130 panel is built entirely by its
 * parent class.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.rx130.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode.ip2.ui.CSMIP2Composite;

import org.eclipse.swt.widgets.Composite;

public class RX130CSMComposite extends CSMIP2Composite {

    public RX130CSMComposite(Composite parent, int style) {
        super(parent, style);
    }

}
