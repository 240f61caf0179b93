package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ui.IRQComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * Overview: RX600 IRQ composite.
 */
public class RX64MIRQComposite extends IRQComposite {

	/**
	 * Create the composite.
	 * @param parent the parent
	 * @param style the style
	 */
	public RX64MIRQComposite(Composite parent, int style) {
		// This behaves as IRQComposite. It is the type RX64MIRQCompositeSource creates for each
		// IRQ.
		super(parent, style);
	}

}
