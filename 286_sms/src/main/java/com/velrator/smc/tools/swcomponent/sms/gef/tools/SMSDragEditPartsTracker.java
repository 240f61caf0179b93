/*
 * Builds the command for a drag in a GEF editor by splitting the dragged edit parts into runs,
 * each marked either as a move inside the current target or as an add into it. getCommand walks
 * the operation set in order and groups each stretch of parts of the same kind into a
 * DragEditPartsCollection. getDragEditPartsCommand then reuses the tracker's target
 * ChangeBoundsRequest, retyping it for each run. Move runs ask each part for its own command,
 * while add runs ask the target edit part once for the whole run. All sub-commands gather in one
 * CompoundCommand.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.tools;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.tools.DragEditPartsTracker;

public class SMSDragEditPartsTracker extends DragEditPartsTracker
{

    /**
     *
     *    Constructor.
     *
     * @param sourceEditPart
     */
    public SMSDragEditPartsTracker(EditPart sourceEditPart)
    {
        super(sourceEditPart);
    }

    /**
     *
     *    Gets the command.
     *
     * @return the command
     */
    protected Command getCommand()
    {
        // Initialize command.
        CompoundCommand command = new CompoundCommand();
        command.setDebugLabel("SMS Drag Block Tracker");

        // Get drag edit parts collections.
        Iterator<?> iter = getOperationSet().iterator();
        // Runs keep the order of the operation set, and a new run starts whenever the kind
        // changes, so parts classed move, move, add, move give three runs: two moves, one add, one
        // move.
        List<DragEditPartsCollection> dragEditPartsCollections = new LinkedList<DragEditPartsCollection>();
        DragEditPartsCollection dragEditPartsCollection = null;
        while(iter.hasNext())
        {
            // Get edit part.
            EditPart editPart = (EditPart)iter.next();
            String operType = null;

            // Get oper type.
            if(isMove(editPart))
            {
                operType = "move";
            }
            else
            {
                operType = "add children";
            }

            // Add into drag edit part collections.
            if(dragEditPartsCollection != null && operType.equals(dragEditPartsCollection.getOperType()))
            {
                dragEditPartsCollection.addDragEditPart(editPart);
            }
            else
            {
                dragEditPartsCollection = new DragEditPartsCollection(operType);
                dragEditPartsCollection.addDragEditPart(editPart);
                dragEditPartsCollections.add(dragEditPartsCollection);
            }
        }

        // Get command.
        getDragEditPartsCommand(dragEditPartsCollections, command);

        // With exactly one sub-command, unwrap returns that command itself; otherwise it returns
        // the compound.
        return command.unwrap();
    }

    /**
     *
     *    Checks whether is move.
     *
     * @param editPart
     * @return
     */
    private boolean isMove(EditPart editPart)
    {
        // A part counts as a move only if, climbing its parents, the ancestor directly under the
        // target edit part is selected. For target T and selected part P whose parent is T, the
        // first check succeeds and the method returns true. A part under another container never
        // reaches T, so the loop ends at null and the part is treated as an add.
        if(editPart == null)
        {
            return false;
        }

        EditPart editPartTemp = editPart;

        // Check whether edit part is moved
        while(editPartTemp != this.getTargetEditPart() && editPartTemp != null)
        {
            if(editPartTemp.getParent() == this.getTargetEditPart())
            {
                // If the child of the target is not selected, the next step sets editPartTemp to
                // the target and the loop ends with false.
                if(editPartTemp.getSelected() != EditPart.SELECTED_NONE)
                {
                    return true;
                }
            }

            editPartTemp = editPartTemp.getParent();
        }

        return false;
    }

    /**
     *
     *    Gets the drag edit parts command.
     *
     * @param partsCollections
     * @param command
     */
	private void getDragEditPartsCommand(List<DragEditPartsCollection> partsCollections, CompoundCommand command)
	{
        // With no runs there is nothing to add, and getCommand's compound stays empty.
        if(partsCollections == null || partsCollections.isEmpty() || command == null)
        {
            return;
        }

        // The same request object is changed for every run, so after the loop its type and edit
        // parts belong to the last run.
        ChangeBoundsRequest request = (ChangeBoundsRequest)getTargetRequest();

        for(DragEditPartsCollection partsCollection: partsCollections)
        {
            String operType = partsCollection.getOperType();
            List<EditPart> editParts = partsCollection.getDragEditParts();

            // Get command by children.
            if(operType.equals("move"))
            {
                request.setType(RequestConstants.REQ_MOVE);
                request.setEditParts(editParts);

                for(EditPart subEditPart: editParts)
                {
                    // Each moved part builds its own command from the shared request;
                    // CompoundCommand.add skips a null result.
                    command.add(subEditPart.getCommand(request));
                }
            }
            // Get command by parent.
            else if(operType.equals("add children"))
            {
                request.setType(RequestConstants.REQ_ADD);
                request.setEditParts(editParts);
                // The target edit part gets the whole run in one ADD request and answers with a
                // single command.
                command.add(getTargetEditPart().getCommand(request));
            }
        }
	}

    /**
     * The Class DragEditPartsCollection.
     */
    private class DragEditPartsCollection
    {

        /** The oper type. */
        private String operType;

        /** The drag edit parts. */
        private List<EditPart> dragEditParts = new LinkedList<EditPart>();

        /**
         *    Constructor.
         * @param operType
         */
        public DragEditPartsCollection(String operType)
        {
            // The kind string is compared with equals in getCommand and getDragEditPartsCommand,
            // so it must be exactly "move" or "add children".
            this.operType = operType;
        }

        /**
         *
         *    Gets the oper type.
         *
         * @return
         */
        String getOperType()
        {
            return operType;
        }

        /**
         *
         *    Gets the drag edit parts.
         *
         * @return
         */
        List<EditPart> getDragEditParts()
        {
            // Callers get a read-only view backed by the live list, so later adds show through it.
            return Collections.unmodifiableList(dragEditParts);
        }

        /**
         *
         *    Adds the drag edit part.
         *
         * @param dragEditPart
         */
        void addDragEditPart(EditPart dragEditPart)
        {
            // Null parts are dropped, so a run can hold fewer parts than were offered.
            if(dragEditPart == null)
            {
                return;
            }

            dragEditParts.add(dragEditPart);
        }
    }
}
