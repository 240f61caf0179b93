/*
 * Edit part for a loop container: it builds a LoopFigure laid out by LoopLayout, then sets up
 * border anchors through the inherited initBorderAnchors.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.editpart;

import com.velrator.smc.tools.swcomponent.sms.gef.figure.LoopFigure;
import com.velrator.smc.tools.swcomponent.sms.gef.layout.LoopLayout;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LayoutManager;

public class LoopEditPart extends AbstractBaseContainerEditPart {

	@Override
	protected IFigure createFigure() {

		figure = new LoopFigure();

		LayoutManager lm = new LoopLayout();
		figure.setLayoutManager(lm);

		initBorderAnchors(figure);

		return figure;
	}
}
