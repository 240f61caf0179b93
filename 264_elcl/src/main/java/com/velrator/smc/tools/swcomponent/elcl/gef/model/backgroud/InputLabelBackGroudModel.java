/*
 * Input area label, with the text Messages.Input, drawn at x 20 to 220 and y 30 to 50, directly
 * above the input background.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model.backgroud;

import com.velrator.smc.tools.swcomponent.elcl.composite.Messages;

import org.eclipse.draw2d.geometry.Rectangle;

public class InputLabelBackGroudModel extends LabelBackGroudModel {

	public InputLabelBackGroudModel() {
		super();
		name = Messages.Input;
	}

	@Override
	public Rectangle getConstraint() {
		return new Rectangle(20, 30, 200, 20);
	}
}
