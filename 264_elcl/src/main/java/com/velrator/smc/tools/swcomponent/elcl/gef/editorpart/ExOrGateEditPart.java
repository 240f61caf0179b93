/*
 * Edit part for an exclusive-OR gate: creates an ExOrGateFigure bound to the model and its diagram
 * model service, and lists the gate's nested children for GEF; wiring and refresh handling are
 * inherited from LogicDeviceEditorPart.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.editorpart;

import com.velrator.smc.tools.swcomponent.elcl.gef.figure.ExOrGateFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AbstractModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.ExOrGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.XYLayout;

public class ExOrGateEditPart extends LogicDeviceEditorPart {

	
	@Override
	protected IFigure createFigure()
	{
		ExOrGateFigure figure = new ExOrGateFigure();
		figure.setLogicDeviceModel((LogicDeviceModel)getModel());
		figure.setDiagramModelService(((LogicDeviceModel) getModel()).getDiagramModelService());
		// Children of this figure are positioned by their constraint rectangles.
		figure.setLayoutManager(new XYLayout());
		
		return figure;
	}
	
	/**
	 * Returns a copy of the model's children rather than the model's own list.
	 */
	protected List<AbstractModel> getModelChildren() {
		return new ArrayList<>(((ExOrGateModel)getModel()).getChildren());
	}

}
