/*
 * Builds the SWT panel shown for a configuration whose component is not supported. An information
 * group shows name, component and description as label/value rows. A help group holds a read-only
 * notice and a Remove button. attachTo fills the value fields and records the configuration.
 * Pressing Remove looks up the component service entry for the configuration's project and removes
 * the configuration from it.
 */
package com.velrator.smc.tools.swcomponent.faa.serialize;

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
	
	private ComponentNotSupportConfiguration configuration;
	private Text txtDescriptionValue;
	private Label lblNameValue;
	private Label lblComponentValue;
	private Text txtTheCompoentDose;
	private Button btnRemove;

	/**
	 * Create the composite.
	 */
	public ComponentNotSupportConfigurationComposite(Composite parent, int style) {
		super(parent, style);
		// One column stacks the two groups vertically, each filling the width.
		setLayout(new GridLayout(1, true));
		
		Group grpInformation = new Group(this, SWT.NONE);
		grpInformation.setText(Messages.ComponentNotSupportConfigurationComposite_ComponentInformation);
		// Two columns pair each caption with its value widget, giving three rows: name, component
		// and description.
		grpInformation.setLayout(new GridLayout(2, false));
		grpInformation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		Label lblName = new Label(grpInformation, SWT.NONE);
		GridData gd_lblName = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		// The width hint on the first caption sets the width of the caption column for all three
		// rows.
		gd_lblName.widthHint = 121;
		lblName.setLayoutData(gd_lblName);
		lblName.setText(Messages.ComponentNotSupportConfigurationComposite_Name);
		
		lblNameValue = new Label(grpInformation, SWT.NONE);
		lblNameValue.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		// These default texts stay only until attachTo replaces them with the configuration's
		// values.
		lblNameValue.setText(Messages.ComponentNotSupportConfigurationComposite_NameValue);
		
		Label lblComponent = new Label(grpInformation, SWT.NONE);
		lblComponent.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblComponent.setText(Messages.ComponentNotSupportConfigurationComposite_Component);
		
		lblComponentValue = new Label(grpInformation, SWT.NONE);
		lblComponentValue.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblComponentValue.setText(Messages.ComponentNotSupportConfigurationComposite_ComponentValue);
		
		Label lblDescription = new Label(grpInformation, SWT.NONE);
		lblDescription.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblDescription.setText(Messages.ComponentNotSupportConfigurationComposite_ComponentDescription);
		
		txtDescriptionValue = new Text(grpInformation, SWT.WRAP | SWT.READ_ONLY);
		txtDescriptionValue.setText(Messages.ComponentNotSupportConfigurationComposite_ComponentDescriptionValue);
		txtDescriptionValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Group grpInstall = new Group(this, SWT.NONE);
		grpInstall.setText(Messages.ComponentNotSupportConfigurationComposite_Help);
		// Three columns: the notice spans all three in the first row, and the second row holds the
		// filler label, an empty label and the Remove button.
		grpInstall.setLayout(new GridLayout(3, false));
		grpInstall.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		txtTheCompoentDose = new Text(grpInstall, SWT.WRAP);
		txtTheCompoentDose.setText(Messages.ComponentNotSupportConfigurationComposite_ComponentNotSupport);
		txtTheCompoentDose.setEditable(false);
		GridData gd_txtTheCompoentDose = new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1);
		// Gives the wrapping notice a fixed height of 59 pixels.
		gd_txtTheCompoentDose.heightHint = 59;
		txtTheCompoentDose.setLayoutData(gd_txtTheCompoentDose);
		
		Label lblButtonFill = new Label(grpInstall, SWT.NONE);
		// The filler grabs spare horizontal space, with a preferred width of 275, which keeps the
		// button at the right edge.
		GridData gd_lblButtonFill = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblButtonFill.widthHint = 275;
		lblButtonFill.setLayoutData(gd_lblButtonFill);
		
		// empty cell between the filler and the button
		new Label(grpInstall, SWT.NONE);
		
		btnRemove = new Button(grpInstall, SWT.NONE);
		btnRemove.addSelectionListener(removeConfiguration);
		btnRemove.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		btnRemove.setText(Messages.ComponentNotSupportConfigurationComposite_Remove);

	}
	/**
	 * A field initializer, so the listener already exists when the constructor registers it:
	 * initializers run after super(parent, style) returns and before the rest of the constructor
	 * body.
	 */
	private SelectionAdapter removeConfiguration = new SelectionAdapter() {
		@Override
		public void widgetSelected(SelectionEvent e) {
			ServiceWriter<IComponentService> removeCofiguraiton = new ServiceWriter<IComponentService>(IComponentService.class) {
				@Override
				protected void operation(IComponentService service) {
					// The configuration field is read at click time, so attachTo must have run
					// before the button is pressed.
					IComponentServiceEntry entry = service.getServiceEntry(configuration.getProject());
					entry.removeConfiguration(configuration);
				}
			};
			removeCofiguraiton.run();
		}
	};
	/**
	 * Stores the configuration for the Remove handler and shows its name, source name and source
	 * description in the three value fields.
	 */
	public void attachTo(ComponentNotSupportConfiguration configuration) {
		this.configuration = configuration;
		lblNameValue.setText(configuration.getName());
		lblComponentValue.setText(configuration.getSourceName());
		txtDescriptionValue.setText(configuration.getSourceDescription());
	}
}
