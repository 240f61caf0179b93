package com.velrator.smc.tools.swcomponent.elcl.composite;

import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.AndGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.ExOrGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.FlipFlopModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OrGateModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.PassThroughModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.SelectorModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * This class implements the selection action of the "Logic Cell Position" combo
 * for a selected logic device model such as "passthrough", "and" and so on.
 * 
 */
public class LogicCellPositionComboSelectionListener implements SelectionListener {
	
	/**
	 * It represents the "Logic Cell Position Combo" on the surface
	 * which can be used to select the resource to be used for the
	 * selected logic device model.
	 */
	protected Combo logicComboResource;
	
	/**
	 * This is a map including combo items identified by their indexes.
	 */
	protected Map<Integer, String> logiccellItemIndexMap;
	
	/**
	 * This is the corresponding selected logic device model which is
	 * selected by the user when widget selection event occurs.
	 */
	protected LogicDeviceModel selectedModel;
	
	/**
	 * The diagram model service objects of the diagram.
	 */
	protected List<DiagramModelService> diagramModelServices;
	
	
	/**
	 * This is the collection showing occupation map for ELCL resources corresponding
	 * to certain diagram model service objects.
	 */
	private HashMap<String, Boolean> logiccellLocationUsePermissionMap;
	
	/**
	 * It represents the whole graphical editor of the currently selected diagram.
	 */
	protected Composite drawBoardComposite;
	
	/**
	 * This is the global ELCL configuration object.
	 */
	protected ELCLConfiguration configuration;
	
	/**
	 * This error prompt message should be shown after a corresponding resource
	 * is already occupied and the user try to insist to use it again. 
	 */
	private static final String ResourceOccuptionErrorWarning = "ResourceOccuptionErrorWarning";
	
	public LogicCellPositionComboSelectionListener() {}
	
	public LogicCellPositionComboSelectionListener(Combo logicComboResource,
			Map<Integer, String> logiccellItemIndexMap,
			LogicDeviceModel selectedModel,
			List<DiagramModelService> diagramModelServices,
			HashMap<String, Boolean> logiccellLocationUsePermissionMap,
			Composite drawBoardComposite, ELCLConfiguration configuration) {
		super();
		this.logicComboResource = logicComboResource;
		this.logiccellItemIndexMap = logiccellItemIndexMap;
		this.selectedModel = selectedModel;
		this.diagramModelServices = diagramModelServices;
		this.logiccellLocationUsePermissionMap = logiccellLocationUsePermissionMap;
		this.drawBoardComposite = drawBoardComposite;
		this.configuration = configuration;
	}

	/**
	 * This is the {@link SelectionEvent} implementation method which gives
	 * the complete logic of the selection action of the logic item combo
	 * corresponding to the selected logic device model.
	 * @param e The generic {@link SelectionEvent} object from the operating system.
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {
		// getSelectionIndex returns -1 when nothing is selected; that index, like any other with
		// no map entry, gives a null item below.
		int index = this.logicComboResource.getSelectionIndex();
		String selectedItem = this.logiccellItemIndexMap.get(index);
		//The reason is that the user selects the spacing line.
		if(selectedItem == null) {
			return;
		}
		// The model's current binding is turned back into a combo item string, so choosing the
		// item it already holds changes nothing.
		String currentSelectedModelResourceStringItem = CompositeWithPalette.getItemStringCorrespondingToDiagramModelService(selectedModel);
		if(currentSelectedModelResourceStringItem.equals(selectedItem)) {
			return;
		}
		
		if(selectedItem.equals("")) {
			//The reason that this check should be added is that some diagram models
			//do not have a corresponding diagram model service object. 
			if(selectedModel.getDiagramModelService() != null) {
				//This line of code means that the diagram model service status changes.
				selectedModel.getDiagramModelService().setUsed(false);
				selectedModel.getDiagramModelService().dettachDiagramModel(selectedModel);
				selectedModel.setDiagramModelService(null);
				//This is used to implement register recovery in automatic way.
				selectedModel.restoreAndResaaignRelatedRegisters();
				//Three pairs of statements above should be placed before the following two statements below.
				selectedModel.setTextContentString("");
				selectedModel.awakeChildTextContentChange("", null);
				//Now the model is not attached to any diagram model service.
			}
			return;
		}
		
		// For a non-empty item this is expected to return a service; its id is read right away.
		DiagramModelService selectedDiagramModelService = getDiagramModelServiceCorrespondingToComboItem(selectedItem);
		
		//The selected resource counts as occupied when another model is bound to
		//any diagram model service of the same logic cell.
		String tempDiagramModelServicePartString = selectedDiagramModelService.getId().substring(0, 7);
		boolean isSelectedResourceOccupied = false;
		for(DiagramModelService tempDiagramModelService : diagramModelServices) {
			// The selected model itself is skipped, so a model already bound inside this logic
			// cell may move to a sibling service of the same cell.
			if(tempDiagramModelService.getId().contains(tempDiagramModelServicePartString)
					&& 
			   tempDiagramModelService.getDiagramModel() != null
			   &&
			   tempDiagramModelService.getDiagramModel() != selectedModel) {
				isSelectedResourceOccupied = true;
				break;
			}
		}
		if(isSelectedResourceOccupied) {
			// The combo is set back to the item the model still holds. SWT ignores select(-1), so
			// if that item is not in the list the selection is left unchanged.
			int resourceIndex = this.logicComboResource.indexOf(currentSelectedModelResourceStringItem);
			this.logicComboResource.select(resourceIndex);
			ELCLPlugin.sendMessage(ResourceOccuptionErrorWarning, selectedItem);
			return;
		}
		// The old service is released and the model's registers are restored before the new
		// service is marked used and bound.
		if(selectedModel.getDiagramModelService() != null) {
			DiagramModelService previousDiagramModelService = selectedModel.getDiagramModelService();
			previousDiagramModelService.setUsed(false);
			//This line of code means that the diagram model service status changes.
			selectedModel.getDiagramModelService().dettachDiagramModel(selectedModel);
			selectedModel.setDiagramModelService(null);
			//This is used to implement register recovery in automatic way.
			selectedModel.restoreAndResaaignRelatedRegisters();
			selectedDiagramModelService.setUsed(true);
			selectedModel.setDiagramModelService(selectedDiagramModelService);
			selectedDiagramModelService.attachDiagramModel(selectedModel);
		}
		else {
			selectedDiagramModelService.setUsed(true);
			selectedDiagramModelService.attachDiagramModel(selectedModel);
			selectedModel.setDiagramModelService(selectedDiagramModelService);
			//Now the model obtains the new diagram model service.
		}
		
		if(selectedItem != "") {
			if(this.selectedModel instanceof SelectorModel) {
				// The item's block digit sits at index 18. For example, block '1' gives "L1", a
				// flip-flop ending in '0' gives "L1F0", and a gate in cell '2' gives "L1L2".
				this.selectedModel.setTextContentString("L" + selectedItem.charAt(18));
			} else if(this.selectedModel instanceof FlipFlopModel) {
				this.selectedModel.setTextContentString("L" + selectedItem.charAt(18) + "F" + selectedItem.charAt(selectedItem.length() - 1));
			} else {
				this.selectedModel.setTextContentString("L" + selectedItem.charAt(18) + "L" + selectedItem.charAt(24));
			}
		}
		
		// Registers are assigned again now that the model holds the new service and its new text.
		selectedModel.restoreAndResaaignRelatedRegisters();
		
		// Listeners learn of the occupation change only after binding, text and registers are all
		// updated.
		selectedModel.awakeChildResourceOccuptionSitutionChange("", null);
	}
	
	/**
	 * Detaches the selected model from its diagram model service and, if that service
	 * holds fake logic device models, binds the service to the model built from them.
	 */
	protected void unBindingOwnDiagramModelService() {
		// The released service is not marked unused here. If it holds fake models, it is bound at
		// once to the model built from them.
		if(selectedModel.getDiagramModelService() != null) {
			DiagramModelService previousDiagramModelService = selectedModel.getDiagramModelService();
			selectedModel.getDiagramModelService().dettachDiagramModel(selectedModel);
			selectedModel.setDiagramModelService(null);
			if(!previousDiagramModelService.getFakeLogicDeviceModelsList().isEmpty()) {
				LogicDeviceModel upperLogicDeviceModel = previousDiagramModelService.dealWithFakeLogicDeviceModels(configuration);
				upperLogicDeviceModel.setDiagramModelService(previousDiagramModelService);
				previousDiagramModelService.attachDiagramModel(upperLogicDeviceModel);
				// The item string is derived for the rebuilt model so that its text matches its
				// kind.
				String previousDiagramModelServiceString = CompositeWithPalette.getItemStringCorrespondingToDiagramModelService(previousDiagramModelService, upperLogicDeviceModel);
				//awake will be done in the configureTextContentStringForLogicDeviceModel(upperLogicDeviceModel, previousDiagramModelServiceString);
				configureTextContentStringForLogicDeviceModel(upperLogicDeviceModel, previousDiagramModelServiceString);
				return;
			}
		}
	}
	
	/**
	 * Only services whose fake model list is non-empty are refreshed; services with empty lists
	 * are left alone.
	 */
	protected void refreshAllDiagramModelServicesFakeLogicDeviceModelsList() {
		for(DiagramModelService diagramModelService : this.diagramModelServices) {
			if(!diagramModelService.getFakeLogicDeviceModelsList().isEmpty()) {
				diagramModelService.refreshFakeLogicDeviceModelsList();
			}
		}
	}
	
	/**
	 * A non-empty item must be at least 25 characters long unless the model is a selector or
	 * flip-flop. An empty item clears the text. The text change notification fires in both cases.
	 */
	protected void configureTextContentStringForLogicDeviceModel(LogicDeviceModel selectedModel, String selectedItem) {
		if(!"".equals(selectedItem)) {
			if(selectedModel instanceof SelectorModel) {
				selectedModel.setTextContentString("L" + selectedItem.charAt(18));
			} else if(selectedModel instanceof FlipFlopModel) {
				selectedModel.setTextContentString("L" + selectedItem.charAt(18) + "F" + selectedItem.charAt(selectedItem.length() - 1));
			} else {
				selectedModel.setTextContentString("L" + selectedItem.charAt(18) + "L" + selectedItem.charAt(24));
			}
		} else {
			selectedModel.setTextContentString("");
		}
		selectedModel.awakeChildTextContentChange("", null);
	}
	
	/**
	 * Follows the same rule as configureTextContentStringForLogicDeviceModel but leaves the model
	 * untouched; an empty item gives "".
	 */
	protected String getTextContentStringForModel(LogicDeviceModel selectedModel, String selectedItem) {
		String resultString = "";
		if(!"".equals(selectedItem)) {
			if(selectedModel instanceof SelectorModel) {
				resultString = "L" + selectedItem.charAt(18);
			} else if(selectedModel instanceof FlipFlopModel) {
				resultString = "L" + selectedItem.charAt(18) + "F" + selectedItem.charAt(selectedItem.length() - 1);
			} else {
				resultString = "L" + selectedItem.charAt(18) + "L" + selectedItem.charAt(24);
			}
		}
		return resultString;
	}
	
	protected DiagramModelService getDiagramModelServiceCorrespondingToComboItem(String selectedItem) {
		String targetDiagramModelServiceId = "";
		if(selectedItem.equals("")) {
			return null;
		}
		// A 25-character item carries the block digit at index 18 and the cell digit at index 24.
		// For example, block '0', cell '1' on an AND gate gives "l0cell1andcircuit".
		if(selectedItem.length() == 25) {
			char blockIndex = selectedItem.charAt(18);
			char cellIndex = selectedItem.charAt(24);
			if (selectedModel instanceof AndGateModel) {
				targetDiagramModelServiceId = "l" + blockIndex + "cell" + cellIndex + "andcircuit";
			} else if (selectedModel instanceof OrGateModel) {
				targetDiagramModelServiceId = "l" + blockIndex + "cell" + cellIndex + "orcircuit";
			} else if (selectedModel instanceof ExOrGateModel) {
				targetDiagramModelServiceId = "l" + blockIndex + "cell" + cellIndex + "exorcircuit";
			} else if (selectedModel instanceof PassThroughModel) {
				targetDiagramModelServiceId = "l" + blockIndex + "cell" + cellIndex + "passthrough";
			}
		}
		else if(selectedItem.length() == 19) {
			//this is for selector
			char blockIndex = selectedItem.charAt(18);
			if (selectedModel instanceof SelectorModel) {
				targetDiagramModelServiceId = "l" + blockIndex + "cell2selector";
			}
		}
		else {
			// Items of any other length are valid only as flip-flop items; anything else gives
			// null.
			if(!(selectedItem.contains("flip-flop")))
				return null;
			char blockIndex = selectedItem.charAt(18);
			char flipFlopIndex = selectedItem.charAt(selectedItem.length() - 1);
			if (selectedModel instanceof FlipFlopModel) {
				String cellIndex = "";
				// Flip-flop '0' belongs to cell 3 and any other flip-flop to cell 4. For example,
				// block '1', flip-flop '1' gives "l1cell4flipflop1".
				if(flipFlopIndex == '0')
					cellIndex = "3";
				else {
					cellIndex = "4";
				}
				targetDiagramModelServiceId = "l" + blockIndex + "cell" + cellIndex + "flipflop" + flipFlopIndex;
			}
		}
		
		// If the model kind does not fit the item's shape, the id stays empty. Null is returned
		// when no service id matches.
		for(DiagramModelService diagramModelService : this.diagramModelServices) {
			if(diagramModelService.getId().equals(targetDiagramModelServiceId))
				return diagramModelService;
		}
		return null;
	}
	
	/**
	 * This operation will do nothing but can be redefined.
	 * @param e The generic {@link SelectionEvent} object from the operating system
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		//do nothing
	}
	
	/**
	 * Finds the diagram model service that a real logic device model should be bound to,
	 * based on the diagram model service it was previously bound to.
	 * Selectors and flip-flops keep the previous diagram model service; the other
	 * logic device models look up the service of the same logic cell for their own kind.
	 * @param previousDiagramModelService The diagram model service previously bound.
	 * @param upperLogicDeviceModel The logic device model to find the diagram model service for.
	 * @return The corresponding diagram model service, or null if none is found.
	 */
	protected DiagramModelService getDiagramModelServiceForRealModel(DiagramModelService previousDiagramModelService,
			LogicDeviceModel upperLogicDeviceModel) {
		if((upperLogicDeviceModel instanceof SelectorModel) || 
				(upperLogicDeviceModel instanceof FlipFlopModel)) {
			return previousDiagramModelService;
		}
		//The logic cell part of the id is kept and the kind of the model is appended.
		else {
			// The first 7 characters name the logic cell, such as "l0cell1"; adding "orcircuit"
			// gives "l0cell1orcircuit". A model of any other kind looks up the bare prefix.
			String tempFrontIDString = previousDiagramModelService.getId().substring(0, 7);
			String tempBackIDString = "";
			if(upperLogicDeviceModel instanceof PassThroughModel) {
				tempBackIDString = "passthrough";
			}
			else if(upperLogicDeviceModel instanceof AndGateModel) {
				tempBackIDString = "andcircuit";
			}
			else if(upperLogicDeviceModel instanceof OrGateModel) {
				tempBackIDString = "orcircuit";
			}
			else if(upperLogicDeviceModel instanceof ExOrGateModel) {
				tempBackIDString = "exorcircuit";
			}
			String diagramModelServiceIDString = tempFrontIDString + tempBackIDString;
			for(DiagramModelService diagramModelService : this.diagramModelServices) {
				if(diagramModelService.getId().equals(diagramModelServiceIDString))
					return diagramModelService;
			}
			return null;
		}
	}
}
