/*
 * Places a new logic device model on a diagram as one command: execute stamps the stored location
 * and serial number onto the element, derives its key from them, adds it to the parent diagram
 * under that key and registers it with the diagram service list that matches its kind. Anchor
 * models are ignored entirely.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.Command;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AbstractModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Diagram;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.InputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OutputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.AnchorModel;

import org.eclipse.gef.commands.Command;

public class CreateModelCommand extends Command {

	/** The AbstractModel */
	private AbstractModel parentNewModel;

	/** The AbstractModel */
	private AbstractModel elementModel;

	/** The x location */
	private int locationx;

	/** The y location */
	private int locationy;

	/** The serial number */
	private int serialNumber;

	/**
	 * constructer.
	 */

	public CreateModelCommand(final AbstractModel parentNewModel,
			final AbstractModel elementModel, final  int locationx,
			final int locationy,final int serialNumber) {

		this.parentNewModel = parentNewModel;
		this.elementModel = elementModel;
		this.locationx = locationx;
		this.locationy = locationy;
		this.serialNumber=serialNumber;
	}

	/**
	 * add a child to a parent.
	 */
	@Override
	public void execute() {
		// Anchors are not placed on the diagram, so execution ends here before any cast or state
		// change.
		if (elementModel instanceof AnchorModel) {
			return;
		}
		((LogicDeviceModel) elementModel).setLocationx(locationx);
		((LogicDeviceModel) elementModel).setLocationy(locationy);
		((LogicDeviceModel) elementModel).setSerialNumber(serialNumber);
		((LogicDeviceModel) elementModel).setNumber
			("locationx" + locationx + "locationy" + locationy+"serialNumber"+serialNumber);
		// Any element that reaches this point has already been cast to LogicDeviceModel above, so
		// it must be one; its key comes from the three values, for example location 10, 20 and
		// serial 3 give locationx10locationy20serialNumber3.
		if (parentNewModel instanceof Diagram
				&& elementModel  instanceof LogicDeviceModel ) {
				((Diagram) parentNewModel).addChild(
						(((LogicDeviceModel)elementModel).getNumber()), elementModel);

				// Input and output diagram models go to their own service lists, and every other
				// device goes to the general logic device list.
				if (elementModel instanceof InputDiagramModel) {
					((Diagram) parentNewModel).getAllocatable().
					getAdapter(DiagramService.class).
					addInputDiagramModelsListInformation((LogicDeviceModel) elementModel);
				} else if (elementModel instanceof OutputDiagramModel) {
					((Diagram) parentNewModel).getAllocatable().
					getAdapter(DiagramService.class).
					addOutputDiagramModelsListInformation(
						(LogicDeviceModel) elementModel);
				} else {
					((Diagram) parentNewModel).getAllocatable().
					getAdapter(DiagramService.class).
					addLogicDeviceModelsListInformation((LogicDeviceModel) elementModel);
				}

		}
	}

}
