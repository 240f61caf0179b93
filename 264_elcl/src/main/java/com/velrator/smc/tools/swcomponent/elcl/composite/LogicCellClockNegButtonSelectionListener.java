/*
 * Check-box listener that copies the button's state into a flip-flop's clock negation flag. It
 * then asks the model to refresh its children's negation display. Models of other types are left
 * untouched.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite;

import com.velrator.smc.tools.swcomponent.elcl.gef.model.FlipFlopModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class LogicCellClockNegButtonSelectionListener extends LogicCellNegButtonSelectionListener {

	public LogicCellClockNegButtonSelectionListener() {
		super();
	}
	
	/**
	 * Sets the button from the model's current clock negation so the two start in sync; for
	 * non-FlipFlop models the button keeps its current state.
	 */
	public LogicCellClockNegButtonSelectionListener(Button button, Composite drawBoardComposite, LogicDeviceModel selectedModel) {
		super(button, drawBoardComposite, selectedModel);
		if(selectedModel instanceof FlipFlopModel) {
			button.setSelection(((FlipFlopModel)selectedModel).isClockNeg());
		}
	}	
	
	/**
	 * Reads the button after the click and writes it to setClockNeg. For models that are not
	 * FlipFlopModel it returns early, so awakeChildNeg runs only when a flag was actually changed.
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {	
		if(button.getSelection() == true) {
			if(selectedModel instanceof FlipFlopModel) {
				((FlipFlopModel)selectedModel).setClockNeg(true);
			} else {
				//The clock neg just belongs to "FlipFlopModel"
				return;
			}
		} else {
			if(selectedModel instanceof FlipFlopModel) {
				((FlipFlopModel)selectedModel).setClockNeg(false);
			} else {
				//The clock neg just belongs to "FlipFlopModel"
				return;
			}
		}
		//Refresh the interface
		selectedModel.awakeChildNeg("", null); //$NON-NLS-1$
	} 
}
