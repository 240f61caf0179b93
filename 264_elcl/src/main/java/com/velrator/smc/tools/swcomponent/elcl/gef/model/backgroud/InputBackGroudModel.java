/*
 * Input background area fixed at x 20 to 220 and y 50 to 850; its right edge meets the middle
 * area.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model.backgroud;

import com.velrator.smc.tools.swcomponent.elcl.gef.model.AbstractModel;

import org.eclipse.draw2d.geometry.Rectangle;

public class InputBackGroudModel extends AbstractModel {

	@Override
	public Rectangle getConstraint() {
		return new Rectangle(20, 50, 200, 800);
	}
}
