/*
 * Draws a 60x60 flip-flop box with five ports. Data input 0 and clock are on the left edge, set is
 * centred on top, reset is centred on the bottom, and the output is centred on the right. Each
 * port's FixedConnectionAnchor goes into anchorsMap under its Constants key. Each paint draws the
 * rectangular body, a clock triangle and the label. It also draws one lead per input, plain or
 * with an inversion bubble according to the FlipFlopModel flags, plus an error icon and tooltip
 * while issues exist. The casts in paintFigure require the model to be a FlipFlopModel.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.figure;

import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.composite.dialog.Constants;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.FlipFlopModel;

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
 * Figure of a Flip-Flop cell.
 */
public class FlipFlopFigure extends NodeFigure {

	public Point inputZeroPoint;
	public Point clockPoint;
	public Point setPoint;
	public Point resetPoint;
	public Point outputPoint;
	
	public FlipFlopFigure() {
		// light beige
		Color color = new Color(255, 255, 230);	
		setBackgroundColor(color);	

		// Data input at (0,15), pointing left, with an upward change direction.
		inputZeroPoint = new Point(0, 15);
		FixedConnectionAnchor inputZeroAnchor = new FixedConnectionAnchor(this, inputZeroPoint);
		inputZeroAnchor.setDefaultDirection(new Vector(-1.0, 0.0));
		inputZeroAnchor.setDefaultChangeDirection(new Vector(0.0, -1.0));
		inputZeroAnchor.setPortType("input0");
		anchorsMap.put(Constants.input0source, inputZeroAnchor);

		// Clock input at (0,45), pointing left, with a downward change direction.
		clockPoint = new Point(0, 45);
		FixedConnectionAnchor clockAnchor = new FixedConnectionAnchor(this, clockPoint);
		clockAnchor.setDefaultDirection(new Vector(-1.0, 0.0));
		clockAnchor.setDefaultChangeDirection(new Vector(0.0, 1.0));
		clockAnchor.setPortType("clock");
		anchorsMap.put(Constants.clocksource, clockAnchor);

		// Set port at the top centre (30,0). It points up, and its change direction is left.
		setPoint = new Point(30, 0);
		FixedConnectionAnchor setAnchor = new FixedConnectionAnchor(this, setPoint);
		setAnchor.setDefaultDirection(new Vector(0.0, -1.0));
		setAnchor.setDefaultChangeDirection(new Vector(-1.0, 0.0));
		setAnchor.setPortType("set");
		anchorsMap.put(Constants.setsource, setAnchor);

		// Reset port at the bottom centre (30,60). It points down, and its change direction is
		// left.
		resetPoint = new Point(30, 60);
		FixedConnectionAnchor resetAnchor = new FixedConnectionAnchor(this, resetPoint);
		resetAnchor.setDefaultDirection(new Vector(0.0, 1.0));
		resetAnchor.setDefaultChangeDirection(new Vector(-1.0, 0.0));
		resetAnchor.setPortType("reset");
		anchorsMap.put(Constants.resetsource, resetAnchor);

		// Output at (60,30), midway down the right edge.
		outputPoint = new Point(60, 30);
		FixedConnectionAnchor outputAnchor = new FixedConnectionAnchor(this, outputPoint);
		outputAnchor.setDefaultDirection(new Vector(1.0, 0.0));
		outputAnchor.setPortType("logiccelloutput");
		anchorsMap.put(Constants.outputsource, outputAnchor);
	}

	public static final Dimension SIZE = new Dimension(60,60);
	
	/**
	 * A rectangle spanning x 10..50 and y 6..54. The repeated first point closes it.
	 */
	protected static final PointList NewGATE_OUTLINE = new PointList();
	static {
		NewGATE_OUTLINE.addPoint(10, 6);
		NewGATE_OUTLINE.addPoint(10, 54);
		NewGATE_OUTLINE.addPoint(50, 54);
		NewGATE_OUTLINE.addPoint(50, 6);
		NewGATE_OUTLINE.addPoint(10, 6);
	}
	
	/**
	 * A triangle with its base on the body's left edge from y=40 to y=50 and its apex at (18,45).
	 * It sits level with the clock input at y=45.
	 */
	protected static final PointList NewGATE_LINE = new PointList();
	static {
		NewGATE_LINE.addPoint(10, 40);
		NewGATE_LINE.addPoint(10, 50);
		NewGATE_LINE.addPoint(18, 45);
		NewGATE_LINE.addPoint(10, 40);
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
		
		g.translate(getLocation());	
		
		// Lead from the body's right edge at x=50 toward the output anchor at (60,30).
		g.drawLine(50, 30, 59, 30);
		g.fillPolygon(NewGATE_OUTLINE);
		g.drawPolyline(NewGATE_OUTLINE); 
		// The triangle is filled after the body so it stays visible on top of it.
		g.fillPolygon(NewGATE_LINE);
		g.drawPolyline(NewGATE_LINE); 
		
		g.drawLine(10, 40, 10, 50);
		g.drawLine(18, 45, 10, 40);
		g.drawLine(18, 45, 10, 50);
		
		g.setLineWidth(1);
		// A new font is made on each paint and disposed at the end.
		Font font = new Font(null, "Arial", 8, SWT.BOLD);
		g.setFont(font);
		g.drawString(textString, 16, 23);
		
		// When negated, a stub runs to x=4, then a 6x6 bubble spans x 4..10, centred on y=15 and
		// ending at the body edge x=10. Without negation, the stub runs from 0 to 10.
		if(((FlipFlopModel)logicDeviceModel).isInputZeroNeg()==true) {
			g.drawLine(0,  15,  4,  15);
			g.drawOval(4, 12, 6, 6);
		} else {
			g.drawLine(0,  15,  10,  15);
		}
		
		// The clock lead uses the same layout at y=45 and meets the body edge where the triangle's
		// base lies.
		if(((FlipFlopModel)logicDeviceModel).isClockNeg()==true) {	
			g.drawLine(0, 45, 4, 45);
			g.drawOval(4, 42, 6, 6);
		} else {
			g.drawLine(0, 45, 10, 45);
		}
		
		// The set lead is vertical. When negated, a stub runs from y=0 to y=2, then a 4x4 bubble
		// spans y 2..6 and x 28..32, centred on x=30 and meeting the top edge at y=6. Without
		// negation, the lead runs from 0 to 6.
		if(((FlipFlopModel)logicDeviceModel).isSetNeg()==true) {	
			g.drawLine(30, 0, 30, 2);
			g.drawOval(28, 2, 4, 4);
		} else {
			g.drawLine(30, 0, 30, 6);
		}
		
		// The reset lead mirrors set from below. When negated, a stub runs from y=60 to y=58, then
		// a bubble spans y 54..58 and meets the bottom edge at y=54. Without negation, the lead
		// runs from 60 to 54.
		if(((FlipFlopModel)logicDeviceModel).isResetNeg()==true) {	
			g.drawLine(30, 60, 30, 58);
			g.drawOval(28, 54, 4, 4);
		} else {
			g.drawLine(30, 60, 30, 54);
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
