/*
 * Builds the C1M clock divider panel from the shared divider panel, with the input-setting group
 * disposed before the superclass lays out its controls.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.c1m.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip2.ui.ClockDividerComposite;

import org.eclipse.swt.widgets.Composite;

public class C1MClockDividerComposite extends ClockDividerComposite {

	public C1MClockDividerComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeUI() {
		// The group is disposed before super.initializeUI runs, so the superclass builds the rest
		// of the panel with this group already gone.
		grpInputSetting.dispose();
		super.initializeUI();
	}
}
