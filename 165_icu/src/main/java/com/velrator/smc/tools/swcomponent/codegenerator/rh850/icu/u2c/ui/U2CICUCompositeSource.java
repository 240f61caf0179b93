/*
 * Builds the ICU settings composite for an allocatable and then fills its external interrupt area
 * with panels for the children "IRQ0" through "IRQ39". Each panel is made by that child's own
 * composite source. This class adds only the INTP panels and creates no software interrupt panels.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.icu.u2c.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;

import org.eclipse.swt.widgets.Composite;

public class U2CICUCompositeSource extends AbstractCompositeSource {
	public U2CICUCompositeSource(Allocatable allocatable) {
		super(allocatable);
	}

	@Override
	protected AbstractComposite createCompositeInternal(Composite parent, int style) {
		U2CICUComposite u2aICUComposite = new U2CICUComposite(parent, style);
		// The panels can be added only after the composite exists, because their parent is its
		// external interrupt area.
		createINTPComposite(u2aICUComposite.getExternalIntComposite(),style);

		return u2aICUComposite;
	}

	private void createINTPComposite(Composite parent, int style) {
		// Missing children are skipped, and the ones found are added in ascending index order.
		for (int i = 0; i < 40; i++) {
			Allocatable child = getAllocatable().getChild("IRQ" + Integer.toString(i));
			if (child != null) {
				ICompositeSource source = child.getAdapter(ICompositeSource.class);
				source.createComposite(parent, style);
			}
		}
	}

}
