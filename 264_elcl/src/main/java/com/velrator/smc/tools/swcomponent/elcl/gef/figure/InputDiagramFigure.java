/*
 * Draws an external-input node as a 220x20 label: a box from x 3 to 180 with a lead line out to
 * one anchor at the right edge (220,10), stored under the output source constant. Each paint reads
 * the text from the model, shows it in full as a tooltip, and sets a trimmed, right-padded copy as
 * the label text placed to the west.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.figure;

import com.velrator.smc.tools.swcomponent.elcl.composite.dialog.Constants;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.geometry.Vector;
import org.eclipse.swt.graphics.Color;

public class InputDiagramFigure extends NodeFigure {
	public InputDiagramFigure() {
		Color color = new Color(10, 10, 10);
		this.setBackgroundColor(color);
		
		// The anchor sits where the lead line drawn in paintFigure ends, so connections attach at
		// the line tip. Direction (1,0) points them out to the right.
		anchorPoint = new Point(220, 10);
		FixedConnectionAnchor anchor = new FixedConnectionAnchor(this,  anchorPoint);
		anchor.setDefaultDirection(new Vector(1.0, 0));
		anchor.setPortType("external input");
		anchorsMap.put(Constants.outputsource, anchor);
	}
	
	public Point anchorPoint;
	public static final Dimension SIZE = new Dimension(220, 20); 	   //Basic Size for figure
	protected static final PointList BOUNDSLIST = new PointList();	   //Boundary List
	static{
		 BOUNDSLIST.addPoint(3,1);
		 BOUNDSLIST.addPoint(3,19);
		 BOUNDSLIST.addPoint(180,19);		
		 BOUNDSLIST.addPoint(180,1);
		 BOUNDSLIST.addPoint(3,1);
	}
	
	@Override
	public Dimension getPreferredSize(int wHint, int hHint) {
		return SIZE;
	}

	@Override
	protected void paintFigure(Graphics g) {
		Rectangle r = getBounds().getCopy();
		r.translate(0, 0);
		// setLogicDeviceModel must be called before the first paint, because the model is read
		// here.
		textString = logicDeviceModel.getTextContentString();;
		super.paintFigure(g);
		g.translate(getLocation());
		
		g.drawPolyline(BOUNDSLIST);
		g.drawLine(180,10,220,10);
		
		// Empty text clears the tooltip instead of showing an empty one.
		if(!textString.equals(""))
			this.setToolTip(new Label(textString));						  //Tip
		else
			this.setToolTip(null);

		//handle the text string
		String shortTextString = textString;
		String displayString = handleInputString(shortTextString);
		
		// super.paintFigure has already drawn the label, so this text shows on a later paint.
		this.setText(displayString);
		this.setTextPlacement(PositionConstants.WEST);		
	}
}
