/*
 * Supplies the RX231 Cmppwm composite, which reuses the RX130 composite unchanged by passing
 * parent and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cmppwmmode.rx130.ui.RX130CmppwmComposite;

import org.eclipse.swt.widgets.Composite;

public class RX231CmppwmComposite extends RX130CmppwmComposite {

	public RX231CmppwmComposite(Composite parent, int style) {
		super(parent, style);
	}

}
