/*
 * Supplies the U2B boundary flag setting panel as an SWT composite whose widgets and behaviour all
 * come from the shared abstract parent.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.u2b.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.abfg.ip1.ui.AbstractABFGBoundaryFlagSettingComposite;

import org.eclipse.swt.widgets.Composite;

public class U2BABFGBoundaryFlagSettingComposite extends AbstractABFGBoundaryFlagSettingComposite {

	public U2BABFGBoundaryFlagSettingComposite(Composite parent, int style) {
		super(parent, style);
	}
}
