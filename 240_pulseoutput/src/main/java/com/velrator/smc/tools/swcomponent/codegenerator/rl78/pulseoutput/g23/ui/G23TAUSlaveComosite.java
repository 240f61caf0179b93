/*
 * Extends the slave settings page with a TO0nOutputPin check box. initializeOption looks the
 * option up in the allocatable's option source. initializeUI either binds the box to the option's
 * "Enable" item or disposes the box when the option is null.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pulseoutput.ip1.ui.SlaveComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class G23TAUSlaveComosite extends SlaveComposite {
	
	private Button chkTO0nPin;
	
	private IOption optTO0nPin;

	public G23TAUSlaveComosite(Composite parent, int style) {
		super(parent, style);
	}
	
	@Override
	protected void initializeUI() {
		
		
		// The box is added to grpOutputSetting before super.initializeUI runs, so the group must
		// already exist at this point. Because SWT keeps children in creation order, the box also
		// comes ahead of any children the base later adds to that group.
		chkTO0nPin = new Button(grpOutputSetting, SWT.CHECK);
		
		// The layout data fills the row horizontally and spans two grid columns.
		chkTO0nPin.setLayoutData(
				new GridData(SWT.FILL, SWT.CENTER,
				true, false, 2, 1));
		
		super.initializeUI();

		
		if (optTO0nPin != null) {
			CheckButtonBindingItem binding = new CheckButtonBindingItem(
					chkTO0nPin, optTO0nPin.getItem("Enable"));
		} else {
			chkTO0nPin.dispose();
		}
		
	}
	
	@Override
	protected void initializeOption() {
		
		super.initializeOption();
		
		IAllocatableOptionSource options =
				getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optTO0nPin = options.getOption("TO0nOutputPin");
	}
	

}
