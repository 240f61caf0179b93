/*
 * Edit part for a small fixed-size hanging anchor that only ends connections. It takes YES and NO
 * results on two opposite anchors and chooses between them from where a new connection is dropped.
 * Its position comes from SMSUtility.getConstraint and is handed to the parent's layout. It has no
 * edit policies and no dialog.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.editpart;

import com.velrator.smc.tools.swcomponent.sms.Constants;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.gef.anchor.AbstractBorderAnchor;
import com.velrator.smc.tools.swcomponent.sms.gef.anchor.RectangleBorderAnchor;
import com.velrator.smc.tools.swcomponent.sms.gef.constaints.ILayoutConstraint;
import com.velrator.smc.tools.swcomponent.sms.gef.figure.HangingAnchorFigure;
import com.velrator.smc.tools.swcomponent.sms.gef.figure.IAxisInfo;
import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionType;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.requests.CreateConnectionRequest;

public class HangingAnchorEditPart extends AbstractBaseEditPart {

	@Override
	protected IFigure createFigure() {

		figure = new HangingAnchorFigure();

		// The size is fixed here rather than taken from the model.
		figure.setSize(Constants.HANGING_ANCHOR_SIZE);

		// The axis offset is half the height; for example, a height of 20 gives 10.
		refreshAxisInfo(figure, Constants.HANGING_ANCHOR_SIZE.height / 2);

		initBorderAnchors(figure);

		return figure;
	}

	@Override
	protected void initBorderAnchors(IFigure figure) {

		AbstractBorderAnchor anchor;

		anchor = new RectangleBorderAnchor(figure);
		// INPUT_RESULT_YES and INPUT_RESULT_NO sit half a turn apart, at 1.5 * Math.PI and Math.PI
		// / 2.
		anchor.setAngle(Math.PI * 1.5);
		borderAnchors.put(ConnectionType.INPUT_RESULT_YES, anchor);

		anchor = new RectangleBorderAnchor(figure);
		anchor.setAngle(Math.PI / 2);
		borderAnchors.put(ConnectionType.INPUT_RESULT_NO, anchor);
	}

	private void refreshAxisInfo(IFigure figure, int axisOffset) {
		
		// Figures that do not implement IAxisInfo are left unchanged.
		if (figure instanceof IAxisInfo) {
			IAxisInfo figureAxisInfo = (IAxisInfo) figure;
			figureAxisInfo.setAxisOffset(axisOffset);
		}
	}
	
	@Override
	protected void refreshVisuals() {

		// The parent must be a GraphicalEditPart, because the constraint for this figure is set
		// through it.
		ILayoutConstraint constraint = SMSUtility.getConstraint(this);
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(), constraint);
	}
	
	@Override
	protected void createEditPolicies() {
	}

	@Override
	public void showDialog() {
	}
	
	@Override
	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
	
		// Always null, so this part offers no anchor for connections that start here.
		return null;
	}

	@Override
	public ConnectionAnchor getTargetConnectionAnchor(Request request) {

		ConnectionType ctype = getTargetType(request);

		ConnectionAnchor anchor = null;
		// A type with no anchor here, such as an output type, or a request other than connection
		// creation, yields null.
		if (ctype != null && borderAnchors.containsKey(ctype)) {
			anchor = (ConnectionAnchor) borderAnchors.get(ctype);
		}
		
		return anchor;
	}

	private ConnectionType getTargetType(Request request) {
		ConnectionType ctype = null;
		if (request instanceof CreateConnectionRequest) {
			CreateConnectionRequest ccr = (CreateConnectionRequest) request;
			// The target edit part must be an AbstractBaseEditPart. The drop location together
			// with that part decides the connection type.
			AbstractBaseEditPart targetEp = (AbstractBaseEditPart) ccr.getTargetEditPart();
			ctype = SMSUtility.getTargetType(ccr.getLocation(), targetEp);
		}
		
		return ctype;
	}
}
