/*
 * Builds the header figure of a condition block with an element layout and puts two rectangle
 * border anchors in the shared borderAnchors map, keyed by the yes and no output types. When a new
 * connection is drawn, it picks between these anchors by the branch that SMSUtility.getSourceType
 * derives from the request's location and source edit part. It never offers a target anchor for a
 * new connection, installs no edit policies and titles its setting dialog with its parent
 * element's name.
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

/**
 * editpart of condition header element.
 */
public class ConditionHeaderEditPart extends AbstractBaseChannelEditPart {

    /**
     * create condition header figure.
     */

    @Override
    protected IFigure createFigure() {
        figure = new ConditionHeaderFigure();

        AbstractBaseLayout layout = new ElementLayout();
        ((ConditionHeaderFigure) figure).setLayoutManager(layout);

        /* init border anchors */
        initBorderAnchors(figure);

        return figure;
    }

    @Override
    protected void initBorderAnchors(IFigure parent) {
        AbstractBorderAnchor anchor;

        // create anchor of yes branch (270 degrees)
        anchor = new RectangleBorderAnchor(parent);
        // Angles are given in radians.
        anchor.setAngle(4.71238898038469);
        // Only the two result output types are keyed here, so lookups by input types or
        // OUTPUT_NORMAL find nothing in this map and yield null.
        borderAnchors.put(ConnectionType.OUTPUT_RESULT_YES, anchor);

        // create anchor of no branch (90 degrees)
        anchor = new RectangleBorderAnchor(parent);
        anchor.setAngle(1.5707963267948966);
        borderAnchors.put(ConnectionType.OUTPUT_RESULT_NO, anchor);
    }

    /**
     * get the title of dialog.
     * 
     * @return dialog title
     */
    @Override
    protected String getDialogTitle() {
        // The title uses the parent's name rather than this element's display text, so the cast
        // requires the parent to be an IBaseElement.
        IElementConnectable conditionHeader = (IElementConnectable) getModel();
        String parentName = ((IBaseElement) conditionHeader.getParent()).getName();
        return Constants.ELEMENT_DIALOG_TITLE.replace("{0}", parentName);
    }

    /**
     * condition header installs no edit policies.
     */
    @Override
    protected void createEditPolicies() {
    }

    @Override
    public ConnectionAnchor getSourceConnectionAnchor(Request request) {
        // Any request that is not a CreateConnectionRequest gives a null type, and so a null
        // anchor.
        ConnectionType sourceType = getSourceType(request);
        if (sourceType != null && borderAnchors.containsKey(sourceType)) {
            return borderAnchors.get(sourceType);
        } else {
            return null;
        }
    }

    @Override
    public ConnectionAnchor getTargetConnectionAnchor(Request request) {
        // A null result for every request means no new connection can end on the header.
        return null;
    }

    private ConnectionType getSourceType(Request request) {
        ConnectionType sourceType = null;
        if (request instanceof CreateConnectionRequest) {
            CreateConnectionRequest connectionRequest = (CreateConnectionRequest) request;
            // The cast requires the source of the connection being created to be an
            // AbstractBaseEditPart.
            AbstractBaseEditPart sourceEditPart = (AbstractBaseEditPart) connectionRequest.getSourceEditPart();
            sourceType = SMSUtility.getSourceType(connectionRequest.getLocation(), sourceEditPart);
        }
        return sourceType;
    }
}
