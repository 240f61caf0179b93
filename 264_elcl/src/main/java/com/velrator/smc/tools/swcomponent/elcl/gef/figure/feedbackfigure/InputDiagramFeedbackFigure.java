/*
 * Paints input-diagram drag feedback. It sets XOR mode and the colors, lets the inherited painting
 * run with them, then moves the origin to the figure's location. Finally it strokes BOUNDSLIST and
 * a fixed line at y=10 from x=180 to 220, using line width 1.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.figure.feedbackfigure;

import com.velrator.smc.tools.swcomponent.elcl.gef.figure.InputDiagramFigure;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;

public class InputDiagramFeedbackFigure extends InputDiagramFigure {

	@Override
	protected void paintFigure(Graphics graphics) {
		graphics.setXORMode(true);
		graphics.setForegroundColor(ColorConstants.white);
		graphics.setBackgroundColor(new Color(null, 0x1f, 0x1f, 0x1f));
		Rectangle r = getBounds().getCopy();
		 r.translate(0,0);
		// Called before the translate, so the inherited painting sees the untranslated origin
		// together with the XOR mode and colors set above.
		super.paintFigure(graphics);
		graphics.translate(this.getLocation());
		graphics.setLineWidth(1);
		graphics.drawPolyline(BOUNDSLIST);
		graphics.drawLine(180, 10, 220, 10);
	}
}
