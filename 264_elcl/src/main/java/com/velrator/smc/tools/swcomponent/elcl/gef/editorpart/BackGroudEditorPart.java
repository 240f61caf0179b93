package com.velrator.smc.tools.swcomponent.elcl.gef.editorpart;

import com.velrator.smc.tools.swcomponent.elcl.gef.model.AbstractModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.swt.SWT;

/**
 * Part of a background guideline of the diagram (the input, logic cell and output columns): a
 * dashed outline at the model's bounds. It offers no editing.
 */
public class BackGroudEditorPart extends AbstractGraphicalEditPart {

	@Override
	protected IFigure createFigure() {
		RectangleFigure figure = new RectangleFigure();
		figure.setFill(false);
		figure.setLineStyle(SWT.LINE_DASH);
		figure.setForegroundColor(ColorConstants.lightGray);
		return figure;
	}

	@Override
	protected void createEditPolicies() {
	}

	@Override
	protected void refreshVisuals() {
		((GraphicalEditPart) getParent()).setLayoutConstraint(this, getFigure(),
				((AbstractModel) getModel()).getConstraint());
	}
}
