/*
 * Draws an 8x8 square marker, filled with the white background set in the constructor, but only
 * when its model is an AnchorModel that allows display. colorSelected is a plain flag that is only
 * stored and read through its accessors here.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.figure;

import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.AnchorModel;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.swt.graphics.Color;

public class AnchorFigure extends NodeFigure {

	private boolean colorSelected = false;
	
	public AnchorFigure() {
		Color color = new Color(255, 255, 255);	
		this.setBackgroundColor(color);
	}
	
	public static final Dimension SIZE = new Dimension(8,8);
	
	public Dimension getPreferredSize(int wHint, int hHint) {
		return SIZE;
	}
	
	/**
	 * Corners (0,0), (0,8), (8,8) and (8,0) in local coordinates give a square that fills SIZE.
	 */
	protected static final PointList GATE_OUTLINE = new PointList();
	static {
		GATE_OUTLINE.addPoint(0, 0);
		GATE_OUTLINE.addPoint(0, 8);
		GATE_OUTLINE.addPoint(8, 8);
		GATE_OUTLINE.addPoint(8, 0);		
	} 
	
	// Redefine PaintFigure
	protected void paintFigure(Graphics g) {
		// translate the point(0, 0) to point(x, y)
		g.translate(getLocation());     
		//get display property of the anchor
		if(logicDeviceModel!=null) {
			// The cast assumes the attached model is an AnchorModel. Nothing is painted when
			// logicDeviceModel is null or isDisplayAllowed returns false.
			AnchorModel anchor=(AnchorModel)logicDeviceModel;
			boolean display=anchor.isDisplayAllowed();
			if(display==true) {
				//paint the anchor
		 		g.fillPolygon(GATE_OUTLINE);
			}
		}
	}


	public boolean isColorSelected() {
		return colorSelected;
	}

	public void setColorSelected(boolean colorSelected) {
		this.colorSelected = colorSelected;
	}
	
}
