/*
 * Keeps a check button in step with an OutputDiagramModel's output-negation flag. The constructor
 * copies the flag into the button, and each click writes the button's state back to the model,
 * then calls restoreAndResaaignRelatedRegisters and awakeChildNeg on it.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite;

import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.OutputDiagramModel;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class OutputNegButtonSelectionListener implements SelectionListener{
	
	protected Button button;
	protected Composite drawBoardComposite;
	protected LogicDeviceModel selectedModel;
	
	public OutputNegButtonSelectionListener(){}
	
	public OutputNegButtonSelectionListener(Button b, Composite drawBoardComposite, LogicDeviceModel model){
		button = b;
		this.drawBoardComposite = drawBoardComposite;
		selectedModel = model;
		// Only an OutputDiagramModel carries the flag; for any other model the button keeps the
		// selection it already had.
		if (selectedModel instanceof OutputDiagramModel){
			b.setSelection(((OutputDiagramModel)model).isOutputNeg());
		}
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		if (button.getSelection()){
			if ((!(selectedModel instanceof OutputDiagramModel))){
				return;
			}
			((OutputDiagramModel)selectedModel).setOutputNeg(true);
			selectedModel.restoreAndResaaignRelatedRegisters();

		}else{//false the button
			if ((!(selectedModel instanceof OutputDiagramModel))){
				return;
			}
			((OutputDiagramModel)selectedModel).setOutputNeg(false);
			selectedModel.restoreAndResaaignRelatedRegisters();
		}
		// Reached only for an OutputDiagramModel, because both branches return early for any other
		// model; it runs after the flag and registers are updated.
		selectedModel.awakeChildNeg("", null);
		
	}

}
