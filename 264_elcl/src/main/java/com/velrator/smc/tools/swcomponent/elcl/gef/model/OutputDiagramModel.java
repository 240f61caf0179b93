/*
 * Models an output block pinned to one column. Its x is fixed at 730 and its size at 220 by 20, so
 * only y moves, and it holds one anchor under "outputdiagramAnchor". Its own output negation flag
 * is only stored and is not written to any service option. refreshChildrenAnchorName names the
 * anchor from the model's number.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.AnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.OutputDiagramAnchorModel;

import java.util.Collection;

import org.eclipse.draw2d.geometry.Rectangle;

public class OutputDiagramModel extends LogicDeviceModel {

	private int constantLocationx = 730;

	/**
	 * Shadows the superclass size, so setWidth and setHeight do not affect getWidth, getHeight or
	 * getConstraint here.
	 */
	private int width = 220;

	private int height = 20;

	private boolean outputNeg = false;

	private String outputdiagramAnchorString = "outputdiagramAnchor";

	public OutputDiagramModel() {
		addPropertyChangeListener(null);
		childrenMap.put(outputdiagramAnchorString, new OutputDiagramAnchorModel());
	}

	protected OutputDiagramModel(DiagramModelService diagramModelService) {
		super(diagramModelService);
		childrenMap.put(outputdiagramAnchorString, new OutputDiagramAnchorModel());
	}

	public OutputDiagramModel(int x, int y) {
		super(x, y);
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

	@Override
	public Rectangle getConstraint() {
		// Example: locationy 40 gives Rectangle(730, 40, 220, 20).
		return new Rectangle(constantLocationx, locationy, width, height);
	}

	public boolean isOutputNeg() {
		return outputNeg;
	}

	public void setOutputNeg(boolean outputNeg) {
		this.outputNeg = outputNeg;
	}

	public Collection<AnchorModel> getChildren() {
		return childrenMap.values();
	}

	@Override
	public void refreshChildrenAnchorName() {
		for (String anchorTypeString : childrenMap.keySet()) {
			AnchorModel anchorModel = childrenMap.get(anchorTypeString);
			if (anchorModel instanceof OutputDiagramAnchorModel) {
				// With number "3" the anchor becomes "3outputdiagramAnchor".
				anchorModel.setNumber(getNumber() + outputdiagramAnchorString);
			}
		}
	}
}
