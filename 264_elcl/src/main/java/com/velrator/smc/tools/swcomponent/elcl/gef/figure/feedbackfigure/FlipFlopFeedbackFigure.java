/*
 * Paints a flip-flop as XOR-mode drag feedback. It draws the output stub, the inherited outline
 * and NewGATE_LINE (both filled and stroked), and a clock wedge. Four pins follow: data and clock
 * on the left, set at the top and reset at the bottom. Each pin is plain or carries a negation
 * bubble, according to the FlipFlopModel flags.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.figure.feedbackfigure;

import com.velrator.smc.tools.swcomponent.elcl.gef.figure.FlipFlopFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.FlipFlopModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

public class FlipFlopFeedbackFigure extends FlipFlopFigure {
	@Override
	protected void paintFigure(Graphics graphics) {
		graphics.setXORMode(true);
		graphics.setForegroundColor(ColorConstants.white);
		Color newColor = new Color(null, 0x1f, 0x1f, 0x1f);
		graphics.setBackgroundColor(newColor);
		Rectangle r = getBounds().getCopy();
		 r.translate(0,0);
		graphics.translate(this.getLocation());
		graphics.drawLine(50, 30, 59, 30);
		graphics.fillPolygon(NewGATE_OUTLINE);
		graphics.drawPolyline(NewGATE_OUTLINE);
		graphics.fillPolygon(NewGATE_LINE);
		graphics.drawPolyline(NewGATE_LINE);
		
		// The clock wedge has a vertical edge at x=10 from y=40 to 50, and both sides meet at
		// (18,45). That centres it on the clock pin at y=45.
		graphics.drawLine(10, 40, 10, 50);
		graphics.drawLine(18, 45, 10, 40);
		graphics.drawLine(18, 45, 10, 50);
		
		if (((FlipFlopModel)logicDeviceModel).isInputZeroNeg()) {
			graphics.drawLine(0,15,4,15);
			graphics.drawOval(4, 12, 6, 6);
		}else {
			graphics.drawLine(0,15,10,15);
		}

		if (((FlipFlopModel)logicDeviceModel).isClockNeg()) {
			graphics.drawLine(0,45,4,45);
			graphics.drawOval(4, 42, 6, 6);
		}else {
			graphics.drawLine(0,45,10,45);
		}
		
		if (((FlipFlopModel)logicDeviceModel).isSetNeg()) {
			// A negated set pin is a stub from y=0 to 2 plus a 4-wide oval from y=2 to 6, centred
			// on x=30 (28+2). It ends at y=6, where the plain set stub ends.
			graphics.drawLine(30,0,30,2);
			graphics.drawOval(28, 2, 4, 4);
		}else {
			graphics.drawLine(30,0,30,6);
		}

		if (((FlipFlopModel)logicDeviceModel).isResetNeg()) {
			// Reset mirrors set from the bottom edge: a stub from y=60 up to 58 and an oval from
			// y=54 to 58. It stops at y=54, like the plain reset stub.
			graphics.drawLine(30,60,30,58);
			graphics.drawOval(28, 54, 4, 4);
		}else {
			graphics.drawLine(30,60,30,54);
		}
		newColor.dispose();
	}
}
