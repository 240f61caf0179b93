/*
 * Every time it is asked, the action builds one GEF delete request covering the selected edit
 * parts and gathers each part's answer into a single compound command. That same construction
 * decides whether the action is enabled and what it runs, so both follow the selection as it is at
 * that moment. init gives the action the workbench's standard delete id, GEF's delete label and
 * tooltip, and the shared delete icons.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.action;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gef.internal.GEFMessages;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Deletes the elements selected in the flow chart. Each selected edit part contributes the command
 * its edit policies give for a delete request; the action is enabled only when that command can
 * be executed.
 */
public class SMSDeleteAction extends AbstractSMSSelectionAction {

    public SMSDeleteAction(IConfiguration configuration, EditPartViewer viewer) {
        super(configuration, viewer);
    }

    @Override
    protected void init() {
        super.init();
        setId(ActionFactory.DELETE.getId());
        setText(GEFMessages.DeleteAction_Label);
        setToolTipText(GEFMessages.DeleteAction_Tooltip);
        ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
        setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));
        setDisabledImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE_DISABLED));
    }

    @Override
    protected boolean calculateEnabled() {
        // A new command is built on each enablement check, so no command is kept from one
        // selection to the next.
        Command command = createDeleteCommand(getSelectedObjects());
        return command != null && command.canExecute();
    }

    /**
     * @return the delete command of the selected edit parts, or null when nothing deletable is
     *         selected
     */
    private Command createDeleteCommand(List<?> objects) {
        // Only the first element's type is checked here: a selection that starts with a non-edit
        // part gives null and disables the action, while later non-edit parts are just dropped
        // below, so [part, "text"] yields one part.
        if (objects.isEmpty() || !(objects.get(0) instanceof EditPart)) {
            return null;
        }
        List<EditPart> editParts = new ArrayList<EditPart>();
        for (Object object : objects) {
            if (object instanceof EditPart) {
                editParts.add((EditPart) object);
            }
        }
        // One request carries the whole group, so every edit policy that answers sees all the
        // parts being deleted together.
        GroupRequest deleteRequest = new GroupRequest(RequestConstants.REQ_DELETE);
        deleteRequest.setEditParts(editParts);

        CompoundCommand compoundCommand = new CompoundCommand(GEFMessages.DeleteAction_ActionDeleteCommandName);
        for (EditPart editPart : editParts) {
            Command command = editPart.getCommand(deleteRequest);
            // A part whose policies give no command for REQ_DELETE is skipped; with three parts
            // selected and one deletable, the compound holds one command.
            if (command != null) {
                compoundCommand.add(command);
            }
        }
        // An empty compound becomes null, so calculateEnabled reports the action disabled.
        return compoundCommand.isEmpty() ? null : compoundCommand;
    }

    @Override
    public void run() {
        // The command is rebuilt instead of reusing the one from calculateEnabled, so it matches
        // the selection at the moment the action runs.
        execute(createDeleteCommand(getSelectedObjects()));
    }
}
