/*
 * Base selection listener for the negation check boxes. It holds the button, the drawing composite
 * and the selected model, while its own handlers do nothing. Subclasses override widgetSelected to
 * write the button state into a specific flag.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite;

import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class LogicCellNegButtonSelectionListener implements SelectionListener {
	/**
	 * Subclasses read these fields directly in widgetSelected, so the no-argument constructor
	 * leaves them null and unusable for events.
	 */
	protected Button button;
	protected Composite drawBoardComposite;
	protected LogicDeviceModel selectedModel;
	
	public LogicCellNegButtonSelectionListener() {		
	}
	
	public LogicCellNegButtonSelectionListener(Button button, Composite drawBoardComposite, LogicDeviceModel selectedModel) {
		this.button = button;
		this.drawBoardComposite = drawBoardComposite;		
		this.selectedModel = selectedModel;
	}
	
	/**
	 * Empty here, so a listener created from this base class ignores clicks.
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {	
	} 
	
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
	}
}
