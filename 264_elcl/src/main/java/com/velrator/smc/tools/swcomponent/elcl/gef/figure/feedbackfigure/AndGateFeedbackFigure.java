/*
 * Paints an AND gate as drag feedback. It draws in XOR mode with white lines: first the output
 * stub, then the inherited outline, filled and then stroked. Each of the two inputs is drawn as a
 * plain stub, or as a shorter stub with a negation bubble, depending on the gate model's flags.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.figure.feedbackfigure;

import com.velrator.smc.tools.swcomponent.elcl.gef.figure.AndGateFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceGateModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

public class AndGateFeedbackFigure extends AndGateFigure {

	@Override
	protected void paintFigure(Graphics graphics) {
		// In XOR mode the white strokes invert whatever lies underneath, so the ghost stays
		// visible over any background.
		graphics.setXORMode(true);
		graphics.setForegroundColor(ColorConstants.white);
		// An SWT Color holds a system resource, so this one is created for each paint and disposed
		// at the end of the method.
		Color newColor = new Color(null, 0x1f, 0x1f, 0x1f);
		graphics.setBackgroundColor(newColor);
		Rectangle r = getBounds().getCopy();
		 r.translate(0,0);
		// Moves the origin to the figure's top-left so that every fixed coordinate below is
		// relative to the figure.
		graphics.translate(this.getLocation());
		graphics.fillPolygon(NewGATE_OUTLINE);
		graphics.drawPolyline(NewGATE_OUTLINE);
		graphics.drawLine(53, 30, 60, 30);
		if (((LogicDeviceGateModel)logicDeviceModel).isInputZeroNeg()) {
			// A negated input is a stub from x=0 to 4 plus a 6-wide oval from 4 to 10, centred on
			// y=15 (12+3). It ends at x=10, where the plain stub ends.
			graphics.drawLine(0,15,4,15);
			graphics.drawOval(4, 12, 6, 6);
		}else {
			graphics.drawLine(0,15,10,15);
		}
		if (((LogicDeviceGateModel)logicDeviceModel).isInputOneNeg()) {
			graphics.drawLine(0,45,4,45);
			graphics.drawOval(4, 42, 6, 6);
		}else {
			graphics.drawLine(0,45,10,45);
		}
		newColor.dispose();
	}
}
