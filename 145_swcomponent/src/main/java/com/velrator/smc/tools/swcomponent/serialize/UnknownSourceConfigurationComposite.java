/*
 * Shows a read-only panel for a configuration whose component type is unknown: its name, type and
 * type description, a fixed help message, and a Remove button. The constructor only builds the
 * widgets with placeholder texts. attachTo then stores the configuration and fills the labels from
 * it. Pressing Remove looks up the IComponentService through ServiceWriter, gets the entry for the
 * configuration's project and removes the configuration from it, so attachTo must have run before
 * the button is used.
 */
package com.velrator.smc.tools.swcomponent.serialize;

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

/**
 * this class for unknown source configuration composite.
 * 
 *
 */
class UnknownSourceConfigurationComposite extends Composite {

	/**
	 * Set by attachTo and read later by the Remove listener; it stays null until attachTo is
	 * called.
	 */
	private UnknownSourceConfiguration configuration;
	/**
	 * description value.
	 */
	private Text txtTypeDescriptionValue;
	/**
	 * type value.
	 */
	private Label lblTypeValue;
	/**
	 * name value.
	 */
	private Label lblNameValue;
	/**
	 * text this.
	 */
	private Text txtThis;
	/**
	 * button remove.
	 */
	private Button btnRemove;

	/**
	 * constructor.
	 * @param parent parent.
	 * @param style style.
	 */
	public UnknownSourceConfigurationComposite(Composite parent, int style) {
		super(parent, style);

		// One column, so the information group and the help group stack vertically and both fill
		// the width.
		setLayout(new GridLayout(1, true));

		Group grpInformation = new Group(this, SWT.NONE);
		grpInformation.setText("Component Information");
		// Two columns give label/value pairs, with each caption label followed by its value widget
		// on the same row.
		grpInformation.setLayout(new GridLayout(2, false));
		grpInformation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				false, 1, 1));

		Label lblName = new Label(grpInformation, SWT.NONE);
		GridData gd_lblName = new GridData(SWT.LEFT, SWT.TOP, false, false, 1,
				1);
		gd_lblName.widthHint = 121;
		lblName.setLayoutData(gd_lblName);
		lblName.setText("Name:");

		lblNameValue = new Label(grpInformation, SWT.NONE);
		lblNameValue.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false,
				false, 1, 1));
		lblNameValue.setText("Name value");

		Label lblType = new Label(grpInformation, SWT.NONE);
		lblType.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1,
				1));
		lblType.setText("Type:");

		lblTypeValue = new Label(grpInformation, SWT.NONE);
		lblTypeValue.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, false,
				1, 1));
		lblTypeValue.setText("Type value");

		Label lblTypeDescription = new Label(grpInformation, SWT.NONE);
		lblTypeDescription.setLayoutData(new GridData(SWT.LEFT, SWT.TOP,
				false, false, 1, 1));
		lblTypeDescription.setText("Type Description:");

		// Read-only and wrapping, so a long source description breaks over lines instead of
		// widening the group.
		txtTypeDescriptionValue = new Text(grpInformation, SWT.WRAP | SWT.READ_ONLY);
		txtTypeDescriptionValue.setText("Type description value");
		txtTypeDescriptionValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER,
				true, false, 1, 1));

		Group grpInstall = new Group(this, SWT.NONE);
		grpInstall.setText("Help");
		// Three columns: the help text spans all three on the first row, and the second row holds
		// a filler, an empty label and the Remove button.
		grpInstall.setLayout(new GridLayout(3, false));
		grpInstall.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1));

		txtThis = new Text(grpInstall, SWT.WRAP);
		txtThis.setText("The component type is unknown. please remove current "
				+ "configuration.");
		txtThis.setEditable(false);
		GridData gd_txtThis = new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1);
		gd_txtThis.heightHint = 55;
		txtThis.setLayoutData(gd_txtThis);

		// Takes the 275-pixel first cell and grabs extra width, which pushes the button toward the
		// right edge.
		Label lblButtonFill = new Label(grpInstall, SWT.NONE);
		GridData gd_lblButtonFill = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		gd_lblButtonFill.widthHint = 275;
		lblButtonFill.setLayoutData(gd_lblButtonFill);

		new Label(grpInstall, SWT.NONE);

		btnRemove = new Button(grpInstall, SWT.NONE);
		// The listener field is already initialised here even though it is declared below, because
		// instance field initialisers run right after super() and before the rest of the
		// constructor body.
		btnRemove.addSelectionListener(removeConfiguration);
		btnRemove
				.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
						1, 1));
		btnRemove.setText("Remove");
	}

	/**
	 * removes the attached configuration from its project.
	 */
	private SelectionAdapter removeConfiguration = new SelectionAdapter() {

		@Override
		public void widgetSelected(SelectionEvent e) {
			ServiceWriter<IComponentService> removeCofiguraiton = new ServiceWriter<IComponentService>(
					IComponentService.class) {

				@Override
				protected void operation(IComponentService service) {
					// If no IComponentService is registered, ServiceWriter.run skips this
					// operation. Any exception thrown here is caught and logged by run instead of
					// propagating to the SWT event loop.
					IComponentServiceEntry entry = service
							.getServiceEntry(configuration.getProject());
					entry.removeConfiguration(configuration);
				}
			};
			removeCofiguraiton.run();
		}

	};

	/**
	 * attach to configuration.
	 * @param configuration configuration.
	 */
	public void attachTo(UnknownSourceConfiguration configuration) {
		this.configuration = configuration;

		// Overwrites the placeholder texts set by the constructor; calling attachTo again rebinds
		// the panel to another configuration.
		lblNameValue.setText(this.configuration.getName());
		lblTypeValue.setText(this.configuration.getSourceName());
		txtTypeDescriptionValue.setText(this.configuration
				.getSourceDescription());
	}
}
