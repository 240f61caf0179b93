package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import org.eclipse.swt.widgets.Control;

/**
 * Issue decoration placed beside a bound control; JFace's ControlDecoration draws it.
 */
public class ControlDecoration extends org.eclipse.jface.fieldassist.ControlDecoration {

	public ControlDecoration(Control control, int position) {
		super(control, position);
	}
}
