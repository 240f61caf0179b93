/*
 * Deletes a wire and undoes its effects: execute frees both end anchors, detaches the wire from
 * them, resets register data where the wire's binding carries it, clears the routing violation
 * error, reassigns related registers and finally drops the wire from the diagram service's binding
 * map.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.Command;

import com.velrator.smc.tools.swcomponent.elcl.component.data.service.FakeRegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OptionService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Wire;

import org.eclipse.gef.commands.Command;

public class WireDeleteModelCommand extends Command {

	/** The Wire. */
	private Wire  elementModel;

    /** The OptionService. */
	private OptionService optionService;

    /** The FakeRegisterBinding. */
	private FakeRegisterBinding fakeRegisterBinding;
	/**
	 * constructer.
	 */
	public WireDeleteModelCommand() {

	}
	/**
	 * constructer.
	 */

	public WireDeleteModelCommand(final Wire elementModel) {
		super();
		this.elementModel = elementModel;
		// The binding and its option service are captured at construction, so the wire must
		// already have a binding; the option service may be null.
		this.fakeRegisterBinding = elementModel.getFakeRegisterBinding();
		this.optionService = fakeRegisterBinding.getOptionService();
	}

	/**
	 * remove a connect from a connections list in LogicDeviceModel.
	 */
	@Override
	public void execute() {

		this.elementModel.getSourceAnchorModel().setSingleConnentionUseAllowed(true);
		this.elementModel.getTargetAnchorModel().setSingleConnentionUseAllowed(true);
		this.elementModel.getSourceAnchorModel().setCurrentColorDefined(false);
		this.elementModel.getTargetAnchorModel().setCurrentColorDefined(false);

		elementModel.detachSource();
	elementModel.detachTarget();

	if (fakeRegisterBinding.isRegisterDataBinding()) {
		fakeRegisterBinding.restoreDefaultRegisterSetting();
	}
	fakeRegisterBinding.deleteModelRoutingViolationError();
	DiagramService diagramService = fakeRegisterBinding.getDiagramService();
	// Registers tied to a device model are reassigned only when the binding has an option service,
	// while problem registers are reassigned on every run.
	if (optionService != null) {
		diagramService.resaaignRelatedLogicDeviceModelRegisters(
				optionService.getParentDiagramModelService().getDiagramModel());
	}
	diagramService.resaaignRelatedProblemRegisters();
	diagramService.getFakeRegisterBindingsHashMap().remove(elementModel);

	}

}
