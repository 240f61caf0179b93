/*
 * Edit part for an input diagram model: builds an InputDiagramFigure with the model and its
 * diagram model service and exposes the model's children as nested parts, replacing the figure
 * choice the base class would make by model subtype.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.editorpart;

import com.velrator.smc.tools.swcomponent.elcl.gef.figure.InputDiagramFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AbstractModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.InputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.XYLayout;

public class InputDiagramEditPart extends LogicDeviceEditorPart {
	@Override
	protected IFigure createFigure()
	{
		InputDiagramFigure figure = new InputDiagramFigure();
		figure.setLogicDeviceModel((LogicDeviceModel)getModel());
		// XYLayout so the children inside the input block are placed by their constraint
		// rectangles.
		figure.setLayoutManager(new XYLayout());
		figure.setDiagramModelService(((LogicDeviceModel) getModel()).getDiagramModelService());
		return figure;
	}

	/**
	 * Snapshot copy of the input model's children for GEF to build child edit parts from.
	 */
	protected List<AbstractModel> getModelChildren() {
		return new ArrayList<>(((InputDiagramModel)getModel()).getChildren());
	}
	
	

}
