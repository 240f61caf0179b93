package com.velrator.smc.tools.swcomponent.elcl.component.data.service;

import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.ItemService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OptionService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.ProviderService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegisterService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegistersService;
import com.velrator.smc.tools.swcomponent.elcl.composite.dialog.Constants;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AndGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.ExOrGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.FlipFlopModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.InputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OrGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OutputDiagramModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.PassThroughModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.SelectorModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Wire;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.AnchorModel;

import java.util.HashMap;

/**
 * This class is used as a fake register binding class. Each register binding
 * represent a wire(get by {@link #getWire()} called) .
 * 
 */
public class FakeRegisterBinding extends RegisterBinding {

	/**
	 * The DiagramService represent
	 * {@link com.velrator.smc.tools.swcomponent.elcl.gef.model.DiagramModel}
	 */
	private DiagramService diagramService;

	/**
	 * This field indicate the current RegisterAcquisitionLogicDeviceModel is
	 * {@link com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel}
	 */
	private LogicDeviceModel registerAcquisitionLogicDeviceModel;

	/**
	 * This field indicate the current DataChangeAssistLogicDeviceModel is
	 * {@link com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel}
	 */
	private LogicDeviceModel dataChangeAssistLogicDeviceModel;

	/**
	 * This field indicate the current RegisterAcquisitionAnchorModel is
	 * {@link com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.AnchorModel}
	 */
	private AnchorModel registerAcquisitionAnchorModel;

	/**
	 * The id of the ItemService of the registerAcquisitionLogicDeviceModel that
	 * corresponding to the registerAcquisitionAnchorModel
	 */
	private String registerCorrespondingOptionServiceID;

	/**
	 * This field record the current category corresponding optionService ID
	 */
	private String categoryCorrespondingOptionServiceID;

	/**
	 * This field record the the dataChangeAssistLogicDeviceModel's current
	 * value
	 */
	private String optionServiceCurrentValue;

	/**
	 * The category copied from the input diagram model's "input0category" option when the assist
	 * side is an InputDiagramModel.
	 */
	private String inputCategoryCurrentValue;

	/**
	 * The corresponding RegisterAcquisitionAnchorModels' OptionService
	 */
	private OptionService optionService;

	/**
	 * This input categoty option service will be set to be 'elcl' when
	 * logic_cell's inuput is connected to the flipflop,passthrou,logic device
	 * model.
	 */
	private OptionService inputCategoryOptionService;

	/**
	 * This negative OptionService will be set to be 'checked' or 'unchecked'
	 * wehn OutputDiagramModelService connected the opposite model
	 */
	private OptionService negOutputOptionService;

	/**
	 * This field indicate whether or not the current register binding is bound
	 * with the corresponding register.
	 */
	private boolean isRegisterDataBinding;

	/* ******* source and target LogicDeviceModel and AnchorModel */

	/**
	 * This field record the current drop target LogicDeviceModel when connect
	 * two DiagramModelServices
	 */
	private LogicDeviceModel dropTargetLogicDeviceModel;

	/**
	 * This field record the current drag source LogicDeviceModel when connect
	 * two DiagramModelServices
	 */
	private LogicDeviceModel dragSourceLogicDeviceModel;

	/**
	 * This field record the current connection drop target AnchorModel
	 */
	private AnchorModel dropTargetAnchorModel;

	/**
	 * This field record the current connection drag source AnchorModel
	 */
	private AnchorModel dragSourceAnchorModel;

	/* ***** refresh error message ************ */
	private String routingLineViolatesConnectionRules = "";
	/**
	 * The error message while creating a relation,if the connection do not
	 * abide with the routing rules,we should make indicate.
	 */
	private String errorMessage = "The current selected input event signal can not be linked to the sourceName control of the modelName.";

	/**
	 * The IssueCheckerService
	 */
	private IssueCheckerService routeLineViolatesConnectionRulesCheckerService;

	/**
	 * Used both as the message key for ELCLPlugin.sendMessage and as the suffix of the
	 * per-terminal issue type.
	 */
	private static final String RoutingLineViolatesConnectionRules = "RoutingLineViolatesConnectionRules";

	/**
	 * This anchorTypeCorrespondTerminalMap is a HashMap,the got value represent
	 * the given key corresponding Terminal.it will map from anchor to terminal
	 * 
	 * 
	 */
	private HashMap<String, String> anchorTypeCorrespondTerminalMap;

	/**
	 * The current establishing wire model,which is corresponding to this class
	 */
	private Wire wire;

	/**
	 * This field used to judge while we create a wire, the error message is
	 * allowed to be sent. False means not allowed the error message to be
	 * hint.The error message has been sent before.
	 */
	private boolean sendingErrorMessageAllowed = true;

	/**
	 * This constructor sets none of the wire state. diagramService, the anchor map, the wire and
	 * the checker stay null, and sendingErrorMessageAllowed stays true.
	 */
	public FakeRegisterBinding(ItemService itemService,
			RegisterService registerService) {
		super(itemService, registerService);
	}

	/**
	 * while create a new connection line,we will create a FakeRegisterBinding.
	 * 
	 * @param diagramService
	 *            {@link DiagramService}
	 */
	public FakeRegisterBinding(DiagramService diagramService) {
		this.isRegisterDataBinding = false;
		// The map must exist before createWire, which looks up both terminals in it.
		this.initialAnchorTypeCorrespondTerminalMap();
		this.diagramService = diagramService;
		// createWire and bindingRegisterData both read the four drag and drop fields filled here,
		// so this must come first.
		this.refreshLogicDeviceModelsIdendity();
		// first create the WireModel
		this.createWire();
		// Marked dirty before binding, so the diagram counts as changed even when binding returns
		// early.
		this.diagramService.getDiagramModel().getAllocatable().setDirty(true);
		this.bindingRegisterData();
		// Registered on the wire last, after binding has settled optionService and the binding
		// flag.
		this.wire.setFakeRegisterBinding(this);
	}

	/**
	 * while create a new connection line,we will create a FakeRegisterBinding.
	 * 
	 * @param diagramService
	 *            {@link DiagramService}
	 * @param sendErrorMessageAlloweded
	 *            true means allow the error message to be send,otherwise,do not
	 *            send the error message.
	 */
	public FakeRegisterBinding(DiagramService diagramService,
			boolean sendErrorMessageAlloweded) {
		this.isRegisterDataBinding = false;
		// False suppresses every routing-violation message from this binding; the issue entry is
		// still added to the model.
		this.sendingErrorMessageAllowed = sendErrorMessageAlloweded;
		this.initialAnchorTypeCorrespondTerminalMap();
		this.diagramService = diagramService;
		this.refreshLogicDeviceModelsIdendity();
		// first create the WireModel
		this.createWire();
		this.diagramService.getDiagramModel().getAllocatable().setDirty(true);
		this.bindingRegisterData();
		this.wire.setFakeRegisterBinding(this);
	}

	public LogicDeviceModel getDropTargetLogicDeviceModel() {
		return dropTargetLogicDeviceModel;
	}

	public void setDropTargetLogicDeviceModel(
			LogicDeviceModel dropTargetLogicDeviceModel) {
		this.dropTargetLogicDeviceModel = dropTargetLogicDeviceModel;
	}

	public LogicDeviceModel getDragSourceLogicDeviceModel() {
		return dragSourceLogicDeviceModel;
	}

	public void setDragSourceLogicDeviceModel(
			LogicDeviceModel dragSourceLogicDeviceModel) {
		this.dragSourceLogicDeviceModel = dragSourceLogicDeviceModel;
	}

	public AnchorModel getDropTargetAnchorModel() {
		return dropTargetAnchorModel;
	}

	public void setDropTargetAnchorModel(AnchorModel dropTargetAnchorModel) {
		this.dropTargetAnchorModel = dropTargetAnchorModel;
	}

	public AnchorModel getDragSourceAnchorModel() {
		return dragSourceAnchorModel;
	}

	public void setDragSourceAnchorModel(AnchorModel dragSourceAnchorModel) {
		this.dragSourceAnchorModel = dragSourceAnchorModel;
	}

	/**
	 * Initial {@link #anchorTypeCorrespondTerminalMap}
	 */
	protected void initialAnchorTypeCorrespondTerminalMap() {
		// Several anchors share a terminal. The flip-flop input, logic cell input zero and
		// pass-through input all map to Constants.input0source. The input diagram, logic cell
		// output and output diagram anchors all map to Constants.outputsource. Anchors that share
		// a terminal also share the option service ID and the issue key derived from it.
		anchorTypeCorrespondTerminalMap = new HashMap<String, String>();
		// flipflop
		anchorTypeCorrespondTerminalMap.put(Constants.flipFlopClockAnchorModel,
				Constants.clocksource);
		anchorTypeCorrespondTerminalMap.put(Constants.flipFlopInputAnchorModel,
				Constants.input0source);
		anchorTypeCorrespondTerminalMap.put(Constants.flipFlopResetAnchorModel,
				Constants.resetsource);
		anchorTypeCorrespondTerminalMap.put(Constants.flipFlopSetAnchorModel,
				Constants.setsource);

		// inputdiagram
		anchorTypeCorrespondTerminalMap.put(
				Constants.inputDiagramAnchorModel, Constants.outputsource);

		// logic_cell,andgate,orgate,exorgate
		anchorTypeCorrespondTerminalMap.put(
				Constants.logicCellInputOneAnchorModel, Constants.input1source);
		anchorTypeCorrespondTerminalMap.put(
				Constants.logicCellInputZeroAnchorModel,
				Constants.input0source);
		anchorTypeCorrespondTerminalMap.put(
				Constants.logicCellOutputAnchorModel, Constants.outputsource);

		// outputdiagram
		anchorTypeCorrespondTerminalMap.put(
				Constants.outputDiagramAnchorModel, Constants.outputsource);

		// passthrough
		anchorTypeCorrespondTerminalMap.put(
				Constants.passThroughInputAnchorModel, Constants.input0source);

		// selector
		anchorTypeCorrespondTerminalMap.put(Constants.selectorAnchorModel,
				Constants.selectorsource);
	}

	/**
	 * Create a wire with the initialed param
	 */
	protected void createWire() {
		// Both anchor models must be non-null. An anchor type missing from the map gives the wire
		// a null terminal.
		this.wire = new Wire();
		this.wire.setSource(this.dragSourceLogicDeviceModel);
		this.wire.setTarget(this.dropTargetLogicDeviceModel);
		this.wire.setSourceAnchorModel(this.dragSourceAnchorModel);
		this.wire.setTargetAnchorModel(this.dropTargetAnchorModel);
		this.wire.setSourceTerminal(this.anchorTypeCorrespondTerminalMap
				.get(this.dragSourceAnchorModel.getAnchorTypeString()));
		this.wire.setTargetTerminal(this.anchorTypeCorrespondTerminalMap
				.get(this.dropTargetAnchorModel.getAnchorTypeString()));
		this.wire.attachSource();
		this.wire.attachTarget();
	}

	/**
	 * Get the {@link LogicDeviceModel} corresponding name
	 * 
	 * @param logicDeviceModel
	 *            {@link LogicDeviceModel}
	 * @return The passed in{@link LogicDeviceModel}'s corresponding name.
	 */
	protected String getLogicDeviceModelMessageName(
			LogicDeviceModel logicDeviceModel) {
		// Unmatched types give "", so the modelName placeholder is replaced by an empty string.
		if (logicDeviceModel instanceof AndGateModel) {
			return Constants.andGateModelName;
		} else if (logicDeviceModel instanceof OrGateModel) {
			return Constants.orGateModelName;
		} else if (logicDeviceModel instanceof ExOrGateModel) {
			return Constants.exorGateModelName;
		} else if (logicDeviceModel instanceof PassThroughModel) {
			return Constants.passThroughModelName;
		} else if (logicDeviceModel instanceof SelectorModel) {
			return Constants.selectorModelName;
		} else if (logicDeviceModel instanceof FlipFlopModel) {
			return Constants.flipFlopModelName;
		} else if (logicDeviceModel instanceof InputDiagramModel) {
			return Constants.inputDiagramModelName;
		} else if (logicDeviceModel instanceof OutputDiagramModel) {
			return Constants.outputDiagramModelName;
		}
		return "";
	}

	/**
	 * While create the {@link FakeRegisterBinding} we must get the idendity of
	 * the {@link LogicDeviceModel} which establish the connection.
	 */
	protected void refreshLogicDeviceModelsIdendity() {
		this.dropTargetLogicDeviceModel = this.diagramService
				.getCurrentDropTargetModel();
		this.dragSourceLogicDeviceModel = this.diagramService
				.getCurrentDragSourceModel();
		this.dropTargetAnchorModel = this.diagramService
				.getCurrentDropTargetAnchorModel();
		this.dragSourceAnchorModel = this.diagramService
				.getCurrentDragSourceAnchorModel();
	}

	/**
	 * Assigns roles, binds the option services, then rechecks issues. completeDataBinding depends
	 * on the roles and the checker set up by judgeModelIdentity.
	 */
	protected void bindingRegisterData() {

		// Both models must be non-null here. Without a diagram model service on either side
		// nothing is bound, isRegisterDataBinding stays false and no issue check runs.
		if (this.dropTargetLogicDeviceModel.getDiagramModelService() == null
				|| this.dragSourceLogicDeviceModel.getDiagramModelService() == null) {
			return;
		}
		// Judge the two LogicDeviceModels' idetendity,and restore the
		// registerAcquisitionLogicDeviceModel、dataChangeAssistLogicDeviceModel
		// and the register acquisition terminal.
		this.judgeModelIdentity();

		// finally bound with register
		this.completeDataBinding();

		/**
		 * according the current checked logic cell input anchor,set all the
		 * existed logic_cell's same input anchor corresponding 'terminal
		 * problem'.
		 */
		this.checkIssue();

	}

	public OptionService getOptionService() {
		return optionService;
	}

	public void setOptionService(OptionService optionService) {
		this.optionService = optionService;
	}

	/**
	 * Get the field {@link #isRegisterDataBinding}
	 * 
	 * @return isRegisterDataBinding
	 */
	public boolean isRegisterDataBinding() {
		return isRegisterDataBinding;
	}

	public DiagramService getDiagramService() {
		return diagramService;
	}

	/**
	 * Set the diagramService
	 * 
	 * @param diagramService
	 *            {@link DiagramService}
	 */
	public void setDiagramService(DiagramService diagramService) {
		this.diagramService = diagramService;
	}

	/**
	 * Judging the {@link LogicDeviceModel} idendity again to make the
	 * corresponding binding operation,then refresh the register on the hardware
	 * view. Does nothing while a model or anchor is missing.
	 */
	public void reBindingRegisterData() {

		// Unlike bindingRegisterData, this tolerates missing models or anchors and simply does
		// nothing.
		if (this.dropTargetLogicDeviceModel == null	|| this.dragSourceLogicDeviceModel == null 
				|| this.dropTargetAnchorModel == null| this.dragSourceAnchorModel == null) {
			return;
		}
		if (this.dropTargetLogicDeviceModel.getDiagramModelService() == null
				|| this.dragSourceLogicDeviceModel.getDiagramModelService() == null) {
			return;
		}
		// Cleared so that restoreDefaultRegisterSetting does nothing if rebinding matches no
		// assist type. Every matching branch assigns optionService again before it can return.
		this.optionService = null;
		// Judge the two LogicDeviceModels' idetendity,and restore the
		// registerAcquisitionLogicDeviceModel、dataChangeAssistLogicDeviceModel
		// and the register acquisition terminal.
		this.judgeModelIdentity();
		// finally bound with register
		this.completeDataBinding();
		/**
		 * according the current checked logic cell input anchor,set all the
		 * existed logic_cell's same input anchor corresponding 'terminal
		 * problem'.
		 */
		this.checkIssue();
	}

	/**
	 * Get the wire corresponding to the FakeRegisterBinding.
	 * 
	 * @return The wire correspoding to {@link #FakeRegisterBinding(DiagramService)}
	 */
	public Wire getWire() {
		return this.wire;
	}

	/**
	 * If the error masage is already sent,we will set
	 * {@link #sendingErrorMessageAllowed} as false.
	 * 
	 * @return The field {@link #sendingErrorMessageAllowed}' value
	 */
	public boolean isSendingErrorMessageAllowed() {
		return this.sendingErrorMessageAllowed;
	}

	/**
	 * Judge the two {@link LogicDeviceModel}'s idendity
	 */
	protected void judgeModelIdentity() {
		// Input and output diagram models are always the data change assist side. The drop target
		// is tested first, so when both ends are diagram models the drag source becomes the
		// register acquisition side.
		if ((this.dropTargetLogicDeviceModel instanceof InputDiagramModel)
				|| (this.dropTargetLogicDeviceModel instanceof OutputDiagramModel)) {
			this.registerAcquisitionLogicDeviceModel = this.dragSourceLogicDeviceModel;
			this.dataChangeAssistLogicDeviceModel = this.dropTargetLogicDeviceModel;
			this.registerAcquisitionAnchorModel = this.dragSourceAnchorModel;
		} else {
			if ((this.dragSourceLogicDeviceModel instanceof InputDiagramModel)
					|| (this.dragSourceLogicDeviceModel instanceof OutputDiagramModel)) {
				this.registerAcquisitionLogicDeviceModel = this.dropTargetLogicDeviceModel;
				this.dataChangeAssistLogicDeviceModel = this.dragSourceLogicDeviceModel;
				this.registerAcquisitionAnchorModel = this.dropTargetAnchorModel;
			}
			// else for {not connect input,output diagram model with other(s)}
			else {
				// Only input-type anchors are listed below. A drag source on a logic cell output,
				// input diagram or output diagram anchor sends the acquisition role to the drop
				// target, so dragging from a logic cell output onto a flip-flop clock makes the
				// flip-flop the acquisition model.
				String dragSourceAnchorType = this.dragSourceAnchorModel
						.getAnchorTypeString();
				/**
				 * if drag source Anchor Type equals a certain specified
				 * logic_cell input anchor type,set drag source as register
				 * acquisition.
				 */
				if ((dragSourceAnchorType
						.equals(Constants.flipFlopClockAnchorModel))
						|| (dragSourceAnchorType
								.equals(Constants.flipFlopInputAnchorModel))
						|| (dragSourceAnchorType
								.equals(Constants.flipFlopResetAnchorModel))
						|| (dragSourceAnchorType
								.equals(Constants.flipFlopSetAnchorModel))
						|| (dragSourceAnchorType
								.equals(Constants.logicCellInputOneAnchorModel))
						|| (dragSourceAnchorType
								.equals(Constants.logicCellInputZeroAnchorModel))
						|| (dragSourceAnchorType
								.equals(Constants.passThroughInputAnchorModel))
						|| (dragSourceAnchorType
								.equals(Constants.selectorAnchorModel))) {
					this.registerAcquisitionLogicDeviceModel = this.dragSourceLogicDeviceModel;
					this.dataChangeAssistLogicDeviceModel = this.dropTargetLogicDeviceModel;
					this.registerAcquisitionAnchorModel = this.dragSourceAnchorModel;
				} else {
					this.registerAcquisitionLogicDeviceModel = this.dropTargetLogicDeviceModel;
					this.dataChangeAssistLogicDeviceModel = this.dragSourceLogicDeviceModel;
					this.registerAcquisitionAnchorModel = this.dropTargetAnchorModel;
				}
			}
		}

		// Needs registerAcquisitionAnchorModel, so it must run after the roles are assigned.
		this.initializeIssueCheckerService();

	}

	protected void initializeIssueCheckerService() {
		// refresh error message

		if (this.routeLineViolatesConnectionRulesCheckerService == null) {
			// The acquisition anchor type must be a key of the map; a null terminal makes replace
			// throw NullPointerException.
			String realSourceName = this.anchorTypeCorrespondTerminalMap
					.get(this.registerAcquisitionAnchorModel
							.getAnchorTypeString());
			// Removes "source" for the message, e.g. a terminal "input1source" would become
			// "input1".
			realSourceName = realSourceName.replace("source", "");
			this.errorMessage = this.errorMessage.replace("sourceName",
					realSourceName);
			this.errorMessage = this.errorMessage.replace("modelName",
					this.getLogicDeviceModelMessageName(this.registerAcquisitionLogicDeviceModel));
			// The issue type is the terminal plus "RoutingLineViolatesConnectionRules", e.g.
			// "input1sourceRoutingLineViolatesConnectionRules", so each terminal of a model keeps
			// its own issue entry.
			this.routingLineViolatesConnectionRules = this.anchorTypeCorrespondTerminalMap
					.get(this.registerAcquisitionAnchorModel
							.getAnchorTypeString())
					+ RoutingLineViolatesConnectionRules;
			this.routeLineViolatesConnectionRulesCheckerService = new IssueCheckerService(
					this.routingLineViolatesConnectionRules, errorMessage,
					IssueCheckerService.ErrorType.Error);
		}
	}

	/**
	 * Remove this wire's routing violation error indicator from the
	 * {@link #registerAcquisitionLogicDeviceModel} and notify the model.
	 */
	public void deleteModelRoutingViolationError() {
		// There is nothing to remove if binding never reached judgeModelIdentity.
		if (this.routeLineViolatesConnectionRulesCheckerService == null) {
			return;
		}
		if (this.registerAcquisitionLogicDeviceModel
				.getIssueCheckerServicesHashMap().keySet()
				.contains(this.routeLineViolatesConnectionRulesCheckerService
						.getType())) {
			this.registerAcquisitionLogicDeviceModel
					.getIssueCheckerServicesHashMap().remove(
							this.routeLineViolatesConnectionRulesCheckerService
									.getType());
		}
		// The model is notified even when no entry was removed.
		this.registerAcquisitionLogicDeviceModel
				.awakeChildResourceOccuptionSitutionChange("", null);
	}

	/**
	 * Bind the option services of the register acquisition model according to
	 * the type of the data change assist model.
	 */
	protected void completeDataBinding() {
		String signalSourceProviderServiceTypeString = "";
		// The branches are tried in order. An assist model of none of these types leaves
		// optionService, the binding flag and the issue map untouched.
		if (this.dataChangeAssistLogicDeviceModel instanceof InputDiagramModel) {
			this.registerCorrespondingOptionServiceID = this.anchorTypeCorrespondTerminalMap
					.get(this.registerAcquisitionAnchorModel
							.getAnchorTypeString());
			// The category option ID is derived from the terminal, e.g. "input1source" gives
			// "input1category".
			this.categoryCorrespondingOptionServiceID = this.registerCorrespondingOptionServiceID
					.replace("source", "category");
			// Copy the input component category.
			this.inputCategoryCurrentValue = this.dataChangeAssistLogicDeviceModel.getDiagramModelService().getOptionService("input0category").getSelect();
			this.inputCategoryOptionService = this.registerAcquisitionLogicDeviceModel.getDiagramModelService().getOptionService(this.categoryCorrespondingOptionServiceID);
			this.inputCategoryOptionService.setSelect(this.inputCategoryCurrentValue);
			// Set the register acquisition optionservice to the input
			// component's current value.
			this.optionServiceCurrentValue = this.dataChangeAssistLogicDeviceModel.getDiagramModelService().getCurrentValue();
			this.optionService = this.registerAcquisitionLogicDeviceModel.getDiagramModelService().
					getOptionService(this.registerCorrespondingOptionServiceID);
			// Without an option service for this terminal, binding stops unbound and no routing
			// issue is raised.
			if (this.optionService == null) {
				return;
			}
			// True means the option offers no item for the selected value; the issue is then
			// recorded and binding stops with isRegisterDataBinding false.
			if (this.routingLineViolatesConnectionRulesErrorIndicate()) {
				return;
			}
			this.optionService.setEventSourceDiagramModelService(this.dataChangeAssistLogicDeviceModel.getDiagramModelService());
			this.optionService.setSelect(this.optionServiceCurrentValue);
			this.isRegisterDataBinding = true;
		} else if ((this.dataChangeAssistLogicDeviceModel instanceof PassThroughModel)
				|| (this.dataChangeAssistLogicDeviceModel instanceof LogicDeviceGateModel)
				|| (this.dataChangeAssistLogicDeviceModel instanceof SelectorModel)) {
			// now we set optionservice values.
			this.registerCorrespondingOptionServiceID = this.anchorTypeCorrespondTerminalMap
					.get(this.registerAcquisitionAnchorModel
							.getAnchorTypeString());
			this.categoryCorrespondingOptionServiceID = this.registerCorrespondingOptionServiceID
					.replace("source", "category");
			this.inputCategoryOptionService = this.registerAcquisitionLogicDeviceModel.getDiagramModelService().getOptionService(this.categoryCorrespondingOptionServiceID);
			// Any logic-device source sets the acquisition input category to "elcl".
			this.inputCategoryOptionService.setSelect("elcl");
			this.optionService = this.registerAcquisitionLogicDeviceModel.getDiagramModelService().getOptionService(this.registerCorrespondingOptionServiceID);
			if (this.optionService == null) {
				return;
			}

			// The provider type is "L", then the second character of the assist service's ID, then
			// "provider"; an ID whose second character is '3' gives "L3provider". The ID needs at
			// least two characters or charAt throws.
			signalSourceProviderServiceTypeString = "L" + this.dataChangeAssistLogicDeviceModel.getDiagramModelService().getId().charAt(1) + "provider";
			// Without a provider for the signal source the connection violates
			// the routing rules.
			ProviderService providerService = this.dataChangeAssistLogicDeviceModel
					.getDiagramModelService().getProviderServices(
							signalSourceProviderServiceTypeString);
			// A missing provider is a routing violation. The issue is recorded once per key, the
			// model is notified, the message is sent at most once per binding, and binding stops
			// with isRegisterDataBinding false.
			if (providerService == null) {
				if (!this.registerAcquisitionLogicDeviceModel
						.getIssueCheckerServicesHashMap().keySet()
						.contains(this.routeLineViolatesConnectionRulesCheckerService.getType())) {
					this.registerAcquisitionLogicDeviceModel
							.getIssueCheckerServicesHashMap()
							.put(this.routeLineViolatesConnectionRulesCheckerService.getType(),
									this.routeLineViolatesConnectionRulesCheckerService);
				}
				this.registerAcquisitionLogicDeviceModel
						.awakeChildResourceOccuptionSitutionChange("", null);
				String sourceNameString = this.anchorTypeCorrespondTerminalMap
						.get(this.registerAcquisitionAnchorModel
								.getAnchorTypeString());
				sourceNameString = sourceNameString.replace("source", "");
				if (this.sendingErrorMessageAllowed) {
					ELCLPlugin
							.sendMessage(
									RoutingLineViolatesConnectionRules,
									sourceNameString,
									this.getLogicDeviceModelMessageName(this.registerAcquisitionLogicDeviceModel));
					// Never reset to true, so later violations from this binding only update the
					// issue map and send no message.
					this.sendingErrorMessageAllowed = false;
				}

				return;
			}
			// This is the same provider as providerService above; its ID is the value selected in
			// the option service.
			this.optionServiceCurrentValue = this.dataChangeAssistLogicDeviceModel	.getDiagramModelService().getProviderServices(signalSourceProviderServiceTypeString).getId();
			if (this.routingLineViolatesConnectionRulesErrorIndicate()) {
				return;
			}
			optionService.setEventSourceDiagramModelService(this.dataChangeAssistLogicDeviceModel	.getDiagramModelService());
			this.optionService.setSelect(this.optionServiceCurrentValue);
			this.isRegisterDataBinding = true;
		} else if (this.dataChangeAssistLogicDeviceModel instanceof FlipFlopModel){
			// now we set optionservice values.
			this.registerCorrespondingOptionServiceID = this.anchorTypeCorrespondTerminalMap
					.get(this.registerAcquisitionAnchorModel
							.getAnchorTypeString());
			this.categoryCorrespondingOptionServiceID = this.registerCorrespondingOptionServiceID
					.replace("source", "category");
			this.inputCategoryOptionService	= this.registerAcquisitionLogicDeviceModel
					.getDiagramModelService().getOptionService(this.categoryCorrespondingOptionServiceID);
			this.inputCategoryOptionService.setSelect("elcl");
			this.optionService = this.registerAcquisitionLogicDeviceModel.getDiagramModelService().getOptionService(this.registerCorrespondingOptionServiceID);
			if (this.optionService == null) {
				return;
			}
			// The ELISEL provider is tried first, the L<n> provider second.
			String firstSignalSourceProviderServiceTypeString = "ELISELProvider";
			ProviderService firstProviderService = this.dataChangeAssistLogicDeviceModel.getDiagramModelService().getProviderServices(firstSignalSourceProviderServiceTypeString);
			String secondSignalSourceProviderServiceTypeString = "L" + this.dataChangeAssistLogicDeviceModel.getDiagramModelService().getId().charAt(1) + "provider";
			ProviderService secondProviderService = this.dataChangeAssistLogicDeviceModel.getDiagramModelService().getProviderServices(secondSignalSourceProviderServiceTypeString);
			
			// Four cases on the two providers. With neither, binding fails with an error. With
			// only one, that one is used. With both, the first wins unless all its registers are
			// held by other items.
			if(firstProviderService == null && secondProviderService == null){
				if (!this.registerAcquisitionLogicDeviceModel.getIssueCheckerServicesHashMap().keySet().contains(this.routeLineViolatesConnectionRulesCheckerService.getType())) {
					this.registerAcquisitionLogicDeviceModel.getIssueCheckerServicesHashMap()
							.put(this.routeLineViolatesConnectionRulesCheckerService.getType(),
									this.routeLineViolatesConnectionRulesCheckerService);
				}
				this.registerAcquisitionLogicDeviceModel.awakeChildResourceOccuptionSitutionChange("", null);
				String sourceNameString = this.anchorTypeCorrespondTerminalMap
						.get(this.registerAcquisitionAnchorModel.getAnchorTypeString());
				sourceNameString = sourceNameString.replace("source", "");
				if (this.sendingErrorMessageAllowed) {
					ELCLPlugin.sendMessage(RoutingLineViolatesConnectionRules,
							sourceNameString, this.getLogicDeviceModelMessageName(this.registerAcquisitionLogicDeviceModel));
					this.sendingErrorMessageAllowed = false;
				}
				
				return;
			}
			else if(firstProviderService != null && secondProviderService == null){
				
				// Starts true, so an empty support-register list counts as fully occupied. That
				// raises the error here, and selects the second provider when both providers
				// exist.
				boolean allInputSelectRegistersAreOccupied = true;
				String currentItemServiceIDString;
				for (String register : firstProviderService.getSupportRegisters()) {
					RegistersService registersService = optionService.getAllocatable().getAdapter(RegistersService.class);
					RegisterService registerService = registersService.getRegistersService(register);
					// A free register means the first provider can still be bound.
					if (!registerService.isBinding()) {
						allInputSelectRegistersAreOccupied = false;
						break;
					}

					RegisterBinding registerBinding = registerService
							.getRegisterBinding();
					currentItemServiceIDString = registerBinding.getItemService();
					// first bound
					this.optionServiceCurrentValue = firstProviderService.getId();
					// A register already bound to this provider's item counts as available, so
					// rebinding the same connection is not refused.
					if (currentItemServiceIDString.equals(this.optionServiceCurrentValue)) {
						allInputSelectRegistersAreOccupied = false;
						break;
					}
				}
				
				//If every supported register is bound to another item,we will refuse the binding operation.
				if(allInputSelectRegistersAreOccupied){
					if (!this.registerAcquisitionLogicDeviceModel.getIssueCheckerServicesHashMap().keySet().contains(this.routeLineViolatesConnectionRulesCheckerService.getType())) {
						this.registerAcquisitionLogicDeviceModel.getIssueCheckerServicesHashMap()
								.put(this.routeLineViolatesConnectionRulesCheckerService.getType(),
										this.routeLineViolatesConnectionRulesCheckerService);
					}
					this.registerAcquisitionLogicDeviceModel.awakeChildResourceOccuptionSitutionChange("", null);
					String sourceNameString = this.anchorTypeCorrespondTerminalMap
							.get(this.registerAcquisitionAnchorModel.getAnchorTypeString());
					sourceNameString = sourceNameString.replace("source", "");
					if (this.sendingErrorMessageAllowed) {
						ELCLPlugin.sendMessage(RoutingLineViolatesConnectionRules,
								sourceNameString, this.getLogicDeviceModelMessageName(this.registerAcquisitionLogicDeviceModel));
						this.sendingErrorMessageAllowed = false;
					}
					return;
				}
				else{
					this.optionServiceCurrentValue = firstProviderService.getId();
					if (this.routingLineViolatesConnectionRulesErrorIndicate()) {
						return;
					}
					this.optionService.setEventSourceDiagramModelService(this.dataChangeAssistLogicDeviceModel	.getDiagramModelService());
					this.optionService.setSelect(this.optionServiceCurrentValue);
				}
			}
			else if(firstProviderService == null && secondProviderService != null){
				
				this.optionServiceCurrentValue = secondProviderService.getId();
				if (this.routingLineViolatesConnectionRulesErrorIndicate()) {
					return;
				}
				this.optionService.setEventSourceDiagramModelService(this.dataChangeAssistLogicDeviceModel	.getDiagramModelService());
				this.optionService.setSelect(this.optionServiceCurrentValue);
			}
			else {
				
				boolean allInputSelectRegistersAreOccupied = true;
				String currentItemServiceIDString;
				for (String register : firstProviderService.getSupportRegisters()) {
					RegistersService registersService = optionService.getAllocatable()
							.getAdapter(RegistersService.class);
					RegisterService registerService = registersService
							.getRegistersService(register);
					if (!registerService.isBinding()) {
						allInputSelectRegistersAreOccupied = false;
						break;
					}

					RegisterBinding registerBinding = registerService
							.getRegisterBinding();
					currentItemServiceIDString = registerBinding
							.getItemService();
					// first bound
					this.optionServiceCurrentValue = firstProviderService
							.getId();
					if (currentItemServiceIDString
							.equals(this.optionServiceCurrentValue)) {
						allInputSelectRegistersAreOccupied = false;
						break;
					}
				}
				
				//If a register of the first provider is free or already bound to it,select the first one.
				if(!allInputSelectRegistersAreOccupied){
					this.optionServiceCurrentValue = firstProviderService.getId();
					if (this.routingLineViolatesConnectionRulesErrorIndicate()) {
						return;
					}
					this.optionService.setEventSourceDiagramModelService(this.dataChangeAssistLogicDeviceModel	.getDiagramModelService());
					this.optionService.setSelect(this.optionServiceCurrentValue);
				}
				//Otherwise select the second one.
				else{
					this.optionServiceCurrentValue = secondProviderService.getId();
					if (this.routingLineViolatesConnectionRulesErrorIndicate()) {
						return;
					}
					this.optionService.setEventSourceDiagramModelService(this.dataChangeAssistLogicDeviceModel	.getDiagramModelService());
					this.optionService.setSelect(this.optionServiceCurrentValue);
				}
			}
				
			// Reached only after one of the providers has been selected; every failure above
			// returns first.
			this.isRegisterDataBinding = true;
		}
		// This if for OutputDiagramService's OutputNegService option service.
		else if (this.dataChangeAssistLogicDeviceModel instanceof OutputDiagramModel) {
			// Here the option service is chosen by the output diagram's current value, not by the
			// terminal, and no routing check is made.
			this.registerCorrespondingOptionServiceID = this.anchorTypeCorrespondTerminalMap.get(this.registerAcquisitionAnchorModel.getAnchorTypeString());
			// Set Output Service
			String optionServiceId = this.dataChangeAssistLogicDeviceModel.getDiagramModelService().getCurrentValue();
			this.optionService = this.registerAcquisitionLogicDeviceModel.getDiagramModelService().getOptionService(optionServiceId);
			if (this.optionService == null) {
				return;
			}
			// Set Ouput Neg Servie
			this.negOutputOptionService = this.registerAcquisitionLogicDeviceModel.getDiagramModelService().getOptionService(optionServiceId + "neg");
			if(((OutputDiagramModel)this.dataChangeAssistLogicDeviceModel).isOutputNeg()){
				this.negOutputOptionService.setSelect("checked");
			}
			else{
				this.negOutputOptionService.setSelect("unchecked");
			}
			// Add event Source diagramModel service
			this.optionService.setEventSourceDiagramModelService(this.dataChangeAssistLogicDeviceModel.getDiagramModelService());
			// Marked "used" instead of being given a provider ID.
			this.optionService.setSelect("used");
			// Mark this process has already been done.
			this.isRegisterDataBinding = true;
		}
	}

	/**
	 * Delete the specified wire we assume to restore the binding register
	 */
	public void restoreDefaultRegisterSetting() {
		// Restores only a binding that completed; an unfinished one leaves the options as they
		// are.
		if (this.optionService != null) {
			if (this.isRegisterDataBinding()) {
				if (this.inputCategoryOptionService != null) {
					this.inputCategoryOptionService.setSelect(this.inputCategoryOptionService.getDefaultSelection());
				}
				if (this.negOutputOptionService != null) {
					this.negOutputOptionService.setSelect(this.negOutputOptionService.getDefaultSelection());
				}
				this.optionService.setSelect(this.optionService.getDefaultSelection());
				this.isRegisterDataBinding = false;
			}
		}
		// Runs even when nothing was restored, so issues are re-evaluated and the diagram marked
		// dirty on every call.
		this.checkIssue();
	}

	/**
	 * Checks whether the option service offers an item for optionServiceCurrentValue. Both
	 * outcomes update the acquisition model's issue map and notify it. Requires optionService and
	 * the checker to be non-null.
	 */
	public boolean routingLineViolatesConnectionRulesErrorIndicate() {
		if (this.optionService.getAnyItemService(this.optionServiceCurrentValue) == null) {
			if (!this.registerAcquisitionLogicDeviceModel
					.getIssueCheckerServicesHashMap().keySet()
					.contains(this.routeLineViolatesConnectionRulesCheckerService.getType())) {
				this.registerAcquisitionLogicDeviceModel
						.getIssueCheckerServicesHashMap()
						.put(this.routeLineViolatesConnectionRulesCheckerService.getType(),
								this.routeLineViolatesConnectionRulesCheckerService);
			}
			this.registerAcquisitionLogicDeviceModel.awakeChildResourceOccuptionSitutionChange("", null);
			String sourceNameString = this.anchorTypeCorrespondTerminalMap.get(this.registerAcquisitionAnchorModel.getAnchorTypeString());
			sourceNameString = sourceNameString.replace("source", "");
			if (this.sendingErrorMessageAllowed) {
				ELCLPlugin.sendMessage(RoutingLineViolatesConnectionRules,
							sourceNameString, this.getLogicDeviceModelMessageName(this.registerAcquisitionLogicDeviceModel));
				this.sendingErrorMessageAllowed = false;
			}
			return true;
		}
		else {
			// A valid selection clears any earlier violation recorded for this terminal.
			if (this.registerAcquisitionLogicDeviceModel.getIssueCheckerServicesHashMap().keySet().contains(this.routeLineViolatesConnectionRulesCheckerService.getType())) {
				this.registerAcquisitionLogicDeviceModel.getIssueCheckerServicesHashMap().remove(this.routeLineViolatesConnectionRulesCheckerService.getType());
			}
			this.registerAcquisitionLogicDeviceModel.awakeChildResourceOccuptionSitutionChange("", null);
			return false;
		}
	}

	public void checkIssue() {
		// call handle issue
		ELCLConfiguration configuration = this.diagramService.getDiagramModel().getAllocatable().getConfiguration();
		// Without a configuration the issue handling is skipped, but the diagram is still marked
		// dirty.
		if(configuration != null){
			ELCLPlugin.handleIsues(configuration);
		}
		
		this.diagramService.getDiagramModel().getAllocatable().setDirty(true);
	}
}
