/*
 * Models a two-input OR gate, with negation flags from LogicDeviceGateModel and three anchors in
 * childrenMap: input zero, input one and output. refreshChildrenAnchorName names each anchor by
 * the model's number followed by its key, and it must run again after the number changes.
 * createLogicDeviceModel builds this class for service ids containing "orcircuit" but not
 * "exorcircuit", or for the name "OrGateModel".
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.AnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.LogicCellInputOneAnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.LogicCellInputZeroAnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.LogicCellOutputAnchorModel;

import java.util.Collection;

public class OrGateModel extends LogicDeviceGateModel {

	private String logiccellinputzeroAnchorString = "logiccellinputzeroAnchor";

	private String logiccellinputoneAnchorString = "logiccellinputoneAnchor";

	private String logiccelloutputAnchorString = "logiccelloutputAnchor";

	/**
	 * Built from the current number, so the anchor names are final only after
	 * refreshChildrenAnchorName runs.
	 */
	public OrGateModel() {
		childrenMap.put(logiccellinputzeroAnchorString, new LogicCellInputZeroAnchorModel(getNumber()
				+ logiccellinputzeroAnchorString));
		childrenMap.put(logiccellinputoneAnchorString, new LogicCellInputOneAnchorModel(getNumber()
				+ logiccellinputoneAnchorString));
		childrenMap.put(logiccelloutputAnchorString, new LogicCellOutputAnchorModel(getNumber()
				+ logiccelloutputAnchorString));
	}

	/**
	 * These anchors are built without a name argument; refreshChildrenAnchorName sets their names
	 * once a number is assigned.
	 */
	public OrGateModel(DiagramModelService diagramModelService) {
		super(diagramModelService);

		// The literal keys equal the key fields, so both constructors fill the same map slots.
		childrenMap.put("logiccellinputzeroAnchor", new LogicCellInputZeroAnchorModel());
		childrenMap.put("logiccellinputoneAnchor", new LogicCellInputOneAnchorModel());
		childrenMap.put("logiccelloutputAnchor", new LogicCellOutputAnchorModel());
	}

	public Collection<AnchorModel> getChildren() {
		return childrenMap.values();
	}

	@Override
	public void refreshChildrenAnchorName() {
		// Matches anchors by class rather than by key. Example: with number "7" the output anchor
		// becomes "7logiccelloutputAnchor".
		for (String anchorTypeString : childrenMap.keySet()) {
			AnchorModel anchorModel = childrenMap.get(anchorTypeString);
			if (anchorModel instanceof LogicCellInputZeroAnchorModel) {
				anchorModel.setNumber(getNumber() + logiccellinputzeroAnchorString);
			}

			if (anchorModel instanceof LogicCellInputOneAnchorModel) {
				anchorModel.setNumber(getNumber() + logiccellinputoneAnchorString);
			}

			if (anchorModel instanceof LogicCellOutputAnchorModel) {
				anchorModel.setNumber(getNumber() + logiccelloutputAnchorString);
			}
		}
	}
}
