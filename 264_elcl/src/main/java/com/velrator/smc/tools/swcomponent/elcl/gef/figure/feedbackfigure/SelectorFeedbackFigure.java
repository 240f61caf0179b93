/*
 * Paints a selector as XOR-mode drag feedback. It draws a long output stub starting at x=45, then
 * the inherited outline filled and stroked. There are two data inputs on the left at y=15 and
 * y=45, and a selector pin entering from the top at x=30. Each is plain or carries a negation
 * bubble, according to the SelectorModel flags.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.figure.feedbackfigure;

import com.velrator.smc.tools.swcomponent.elcl.gef.figure.SelectorFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.SelectorModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

public class SelectorFeedbackFigure extends SelectorFigure {

	@Override
	protected void paintFigure(Graphics graphics) {
		graphics.setXORMode(true);
		graphics.setForegroundColor(ColorConstants.white);
		Color newColor = new Color(null, 0x1f, 0x1f, 0x1f);
		graphics.setBackgroundColor(newColor);
		Rectangle r = getBounds().getCopy();
		 r.translate(0,0);
		graphics.translate(this.getLocation());
		// The output stub spans x=45 to 59, so it starts further left than the gates' stubs, which
		// start at 50 or more.
		graphics.drawLine(45, 30, 59, 30);
		graphics.fillPolygon(NewGATE_OUTLINE);
		graphics.drawPolyline(NewGATE_OUTLINE);
		if (((SelectorModel)logicDeviceModel).isInputZeroNeg()) {
			// Inputs here reach x=15, deeper than the gates' 10. A negated input is a stub from 0
			// to 9 plus a 6-wide oval from 9 to 15.
			graphics.drawLine(0, 15, 9, 15);
			graphics.drawOval(9, 12, 6, 6);
		}else {
			graphics.drawLine(0, 15, 15, 15);
		}
		if (((SelectorModel)logicDeviceModel).isInputOneNeg()) {
			graphics.drawLine(0, 45, 9, 45);
			graphics.drawOval(9, 42, 6, 6);
		}else {
			graphics.drawLine(0, 45, 15, 45);
		}
		if (((SelectorModel)logicDeviceModel).isSelectorNeg()) {
			// The top pin, when negated, is a stub from y=0 to 6 plus an oval spanning x 27 to 33
			// and y 6 to 12. It is centred on x=30 and ends at y=12, like the plain pin.
			graphics.drawLine(30, 0, 30, 6);
			graphics.drawOval(27, 6, 6, 6);
		}else {
			graphics.drawLine(30, 0, 30, 12);
		}
		newColor.dispose();
	}
}
