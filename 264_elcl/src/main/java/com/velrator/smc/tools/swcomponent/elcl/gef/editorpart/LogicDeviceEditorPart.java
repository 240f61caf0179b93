/*
 * Base edit part for logic devices on the diagram, used directly for input and output diagram
 * models and extended by each gate type. It registers itself as a listener on its model while
 * active and reacts to every property change with a refresh. Before that refresh it also rebuilds
 * incoming wires on an inputs change and outgoing wires on an outputs change. Wires come from the
 * model's source and target lists, and each wire end is anchored on the terminal the wire names,
 * through the device's NodeFigure. Layout follows the model's constraint rectangle.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.editorpart;

import com.velrator.smc.tools.swcomponent.elcl.gef.figure.InputDiagramFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.figure.NodeFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.figure.OutputDiagramFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AbstractModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.InputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OutputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Wire;
import com.velrator.smc.tools.swcomponent.elcl.gef.policy.ELCLElementEditPolicy;
import com.velrator.smc.tools.swcomponent.elcl.gef.policy.ELCLLayoutEditPolicy;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

public class LogicDeviceEditorPart extends AbstractGraphicalEditPart implements
		PropertyChangeListener, NodeEditPart {

	/**
	 * Chooses the figure by model subtype; a model that is neither an output nor an input diagram
	 * gets null here, which is why subclasses override this.
	 */
	protected IFigure createFigure() {
		LogicDeviceModel logicDeviceModel = (LogicDeviceModel) getModel();
		if (logicDeviceModel instanceof OutputDiagramModel) {
			OutputDiagramFigure figure = new OutputDiagramFigure();
			figure
					.setLogicDeviceModel((LogicDeviceModel) getModel());
			figure.setLayoutManager(new XYLayout());
			figure.setDiagramModelService(logicDeviceModel.getDiagramModelService());
			return figure;
		} else if (logicDeviceModel instanceof InputDiagramModel) {
			InputDiagramFigure figure = new InputDiagramFigure();
			figure
					.setLogicDeviceModel((LogicDeviceModel) getModel());
			figure.setLayoutManager(new XYLayout());
			figure.setDiagramModelService(logicDeviceModel.getDiagramModelService());
			return figure;
		}
		return null;
	}

	/**
	 * GEF creates one connection edit part per wire in this list and in the target list below,
	 * using them as outgoing and incoming wires.
	 */
	protected List<Wire> getModelSourceConnections() {
		return ((LogicDeviceModel) getModel()).getSourceConnections();
	}

	protected List<Wire> getModelTargetConnections() {
		return ((LogicDeviceModel) getModel()).getTargetConnections();
	}

	@Override
	public void activate() {
		// Listening starts only after the superclass has activated the part, and deactivate
		// removes the listener before the superclass tears down.
		super.activate();
		((AbstractModel) getModel()).addPropertyChangeListener(this);
	}

	@Override
	public void deactivate() {
		((AbstractModel) getModel()).removePropertyChangeListener(this);
		super.deactivate();
	}

	public void performRequest(Request req) {
		req.getType();
		((LogicDeviceModel) getModel()).getDiagramModelService();
	}

	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new ELCLElementEditPolicy());
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new ELCLLayoutEditPolicy());

	}

	/**
	 * Pushes the model's constraint rectangle into the parent's layout so the figure moves and
	 * resizes to match, then repaints it.
	 */
	protected void refreshVisuals() {
		Rectangle constraint = ((LogicDeviceModel) getModel()).getConstraint();
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(),
				constraint);
		getFigure().repaint();
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// Incoming and outgoing wires are refreshed selectively by property name, and both cases
		// then fall through to the full refresh, which runs for every other property as well.
		if ("inputs".equals(evt.getPropertyName())) {
			refreshTargetConnections();
		}
		if ("outputs".equals(evt.getPropertyName())) {
			refreshSourceConnections();
		}
		refresh();

	}

	/**
	 * Null when the figure is not a NodeFigure; the anchor methods below call into the result
	 * without checking.
	 */
	protected NodeFigure getNodeFigure() {
		if (getFigure() instanceof NodeFigure)
			return (NodeFigure) getFigure();
		else
			return null;
	}

	/**
	 * The wire names the terminal it leaves from, and the node figure maps that terminal to the
	 * anchor where the drawn line starts.
	 */
	public ConnectionAnchor getSourceConnectionAnchor(
			ConnectionEditPart connEditPart) {
		Wire wire = (Wire) connEditPart.getModel();
		return getNodeFigure().getConnectionAnchor(wire.getSourceTerminal());

	}

	/**
	 * Request-based lookups, as used while a connection is being created or reconnected, get no
	 * anchor from this part.
	 */
	public ConnectionAnchor getSourceConnectionAnchor(Request request) {
		return null;
	}

	/**
	 * Same lookup as the source side, but using the terminal the wire ends at.
	 */
	public ConnectionAnchor getTargetConnectionAnchor(
			ConnectionEditPart connEditPart) {
		Wire wire = (Wire) connEditPart.getModel();
		return getNodeFigure().getConnectionAnchor(wire.getTargetTerminal());
	}

	public ConnectionAnchor getTargetConnectionAnchor(Request request) {
		return null;
	}

}
