package com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.g16.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.ui.COMPComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.ui.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The Class G16COMPComposite.
 */
public class G16COMPComposite extends COMPComposite
{

	/**
	 * Instantiates a new G16 comp composite.
	 *
	 * @param parent
	 *            the parent
	 * @param style
	 *            the style
	 */
	public G16COMPComposite(Composite parent, int style)
	{
		super(parent, style);
	}

	/* (non-Javadoc)
	 * @see com.velrator.smc.tools.swcomponent.codegenerator.rl78.comparator.ip1.ui.COMPComposite#initializeUI()
	 */
	@Override
	protected void initializeUI()
	{
		// This must run first: it creates the widgets disposed below and grpRefVoltSetting, the
		// parent of the note.
		super.initializeUI();

		// The voltage range label and combo are not offered on this layout. They are disposed, not
		// just hidden, so they leave no space in the grid.
		lblRangeVoltage.dispose();
		cmbVoltageRange.dispose();

		//Create a note for user
		Label lblNote = new Label(grpRefVoltSetting, SWT.NONE);
		// The note spans 4 grid columns, so it takes a full row of the group.
		lblNote.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		lblNote.setForeground(SWTResourceManager.getColor(SWT.COLOR_LINK_FOREGROUND));
		lblNote.setText(Messages.lblNote);

	}

}
