/*
 * Edit part for a selector device: builds a SelectorFigure linked to the model and its diagram
 * model service and exposes the selector's nested children; wiring, listening and policies come
 * from LogicDeviceEditorPart.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.editorpart;

import com.velrator.smc.tools.swcomponent.elcl.gef.figure.SelectorFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AbstractModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.SelectorModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.XYLayout;

public class SelectorEditPart extends LogicDeviceEditorPart {

	@Override
	protected IFigure createFigure()
	{
		SelectorFigure figure = new SelectorFigure();
		figure.setLogicDeviceModel((LogicDeviceModel)getModel());
		// XYLayout positions each nested child by its constraint rectangle.
		figure.setLayoutManager(new XYLayout());
		figure.setDiagramModelService(((LogicDeviceModel) getModel()).getDiagramModelService());
		return figure;
	}

	/**
	 * Copies the selector's children so GEF works on a snapshot of the list.
	 */
	protected List<AbstractModel> getModelChildren() {
		return new ArrayList<>(((SelectorModel)getModel()).getChildren());
	}
	
	

}
