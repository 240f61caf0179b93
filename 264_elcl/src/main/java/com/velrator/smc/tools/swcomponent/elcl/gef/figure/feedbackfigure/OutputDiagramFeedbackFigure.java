/*
 * Paints output-diagram drag feedback in the same way as the input diagram: the inherited painting
 * runs under XOR mode, then BOUNDSLIST is drawn in figure-relative coordinates. It adds a
 * left-hand pin at y=10 that is plain or ends in a negation bubble, according to the model's
 * output flag.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.figure.feedbackfigure;

import com.velrator.smc.tools.swcomponent.elcl.gef.figure.OutputDiagramFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OutputDiagramModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

public class OutputDiagramFeedbackFigure extends OutputDiagramFigure {

	@Override
	protected void paintFigure(Graphics graphics) {
		graphics.setXORMode(true);
		graphics.setForegroundColor(ColorConstants.white);
		graphics.setBackgroundColor(new Color(null, 0x1f, 0x1f, 0x1f));
		Rectangle r = getBounds().getCopy();
		 r.translate(0,0);
		// Runs before the translate, with the XOR mode and colors already set.
		super.paintFigure(graphics);
		graphics.translate(this.getLocation());
		graphics.setLineWidth(1);
		graphics.drawPolyline(BOUNDSLIST);
		
		if (((OutputDiagramModel)logicDeviceModel).isOutputNeg()) {
			// A negated pin is a line from 0 to 36 plus a 4-wide oval from 36 to 40. It ends at
			// x=40, like the plain line, and is centred on y=10 (8+2).
			graphics.drawLine(0, 10, 36, 10);
			graphics.drawOval(36, 8, 4, 4);
		}else {
			graphics.drawLine(0, 10, 40, 10);
		}
	}
}
