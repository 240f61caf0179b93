/*
 * Builds the U2B ABFG panel by filling in the hook the shared parent uses for a setting id: a
 * matching child model becomes a boundary flag settings panel stretched to fill its cell.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1.ui.AbstractABFGComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.u2b.U2BABFGBoundaryFlagSetting;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class U2BABFGComposite extends AbstractABFGComposite {

	public U2BABFGComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void addAbfgSettingUI(String id, Composite parent, int style) {
		Allocatable model = getAllocatable();
		// An id with no child model, or whose child is another type, adds nothing to the parent.
		if (model.containsChild(id)) {
			Allocatable usedModel = model.getChild(id);
			if (usedModel instanceof U2BABFGBoundaryFlagSetting) {
				AbstractCompositeSource source = new U2BABFGBoundaryFlagSettingSource(
						usedModel);
				Composite usedComposite = source.createComposite(parent, style);
				// The settings panel fills and grabs spare space in both directions, spanning one
				// column and one row of the parent's grid.
				GridData gdAbfg = new GridData(SWT.FILL, SWT.FILL, true, true,
						1, 1);
				usedComposite.setLayoutData(gdAbfg);
			}
		}
	}
}
