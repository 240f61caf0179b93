/*
 * Builds the SWT panel for a configuration whose component is not installed. The top group shows
 * the configuration's name, component name and description, and the lower group shows a help text
 * with Install and Remove buttons. attachTo swaps the placeholder texts for the configuration's
 * values, and it does not keep a reference to the configuration.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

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

	public ComponentUnistalledConfigurationComposite(Composite parent, int style) {
		super(parent, style);
		// One column: the information group sits above the help group.
		setLayout(new GridLayout(1, true));

		Group grpInformation = new Group(this, SWT.NONE);
		grpInformation.setText(
				"Component Information");
		// Two columns pair each caption label with its value widget.
		grpInformation.setLayout(new GridLayout(2, false));
		grpInformation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		Label lblName = new Label(grpInformation, SWT.NONE);
		GridData gd_lblName = new GridData(SWT.LEFT, SWT.TOP, false, false, 1,
				1);
		// A 121-pixel caption column keeps the value widgets aligned.
		gd_lblName.widthHint = 121;
		lblName.setLayoutData(gd_lblName);
		lblName.setText("Name:");

		lblNameValue = new Label(grpInformation, SWT.NONE);
		lblNameValue.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false,
				false, 1, 1));
		lblNameValue.setText("Name value");

		Label lblComponent = new Label(grpInformation, SWT.NONE);
		lblComponent.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false,
				false, 1, 1));
		lblComponent.setText("Component:");

		lblComponentValue = new Label(grpInformation, SWT.NONE);
		lblComponentValue.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false,
				false, 1, 1));
		lblComponentValue.setText("Component Value");

		Label lblDescription = new Label(grpInformation, SWT.NONE);
		lblDescription.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false,
				false, 1, 1));
		lblDescription.setText("Component Description:");

		// Wrapping read-only text keeps long descriptions inside the column.
		txtDescriptionValue = new Text(grpInformation, SWT.WRAP | SWT.READ_ONLY);
		txtDescriptionValue.setText("Component description value");
		txtDescriptionValue.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false, 1, 1));

		Group grpInstall = new Group(this, SWT.NONE);
		grpInstall.setText("Help");
		// Three columns: the help text spans all of them, and the next row holds the filler label,
		// Install and Remove.
		grpInstall.setLayout(new GridLayout(3, false));
		grpInstall
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,
						1));

		txtThisComponentIs = new Text(grpInstall, SWT.WRAP);
		txtThisComponentIs
				.setText("The component is not installed. You can install it, or remove current configuration.");
		txtThisComponentIs.setEditable(false);
		GridData gd_txtThisComponentIs = new GridData(SWT.FILL,
				SWT.CENTER, true, false, 3, 1);
		// A 57-pixel height hint leaves room for the wrapped message.
		gd_txtThisComponentIs.heightHint = 57;
		txtThisComponentIs.setLayoutData(gd_txtThisComponentIs);

		Label lblButtonFill = new Label(grpInstall, SWT.NONE);
		// This label takes the spare width, so both buttons sit at the right.
		GridData gd_lblButtonFill = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gd_lblButtonFill.widthHint = 275;
		lblButtonFill.setLayoutData(gd_lblButtonFill);

		Button btnInstall = new Button(grpInstall, SWT.NONE);
		GridData gd_btnInstall = new GridData(SWT.RIGHT, SWT.TOP, false, false,
				1, 1);
		gd_btnInstall.widthHint = 79;
		btnInstall.setLayoutData(gd_btnInstall);
		btnInstall.setText("Istall");

		Button btnRemove = new Button(grpInstall, SWT.NONE);
		btnRemove.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
				1, 1));
		btnRemove.setText("Remove");
	}

	/**
	 * Reads getComponentName and getComponentDescription, where the not-supported panel reads the
	 * source name and description.
	 */
	public void attachTo(ComponentUnistalledConfiguration configuration) {
		lblNameValue.setText(configuration.getName());
		lblComponentValue.setText(configuration.getComponentName());
		txtDescriptionValue.setText(configuration.getComponentDescription());
	}

}
