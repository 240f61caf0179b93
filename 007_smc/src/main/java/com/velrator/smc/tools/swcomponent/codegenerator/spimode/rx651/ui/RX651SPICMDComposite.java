/*
 * SWT composite for an RX651 SPI command, inheriting every widget and behaviour from
 * SPICMDComposite unchanged.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.ui.SPICMDComposite;

import org.eclipse.swt.widgets.Composite;

public class RX651SPICMDComposite extends SPICMDComposite {

	public RX651SPICMDComposite(Composite parent, int style) {
		super(parent, style);
	}
}
