/*
 * Edit part for a pass-through device: creates a PassThroughFigure linked to the model and its
 * diagram model service and exposes the device's nested children; wires and refresh behaviour
 * follow LogicDeviceEditorPart.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.editorpart;

import com.velrator.smc.tools.swcomponent.elcl.gef.figure.PassThroughFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AbstractModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.PassThroughModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.XYLayout;

public class PassThroughEditPart extends LogicDeviceEditorPart {

	
	@Override
	protected IFigure createFigure()
	{
		PassThroughFigure figure = new PassThroughFigure();
		figure.setLogicDeviceModel((LogicDeviceModel)getModel());
		figure.setDiagramModelService(((LogicDeviceModel) getModel()).getDiagramModelService());
		// Nested children are placed by their constraint rectangles under this layout.
		figure.setLayoutManager(new XYLayout());
		
		return figure;
	}
	
	/**
	 * Returns a fresh list of the model's children for GEF to reconcile against.
	 */
	protected List<AbstractModel> getModelChildren() {
		return new ArrayList<>(((PassThroughModel)getModel()).getChildren());
	}

}
