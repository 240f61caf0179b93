/*
 * Edit part for a flip-flop: creates a FlipFlopFigure wired to the model and its diagram model
 * service, and exposes the flip-flop's nested children to GEF; connections, listeners and policies
 * stay as in LogicDeviceEditorPart.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.editorpart;

import com.velrator.smc.tools.swcomponent.elcl.gef.figure.FlipFlopFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AbstractModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.FlipFlopModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.XYLayout;

public class FlipFlopEditPart extends LogicDeviceEditorPart {

	
	@Override
	protected IFigure createFigure()
	{
		FlipFlopFigure figure = new FlipFlopFigure();
		figure.setLogicDeviceModel((LogicDeviceModel)getModel());
		figure.setDiagramModelService(((LogicDeviceModel) getModel()).getDiagramModelService());
		// With an XYLayout, each nested child sits where its constraint rectangle puts it.
		figure.setLayoutManager(new XYLayout());
		
		return figure;
	}
	
	/**
	 * A copied list, so later model edits do not alter the list GEF iterates.
	 */
	protected List<AbstractModel> getModelChildren() {
		return new ArrayList<>(((FlipFlopModel)getModel()).getChildren());
	}

}
