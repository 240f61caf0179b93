package com.velrator.smc.tools.swcomponent.elcl.gef.Action;

import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.gef.Command.ELCLCompoundCommand;

import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.GroupRequest;
import org.eclipse.ui.actions.ActionFactory;

/**
 * Deletes the edit parts selected in the diagram. Each selected part answers a delete request with
 * its own command, and the commands run together on the configuration's command stack. It is
 * registered under the workbench's delete action id, which the Delete key is bound to.
 */
public class ELCLDeleteAction extends AbstractELCLSelectionAction {

	public ELCLDeleteAction(final ELCLConfiguration configuration, final GraphicalViewer viewer) {
		super(configuration, viewer);
	}

	@Override
	protected void init() {
		setId(ActionFactory.DELETE.getId());
	}

	/**
	 * Enabled when something is selected and at least one selected part can be deleted.
	 */
	@Override
	protected boolean calculateEnabled() {
		return !createDeleteCommand(getSelectedObjects()).isEmpty();
	}

	@Override
	public void run() {
		execute(createDeleteCommand(getSelectedObjects()));
	}

	/**
	 * Collects the delete commands of the selected edit parts; other selected objects are skipped.
	 */
	@SuppressWarnings("unchecked")
	private ELCLCompoundCommand createDeleteCommand(final List<?> objects) {
		ELCLCompoundCommand compoundCommand = new ELCLCompoundCommand();
		GroupRequest deleteRequest = new GroupRequest(RequestConstants.REQ_DELETE);
		deleteRequest.setEditParts(objects);
		for (Object object : objects) {
			if (object instanceof EditPart) {
				Command command = ((EditPart) object).getCommand(deleteRequest);
				if (command != null) {
					compoundCommand.add(command);
				}
			}
		}
		return compoundCommand;
	}
}
