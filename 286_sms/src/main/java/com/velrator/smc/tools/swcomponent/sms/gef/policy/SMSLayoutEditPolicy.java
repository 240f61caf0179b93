package com.velrator.smc.tools.swcomponent.sms.gef.policy;

import com.velrator.smc.tools.swcomponent.sms.SMSUtility;
import com.velrator.smc.tools.swcomponent.sms.element.SMSElementsParser;
import com.velrator.smc.tools.swcomponent.sms.gef.command.CreateElementCommand;
import com.velrator.smc.tools.swcomponent.sms.gef.command.MoveElementCommand;
import com.velrator.smc.tools.swcomponent.sms.gef.command.ReplaceElementCommand;
import com.velrator.smc.tools.swcomponent.sms.gef.editpart.ConnectionLineEditPart;
import com.velrator.smc.tools.swcomponent.sms.gef.editpart.EndEditPart;
import com.velrator.smc.tools.swcomponent.sms.gef.factory.SMSElementFactory;
import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionLine;
import com.velrator.smc.tools.swcomponent.sms.gef.model.End;
import com.velrator.smc.tools.swcomponent.sms.gef.model.HangingAnchor;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IParentElement;
import com.velrator.smc.tools.swcomponent.sms.gef.router.ConnectionLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.LayoutEditPolicy;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

/**
 *
 * the layout edit policy
 *
 */
public class SMSLayoutEditPolicy extends LayoutEditPolicy {

    /**
     * add or move command map with connection edit part for valid areas
     */
    protected Map<ConnectionEditPart, Rectangle> lineValidAreas = new HashMap<ConnectionEditPart, Rectangle>();

    /**
     * add or move command map with end edit part for valid areas
     */
    protected Map<AbstractGraphicalEditPart, Rectangle> elementValidAreas = new HashMap<AbstractGraphicalEditPart, Rectangle>();

    /**
     * Drop location and valid areas must share a coordinate space, so the absolute request point
     * is made relative to the host figure first.
     */
    @Override
    protected Command getCreateCommand(CreateRequest request) {
        // get location from request (in absolute Coordinates)
        Point location = new Point(request.getLocation());
        // translate to relative coordinates
        getHostFigure().translateToRelative(location);
        // The host model must be an IParentElement; the new object must be an IElementConnectable.
        IParentElement parentNew = (IParentElement) getHost().getModel();
        IElementConnectable element = (IElementConnectable) request.getNewObject();
        // A new End can only replace an existing End under the cursor. Any other element needs a
        // horizontal connection segment to be inserted on.
        if (element instanceof End) {
            // get end connection edit part
            AbstractGraphicalEditPart endElementEditPart = getEndElementEditPart(location);
            if (endElementEditPart != null) {
                IElementConnectable endElement = (IElementConnectable) endElementEditPart.getModel();
                return new ReplaceElementCommand(parentNew, endElement, element);
            }
        }
        else {
            // get the ConnectionEditPart
            ConnectionEditPart connectionEditPart = getConnectionEditPart(location, null);
            // Not exist connection line in location
            if (connectionEditPart == null) {
                return null;
            }
            ConnectionLine connectionLine = (ConnectionLine) connectionEditPart.getModel();
            return new CreateElementCommand(parentNew, connectionLine, element);
        }
        // An End dropped where no End is found gives no command.
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Command getMoveChildrenCommand(Request request) {

        // Only the first edit part of the request is moved; any others are ignored here.
        ChangeBoundsRequest boundsRequest = (ChangeBoundsRequest) request;

        Point location = new Point(boundsRequest.getLocation());
        // translate to relative coordinates
        getHostFigure().translateToRelative(location);

        IParentElement parentNew = (IParentElement) getHost().getModel();

        // get moving elementEditPart
        AbstractGraphicalEditPart editPart = (AbstractGraphicalEditPart) boundsRequest.getEditParts().get(0);
        // get moving element
        IElementConnectable elementMoved = (IElementConnectable) editPart.getModel();
        // check source element do not equals header in tail element
        if (parentNew.getHeader().equals(elementMoved) || elementMoved instanceof HangingAnchor
                || elementMoved.equals(parentNew.getSpecModel())) {
            return null;
        }

        if (elementMoved instanceof End) {
            // get End element edit part when moving End Element
            AbstractGraphicalEditPart endElementEditPart = getEndElementEditPart(location);
            // another end element edit part exists in location
            if (endElementEditPart != null && endElementEditPart != editPart) {
                // get moved to element model
                IElementConnectable endElementMoveTo = (IElementConnectable) endElementEditPart.getModel();
                // get End element model replace from End element model in moved to element location
                IElementConnectable newEndElement = (IElementConnectable) new SMSElementFactory(End.class,
                        SMSElementsParser.getConfigElement("resources/modules/InternalBlocks/EndElement.xml")).getNewObject();
                // The moved End's old slot is refilled with a fresh End before the moved End
                // replaces the target End. The chain runs in this order and undoes in reverse.
                Command command = new ReplaceElementCommand(parentNew, elementMoved, newEndElement);
                return command.chain(new ReplaceElementCommand(parentNew, endElementMoveTo, elementMoved));
            }
        }
        else {
            // get the ConnectionEditPart
            ConnectionEditPart connectionEditPart = getConnectionEditPart(location, editPart);
            // Not exist connection line in location
            if (connectionEditPart == null) {
                return null;
            }
            ConnectionLine connectionLine = (ConnectionLine) connectionEditPart.getModel();
            return new MoveElementCommand(parentNew, connectionLine, elementMoved);
        }
        // An End moved where no End is found gives no command.
        return null;
    }

    @Override
    protected EditPolicy createChildEditPolicy(EditPart child) {
        // Children can be dragged but get no resize handles.
        return new NonResizableEditPolicy();
    }

    /**
     * Each part in the request adds its own command to one chain, and all parts use the same drop
     * location. A part that cannot be placed is skipped without cancelling the others. Returns
     * null when no part qualifies.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected Command getAddCommand(Request request) {
        ChangeBoundsRequest boundsRequest = (ChangeBoundsRequest) request;

        Point location = new Point(boundsRequest.getLocation());
        // translate to relative coordinates
        getHostFigure().translateToRelative(location);
        // get moved edit parts (maybe have many edit part moved)
        List<? extends EditPart> editParts = boundsRequest.getEditParts();
        if (editParts == null) {
            return null;
        }
        Command command = null;
        for (EditPart editPart : editParts) {
            // get element model moved
            IElementConnectable elementMoved = (IElementConnectable) editPart.getModel();
            // get parent element old
            IParentElement parentOld = (IParentElement) editPart.getParent().getModel();
            // check source element do not equals header in tail element
            if (parentOld.getHeader().equals(elementMoved) || elementMoved instanceof HangingAnchor
                    || elementMoved.equals(parentOld.getSpecModel())) {
                continue;
            }
            // get parent element new
            IParentElement parentNew = (IParentElement) getHost().getModel();
            if (elementMoved instanceof End) {
                // get End element edit part when moving End Element
                AbstractGraphicalEditPart endElementEditPart = getEndElementEditPart(location);
                // an end element edit part exists in location
                if (endElementEditPart != null) {
                    // get moved to element model
                    IElementConnectable endElementMoveTo = (IElementConnectable) endElementEditPart.getModel();
                    // get End element model replace from End element model in moved to element location
                    IElementConnectable newEndElement = (IElementConnectable) new SMSElementFactory(End.class,
                            SMSElementsParser.getConfigElement("resources/modules/InternalBlocks/EndElement.xml")).getNewObject();
                    // the first command starts the chain
                    if (command == null) {
                        command = new ReplaceElementCommand(parentOld, elementMoved, newEndElement);
                    }
                    else {
                        // For each End, refilling the old slot always comes before the replacement
                        // at the target.
                        command = command.chain(new ReplaceElementCommand(parentOld, elementMoved, newEndElement));
                    }
                    command = command.chain(new ReplaceElementCommand(parentNew, endElementMoveTo, elementMoved));
                }
            }
            else {
                // get the ConnectionEditPart
                ConnectionEditPart connectionEditPart = getConnectionEditPart(location, (AbstractGraphicalEditPart) editPart);
                // Not exist connection line in location
                if (connectionEditPart == null) {
                    continue;
                }

                ConnectionLine connectionLine = (ConnectionLine) connectionEditPart.getModel();
                if (command == null) {
                    command = new MoveElementCommand(parentNew, connectionLine, elementMoved);
                }
                else {
                    command = command.chain(new MoveElementCommand(parentNew, connectionLine, elementMoved));
                }
            }
        }
        return command;
    }

    /**
     *
     * Get set of connection edit parts in diagram
     *
     * @param editPartMoved, expect connection edit parts in editPartMoved and its child
     * @return set of connection edit parts in editParts part
     */
    @SuppressWarnings("unchecked")
    protected Set<ConnectionEditPart> getConnectionEditParts(AbstractGraphicalEditPart editPartMoved) {
        // A set is used because one line is the source of one part and the target of another, so
        // it would otherwise appear twice. Only descendants of the diagram part are scanned, not
        // the diagram part itself.
        Set<ConnectionEditPart> connectionEditParts = new HashSet<ConnectionEditPart>();
        EditPart diagramEditPart = SMSUtility.getDiagramEditPart(getHost());
        AbstractGraphicalEditPart topParentEditPart = (AbstractGraphicalEditPart) diagramEditPart;
        // get allChildren children top parent
        List<AbstractGraphicalEditPart> allChildren = getChildren(topParentEditPart);
        // add connection edit part in set
        for (AbstractGraphicalEditPart subEditPart : allChildren) {
            connectionEditParts.addAll(subEditPart.getSourceConnections());
            connectionEditParts.addAll(subEditPart.getTargetConnections());
        }
        // remove  connection edit part that from the editparts part
        if (editPartMoved != null) {
            // Lines attached to the moved part or any of its descendants are excluded from drop
            // targets.
            connectionEditParts.removeAll(editPartMoved.getSourceConnections());
            connectionEditParts.removeAll(editPartMoved.getTargetConnections());
            connectionEditParts.removeAll(getChildrenConnectionEditParts(editPartMoved));
        }

        return connectionEditParts;
    }

    /**
     *
     * Get set of connection edit parts in a editPartMoved and its children
     *
     * @param editPartMoved, The edit parts contain connection edit parts in diagram
     * @return Set of connection edit parts in editPartMoved and its children
     */
    @SuppressWarnings("unchecked")
    private Set<ConnectionEditPart> getChildrenConnectionEditParts(AbstractGraphicalEditPart editPartMoved) {
        Set<ConnectionEditPart> connectionEditParts = new HashSet<ConnectionEditPart>();
        List<AbstractGraphicalEditPart> allChildren = getChildren(editPartMoved);
        // add connection edit part in set
        for (AbstractGraphicalEditPart subEditPart : allChildren) {
            connectionEditParts.addAll(subEditPart.getSourceConnections());
            connectionEditParts.addAll(subEditPart.getTargetConnections());
        }

        return connectionEditParts;
    }

    /**
     *
     * Get children of the edit part
     * @param editPart, graphical edit part
     * @return alls children of the edit parts
     */
    @SuppressWarnings("unchecked")
    private List<AbstractGraphicalEditPart> getChildren(AbstractGraphicalEditPart editPart) {
        // Depth-first, parent before its children, with the starting part excluded. A
        // non-graphical child is skipped along with its whole subtree.
        List<AbstractGraphicalEditPart> children = new ArrayList<AbstractGraphicalEditPart>();
        for (Object subEditPart : editPart.getChildren()) {
            if (subEditPart instanceof AbstractGraphicalEditPart) {
                children.add((AbstractGraphicalEditPart) subEditPart);
                children.addAll(getChildren((AbstractGraphicalEditPart) subEditPart));
            }
        }
        return children;
    }

    /**
     * getEndElementEditPart
     * @param location
     * @return AbstractGraphicalEditPart
     */
    protected AbstractGraphicalEditPart getEndElementEditPart(Point location) {
        // refresh valid areas
        refreshElementValidAreas();
        // iterator all valid areas of end elements
        for (Map.Entry<AbstractGraphicalEditPart, Rectangle> elementValidArea : elementValidAreas.entrySet()) {
            // return element model when the location contains in area
            if (elementValidArea.getValue().contains(location)) {
                // The map is a HashMap, so when areas overlap the End returned is whichever comes
                // first in iteration order.
                return elementValidArea.getKey();
            }
        }
        // default return null
        return null;
    }

    /**
     * refresh valid areas
     */
    protected void refreshElementValidAreas() {
        // Cleared first so Ends that no longer exist leave no stale areas.
        elementValidAreas.clear();
        for (AbstractGraphicalEditPart editPart : getEndElementEditParts()) {
            elementValidAreas.put(editPart, editPart.getFigure().getBounds());

        }
    }

    /**
     *
     * Get set of end element edit parts in diagram
     *
     * @return set of end element edit parts in diagram
     */
    @SuppressWarnings("unchecked")
    protected Set<AbstractGraphicalEditPart> getEndElementEditParts() {
        Set<AbstractGraphicalEditPart> endEditParts = new HashSet<AbstractGraphicalEditPart>();
        EditPart diagramEditPart = SMSUtility.getDiagramEditPart(getHost());
        AbstractGraphicalEditPart topParentEditPart = (AbstractGraphicalEditPart) diagramEditPart;
        // get allChildren children top parent
        List<AbstractGraphicalEditPart> allChildren = getChildren(topParentEditPart);
        // add end edit part in set
        for (AbstractGraphicalEditPart subEditPart : allChildren) {
            if (subEditPart instanceof EndEditPart) {
                endEditParts.add(subEditPart);
            }
        }

        return endEditParts;
    }

    /**
     * Get connection line in diagram
     * @param location, Need get a connection line in location
     * @param elementMoved, moved edit part whose connection lines are excluded
     * @return The connection line when the location contained area in connection line
     */
    protected ConnectionEditPart getConnectionEditPart(Point location, AbstractGraphicalEditPart elementMoved) {
        // refresh valid areas
        refreshValidAreas(elementMoved);
        // iterator all valid areas connecion line
        for (Map.Entry<ConnectionEditPart, Rectangle> validArea : lineValidAreas.entrySet()) {
            // return element model when the location contains in area
            if (validArea.getValue().contains(location)) {
                // Overlapping line areas are resolved by HashMap iteration order.
                return validArea.getKey();
            }
        }
        // default return null
        return null;
    }

    /**
     * refresh valid areas
     * @param elementMoved
     */
    protected void refreshValidAreas(AbstractGraphicalEditPart elementMoved) {
        // Cleared first so removed lines leave no stale areas.
        lineValidAreas.clear();
        for (ConnectionEditPart connectionEditPart : getConnectionEditParts(elementMoved)) {
            // Every connection in the diagram is assumed to be a ConnectionLineEditPart.
            ConnectionLineEditPart editPart = (ConnectionLineEditPart) connectionEditPart;
            ConnectionLocation location = editPart.getConnectionLocation();
            PointList points = editPart.getConnectionFigure().getPoints();
            // get start end point in ConnectionFigure
            PointList startEndPoint = getStartEndPoint(points, location);
            // check the points size whether real add or no
            if (startEndPoint.size() != 2) {
                // A line whose chosen segment is not horizontal gets no area and can never be a
                // drop target.
                continue;
            }
            Point startPoint = startEndPoint.getFirstPoint();
            Point endPoint = startEndPoint.getLastPoint();
            // The area is a band 20 high centred on the segment's y, spanning its x range.
            // Example: start (100,50), end (40,52) gives Rectangle(40, 40, 60, 20), so drops with
            // x from 40 to 99 and y from 40 to 59 hit.
            lineValidAreas.put(connectionEditPart, new Rectangle(
                    Math.min(startPoint.x, endPoint.x), Math.min(startPoint.y, endPoint.y) - 10, Math.abs(endPoint.x - startPoint.x),
                    20));
        }
    }

    /**
     * Get the start point and end point of the horizontal segment of a line
     *
     * @param points, the points of the connection line
     * @param location, the location of line
     * @return start and end point, or an empty list when the segment is not horizontal
     */
    private PointList getStartEndPoint(PointList points, ConnectionLocation location) {
        // The connection location decides which segment is the droppable one.
        PointList startEndPoints = new PointList();
        // init startPoint, endPoint
        Point startPoint = new Point();
        Point endPoint = new Point();
        // Without a match in the switch, both points stay (0,0) and the result is empty.
        switch (location) {
            // A normal line spans from its first point to its last point.
            case NORMAL: {
                startPoint = points.getFirstPoint();
                endPoint = points.getLastPoint();
                break;
            }
            case CONDITION_NO_EMPTY:
            case CONDITION_NO_HEADER:
            case CONDITION_YES_EMPTY:
            case CONDITION_YES_HEADER:
            case LOOP_NO_EMPTY:
            case LOOP_NO_HEADER:
            case END_CONDITION_NO_EMPTY:
            case END_CONDITION_NO_HEADER:
            case END_CONDITION_YES_EMPTY:
            case END_CONDITION_YES_HEADER: {
                // These cases take the second segment, which needs at least three points.
                startPoint = points.getPoint(1);
                endPoint = points.getPoint(2);
                break;
            }
            case CONDITION_NO_TAIL:
            case CONDITION_YES_TAIL:
            case LOOP_NO_TAIL:
            case LOOP_YES_EMPTY:
            case LOOP_YES_HEADER:
            case LOOP_YES_TAIL:
            case END_CONDITION_NO_TAIL:
            case END_CONDITION_YES_TAIL: {
                // These cases take the first segment.
                startPoint = points.getPoint(0);
                endPoint = points.getPoint(1);
                break;
            }
            default: {
                break;
            }

        }
        // x axis of line
        if (Math.abs(startPoint.x - endPoint.x) != 0 && Math.abs(startPoint.y - endPoint.y) < 3) {
            // A segment counts as horizontal when the x values differ and the y values differ by
            // less than 3. Example: (10,20)-(80,22) qualifies; (10,20)-(10,90) and a zero-length
            // segment do not.
            startEndPoints.addPoint(startPoint);
            startEndPoints.addPoint(endPoint);
        }

        return startEndPoints;
    }
}
