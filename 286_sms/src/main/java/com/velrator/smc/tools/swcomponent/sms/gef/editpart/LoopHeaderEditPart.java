/*
 * Edit part for a loop header drawn as a HangingAnchorFigure with elliptical anchors: one input
 * for YES results and one normal output. Unlike the hanging anchor, it sets no size in
 * createFigure, has no dialog, and returns the same input anchor for every target request.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.editpart;

import com.velrator.smc.tools.swcomponent.sms.Constants;
import com.velrator.smc.tools.swcomponent.sms.gef.anchor.AbstractBorderAnchor;
import com.velrator.smc.tools.swcomponent.sms.gef.anchor.EllipseBorderAnchor;
import com.velrator.smc.tools.swcomponent.sms.gef.figure.HangingAnchorFigure;
import com.velrator.smc.tools.swcomponent.sms.gef.figure.IAxisInfo;
import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionType;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.Request;

public class LoopHeaderEditPart extends AbstractBaseEditPart {

	@Override
	protected IFigure createFigure() {

		figure = new HangingAnchorFigure();

		// The axis offset is half the hanging anchor height, the same value HangingAnchorEditPart
		// uses.
		refreshAxisInfo(figure, Constants.HANGING_ANCHOR_SIZE.height / 2); 

		initBorderAnchors(figure);

		return figure;
	}

	@Override
	protected void initBorderAnchors(IFigure figure) {

		AbstractBorderAnchor anchor;

		anchor = new EllipseBorderAnchor(figure);
		// The YES input sits at 1.5 * Math.PI and the normal output at 0, both on the ellipse
		// border.
		anchor.setAngle(Math.PI * 1.5);
		borderAnchors.put(ConnectionType.INPUT_RESULT_YES, anchor);

		anchor = new EllipseBorderAnchor(figure);
		anchor.setAngle(0);
		borderAnchors.put(ConnectionType.OUTPUT_NORMAL, anchor);
	}

	private void refreshAxisInfo(IFigure figure, int axisOffset) {
		
		if (figure instanceof IAxisInfo) {
			IAxisInfo figureAxisInfo = (IAxisInfo) figure;
			figureAxisInfo.setAxisOffset(axisOffset);
		}
	}
	
	@Override
	protected void createEditPolicies() {

		// no block/channel creation is allowed on loop headers
	}

	@Override
	public void showDialog() {
	}

	@Override
	public ConnectionAnchor getTargetConnectionAnchor(Request request) {

		ConnectionAnchor anchor = null;

		// The request is not inspected. Every incoming connection lands on the YES anchor, or gets
		// null if that key is missing.
		ConnectionType ctype = ConnectionType.INPUT_RESULT_YES;

		if (borderAnchors.containsKey(ctype)) {
			anchor = (ConnectionAnchor) borderAnchors.get(ctype);
		}
		
		return anchor;
	}
}
