/*
 * F1KH clock divider panel: a plain subclass of ClockDividerComposite that passes the SWT parent
 * and style straight to it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.f1kh.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.clockdivider.ip1.ui.ClockDividerComposite;

import org.eclipse.swt.widgets.Composite;

public class F1KHClockDividerComposite extends ClockDividerComposite
{
	public F1KHClockDividerComposite(Composite parent, int style) {
		super(parent, style);
	}
}
