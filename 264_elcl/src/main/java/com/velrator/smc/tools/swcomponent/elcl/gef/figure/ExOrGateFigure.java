/*
 * Draws a 60x60 Ex-OR gate symbol with the same three ports and anchorsMap keys as the AND gate
 * figure. Its body has a concave back and a pointed front. A second open curve, 4 pixels behind
 * the back, completes the Ex-OR shape. Each paint reads the model's text, negation flags and issue
 * map. It draws leads with or without 4x4 inversion bubbles, the label, and an error icon with a
 * tooltip while issues exist.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.figure;

import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.composite.dialog.Constants;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceGateModel;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.geometry.Vector;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * The figure of an Ex-OR GATE logic component.
 */
public class ExOrGateFigure extends NodeFigure {

	public Point inputZeroPoint;
	public Point inputOnePoint;
	public Point outputPoint;
	
	public ExOrGateFigure() {
		Color color = new Color(255, 240, 251);	
		setBackgroundColor(color);	
		
		// Input 0 sits at (0,15), pointing left by default, with an upward change direction.
		inputZeroPoint = new Point(0, 15);
		FixedConnectionAnchor inputZeroAnchor = new FixedConnectionAnchor(this, inputZeroPoint);
		inputZeroAnchor.setDefaultDirection(new Vector(-1.0, 0.0));
		inputZeroAnchor.setDefaultChangeDirection(new Vector(0.0, -1.0));
		inputZeroAnchor.setPortType("input0");
		anchorsMap.put(Constants.input0source, inputZeroAnchor);

		// Input 1 sits at (0,45), with a downward change direction.
		inputOnePoint = new Point(0, 45);
		FixedConnectionAnchor inputOneAnchor = new FixedConnectionAnchor(this, inputOnePoint);
		inputOneAnchor.setDefaultDirection(new Vector(-1.0, 0.0));
		inputOneAnchor.setDefaultChangeDirection(new Vector(0.0, 1.0));
		inputOneAnchor.setPortType("input1");
		anchorsMap.put(Constants.input1source, inputOneAnchor);

		// The output sits at (60,30), midway down the right edge.
		outputPoint = new Point(60, 30);
		FixedConnectionAnchor outputAnchor = new FixedConnectionAnchor(this, outputPoint);
		outputAnchor.setDefaultDirection(new Vector(1.0, 0.0));
		outputAnchor.setPortType("logiccelloutput");
		anchorsMap.put(Constants.outputsource, outputAnchor);
	}
	
	public static final Dimension SIZE = new Dimension(60,60);
	
	/**
	 * The back runs from (7,10), bulges to x=13 around the middle and returns to (7,50). The front
	 * then curves to its tip at (54,30) and closes back at (7,10).
	 */
	protected static final PointList NewGATE_OUTLINE = new PointList();
	static {
		NewGATE_OUTLINE.addPoint(7, 10);
		NewGATE_OUTLINE.addPoint(9, 15);
		NewGATE_OUTLINE.addPoint(11, 20);
		NewGATE_OUTLINE.addPoint(12, 25);
		NewGATE_OUTLINE.addPoint(13, 27);
		NewGATE_OUTLINE.addPoint(13, 33);
		NewGATE_OUTLINE.addPoint(12, 35);
		NewGATE_OUTLINE.addPoint(11, 40);
		NewGATE_OUTLINE.addPoint(9, 45);
		NewGATE_OUTLINE.addPoint(7, 50);
		NewGATE_OUTLINE.addPoint(30, 50);
		NewGATE_OUTLINE.addPoint(35, 48);
		NewGATE_OUTLINE.addPoint(41, 45);
		NewGATE_OUTLINE.addPoint(47, 40);
		NewGATE_OUTLINE.addPoint(54, 30);
		NewGATE_OUTLINE.addPoint(47, 20);
		NewGATE_OUTLINE.addPoint(41, 15);
		NewGATE_OUTLINE.addPoint(35, 12);
		NewGATE_OUTLINE.addPoint(30, 10);
		NewGATE_OUTLINE.addPoint(7, 10);   
	}
	
	/**
	 * An open curve with the same shape as the body's back, shifted 4 pixels left. For example,
	 * (7,10) becomes (3,10) and (13,27) becomes (9,27). It is only drawn, never filled.
	 */
	protected static final PointList NewGATE_LINE = new PointList();
	static {
		NewGATE_LINE.addPoint(3, 10);
		NewGATE_LINE.addPoint(5, 15);
		NewGATE_LINE.addPoint(7, 20);
		NewGATE_LINE.addPoint(8, 25);
		NewGATE_LINE.addPoint(9, 27);
		NewGATE_LINE.addPoint(9, 33);
		NewGATE_LINE.addPoint(8, 35);
		NewGATE_LINE.addPoint(7, 40);
		NewGATE_LINE.addPoint(5, 45);
		NewGATE_LINE.addPoint(3, 50);
	} 
	
	public Dimension getPreferredSize(int wHint, int hHint) {
		return SIZE;
	}

	protected void paintFigure(Graphics g) {
		Rectangle r = getBounds().getCopy();
		r.translate(0, 0);
		// The label text is taken from the model on each paint, before the superclass paint.
		textString = logicDeviceModel.getTextContentString();
		super.paintFigure(g);
		
		// paint the Ex-Or gate component
		g.translate(getLocation());	
		// The output lead is drawn before the fill. It lies outside the body polygon apart from
		// its first point at the tip, so filling does not hide it.
		g.drawLine(54, 30, 60, 30);
		g.fillPolygon(NewGATE_OUTLINE);
		g.drawPolyline(NewGATE_OUTLINE); 
		// Drawn after the fill, so the extra back curve sits on top of the background.
		g.drawPolyline(NewGATE_LINE); 
		
		g.setLineWidth(1);
		// A new font is made on each paint and disposed at the end.
		Font font = new Font(null, "Arial", 8, SWT.BOLD);
		g.setFont(font);
		g.drawString(textString, 16, 23);
		
		// When negated, a 1-pixel stub is followed by a 4x4 bubble spanning x 1..5 and y 13..17,
		// centred on y=15. The bubble ends at x=5, where the extra curve passes through (5,15).
		// Without negation, the stub runs from 0 to 5 and meets the curve at the same point.
		if(((LogicDeviceGateModel)logicDeviceModel).isInputZeroNeg()==true) {
			g.drawLine(0,  15,  1,  15);
			g.drawOval(1, 13, 4, 4);
		} else {
			g.drawLine(0,  15,  5,  15);
		}
		
		// Same layout for input 1, which meets the extra curve at (5,45).
		if(((LogicDeviceGateModel)logicDeviceModel).isInputOneNeg()==true) {	
			g.drawLine(0, 45, 1, 45);
			g.drawOval(1, 43, 4, 4);
		} else {
			g.drawLine(0, 45, 5, 45);
		}
		
		// The icon is created and disposed on each paint. It is drawn at (42,0) with the late
		// issue string as tooltip only while the issue map is non-empty. Otherwise the tooltip is
		// cleared.
		Image image = ELCLPlugin.getImageDescriptor("/resource/icons/Icons_18x18_Error.png").createImage();
		if(!logicDeviceModel.getIssueCheckerServicesHashMap().isEmpty()) {
			g.drawImage(image, 42, 0);
			setToolTip(new Label(logicDeviceModel.getLateIssueCheckerServiceString()));
		} else {
			setToolTip(null);
		}
		image.dispose();
		font.dispose();
	
	}
		
}
