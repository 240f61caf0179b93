/*
 * Edit part for an AND gate: builds an AndGateFigure tied to the gate model and its diagram model
 * service, and exposes the gate's own children as nested edit parts; the remaining behaviour comes
 * from LogicDeviceEditorPart.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.editorpart;

import com.velrator.smc.tools.swcomponent.elcl.gef.figure.AndGateFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AbstractModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AndGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.XYLayout;

public class AndGateEditPart extends LogicDeviceEditorPart {

	@Override
	protected IFigure createFigure() {
		AndGateFigure figure = new AndGateFigure();
		figure.setLogicDeviceModel((LogicDeviceModel) getModel());
		figure.setDiagramModelService(((LogicDeviceModel) getModel())
				.getDiagramModelService());
		// An XYLayout places each nested child by its constraint rectangle.
		figure.setLayoutManager(new XYLayout());
		return figure;
	}

	/**
	 * Copies the gate's children, so GEF builds child parts from a snapshot.
	 */
	protected List<AbstractModel> getModelChildren() {
		return new ArrayList<>(((AndGateModel) getModel()).getChildren());
	}

}
