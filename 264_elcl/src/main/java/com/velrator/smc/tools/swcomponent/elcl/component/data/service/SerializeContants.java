/*
 * Holds the string keys and type names used to save and restore the logic layer services through
 * Memento objects. Service names such as CellService, DiagramModelService and OptionService name
 * child mementos, each paired with the child's id. Short attribute keys such as display, used and
 * neg name values stored inside a memento. Writer and reader must use the same constant, so
 * changing a value here makes data saved under the old value unreadable by key.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service;

public class SerializeContants
{
	/**
	 * The fields from here down to sourceDiagramModelServices are public and static but not final,
	 * so any code can reassign them at run time. Reassigning one between a save and a load would
	 * change the key used to read the data back.
	 */
	public static String Constructor = "Constructor";
	public static String ItemServiceInfo = "ItemServiceInfo";
	public static String RegisterService = "RegistersServiceInfo";
	public static String OptionServiceInfo = "OptionServiceInfo";
	public static String optionServiceSelectInfo = "optionServiceSelectInfo";
	public static String DiagramModelServiceInfo = "DiagramModelServiceInfo";

	/**
	 * BlockService.serialize names its children with CellService, CellService.serialize uses
	 * DiagramModelService, and DiagramModelService.serialize uses OptionService. Each child
	 * memento is found again by this type together with the child's id.
	 */
	public static String ItemService = "ItemService";
	public static String OptionService = "OptionService";
	public static String DiagramModelService = "DiagramModelService";
	public static String CellService = "CellService";
	public static String BlockService = "BlockService";
	public static String RegisterBinding = "RegisterBinding";
	
	public static String LineInfo = "LineInfo";
	public static String RouteInfo = "RouteInfo";
	public static String PointListInfo = "PointListInfo";
	public static String StartPointInfo = "StartPointInfo";
	public static String EndPointInfo = "EndPointInfo";
	
	public static String RowHashMapInfo = "RowHashMapInfo";
	public static String ColumnHashMapInfo = "ColumnHashMapInfo";
	
	public static String logicDeviceModeldata = "logicDeviceModeldata";
	public static String fakeRegisterBindingdata = "fakeRegisterBindingdata";

	public static String locationdata = "locationdata";
	public static String numberdata = "numberdata";
	public static String textContentStringdata = "textContentStringdata";
	public static String diagramModelServicedata = "diagramModelServicedata";
	public static String issueCheckerServicesHashMapdata = "issueCheckerServicesHashMapdata";
	public static String itemServiceIssueCheckerServicesdata = "itemServiceIssueCheckerServicesdata";
	public static String issueItem = "issueItem";
	public static String negStatedata = "negStatedata";
	public static String anchorsStatedata = "anchorsStatedata";
	public static String stateAfterWrongResourceSelection = "stateAfterWrongResourceSelection";
	public static String fakeRegisterBindingLogicDeviceModelsMemento = "fakeRegisterBindingLogicDeviceModelsMemento";
	public static String sourceDiagramModelServices = "sourceDiagramModelServices";

	/**
	 * Binding type names. RegisterBindingType has the same value as the RegisterBinding field
	 * above, so the two compare equal as strings.
	 */
	public static final String RegisterBindingType = "RegisterBinding";
	public static final String EventSourceRegisterBindingType = "EventSourceRegisterBinding";
	public static final String OptionServicesRegisterBindingType = "OptionServicesRegisterBinding";
	public static final String OutPutSourceRegisterBindingType = "OutPutSourceRegisterBinding";
	public static final String ProviderRegisterBindingType = "ProviderRegisterBindingType";

	public static final String Type = "type";
	public static final String ExtraValue = "ExtraValue";
	public static final String ExtraComment = "ExtraComment";
	public static final String Name = "name";
	public static final String value = "value";
	public static final String AppendValue = "appendValue";
	public static final String AppendComment = "appendComment";
	/**
	 * CellService writes used for every diagram model but writes neg only when the cell's type
	 * equals outputType. Display is restored only for cells of type Output or Input.
	 */
	public static final String UsedATT = "used";
	public static final String outputType = "Output";
	public static final String inputType = "Input";
	public static final String NegATT = "neg";
	public static final String display = "display";

	public static final String selectATT = "select";


	public static final String issueType = "issueType";
	public static final String issueMessage = "issueMessage";
	public static final String inputZeroNeg = "inputZeroNeg";
	public static final String inputOneNeg = "inputOneNeg";
	public static final String outputNeg = "outputNeg";
	public static final String setNeg = "setNeg";
	public static final String resetNeg = "resetNeg";
	public static final String clockNeg = "clockNeg";
	public static final String selectorNeg = "selectorNeg";

	public static final String isStateAfterWrongResourceSelection = "isStateAfterWrongResourceSelection";
	public static final String resourceOccupationError = "resourceOccupationError";
	public static final String wrongResourceSelectionDiagramModelServiceID = "wrongResourceSelectionDiagramModelServiceID";

	public static final String locationx="locationx";
	public static final String locationy="locationy";

	public static final String dropTargetLogicDeviceModel="dropTargetLogicDeviceModel";
	public static final String dragSourceLogicDeviceModel="dragSourceLogicDeviceModel";
	public static final String dropTargetAnchorModel="dropTargetAnchorModel";
	public static final String dragSourceAnchorModel="dragSourceAnchorModel";

	public static final String sendingErrorMessageAllowed="sendingErrorMessageAllowed";
}
