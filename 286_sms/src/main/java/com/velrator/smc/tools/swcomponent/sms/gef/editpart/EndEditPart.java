/*
 * Edit part for an end element: an ElementLayout figure that only takes incoming connections, with
 * one anchor per input type.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.editpart;

import com.velrator.smc.tools.swcomponent.sms.gef.anchor.AbstractBorderAnchor;
import com.velrator.smc.tools.swcomponent.sms.gef.anchor.RectangleBorderAnchor;
import com.velrator.smc.tools.swcomponent.sms.gef.figure.EndFigure;
import com.velrator.smc.tools.swcomponent.sms.gef.layout.ElementLayout;
import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionType;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LayoutManager;

public class EndEditPart extends AbstractBaseChannelEditPart {

	@Override
	protected IFigure createFigure() {

		figure = new EndFigure();

		LayoutManager lm = new ElementLayout();
		figure.setLayoutManager(lm);

		// The figure field is assigned first because the anchors are built on it.
		initBorderAnchors(figure);

		return figure;
	}

	@Override
	protected void initBorderAnchors(IFigure figure) {

		AbstractBorderAnchor anchor;
		
		// Each input type gets its own anchor object. All sit at angle Math.PI, so they meet the
		// border at the same spot while staying separate map entries. No output anchor is
		// registered.
		anchor = new RectangleBorderAnchor(figure); 
		anchor.setAngle(Math.PI);
		borderAnchors.put(ConnectionType.INPUT_NORMAL, anchor);

		anchor = new RectangleBorderAnchor(figure); 
		anchor.setAngle(Math.PI);
		borderAnchors.put(ConnectionType.INPUT_RESULT_NO, anchor);
		
		anchor = new RectangleBorderAnchor(figure); 
		anchor.setAngle(Math.PI);
		borderAnchors.put(ConnectionType.INPUT_RESULT_YES, anchor);
	}

}
