/*
 * The RX231 settings panel reuses the IP2 composite, passing parent and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.gsm.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.gsm.ip2.ui.GSMIP2Composite;

import org.eclipse.swt.widgets.Composite;

public class RX231GSMComposite extends GSMIP2Composite {


	public RX231GSMComposite(Composite comp, int style) {
		super(comp, style);
	}
}
