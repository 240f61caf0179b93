/*
 * Edit part for an OR gate: makes an OrGateFigure bound to the gate model and its diagram model
 * service and lists the gate's nested children; everything else is inherited from
 * LogicDeviceEditorPart.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.editorpart;

import com.velrator.smc.tools.swcomponent.elcl.gef.figure.OrGateFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AbstractModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OrGateModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.XYLayout;

public class OrGateEditPart extends LogicDeviceEditorPart {

	
	@Override
	protected IFigure createFigure()
	{
		OrGateFigure figure = new OrGateFigure();
		figure.setLogicDeviceModel((LogicDeviceModel)getModel());
		figure.setDiagramModelService(((LogicDeviceModel) getModel()).getDiagramModelService());
		// Nested children are laid out by their constraint rectangles.
		figure.setLayoutManager(new XYLayout());
		
		return figure;
	}
	
	/**
	 * Hands GEF a copy of the gate's children, not the live list.
	 */
	protected List<AbstractModel> getModelChildren() {
		return new ArrayList<>(((OrGateModel)getModel()).getChildren());
	}

}
