/*
 * Edit part for a start element: an ElementLayout figure with a single normal output anchor and no
 * edit policies. Connections can leave it, but no input anchor is registered.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.editpart;

import com.velrator.smc.tools.swcomponent.sms.gef.anchor.AbstractBorderAnchor;
import com.velrator.smc.tools.swcomponent.sms.gef.anchor.RectangleBorderAnchor;
import com.velrator.smc.tools.swcomponent.sms.gef.figure.StartFigure;
import com.velrator.smc.tools.swcomponent.sms.gef.layout.ElementLayout;
import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionType;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LayoutManager;

public class StartEditPart extends AbstractBaseEditPart {

	@Override
	protected IFigure createFigure() {

		figure = new StartFigure();

		LayoutManager lm = new ElementLayout();
		figure.setLayoutManager(lm);

		initBorderAnchors(figure);

		return figure;
	}

	@Override
	protected void initBorderAnchors(IFigure figure) {

		AbstractBorderAnchor anchor;

		anchor = new RectangleBorderAnchor(figure);
		// Angle 0 matches the OUTPUT_NORMAL angle used by ProcessesEditPart and
		// LoopHeaderEditPart.
		anchor.setAngle(0);
		borderAnchors.put(ConnectionType.OUTPUT_NORMAL, anchor);
	}
	
	@Override
	protected void createEditPolicies() {

		// no block/channel creation is allowed on start
	}
		
}
