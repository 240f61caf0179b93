/*
 * Models an input block pinned to one column of the diagram. Its x is fixed at 20 and its size at
 * 220 by 20, so only the y position moves. It holds one anchor in childrenMap under
 * "inputdiagramAnchor", and refreshChildrenAnchorName must run after setNumber so that anchor is
 * named by the model's number followed by that key.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.AnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.InputDiagramAnchorModel;

import java.util.Collection;

import org.eclipse.draw2d.geometry.Rectangle;

public class InputDiagramModel extends LogicDeviceModel {

	private int constantLocationx = 20;

	/**
	 * Shadows the superclass width, so setWidth on this model changes neither getWidth nor
	 * getConstraint; the height field works the same way.
	 */
	private int width = 220;

	private int height = 20;

	private String inputdiagramAnchorString = "inputdiagramAnchor";

	public InputDiagramModel() {
		childrenMap.put(inputdiagramAnchorString, new InputDiagramAnchorModel(getNumber() + inputdiagramAnchorString));
	}

	@Override
	public int getLocationx() {
		return constantLocationx;
	}

	@Override
	public void setLocationx(int locationx) {
		// no need to set x
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	protected InputDiagramModel(DiagramModelService diagramModelService) {
		super(diagramModelService);
		childrenMap.put("inputdiagramAnchor", new InputDiagramAnchorModel());
	}

	/**
	 * Adds no anchor, so getChildren is empty for a model built this way.
	 */
	public InputDiagramModel(int x, int y) {
		super(x, y);
	}

	/**
	 * @return the constraint rectangle
	 */
	public Rectangle getConstraint() {
		// Example: with locationy 100 this yields Rectangle(20, 100, 220, 20).
		return new Rectangle(constantLocationx, locationy, width, height);
	}

	public Collection<AnchorModel> getChildren() {
		return childrenMap.values();
	}

	@Override
	public void refreshChildrenAnchorName() {
		for (String anchorTypeString : childrenMap.keySet()) {
			AnchorModel anchorModel = childrenMap.get(anchorTypeString);
			if (anchorModel instanceof InputDiagramAnchorModel) {
				anchorModel.setNumber(getNumber() + inputdiagramAnchorString);
			}
		}
	}
}
