/*
 * Labels the logic-cell area with Messages.LogicCellBlocks, placed at x 360 to 600 in the 20-pixel
 * band at y 30 to 50, above the backgrounds.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model.backgroud;

import com.velrator.smc.tools.swcomponent.elcl.composite.Messages;

import org.eclipse.draw2d.geometry.Rectangle;

public class BackGroudLabelModel extends LabelBackGroudModel {

	public BackGroudLabelModel() {
		super();
		name = Messages.LogicCellBlocks;
	}

	@Override
	public Rectangle getConstraint() {
		return new Rectangle(360, 30, 240, 20);
	}
}
