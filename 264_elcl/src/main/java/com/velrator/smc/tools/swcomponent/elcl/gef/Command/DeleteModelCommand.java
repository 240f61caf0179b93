/*
 * Removes a logic device model from its diagram: execute first releases the element's diagram
 * model service, then removes the element from the parent under its key, detaches all its wires
 * and drops it from the diagram service list that matches its kind. The parent must be a Diagram
 * and the element a LogicDeviceModel, since both are cast without checks.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.Command;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AbstractModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.InputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OutputDiagramModel;

import org.eclipse.gef.commands.Command;

public class DeleteModelCommand extends Command {

	/** The AbstractModel */
	private AbstractModel parentModel;

	/** The AbstractModel */
	private AbstractModel elementModel;

	/**
	 * constructer.
	 */
	public DeleteModelCommand() {

	}
	/**
	 * constructer.
	 */

	public DeleteModelCommand(final AbstractModel parentModel,
			final AbstractModel elementModel) {
		super();
		this.parentModel = parentModel;
		this.elementModel = elementModel;
	}

	/**
	 * remove a child from a parent.
	 */
	@Override
	public void execute() {

		LogicDeviceModel model = (LogicDeviceModel) elementModel;
		// Input models restore their settings through backResetSetting while other models are only
		// marked unused; in both cases the service detaches the model and the link is then
		// cleared, so a second run skips this block.
		if (model.getDiagramModelService()!=null) {
			if (model instanceof InputDiagramModel) {
				model.getDiagramModelService().backResetSetting();
			} else {
				model.getDiagramModelService().setUsed(false);
			}
			model.getDiagramModelService()
					.dettachDiagramModel(model);
			model.setDiagramModelService(null);

		}

		((Diagram) parentModel).removeChild(
				("" + ((LogicDeviceModel) elementModel).getNumber()),
				elementModel);
		model.detachAllWire();
		// Which list is updated depends on the concrete type, mirroring how creation registered
		// the element.
		if (elementModel instanceof InputDiagramModel) {

			((Diagram) parentModel).getAllocatable()
					.getAdapter(DiagramService.class).
					removeInputDiagramModelsListInformation(
							(LogicDeviceModel) elementModel);
		} else if (elementModel instanceof OutputDiagramModel) {

			((Diagram) parentModel).getAllocatable()
					.getAdapter(DiagramService.class).
					removeOutputDiagramModelsListInformation(
							(LogicDeviceModel) elementModel);
		} else {

			((Diagram) parentModel).getAllocatable()
					.getAdapter(DiagramService.class).
					removeLogicDeviceModelsListInformation(
							(LogicDeviceModel) elementModel);
		}
	}


}
