/*
 * Diagram model service for output blocks. Its current value starts as an empty string, and it
 * maps an output source name to the id of a matching item in its "outputCategory" option.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram;

import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.diagram.DiagramData;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;

public class OutputDiagramModelService extends DiagramModelService {
	
	private String categoryOptionString = "outputCategory";

	public OutputDiagramModelService(DiagramData.Block.Cell.DiagramModel diagramModel,
			Allocatable allocatable,
			ILogicLayerService parent) {
		super(diagramModel, allocatable, parent);
	}
	
	@Override
	protected void setDefaultCurrentValue(){
		setCurrentValue("");
	}
	
	/**
	 * An empty source gives "unselection". Otherwise it returns the first item, in map order,
	 * whose display contains the source as a substring, or "" when none matches. For example,
	 * source "A" matches a display "A1".
	 */
	public String getOutputSourceCorrespondingItemServiceId(String outputSource){
		if(outputSource.equals("")){
			return "unselection";
		}
		else{
			OptionService optionService = this.getOptionService(categoryOptionString);
			for(ItemService itemService : optionService.getAllItemServices()){
				if(itemService.getDisplay().contains(outputSource)){
					return itemService.getId();
				}
			}
		}
		return "";
	}
	
}
