/*
 * Draws a two-input OR gate in a 60x60 box: a curved outline filled with the light blue
 * background, the model text inside, leads to the inputs at (0,15) and (0,45), and a stub to the
 * output at (60,30). The model must be a LogicDeviceGateModel. Its negation flags choose, for each
 * input, between a plain lead and a short lead with a bubble. When the model reports issues, an
 * error icon is drawn at the top right and the latest issue text becomes the tooltip; otherwise
 * the tooltip is cleared.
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

public class OrGateFigure extends NodeFigure {
	
	public OrGateFigure(){
		Color color = new Color(201, 221, 247);
		this.setBackgroundColor(color);
		
		// The anchor points match the lead ends drawn in paintFigure, so connections meet the
		// drawn pins. The two inputs both face left and differ only in their change direction.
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
		
		outputPoint = new Point(60,30);
		FixedConnectionAnchor outputAnchor = new FixedConnectionAnchor(this, outputPoint);
		outputAnchor.setDefaultDirection(new Vector(1.0, 0));
		outputAnchor.setPortType("logiccelloutput");
		anchorsMap.put(Constants.outputsource, outputAnchor);		
	}
	
	public static final Dimension SIZE = new Dimension(60, 60); // Basic Size for figure
	public Point inputZeroPoint;
	public Point inputOnePoint;
	public Point outputPoint;
	
	// Bounder Line
	protected static final PointList NewGATE_OUTLINE = new PointList();
	static{
		NewGATE_OUTLINE.addPoint( 7,10);
		NewGATE_OUTLINE.addPoint( 9,15);
		NewGATE_OUTLINE.addPoint( 11,20);
		NewGATE_OUTLINE.addPoint( 12,25);
		NewGATE_OUTLINE.addPoint( 13,27);
		NewGATE_OUTLINE.addPoint( 13,33);
		NewGATE_OUTLINE.addPoint( 12,35);
		NewGATE_OUTLINE.addPoint( 11,40);
		NewGATE_OUTLINE.addPoint( 9,45);
		NewGATE_OUTLINE.addPoint( 7,50);
		NewGATE_OUTLINE.addPoint( 30,50);		
		NewGATE_OUTLINE.addPoint( 35,48);
		NewGATE_OUTLINE.addPoint( 41,45);	
		NewGATE_OUTLINE.addPoint( 47,40);	
		NewGATE_OUTLINE.addPoint( 54,30);	
		NewGATE_OUTLINE.addPoint( 47,20);
		NewGATE_OUTLINE.addPoint( 41,15);
		NewGATE_OUTLINE.addPoint( 35, 12);	
		NewGATE_OUTLINE.addPoint( 30, 10);			
		NewGATE_OUTLINE.addPoint( 7, 10);				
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
		
		// Moves the origin to the figure's top-left, so every coordinate below is relative to the
		// figure.
		g.translate(getLocation());
		// Stub from the outline tip to x 59, one short of the output anchor at x 60.
		g.drawLine(54,30,59,30);
		// Fill comes before the outline so the outline stays visible on top.
		g.fillPolygon(NewGATE_OUTLINE);
		g.drawPolyline(NewGATE_OUTLINE);

		g.setLineWidth(1);
		// The font is created on each paint and disposed at the end, because SWT fonts hold native
		// resources.
		Font font = new Font(null, "Arial", 8, SWT.BOLD);
		g.setFont(font);
		g.drawString(textString, 16, 23);		
		
		// Negated: the lead stops at x 5 and a 4 px bubble spans x 5 to 9. Plain: the lead runs to
		// x 9, where the outline's back edge sits at y 15 (outline point (9,15)).
		if(((LogicDeviceGateModel)logicDeviceModel).isInputZeroNeg()){
			g.drawLine(0,15,5,15);
			g.drawOval(5, 13, 4, 4);
		}
		else{
			g.drawLine(0,15,9,15);
		}		
		
		// Same for input 1, which meets the outline at (9,45).
		if(((LogicDeviceGateModel)logicDeviceModel).isInputOneNeg()){
			g.drawLine(0,45,5,45);
			g.drawOval(5, 43, 4, 4);
		}
		else{
			g.drawLine(0,45,9,45);
		}	
		
		// The image is created on every paint whether or not it is drawn, and disposed below.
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
