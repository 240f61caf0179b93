package com.velrator.smc.tools.swcomponent.codegenerator.icu.rx64m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.icu.ip1.ui.ICUComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>
 * Overview: RX600 ICU composite.
 */
public class RX64MICUComposite extends ICUComposite {

	/**
	 * Create the composite.
	 * @param parent the parent
	 * @param style the style
	 */
	public RX64MICUComposite(Composite parent, int style) {
		// This adds nothing to ICUComposite. RX64MICUCompositeSource fills it with the IRQ
		// composites.
		super(parent, style);
	}
}
