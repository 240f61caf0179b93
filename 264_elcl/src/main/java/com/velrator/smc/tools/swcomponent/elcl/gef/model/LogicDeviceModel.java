/*
 * Base model for the diagram's blocks. It keeps position and size, the incoming and outgoing
 * wires, the anchors keyed by anchor type and the issues keyed by issue type. Adding or removing a
 * wire fires an INPUTS or OUTPUTS property change. Text, id and short name come from the attached
 * DiagramModelService, whose id also chooses the subclass in createLogicDeviceModel. Detaching or
 * rebinding a block's wires goes through each wire's FakeRegisterBinding and its DiagramService,
 * which holds the register bindings and the list of models.
 */
package com.velrator.smc.tools.swcomponent.elcl.gef.model;

import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.FakeRegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.IssueCheckerService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.AnchorModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.geometry.Rectangle;

public class LogicDeviceModel extends AbstractModel {

	/**
	 * Incoming wires; connectInput keeps this list free of duplicates, while outputs accepts the
	 * same wire twice.
	 */
	protected List<Wire> inputs = new ArrayList<Wire>(9);

	protected List<Wire> outputs = new ArrayList<Wire>(9);

	public static final String CHILDREN = "Children"; //$NON-NLS-1$

	public static final String INPUTS = "inputs"; //$NON-NLS-1$

	public static final String OUTPUTS = "outputs"; //$NON-NLS-1$

	/**
	 * Default size of 60 by 60; InputDiagramModel and OutputDiagramModel override the getters with
	 * their own sizes.
	 */
	private int width = 60;

	private int height = 60;

	protected int locationx;

	protected int locationy;

	protected int serialNumber;

	protected String number;

	protected String textContentString = "";// //$NON-NLS-1$

	protected boolean settingObstaclesAllowed = true;

	protected boolean resourceOccupationError = false;

	protected String toolTipContentString = "";// //$NON-NLS-1$

	/**
	 * Anchors keyed by anchor type name; subclasses fill it in their constructors, and getChildren
	 * exposes its live values.
	 */
	protected Map<String, AnchorModel> childrenMap = new HashMap<String, AnchorModel>();

	/**
	 * Issues on this block keyed by issue type; getLateIssueCheckerServiceString turns them into
	 * text, and restoreAndResaaignRelatedRegisters rebinds the wires of other blocks whose map is
	 * not empty.
	 */
	protected HashMap<String, IssueCheckerService> issueCheckerServicesHashMap = new HashMap<String, IssueCheckerService>();

	private static final String ResourceOccuptionErrorWarning = "ResourceOccuptionErrorWarning";

	/**
	 * There is one instance per model, so setResourceOccupationError adds and removes the same
	 * entry under its type key.
	 */
	private IssueCheckerService sameResourceIssueCheckerService = new IssueCheckerService(
			ResourceOccuptionErrorWarning, "Current resource number was used by other.",
			IssueCheckerService.ErrorType.Error);

	private boolean isStateAfterWrongResourceSelection = false;

	private String wrongResourceSelectionDiagramModelServiceID = "";

	protected DiagramModelService diagramModelService;

	public LogicDeviceModel() {

	}

	/**
	 * refresh logicDevieModel's children's Anchorname
	 */
	public void refreshChildrenAnchorName() {

	}

	public LogicDeviceModel(int x, int y) {
		this.locationx = x;
		this.locationy = y;
	}

	/**
	 * attachDiagramModel runs before any subclass constructor body, so the service sees this model
	 * before its anchors are put into childrenMap.
	 */
	protected LogicDeviceModel(DiagramModelService diagramModelService) {
		this.diagramModelService = diagramModelService;
		diagramModelService.attachDiagramModel(this);
	}

	public Map<String, AnchorModel> getChildrenMap() {
		return childrenMap;
	}

	public String getNumber() {
		return number;
	}

	public void setDiagramModelService(DiagramModelService diagramModelService) {
		this.diagramModelService = diagramModelService;
	}

	/**
	 * @param number
	 *            the number to set
	 */
	public void setNumber(String number) {
		this.number = number;
	}

	public String getTextContentString() {
		return textContentString;
	}

	public void setTextContentString(String textContentString) {
		this.textContentString = textContentString;
	}

	public int getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(int serialNumber) {
		this.serialNumber = serialNumber;
	}

	/**
	 * These three read from diagramModelService and need one attached, by the service constructor
	 * or setDiagramModelService; the other constructors leave it null.
	 */
	public String getText() {
		return diagramModelService.getDisplay();
	}

	public String getId() {
		return diagramModelService.getId();
	}

	public String getShortname() {
		return diagramModelService.getShortname();
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getLocationx() {
		return locationx;
	}

	public void setLocationx(int locationx) {
		this.locationx = locationx;
	}

	public int getLocationy() {
		return locationy;
	}

	public void setLocationy(int locationy) {
		this.locationy = locationy;
	}

	public boolean isStateAfterWrongResourceSelection() {
		return isStateAfterWrongResourceSelection;
	}

	public void setStateAfterWrongResourceSelection(boolean isStateAfterWrongResourceSelection) {
		this.isStateAfterWrongResourceSelection = isStateAfterWrongResourceSelection;
	}

	public DiagramModelService getDiagramModelService() {
		return diagramModelService;
	}

	public boolean isResourceOccupationError() {
		return resourceOccupationError;
	}

	public String getWrongResourceSelectionDiagramModelServiceID() {
		return wrongResourceSelectionDiagramModelServiceID;
	}

	public void setWrongResourceSelectionDiagramModelServiceID(String wrongResourceSelectionDiagramModelServiceID) {
		this.wrongResourceSelectionDiagramModelServiceID = wrongResourceSelectionDiagramModelServiceID;
	}

	/**
	 * Sets only the flag; the issue map and the issue handling stay as they are, unlike the
	 * two-argument form.
	 */
	public void setResourceOccupationError(boolean resourceOccupationError) {
		// no check
		this.resourceOccupationError = resourceOccupationError;
	}

	public void setResourceOccupationError(boolean resourceOccupationError, ELCLConfiguration configuration) {
		this.resourceOccupationError = resourceOccupationError;
		// An error adds the shared same-resource issue if its type is missing from the map;
		// clearing the error removes that entry.
		if (resourceOccupationError) {
			if (!issueCheckerServicesHashMap.keySet().contains(this.sameResourceIssueCheckerService.getType())) {
				issueCheckerServicesHashMap.put(this.sameResourceIssueCheckerService.getType(),
						this.sameResourceIssueCheckerService);
			}
		} else {
			if (issueCheckerServicesHashMap.keySet().contains(this.sameResourceIssueCheckerService.getType())) {
				issueCheckerServicesHashMap.remove(this.sameResourceIssueCheckerService.getType());
			}
		}
		// for refresh
		if (configuration != null) {
			ELCLPlugin.handleIsues(configuration);
		}
	}

	/**
	 * Returns null with no issues, the bare message with one, and numbered lines each ended by the
	 * system line separator otherwise. Example: messages A and B give "1.A", newline, "2.B",
	 * newline, in the HashMap's iteration order.
	 */
	public String getLateIssueCheckerServiceString() {
		if (!getIssueCheckerServicesHashMap().isEmpty()) {
			if (getIssueCheckerServicesHashMap().size() == 1) {
				String result = "";
				for (IssueCheckerService issueCheckerService : getIssueCheckerServicesHashMap().values()) {
					result = issueCheckerService.getIssueCheckerMessage();
				}
				return result;
			} else {
				StringBuffer contentBuffer = new StringBuffer();
				int number = 1;
				for (IssueCheckerService issueCheckerService : getIssueCheckerServicesHashMap().values()) {
					contentBuffer.append(number).append(".").append(issueCheckerService.getIssueCheckerMessage())
							.append(System.lineSeparator());
					number++;
				}
				return contentBuffer.toString();
			}
		} else {
			return null;
		}
	}

	public String getToolTipContentString() {
		return toolTipContentString;
	}

	public void setToolTipContentString(String toolTipContentString) {
		this.toolTipContentString = toolTipContentString;
	}

	/**
	 * @return the constraint rectangle
	 */
	public Rectangle getConstraint() {
		return new Rectangle(locationx, locationy, width, height);
	}

	public void connectInput(Wire w) {
		// Checking first keeps duplicates out and fires INPUTS only when the list changes.
		if (!inputs.contains(w)) {
			inputs.add(w);
			firePropertyChange(INPUTS, null, w);
		}
	}

	public void connectOutput(Wire w) {
		// Adds the wire and fires OUTPUTS without a duplicate check.
		outputs.add(w);
		firePropertyChange(OUTPUTS, null, w);
	}

	public void disconnectInput(Wire w) {
		if (inputs.contains(w)) {
			inputs.remove(w);
			firePropertyChange(INPUTS, null, w);
		}
	}

	public void disconnectOutput(Wire w) {
		// Fires OUTPUTS even when w was not in the list.
		outputs.remove(w);
		firePropertyChange(OUTPUTS, null, w);
	}

	/**
	 * @return a List containing all connections to and from this module.
	 */
	public List<Wire> getConnections() {
		// A fresh list, outputs first then inputs, so callers can change it without changing this
		// model.
		List<Wire> conns = new ArrayList<Wire>(outputs);
		conns.addAll(inputs);
		return conns;
	}

	/**
	 * @return a List containing all outgoing connections from this module.
	 */
	public List<Wire> getSourceConnections() {
		return new ArrayList<Wire>(outputs);
	}

	/**
	 * @return a List containing all incoming connections to this module.
	 */
	public List<Wire> getTargetConnections() {
		return new ArrayList<Wire>(inputs);
	}

	public boolean isSettingObstaclesAllowed() {
		return settingObstaclesAllowed;
	}

	public void setSettingObstaclesAllowed(boolean settingObstaclesAllowed) {
		this.settingObstaclesAllowed = settingObstaclesAllowed;
	}

	/**
	 * Matches by substring of the service id, so the order of the tests matters: an id containing
	 * "exorcircuit" also contains "orcircuit" and must be tested first to get an ExOrGateModel
	 * rather than an OrGateModel. An id matching none of the tests gives null.
	 */
	public static LogicDeviceModel createLogicDeviceModel(DiagramModelService diagramModelService) {

		if (diagramModelService.getId().contains("passthrough")) {
			return new PassThroughModel(diagramModelService);
		} else if (diagramModelService.getId().contains("exorcircuit")) {
			return new ExOrGateModel(diagramModelService);
		} else if (diagramModelService.getId().contains("orcircuit")) {
			return new OrGateModel(diagramModelService);
		} else if (diagramModelService.getId().contains("andcircuit")) {
			return new AndGateModel(diagramModelService);
		} else if (diagramModelService.getId().contains("selector")) {
			return new SelectorModel(diagramModelService);
		} else if (diagramModelService.getId().contains("flipflop")) {
			return new FlipFlopModel(diagramModelService);
		} else if (diagramModelService.getId().contains("inputmodel")) {
			return new InputDiagramModel(diagramModelService);
		} else if (diagramModelService.getId().contains("outputmodel")) {
			return new OutputDiagramModel(diagramModelService);
		}

		return null;
	}

	/**
	 * Matches the exact simple class name and builds the model with its no-argument constructor.
	 * Any other name gives null, and a null name throws NullPointerException.
	 */
	public static LogicDeviceModel createLogicDeviceModel(String logicDeviceModelTypeName) {

		if (logicDeviceModelTypeName.equals("PassThroughModel")) {
			return new PassThroughModel();
		} else if (logicDeviceModelTypeName.equals("ExOrGateModel")) {
			return new ExOrGateModel();
		} else if (logicDeviceModelTypeName.equals("OrGateModel")) {
			return new OrGateModel();
		} else if (logicDeviceModelTypeName.equals("AndGateModel")) {
			return new AndGateModel();
		} else if (logicDeviceModelTypeName.equals("SelectorModel")) {
			return new SelectorModel();
		} else if (logicDeviceModelTypeName.equals("FlipFlopModel")) {
			return new FlipFlopModel();
		} else if (logicDeviceModelTypeName.equals("InputDiagramModel")) {
			return new InputDiagramModel();
		} else if (logicDeviceModelTypeName.equals("OutputDiagramModel")) {
			return new OutputDiagramModel();
		}
		return null;
	}

	/**
	 * For each wire of this block it frees both anchors for reuse, clears their colour and
	 * detaches both ends. It restores default registers if the wire was bound to register data,
	 * drops its routing-violation error and removes its binding from the diagram service. The
	 * related problem registers are reassigned once, after the loop.
	 */
	public void detachAllWire() {
		DiagramService diagramService = null;
		// getAllWires returns a copy, so the loop is not disturbed if detaching changes inputs or
		// outputs.
		for (Wire wire : getAllWires()) {
			wire.getSourceAnchorModel().setSingleConnentionUseAllowed(true);
			wire.getTargetAnchorModel().setSingleConnentionUseAllowed(true);
			wire.getSourceAnchorModel().setCurrentColorDefined(false);
			wire.getTargetAnchorModel().setCurrentColorDefined(false);
			wire.detachSource();
			wire.detachTarget();

			FakeRegisterBinding fakeRegisterBinding = wire.getFakeRegisterBinding();
			if (fakeRegisterBinding.isRegisterDataBinding()) {
				fakeRegisterBinding.restoreDefaultRegisterSetting();
			}
			fakeRegisterBinding.deleteModelRoutingViolationError();
			diagramService = fakeRegisterBinding.getDiagramService();
			diagramService.getFakeRegisterBindingsHashMap().remove(wire);
		}
		// Stays null when the block has no wires, and then nothing is reassigned; otherwise the
		// last wire's service is used.
		if (diagramService != null) {
			diagramService.resaaignRelatedProblemRegisters();
		}
	}

	public HashMap<String, IssueCheckerService> getIssueCheckerServicesHashMap() {
		return issueCheckerServicesHashMap;
	}

	public void setIssueCheckerServicesHashMap(HashMap<String, IssueCheckerService> issueCheckerServicesHashMap) {
		this.issueCheckerServicesHashMap = issueCheckerServicesHashMap;
	}

	public List<Wire> getAllWires() {
		List<Wire> wires = new ArrayList<Wire>();
		wires.addAll(inputs);
		wires.addAll(outputs);
		return wires;
	}

	/**
	 * Returns the live list, unlike getSourceConnections, which copies it.
	 */
	public List<Wire> getOutputs() {
		return outputs;
	}

	/**
	 * Restores, clears and rebinds the register data of this block's wires, then does the same for
	 * the wires of every other block in the diagram that has at least one issue.
	 */
	public void restoreAndResaaignRelatedRegisters() {

		for (Wire wire : getAllWires()) {
			FakeRegisterBinding fakeRegisterBinding = wire.getFakeRegisterBinding();
			fakeRegisterBinding.restoreDefaultRegisterSetting();
			fakeRegisterBinding.deleteModelRoutingViolationError();
			fakeRegisterBinding.reBindingRegisterData();
		}

		// A block without wires has no binding that leads to the DiagramService, so it skips the
		// other blocks; otherwise it takes the service from the first wire's binding.
		if (!getAllWires().isEmpty()) {

			DiagramService diagramService = getAllWires().get(0).getFakeRegisterBinding().getDiagramService();
			List<LogicDeviceModel> logicDeviceModelsList = diagramService.getLogicDeviceModelsList();
			for (LogicDeviceModel model : logicDeviceModelsList) {
				if (!model.getIssueCheckerServicesHashMap().isEmpty() && model != this) {
					for (Wire wire : model.getAllWires()) {
						FakeRegisterBinding fakeRegisterBinding = wire.getFakeRegisterBinding();
						fakeRegisterBinding.restoreDefaultRegisterSetting();
						fakeRegisterBinding.deleteModelRoutingViolationError();
						fakeRegisterBinding.reBindingRegisterData();
					}
				}
			}
		}
	}
}
