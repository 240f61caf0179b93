package com.velrator.smc.common.utility;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Decoration (error icon with a hover description) shown beside an SWT control.
 * The caller sets the image and the description text and shows or hides it.
 */
public class MyControlDecoration extends ControlDecoration {

	/**
	 * Constructor
	 * 
	 * @param control the control to decorate
	 * @param position SWT position flags of the decoration, relative to the control
	 */
	public MyControlDecoration(Control control, int position) {
		super(control, position);
	}

	/**
	 * Constructor
	 * 
	 * @param control the control to decorate
	 * @param position SWT position flags of the decoration, relative to the control
	 * @param composite the composite in which the decoration is drawn
	 */
	public MyControlDecoration(Control control, int position, Composite composite) {
		super(control, position, composite);
	}

}
