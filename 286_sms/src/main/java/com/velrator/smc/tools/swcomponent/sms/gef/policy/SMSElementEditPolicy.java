package com.velrator.smc.tools.swcomponent.sms.gef.policy;

import com.velrator.smc.tools.swcomponent.sms.element.SMSElementsParser;
import com.velrator.smc.tools.swcomponent.sms.gef.command.DeleteElementCommand;
import com.velrator.smc.tools.swcomponent.sms.gef.command.ReplaceElementCommand;
import com.velrator.smc.tools.swcomponent.sms.gef.factory.SMSElementFactory;
import com.velrator.smc.tools.swcomponent.sms.gef.model.End;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IParentElement;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

/**
 *
 * An implementation for deleting an element in flow chart
 *
 */
public class SMSElementEditPolicy extends ComponentEditPolicy {

    /**
     *  create command for delete an element in flow chart
     * @param deleteRequest a <code>GroupRequest</code> to delete a <code>Element</code>
     * @return a <code>Command</code> to delete an element
     */
    @Override
    protected Command createDeleteCommand(GroupRequest deleteRequest) {

        // Only the host among the requested parts produces a command, and the method returns at
        // the first match. An End is never removed outright. It is replaced by a fresh End built
        // from its configuration file, so the flow always keeps an end.
        List<? extends EditPart> editPartsDeleted = deleteRequest.getEditParts();
        // get the first editParts deleted
        for (EditPart subEditPart : editPartsDeleted) {
            // check selected editPart with host or no
            if (subEditPart.equals(getHost())) {
                // get parent model
                if (subEditPart.getParent().getModel() instanceof IParentElement) {
                    // get parent element for undo, redo
                    IParentElement parent = (IParentElement) subEditPart.getParent().getModel();
                    // get element model for undo, redo
                    IElementConnectable elementDelete = (IElementConnectable) subEditPart.getModel();
                    // check whether the deleted element is end element or no
                    if (elementDelete instanceof End) {
                        // get replace element
                        IElementConnectable newEndElement = (IElementConnectable) new SMSElementFactory(End.class, SMSElementsParser
                                .getConfigElement("resources/modules/InternalBlocks/EndElement.xml")).getNewObject();
                        // create replace command
                        return new ReplaceElementCommand(parent, elementDelete, newEndElement);
                    }
                    else {
                        // create delete element command
                        return new DeleteElementCommand(parent, elementDelete);
                    }
                }
            }
        }
        // The host is not in the request, or its parent model is not an IParentElement. This
        // policy then adds nothing to the delete.
        return null;

    }

}
