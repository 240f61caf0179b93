/*
 * Shows a ConnectionLine model as a polyline with an arrowhead at its target end, drawn thicker
 * while selected. While active it listens to its model and redraws only when the source type
 * changes. Each refresh labels the line and then hands routing data to the figure. A line leaving
 * a condition element gets that element's yes or no branch name as its label. The routing location
 * is chosen from the kind of edit part that owns the line's source, or its target, and from the
 * pair of source and target connection types, then passed with that owner's figure through one
 * reused RouterConstrains object.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.editpart;

import com.velrator.smc.tools.swcomponent.sms.gef.figure.ConnectionFigure;
import com.velrator.smc.tools.swcomponent.sms.gef.figure.IBaseFigure;
import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionLine;
import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionType;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementCondition;
import com.velrator.smc.tools.swcomponent.sms.gef.router.ConnectionLocation;
import com.velrator.smc.tools.swcomponent.sms.gef.router.RouterConstrains;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PolygonDecoration;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

/**
 * editpart of connection line element.
 */
public class ConnectionLineEditPart extends AbstractConnectionEditPart implements PropertyChangeListener {

    /**
     * routing constraint of this connection.
     */
    private RouterConstrains constraints = new RouterConstrains();

    /**
     * Left empty, so no edit policy is installed on this connection.
     */
    protected void createEditPolicies() {

    }

    /**
     * create connection figure for this editpart, with an arrow at the target end.
     * 
     * @return The Connection's figure.
     */
    @Override
    protected IFigure createFigure() {
        // Built as a ConnectionFigure so that refreshConnectionName can set a label on it when it
        // is also an IBaseFigure.
        PolylineConnection figure = new ConnectionFigure();
        figure.setTargetDecoration(new PolygonDecoration());
        return figure;
    }

    /**
     * widen the line while selected.
     */
    @Override
    public void setSelected(int value) {
        super.setSelected(value);
        // Both primary and secondary selection widen the line to 2; only SELECTED_NONE restores
        // width 1.
        if (value != EditPart.SELECTED_NONE) {
            ((PolylineConnection) getFigure()).setLineWidth(2);
        } else {
            ((PolylineConnection) getFigure()).setLineWidth(1);
        }
    }

    @Override
    public void activate() {
        // Returning early on a repeated call keeps the listener from being added to the model
        // twice.
        if (isActive()) {
            return;
        }
        super.activate();
        ((ConnectionLine) getModel()).addPropertyChangeListener(this);
    }

    @Override
    public void deactivate() {
        // Returning early when already inactive avoids removing the listener from a model that
        // does not hold it.
        if (!isActive()) {
            return;
        }
        ((ConnectionLine) getModel()).removePropertyChangeListener(this);
        super.deactivate();
    }

    public void propertyChange(PropertyChangeEvent evt) {
        String propName = evt.getPropertyName();
        // Other property names are ignored, since only the source type changes the label and the
        // routing location.
        if ("CONNECTION_SOURCE_TYPE".equals(propName)) {
            refreshVisuals();
        }
    }

    protected void refreshVisuals() {
        super.refreshVisuals();

        refreshConnectionName();

        // The same constraints instance is updated in place on every refresh and then set again as
        // the routing constraint.
        constraints.setConnectionLocation(getConnectionLocation());
        constraints.setElementParent(((AbstractGraphicalEditPart) getElementParent()).getFigure());
        getConnectionFigure().setRoutingConstraint(constraints);
    }

    private void refreshConnectionName() {
        IFigure figure = getFigure();
        // Labels are set only when the connection figure is an IBaseFigure; otherwise the name is
        // left untouched.
        if (figure instanceof IBaseFigure) {
            IBaseFigure baseFigure = (IBaseFigure) figure;
            ConnectionLine model = (ConnectionLine) getModel();
            // For example, a line from a condition element with source type OUTPUT_RESULT_NO shows
            // the no-branch name. Any other source type, or a source that is not a condition,
            // clears the label to an empty string.
            if (model.getSource() instanceof IElementCondition) {
                IElementCondition conditionHeader = (IElementCondition) model.getSource();
                ConnectionType sourceType = model.getSourceType();
                if (sourceType.equals(ConnectionType.OUTPUT_RESULT_NO)) {
                    baseFigure.setName(conditionHeader.getNoBranchName());
                } else if (sourceType.equals(ConnectionType.OUTPUT_RESULT_YES)) {
                    baseFigure.setName(conditionHeader.getYesBranchName());
                } else {
                    baseFigure.setName("");
                }
            } else {
                baseFigure.setName("");
            }
        }
    }

    /**
     * Returns NORMAL when there is no owning edit part or when the owner is not a condition, loop
     * or end-condition edit part.
     */
    public ConnectionLocation getConnectionLocation() {
        ConnectionLocation location = ConnectionLocation.NORMAL;

        EditPart elementParent = getElementParent();

        if (elementParent == null) {
            return location;
        }
        // The owner's class picks which of the three type tables is used.
        if (elementParent instanceof ConditionEditPart) {
            location = getConditionConnectionLocation();
        } else if (elementParent instanceof LoopEditPart) {
            location = getLoopConnectionLocation();
        } else if (elementParent instanceof EndConditionEditPart) {
            location = getEndConditionConnectionLocation();
        }

        return location;
    }

    /**
     * Uses the parent of the source end when a source edit part is set, falls back to the target
     * end's parent, and gives null when neither end is set.
     */
    private EditPart getElementParent() {
        EditPart source = getSource();
        EditPart target = getTarget();
        if (source != null) {
            return source.getParent();
        } else if (target != null) {
            return target.getParent();
        } else {
            return null;
        }
    }

    /**
     * Maps six source/target type pairs onto condition locations, split into yes and no branches
     * and empty, header or tail placements. Any other pair stays NORMAL.
     */
    private ConnectionLocation getConditionConnectionLocation() {
        ConnectionLocation location = ConnectionLocation.NORMAL;

        ConnectionLine model = (ConnectionLine) getModel();
        ConnectionType sourceType = model.getSourceType();
        ConnectionType targetType = model.getTargetType();

        // For example, OUTPUT_RESULT_NO to INPUT_RESULT_NO gives CONDITION_NO_EMPTY, and
        // OUTPUT_NORMAL to INPUT_RESULT_YES gives CONDITION_YES_TAIL.
        if (sourceType.equals(ConnectionType.OUTPUT_RESULT_NO) && targetType.equals(ConnectionType.INPUT_RESULT_NO)) {
            location = ConnectionLocation.CONDITION_NO_EMPTY;
        } else if (sourceType.equals(ConnectionType.OUTPUT_RESULT_NO) && targetType.equals(ConnectionType.INPUT_NORMAL)) {
            location = ConnectionLocation.CONDITION_NO_HEADER;
        } else if (sourceType.equals(ConnectionType.OUTPUT_NORMAL) && targetType.equals(ConnectionType.INPUT_RESULT_NO)) {
            location = ConnectionLocation.CONDITION_NO_TAIL;
        } else if (sourceType.equals(ConnectionType.OUTPUT_RESULT_YES) && targetType.equals(ConnectionType.INPUT_RESULT_YES)) {
            location = ConnectionLocation.CONDITION_YES_EMPTY;
        } else if (sourceType.equals(ConnectionType.OUTPUT_RESULT_YES) && targetType.equals(ConnectionType.INPUT_NORMAL)) {
            location = ConnectionLocation.CONDITION_YES_HEADER;
        } else if (sourceType.equals(ConnectionType.OUTPUT_NORMAL) && targetType.equals(ConnectionType.INPUT_RESULT_YES)) {
            location = ConnectionLocation.CONDITION_YES_TAIL;
        }

        return location;
    }

    /**
     * Uses the same six type pairs as the condition table but returns the loop locations, so
     * OUTPUT_RESULT_YES to INPUT_NORMAL gives LOOP_YES_HEADER.
     */
    private ConnectionLocation getLoopConnectionLocation() {
        ConnectionLocation location = ConnectionLocation.NORMAL;

        ConnectionLine model = (ConnectionLine) getModel();
        ConnectionType sourceType = model.getSourceType();
        ConnectionType targetType = model.getTargetType();

        if (sourceType.equals(ConnectionType.OUTPUT_RESULT_NO) && targetType.equals(ConnectionType.INPUT_RESULT_NO)) {
            location = ConnectionLocation.LOOP_NO_EMPTY;
        } else if (sourceType.equals(ConnectionType.OUTPUT_RESULT_NO) && targetType.equals(ConnectionType.INPUT_NORMAL)) {
            location = ConnectionLocation.LOOP_NO_HEADER;
        } else if (sourceType.equals(ConnectionType.OUTPUT_NORMAL) && targetType.equals(ConnectionType.INPUT_RESULT_NO)) {
            location = ConnectionLocation.LOOP_NO_TAIL;
        } else if (sourceType.equals(ConnectionType.OUTPUT_RESULT_YES) && targetType.equals(ConnectionType.INPUT_RESULT_YES)) {
            location = ConnectionLocation.LOOP_YES_EMPTY;
        } else if (sourceType.equals(ConnectionType.OUTPUT_RESULT_YES) && targetType.equals(ConnectionType.INPUT_NORMAL)) {
            location = ConnectionLocation.LOOP_YES_HEADER;
        } else if (sourceType.equals(ConnectionType.OUTPUT_NORMAL) && targetType.equals(ConnectionType.INPUT_RESULT_YES)) {
            location = ConnectionLocation.LOOP_YES_TAIL;
        }

        return location;
    }

    /**
     * Uses the same six type pairs again for end-condition owners, so OUTPUT_RESULT_NO to
     * INPUT_NORMAL gives END_CONDITION_NO_HEADER, and any other pair stays NORMAL.
     */
    private ConnectionLocation getEndConditionConnectionLocation() {
        ConnectionLocation location = ConnectionLocation.NORMAL;

        ConnectionLine model = (ConnectionLine) getModel();
        ConnectionType sourceType = model.getSourceType();
        ConnectionType targetType = model.getTargetType();

        if (sourceType.equals(ConnectionType.OUTPUT_RESULT_NO) && targetType.equals(ConnectionType.INPUT_RESULT_NO)) {
            location = ConnectionLocation.END_CONDITION_NO_EMPTY;
        } else if (sourceType.equals(ConnectionType.OUTPUT_RESULT_NO) && targetType.equals(ConnectionType.INPUT_NORMAL)) {
            location = ConnectionLocation.END_CONDITION_NO_HEADER;
        } else if (sourceType.equals(ConnectionType.OUTPUT_NORMAL) && targetType.equals(ConnectionType.INPUT_RESULT_NO)) {
            location = ConnectionLocation.END_CONDITION_NO_TAIL;
        } else if (sourceType.equals(ConnectionType.OUTPUT_RESULT_YES) && targetType.equals(ConnectionType.INPUT_RESULT_YES)) {
            location = ConnectionLocation.END_CONDITION_YES_EMPTY;
        } else if (sourceType.equals(ConnectionType.OUTPUT_RESULT_YES) && targetType.equals(ConnectionType.INPUT_NORMAL)) {
            location = ConnectionLocation.END_CONDITION_YES_HEADER;
        } else if (sourceType.equals(ConnectionType.OUTPUT_NORMAL) && targetType.equals(ConnectionType.INPUT_RESULT_YES)) {
            location = ConnectionLocation.END_CONDITION_YES_TAIL;
        }
        return location;
    }
}
