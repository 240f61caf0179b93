/*
 * Middle background area fixed at x 220 to 750 and y 50 to 850, between the input and output
 * areas.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model.backgroud;

import com.velrator.smc.tools.swcomponent.elcl.gef.model.AbstractModel;

import org.eclipse.draw2d.geometry.Rectangle;

public class BackGroudModel extends AbstractModel {
	@Override
	public Rectangle getConstraint() {
		return new Rectangle(220, 50, 530, 800);
	}
}
