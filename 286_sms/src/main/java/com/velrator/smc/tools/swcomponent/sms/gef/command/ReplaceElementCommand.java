/*
 * Undoable swap of one element for another at the same place. The new element is attached, every
 * input line of the old one is re-targeted to it, the parent swaps them, and the old element is
 * detached. Only input lines are moved, and undo runs the same steps with the roles reversed.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.command;

import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionLine;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IParentElement;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.gef.commands.Command;

public class ReplaceElementCommand extends Command {

    private IParentElement parentNew;

    private IElementConnectable oldElement;
    private IElementConnectable newElement;

    public ReplaceElementCommand(IParentElement parentNew, IElementConnectable oldElement,
            IElementConnectable newElement) {
        this.parentNew = parentNew;
        this.oldElement = oldElement;
        this.newElement = newElement;
    }

    public void execute() {
        this.newElement.attachTo(parentNew.getConfiguration());

        // Copies the inputs first because removeInputElement changes the list being iterated.
        // Looping over the live list could skip lines or throw ConcurrentModificationException.
        List<ConnectionLine> inputConnectionLines = new LinkedList<ConnectionLine>(
                oldElement.getInputElements());
        for (ConnectionLine connectionLine : inputConnectionLines) {
            this.oldElement.removeInputElement(connectionLine);
            connectionLine.setTarget(this.newElement);
            this.newElement.setInputElement(connectionLine);
        }

        // Attach happens before rewiring and detach after the parent swap, so the configuration
        // always holds at least one of the two elements during the change.
        this.parentNew.replaceElement(oldElement, newElement);
        this.newElement.refreshElement(oldElement, newElement);
        this.oldElement.dettachFrom(parentNew.getConfiguration());
    }

    public void undo() {
        this.oldElement.attachTo(parentNew.getConfiguration());

        List<ConnectionLine> inputConnectionLines = new LinkedList<ConnectionLine>(
                newElement.getInputElements());
        for (ConnectionLine connectionLine : inputConnectionLines) {
            this.newElement.removeInputElement(connectionLine);
            connectionLine.setTarget(this.oldElement);
            this.oldElement.setInputElement(connectionLine);
        }

        this.parentNew.replaceElement(this.newElement, this.oldElement);
        this.oldElement.refreshElement(this.newElement, this.oldElement);
        this.newElement.dettachFrom(parentNew.getConfiguration());
    }
}
