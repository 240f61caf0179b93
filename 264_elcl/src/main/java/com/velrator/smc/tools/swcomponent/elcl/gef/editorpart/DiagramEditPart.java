/*
 * Edit part for the root diagram: it builds a freeform DiagramFigure, installs the connection
 * router on the viewer's connection layer, and listens to the Diagram model. Child additions and
 * removals rebuild the child edit parts and then make every option service re-read its provider
 * items, while negation and text changes trigger a redraw. It also keeps a point list supplied
 * from outside and offers lookups and bulk removal of children whose map key contains
 * coincidentPoint. Those lookups use the diagram cached in activate.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.editorpart;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OptionService;
import com.velrator.smc.tools.swcomponent.elcl.gef.figure.DiagramFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AbstractModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.elcl.gef.policy.ELCLElementEditPolicy;
import com.velrator.smc.tools.swcomponent.elcl.gef.policy.ELCLLayoutEditPolicy;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editparts.LayerManager;

public class DiagramEditPart extends AbstractGraphicalEditPart implements
		PropertyChangeListener {

	/**
	 * Cached from the model in activate; the coincident-point methods read it, so calling them
	 * before activation finds it null.
	 */
	private Diagram diagram;

	protected IFigure createFigure() {
		figure = new DiagramFigure();
		figure.setLayoutManager(new FreeformLayout());
		// The router is installed while the figure is built; when the viewer has no connection
		// layer the layer keeps its default router.
		setConnectionRouter();
		return figure;
	}

	private void setConnectionRouter() {
		IFigure layer = getLayer(LayerConstants.CONNECTION_LAYER);
		if (null != layer) {
			ExporlerConnectionRouter diagramRouter = new ExporlerConnectionRouter(
					this);
			((ConnectionLayer) layer).setConnectionRouter(diagramRouter);
		}
	}

	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new ELCLElementEditPolicy());
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new ELCLLayoutEditPolicy());

	}

	@Override
	public void activate() {
		super.activate();
		diagram = (Diagram) getModel();
		((AbstractModel) getModel()).addPropertyChangeListener(this);
	}

	@Override
	public void deactivate() {
		((AbstractModel) getModel()).removePropertyChangeListener(this);
		super.deactivate();
	}

	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		String propName = evt.getPropertyName();
		// Adding or removing a child changes the set of elements, so children are rebuilt first
		// and then each option service of each diagram model service re-reads its provider items.
		if (propName.equals("Add") || propName.equals("Remove")) {
			refreshChildren();

			Diagram diagram = (Diagram) getModel();
			DiagramService diagramService = diagram
					.getAllocatable().getAdapter(DiagramService.class);
			for (DiagramModelService diagramModelService : diagramService
					.getDiagramModelServices()) {
				for (OptionService optionService : diagramModelService
						.getOptionServices()) {
					optionService.refreshProviderOptionItem();
				}
			}

		}

		// Negation and text changes only alter how existing parts look, so a refresh and a visuals
		// refresh redraw them without touching the option services.
		if (propName.equals("Neg") || propName.equals("NotNeg")
				|| propName.equals("TextChange")) {
			refresh();
			refreshVisuals();
		}

	}

	protected List<AbstractModel> getModelChildren() {
		// Returns a copy, so GEF reconciles the child edit parts against a snapshot rather than
		// the model's own list.
		return new ArrayList<>(((Diagram) getModel()).getChildren());
	}

	/**
	 * Finds the LayerManager the viewer registers under LayerManager.ID; with none registered the
	 * lookup yields null and the getLayer call fails.
	 */
	public IFigure getLayer(Object layer) {
		LayerManager manager = (LayerManager) getViewer()
				.getEditPartRegistry().get(LayerManager.ID);
		return manager.getLayer(layer);
	}

	@Override
	public void refresh() {
		// Children are rebuilt before the superclass refresh runs, so newly added models already
		// have edit parts when the rest of the refresh happens.
		refreshChildren();
		super.refresh();
	}

	/**
	 * Set and read only from outside; this class stores the list and never uses it itself.
	 */
	private PointList coincidentPointList;

	public PointList getCoincidentPointList() {
		return coincidentPointList;
	}

	public void setCoincidentPointList(PointList coincidentPointList) {
		this.coincidentPointList = coincidentPointList;
	}

	/**
	 * True for any child name present in the diagram's map, not only for names containing
	 * coincidentPoint.
	 */
	public boolean containsCoincidentPointKey(String coincidentName) {
		if (diagram.getChildrenMap().keySet().contains(coincidentName)) {
			return true;
		}
		return false;
	}

	/**
	 * Keeps keys by substring match: coincidentPoint2 or a name such as wire_coincidentPoint is
	 * kept, andGate1 is dropped; the result is a fresh map, so callers can change it freely.
	 */
	public HashMap<String, AbstractModel> getCoincidentPointNameMap() {
		HashMap<String, AbstractModel> coincidentPointNameMap = new HashMap<String, AbstractModel>();
		Iterator iter = this.diagram.getChildrenMap().keySet().iterator();
		while (iter.hasNext()) {
			String coincidentPointName = (String) iter.next();
			if (coincidentPointName.contains("coincidentPoint")) {
				coincidentPointNameMap.put(coincidentPointName,
						this.diagram.getChildrenMap().get(
								coincidentPointName));
			}
		}
		return coincidentPointNameMap;
	}

	/**
	 * The names are gathered into a separate map first, so removing children from the diagram does
	 * not disturb the iteration over its key set.
	 */
	public void removeAllCoincidentPoint() {
		HashMap<String, AbstractModel> coincidentPointNameMap = getCoincidentPointNameMap();
		Iterator iter = coincidentPointNameMap.keySet().iterator();
		while (iter.hasNext()) {
			String coincidentPointName = (String) iter.next();
			this.diagram.removeChild(coincidentPointName,
					coincidentPointNameMap
							.get(coincidentPointName));
		}
	}
}
