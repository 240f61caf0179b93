/*
 * Edit part for a loop condition header. It draws a ConditionHeaderFigure, takes one normal input
 * and offers YES and NO outputs, and picks which output a new connection uses from the request
 * location. Its dialog title carries the parent element's name, and it installs no edit policies.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.editpart;

import com.velrator.smc.tools.swcomponent.sms.Constants;
import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.gef.anchor.AbstractBorderAnchor;
import com.velrator.smc.tools.swcomponent.sms.gef.anchor.RectangleBorderAnchor;
import com.velrator.smc.tools.swcomponent.sms.gef.figure.ConditionHeaderFigure;
import com.velrator.smc.tools.swcomponent.sms.gef.layout.AbstractBaseLayout;
import com.velrator.smc.tools.swcomponent.sms.gef.layout.ElementLayout;
import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionType;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.Request;
import org.eclipse.gef.requests.CreateConnectionRequest;

public class LoopConditionEditPart extends AbstractBaseChannelEditPart {

	@Override
	protected IFigure createFigure() {

		figure = new ConditionHeaderFigure();

		AbstractBaseLayout lm = new ElementLayout();
		figure.setLayoutManager(lm);

		initBorderAnchors(figure);

		return figure;
	}

	@Override
	protected String getDialogTitle() {
		
		// The model must be an IElementConnectable whose parent is an IBaseElement. For a parent
		// named Loop1, each "{0}" in the title constant becomes Loop1. A null name makes
		// String.replace throw a NullPointerException.
		IElementConnectable model = (IElementConnectable) this.getModel();
		String parentName = ((IBaseElement) model.getParent()).getName();
		String dialogTitle = Constants.ELEMENT_DIALOG_TITLE.replace("{0}", parentName);
		
		return dialogTitle;
	}
	
	@Override
	protected void createEditPolicies() {
		
		// no block/channel creation is allowed on conditions
	}
	
	@Override
	protected void initBorderAnchors(IFigure figure) {

		AbstractBorderAnchor anchor;
		
		anchor = new RectangleBorderAnchor(figure); 
		// The input sits at Math.PI, the YES output at 0 and the NO output at Math.PI / 2, each
		// with its own anchor object.
		anchor.setAngle(Math.PI);
		borderAnchors.put(ConnectionType.INPUT_NORMAL, anchor);
		
		anchor = new RectangleBorderAnchor(figure); 
		anchor.setAngle(0);
		borderAnchors.put(ConnectionType.OUTPUT_RESULT_YES, anchor);
		
		anchor = new RectangleBorderAnchor(figure); 
		anchor.setAngle(Math.PI / 2);
		borderAnchors.put(ConnectionType.OUTPUT_RESULT_NO, anchor);
	}

	@Override
	public ConnectionAnchor getSourceConnectionAnchor(Request request) {

		ConnectionType ctype = getSourceType(request);

		ConnectionAnchor anchor = null;
		// A type with no anchor here, such as an input type, or any request that is not a
		// connection creation, returns null.
		if (ctype != null && borderAnchors.containsKey(ctype)) {
			anchor = (ConnectionAnchor) borderAnchors.get(ctype);
		}

		return anchor;
	}
	
	private ConnectionType getSourceType(Request request) {
		ConnectionType ctype = null;
		if (request instanceof CreateConnectionRequest) {
			CreateConnectionRequest ccr = (CreateConnectionRequest) request;
			// Uses the source edit part and the request location, which SMSUtility.getSourceType
			// maps to a connection type.
			AbstractBaseEditPart sourceEp = (AbstractBaseEditPart) ccr.getSourceEditPart();
			ctype = SMSUtility.getSourceType(ccr.getLocation(), sourceEp);
		}
		
		return ctype;
	}
}
