/*
 * Output background area fixed at x 750 to 950 and y 50 to 850; its left edge meets the middle
 * area.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model.backgroud;

import com.velrator.smc.tools.swcomponent.elcl.gef.model.AbstractModel;

import org.eclipse.draw2d.geometry.Rectangle;

public class OutputBackGroudModel extends AbstractModel {

	@Override
	public Rectangle getConstraint() {
		return new Rectangle(750, 50, 200, 800);
	}
}
