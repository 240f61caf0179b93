/*
 * Moves a logic device model to a new position within the same diagram. Because a device's key in
 * the diagram is built from its location and serial number, execute removes the element under its
 * old key and from its diagram service list first, then updates the location, rebuilds the key,
 * and adds it back to the diagram and to the matching service list. Nothing happens unless the
 * parent is a Diagram and the element a LogicDeviceModel.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.Command;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AbstractModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.InputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OutputDiagramModel;

import org.eclipse.gef.commands.Command;

public class MoveElementCommand extends Command {

	/** The AbstractModel */
	private AbstractModel parentOldModel;

	/** The AbstractModel */
	private AbstractModel elementMovedModel;

	/** The new x location */
	private int newLocationx;

	/** The new y location */
	private int newLocationy;

	/**
	 * constructer.
	 */
	public MoveElementCommand() {

	}

	/**
	 * constructer.
	 */
	public MoveElementCommand(final AbstractModel parentOldModel,
			final AbstractModel elementMovedModel, final int newLocationx,
			final int newLocationy) {
		super();
		this.parentOldModel = parentOldModel;
		this.elementMovedModel = elementMovedModel;
		this.newLocationx = newLocationx;
		this.newLocationy = newLocationy;

	}

	/**
	 * remove a child from a parent and include it to another parent.
	 */
	@Override
	public void execute() {
		// Removal must use the key from before the move, because once setNumber runs getNumber
		// returns the new key.
		if (parentOldModel instanceof Diagram &&
				elementMovedModel  instanceof LogicDeviceModel) {
			((Diagram) parentOldModel).removeChild(
					((LogicDeviceModel) elementMovedModel).getNumber(),
					elementMovedModel);

			// The element leaves the service list for its kind before its location changes and
			// rejoins the same list afterwards.
			if (elementMovedModel instanceof InputDiagramModel) {
				((Diagram) parentOldModel).getAllocatable().
				getAdapter(DiagramService.class).
				removeInputDiagramModelsListInformation(
					(LogicDeviceModel) elementMovedModel);
			} else if (elementMovedModel instanceof OutputDiagramModel) {
				((Diagram) parentOldModel).getAllocatable().
				getAdapter(DiagramService.class).
				removeOutputDiagramModelsListInformation(
					(LogicDeviceModel) elementMovedModel);
			} else {
				((Diagram) parentOldModel).getAllocatable().
				getAdapter(DiagramService.class).
				removeLogicDeviceModelsListInformation(
					(LogicDeviceModel) elementMovedModel);
			}
			((LogicDeviceModel) elementMovedModel).setLocationx(newLocationx);
			((LogicDeviceModel) elementMovedModel).setLocationy(newLocationy);
			((LogicDeviceModel) elementMovedModel).setNumber
("locationx" + ((LogicDeviceModel) elementMovedModel).getLocationx()
+ "locationy" + ((LogicDeviceModel) elementMovedModel).getLocationy()
				+ "serialNumber" + ((LogicDeviceModel) elementMovedModel).getSerialNumber());
			((Diagram) parentOldModel).addChild(
					((LogicDeviceModel) elementMovedModel).getNumber(),
					elementMovedModel);

			// The serial number is kept, so only the location part of the key changes: moving
			// serial 3 from 10, 20 to 30, 40 turns locationx10locationy20serialNumber3 into
			// locationx30locationy40serialNumber3.
			if (elementMovedModel instanceof InputDiagramModel) {
				((Diagram) parentOldModel).getAllocatable().
				getAdapter(DiagramService.class).
				addInputDiagramModelsListInformation(
					(LogicDeviceModel) elementMovedModel);
			} else if (elementMovedModel instanceof OutputDiagramModel) {
				((Diagram) parentOldModel).getAllocatable().
				getAdapter(DiagramService.class).
				addOutputDiagramModelsListInformation(
					(LogicDeviceModel) elementMovedModel);
			} else {
				((Diagram) parentOldModel).getAllocatable().
				getAdapter(DiagramService.class).
				addLogicDeviceModelsListInformation(
					(LogicDeviceModel) elementMovedModel);
			}

		}
	}



}
