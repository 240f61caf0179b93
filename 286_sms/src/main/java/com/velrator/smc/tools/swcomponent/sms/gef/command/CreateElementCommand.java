/*
 * Undoable edit that splices a new element into an existing connection line. The original line is
 * re-targeted to end at the new element, and a second line runs from the new element to the old
 * target. The constructor snapshots the line's ends and types, so the line must not change between
 * construction and execute. Undo relies on the second line built by execute.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.command;

import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionLine;
import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionType;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IParentElement;

import org.eclipse.gef.commands.Command;

/**
 * Inserts a new element on an existing connection line.
 */
public class CreateElementCommand extends Command {

    private IParentElement parentNew;

    private ConnectionLine connectionLine;

    private IElementConnectable elementBefore;
    private IElementConnectable element;
    private IElementConnectable elementAfter;

    private ConnectionType oldSourceType;
    private ConnectionType oldTargetType;

    private ConnectionLine connAfter;

    /**
     * Creates the undoable element.
     * @param parentNew IParentElement
     * @param connectionLine ConnectionLine
     * @param element IElementConnectable
     */
    public CreateElementCommand(IParentElement parentNew, ConnectionLine connectionLine, IElementConnectable element) {
        this.parentNew = parentNew;
        this.connectionLine = connectionLine;
        this.elementBefore = connectionLine.getSource();
        this.element = element;
        this.elementAfter = connectionLine.getTarget();
        this.oldSourceType = connectionLine.getSourceType();
        this.oldTargetType = connectionLine.getTargetType();
    }

    /**
     * Creates the element and links it into the connection line.
     */
    public void execute() {
        element.attachTo(this.parentNew.getConfiguration());

        // The old target stops listing the original line as an input before the line is
        // re-targeted, so the line is never an input of two elements.
        this.elementAfter.removeInputElement(connectionLine);
        this.connectionLine.setTarget(element);
        this.connectionLine.setTargetType(ConnectionType.INPUT_NORMAL);
        this.element.setInputElement(connectionLine);

        // The new line carries the old target's connection type, so the downstream end keeps its
        // former type. Undo removes this line from elementAfter's inputs.
        this.connAfter = new ConnectionLine(element, elementAfter,
                ConnectionType.OUTPUT_NORMAL, oldTargetType);

        // The parent places the new element after elementBefore, using the line's original source
        // type.
        this.parentNew.addElement(this.elementBefore, oldSourceType, this.element);

        this.element.refreshElement(null, this.element);
        this.element.showDialog();
    }

    /**
     * Undoes the creation of the element.
     * @see org.eclipse.gef.commands.Command#undo()
     */
    public void undo() {
        this.connectionLine.setTarget(elementAfter);
        this.connectionLine.setTargetType(oldTargetType);

        this.elementAfter.removeInputElement(this.connAfter);
        this.elementAfter.setInputElement(connectionLine);

        this.parentNew.removeElement(this.element);

        this.element.refreshElement(this.element, null);
        this.element.dettachFrom(this.parentNew.getConfiguration());
    }
}
