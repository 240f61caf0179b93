/*
 * Draws a selector element in a 60x60 box: a trapezoid filled with the peach background, two data
 * inputs on the left at (0,15) and (0,45), a select input on top at (30,0), and an output at
 * (60,30). The model must be a SelectorModel. Its three negation flags each choose between a plain
 * lead and a short lead ending in a bubble at the outline. An error icon appears, with the latest
 * issue text as tooltip, only while the model reports issues.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.figure;

import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.composite.dialog.Constants;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.SelectorModel;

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

public class SelectorFigure extends NodeFigure {
	
	public SelectorFigure(){
		Color color = new Color(255, 225, 200); 
		this.setBackgroundColor(color);
		
		inputZeroPoint = new Point(0,15);
		FixedConnectionAnchor inputZeroAnchor = new FixedConnectionAnchor(this, inputZeroPoint);
		inputZeroAnchor.setDefaultDirection(new Vector(-1.0, 0));
		inputZeroAnchor.setDefaultChangeDirection(new Vector(0.0,-1.0));
		inputZeroAnchor.setPortType("input0");
		anchorsMap.put((Constants.input0source), inputZeroAnchor);	
		
		inputOnePoint = new Point(0,45);
		FixedConnectionAnchor inputOneAnchor = new FixedConnectionAnchor(this, inputOnePoint);
		inputOneAnchor.setDefaultDirection(new Vector(-1.0, 0));
		inputOneAnchor.setDefaultChangeDirection(new Vector(0.0,1.0));
		inputOneAnchor.setPortType("input1");
		anchorsMap.put((Constants.input1source), inputOneAnchor);			

		// The select anchor faces up, matching the vertical lead drawn from (30,0) in paintFigure.
		// Its change direction is sideways, unlike the inputs.
		selectorPoint = new Point(30,0);
		FixedConnectionAnchor selectorAnchor = new FixedConnectionAnchor(this, selectorPoint);
		selectorAnchor.setDefaultDirection(new Vector(0.0, -1.0));
		selectorAnchor.setDefaultChangeDirection(new Vector(-1.0, 0));
		selectorAnchor.setPortType("select");
		anchorsMap.put((Constants.selectorsource), selectorAnchor);
		
		outputPoint = new Point(60,30);
		FixedConnectionAnchor outputAnchor = new FixedConnectionAnchor(this, outputPoint);
		outputAnchor.setDefaultDirection(new Vector(1.0, 0));
		outputAnchor.setPortType("logiccelloutput");
		anchorsMap.put(Constants.outputsource, outputAnchor);			

	}
	
	public static final Dimension SIZE = new Dimension(60, 60); // Basic Size for figure
	public Point inputZeroPoint;
	public Point inputOnePoint;
	public Point selectorPoint;
	public Point outputPoint;
	
	// Bounder Line
	protected static final PointList NewGATE_OUTLINE = new PointList();
	static{
		NewGATE_OUTLINE.addPoint(15,5);
		NewGATE_OUTLINE.addPoint(15, 55);
		NewGATE_OUTLINE.addPoint(45, 40);
		NewGATE_OUTLINE.addPoint(45, 20);
		NewGATE_OUTLINE.addPoint(15, 5);
	}
	@Override
	public Dimension getPreferredSize(int wHint, int hHint) {
		return SIZE;
	}
	@Override
	protected void paintFigure(Graphics g) {
		Rectangle r = getBounds().getCopy();
		r.translate(0, 0);
		textString = logicDeviceModel.getTextContentString();;
		super.paintFigure(g);
		
		g.translate(getLocation());
		// The output stub starts at the middle of the right side, (45,30), and ends at x 59, next
		// to the anchor at x 60.
		g.drawLine(45,30,59,30);
		g.fillPolygon(NewGATE_OUTLINE);
		g.drawPolyline(NewGATE_OUTLINE);

		g.setLineWidth(1);
		Font font = new Font(null, "Arial", 8, SWT.BOLD);
		g.setFont(font);
		// The text starts at x 22, inside the left side at x 15.
		g.drawString(textString, 22, 23);		
		
		// Negated: the lead goes to x 9 and a 6 px bubble spans 9 to 15, touching the left side.
		// Plain: the lead runs to x 15.
		if(((SelectorModel)logicDeviceModel).isInputZeroNeg()){
			g.drawLine(0,15,9,15);
			g.drawOval(9, 12, 6, 6);
		}
		else{
			g.drawLine(0,15,15,15);
		}		
		
		// Same for input 1 at y 45, with the bubble spanning y 42 to 48.
		if(((SelectorModel)logicDeviceModel).isInputOneNeg()){
			g.drawLine(0,45,9,45);
			g.drawOval(9, 42, 6, 6);
		}
		else{
			g.drawLine(0,45,15,45);
		}		
		
		// The top edge runs from (15,5) to (45,20), so at x 30 it lies at y 12.5. The plain lead
		// stops at y 12; the negated lead stops at y 6, followed by a bubble from 6 to 12.
		if(((SelectorModel)logicDeviceModel).isSelectorNeg()){
			g.drawLine(30,0,30,6);
			g.drawOval(27, 6, 6, 6);
		}
		else{
			g.drawLine(30,0,30,12);
		}		
		
		// The image and font are created on every paint and disposed at its end, so no native
		// resource outlives one paint.
		Image image = ELCLPlugin.getImageDescriptor("/resource/icons/Icons_18x18_Error.png").createImage();
		if(!logicDeviceModel.getIssueCheckerServicesHashMap().isEmpty()){
			g.drawImage(image, 42, 0);
			this.setToolTip(new Label(logicDeviceModel.getLateIssueCheckerServiceString()));			
		}else
			this.setToolTip(null);	
		image.dispose();	
		font.dispose();	
	}
}
