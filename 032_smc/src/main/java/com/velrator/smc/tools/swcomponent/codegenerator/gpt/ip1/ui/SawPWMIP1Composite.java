package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1.ui;

import org.eclipse.swt.widgets.Composite;

/**
 * Define composite for SAW PWM mode
 *
 */
public class SawPWMIP1Composite extends AbstractGPTIP1Composite {

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            The parent composite
	 * @param style
	 *            The style
	 */
	public SawPWMIP1Composite(Composite parent, int style) {
		super(parent, style);

		// Unused the following items
		grpAutoDT.dispose();

		chkGDTE.dispose();
		lblGDTEPrty.dispose();
		cmbGDTE.dispose();
	}

	@Override
	protected void initializeUI() {
		super.initializeUI();
		// Only the C to F bindings are made here; bindingDTItems is left out because its widgets
		// are disposed.
		bindingCDEFIntItems();
		bindingGTCCRCtoFCompareVal();
		bindingGTCICtoFIntSkp();
	}
}
