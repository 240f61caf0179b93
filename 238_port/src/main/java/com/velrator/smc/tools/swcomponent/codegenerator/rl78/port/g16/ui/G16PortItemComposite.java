/*
 * Port item panel for G16 that overrides the DisposeControls hook so the output-current radio
 * button, combo and label, plus the maximum-current label and combo, are disposed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.ui.PortItemComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Port Occupation main panel.
 *
 */
public class G16PortItemComposite extends PortItemComposite {

	/**
	 * Constructor
	 * <p>
	 *
	 * @param parent
	 *            parent Composite
	 * @param style
	 *            SWT style
	 */
	public G16PortItemComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void DisposeControls() {
		rdoOutputCurrent.dispose();
		cmbOutputCurrentSet.dispose();
		lbOutputCurrent.dispose();
		// Only the two maximum-current controls are null-checked, so this works whether or not the
		// base panel created them.
		if (lbOutputMaxCurrent != null)
			lbOutputMaxCurrent.dispose();
		if (cmbOutputMaxCurrent != null)
			cmbOutputMaxCurrent.dispose();
	}
}
