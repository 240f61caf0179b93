/*
 * Builds the SWT panel for a mismatched allocator configuration: an information group with name,
 * component and description, and a help group with a fixed notice and a Remove button. attachTo
 * must be called after construction to bind the configuration and replace the placeholder texts.
 * Pressing Remove runs a ServiceWriter that removes the bound configuration from its project's
 * component service entry.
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

class AllocatorNotMatchConfigurationComposite extends Composite
{
	/**
	 * Null until attachTo runs; the Remove handler dereferences it, so a click before attachTo
	 * would fail.
	 */
	private AllocatorNotMatchConfiguration configuration;
	
	private Group grpInformation;
	private Text txtDescriptionValue;
	private Label lblNameValue;
	private Label lblComponentValue;
	private Group grpInstall;
	private Text txtThePeripheralOf;
	private Button btnRemove;

	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public AllocatorNotMatchConfigurationComposite(Composite parent, int style)
	{
		super(parent, style);
		// One column with equal widths, so the two groups stack vertically and each fills the
		// width.
		setLayout(new GridLayout(1, true));
		
		grpInformation = new Group(this, SWT.NONE);
		grpInformation.setText("Component information");
		// Two columns: each row is a caption label followed by its value widget.
		grpInformation.setLayout(new GridLayout(2, false));
		grpInformation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		Label lblName = new Label(grpInformation, SWT.NONE);
		GridData gd_lblName = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		// Fixed width hint for the first caption, which sets the width of the caption column for
		// all rows below it.
		gd_lblName.widthHint = 121;
		lblName.setLayoutData(gd_lblName);
		lblName.setText("Name:");
		
		lblNameValue = new Label(grpInformation, SWT.NONE);
		lblNameValue.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNameValue.setText("Name value");
		
		Label lblComponent = new Label(grpInformation, SWT.NONE);
		lblComponent.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblComponent.setText("Component:");
		
		lblComponentValue = new Label(grpInformation, SWT.NONE);
		lblComponentValue.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblComponentValue.setText("Component Value");
		
		Label lblDescription = new Label(grpInformation, SWT.NONE);
		lblDescription.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblDescription.setText("Component Description:");
		
		// Read-only and wrapping so a long description flows over several lines instead of
		// widening the panel.
		txtDescriptionValue = new Text(grpInformation, SWT.READ_ONLY | SWT.WRAP);
		txtDescriptionValue.setText("Component description value");
		txtDescriptionValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		grpInstall = new Group(this, SWT.NONE);
		grpInstall.setText("Help");
		// Three columns: the notice spans all of them on the first row, and the second row holds a
		// filler, an empty label and the button.
		grpInstall.setLayout(new GridLayout(3, false));
		grpInstall.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		
		txtThePeripheralOf = new Text(grpInstall, SWT.READ_ONLY | SWT.WRAP);		
		txtThePeripheralOf.setText("The peripheral of component is not supported by current device. please remove current configuration.");
		GridData gd_txtThePeripheralOf = new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1);
		// Gives the wrapping notice a fixed height of 57 pixels so several lines of text are
		// visible.
		gd_txtThePeripheralOf.heightHint = 57;
		txtThePeripheralOf.setLayoutData(gd_txtThePeripheralOf);
		
		// The filler grabs spare horizontal space with a 275-pixel width hint, which pushes the
		// button toward the right edge.
		Label lblButtonFill = new Label(grpInstall, SWT.NONE);
		GridData gd_lblButtonFill = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_lblButtonFill.widthHint = 275;
		lblButtonFill.setLayoutData(gd_lblButtonFill);
		
		new Label(grpInstall, SWT.NONE);
		
		btnRemove = new Button(grpInstall, SWT.NONE);	
		// removeConfiguration is an instance field initializer, which runs after super() and
		// before this constructor body, so it is already set here.
		btnRemove.addSelectionListener(removeConfiguration);
		btnRemove.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		btnRemove.setText("Remove");
	
	}

	private SelectionAdapter removeConfiguration = new SelectionAdapter()
	{
		@Override
		public void widgetSelected(SelectionEvent e)
		{
			// operation looks up the entry for the configuration's project and removes the
			// configuration from it; the writer is typed for IComponentService and started with
			// run().
			ServiceWriter<IComponentService> removeCofiguraiton = new ServiceWriter<IComponentService>(IComponentService.class)
			{
				protected void operation(IComponentService service)
				{
					IComponentServiceEntry entry = service.getServiceEntry(configuration.getProject());
					entry.removeConfiguration(configuration);
				}
			};
			removeCofiguraiton.run();
		}
		
	};
	
	/**
	 * Overwrites the placeholder texts with the configuration's name, source name and source
	 * description; SWT setText rejects null, so each of these must be non-null.
	 */
	public void attachTo(AllocatorNotMatchConfiguration configuration)
	{
		this.configuration = configuration;
		lblNameValue.setText(configuration.getName());
		lblComponentValue.setText(configuration.getSourceName());
		txtDescriptionValue.setText(configuration.getSourceDescription());
	}
}
