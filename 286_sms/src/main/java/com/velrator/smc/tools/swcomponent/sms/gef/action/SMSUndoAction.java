/*
 * Undo action bound to the configuration's GEF command stack. Enablement follows canUndo, and each
 * refresh relabels the tooltip and text with the label of the command that would be undone.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.action;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.text.MessageFormat;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.internal.GEFMessages;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

/**
 * This class handle SMS undo action
 */
public class SMSUndoAction extends AbstractSMSStackAction {
    /**
     * Instantiates a new undo action for the given configuration.
     */
    public SMSUndoAction(IConfiguration configuration) {
        super(configuration);
    }

    protected boolean calculateEnabled() {
        return getCommandStack().canUndo();
    }

    protected void refresh() {
        Command undoCmd;

        undoCmd = getCommandStack().getUndoCommand();

        // Labels are set before super.refresh recomputes enablement, so text and state match the
        // same undo command; a missing command or label gives the empty-label text.
        setToolTipText(
                MessageFormat.format(GEFMessages.UndoAction_Tooltip, new Object[] {getLabelForCommand(undoCmd)}).trim());
        setText(
                MessageFormat.format(GEFMessages.UndoAction_Label, new Object[] {getLabelForCommand(undoCmd)}).trim());
        super.refresh();
    }

    protected void init() {
        super.init();
        // Called from the base constructor before any command is known, so the texts start with an
        // empty label; trim removes the whitespace left around the empty slot.
        setToolTipText(MessageFormat.format(GEFMessages.UndoAction_Tooltip, new Object[] {""}).trim()); //$NON-NLS-1$
        setText(MessageFormat.format(GEFMessages.UndoAction_Label, new Object[] {""}).trim()); //$NON-NLS-1$
        setId(ActionFactory.UNDO.getId());
        ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
        setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_UNDO));
        setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_UNDO_DISABLED));
    }

    /**
     * Executes the Command
     */
    public void run() {
        getCommandStack().undo();
    }

}
