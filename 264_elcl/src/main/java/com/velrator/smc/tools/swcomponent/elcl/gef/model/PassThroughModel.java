/*
 * Models a one-input pass-through block with an input anchor and an output anchor in childrenMap.
 * It keeps its own input and output negation flags because it does not extend
 * LogicDeviceGateModel. setInputZeroNeg copies its flag into the attached service's "input0neg"
 * option as "check" or "uncheck", while setOutputNeg only stores the field. createLogicDeviceModel
 * tests for this class first, for any service id containing "passthrough".
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OptionService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.AnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.LogicCellOutputAnchorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.PassThroughInputAnchorModel;

import java.util.Collection;

public class PassThroughModel extends LogicDeviceModel {

	private String logiccellinputAnchorString = "logiccellinputAnchor";

	private String logiccelloutputAnchorString = "logiccelloutputAnchor";

	protected boolean inputZeroNeg = false;

	protected boolean outputNeg = false;

	public PassThroughModel() {
		// Built from the current number, so refreshChildrenAnchorName must run after setNumber to
		// give the anchors their final names.
		childrenMap.put(logiccellinputAnchorString, new PassThroughInputAnchorModel(getNumber()
				+ logiccellinputAnchorString));
		childrenMap.put(logiccelloutputAnchorString, new LogicCellOutputAnchorModel(getNumber()
				+ logiccelloutputAnchorString));
	}

	/**
	 * Adds no anchors, so getChildren is empty for a model built this way.
	 */
	public PassThroughModel(int x, int y) {
		super(x, y);
	}

	public PassThroughModel(DiagramModelService diagramModelService) {
		super(diagramModelService);

		childrenMap.put("logiccellinputAnchor", new PassThroughInputAnchorModel());
		childrenMap.put("logiccelloutputAnchor", new LogicCellOutputAnchorModel());
	}

	public boolean isInputZeroNeg() {
		return inputZeroNeg;
	}

	public boolean isOutputNeg() {
		return outputNeg;
	}

	public void setInputZeroNeg(boolean inputZeroNeg) {
		this.inputZeroNeg = inputZeroNeg;
		// With no service attached, only the field changes.
		if (getDiagramModelService() != null) {
			OptionService negOptionService = getDiagramModelService().getOptionService("input0neg");
			if (inputZeroNeg) {
				negOptionService.setSelect("check");
			} else {
				negOptionService.setSelect("uncheck");
			}
		}
	}

	public void setOutputNeg(boolean outputNeg) {
		this.outputNeg = outputNeg;
	}

	public Collection<AnchorModel> getChildren() {
		return childrenMap.values();
	}

	@Override
	public void refreshChildrenAnchorName() {
		for (String anchorTypeString : childrenMap.keySet()) {
			AnchorModel anchorModel = childrenMap.get(anchorTypeString);
			// Example: with number "5" the input anchor becomes "5logiccellinputAnchor" and the
			// output anchor becomes "5logiccelloutputAnchor".
			if (anchorModel instanceof PassThroughInputAnchorModel) {
				anchorModel.setNumber(getNumber() + logiccellinputAnchorString);
			}

			if (anchorModel instanceof LogicCellOutputAnchorModel) {
				anchorModel.setNumber(getNumber() + logiccelloutputAnchorString);
			}
		}
	}
}
