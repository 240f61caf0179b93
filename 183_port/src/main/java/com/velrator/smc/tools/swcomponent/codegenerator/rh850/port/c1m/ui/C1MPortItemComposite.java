/*
 * Per-pin C1M panel that inherits all layout and behaviour from PortItemComposite, forwarding
 * parent and style unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortItemComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MPortItemComposite extends PortItemComposite{
	
	public C1MPortItemComposite(Composite parent, int style) {
		super(parent, style);
	}
}
