/*
 * Edit part for an output diagram model: builds an OutputDiagramFigure with the model and its
 * diagram model service and exposes the model's children, overriding the base class's choice of
 * figure by model subtype.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.editorpart;

import com.velrator.smc.tools.swcomponent.elcl.gef.figure.OutputDiagramFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AbstractModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OutputDiagramModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.XYLayout;

public class OutputDiagramEditPart extends LogicDeviceEditorPart {
	@Override
	protected IFigure createFigure()
	{
		OutputDiagramFigure figure = new OutputDiagramFigure();
		figure.setLogicDeviceModel((LogicDeviceModel)getModel());
		// XYLayout lets each child inside the output block take its constraint rectangle.
		figure.setLayoutManager(new XYLayout());
		figure.setDiagramModelService(((LogicDeviceModel) getModel()).getDiagramModelService());
		return figure;
	}

	/**
	 * Copies the output model's children so child parts are built from a snapshot.
	 */
	protected List<AbstractModel> getModelChildren() {
		return new ArrayList<>(((OutputDiagramModel)getModel()).getChildren());
	}
	
	

}
