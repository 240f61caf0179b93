/*
 * Draws an output node as a 220x20 label: a box from x 40 to 217 and, to its left, a lead line
 * from the anchor at (0,10). The lead ends in a bubble when the OutputDiagramModel reports the
 * output as negated. Two anchors are registered at that same point, one under the output source
 * constant and one under that constant plus "neg". Each paint takes the text from the model, shows
 * it in full as a tooltip, and sets a trimmed, left-padded copy as the label text.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.figure;

import com.velrator.smc.tools.swcomponent.elcl.composite.dialog.Constants;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OutputDiagramModel;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.geometry.Vector;

public class OutputDiagramFigure extends NodeFigure {
	public OutputDiagramFigure() {

		// anchorPoint is already (0,10) here, because field initializers run before the
		// constructor body.
		FixedConnectionAnchor Anchor = new FixedConnectionAnchor(this, anchorPoint);
		Anchor.setDefaultDirection(new Vector(-1.0, 0));					//direction
		Anchor.setPortType("output");
		anchorsMap.put(Constants.outputsource, Anchor);
		
		Point negoutputPoint = new Point(0, 10);
		FixedConnectionAnchor negoutputAnchor = new FixedConnectionAnchor(this, negoutputPoint);
		negoutputAnchor.setDefaultDirection(new Vector(-1.0, 0));
		negoutputAnchor.setPortType("outputneg");
		anchorsMap.put(Constants.outputsource+"neg", negoutputAnchor);
	}
	
	public Point anchorPoint = new Point(0, 10);
	public static final Dimension SIZE = new Dimension(220, 20); 	   //Basic Size for figure
	protected static final PointList BOUNDSLIST = new PointList();	   //Boundary List
	static{
		 BOUNDSLIST.addPoint(40,1);
		 BOUNDSLIST.addPoint(40,19);
		 BOUNDSLIST.addPoint(217,19);		
		 BOUNDSLIST.addPoint(217,1);
		 BOUNDSLIST.addPoint(40,1);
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
		
		g.drawPolyline(BOUNDSLIST);
		// Negated: the lead goes to x 34 and a 6 px bubble spans 34 to 40, touching the box edge.
		// Plain: the lead runs the full 40 px to the box.
		if(((OutputDiagramModel)logicDeviceModel).isOutputNeg()){
			g.drawLine(0,10,34,10);
			g.drawOval(34, 7, 6, 6);
		}
		else{
			g.drawLine(0,10,40,10);
		}
		
		if(!textString.equals(""))
			this.setToolTip(new Label(textString));						  //Tip
		else
			this.setToolTip(null);

		//handle the text string
		String shortTextString = textString;
		// Left padding of about 40 px keeps the text clear of the lead and bubble drawn before x
		// 40.
		String displayString = handleOutputString(shortTextString);
		
		this.setText(displayString);
		this.setTextPlacement(PositionConstants.WEST);	
	}
}
