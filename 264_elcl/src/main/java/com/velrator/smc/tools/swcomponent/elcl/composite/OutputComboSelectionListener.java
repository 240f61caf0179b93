package com.velrator.smc.tools.swcomponent.elcl.composite;

import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.DiagramService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.OutputDiagramModelService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OutputDiagramModel;

import java.util.Map;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * This class implements the selection action of the "Output" combo which
 * shows in the output properties composite of the selected diagram model.
 * 
 */
public class OutputComboSelectionListener implements SelectionListener{
	
	/**
	 * It represents the "Output Combo" on the surface
	 * which can be used to select the resource to be used for the
	 * selected diagram model.
	 */
	protected Combo outputComboResource;
	
	/**
	 * This is a map including combo items identified by their indexes.
	 */
	protected Map<Integer, String> outputItemIndexMap;
	
	/**
	 * This is the corresponding selected logic device model which is
	 * selected by the user when widget selection event occurs.
	 */
	protected LogicDeviceModel selectedModel;
	
	/**
	 * It represents the group "Interrupt Setting".
	 */
	protected Group grpInterruptSetting;
	
	/**
	 * It represents the output properties composite which is redrawn
	 * after the output selection changes.
	 */
	protected Composite outputpropertiesComposite;
	
	/**
	 * It represents the whole graphical editor of the currently selected diagram.
	 */
	protected Composite drawBoardComposite;
	
	/**
	 * This is the global ELCL configuration object.
	 */
	protected ELCLConfiguration configuration;
	
	/**
	 * This is the diagram service obtained from the configuration.
	 */
	protected DiagramService diagramService;
	
	/**
	 * This error prompt message should be shown after a corresponding resource
	 * is already occupied and the user try to insist to use it again. 
	 */
	private static final String ResourceOccuptionErrorWarning = "ResourceOccuptionErrorWarning";
	
	public OutputComboSelectionListener() {
		super();
	}
	
	public OutputComboSelectionListener(Combo outputComboResource,
			Map<Integer, String> outputItemIndexMap, LogicDeviceModel selectedModel, Group grpInterruptSetting,
			Composite outputPropertiesComposite, Composite drawBoardComposite, ELCLConfiguration configuration) {
		this.outputComboResource = outputComboResource;
		this.outputItemIndexMap = outputItemIndexMap;
		this.selectedModel = selectedModel;
		this.grpInterruptSetting = grpInterruptSetting;
		this.outputpropertiesComposite = outputPropertiesComposite;
		this.drawBoardComposite = drawBoardComposite;
		this.configuration = configuration;
		// The diagram service is looked up once here, so configuration must not be null when this
		// constructor is used.
		this.diagramService = configuration.getAllocatable().getAdapter(DiagramService.class);
	}

	/**
	 * This is the {@link SelectionEvent} implementation method which gives
	 * the complete logic of the selection action of the output item combo
	 * corresponding to the selected diagram model.
	 * @param e The generic {@link SelectionEvent} object from the operating system.
	 */
	public void widgetSelected(SelectionEvent e) {
		int index = this.outputComboResource.getSelectionIndex();
		String selectedItem = this.outputItemIndexMap.get(index);
		//The reason is that the user selects the spacing line.
		if(selectedItem == null) {
			return;
		}
		// An output model's text holds the full item string, so the text can be compared directly
		// with the item.
		String currentSelectedModelResourceStringItem = this.selectedModel.getTextContentString();
		if(currentSelectedModelResourceStringItem.equals(selectedItem)) {
			return;
		}
		
		// The empty item clears both the text and the service value. The interrupt group's
		// visibility is left as it is.
		if(selectedItem.equals("")) {
			//Don't forget to set the value string of the selected model.
			this.selectedModel.setTextContentString("");
			// The model's service is assumed to be an OutputDiagramModelService; any other type
			// fails this cast.
			OutputDiagramModelService outputDiagramModelService = (OutputDiagramModelService) this.selectedModel.getDiagramModelService();
			outputDiagramModelService.setCurrentValue("");
			this.selectedModel.awakeChildTextContentChange("", null);
			this.selectedModel.restoreAndResaaignRelatedRegisters();
			return;
		} 
		
		//An output signal already used by another output diagram model is rejected.
		if(checkSameOutputSignal(selectedItem)) {
			// The combo is set back to the current signal. select(-1) is ignored if that signal is
			// not listed.
			int resourceIndex = this.outputComboResource.indexOf(currentSelectedModelResourceStringItem);
			this.outputComboResource.select(resourceIndex);
			ELCLPlugin.sendMessage(ResourceOccuptionErrorWarning, selectedItem);
			return;
		}
		// Both branches store the same text and value.
		if(this.selectedModel.getTextContentString().equals("")) {
			selectedModel.setTextContentString(selectedItem);
			OutputDiagramModelService outputDiagramModelService = (OutputDiagramModelService) this.selectedModel.getDiagramModelService();
			//The value set into the diagram model service is the service ID of the selected item.
			outputDiagramModelService.setCurrentValue(outputDiagramModelService.getOutputSourceCorrespondingItemServiceId(selectedItem));
		} else {
			selectedModel.setTextContentString(selectedItem);
			OutputDiagramModelService outputDiagramModelService = (OutputDiagramModelService) this.selectedModel.getDiagramModelService();
			outputDiagramModelService.setCurrentValue(outputDiagramModelService.getOutputSourceCorrespondingItemServiceId(selectedItem));
		}
		
		//The interrupt settings are only shown for the INTELCL output.
		if(selectedItem.equals("P50/P01/INTELCL/P10")) {
			this.grpInterruptSetting.setVisible(true);
		} else {
			this.grpInterruptSetting.setVisible(false);
		}
		this.outputpropertiesComposite.redraw();
		selectedModel.awakeChildTextContentChange("", null);
		selectedModel.restoreAndResaaignRelatedRegisters();
	}

	/**
	 * This operation will do nothing but can be redefined.
	 * @param e The generic {@link SelectionEvent} object from the operating system
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		// do nothing
	}
	
	/**
	 * This method should guarantee that the same output source signal items 
	 * such as "P50 / P01 / INTELCL / P10" for the specific output combo and so 
	 * on should not be selected a second time.
	 * @param signalName it represents the corresponding string of 
	 * the supposed source signal string item. 
	 * @return If there is such a resource occuption status or not
	 */
	protected boolean checkSameOutputSignal(String signalName) {
		//This case should be dealing with the output signal nothing item situation.
		if(signalName.equals(""))
			return false;
		// The model's own current signal is checked first, because the loop below also visits this
		// model and would otherwise report it as a conflict.
		if(signalName.equals(this.selectedModel.getTextContentString()))
			return false;
		for(OutputDiagramModel outputDiagramModel : this.diagramService.getOutputDiagramModelsList()) {
			if(outputDiagramModel.getTextContentString().equals(signalName))
				return true;
		}
		return false;
	}
}
