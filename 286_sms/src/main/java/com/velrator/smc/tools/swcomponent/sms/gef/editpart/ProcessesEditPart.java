/*
 * Edit part for a processes element: an ElementLayout figure with one normal input anchor and one
 * normal output anchor.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.editpart;

import com.velrator.smc.tools.swcomponent.sms.gef.anchor.AbstractBorderAnchor;
import com.velrator.smc.tools.swcomponent.sms.gef.anchor.RectangleBorderAnchor;
import com.velrator.smc.tools.swcomponent.sms.gef.figure.ProcessesFigure;
import com.velrator.smc.tools.swcomponent.sms.gef.layout.ElementLayout;
import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionType;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LayoutManager;

public class ProcessesEditPart extends AbstractBaseChannelEditPart {

	@Override
	protected IFigure createFigure() {

		figure = new ProcessesFigure();

		LayoutManager lm = new ElementLayout();
		figure.setLayoutManager(lm);

		initBorderAnchors(figure);

		return figure;
	}

	@Override
	protected void initBorderAnchors(IFigure figure) {

		AbstractBorderAnchor anchor;
		
		anchor = new RectangleBorderAnchor(figure); 
		// The input sits at Math.PI and the output at 0, half a turn apart on the rectangle
		// border, each with a separate anchor object.
		anchor.setAngle(Math.PI);
		borderAnchors.put(ConnectionType.INPUT_NORMAL, anchor);
		
		anchor = new RectangleBorderAnchor(figure);
		anchor.setAngle(0);
		borderAnchors.put(ConnectionType.OUTPUT_NORMAL, anchor);
	}
		
}
