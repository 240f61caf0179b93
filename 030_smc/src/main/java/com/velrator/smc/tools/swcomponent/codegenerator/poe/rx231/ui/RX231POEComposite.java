/*
 * Reuses the RX130 POE composite unchanged; the constructor only forwards the parent widget and
 * style.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.poe.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.poe.rx130.ui.RX130POEComposite;

import org.eclipse.swt.widgets.Composite;

public class RX231POEComposite extends RX130POEComposite
{

    public RX231POEComposite(Composite parent, int style) {
		super(parent, style);
	}

}
