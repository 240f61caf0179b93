/*
 * Builds the SWT panel shown for a configuration whose component does not support the current
 * device. The top group shows the configuration's name, source component and description. The
 * lower group shows a help text and a Remove button. The constructor fills the value widgets with
 * placeholder text. attachTo then replaces it and stores the configuration that the Remove handler
 * deletes, so attachTo must run before Remove is pressed.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.serialize;

import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.utility.ServiceWriter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

class ComponentNotSupportConfigurationComposite extends Composite {

	/**
	 * Null until attachTo runs. The Remove handler reads it, so a click before attachTo would fail
	 * with a NullPointerException.
	 */
	private ComponentNotSupportConfiguration configuration;
	private Text txtDescriptionValue;
	private Label lblNameValue;
	private Label lblComponentValue;
	private Text txtTheCompoentDose;
	private Button btnRemove;

	public ComponentNotSupportConfigurationComposite(Composite parent, int style) {
		super(parent, style);
		// One column, so the information group and the help group stack vertically.
		setLayout(new GridLayout(1, true));

		Group grpInformation = new Group(this, SWT.NONE);
		grpInformation.setText(
				"Component Information");

		// Two columns, so each caption label is followed by its value widget on the same row.
		grpInformation.setLayout(new GridLayout(2, false));
		grpInformation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));
		Label lblName = new Label(grpInformation, SWT.NONE);
		GridData gd_lblName = new GridData(SWT.LEFT, SWT.TOP, false, false, 1,
				1);
		// Fixing the caption column at 121 pixels lines the value column up across the rows.
		gd_lblName.widthHint = 121;
		lblName.setLayoutData(gd_lblName);
		lblName.setText("Name:");

		lblNameValue = new Label(grpInformation, SWT.NONE);
		lblNameValue.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false,
				false, 1, 1));
		// Placeholder text, overwritten by attachTo.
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

		// Read-only wrapping text, so a long description wraps inside the row instead of widening
		// the panel.
		txtDescriptionValue = new Text(grpInformation, SWT.WRAP | SWT.READ_ONLY);
		txtDescriptionValue.setText("Component description value");
		txtDescriptionValue.setLayoutData(new GridData(SWT.FILL,
				SWT.CENTER, true, false, 1, 1));

		Group grpInstall = new Group(this, SWT.NONE);
		grpInstall.setText("Help");
		// Three columns: the help text spans all three on the first row, and the second row holds
		// the filler label, an empty cell and the Remove button.
		grpInstall.setLayout(new GridLayout(3, false));
		grpInstall
				.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1,
						1));

		txtTheCompoentDose = new Text(grpInstall, SWT.WRAP);
		txtTheCompoentDose
				.setText("The component does not support current device. You can remove current configuration.");
		txtTheCompoentDose.setEditable(false);
		GridData gd_txtTheCompoentDose = new GridData(SWT.FILL,
				SWT.CENTER, true, false, 3, 1);
		// A 59-pixel height hint leaves room for the wrapped help message.
		gd_txtTheCompoentDose.heightHint = 59;
		txtTheCompoentDose.setLayoutData(gd_txtTheCompoentDose);

		Label lblButtonFill = new Label(grpInstall, SWT.NONE);
		// This label grabs the spare horizontal space, which pushes the Remove button to the right
		// edge.
		GridData gd_lblButtonFill = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gd_lblButtonFill.widthHint = 275;
		lblButtonFill.setLayoutData(gd_lblButtonFill);

		// empty cell before the remove button
		new Label(grpInstall, SWT.NONE);

		btnRemove = new Button(grpInstall, SWT.NONE);
		// Instance field initializers run before the constructor body, so removeConfiguration is
		// already set here even though it is declared below.
		btnRemove.addSelectionListener(removeConfiguration);
		btnRemove.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
				1, 1));
		btnRemove.setText("Remove");
	}

	/**
	 * Removes the attached configuration from the component service entry of that configuration's
	 * project.
	 */
	private SelectionAdapter removeConfiguration = new SelectionAdapter() {

		@Override
		public void widgetSelected(SelectionEvent e) {

			// The removal happens in the overridden operation method, which receives the
			// IComponentService instance. run() is called at once for this single use.
			ServiceWriter<IComponentService> removeCofiguraiton = new ServiceWriter<IComponentService>(
					IComponentService.class) {

				@Override
				protected void operation(IComponentService service) {
					// The entry is looked up per project, so the configuration is removed from its
					// own project's entry only.
					IComponentServiceEntry entry = service
							.getServiceEntry(configuration.getProject());
					entry.removeConfiguration(configuration);
				}
			};
			removeCofiguraiton.run();
		}
	};

	/**
	 * Stores the configuration for the Remove handler and shows its name, source component name
	 * and source description in place of the placeholders.
	 */
	public void attachTo(ComponentNotSupportConfiguration configuration) {
		this.configuration = configuration;
		lblNameValue.setText(configuration.getName());
		lblComponentValue.setText(configuration.getSourceName());
		txtDescriptionValue.setText(configuration.getSourceDescription());
	}

}
