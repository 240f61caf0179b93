/*
 * Redo action bound to the configuration's GEF command stack. Enablement follows canRedo, and each
 * refresh relabels the tooltip and text with the label of the command that would be redone.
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
 * This class handle SMS redo action
 */
public class SMSRedoAction extends AbstractSMSStackAction {

    /**
     * Instantiates a new redo action for the given configuration.
     */
    public SMSRedoAction(IConfiguration configuration) {
        super(configuration);
    }

    protected boolean calculateEnabled() {
        return getCommandStack().canRedo();
    }

    protected void init() {
        super.init();
        // Called from the base constructor before any command is known, so the texts start with an
        // empty label; trim removes the whitespace left around the empty slot.
        setToolTipText(MessageFormat.format(GEFMessages.RedoAction_Tooltip, new Object[] {""}).trim()); //$NON-NLS-1$
        setText(MessageFormat.format(GEFMessages.RedoAction_Label, new Object[] {""}).trim()); //$NON-NLS-1$
        setId(ActionFactory.REDO.getId());
        ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
        setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_REDO));
        setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_REDO_DISABLED));
    }

    protected void refresh() {
        Command redoCmd;

        redoCmd = getCommandStack().getRedoCommand();

        // Labels are set before super.refresh recomputes enablement, so text and state match the
        // same redo command; a missing command or label gives the empty-label text.
        setToolTipText(MessageFormat.format(GEFMessages.RedoAction_Tooltip, new Object[] {getLabelForCommand(redoCmd)})
                .trim());
        setText(
                MessageFormat.format(GEFMessages.RedoAction_Label, new Object[] {getLabelForCommand(redoCmd)}).trim());
        super.refresh();
    }

    /**
     * Executes the Command
     */
    public void run() {
        getCommandStack().redo();
    }

}
