/*
 * Output area label, with the text Messages.Output, drawn at x 750 to 950 and y 30 to 50, directly
 * above the output background.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model.backgroud;

import com.velrator.smc.tools.swcomponent.elcl.composite.Messages;

import org.eclipse.draw2d.geometry.Rectangle;

public class OutputLabelBackGroudModel extends LabelBackGroudModel {

	
	public OutputLabelBackGroudModel() {
		super();
		name = Messages.Output;
	}
	@Override
	public Rectangle getConstraint() {
		return new Rectangle(750, 30, 200, 20);
	}
}
