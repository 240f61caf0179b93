/*
 * Keeps the state of a logic-cell circuit diagram editor. It holds the block and cell services
 * built from the diagram data, the placed device models sorted into three lists, the anchor
 * connection and location tables, the current drag/drop endpoints, and the fake register bindings
 * keyed by wire. A diagram must be attached before models are restored, redrawn or validated.
 * Persistence runs in three steps: block services, then device models, then fake bindings, which
 * find their endpoints by number among the models restored in the step before. Each add or remove
 * of a model rebuilds the router obstacles and re-lays out connections, and separate checks cover
 * anchor resource compatibility, interrupt-sourced output chains and whether the circuit is
 * complete.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.diagram.DiagramData;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.FakeRegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.IssueCheckerService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.OutputSourceRegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.SerializeContants;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegisterService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.registers.RegistersService;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.AnchorEditPart;
import com.velrator.smc.tools.swcomponent.elcl.gef.editorpart.ExporlerConnectionRouter;
import com.velrator.smc.tools.swcomponent.elcl.gef.figure.PixelPoint;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AndGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.Diagram;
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
import com.velrator.smc.tools.swcomponent.elcl.gef.model.anchor.LogicCellOutputAnchorModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.PolylineConnection;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.LayerConstants;

/**
 * Serves as the root of the logic-layer service tree, which is why getParent returns null.
 */
public class DiagramService implements ILogicLayerService {

	/**
	 * Block services keyed by block id; a LinkedHashMap keeps the order of the diagram data, and
	 * every derived service list follows that order.
	 */
	private Map<String, BlockService> blockServices;
	/**
	 * Cached flat list of every cell's diagram model services, built on first access by
	 * getDiagramModelServices and never rebuilt afterwards.
	 */
	private List<DiagramModelService> diagramModelServices;
	/**
	 * Cached subset from cells whose type is exactly "Input", built lazily like the full list.
	 */
	private List<DiagramModelService> inputDiagramModelServices;
	/**
	 * Cached subset from cells whose type is exactly "Output", built lazily like the full list.
	 */
	private List<DiagramModelService> outputDiagramModelServices;

	/**
	 * Placed logic cells only; the add and remove methods keep input and output models out of this
	 * list.
	 */
	private List<LogicDeviceModel> logicDeviceModelsList = new ArrayList<LogicDeviceModel>();
	private List<InputDiagramModel> inputDiagramModelsList = new ArrayList<InputDiagramModel>();
	private List<OutputDiagramModel> outputDiagramModelsList = new ArrayList<OutputDiagramModel>();
	/**
	 * Union of the three model lists, in the order input, output, logic. Serialization clears and
	 * refills it, while deserialization appends to it. Fake binding restore searches it by number.
	 */
	private List<LogicDeviceModel> allDeviceModels = new ArrayList<LogicDeviceModel>();

	/**
	 * Maps a device type name, as returned by getLogicDeviceModelTypeName, to the location strings
	 * that type may occupy.
	 */
	private HashMap<String, ArrayList<String>> logiccellLocationCorrespondenceMap;
	/**
	 * Availability flag per cell location string; every key starts as true.
	 */
	private HashMap<String, Boolean> logiccellLocationUsePermissionMap;

	private ArrayList<String> outputOptionItemsList;

	/**
	 * Returned by reference, so callers add and remove highlighted anchors directly in this list.
	 */
	private ArrayList<AnchorEditPart> highlightAnchorPointList = new ArrayList<AnchorEditPart>();

	/**
	 * Maps an anchor type name to the anchor type names it may be wired to.
	 */
	private HashMap<String, ArrayList<String>> anchorConnectionPermissionTypesMap;

	private Diagram diagram;

	/**
	 * The drag and drop type fields start as a single space rather than null, so string
	 * comparisons on them do not fail before the first drag.
	 */
	private String currentDragAnchorType = " ";
	private LogicDeviceModel currentDragSourceModel = null;
	private String currentDropAnchorType = " ";
	private LogicDeviceModel currentDropTargetModel = null;
	private AnchorModel currentDragSourceAnchorModel = null;
	private AnchorModel currentDropTargetAnchorModel = null;

	/**
	 * Must be set through setRouter before any model is added or removed, because every obstacle
	 * rebuild calls into it.
	 */
	private ExporlerConnectionRouter router;

	/**
	 * One fake register binding per wire; deserialization fills it, and the completeness check
	 * reads it.
	 */
	private HashMap<Wire, FakeRegisterBinding> fakeRegisterBindingsHashMap = new HashMap<Wire, FakeRegisterBinding>();

	/**
	 * Grid of 400 by 400 points for routing. modifyPixelPointsObstacleInformation replaces the
	 * whole array, so a reference obtained earlier from getPixelChessBoard goes stale after any
	 * add or remove.
	 */
	protected PixelPoint pixelChessBoard[][] = new PixelPoint[400][400];

	/**
	 * Counter behind getSerialNumber, which pre-increments it.
	 */
	private int serialNumber = 0;

	/**
	 * Message key passed to ELCLPlugin.sendMessage when the circuit is found incomplete.
	 */
	private static final String LogicCircuitConfigurationImcompleteWarning = "LogicCircuitConfigurationImcompleteWarning";

	/**
	 * Visited set for the recursive source walk in checkSourceType, cleared at the start of each
	 * checkSourceHasINTCType call; it stops cycles in the source graph from recursing forever.
	 */
	private ArrayList<DiagramModelService> circuitRingDiagramModelServices = new ArrayList<DiagramModelService>();

	/**
	 * Builds the lookup tables before creating the block services, so the tables already exist
	 * when each BlockService is constructed with a reference to this service.
	 */
	public DiagramService(DiagramData diagramData, Allocatable allocatable) {
		initializeLogiccellLocaitonInformation();
		initializeOutputOptionItemsList();
		initialAnchorConnectionPermissionTypesInformation();

		blockServices = new LinkedHashMap<String, BlockService>();
		for (DiagramData.Block block : diagramData.getBlock()) {
			blockServices.put(block.getId(), new BlockService(block, allocatable, this));
		}
	}

	/**
	 * Fills the type-to-location table and marks every cell location free. For the two maps, L1 to
	 * L3 with cell0 to cell4 gives 15 permission keys.
	 */
	protected void initializeLogiccellLocaitonInformation() {
		logiccellLocationCorrespondenceMap = new HashMap<String, ArrayList<String>>();
		// The four gate-like types each get their own copy of the same six cell locations, so
		// changing one type's list leaves the others unchanged.
		logiccellLocationCorrespondenceMap.put("AndGateModel", getGateLocationArrayList());
		logiccellLocationCorrespondenceMap.put("OrGateModel", getGateLocationArrayList());
		logiccellLocationCorrespondenceMap.put("ExOrGateModel", getGateLocationArrayList());
		logiccellLocationCorrespondenceMap.put("PassThroughModel", getGateLocationArrayList());
		logiccellLocationCorrespondenceMap.put("SelectorModel", getSelectorLocationArrayList());
		logiccellLocationCorrespondenceMap.put("FlipFlopModel", getFlipFlopLocationArrayList());

		logiccellLocationUsePermissionMap = new HashMap<String, Boolean>();
		// Covers cell0 to cell4, wider than the cell0 and cell1 range offered to gates, giving 3
		// times 5, or 15, entries, all starting as true.
		for (int i = 1; i <= 3; i++) {
			for (int j = 0; j <= 4; j++) {
				logiccellLocationUsePermissionMap.put("Logic cell block L" + i + " cell" + j, true);
			}
		}
	}

	/**
	 * Returns a new list of six strings, from "Logic cell block L1 cell0" through "Logic cell
	 * block L3 cell1", block first and then cell.
	 */
	protected ArrayList<String> getGateLocationArrayList() {
		ArrayList<String> arrayList = new ArrayList<String>();
		for (int i = 1; i <= 3; i++) {
			for (int j = 0; j <= 1; j++) {
				String locationString = "Logic cell block L" + i + " cell" + j;
				arrayList.add(locationString);
			}
		}
		return arrayList;
	}

	/**
	 * Selectors are placed per block rather than per cell, so the list holds only the three block
	 * names L1 to L3.
	 */
	protected ArrayList<String> getSelectorLocationArrayList() {
		ArrayList<String> arrayList = new ArrayList<String>();
		for (int i = 1; i <= 3; i++) {
			String locationString = "Logic cell block L" + i;
			arrayList.add(locationString);
		}
		return arrayList;
	}

	public ArrayList<AnchorEditPart> getHighlightAnchorPointList() {
		return highlightAnchorPointList;
	}

	/**
	 * Same 3 by 2 shape as the gate list, but uses the flip-flop wording, giving six entries such
	 * as "Logic cell block L2 flip-flop 1".
	 */
	protected ArrayList<String> getFlipFlopLocationArrayList() {
		ArrayList<String> arrayList = new ArrayList<String>();
		for (int i = 1; i <= 3; i++) {
			for (int j = 0; j <= 1; j++) {
				String locationString = "Logic cell block L" + i + " flip-flop " + j;
				arrayList.add(locationString);
			}
		}

		return arrayList;
	}

	/**
	 * Nine choices in a fixed order; index 0 is the empty choice, so a list index maps straight to
	 * an option with 0 meaning none.
	 */
	protected void initializeOutputOptionItemsList() {
		outputOptionItemsList = new ArrayList<String>();
		outputOptionItemsList.add("");
		outputOptionItemsList.add("P50/P01/INTELCL/P10");
		outputOptionItemsList.add("P51/P60/DTC trigger/P11");
		outputOptionItemsList.add("SAU0 Ch0 fSCK/P61/SMS trigger/P12");
		outputOptionItemsList.add("SAU0 Ch1 fSCK/TAU0 Ch0 input/P13");
		outputOptionItemsList.add("SAU0 Ch0 receive/TAU0 Ch1 input/P14");
		outputOptionItemsList.add("SAU0 Ch1 receive/P15/ADC HW trigger/UARTA fUTAn");
		outputOptionItemsList.add("TAU0 Ch5 input/P16/DAC0 HW trigger/CTSU HW trigger");
		outputOptionItemsList.add("P17/DAC1 HW trigger/TML32 CLK, capture trigger");
	}

	/**
	 * The table is symmetric: whenever type A lists type B, B also lists A. No type lists itself,
	 * so two logic cell outputs or two input diagram anchors can never be wired together.
	 */
	protected void initialAnchorConnectionPermissionTypesInformation() {
		anchorConnectionPermissionTypesMap = new HashMap<String, ArrayList<String>>();

		anchorConnectionPermissionTypesMap.put("FlipFlopClockAnchorModel", getFlipFlopClockAnchorConnectionTypesList());
		anchorConnectionPermissionTypesMap.put("FlipFlopInputAnchorModel", getFlipFlopInputAnchorConnectionTypesList());
		anchorConnectionPermissionTypesMap.put("FlipFlopResetAnchorModel", getFlipFlopResetAnchorConnectionTypesList());
		anchorConnectionPermissionTypesMap.put("FlipFlopSetAnchorModel", getFlipFlopSetAnchorConnectionTypesList());
		anchorConnectionPermissionTypesMap.put("InputDiagramAnchorModel", getInputDiagramAnchorConnectionTypesList());
		anchorConnectionPermissionTypesMap.put("LogicCellInputOneAnchorModel", getLogicCellInputOneAnchorConnectionTypesList());
		anchorConnectionPermissionTypesMap.put("LogicCellInputZeroAnchorModel", getLogicCellInputZeroAnchorConnectionTypesList());
		anchorConnectionPermissionTypesMap.put("LogicCellOutputAnchorModel", getLogicCellOutputAnchorConnectionTypesList());
		anchorConnectionPermissionTypesMap.put("OutputDiagramAnchorModel", getOutputDiagramAnchorConnectionTypesList());
		anchorConnectionPermissionTypesMap.put("PassThroughInputAnchorModel", getPassThroughInputAnchorConnectionTypesList());
		anchorConnectionPermissionTypesMap.put("SelectorAnchorModel", getSelectorAnchorConnectionTypesList());
	}

	/**
	 * Produces the type key used both for serialized models and for
	 * LogicDeviceModel.createLogicDeviceModel, so the strings here must match what that factory
	 * accepts. The first matching instanceof wins, so the order of the checks matters for any
	 * subclass relationships. Types not listed give "".
	 */
	protected String getLogicDeviceModelTypeName(LogicDeviceModel model) {
		if (model instanceof PassThroughModel) {
			return "PassThroughModel";
		} else if (model instanceof AndGateModel) {
			return "AndGateModel";
		} else if (model instanceof OrGateModel) {
			return "OrGateModel";
		} else if (model instanceof ExOrGateModel) {
			return "ExOrGateModel";
		} else if (model instanceof SelectorModel) {
			return "SelectorModel";
		} else if (model instanceof FlipFlopModel) {
			return "FlipFlopModel";
		} else if (model instanceof InputDiagramModel) {
			return "InputDiagramModel";
		} else if (model instanceof OutputDiagramModel) {
			return "OutputDiagramModel";
		}
		return "";
	}

	/**
	 * The clock anchor of a flip-flop accepts only an input diagram anchor, unlike its set, reset
	 * and input anchors.
	 */
	protected ArrayList<String> getFlipFlopClockAnchorConnectionTypesList() {
		ArrayList<String> arrayList = new ArrayList<String>();
		arrayList.add("InputDiagramAnchorModel");
		return arrayList;
	}

	/**
	 * Pre-increments, so after setSerialNumber(0) the first call returns 1, the next returns 2,
	 * and so on; each call uses up a number.
	 */
	public int getSerialNumber() {
		serialNumber++;
		return serialNumber;
	}

	public void setSerialNumber(int serialNumber) {
		this.serialNumber = serialNumber;
	}

	protected ArrayList<String> getFlipFlopInputAnchorConnectionTypesList() {
		ArrayList<String> arrayList = new ArrayList<String>();
		arrayList.add("InputDiagramAnchorModel");
		arrayList.add("LogicCellOutputAnchorModel");
		return arrayList;
	}

	protected ArrayList<String> getFlipFlopResetAnchorConnectionTypesList() {
		ArrayList<String> arrayList = new ArrayList<String>();
		arrayList.add("InputDiagramAnchorModel");
		arrayList.add("LogicCellOutputAnchorModel");
		return arrayList;
	}

	protected ArrayList<String> getFlipFlopSetAnchorConnectionTypesList() {
		ArrayList<String> arrayList = new ArrayList<String>();
		arrayList.add("InputDiagramAnchorModel");
		arrayList.add("LogicCellOutputAnchorModel");
		return arrayList;
	}

	/**
	 * An input diagram anchor may drive every input-side anchor type (eight types) but never an
	 * output diagram anchor.
	 */
	protected ArrayList<String> getInputDiagramAnchorConnectionTypesList() {
		ArrayList<String> arrayList = new ArrayList<String>();
		arrayList.add("FlipFlopClockAnchorModel");
		arrayList.add("FlipFlopInputAnchorModel");
		arrayList.add("FlipFlopResetAnchorModel");
		arrayList.add("FlipFlopSetAnchorModel");
		arrayList.add("LogicCellInputOneAnchorModel");
		arrayList.add("LogicCellInputZeroAnchorModel");
		arrayList.add("PassThroughInputAnchorModel");
		arrayList.add("SelectorAnchorModel");
		return arrayList;
	}

	protected ArrayList<String> getLogicCellInputOneAnchorConnectionTypesList() {
		ArrayList<String> arrayList = new ArrayList<String>();
		arrayList.add("InputDiagramAnchorModel");
		arrayList.add("LogicCellOutputAnchorModel");
		return arrayList;
	}

	protected ArrayList<String> getLogicCellInputZeroAnchorConnectionTypesList() {
		ArrayList<String> arrayList = new ArrayList<String>();
		arrayList.add("InputDiagramAnchorModel");
		arrayList.add("LogicCellOutputAnchorModel");
		return arrayList;
	}

	/**
	 * A logic cell output may feed every input-side anchor type except the flip-flop clock, plus
	 * the output diagram anchor.
	 */
	protected ArrayList<String> getLogicCellOutputAnchorConnectionTypesList() {
		ArrayList<String> arrayList = new ArrayList<String>();
		arrayList.add("LogicCellInputOneAnchorModel");
		arrayList.add("LogicCellInputZeroAnchorModel");
		arrayList.add("SelectorAnchorModel");
		arrayList.add("OutputDiagramAnchorModel");
		arrayList.add("PassThroughInputAnchorModel");
		arrayList.add("FlipFlopInputAnchorModel");
		arrayList.add("FlipFlopSetAnchorModel");
		arrayList.add("FlipFlopResetAnchorModel");
		return arrayList;
	}

	protected ArrayList<String> getOutputDiagramAnchorConnectionTypesList() {
		ArrayList<String> arrayList = new ArrayList<String>();
		arrayList.add("LogicCellOutputAnchorModel");
		return arrayList;
	}

	protected ArrayList<String> getPassThroughInputAnchorConnectionTypesList() {
		ArrayList<String> arrayList = new ArrayList<String>();
		arrayList.add("InputDiagramAnchorModel");
		arrayList.add("LogicCellOutputAnchorModel");
		return arrayList;
	}

	protected ArrayList<String> getSelectorAnchorConnectionTypesList() {
		ArrayList<String> arrayList = new ArrayList<String>();
		arrayList.add("InputDiagramAnchorModel");
		arrayList.add("LogicCellOutputAnchorModel");
		return arrayList;
	}

	/**
	 * First removes every "cricuitCheckerService" issue from the logic cells and notifies each
	 * changed model, so stale errors vanish even when nothing is found. Then, for each bound
	 * register whose id contains "ELOSEL" and ends in 3 or 4, it walks that binding's source
	 * chain. It returns true at the first chain that reaches an interrupt source, and returns
	 * false when no diagram is attached.
	 */
	public boolean checkCircuitStatusError() {
		if (diagram == null) {
			return false;
		}
		List<LogicDeviceModel> logicDeviceModelsList = getLogicDeviceModelsList();
		for (LogicDeviceModel logicDeviceModel : logicDeviceModelsList) {
			HashMap<String, IssueCheckerService> issueCheckerServicesHashMap = logicDeviceModel
					.getIssueCheckerServicesHashMap();
			// The key is spelled "cricuitCheckerService" here and in checkSourceType; the add and
			// remove only pair up while both spellings stay the same.
			if (issueCheckerServicesHashMap.containsKey("cricuitCheckerService")) {
				issueCheckerServicesHashMap.remove("cricuitCheckerService");
				logicDeviceModel.awakeChildResourceOccuptionSitutionChange("", null);
			}
		}

		RegistersService registersService = diagram.getAllocatable().getAdapter(RegistersService.class);
		Collection<RegisterService> registerServices = registersService.getRegisterServices();
		for (RegisterService registerService : registerServices) {
			if (registerService.isBinding() && registerService.getId().contains("ELOSEL")
					&& (registerService.getId().endsWith("3") || registerService.getId().endsWith("4"))) {
				OutputSourceRegisterBinding outputSourceRegisterBinding = (OutputSourceRegisterBinding) registerService
						.getRegisterBinding();
				if (checkSourceHasINTCType(outputSourceRegisterBinding.getSourceDiagramModelService())) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Entry point for the recursive walk. It clears the visited set first so that services seen in
	 * an earlier call do not stop this one. A null service gives false.
	 */
	public boolean checkSourceHasINTCType(DiagramModelService outputDiagramModelService) {
		if (outputDiagramModelService != null) {
			circuitRingDiagramModelServices.clear();
			return checkSourceType(outputDiagramModelService);
		}
		return false;
	}

	/**
	 * Depth-first walk over the source services. When a direct source is an input service that is
	 * used or has a model, and its source type equals "intc" ignoring case, an error issue is
	 * attached to the model of the service that was reached. Non-input sources are explored
	 * recursively, at most once each per walk.
	 */
	private boolean checkSourceType(DiagramModelService tdiagramModelService) {
		if (tdiagramModelService != null && tdiagramModelService.getSourceDiagramModelServices() != null) {
			for (DiagramModelService sdiagramModelService : tdiagramModelService.getSourceDiagramModelServices()) {
				// A service listed as its own source is skipped; otherwise the walk would recurse
				// into itself.
				if (sdiagramModelService == tdiagramModelService) {
					continue;
				}
				if ((getInputDiagramModelServices().contains(sdiagramModelService))
						&& (sdiagramModelService.getUsed() || sdiagramModelService.getDiagramModel() != null)) {
					if ("intc".equalsIgnoreCase(sdiagramModelService.getSourceType())) {
						LogicDeviceModel model = tdiagramModelService.getDiagramModel();
						HashMap<String, IssueCheckerService> issueCheckerServicesHashMap = model
								.getIssueCheckerServicesHashMap();
						// If the error is already present, the method reports true without adding
						// it again or notifying the model.
						if (issueCheckerServicesHashMap.containsKey("cricuitCheckerService")) {
							return true;
						}
						IssueCheckerService cricuitCheckerService = new IssueCheckerService("cricuitCheckerService",
								"When connect an interrupt request signal to an input signal, can connect only hardware triggers for event-receiving peripheral functions. Please connect a hardware trigger to output signal.",
								IssueCheckerService.ErrorType.Error);
						issueCheckerServicesHashMap.put(cricuitCheckerService.getType(), cricuitCheckerService);
						model.awakeChildResourceOccuptionSitutionChange("", null);
						return true;
					} else {
						// An input source of any other type ends that branch without error; the
						// loop moves on to the remaining sources.
						continue;
					}
				} else {
					// Already visited in this walk, so exploring it again would loop; the search
					// continues with the next source.
					if (circuitRingDiagramModelServices.contains(sdiagramModelService)) {
						continue;
					}
					circuitRingDiagramModelServices.add(sdiagramModelService);
					// A hit anywhere deeper ends the whole walk at once, so at most one model gets
					// the error per call.
					if (checkSourceType(sdiagramModelService)) {
						return true;
					}
				}
			}
			return false;
		}
		return false;
	}

	public void attachDiagramModel(Diagram diagram) {
		this.diagram = diagram;
	}

	public Diagram getDiagramModel() {
		return diagram;
	}

	public ArrayList<String> getOutputOptionItemsList() {
		return outputOptionItemsList;
	}

	public Collection<BlockService> getBlockServices() {
		return blockServices.values();
	}

	public BlockService getBlockService(String id) {
		return blockServices.get(id);
	}

	/**
	 * Built once from every cell of every block in block order. Blocks or cells added after the
	 * first call are not picked up. getCorrespondingDiagramModelService reads the cached field
	 * directly, so this must have run before that lookup.
	 */
	public List<DiagramModelService> getDiagramModelServices() {
		if (diagramModelServices == null) {
			diagramModelServices = new ArrayList<DiagramModelService>();
			for (BlockService blockService : blockServices.values()) {
				for (CellService cellService : blockService.getCellServices()) {
					diagramModelServices.addAll(cellService.getDiagramModelServices());
				}
			}
		}
		return diagramModelServices;
	}

	public HashMap<String, ArrayList<String>> getLogiccellLocationCorrespondenceMap() {
		return logiccellLocationCorrespondenceMap;
	}

	public HashMap<String, Boolean> getLogiccellLocationUsePermissionMap() {
		return logiccellLocationUsePermissionMap;
	}

	/**
	 * Built once and cached; filters cells by the exact type string "Input".
	 */
	public List<DiagramModelService> getInputDiagramModelServices() {
		if (inputDiagramModelServices == null) {
			inputDiagramModelServices = new ArrayList<DiagramModelService>();
			for (BlockService blockService : blockServices.values()) {
				for (CellService cellService : blockService.getCellServices()) {
					if ("Input".equals(cellService.getType())) {
						inputDiagramModelServices.addAll(cellService.getDiagramModelServices());
					}
				}
			}
		}
		return inputDiagramModelServices;
	}

	/**
	 * Reads the serial as every character from index 10 to the end, so an id whose tail after the
	 * tenth character is "12" gives 12. A null id gives 0. A shorter id throws
	 * StringIndexOutOfBoundsException, and a non-numeric tail throws NumberFormatException.
	 */
	public int getInputModelSerialNumber(String string) {
		if (string == null)
			return 0;
		String tempString = string.substring(10);
		int result = Integer.parseInt(tempString);
		return result;
	}

	/**
	 * Reads only the single character at index 11, so the result is always one digit from 0 to 9.
	 * A null id gives 0, and a non-digit there throws NumberFormatException.
	 */
	public int getOutputModelSerialNumber(String string) {
		if (string == null)
			return 0;
		char tempchar = string.charAt(11);
		String tempString = String.valueOf(tempchar);
		int result = Integer.parseInt(tempString);
		return result;
	}

	/**
	 * Returns the first input service in list order that is not yet used and whose id-derived
	 * serial equals the argument, or null if none matches. It does not mark the service used; the
	 * caller must do that.
	 */
	public DiagramModelService selectInputDiagramModelService(int serialNumber) {
		for (DiagramModelService diagramModelService : getInputDiagramModelServices()) {
			if (!diagramModelService.getUsed() && (getInputModelSerialNumber(diagramModelService.getId()) == serialNumber)) {
				return diagramModelService;
			}
		}
		return null;
	}

	/**
	 * Same first-free match as the input case, but uses the single-digit output serial, so serials
	 * above 9 never match.
	 */
	public DiagramModelService selectOutputDiagramModelService(int serialNumber) {
		for (DiagramModelService diagramModelService : getOutputDiagramModelServices()) {
			if (!diagramModelService.getUsed() && (getOutputModelSerialNumber(diagramModelService.getId()) == serialNumber)) {
				return diagramModelService;
			}
		}
		return null;
	}

	/**
	 * Built once and cached; filters cells by the exact type string "Output".
	 */
	public List<DiagramModelService> getOutputDiagramModelServices() {
		if (outputDiagramModelServices == null) {
			outputDiagramModelServices = new ArrayList<DiagramModelService>();
			for (BlockService blockService : blockServices.values()) {
				for (CellService cellService : blockService.getCellServices()) {
					if ("Output".equals(cellService.getType())) {
						outputDiagramModelServices.addAll(cellService.getDiagramModelServices());
					}
				}
			}
		}
		return outputDiagramModelServices;
	}

	public ILogicLayerService getParent() {
		return null;
	}

	/**
	 * Writes one child per block, keyed by type and block id, with the display value stored on
	 * that child before the block adds its own data.
	 */
	public void serialize(Memento memento) {
		for (BlockService blockService : blockServices.values()) {
			Memento blockServiceMemento = new Memento(SerializeContants.BlockService, blockService.getId());
			blockServiceMemento.putString("display", blockService.getDisplay());
			blockService.serialize(blockServiceMemento);
			memento.putChild(blockServiceMemento);
		}
	}

	/**
	 * Only blocks created from the diagram data are restored; each looks up its child by the same
	 * type and id used in serialize, and children for unknown ids are ignored.
	 */
	public void deserialize(Memento memento) {
		for (BlockService blockService : blockServices.values()) {
			Memento blockserviceMemento = memento.getChild(SerializeContants.BlockService, blockService.getId());
			blockService.deserialize(blockserviceMemento);
		}
	}

	/**
	 * Writes one child per placed model, in the order inputs, outputs, logic cells, so the
	 * deserializer rebuilds the lists in that same relative order. Each child holds the type name,
	 * location, number, text, service id, wrong-resource state, issues, negation flags and anchor
	 * flags.
	 */
	public void serializeLogicDeviceModelsInformation(Memento memento) {

		allDeviceModels.clear();
		allDeviceModels.addAll(inputDiagramModelsList);
		allDeviceModels.addAll(outputDiagramModelsList);
		allDeviceModels.addAll(logicDeviceModelsList);

		for (LogicDeviceModel logicDeviceModel : allDeviceModels) {
			// Anchor names are refreshed from the model number first, so the anchor state keys
			// written below match the names the deserializer gets after it sets the number.
			logicDeviceModel.refreshChildrenAnchorName();

			Memento logicDeviceModelDataMemento = new Memento(SerializeContants.logicDeviceModeldata);
			logicDeviceModelDataMemento.putString("value", getLogicDeviceModelTypeName(logicDeviceModel));
			memento.putChild(logicDeviceModelDataMemento);

			Memento locationPointMemento = new Memento(SerializeContants.locationdata);
			locationPointMemento.putInteger("locationx", logicDeviceModel.getLocationx());
			locationPointMemento.putInteger("locationy", logicDeviceModel.getLocationy());
			logicDeviceModelDataMemento.putChild(locationPointMemento);

			String numberString = logicDeviceModel.getNumber();
			Memento numberStringMemento = new Memento(SerializeContants.numberdata);
			numberStringMemento.putString("value", numberString);
			logicDeviceModelDataMemento.putChild(numberStringMemento);

			String textContentString = logicDeviceModel.getTextContentString();
			Memento textContentStringMemento = new Memento(SerializeContants.textContentStringdata);
			textContentStringMemento.putString("value", textContentString);
			logicDeviceModelDataMemento.putChild(textContentStringMemento);

			// A model with no assigned service stores "", which
			// getCorrespondingDiagramModelService turns back into null.
			String diagramModelServiceIdString = "";
			if (logicDeviceModel.getDiagramModelService() != null) {
				diagramModelServiceIdString = logicDeviceModel.getDiagramModelService().getId();
			}
			Memento diagramModelServiceMemento = new Memento(SerializeContants.diagramModelServicedata);
			diagramModelServiceMemento.putString("value", diagramModelServiceIdString);
			logicDeviceModelDataMemento.putChild(diagramModelServiceMemento);

			Memento stateAfterWrongResourceSelectionMemento = new Memento(SerializeContants.stateAfterWrongResourceSelection);
			stateAfterWrongResourceSelectionMemento.putBoolean("isStateAfterWrongResourceSelection",
					logicDeviceModel.isStateAfterWrongResourceSelection());
			stateAfterWrongResourceSelectionMemento.putBoolean("resourceOccupationError", logicDeviceModel.isResourceOccupationError());
			stateAfterWrongResourceSelectionMemento.putString("wrongResourceSelectionDiagramModelServiceID",
					logicDeviceModel.getWrongResourceSelectionDiagramModelServiceID());
			logicDeviceModelDataMemento.putChild(stateAfterWrongResourceSelectionMemento);

			Memento issueCheckerServicesHashMapMemento = new Memento(SerializeContants.issueCheckerServicesHashMapdata);
			// Only the type and message of each issue are written; the error type is not stored,
			// so every restored issue comes back as an Error.
			for (IssueCheckerService issueCheckerService : logicDeviceModel.getIssueCheckerServicesHashMap().values()) {
				Memento issueIteMemento = new Memento(SerializeContants.issueItem);
				issueIteMemento.putString("issueType", issueCheckerService.getType());
				issueIteMemento.putString("issueMessage", issueCheckerService.getIssueCheckerMessage());
				issueCheckerServicesHashMapMemento.putChild(issueIteMemento);
			}
			logicDeviceModelDataMemento.putChild(issueCheckerServicesHashMapMemento);

			// Negated
			if (logicDeviceModel instanceof LogicDeviceGateModel) {
				Memento negStatedataMemento = new Memento(SerializeContants.negStatedata);
				negStatedataMemento.putBoolean("inputZeroNeg", ((LogicDeviceGateModel) logicDeviceModel).isInputZeroNeg());
				negStatedataMemento.putBoolean("inputOneNeg", ((LogicDeviceGateModel) logicDeviceModel).isInputOneNeg());
				negStatedataMemento.putBoolean("outputNeg", ((LogicDeviceGateModel) logicDeviceModel).isOutputNeg());
				logicDeviceModelDataMemento.putChild(negStatedataMemento);
			}
			if (logicDeviceModel instanceof PassThroughModel) {
				Memento negStatedataMemento = new Memento(SerializeContants.negStatedata);
				negStatedataMemento.putBoolean("inputZeroNeg", ((PassThroughModel) logicDeviceModel).isInputZeroNeg());
				negStatedataMemento.putBoolean("outputNeg", ((PassThroughModel) logicDeviceModel).isOutputNeg());
				logicDeviceModelDataMemento.putChild(negStatedataMemento);
			}
			if (logicDeviceModel instanceof SelectorModel) {
				Memento negStatedataMemento = new Memento(SerializeContants.negStatedata);
				negStatedataMemento.putBoolean("inputZeroNeg", ((SelectorModel) logicDeviceModel).isInputZeroNeg());
				negStatedataMemento.putBoolean("inputOneNeg", ((SelectorModel) logicDeviceModel).isInputOneNeg());
				negStatedataMemento.putBoolean("selectorNeg", ((SelectorModel) logicDeviceModel).isSelectorNeg());
				negStatedataMemento.putBoolean("outputNeg", ((SelectorModel) logicDeviceModel).isOutputNeg());
				logicDeviceModelDataMemento.putChild(negStatedataMemento);
			}
			if (logicDeviceModel instanceof FlipFlopModel) {
				Memento negStatedataMemento = new Memento(SerializeContants.negStatedata);
				negStatedataMemento.putBoolean("inputZeroNeg", ((FlipFlopModel) logicDeviceModel).isInputZeroNeg());
				negStatedataMemento.putBoolean("setNeg", ((FlipFlopModel) logicDeviceModel).isSetNeg());
				negStatedataMemento.putBoolean("resetNeg", ((FlipFlopModel) logicDeviceModel).isResetNeg());
				negStatedataMemento.putBoolean("clockNeg", ((FlipFlopModel) logicDeviceModel).isClockNeg());
				negStatedataMemento.putBoolean("outputNeg", ((FlipFlopModel) logicDeviceModel).isOutputNeg());
				logicDeviceModelDataMemento.putChild(negStatedataMemento);
			}
			if (logicDeviceModel instanceof OutputDiagramModel) {
				Memento negStatedataMemento = new Memento(SerializeContants.negStatedata);
				negStatedataMemento.putBoolean("outputNeg", ((OutputDiagramModel) logicDeviceModel).isOutputNeg());
				logicDeviceModelDataMemento.putChild(negStatedataMemento);
			}

			// Anchor status
			Memento anchorStateMemento = new Memento(SerializeContants.anchorsStatedata);
			// Saves one boolean per anchor, keyed by the anchor's name in the model's children
			// map.
			for (String anchorModelString : logicDeviceModel.getChildrenMap().keySet()) {
				boolean anchorSingleConnentionUseAllowed = logicDeviceModel.getChildrenMap().get(anchorModelString)
						.isSingleConnentionUseAllowed();
				anchorStateMemento.putBoolean(anchorModelString, anchorSingleConnentionUseAllowed);
			}

			// One memento is completed
			logicDeviceModelDataMemento.putChild(anchorStateMemento);
		}
	}

	/**
	 * Needs an attached diagram, because every restored model is added to it by number. It also
	 * needs getDiagramModelServices to have been called, because service lookups read the cached
	 * list. Restored models are appended to the existing lists and to allDeviceModels without
	 * clearing them.
	 */
	public void deserializeLogicDeviceModelsInformation(Memento memento) {

		Collection<Memento> logicDeviceModelDataMementosCollection = memento.getChildren(SerializeContants.logicDeviceModeldata);

		for (Memento logicDeviceModelDataMemento : logicDeviceModelDataMementosCollection) {
			String logicDeviceModelTypeName = logicDeviceModelDataMemento.getString("value");

			Memento locationPointMemento = logicDeviceModelDataMemento.getChild(SerializeContants.locationdata);
			int locationx = locationPointMemento.getInteger("locationx");
			int locationy = locationPointMemento.getInteger("locationy");

			Memento numberStringMemento = logicDeviceModelDataMemento.getChild(SerializeContants.numberdata);
			String number = numberStringMemento.getString("value");

			Memento textContentStringMemento = logicDeviceModelDataMemento.getChild(SerializeContants.textContentStringdata);
			String textContentString = textContentStringMemento.getString("value");

			Memento diagramModelServiceMemento = logicDeviceModelDataMemento.getChild(SerializeContants.diagramModelServicedata);
			String diagramModelServiceIdString = diagramModelServiceMemento.getString("value");
			// An empty id gives null here, and the model is then restored without any resource.
			DiagramModelService tempDiagramModelService = getCorrespondingDiagramModelService(diagramModelServiceIdString);

			Memento stateAfterWrongResourceSelectionMemento = logicDeviceModelDataMemento
					.getChild(SerializeContants.stateAfterWrongResourceSelection);
			boolean isStateAfterWrongResourceSelection = stateAfterWrongResourceSelectionMemento
					.getBoolean("isStateAfterWrongResourceSelection");
			boolean resourceOccupationError = stateAfterWrongResourceSelectionMemento.getBoolean("resourceOccupationError");
			String wrongResourceSelectionDiagramModelServiceID = stateAfterWrongResourceSelectionMemento
					.getString("wrongResourceSelectionDiagramModelServiceID");

			// The stored type name picks the model class, and the number is set before the anchor
			// names are refreshed so that the anchor state keys read later line up.
			LogicDeviceModel model = LogicDeviceModel.createLogicDeviceModel(logicDeviceModelTypeName);
			model.setLocationx(locationx);
			model.setLocationy(locationy);
			model.setNumber(number);
			model.refreshChildrenAnchorName();
			model.setTextContentString(textContentString);
			// A restored resource is linked in both directions and marked used, so the select
			// methods will not hand it out again.
			if (tempDiagramModelService != null) {
				tempDiagramModelService.setUsed(true);
				model.setDiagramModelService(tempDiagramModelService);
				tempDiagramModelService.attachDiagramModel(model);
			}
			model.setStateAfterWrongResourceSelection(isStateAfterWrongResourceSelection);

			model.setResourceOccupationError(resourceOccupationError);
			model.setWrongResourceSelectionDiagramModelServiceID(wrongResourceSelectionDiagramModelServiceID);

			Memento issueCheckerServicesHashMapMemento = logicDeviceModelDataMemento
					.getChild(SerializeContants.issueCheckerServicesHashMapdata);
			Collection<Memento> issueItemMementosCollection = issueCheckerServicesHashMapMemento
					.getChildren(SerializeContants.issueItem);
			for (Memento issueItemMemento : issueItemMementosCollection) {
				String issueType = issueItemMemento.getString("issueType");
				String issueMessage = issueItemMemento.getString("issueMessage");
				IssueCheckerService issueCheckerService = new IssueCheckerService(issueType, issueMessage,
						IssueCheckerService.ErrorType.Error);

				model.getIssueCheckerServicesHashMap().put(issueCheckerService.getType(), issueCheckerService);
			}

			// Each flag is read only for the kind that wrote it, so keys missing for other kinds
			// are never asked for.
			Memento negStatedataMemento = logicDeviceModelDataMemento.getChild(SerializeContants.negStatedata);

			if (model instanceof LogicDeviceGateModel) {
				((LogicDeviceGateModel) model).setInputZeroNeg(negStatedataMemento.getBoolean("inputZeroNeg"));
				((LogicDeviceGateModel) model).setInputOneNeg(negStatedataMemento.getBoolean("inputOneNeg"));
				((LogicDeviceGateModel) model).setOutputNeg(negStatedataMemento.getBoolean("outputNeg"));
			}
			if (model instanceof PassThroughModel) {
				((PassThroughModel) model).setInputZeroNeg(negStatedataMemento.getBoolean("inputZeroNeg"));
				((PassThroughModel) model).setOutputNeg(negStatedataMemento.getBoolean("outputNeg"));
			}
			if (model instanceof SelectorModel) {
				((SelectorModel) model).setInputZeroNeg(negStatedataMemento.getBoolean("inputZeroNeg"));
				((SelectorModel) model).setInputOneNeg(negStatedataMemento.getBoolean("inputOneNeg"));
				((SelectorModel) model).setSelectorNeg(negStatedataMemento.getBoolean("selectorNeg"));
				((SelectorModel) model).setOutputNeg(negStatedataMemento.getBoolean("outputNeg"));
			}
			if (model instanceof FlipFlopModel) {
				((FlipFlopModel) model).setInputZeroNeg(negStatedataMemento.getBoolean("inputZeroNeg"));
				((FlipFlopModel) model).setSetNeg(negStatedataMemento.getBoolean("setNeg"));
				((FlipFlopModel) model).setResetNeg(negStatedataMemento.getBoolean("resetNeg"));
				((FlipFlopModel) model).setClockNeg(negStatedataMemento.getBoolean("clockNeg"));
				((FlipFlopModel) model).setOutputNeg(negStatedataMemento.getBoolean("outputNeg"));
			}
			if (model instanceof OutputDiagramModel) {
				((OutputDiagramModel) model).setOutputNeg(negStatedataMemento.getBoolean("outputNeg"));
			}

			// Anchor status
			Memento anchorsStateMemento = logicDeviceModelDataMemento.getChild(SerializeContants.anchorsStatedata);
			// Iterates over the rebuilt model's own anchors and reads each flag under the same
			// name written by serialize.
			for (String anchorString : model.getChildrenMap().keySet()) {
				boolean anchorSingleConnentionUseAllowed = anchorsStateMemento.getBoolean(anchorString);
				model.getChildrenMap().get(anchorString).setSingleConnentionUseAllowed(anchorSingleConnentionUseAllowed);
			}

			// Add models to diagram and store models in three diagram model lists
			if (model instanceof InputDiagramModel) {
				diagram.addChild(model.getNumber(), model);// Add model to the diagram
				inputDiagramModelsList.add((InputDiagramModel) model);
			} else if (model instanceof OutputDiagramModel) {
				diagram.addChild(model.getNumber(), model);
				outputDiagramModelsList.add((OutputDiagramModel) model);
			} else {
				diagram.addChild(model.getNumber(), model);
				logicDeviceModelsList.add(model);
			}
		}

		// Add models to allDeviceModels
		allDeviceModels.addAll(inputDiagramModelsList);
		allDeviceModels.addAll(outputDiagramModelsList);
		allDeviceModels.addAll(logicDeviceModelsList);
	}

	/**
	 * Stores each binding as the numbers of its two models and two anchors plus the error-message
	 * flag; the wire key is not stored and is rebuilt on load.
	 */
	public void serializeFakeRegisterBindingsInformation(Memento memento) {

		for (FakeRegisterBinding fakeRegisterBinding : getFakeRegisterBindingsHashMap().values()) {

			Memento fakeRegisterBindingMemento = new Memento(SerializeContants.fakeRegisterBindingdata);
			memento.putChild(fakeRegisterBindingMemento);

			Memento fakeRegisterBindingLogicDeviceModelsMemento = new Memento(
					SerializeContants.fakeRegisterBindingLogicDeviceModelsMemento);
			fakeRegisterBindingLogicDeviceModelsMemento.putString("dropTargetLogicDeviceModel",
					fakeRegisterBinding.getDropTargetLogicDeviceModel().getNumber());
			fakeRegisterBindingLogicDeviceModelsMemento.putString("dragSourceLogicDeviceModel",
					fakeRegisterBinding.getDragSourceLogicDeviceModel().getNumber());
			fakeRegisterBindingLogicDeviceModelsMemento.putString("dropTargetAnchorModel",
					fakeRegisterBinding.getDropTargetAnchorModel().getNumber());
			fakeRegisterBindingLogicDeviceModelsMemento.putString("dragSourceAnchorModel",
					fakeRegisterBinding.getDragSourceAnchorModel().getNumber());
			fakeRegisterBindingLogicDeviceModelsMemento.putBoolean("sendingErrorMessageAllowed",
					fakeRegisterBinding.isSendingErrorMessageAllowed());

			fakeRegisterBindingMemento.putChild(fakeRegisterBindingLogicDeviceModelsMemento);
		}

	}

	/**
	 * Must run after deserializeLogicDeviceModelsInformation, because endpoints are resolved by
	 * number through a linear search of allDeviceModels. As a side effect, the four current
	 * drag/drop fields are left pointing at the last binding's endpoints.
	 */
	public void deserializeFakeRegisterBindingsInformation(Memento memento) {

		Collection<Memento> fakeRegisterBindingMementosCollection = memento.getChildren(SerializeContants.fakeRegisterBindingdata);

		for (Memento fakeRegisterBindingMemento : fakeRegisterBindingMementosCollection) {
			Memento fakeRegisterBindingLogicDeviceModelsMemento = fakeRegisterBindingMemento
					.getChild(SerializeContants.fakeRegisterBindingLogicDeviceModelsMemento);
			LogicDeviceModel dropTargetLogicDeviceModel = null;

			String dropTargetLogicDeviceModelID = fakeRegisterBindingLogicDeviceModelsMemento.getString("dropTargetLogicDeviceModel");// getNumber()
			for (LogicDeviceModel tempLogicDeviceModel : allDeviceModels) {
				if (tempLogicDeviceModel.getNumber().equals(dropTargetLogicDeviceModelID)) {
					dropTargetLogicDeviceModel = tempLogicDeviceModel;
					break;
				}
			}
			// The four current drag/drop fields are set before the binding is constructed; the
			// constructor receives only this service and the flag, so this order matters.
			setCurrentDropTargetModel(dropTargetLogicDeviceModel);

			AnchorModel dropTargetAnchorModel = null;
			String dropTargetAnchorModelID = fakeRegisterBindingLogicDeviceModelsMemento.getString("dropTargetAnchorModel");
			// Searches only the anchors of the model just found.
			for (AnchorModel tempAnchorModel : dropTargetLogicDeviceModel.getChildrenMap().values()) {
				if (tempAnchorModel.getNumber().equals(dropTargetAnchorModelID)) {
					dropTargetAnchorModel = tempAnchorModel;
					break;
				}
			}
			setCurrentDropTargetAnchorModel(dropTargetAnchorModel);

			LogicDeviceModel dragSourceLogicDeviceModel = null;
			String dragSourceLogicDeviceModelID = fakeRegisterBindingLogicDeviceModelsMemento.getString("dragSourceLogicDeviceModel");

			for (LogicDeviceModel tempLogicDeviceModel : allDeviceModels) {
				if (tempLogicDeviceModel.getNumber().equals(dragSourceLogicDeviceModelID)) {
					dragSourceLogicDeviceModel = tempLogicDeviceModel;
					break;
				}
			}
			setCurrentDragSourceModel(dragSourceLogicDeviceModel);

			AnchorModel dragSourceAnchorModel = null;
			String dragSourceAnchorModelID = fakeRegisterBindingLogicDeviceModelsMemento.getString("dragSourceAnchorModel");
			for (AnchorModel tempAnchorModel : dragSourceLogicDeviceModel.getChildrenMap().values()) {
				if (tempAnchorModel.getNumber().equals(dragSourceAnchorModelID)) {
					dragSourceAnchorModel = tempAnchorModel;
					break;
				}
			}
			setCurrentDragSourceAnchorModel(dragSourceAnchorModel);
			boolean sendingErrorMessageAllowed = fakeRegisterBindingLogicDeviceModelsMemento.getBoolean("sendingErrorMessageAllowed");

			FakeRegisterBinding fakeRegisterBinding = new FakeRegisterBinding(this, sendingErrorMessageAllowed);
			// The restored binding is stored under the wire it exposes, replacing any entry
			// already held for that wire.
			getFakeRegisterBindingsHashMap().put(fakeRegisterBinding.getWire(), fakeRegisterBinding);
		}
	}

	/**
	 * Splits on single spaces, so an empty token from a double or leading space stays 0. For
	 * example, "3  7" becomes [3, 0, 7] and " 5" becomes [0, 5], while trailing spaces are dropped
	 * by split. A non-numeric token throws NumberFormatException.
	 */
	public int[] changeStringToIntArray(String s) {// split the text content
		String[] stringArr = s.split(" ");

		int[] intArr = new int[stringArr.length];
		for (int i = 0; i < stringArr.length; i++) {// parse the string to integer
			if (!stringArr[i].isEmpty()) {
				int tempInt = Integer.parseInt(stringArr[i]);
				intArr[i] = tempInt;
			}
		}
		return intArr;
	}

	/**
	 * Returns the service whose id matches exactly, or null for "" or when nothing matches. It
	 * reads the cached field, so getDiagramModelServices must have run first.
	 */
	public DiagramModelService getCorrespondingDiagramModelService(String diagramModelServiceId) {
		if (diagramModelServiceId.equals("")) {
			return null;
		} else {
			for (DiagramModelService diagramModelService : diagramModelServices) {
				if (diagramModelService.getId().equals(diagramModelServiceId)) {
					return diagramModelService;
				}
			}
		}
		return null;
	}

	public String getCurrentDragAnchorType() {
		return currentDragAnchorType;
	}

	public void setCurrentDragAnchorType(String currentDragAnchorType) {
		this.currentDragAnchorType = currentDragAnchorType;
	}

	public HashMap<String, ArrayList<String>> getAnchorConnectionPermissionTypesMap() {
		return anchorConnectionPermissionTypesMap;
	}

	public LogicDeviceModel getCurrentDragSourceModel() {
		return currentDragSourceModel;
	}

	public void setCurrentDragSourceModel(LogicDeviceModel currentDragSourceModel) {
		this.currentDragSourceModel = currentDragSourceModel;
	}

	public String getCurrentDropAnchorType() {
		return currentDropAnchorType;
	}

	public void setCurrentDropAnchorType(String currentDropAnchorType) {
		this.currentDropAnchorType = currentDropAnchorType;
	}

	public LogicDeviceModel getCurrentDropTargetModel() {
		return currentDropTargetModel;
	}

	public void setCurrentDropTargetModel(LogicDeviceModel currentDropTargetModel) {
		this.currentDropTargetModel = currentDropTargetModel;
	}

	public AnchorModel getCurrentDragSourceAnchorModel() {
		return currentDragSourceAnchorModel;
	}

	public void setCurrentDragSourceAnchorModel(AnchorModel currentDragSourceAnchorModel) {
		this.currentDragSourceAnchorModel = currentDragSourceAnchorModel;
	}

	public AnchorModel getCurrentDropTargetAnchorModel() {
		return currentDropTargetAnchorModel;
	}

	public void setCurrentDropTargetAnchorModel(AnchorModel currentDropTargetAnchorModel) {
		this.currentDropTargetAnchorModel = currentDropTargetAnchorModel;
	}

	/**
	 * Returns the current array; it is replaced, not cleared, on every obstacle rebuild.
	 */
	public PixelPoint[][] getPixelChessBoard() {
		return pixelChessBoard;
	}

	public List<LogicDeviceModel> getLogicDeviceModelsList() {
		return logicDeviceModelsList;
	}

	public ExporlerConnectionRouter getRouter() {
		return router;
	}

	public void setRouter(ExporlerConnectionRouter router) {
		this.router = router;
	}

	public List<InputDiagramModel> getInputDiagramModelsList() {
		return inputDiagramModelsList;
	}

	public List<OutputDiagramModel> getOutputDiagramModelsList() {
		return outputDiagramModelsList;
	}

	/**
	 * Rebuilds all routing obstacles from scratch. It makes a new 400 by 400 board, resets the
	 * router's board, and marks logic cells as obstacles unless they overlap another cell. It then
	 * always marks inputs and outputs, sets anchor states at each logic cell's location, and
	 * re-lays out every drawn connection. It needs a router and a diagram with an edit part.
	 */
	protected void modifyPixelPointsObstacleInformation() {
		pixelChessBoard = new PixelPoint[400][400];
		getRouter().initChessBoard();

		// A copy is taken so the inner comparison loop reads a separate list from the one driving
		// the outer loop.
		ArrayList<LogicDeviceModel> tempDeviceModelsList = new ArrayList<LogicDeviceModel>(logicDeviceModelsList);

		for (LogicDeviceModel model : logicDeviceModelsList) {
			for (LogicDeviceModel comparedLogicDeviceModel : tempDeviceModelsList) {

				if (comparedLogicDeviceModel == model) {
					continue;
				}

				// Another model with the same number is treated as the same model and never counts
				// as an overlap.
				if (Objects.equals(comparedLogicDeviceModel.getNumber(), model.getNumber())) {
					continue;
				}

				// The flag is set to false on the first overlap found and the search stops; each
				// non-overlapping pair sets it to true. A cell with no other cell to compare keeps
				// whatever flag it already had.
				if (judgeRectanglesOverlap(model.getConstraint(), comparedLogicDeviceModel.getConstraint())) {
					model.setSettingObstaclesAllowed(false);
					break;
				} else {
					model.setSettingObstaclesAllowed(true);
				}
			}

			// Overlapping cells are left out of the router's obstacles.
			if (model.isSettingObstaclesAllowed()) {
				getRouter().modifyLogicDeviceModelObstacleInformation(model);
			}
		}

		for (LogicDeviceModel inputModel : inputDiagramModelsList) {
			getRouter().modifyInputOutputModelObstacleInformation(inputModel);
		}

		for (LogicDeviceModel outputModel : outputDiagramModelsList) {
			getRouter().modifyInputOutputModelObstacleInformation(outputModel);
		}

		for (LogicDeviceModel model : logicDeviceModelsList) {
			getRouter().setAnchorState(model.getLocationx(), model.getLocationy());
		}
		// Existing connections are laid out again so they route around the new obstacles.
		refreshPolylineConnections();
	}

	/**
	 * Takes every figure on the GEF connection layer and lays it out; it assumes every child there
	 * is a PolylineConnection.
	 */
	protected void refreshPolylineConnections() {
		ConnectionLayer layer = (ConnectionLayer) getDiagramModel().getDiagramEditPart().getLayer(LayerConstants.CONNECTION_LAYER);
		@SuppressWarnings("unchecked")
		List<PolylineConnection> list = layer.getChildren();

		for (PolylineConnection polylineConnection : list) {
			polylineConnection.layout();
		}
	}

	/**
	 * Treats the rectangles as overlapping when they come within 5 pixels of each other, edges
	 * included. For example, A at x 0 with width 10 has right edge 10, and B at x 15 overlaps
	 * because 10 >= 15 - 5, while B at x 16 does not because 10 < 11. The same test runs on the y
	 * axis.
	 */
	public static boolean judgeRectanglesOverlap(Rectangle rectangleA, Rectangle rectangleB) {
		/* rectangle data initialization */
		int step = 5;
		int xA = rectangleA.x;
		int yA = rectangleA.y;
		int widthA = rectangleA.width;
		int heightA = rectangleA.height;

		int xB = rectangleB.x;
		int yB = rectangleB.y;
		int widthB = rectangleB.width;
		int heightB = rectangleB.height;

		if ((xA + widthA >= xB - step) && (xA <= xB + widthB + step) && (yA + heightA >= yB - step) && (yA <= yB + heightB + step)) {
			return true;
		}
		return false;
	}

	/**
	 * Input and output models are ignored here; they have their own list methods. Each change
	 * rebuilds every obstacle, so the cost grows with the square of the number of cells.
	 */
	public void addLogicDeviceModelsListInformation(LogicDeviceModel elementModel) {
		if (!((elementModel instanceof InputDiagramModel) || (elementModel instanceof OutputDiagramModel))) {
			logicDeviceModelsList.add(elementModel);
			modifyPixelPointsObstacleInformation();
		}
	}

	public void removeLogicDeviceModelsListInformation(LogicDeviceModel elementModel) {
		if (!((elementModel instanceof InputDiagramModel) || (elementModel instanceof OutputDiagramModel))) {
			logicDeviceModelsList.remove(elementModel);
			modifyPixelPointsObstacleInformation();
		}
	}

	/**
	 * Only input models are accepted; anything else is ignored and no rebuild happens.
	 */
	public void addInputDiagramModelsListInformation(LogicDeviceModel elementModel) {
		if (elementModel instanceof InputDiagramModel) {
			inputDiagramModelsList.add((InputDiagramModel) elementModel);
			modifyPixelPointsObstacleInformation();
		}
	}

	public void removeInputDiagramModelsListInformation(LogicDeviceModel elementModel) {
		if (elementModel instanceof InputDiagramModel) {
			inputDiagramModelsList.remove((InputDiagramModel) elementModel);
			modifyPixelPointsObstacleInformation();
		}
	}

	/**
	 * Only output models are accepted; anything else is ignored and no rebuild happens.
	 */
	public void addOutputDiagramModelsListInformation(LogicDeviceModel elementModel) {
		if (elementModel instanceof OutputDiagramModel) {
			outputDiagramModelsList.add((OutputDiagramModel) elementModel);
			modifyPixelPointsObstacleInformation();
		}
	}

	public void removeOutputDiagramModelsListInformation(LogicDeviceModel elementModel) {
		if (elementModel instanceof OutputDiagramModel) {
			outputDiagramModelsList.remove((OutputDiagramModel) elementModel);
			modifyPixelPointsObstacleInformation();
		}
	}

	/**
	 * Returns true only when both parents are flip-flops and one anchor is a flip-flop input while
	 * the other is a logic cell output, in either order. It does not check whether the two parents
	 * are the same flip-flop.
	 */
	public static boolean judgeConnectionOfInputzeroAndOutputOfFlipFlop(String targetAnchorType, String sourceAnchorType,
			LogicDeviceModel sourceAnchorParentModel, LogicDeviceModel targetAnchorParentModel) {
		if ((sourceAnchorParentModel instanceof FlipFlopModel) && (targetAnchorParentModel instanceof FlipFlopModel)) {
			if (targetAnchorType.equals("FlipFlopInputAnchorModel") && sourceAnchorType.equals("LogicCellOutputAnchorModel")) {
				return true;
			} else if (targetAnchorType.equals("LogicCellOutputAnchorModel") && sourceAnchorType.equals("FlipFlopInputAnchorModel")) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public HashMap<Wire, FakeRegisterBinding> getFakeRegisterBindingsHashMap() {
		return fakeRegisterBindingsHashMap;
	}

	/**
	 * For each logic cell that has any issue, resets the fake binding of each of its wires to the
	 * default registers, clears its routing error, and binds it again, in that order. It then runs
	 * the plugin's issue handling once if a configuration exists. Every wire of such a cell is
	 * expected to carry a fake binding.
	 */
	public void resaaignRelatedProblemRegisters() {
		for (LogicDeviceModel model : getLogicDeviceModelsList()) {
			if (!model.getIssueCheckerServicesHashMap().isEmpty()) {
				for (Wire wire : model.getAllWires()) {
					FakeRegisterBinding fakeRegisterBinding = wire.getFakeRegisterBinding();
					fakeRegisterBinding.restoreDefaultRegisterSetting();
					fakeRegisterBinding.deleteModelRoutingViolationError();
					fakeRegisterBinding.reBindingRegisterData();
				}
			}
		}
		ELCLConfiguration configuration = getDiagramModel().getAllocatable().getConfiguration();
		if (configuration != null) {
			ELCLPlugin.handleIsues(configuration);
		}
	}

	/**
	 * Sends the warning key with an empty argument; nothing is sent when the circuit is complete
	 * or empty.
	 */
	public void judgeAndSendCircuitConfigurationIncompleteWarning() {
		if (judgeIsLogicCircuitConfigurationIncomplete()) {
			ELCLPlugin.sendMessage(LogicCircuitConfigurationImcompleteWarning, "");
		}
	}

	/**
	 * Same reset, clear and rebind sequence as for problem cells, but for every wire of one model
	 * whether or not it has issues, followed by a single issue-handling pass.
	 */
	public void resaaignRelatedLogicDeviceModelRegisters(LogicDeviceModel model) {
		for (Wire wire : model.getAllWires()) {
			FakeRegisterBinding fakeRegisterBinding = wire.getFakeRegisterBinding();
			fakeRegisterBinding.restoreDefaultRegisterSetting();
			fakeRegisterBinding.deleteModelRoutingViolationError();
			fakeRegisterBinding.reBindingRegisterData();
		}
		ELCLConfiguration configuration = getDiagramModel().getAllocatable().getConfiguration();
		if (configuration != null) {
			ELCLPlugin.handleIsues(configuration);
		}

	}

	/**
	 * A fully empty diagram counts as complete. Otherwise the circuit is incomplete if any binding
	 * lacks register data, if any input, output or logic cell has no wires, if any logic cell has
	 * an issue, or if any logic cell has no output wire. The order of these checks changes only
	 * how soon true is returned.
	 */
	public boolean judgeIsLogicCircuitConfigurationIncomplete() {

		if (fakeRegisterBindingsHashMap.isEmpty() && inputDiagramModelsList.isEmpty() && logicDeviceModelsList.isEmpty()
				&& outputDiagramModelsList.isEmpty()) {
			return false;
		}

		for (FakeRegisterBinding fakeRegisterBinding : fakeRegisterBindingsHashMap.values()) {
			if (!fakeRegisterBinding.isRegisterDataBinding()) {
				return true;
			}
		}

		for (InputDiagramModel inputDiagramModel : inputDiagramModelsList) {
			List<Wire> wireList = inputDiagramModel.getAllWires();
			if (wireList.isEmpty()) {
				return true;
			}
		}

		for (OutputDiagramModel outputDiagramModel : outputDiagramModelsList) {
			List<Wire> wireList = outputDiagramModel.getAllWires();
			if (wireList.isEmpty()) {
				return true;
			}
		}

		for (LogicDeviceModel logicDeviceModel : logicDeviceModelsList) {
			List<Wire> wireList = logicDeviceModel.getAllWires();
			if (wireList.isEmpty()) {
				return true;
			}
		}

		for (LogicDeviceModel logicDeviceModel : logicDeviceModelsList) {
			HashMap<String, IssueCheckerService> issueCheckerServicesHashMap = logicDeviceModel.getIssueCheckerServicesHashMap();
			if (!issueCheckerServicesHashMap.isEmpty()) {
				return true;
			}
		}

		// A cell wired only on its inputs passes the wire check above but fails here, since it
		// drives nothing.
		for (LogicDeviceModel logicDeviceModel : logicDeviceModelsList) {
			List<Wire> outputWireList = logicDeviceModel.getOutputs();
			if (outputWireList.isEmpty()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Hides every anchor and clears its color flag across all three model lists, giving a clean
	 * state before highlighting starts again.
	 */
	public void refreshAnchorCondition() {
		for (LogicDeviceModel model : logicDeviceModelsList) {
			for (AnchorModel anchorModel : model.getChildrenMap().values()) {
				anchorModel.setDisplayAllowed(false);
				anchorModel.setCurrentColorDefined(false);
			}
		}

		for (LogicDeviceModel model : inputDiagramModelsList) {
			for (AnchorModel anchorModel : model.getChildrenMap().values()) {
				anchorModel.setDisplayAllowed(false);
				anchorModel.setCurrentColorDefined(false);
			}
		}

		for (LogicDeviceModel model : outputDiagramModelsList) {
			for (AnchorModel anchorModel : model.getChildrenMap().values()) {
				anchorModel.setDisplayAllowed(false);
				anchorModel.setCurrentColorDefined(false);
			}
		}
	}

	/**
	 * Decides whether two anchors can be wired given their parents' assigned resources. First,
	 * when exactly one parent has a resource and neither is an input or output model, an output
	 * anchor is rejected if its parent's id has '3' at index 1 and anything but '4' at index 6.
	 * When both have resources, an output parent always passes, an input parent passes if empty or
	 * if its value is an item of the other side's option, and for two logic cells the output
	 * side's provider id must be an item of the other side's option. Any other case passes.
	 */
	public static boolean judgeConnectionAnchorsResourceCondition(AnchorModel anchorModel, AnchorModel comparedAnchorModel,
			LogicDeviceModel anchorParentModel, LogicDeviceModel comparedModel) {

		if (((anchorParentModel.getDiagramModelService() != null) && (comparedModel.getDiagramModelService() == null))
				|| ((anchorParentModel.getDiagramModelService() == null) && (comparedModel.getDiagramModelService() != null))) {
			// Pairs that involve an input or output model skip the id test and fall through to the
			// checks below.
			if ((anchorParentModel instanceof InputDiagramModel) || (anchorParentModel instanceof OutputDiagramModel)
					|| (comparedModel instanceof InputDiagramModel) || (comparedModel instanceof OutputDiagramModel)) {

			} else {
				if ((anchorModel instanceof LogicCellOutputAnchorModel) && (anchorParentModel.getDiagramModelService() != null)) {
					DiagramModelService anchorParentDiagramModelService = anchorParentModel.getDiagramModelService();
					String diagramModelServiceIdString = anchorParentDiagramModelService.getId();
					// The same position test is run on both anchors, since either one may be the
					// logic cell output.
					if ((diagramModelServiceIdString.charAt(1) == '3') && (diagramModelServiceIdString.charAt(6) != '4')) {
						return false;
					}
				}

				if ((comparedAnchorModel instanceof LogicCellOutputAnchorModel) && (comparedModel.getDiagramModelService() != null)) {
					DiagramModelService anchorParentDiagramModelService = comparedModel.getDiagramModelService();
					String diagramModelServiceIdString = anchorParentDiagramModelService.getId();
					if ((diagramModelServiceIdString.charAt(1) == '3') && (diagramModelServiceIdString.charAt(6) != '4')) {
						return false;
					}
				}
			}

		}

		if ((anchorParentModel.getDiagramModelService() != null) && (comparedModel.getDiagramModelService() != null)) {// both diagramModelServices are not null

			if (anchorParentModel instanceof OutputDiagramModel) {
				return true;
			} else if (anchorParentModel instanceof InputDiagramModel) {
				// An input without a value can be connected; otherwise its current value
				// must be an item of the option connected to the compared anchor.

				if (anchorParentModel.getTextContentString().equals("")) {
					return true;
				} else {
					String inputCurrentValueString = anchorParentModel.getDiagramModelService().getCurrentValue();
					DiagramModelService compareDiagramModelService = comparedModel.getDiagramModelService();
					// The compared anchor names the option service to check. The input's current
					// value must appear among that option's items for the link to pass.
					String optionServiceIDString = comparedAnchorModel.getCorrespondingOptionServiceIDString();
					if (compareDiagramModelService.getOptionService(optionServiceIDString)
							.getAnyItemService(inputCurrentValueString) != null) {
						return true;
					} else {
						return false;
					}
				}

			} else {
				if (comparedModel instanceof OutputDiagramModel) {
					return true;
				} else if (comparedModel instanceof InputDiagramModel) {

					// Swaps roles so that the input model becomes the anchor parent and is handled
					// by the input branch above.
					return judgeConnectionAnchorsResourceCondition(comparedAnchorModel, anchorModel, comparedModel, anchorParentModel);
				} else {
					// Between two logic cells, the permission table allows only pairs where
					// exactly one anchor is a logic cell output, so one of the two calls, direct
					// or swapped, reaches this branch.
					if (anchorModel instanceof LogicCellOutputAnchorModel) {
						DiagramModelService compareDiagramModelService = comparedModel.getDiagramModelService();
						String optionServiceIDString = comparedAnchorModel.getCorrespondingOptionServiceIDString();
						OptionService comparedOptionService = compareDiagramModelService.getOptionService(optionServiceIDString);
						// The compared anchor names no option service on its resource, so no
						// output can be accepted.
						if (comparedOptionService == null) {
							return false;
						} else {

							if (anchorParentModel instanceof FlipFlopModel) {
								// A flip-flop output may come from two providers: the fixed
								// "ELISELProvider" or a per-block one whose key is "L" plus the
								// resource id's second character plus "provider". An id whose
								// second character is 2 gives "L2provider".
								String firstSignalSourceProviderServiceTypeString = "ELISELProvider";
								ProviderService firstProviderService = anchorParentModel.getDiagramModelService()
										.getProviderServices(firstSignalSourceProviderServiceTypeString);
								String secondSignalSourceProviderServiceTypeString = "L"
										+ anchorParentModel.getDiagramModelService().getId().charAt(1) + "provider";
								ProviderService secondProviderService = anchorParentModel.getDiagramModelService()
										.getProviderServices(secondSignalSourceProviderServiceTypeString);

								if ((firstProviderService == null) && (secondProviderService == null)) {
									return false;
								} else if ((firstProviderService != null) && (secondProviderService == null)) {
									String anchorModelCorredpondingCurrentValue = firstProviderService.getId();
									if (comparedOptionService.getAnyItemService(anchorModelCorredpondingCurrentValue) == null) {
										return false;
									} else {
										return true;
									}
								} else if ((firstProviderService == null) && (secondProviderService != null)) {
									String anchorModelCorredpondingCurrentValue = secondProviderService.getId();
									if (comparedOptionService.getAnyItemService(anchorModelCorredpondingCurrentValue) == null) {
										return false;
									} else {
										return true;
									}
								} else if ((firstProviderService != null) && (secondProviderService != null)) {
									String anchorModelCorredpondingCurrentValue = firstProviderService.getId();
									if (comparedOptionService.getAnyItemService(anchorModelCorredpondingCurrentValue) == null) {
										return false;
									} else {
										return true;
									}
								} else {
									return false;
								}
							} else {
								// A non-flip-flop cell has only the per-block provider, keyed the
								// same way from the second character of its resource id.
								String signalSourceProviderServiceTypeString = "L"
										+ anchorParentModel.getDiagramModelService().getId().charAt(1) + "provider";
								ProviderService providerService = anchorParentModel.getDiagramModelService()
										.getProviderServices(signalSourceProviderServiceTypeString);
								if (providerService == null) {
									return false;
								} else {

									String anchorModelCorredpondingCurrentValue = anchorParentModel.getDiagramModelService()
											.getProviderServices(signalSourceProviderServiceTypeString).getId();
									if (comparedOptionService.getAnyItemService(anchorModelCorredpondingCurrentValue) == null) {
										return false;
									} else {
										return true;
									}
								}
							}
						}
					} else {
						// The anchor on this side is an input, so the roles are swapped so that
						// the other side, which holds the logic cell output, is checked by the
						// branch above.
						return judgeConnectionAnchorsResourceCondition(comparedAnchorModel, anchorModel, comparedModel,
								anchorParentModel);
					}
				}
			}

		} else {
			// When at most one side has a resource, the id test above is the only check, and any
			// pair that passes it is accepted.
			return true;
		}
	}
}
