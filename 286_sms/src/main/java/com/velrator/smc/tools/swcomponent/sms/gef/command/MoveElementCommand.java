/*
 * Undoable move of an element from its place in one chain onto another connection line, possibly
 * under a different parent. No lines are created. The element's old output line bridges its old
 * predecessor to its old successor, and the target line becomes the element's new output. Its old
 * input line is reused to run from the target line's source into the element. Undo mirrors every
 * step in reverse.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.command;

import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionLine;
import com.velrator.smc.tools.swcomponent.sms.gef.model.ConnectionType;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IElementConnectable;
import com.velrator.smc.tools.swcomponent.sms.gef.model.IParentElement;

import org.eclipse.gef.commands.Command;

public class MoveElementCommand extends Command {

    private IParentElement parentOld;

    private IParentElement parentNew;

    private ConnectionLine connectionMovedTo;

    private IElementConnectable elementMoved;

    private ConnectionLine connectionBeforeOld;
    private ConnectionLine connectionAfterOld;

    private IElementConnectable elementBeforeOld;
    private IElementConnectable elementBeforeNew;

    /**
     * Source types are captured per line so undo can put each line back with the type it started
     * with.
     */
    private ConnectionType beforeOldSourceType;
    private ConnectionType afterOldSourceType;
    private ConnectionType beforeNewSourceType;

    /**
     * Moves the element onto the given connection line.
     */
    public MoveElementCommand(IParentElement parentNew, ConnectionLine connectionMovedTo,
            IElementConnectable elementMoved) {
        this.parentNew = parentNew;
        // The old parent is taken at construction, before execute re-parents the element.
        this.parentOld = elementMoved.getParent();
        this.connectionMovedTo = connectionMovedTo;
        this.elementMoved = elementMoved;
    }

    /**
     * Called at execute time. It assumes the moved element has at least one input and one output
     * line, since get(0) on an empty list throws IndexOutOfBoundsException.
     */
    private void refreshPositionInfo() {
        this.connectionBeforeOld = this.elementMoved.getInputElements().get(0);
        this.connectionAfterOld = this.elementMoved.getOutputElements().get(0);
        this.elementBeforeOld = this.connectionBeforeOld.getSource();

        this.elementBeforeNew = this.connectionMovedTo.getSource();

        this.beforeOldSourceType = this.connectionBeforeOld.getSourceType();
        this.afterOldSourceType = this.connectionAfterOld.getSourceType();
        this.beforeNewSourceType = this.connectionMovedTo.getSourceType();
    }

    /**
     * Unlinks the element from its old position and links it into the
     * target connection line.
     */
    public void execute() {
        this.refreshPositionInfo();

        this.elementMoved.removeOutputElement(this.connectionAfterOld);
        this.elementBeforeOld.removeOutputElement(this.connectionBeforeOld);

        // Gap closing as in a delete: the old output line now leaves elementBeforeOld with that
        // element's source type.
        this.connectionAfterOld.setSource(this.elementBeforeOld);
        this.connectionAfterOld.setSourceType(this.beforeOldSourceType);
        this.elementBeforeOld.setOutputElement(this.connectionAfterOld);

        // The target line is taken over as the element's output and keeps the element's former
        // output type, so the element's outgoing type survives the move.
        this.connectionMovedTo.setSource(this.elementMoved);
        this.connectionMovedTo.setSourceType(this.afterOldSourceType);

        // The old input line now starts at the target line's source, which swaps that source's
        // output registration from the target line to this one.
        this.connectionBeforeOld.setSource(this.elementBeforeNew);
        this.connectionBeforeOld.setSourceType(this.beforeNewSourceType);
        this.elementBeforeNew.removeOutputElement(this.connectionMovedTo);
        this.elementBeforeNew.setOutputElement(this.connectionBeforeOld);
        this.elementMoved.setOutputElement(this.connectionMovedTo);

        // The element is removed from the old parent and view before being added under the new
        // one, and the view is refreshed once for each step.
        this.parentOld.removeElement(this.elementMoved);
        this.elementMoved.refreshElement(this.elementMoved, null);

        this.parentNew.addElement(this.elementBeforeNew, this.beforeNewSourceType,
                this.elementMoved);
        this.elementMoved.refreshElement(null, this.elementMoved);
    }

    public void undo() {

        this.elementMoved.removeOutputElement(this.connectionMovedTo);
        this.elementBeforeNew.removeOutputElement(this.connectionBeforeOld);

        this.connectionMovedTo.setSource(this.elementBeforeNew);
        this.connectionMovedTo.setSourceType(this.beforeNewSourceType);
        this.elementBeforeNew.setOutputElement(this.connectionMovedTo);

        this.connectionAfterOld.setSource(this.elementMoved);
        this.connectionAfterOld.setSourceType(this.afterOldSourceType);

        this.connectionBeforeOld.setSource(this.elementBeforeOld);
        this.connectionBeforeOld.setSourceType(this.beforeOldSourceType);
        this.elementBeforeOld.removeOutputElement(this.connectionAfterOld);
        this.elementBeforeOld.setOutputElement(this.connectionBeforeOld);
        this.elementMoved.setOutputElement(this.connectionAfterOld);

        this.parentNew.removeElement(this.elementMoved);
        this.elementMoved.refreshElement(this.elementMoved, null);

        this.parentOld.addElement(this.elementBeforeOld, this.beforeOldSourceType,
                this.elementMoved);
        this.elementMoved.refreshElement(null, this.elementMoved);
    }
}
