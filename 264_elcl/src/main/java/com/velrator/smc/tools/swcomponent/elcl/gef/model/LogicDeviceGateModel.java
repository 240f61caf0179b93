/*
 * Holds the negation flags shared by two-input gate models: input 0, input 1 and output. The two
 * input setters also copy their flag into the attached service's option ("input0neg" or
 * "input1neg") as "check" or "uncheck". The output flag is only stored.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OptionService;

public class LogicDeviceGateModel extends LogicDeviceModel {

	protected boolean inputZeroNeg = false;

	protected boolean inputOneNeg = false;

	protected boolean outputNeg = false;

	public LogicDeviceGateModel() {

	}

	public LogicDeviceGateModel(DiagramModelService diagramModelService) {
		super(diagramModelService);
	}

	public boolean isInputZeroNeg() {
		return inputZeroNeg;
	}

	public boolean isInputOneNeg() {
		return inputOneNeg;
	}

	public boolean isOutputNeg() {
		return outputNeg;
	}

	public void setInputZeroNeg(boolean inputZeroNeg) {
		this.inputZeroNeg = inputZeroNeg;
		// With no service attached, as after the no-argument constructor, only the field changes.
		if (getDiagramModelService() != null) {
			OptionService negOptionService = getDiagramModelService().getOptionService("input0neg");
			if (inputZeroNeg) {
				negOptionService.setSelect("check");
			} else {
				negOptionService.setSelect("uncheck");
			}
		}
	}

	public void setInputOneNeg(boolean inputOneNeg) {
		this.inputOneNeg = inputOneNeg;
		if (getDiagramModelService() != null) {
			OptionService negOptionService = getDiagramModelService().getOptionService("input1neg");
			if (inputOneNeg) {
				negOptionService.setSelect("check");
			} else {
				negOptionService.setSelect("uncheck");
			}
		}
	}

	/**
	 * Unlike the input setters, this one writes no option back to the service.
	 */
	public void setOutputNeg(boolean outputNeg) {
		this.outputNeg = outputNeg;
	}
}
