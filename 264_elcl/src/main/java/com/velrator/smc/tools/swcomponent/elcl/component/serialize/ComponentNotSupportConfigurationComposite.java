/*
 * Builds the SWT panel shown for an unsupported-component configuration: an information group
 * listing name, component and description, and a help group with explanatory text and a Remove
 * button. The constructor fills the value fields with placeholder messages. attachTo replaces them
 * with the configuration's name, source name and source description, and keeps the configuration
 * for later use. Pressing Remove looks up the component service entry for that configuration's
 * project and removes the configuration from it.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.serialize;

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

public class ComponentNotSupportConfigurationComposite extends Composite {

    /**
     * Null until attachTo is called; read by the Remove handler.
     */
    private ComponentNotSupportConfiguration configuration;

    private Text txtDescriptionValue;

    private Label lblNameValue;

    private Label lblComponentValue;

    private Text txtTheCompoentDose;

    private Button btnRemove;

    public ComponentNotSupportConfigurationComposite(Composite parent, int style) {
        super(parent, style);
        // A single equal-width column, so the two groups stack vertically.
        setLayout(new GridLayout(1, true));

        Group grpInformation = new Group(this, SWT.NONE);
        grpInformation.setText(Messages.ComponentNotSupportConfigurationComposite_ComponentInformation);
        // Two columns, so each caption label is followed by its value on the same row.
        grpInformation.setLayout(new GridLayout(2, false));
        grpInformation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        Label lblName = new Label(grpInformation, SWT.NONE);
        GridData gd_lblName = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
        // The width hint on the first caption gives the caption column at least 121 pixels for
        // every row of the group.
        gd_lblName.widthHint = 121;
        lblName.setLayoutData(gd_lblName);
        lblName.setText(Messages.ComponentNotSupportConfigurationComposite_Name);

        lblNameValue = new Label(grpInformation, SWT.NONE);
        lblNameValue.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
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

        // Read-only and wrapping, so a long description breaks across lines within the filled
        // second column.
        txtDescriptionValue = new Text(grpInformation, SWT.WRAP | SWT.READ_ONLY);
        txtDescriptionValue.setText(Messages.ComponentNotSupportConfigurationComposite_ComponentDescriptionValue);
        txtDescriptionValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        Group grpInstall = new Group(this, SWT.NONE);
        grpInstall.setText(Messages.ComponentNotSupportConfigurationComposite_Help);
        // Three columns: the help text spans all three in the first row, and the second row holds
        // a filler label, an empty label and the Remove button.
        grpInstall.setLayout(new GridLayout(3, false));
        grpInstall.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        txtTheCompoentDose = new Text(grpInstall, SWT.WRAP);
        txtTheCompoentDose.setText(Messages.ComponentNotSupportConfigurationComposite_ComponentNotSupport);
        txtTheCompoentDose.setEditable(false);
        GridData gd_txtTheCompoentDose = new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1);
        gd_txtTheCompoentDose.heightHint = 59;
        txtTheCompoentDose.setLayoutData(gd_txtTheCompoentDose);

        Label lblButtonFill = new Label(grpInstall, SWT.NONE);
        GridData gd_lblButtonFill = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        // The grabbing filler takes the spare width, which pushes the button toward the right
        // edge.
        gd_lblButtonFill.widthHint = 275;
        lblButtonFill.setLayoutData(gd_lblButtonFill);

        // Fills the middle cell so that the button lands in the third column.
        new Label(grpInstall, SWT.NONE);

        btnRemove = new Button(grpInstall, SWT.NONE);
        // removeConfiguration is a field initializer, and Java runs field initializers right after
        // super returns, so it is already non-null here even though it is declared below.
        btnRemove.addSelectionListener(removeConfiguration);
        btnRemove.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        btnRemove.setText(Messages.ComponentNotSupportConfigurationComposite_Remove);
    }

    /**
     * On selection, the ServiceWriter subclass's operation gets the service entry for the attached
     * configuration's project and removes that configuration from it; run starts the writer.
     * attachTo must have been called first, because configuration is read here.
     */
    private SelectionAdapter removeConfiguration = new SelectionAdapter() {
        @Override
        public void widgetSelected(SelectionEvent e) {
            ServiceWriter<IComponentService> removeCofiguraiton = new ServiceWriter<IComponentService>(IComponentService.class) {

                @Override
                protected void operation(IComponentService service) {
                    IComponentServiceEntry entry = service
                            .getServiceEntry(ComponentNotSupportConfigurationComposite.this.configuration.getProject());
                    entry.removeConfiguration(ComponentNotSupportConfigurationComposite.this.configuration);
                }
            };
            removeCofiguraiton.run();
        }
    };

    /**
     * Must be called before the Remove button is used. It overwrites the placeholder texts shown
     * since construction.
     */
    public void attachTo(ComponentNotSupportConfiguration configuration) {
        this.configuration = configuration;
        lblNameValue.setText(configuration.getName());
        lblComponentValue.setText(configuration.getSourceName());
        txtDescriptionValue.setText(configuration.getSourceDescription());
    }

}
