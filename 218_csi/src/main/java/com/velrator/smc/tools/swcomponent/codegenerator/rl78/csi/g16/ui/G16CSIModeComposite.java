/*
 * Supplies the CSI mode panel for this device by passing the parent and the style straight to the
 * shared CSI mode composite.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.csi.ip1.ui.AbstractCSIModeComposite;

import org.eclipse.swt.widgets.Composite;

public class G16CSIModeComposite extends AbstractCSIModeComposite {

	public G16CSIModeComposite(Composite parent, int style) {
		super(parent, style);
	}
}
