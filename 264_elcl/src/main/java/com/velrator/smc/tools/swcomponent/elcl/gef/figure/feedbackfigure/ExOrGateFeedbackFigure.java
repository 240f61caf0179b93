/*
 * Paints an exclusive-OR gate as XOR-mode drag feedback. It draws the output stub, then the
 * inherited outline filled and stroked, then the extra NewGATE_LINE curve. The two input stubs are
 * plain or end in a bubble, following the gate model's negation flags. The fill color is made for
 * this paint only and disposed at the end.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.figure.feedbackfigure;

import com.velrator.smc.tools.swcomponent.elcl.gef.figure.ExOrGateFigure;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceGateModel;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

public class ExOrGateFeedbackFigure extends ExOrGateFigure {
	
	@Override
	protected void paintFigure(Graphics graphics) {
		graphics.setXORMode(true);
		graphics.setForegroundColor(ColorConstants.white);
		Color newColor = new Color(null, 0x1f, 0x1f, 0x1f);
		graphics.setBackgroundColor(newColor);
		Rectangle r = getBounds().getCopy();
		 r.translate(0,0);
		// Shifts the origin to the figure's location so that the fixed coordinates are relative to
		// the figure.
		graphics.translate(this.getLocation());
		graphics.drawLine(54, 30, 60, 30);
		graphics.fillPolygon(NewGATE_OUTLINE);
		graphics.drawPolyline(NewGATE_OUTLINE);
		graphics.drawPolyline(NewGATE_LINE);
		if (((LogicDeviceGateModel)logicDeviceModel).isInputZeroNeg()) {
			// The bubble here is 4 wide. A stub from 0 to 1 plus an oval from 1 to 5 ends at x=5,
			// matching the plain stub, and is centred on y=15 (13+2).
			graphics.drawLine(0,15,1,15);
			graphics.drawOval(1, 13, 4, 4);
		}else {
			graphics.drawLine(0,15,5,15);
		}
		if (((LogicDeviceGateModel)logicDeviceModel).isInputOneNeg()) {
			graphics.drawLine(0,45,1,45);
			graphics.drawOval(1, 43, 4, 4);
		}else {
			graphics.drawLine(0,45,5,45);
		}
		newColor.dispose();
	}
}
