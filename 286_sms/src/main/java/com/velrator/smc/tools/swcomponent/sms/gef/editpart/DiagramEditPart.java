/*
 * Edit part for the root diagram. It builds the diagram figure with its own layout, sets a single
 * diagram router on the viewer's connection layer, and takes its children from the Diagram model.
 * While active it listens to the model. A "CHILDREN" change refreshes the child edit parts, calls
 * SMSUtility.refreshDirty with true, and then reapplies each child's layout constraint.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.editpart;

import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.gef.figure.DiagramFigure;
import com.velrator.smc.tools.swcomponent.sms.gef.layout.DiagramLayout;
import com.velrator.smc.tools.swcomponent.sms.gef.model.AbstractBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.policy.SMSElementEditPolicy;
import com.velrator.smc.tools.swcomponent.sms.gef.policy.SMSLayoutEditPolicy;
import com.velrator.smc.tools.swcomponent.sms.gef.router.AbstractPOCRouter;
import com.velrator.smc.tools.swcomponent.sms.gef.router.DiagramRouter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LayoutManager;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

public class DiagramEditPart extends AbstractGraphicalEditPart implements
		PropertyChangeListener {

	/**
	 * One router per diagram edit part. It is put on the connection layer in createFigure, so the
	 * connections in that layer are routed by it.
	 */
	private final AbstractPOCRouter diagramRouter = new DiagramRouter();
	
	@Override
	protected IFigure createFigure() {
		
		// This can run before the figure exists because it only touches the connection layer. If
		// that layer is not found, the router is simply not set.
		setConnectionRouter();

		figure = new DiagramFigure();

		LayoutManager manager = new DiagramLayout();
		figure.setLayoutManager(manager);
		
		return figure;
	}

	private void setConnectionRouter() {
		// set the diagram router on the connection layer
		IFigure f = getLayer(LayerConstants.CONNECTION_LAYER); 
		
		if (f != null) {
			((ConnectionLayer)f).setConnectionRouter(diagramRouter);
		}
	}
	
	@Override
	protected void createEditPolicies() {

		installEditPolicy(EditPolicy.COMPONENT_ROLE, new SMSElementEditPolicy());

		// Handles constraint changes (e.g. moving and/or resizing) of model elements and creation of new model elements 		
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new SMSLayoutEditPolicy());
		
	}
	
	@Override
	public void activate() {
		// The listener is added after super.activate and removed in deactivate before
		// super.deactivate, so model events reach this part only while it is active. The model
		// must be an AbstractBaseElement for the cast.
		super.activate();
		((AbstractBaseElement) getModel()).addPropertyChangeListener(this);
	}

	@Override
	public void deactivate() {
		((AbstractBaseElement) getModel())
				.removePropertyChangeListener(this);
		super.deactivate();
	}

	@Override
	protected List<IElementConnectable> getModelChildren() {
		// The model must also be a Diagram. On refresh, GEF keeps one child edit part per element
		// of this list.
		return ((Diagram) getModel()).getChildren();
	}
	
	// refresh once the children list of the diagram is changed 
	public void propertyChange(PropertyChangeEvent evt) {
		String propName = evt.getPropertyName();
		// Every other property name is ignored.
		if ("CHILDREN".equals(propName)) {
			refresh();
			
			// This runs after refresh, so the child edit parts already match the model's new
			// children list.
			SMSUtility.refreshDirty(this, true);
		}
		
	}

	@Override
	public void refresh() {
		// super.refresh first adds or removes child edit parts and their figures. The constraints
		// are applied afterwards so every current child gets one.
		super.refresh();
		// refresh the layout constraints of the children
		SMSUtility.refreshChildrenConstraint(this);
	}

}
