/*
 * Draws a 60x60 AND-gate symbol with two input ports on the left edge and one output on the right.
 * The constructor puts a FixedConnectionAnchor for each port into anchorsMap under its Constants
 * key, so connections can attach by key. On each paint, paintFigure reads the model's text,
 * negation flags and issue map. It draws the body, the label and each input lead, either as a
 * plain stub or as a shorter stub with an inversion bubble. It also shows an error icon and
 * tooltip while issues exist. After g.translate, all drawing coordinates are relative to the
 * figure's location.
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
 * The figure of an AND GATE logic component.
 */
public class AndGateFigure extends NodeFigure {

	/**
	 * Port positions in local coordinates. The same Point objects are handed to the anchors.
	 */
	public Point inputZeroPoint;
	public Point inputOnePoint;
	public Point outputPoint;

	public AndGateFigure() {
		Color color = new Color(230, 230, 250);	
		setBackgroundColor(color);	

		// Input 0 sits at (0,15), a quarter of the way down the left edge. It points left by
		// default, and its change direction is up.
		inputZeroPoint = new Point(0, 15);
		FixedConnectionAnchor inputZeroAnchor = new FixedConnectionAnchor(this, inputZeroPoint);
		inputZeroAnchor.setDefaultDirection(new Vector(-1.0, 0.0));
		inputZeroAnchor.setDefaultChangeDirection(new Vector(0.0, -1.0));
		inputZeroAnchor.setPortType("input0");
		anchorsMap.put(Constants.input0source, inputZeroAnchor);

		// Input 1 sits at (0,45), mirroring input 0, and its change direction is down.
		inputOnePoint = new Point(0, 45);
		FixedConnectionAnchor inputOneAnchor = new FixedConnectionAnchor(this, inputOnePoint);
		inputOneAnchor.setDefaultDirection(new Vector(-1.0, 0.0));
		inputOneAnchor.setDefaultChangeDirection(new Vector(0.0, 1.0));
		inputOneAnchor.setPortType("input1");
		anchorsMap.put(Constants.input1source, inputOneAnchor);

		// The output sits at (60,30), midway down the right edge. Only a default direction is set
		// for it.
		outputPoint = new Point(60, 30);
		FixedConnectionAnchor outputAnchor = new FixedConnectionAnchor(this, outputPoint);
		outputAnchor.setDefaultDirection(new Vector(1.0, 0.0));
		outputAnchor.setPortType("logiccelloutput");
		anchorsMap.put(Constants.outputsource, outputAnchor);	
	}

	public static final Dimension SIZE = new Dimension(60,60);
	/**
	 * A flat back at x=10 and a curved front that reaches its tip at (53,30). The last point
	 * repeats the first, so drawPolyline closes the outline.
	 */
	protected static final PointList NewGATE_OUTLINE = new PointList();
	static {
		NewGATE_OUTLINE.addPoint(10, 10);
		NewGATE_OUTLINE.addPoint(10, 50);
		NewGATE_OUTLINE.addPoint(37, 50);
		NewGATE_OUTLINE.addPoint(42, 49);
		NewGATE_OUTLINE.addPoint(47, 46);
		NewGATE_OUTLINE.addPoint(51, 41);
		NewGATE_OUTLINE.addPoint(53, 30);
		NewGATE_OUTLINE.addPoint(51, 19);
		NewGATE_OUTLINE.addPoint(47, 14);
		NewGATE_OUTLINE.addPoint(42, 11);
		NewGATE_OUTLINE.addPoint(37, 10);
		NewGATE_OUTLINE.addPoint(10, 10);						
	} 

	public Dimension getPreferredSize(int wHint, int hHint) {
		return SIZE;
	}

	protected void paintFigure(Graphics g) {
		Rectangle r = getBounds().getCopy();
		r.translate(0, 0);
		// textString is read from the model on every paint, before the superclass paint runs, so
		// edits show on the next repaint. logicDeviceModel must be set by then.
		textString = logicDeviceModel.getTextContentString();
		super.paintFigure(g);
		g.translate(getLocation());	
		g.fillPolygon(NewGATE_OUTLINE);
		g.drawPolyline(NewGATE_OUTLINE); 
		// Lead from the front tip (53,30) to the output anchor at (60,30).
		g.drawLine(53, 30, 60, 30);

		g.setLineWidth(1);
		// A new font is made on each paint and disposed at the end of the method, because SWT
		// fonts hold native resources.
		Font font = new Font(null, "Arial", 8, SWT.BOLD);
		g.setFont(font);
		g.drawString(textString, 16, 23);
		
		// When negated, a stub runs to x=4, then a 6x6 bubble spans x 4..10 and y 12..18. The
		// bubble is centred on y=15 and ends at the body's back at x=10. Without negation, the
		// stub runs straight from 0 to 10.
		if(((LogicDeviceGateModel)logicDeviceModel).isInputZeroNeg()==true) {
			g.drawLine(0,  15,  4,  15);
			g.drawOval(4, 12, 6, 6);
		} else {
			g.drawLine(0,  15,  10,  15);
		}
		
		// Same layout for input 1, centred on y=45.
		if(((LogicDeviceGateModel)logicDeviceModel).isInputOneNeg()==true) {	
			g.drawLine(0, 45, 4, 45);
			g.drawOval(4, 42, 6, 6);
		} else {
			g.drawLine(0, 45, 10, 45);
		}
		
		// The icon is created on each paint and disposed after use. It is drawn in the top-right
		// corner at (42,0) only while the issue map is non-empty, with a tooltip showing the late
		// issue string. Otherwise the tooltip is cleared.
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
