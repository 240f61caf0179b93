package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1.ui;

import org.eclipse.swt.widgets.Composite;

/**
 * This composite is used for the triangle PWM 1 mode
 *
 */
public class TrianglePWM1IP1Composite extends AbstractGPTIP1Composite {

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            The parent composite
	 * @param style
	 *            The style
	 */
	public TrianglePWM1IP1Composite(Composite parent, int style) {
		super(parent, style);

	}

	/**
	 * This mode keeps every control the parent builds, so all four binding groups are applied.
	 */
	@Override
	protected void initializeUI() {
		super.initializeUI();
		bindingDTItems();
		bindingCDEFIntItems();
		bindingGTCCRCtoFCompareVal();
		bindingGTCICtoFIntSkp();
	}
}
