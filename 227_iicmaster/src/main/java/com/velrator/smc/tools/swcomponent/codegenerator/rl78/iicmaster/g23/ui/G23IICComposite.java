/*
 * Extends the IIC master settings panel with an output-setting group that holds one check box for
 * the SCL0nOutput option's "enable" item. initializeOption reads that option from the
 * allocatable's option source. initializeUI builds the group and places it below the
 * operation-mode group. It then lets the base build its UI, and finally binds the check box or
 * removes it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.g23.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.iicmaster.ip1.ui.IICmasterComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class G23IICComposite extends IICmasterComposite
{

	private Group grpOutputSetting;
	private Button btnSCL0nOutput;
	/**
	 * This field stays null when the option source has no option named SCL0nOutput, and the output
	 * group is then removed.
	 */
	private IOption optSCL0nOutput;

	public G23IICComposite(Composite parent, int style)
	{
		super(parent, style);
	}

	@Override
	protected void initializeOption()
	{
	    super.initializeOption();
	    IAllocatableOptionSource optionSource = getAllocatable()
                .getAdapter(IAllocatableOptionSource.class);
	    //ＳＣＫ出力
	     optSCL0nOutput = optionSource.getOption("SCL0nOutput");
	}
	
	@Override
	protected void initializeUI()
	{
		// The group is created before the base UI, then moved so it sits directly after the
		// operation-mode group in the panel's order.
		grpOutputSetting = new Group(this, SWT.NONE);
		grpOutputSetting.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		grpOutputSetting.setText(Messages.grpOutputSetting);
		// The check box spans all three columns of this grid.
		grpOutputSetting.setLayout(new GridLayout(3, false));

        // output setting for SCK pin
        btnSCL0nOutput = new Button(grpOutputSetting, SWT.CHECK);
        GridData gdbtnSCKOutput = new GridData(SWT.LEFT, SWT.CENTER, false, false,
                3, 1);
        btnSCL0nOutput.setLayoutData(gdbtnSCKOutput);
        btnSCL0nOutput
                .setText("The serial clock output is only to be used for input to the ELCL and not for the SCKmn pin");

		grpOutputSetting.moveBelow(this.grpOperationMode);
		super.initializeUI();
		// Binding runs last, after the base UI is built, and relies on the option that
		// initializeOption stored.
		this.initializeOutputSetingUI();

	}
	
    private void initializeOutputSetingUI() {
        // Without the option there is nothing to bind, so the check box and its group are disposed
        // and not left empty on the panel.
        if (this.optSCL0nOutput != null) {
            new CheckButtonBindingItem(this.btnSCL0nOutput,
                    this.optSCL0nOutput.getItem("enable"));
        } else {
            this.btnSCL0nOutput.dispose();
            this.grpOutputSetting.dispose();
        }
    }
}
