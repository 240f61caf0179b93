/*
 * Diagram model service for an input block whose shown text follows the selection of its
 * "input0source" option. Attaching a LogicDeviceModel stores it and registers a listener on that
 * option. Detaching clears the model and removes the listener, so selection changes reach a model
 * only while one is attached.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram;

import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.diagram.DiagramData;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.Event;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.OptionEvent;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.OptionServiceSelectionListener;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;

public class InputDiagramModelService extends DiagramModelService {

	public InputDiagramModelService(DiagramData.Block.Cell.DiagramModel diagramModel, Allocatable allocatable,
			ILogicLayerService parentDiagramService) {
		super(diagramModel, allocatable, parentDiagramService);
		// Runs after super so this subclass's default, the "empty" id, becomes the starting
		// current value.
		setDefaultCurrentValue();
	}

	@Override
	public void attachDiagramModel(LogicDeviceModel abstractModel) {
		this.abstractModel = abstractModel;
		this.getOptionService("input0source").addOptionServiceSelectionListener(inputSourceTextChangeListener);
	}

	private OptionServiceSelectionListener inputSourceTextChangeListener = new OptionServiceSelectionListener() {
		@Override
		public void selectionChanged(Event event) {
			OptionEvent optionEvent = (OptionEvent) event;
			OptionService optionService = (OptionService) optionEvent.getEventObject();

			// Selections with no matching item are ignored. Otherwise the model text becomes the
			// item's display text, and the current value takes the event's new value before
			// related registers are reassigned.
			if (optionService.getItemService(optionService.getSelect()) != null) {
				String textString = optionService.getItemService(optionService.getSelect()).getDisplay();
				abstractModel.setTextContentString(textString);
				currentValue = optionEvent.getNewValue();
				abstractModel.restoreAndResaaignRelatedRegisters();
			}
		}
	};

	@Override
	public void dettachDiagramModel(LogicDeviceModel abstractModel) {
		this.abstractModel = null;
		this.getOptionService("input0source").removeOptionServiceSelectionListener(inputSourceTextChangeListener);
	}

	@Override
	protected void setDefaultCurrentValue() {
		this.setCurrentValue("empty");
	}

}
