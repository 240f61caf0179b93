/*
 * Edit part for an AnchorModel: keeps all wiring, listening and policies of LogicDeviceEditorPart
 * and only supplies an AnchorFigure bound to the model.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.editorpart;

import com.velrator.smc.tools.swcomponent.elcl.gef.figure.AnchorFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.AnchorModel;

import org.eclipse.draw2d.IFigure;

public class AnchorEditPart extends LogicDeviceEditorPart {

	@Override
	protected IFigure createFigure()
	{
		AnchorFigure figure = new AnchorFigure();
		figure.setLogicDeviceModel((AnchorModel)getModel());
		return figure;
	}

}
