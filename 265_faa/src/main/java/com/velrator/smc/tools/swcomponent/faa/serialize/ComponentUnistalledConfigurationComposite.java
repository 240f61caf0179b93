/*
 * Builds the SWT panel shown for a configuration whose component is not installed. An information
 * group shows name, component and description rows. A help group holds a read-only notice and two
 * buttons labelled from Messages. The constructor lays out every widget with default texts.
 * attachTo then writes the configuration's name, component name and component description into the
 * three value fields, so it must follow construction for real values to appear.
 */
package com.velrator.smc.tools.swcomponent.faa.serialize;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

class ComponentUnistalledConfigurationComposite extends Composite {
	
	private Text txtDescriptionValue;
	private Label lblNameValue;
	private Label lblComponentValue;
	private Text txtThisComponentIs;

	/**
	 * Create the composite.
	 */
	public ComponentUnistalledConfigurationComposite(Composite parent, int style) {
		super(parent, style);
		// One column stacks the information and help groups, each filling the width.
		setLayout(new GridLayout(1, true));
		
		Group grpInformation = new Group(this, SWT.NONE);
		grpInformation.setText(Messages.ComponentUnistalledConfigurationComposite_ComponentInfomation);
		// Two columns pair each caption with its value widget, one row each for name, component
		// and description.
		grpInformation.setLayout(new GridLayout(2, false));
		grpInformation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		Label lblName = new Label(grpInformation, SWT.NONE);
		GridData gd_lblName = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		// The width hint on the first caption fixes the width of the caption column for every row.
		gd_lblName.widthHint = 121;
		lblName.setLayoutData(gd_lblName);
		lblName.setText(Messages.ComponentUnistalledConfigurationComposite_Name);
		
		lblNameValue = new Label(grpInformation, SWT.NONE);
		lblNameValue.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		// Default text that attachTo overwrites with the configuration's name.
		lblNameValue.setText(Messages.ComponentUnistalledConfigurationComposite_NameValue);
		
		Label lblComponent = new Label(grpInformation, SWT.NONE);
		lblComponent.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblComponent.setText(Messages.ComponentUnistalledConfigurationComposite_Component);
		
		lblComponentValue = new Label(grpInformation, SWT.NONE);
		lblComponentValue.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblComponentValue.setText(Messages.ComponentUnistalledConfigurationComposite_ComponentValue);
		
		Label lblDescription = new Label(grpInformation, SWT.NONE);
		lblDescription.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblDescription.setText(Messages.ComponentUnistalledConfigurationComposite_ComponentDescription);
		
		txtDescriptionValue = new Text(grpInformation, SWT.WRAP | SWT.READ_ONLY);
		txtDescriptionValue.setText(Messages.ComponentUnistalledConfigurationComposite_ComponentDescriptionValue);
		txtDescriptionValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Group grpInstall = new Group(this, SWT.NONE);
		grpInstall.setText(Messages.ComponentUnistalledConfigurationComposite_Help);
		// Three columns: the notice spans all of them in the first row, and the filler, the
		// Install button and the Remove button fill the second row in that order.
		grpInstall.setLayout(new GridLayout(3, false));
		grpInstall.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		txtThisComponentIs = new Text(grpInstall, SWT.WRAP);
		txtThisComponentIs.setText(Messages.ComponentUnistalledConfigurationComposite_ComponentNotInstalled);
		txtThisComponentIs.setEditable(false);
		GridData gd_txtThisComponentIs = new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1);
		// Gives the wrapping notice a fixed height of 57 pixels.
		gd_txtThisComponentIs.heightHint = 57;
		txtThisComponentIs.setLayoutData(gd_txtThisComponentIs);
		
		Label lblButtonFill = new Label(grpInstall, SWT.NONE);
		GridData gd_lblButtonFill = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		// The filler takes the spare width, with a preferred width of 275, so both buttons sit at
		// the right.
		gd_lblButtonFill.widthHint = 275;
		lblButtonFill.setLayoutData(gd_lblButtonFill);
		
		Button btnInstall = new Button(grpInstall, SWT.NONE);
		// The Install button gets a preferred width of 79 and is aligned right and to the top of
		// its cell.
		GridData gd_btnInstall = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1);
		gd_btnInstall.widthHint = 79;
		btnInstall.setLayoutData(gd_btnInstall);
		btnInstall.setText(Messages.ComponentUnistalledConfigurationComposite_Install);
		
		Button btnRemove = new Button(grpInstall, SWT.NONE);
		btnRemove.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		btnRemove.setText(Messages.ComponentUnistalledConfigurationComposite_Remove);

	}
	/**
	 * Replaces the three default value texts with the configuration's name, component name and
	 * component description.
	 */
	public void attachTo(ComponentUninstalledConfiguration configuration) {
		lblNameValue.setText(configuration.getName());
		lblComponentValue.setText(configuration.getComponentName());
		txtDescriptionValue.setText(configuration.getComponentDescription());
	}
}
