/*
 * Combo selection listener that tells its logic device model to refresh its children's text
 * content whenever an entry is selected.
 */
package com.velrator.smc.tools.swcomponent.elcl.composite;

import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

public class InputSelectionRefreshComboListener implements SelectionListener {
	protected LogicDeviceModel diagram;
	
	/**
	 * Leaves diagram null; widgetSelected dereferences it, so this form needs diagram set before
	 * any selection event arrives.
	 */
	public InputSelectionRefreshComboListener() {		
	}
	
	public InputSelectionRefreshComboListener(LogicDeviceModel diagram) {
		this.diagram = diagram;
	}
	
	/**
	 * Passes an empty name and a null value only to trigger the refresh; the selected entry itself
	 * is not read here.
	 */
	@Override
	public void widgetSelected(SelectionEvent e) {		
		//Refresh the interface
		diagram.awakeChildTextContentChange("", null); //$NON-NLS-1$
	}

	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
	}
}
