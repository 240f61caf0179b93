/*
 * Extends the shared divider form for the G23 device with one more check button for the
 * "unuseTOmnPin" option. The button is shown and bound only when the allocatable's option source
 * has that option. The field set in initializeOption is read in initializeUI, so initializeOption
 * must run first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip1.ui.DividerComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class G23DividerComposite extends DividerComposite {
	private IOption optUnuseTOmnPin;
	private Button btnUnuseTOmnPin;
	public G23DividerComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void initializeOption() {
		super.initializeOption();
		// The inherited optSource is replaced with the allocatable's adapter. The lookup may
		// return null, which initializeUI checks.
		optSource=this.getAllocatable().getAdapter(IAllocatableOptionSource.class);
		optUnuseTOmnPin=optSource.getOption("unuseTOmnPin");
	}

	@Override
	protected void initializeUI() {
		// The button is added to groupoutput before the base bindings and spans two grid columns.
		// If the option is absent, it is disposed again, so that group has no unbound control.
		btnUnuseTOmnPin=new Button(groupoutput,SWT.CHECK);
		btnUnuseTOmnPin.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false,2, 1));
		btnUnuseTOmnPin.setText("The timer output is only to be used for input to the ELCL and not for the TO00 pin");
		super.initializeUI();
		if (optUnuseTOmnPin != null)
			new CheckButtonBindingItem(btnUnuseTOmnPin,
					optUnuseTOmnPin.getItem("Enable"));
		else{
			btnUnuseTOmnPin.dispose();
		}
	}
}
