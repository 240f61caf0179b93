/*
 * Edit part for an end-condition container. It builds an EndConditionFigure with its own layout
 * and places its input anchors at half a turn plus the offset returned by getAnchorAngle.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.editpart;

import com.velrator.smc.tools.swcomponent.sms.gef.anchor.AbstractBorderAnchor;
import com.velrator.smc.tools.swcomponent.sms.gef.anchor.RectangleBorderAnchor;
import com.velrator.smc.tools.swcomponent.sms.gef.figure.EndConditionFigure;
import com.velrator.smc.tools.swcomponent.sms.gef.layout.EndConditionLayout;
import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionType;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LayoutManager;

public class EndConditionEditPart extends AbstractBaseContainerEditPart {

	@Override
	protected IFigure createFigure() {

		figure = new EndConditionFigure();

		LayoutManager lm = new EndConditionLayout();
		figure.setLayoutManager(lm);

		initBorderAnchors(figure);

		return figure;
	}

	@Override
	protected void initBorderAnchors(IFigure figure) {

		// one anchor shared by all input connection types
		AbstractBorderAnchor anchor;

		// The same anchor object is stored under INPUT_NORMAL, INPUT_RESULT_NO and
		// INPUT_RESULT_YES, so all three input types meet the border at one point.
		anchor = new RectangleBorderAnchor(figure);
		// With an offset of 0 the angle is Math.PI. With an offset of Math.PI / 2 it becomes 1.5 *
		// Math.PI.
		anchor.setAngle(Math.PI + getAnchorAngle());
		borderAnchors.put(ConnectionType.INPUT_NORMAL, anchor);

		anchor.setAngle(Math.PI + getAnchorAngle());
		borderAnchors.put(ConnectionType.INPUT_RESULT_NO, anchor);

		anchor.setAngle(Math.PI + getAnchorAngle());
		borderAnchors.put(ConnectionType.INPUT_RESULT_YES, anchor);
	}
	
	@Override
	protected void refreshBorderAnchors() {
		
		// Recomputes the angle from the current offset so the anchors follow it. The map must
		// already hold these keys from initBorderAnchors, or get returns null.
		AbstractBorderAnchor anchor = borderAnchors.get(ConnectionType.INPUT_NORMAL);
		anchor.setAngle(Math.PI + getAnchorAngle());
		
		anchor = borderAnchors.get(ConnectionType.INPUT_RESULT_NO);
		anchor.setAngle(Math.PI + getAnchorAngle());
		
		anchor = borderAnchors.get(ConnectionType.INPUT_RESULT_YES);
		anchor.setAngle(Math.PI + getAnchorAngle());
	}
	
}
