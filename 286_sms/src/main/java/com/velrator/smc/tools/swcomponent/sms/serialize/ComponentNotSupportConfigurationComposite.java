/*
 * Builds the SWT panel that shows a configuration whose component is not supported and lets the
 * user remove it. The constructor lays out an information group and a help group, both filled with
 * placeholder message texts. attachTo then binds a ComponentNotSupportConfiguration: it replaces
 * the name, component and description placeholders and stores the configuration that the Remove
 * button acts on. Pressing Remove runs a ServiceWriter over IComponentService, which drops the
 * configuration from its project's entry.
 */
package com.velrator.smc.tools.swcomponent.sms.serialize;

import com.velrator.smc.tools.swcomponent.component.IComponentService;
import com.velrator.smc.tools.swcomponent.component.IComponentServiceEntry;
import com.velrator.smc.tools.swcomponent.sms.Messages;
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
	 * Set only by attachTo. The Remove handler reads it, so attachTo has to be called before the
	 * button can be used.
	 */
	private ComponentNotSupportConfiguration configuration;
	private Text txtDescriptionValue;
	private Label lblNameValue;
	private Label lblComponentValue;
	private Text txtTheCompoentDose;
	private Button btnRemove;

	public ComponentNotSupportConfigurationComposite(Composite parent,
			int style) {
		super(parent, style);
		setLayout(new GridLayout(1, true));
		
		Group grpInformation = new Group(this, SWT.NONE);
		grpInformation.setText(Messages.ComponentNotSupportConfigurationComposite_ComponentInformation);
		// Two columns, so each row pairs a caption label with its value widget.
		grpInformation.setLayout(new GridLayout(2, false));
		grpInformation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		Label lblName = new Label(grpInformation, SWT.NONE);
		GridData gd_lblName = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		// widthHint 121 sets the preferred width of the caption column, so the value widgets line
		// up.
		gd_lblName.widthHint = 121;
		lblName.setLayoutData(gd_lblName);
		lblName.setText(Messages.ComponentNotSupportConfigurationComposite_Name);
		
		lblNameValue = new Label(grpInformation, SWT.NONE);
		lblNameValue.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		// Placeholder text until attachTo replaces it with the configuration's name.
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
		
		// The text is read-only but wraps, so a long description can't be edited and flows within
		// its row.
		txtDescriptionValue = new Text(grpInformation, SWT.WRAP | SWT.READ_ONLY);
		txtDescriptionValue.setText(Messages.ComponentNotSupportConfigurationComposite_ComponentDescriptionValue);
		txtDescriptionValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		Group grpInstall = new Group(this, SWT.NONE);
		grpInstall.setText(Messages.ComponentNotSupportConfigurationComposite_Help);
		// Three columns: the message spans all three. The row below holds a wide filler label, an
		// empty cell and the Remove button.
		grpInstall.setLayout(new GridLayout(3, false));
		grpInstall.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false,
				1, 1));

		txtTheCompoentDose = new Text(grpInstall, SWT.WRAP);
		txtTheCompoentDose.setText(Messages.ComponentNotSupportConfigurationComposite_ComponentNotSupport);
		// setEditable(false) keeps the wrapped message read-only, and heightHint 59 reserves room
		// for several lines of it.
		txtTheCompoentDose.setEditable(false);
		GridData gd_txtTheCompoentDose = new GridData(SWT.FILL, SWT.CENTER,
				true, false, 3, 1);
		gd_txtTheCompoentDose.heightHint = 59;
		txtTheCompoentDose.setLayoutData(gd_txtTheCompoentDose);

		Label lblButtonFill = new Label(grpInstall, SWT.NONE);
		GridData gd_lblButtonFill = new GridData(SWT.LEFT, SWT.CENTER, true,
				false, 1, 1);
		// widthHint 275, together with horizontal grab, pushes the last column and its button to
		// the right.
		gd_lblButtonFill.widthHint = 275;
		lblButtonFill.setLayoutData(gd_lblButtonFill);

		// empty cell so the remove button lands in the last column
		new Label(grpInstall, SWT.NONE);

		btnRemove = new Button(grpInstall, SWT.NONE);
		// removeConfiguration is already assigned here. Field initializers run after super(...)
		// returns and before the rest of this constructor body, even though the field is declared
		// below.
		btnRemove.addSelectionListener(removeConfiguration);
		btnRemove.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false,
				false, 1, 1));
		btnRemove.setText(Messages.ComponentNotSupportConfigurationComposite_Remove);
	}
	/**
	 * There is one listener per composite, and each press builds a fresh ServiceWriter.
	 */
	private SelectionAdapter removeConfiguration = new SelectionAdapter() {
		/* (non-Javadoc)
		 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
		 */
		@Override
		public void widgetSelected(SelectionEvent e) {
			ServiceWriter<IComponentService> removeCofiguraiton = new ServiceWriter<IComponentService>(
					IComponentService.class) {
				@Override
				protected void operation(IComponentService service) {
					// operation receives the component service. It looks up the entry by the
					// configuration's project and removes this exact configuration from it.
					IComponentServiceEntry entry = service.getServiceEntry(ComponentNotSupportConfigurationComposite.this.configuration.getProject());
					entry.removeConfiguration(ComponentNotSupportConfigurationComposite.this.configuration);
				}

			};
			// run() starts the writer; the removal steps themselves are in operation above.
			removeCofiguraiton.run();
		}
	};

	/**
	 * Stores the configuration for the Remove handler and overwrites the three placeholder texts.
	 * The description shown is the source description.
	 */
	public void attachTo(ComponentNotSupportConfiguration configuration) {
		this.configuration = configuration;
		lblNameValue.setText(configuration.getName());
		lblComponentValue.setText(configuration.getSourceName());
		txtDescriptionValue.setText(configuration.getSourceDescription());
	}
}
