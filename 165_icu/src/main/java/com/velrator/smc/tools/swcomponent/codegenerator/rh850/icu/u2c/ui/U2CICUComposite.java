/*
 * Fills the ICU settings composite's interrupt sections with child panels. It probes the child
 * names "IRQ0" through "IRQ39" for the INTP part and "SINT0" through "SINT3" for the software
 * interrupt part. Each child it finds builds its own panel through its composite source, in
 * ascending index order.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.ip2.ui.AbstractICUComposite;

import org.eclipse.swt.widgets.Composite;

public class U2CICUComposite extends AbstractICUComposite {
	
	public U2CICUComposite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void addINTPPartGUI(Composite parent, int style) {
		// A name with no matching child returns null and is skipped, so a gap in the numbering
		// simply leaves no panel.
		for (int i = 0; i < 40; i++) {
			Allocatable child = getAllocatable().getChild("IRQ" + Integer.toString(i));
			if (child != null) {
				ICompositeSource source = child.getAdapter(ICompositeSource.class);
				source.createComposite(parent, style);
			}
		}		
	}

	@Override
	protected void addSoftwareIntPartGUI(Composite parent, int style) {
		for (int i = 0; i < 4; i++) {
			Allocatable child = getAllocatable().getChild("SINT" + Integer.toString(i));
			if (child != null) {
				ICompositeSource source = child.getAdapter(ICompositeSource.class);
				source.createComposite(parent, style);
			}
		}		
	}

}
