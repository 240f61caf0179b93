/*
 * Builds the delete command for one selected element. Of the edit parts in a delete request, it
 * acts only on the part that hosts this policy. A Wire model gets a WireDeleteModelCommand, and a
 * model whose parent part's model is a Diagram gets a DeleteModelCommand that removes it from that
 * diagram. Every other case yields null.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.policy;

import com.velrator.smc.tools.swcomponent.elcl.gef.Command.DeleteModelCommand;
import com.velrator.smc.tools.swcomponent.elcl.gef.Command.WireDeleteModelCommand;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AbstractModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Wire;

import java.util.List;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.ComponentEditPolicy;
import org.eclipse.gef.requests.GroupRequest;

/**
 * 
 * -OverView：process request about GEF EditPolicy
 * 
 * -Function_Designation：1.Wire models are removed 2.Models placed directly
 * on the Diagram are removed
 * 
 */

public class ELCLElementEditPolicy extends ComponentEditPolicy {

	protected Command createDeleteCommand(GroupRequest deleteRequest) {
		List<AbstractGraphicalEditPart> editPartsDeleted = deleteRequest
				.getEditParts();
		AbstractModel elementModel = null;
		for (AbstractGraphicalEditPart subEditPart : editPartsDeleted) {
			// Other parts in the group request are skipped, so each returned command covers only
			// the host's own model.
			if (!subEditPart.equals(getHost())) {
				continue;
			}
			if (subEditPart.getModel() instanceof Wire) {
				elementModel = (AbstractModel) subEditPart.getModel();
				return new WireDeleteModelCommand((Wire) elementModel);

			} else if (subEditPart.getParent().getModel() instanceof AbstractModel) {
				AbstractModel parentModel = (AbstractModel) subEditPart
						.getParent().getModel();
				elementModel = (AbstractModel) subEditPart.getModel();
				// A model whose parent is some other AbstractModel builds no command here and the
				// loop moves on; if no part matches, null is returned.
				if (parentModel instanceof Diagram) {
					return new DeleteModelCommand(parentModel, elementModel);
				}
			}
		}
		return null;
	}
}
