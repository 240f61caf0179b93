/*
 * Edit part that shows a background model as a transparent draw2d Label carrying the model's name;
 * everything beyond the figure comes from BackGroudEditorPart.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.editorpart;

import com.velrator.smc.tools.swcomponent.elcl.gef.model.backgroud.LabelBackGroudModel;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;

public class LabelBackGroudEditorPart extends BackGroudEditorPart {
	
	protected IFigure createFigure() {
		LabelBackGroudModel labelBackGroudModel = (LabelBackGroudModel)getModel();
		String modelName = labelBackGroudModel.getName();

		Label label = new Label();
		label.setText(modelName);
		label.setOpaque(false);

		return label;
	}
	
}
