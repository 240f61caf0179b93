/*
 * Edit part for elements that hold children. It installs the SMS layout policy, refreshes and
 * marks dirty on "CHILDREN" events, and reapplies child constraints after every refresh. Its input
 * and output rectangle-border anchors are both rotated by a shared angle, which setAnchorAngle
 * updates before refreshing the attached connections.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.editpart;

import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.gef.anchor.AbstractBorderAnchor;
import com.velrator.smc.tools.swcomponent.sms.gef.anchor.RectangleBorderAnchor;
import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionType;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IParentElement;
import com.velrator.smc.tools.swcomponent.sms.gef.policy.SMSLayoutEditPolicy;

import java.beans.PropertyChangeEvent;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.ConnectionEditPart;

/**
 *
 * EditPart support resize as child and draw childen.
 *
 */
public abstract class AbstractBaseContainerEditPart extends AbstractBaseEditPart implements IAnchorAngle {

	/**
	 * Radians, 0 by default; read by both anchor setups.
	 */
	private double angle = 0;

	/**
	 * init for border anchor value.
	 *
	 * @param figure
	 */
	@Override
	protected void initBorderAnchors(IFigure figure) {
		AbstractBorderAnchor borderAnchor = new RectangleBorderAnchor(figure);
		// The input anchor is offset by PI from the negated output angle: with angle 0.5, input
		// gets PI + 0.5 and output gets -0.5, and at 0 they are exactly PI apart.
		borderAnchor.setAngle(Math.PI + angle);
		borderAnchors.put(ConnectionType.INPUT_NORMAL, borderAnchor);
		borderAnchor = new RectangleBorderAnchor(figure);
		borderAnchor.setAngle(-angle);
		borderAnchors.put(ConnectionType.OUTPUT_NORMAL, borderAnchor);
	}

	/**
	 * create EditPolicies for current EditPart.
	 *
	 */
	@Override
	protected void createEditPolicies() {
		super.createEditPolicies();
		installEditPolicy("LayoutEditPolicy", new SMSLayoutEditPolicy());
	}

	/**
	 * show dialog.
	 */
	@Override
	public void showDialog() {
		// do nothing
	}

	/**
	 * Requires the model to implement IParentElement; GEF builds the child edit parts from this
	 * list.
	 */
	@SuppressWarnings("unchecked")
	protected List<IElementConnectable> getModelChildren() {
		return ((IParentElement) getModel()).getChildren();
	}

	/**
	 * execute when property change event fire.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		super.propertyChange(evt);
		String prop = evt.getPropertyName();
		switch (prop) {
		case "CHILDREN":
			// The child set changed, so child parts are rebuilt first and then SMSUtility marks
			// the part dirty.
			this.refresh();
			SMSUtility.refreshDirty(this, true);
			break;
		default:
			break;
		}
	}

	/**
	 * refresh constraint for children, execute when refresh event firing.
	 */
	@Override
	public void refresh() {
		super.refresh();
		// Constraints are reapplied after super.refresh so that newly created child parts are
		// included.
		SMSUtility.refreshChildrenConstraint(this);
	}

	@Override
	public void setAnchorAngle(double angle) {
		// Does nothing when the angle is unchanged. Otherwise the anchors are updated before the
		// connections are refreshed, so the refreshed connections use the new angles.
		if (this.angle != angle) {
			this.angle = angle;
			refreshBorderAnchors();
			refreshSourceConnections();
			refreshTargetConnections();
			invalidateConnectionLines();
		}
	}

	@Override
	public double getAnchorAngle() {
		return angle;
	}

	/**
	 * Must apply the same formulas as initBorderAnchors, and requires both anchors to have been
	 * created already.
	 */
	protected void refreshBorderAnchors() {
		AbstractBorderAnchor borderAnchor = borderAnchors
				.get(ConnectionType.INPUT_NORMAL);
		borderAnchor.setAngle(Math.PI + angle);
		borderAnchor = borderAnchors.get(ConnectionType.OUTPUT_NORMAL);
		borderAnchor.setAngle(-angle);
	}

	private void invalidateConnectionLines() {
		// Revalidating makes each attached connection figure lay out again against the moved
		// anchors.
		for (Object object : getSourceConnections()) {
			((ConnectionEditPart) object).getFigure().revalidate();
		}
		for (Object object : getTargetConnections()) {
			((ConnectionEditPart) object).getFigure().revalidate();
		}
	}

}
