/*
 * Paints a pass-through element as XOR-mode drag feedback. It draws an output stub at y=30, then
 * the inherited outline filled and stroked. A single input, also at y=30, is plain or carries a
 * negation bubble according to PassThroughModel.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.figure.feedbackfigure;

import com.velrator.smc.tools.swcomponent.elcl.gef.figure.PassThroughFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.PassThroughModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

public class PassThroughFeedbackFigure extends PassThroughFigure {

	@Override
	protected void paintFigure(Graphics graphics) {
		graphics.setXORMode(true);
		graphics.setForegroundColor(ColorConstants.white);
		Color newColor = new Color(null, 0x1f, 0x1f, 0x1f);
		graphics.setBackgroundColor(newColor);
		Rectangle r = getBounds().getCopy();
		 r.translate(0,0);
		// Moves the origin to the figure's corner so the fixed coordinates below apply relative to
		// it.
		graphics.translate(this.getLocation());
		graphics.drawLine(53, 30, 59, 30);
		graphics.fillPolygon(NewGATE_OUTLINE);
		graphics.drawPolyline(NewGATE_OUTLINE);
		if (((PassThroughModel)logicDeviceModel).isInputZeroNeg()) {
			// A negated input is a stub from 0 to 4 plus a 6-wide oval from 4 to 10, centred on
			// y=30 (27+3). It ends where the plain stub ends, at x=10.
			graphics.drawLine(0, 30, 4, 30);
			graphics.drawOval(4, 27, 6, 6);
		}else {
			graphics.drawLine(0, 30, 10, 30);
		}

		// Releases the color that was created at the start of this paint.
		newColor.dispose();
	}
}
