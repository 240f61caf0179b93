/*
 * Paints an OR gate as XOR-mode drag feedback. It draws an output stub at y=30, then the inherited
 * outline filled and stroked. The two input stubs at y=15 and y=45 are plain or end in a negation
 * bubble, according to the gate model's flags.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.figure.feedbackfigure;

import com.velrator.smc.tools.swcomponent.elcl.gef.figure.OrGateFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceGateModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

public class OrGateFeedbackFigure extends OrGateFigure {

	@Override
	protected void paintFigure(Graphics graphics) {
		graphics.setXORMode(true);
		graphics.setForegroundColor(ColorConstants.white);
		Color newColor = new Color(null, 0x1f, 0x1f, 0x1f);
		graphics.setBackgroundColor(newColor);
		Rectangle r = getBounds().getCopy();
		 r.translate(0,0);
		// The origin shift makes all coordinates below relative to the figure rather than to its
		// parent.
		graphics.translate(this.getLocation());
		graphics.drawLine(54, 30, 59, 30);
		graphics.fillPolygon(NewGATE_OUTLINE);
		graphics.drawPolyline(NewGATE_OUTLINE);
		if (((LogicDeviceGateModel)logicDeviceModel).isInputZeroNeg()) {
			// A stub from 0 to 5 plus a 4-wide oval from 5 to 9 reaches x=9, where the plain stub
			// ends. The bubble is centred on y=15 (13+2).
			graphics.drawLine(0,15,5,15);
			graphics.drawOval(5, 13, 4, 4);
		}else {
			graphics.drawLine(0,15,9,15);
		}
		if (((LogicDeviceGateModel)logicDeviceModel).isInputOneNeg()) {
			graphics.drawLine(0,45,5,45);
			graphics.drawOval(5, 43, 4, 4);
		}else {
			graphics.drawLine(0,45,9,45);
		}
		// The color was made for this paint only, so it is released once all drawing is done.
		newColor.dispose();
	}
}
