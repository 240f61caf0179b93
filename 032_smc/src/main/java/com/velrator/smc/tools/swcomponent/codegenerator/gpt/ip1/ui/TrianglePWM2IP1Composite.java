package com.velrator.smc.tools.swcomponent.codegenerator.gpt.ip1.ui;

import org.eclipse.swt.widgets.Composite;

/**
 * The composite for the Triangle PWM 2 mode
 *
 */
public class TrianglePWM2IP1Composite extends AbstractGPTIP1Composite {

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            The parent composite
	 * @param style
	 *            The style
	 */
	public TrianglePWM2IP1Composite(Composite parent, int style) {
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
