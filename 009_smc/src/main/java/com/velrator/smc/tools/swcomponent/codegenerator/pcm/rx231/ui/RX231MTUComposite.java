/*
 * Gives the RX231 phase counting mode an MTU control panel that reuses the MTU2Composite layout
 * and behaviour, passing parent and style straight through.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pcm.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.pcm.ip2.ui.MTU2Composite;

import org.eclipse.swt.widgets.Composite;

/**
 * MTU component control UI.
 * 
 */
@SuppressWarnings("restriction")
public class RX231MTUComposite extends MTU2Composite {
	
	public RX231MTUComposite(Composite parent, int style) {
		super(parent, style);
	}
}
