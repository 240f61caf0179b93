/*
 * Draws a one-input pass-through element in a 60x60 box: a triangle filled with the pale green
 * background, the model text inside, a lead to the input at (0,30) and a stub to the output at
 * (60,30). The model must be a PassThroughModel. Its input negation flag chooses between a plain
 * lead and a short lead with a bubble. An error icon appears, with the latest issue text as
 * tooltip, only when the model reports issues.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.figure;

import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.composite.dialog.Constants;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.PassThroughModel;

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

public class PassThroughFigure extends NodeFigure {
	public PassThroughFigure(){
		Color color = new Color(234, 255, 250);
		this.setBackgroundColor(color);
		
		// Both anchors lie on y 30, the triangle's centre line, so the input lead and output stub
		// drawn in paintFigure meet them.
		inputZeroPoint = new Point(0,30);
		FixedConnectionAnchor inputZeroAnchor = new FixedConnectionAnchor(this, inputZeroPoint);
		inputZeroAnchor.setDefaultDirection(new Vector(-1.0, 0));
		inputZeroAnchor.setDefaultChangeDirection(new Vector(0.0,-1.0));
		inputZeroAnchor.setPortType("input0");
		anchorsMap.put((Constants.input0source), inputZeroAnchor);	
		
		outPutPoint = new Point(60,30);
		FixedConnectionAnchor outputAnchor = new FixedConnectionAnchor(this, outPutPoint);
		outputAnchor.setDefaultDirection(new Vector(1.0, 0));
		outputAnchor.setPortType("logiccelloutput");
		anchorsMap.put(Constants.outputsource, outputAnchor);			
	}	
	
	public static final Dimension SIZE = new Dimension(60, 60); // Basic Size for figure
	public Point inputZeroPoint;
	public Point outPutPoint;
	
	// Bounder Line
	protected static final PointList NewGATE_OUTLINE = new PointList();
	static{
		NewGATE_OUTLINE.addPoint(10,4);
		NewGATE_OUTLINE.addPoint(10, 56);
		NewGATE_OUTLINE.addPoint(53, 30);		
		NewGATE_OUTLINE.addPoint(10, 4);		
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
		// Stub from the tip at x 53 to x 59.
		g.drawLine(53,30,59,30);
		g.fillPolygon(NewGATE_OUTLINE);
		g.drawPolyline(NewGATE_OUTLINE);

		g.setLineWidth(1);
		Font font = new Font(null, "Arial", 8, SWT.BOLD);
		g.setFont(font);
		// The text starts at x 12, just inside the base at x 10.
		g.drawString(textString, 12, 23);		
		
		// Negated: the lead goes to x 4 and a 6 px bubble spans x 4 to 10, touching the base.
		// Plain: the lead runs to the base at x 10.
		if(((PassThroughModel)logicDeviceModel).isInputZeroNeg()){
			g.drawLine(0,30,4,30);
			g.drawOval(4, 27, 6, 6);
		}
		else{
			g.drawLine(0,30,10,30);
		}		
		
		// At (42,0) the 18 px icon sits above the triangle's upper edge, which at x 42 lies near y
		// 23.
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
