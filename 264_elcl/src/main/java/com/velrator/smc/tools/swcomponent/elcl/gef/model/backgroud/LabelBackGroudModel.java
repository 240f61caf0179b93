/*
 * Base for header labels: subclasses fill name in their constructors, and this base returns null
 * bounds, so a position comes only from a subclass override.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model.backgroud;

import com.velrator.smc.tools.swcomponent.elcl.gef.model.AbstractModel;

import org.eclipse.draw2d.geometry.Rectangle;

public class LabelBackGroudModel extends AbstractModel {

	protected String name;
	
	public String getName() {
		return name;
	}

	@Override
	public Rectangle getConstraint() {
		return null;
	}
}
