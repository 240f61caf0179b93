/*
 * Builds the G15 comparator settings panel by running the shared panel setup and then changing the
 * reference-voltage group: the voltage range label and combo are removed and a note label is added
 * in their place.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g15.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.ui.COMPComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

public class G15COMPComposite extends COMPComposite {
	public G15COMPComposite(Composite parent, int style) {
		super(parent, style);
	}

	/** 
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.ui.COMPComposite#initializeUI()
	 */
	@Override
	protected void initializeUI() {
		// The base setup must run first, because it creates the widgets that are disposed and the
		// group that the note is added to.
		super.initializeUI();
		
		lblRangeVoltage.dispose();
		cmbVoltageRange.dispose();
		
		// The note spans four columns of the group's grid, so it fills a whole row instead of one
		// cell.
		Label lblNote = new Label(grpRefVoltSetting, SWT.NONE);
		lblNote.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		lblNote.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblNote.setText(Messages.lblNote);
	}
}
