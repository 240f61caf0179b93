/*
 * Draws a wire between diagram elements as an animated polyline, thickens and recolours it while
 * selected, and redraws it when it changes. Two sources feed propertyChange: the Wire model,
 * listened to between activate and deactivate, and the figure's "connectionRouter" property,
 * listened to between activateFigure and deactivateFigure. Each listener is added after the
 * matching superclass call and removed before it, so neither is live while the superclass is not.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.editorpart;

import com.velrator.smc.tools.swcomponent.elcl.gef.model.Wire;
import com.velrator.smc.tools.swcomponent.elcl.gef.policy.ELCLElementEditPolicy;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.RoutingAnimator;
import org.eclipse.gef.AccessibleEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gef.editpolicies.ConnectionEndpointEditPolicy;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

public class WireEditPart extends AbstractConnectionEditPart implements PropertyChangeListener {

	/**
	 * Built lazily on the first getAccessibleEditPart call and reused after that.
	 */
	AccessibleEditPart acc;
	
	public static final Color alive = new Color(Display.getDefault(), 30, 144, 255);
	public void activate() {
		super.activate();
		// Registered after super.activate, so any model property change from here on goes through
		// propertyChange.
		getWire().addPropertyChangeListener(this);
	}

	public void activateFigure() {
		super.activateFigure();
		// A router change on the figure also goes through propertyChange, so the wire is laid out
		// again under the new router.
		getFigure().addPropertyChangeListener("connectionRouter", this);
	}

	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.CONNECTION_ENDPOINTS_ROLE,new ConnectionEndpointEditPolicy());
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new ELCLElementEditPolicy());
	}

	protected IFigure createFigure() {
		PolylineConnection conn = new PolylineConnection();
		// With RoutingAnimator attached, route changes on this connection are animated rather than
		// applied in one jump.
		conn.addRoutingListener(RoutingAnimator.getDefault());
		return conn;
	}

	// Override setSelected so that it updates the line width and color
    public void setSelected(int value)
    {
        super.setSelected(value);
        // Any state other than SELECTED_NONE, whether primary or secondary selection, gets the
        // 4-pixel orange look. Deselecting restores the 1-pixel black look. The casts rely on
        // createFigure returning a PolylineConnection.
        if (value != EditPart.SELECTED_NONE)
        {
            ((PolylineConnection) getFigure()).setLineWidth(4);
            ((PolylineConnection) getFigure()).setBackgroundColor(ColorConstants.orange);
            ((PolylineConnection) getFigure()).setForegroundColor(ColorConstants.orange);
        }
        else
        {
            ((PolylineConnection) getFigure()).setLineWidth(1);
            ((PolylineConnection) getFigure()).setBackgroundColor(ColorConstants.black);
            ((PolylineConnection) getFigure()).setForegroundColor(ColorConstants.black);
        }
    }

    public void deactivate() {
		// Removed before super.deactivate, the reverse of the order used in activate.
		getWire().removePropertyChangeListener(this);
		super.deactivate();
	}
	
	public void deactivateFigure() {
		getFigure().removePropertyChangeListener("connectionRouter", this); //$NON-NLS-1$
		super.deactivateFigure();
	}
	
	public AccessibleEditPart getAccessibleEditPart() {
		// The anonymous part reports the fixed name "Wire" to accessibility clients.
		if (acc == null)
			acc = new AccessibleGraphicalEditPart() {
				public void getName(AccessibleEvent e) {
					e.result = "Wire"; //$NON-NLS-1$
				}
			};
		return acc;
	}
	
	protected Wire getWire() {
		// The cast requires the model of this part to be a Wire; any other model throws
		// ClassCastException.
		return (Wire)getModel();
	}
	
	protected IFigure getWireFigure() {
		return getFigure();
	}

	public void propertyChange(PropertyChangeEvent event) {
		// Refreshes for every event without checking its property name, so a model change and a
		// router change are handled the same way.
		refreshVisuals();
		refresh();	
	}

}
