/*
 * Builds the SWT panel shown for a configuration whose component is not installed: an information
 * group with name, component and description, and a help group with explanatory text plus Install
 * and Remove buttons. The constructor shows placeholder messages. attachTo overwrites the three
 * value fields with the configuration's name, component name and component description. Unlike the
 * unsupported-component panel, this one keeps no reference to the configuration.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.serialize;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ComponentUninstalledConfigurationComposite extends Composite {

    private Text txtDescriptionValue;

    private Label lblNameValue;

    private Label lblComponentValue;

    private Text txtThisComponentIs;

    public ComponentUninstalledConfigurationComposite(Composite parent, int style) {
        super(parent, style);
        // A single equal-width column stacks the information and help groups.
        setLayout(new GridLayout(1, true));

        Group grpInformation = new Group(this, SWT.NONE);
        grpInformation.setText(Messages.ComponentUnistalledConfigurationComposite_ComponentInfomation);
        // Two columns pair each caption with its value on one row.
        grpInformation.setLayout(new GridLayout(2, false));
        grpInformation.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        Label lblName = new Label(grpInformation, SWT.NONE);
        GridData gd_lblName = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
        // The width hint on the first caption makes the caption column at least 121 pixels wide
        // for every row of the group.
        gd_lblName.widthHint = 121;
        lblName.setLayoutData(gd_lblName);
        lblName.setText(Messages.ComponentUnistalledConfigurationComposite_Name);

        lblNameValue = new Label(grpInformation, SWT.NONE);
        lblNameValue.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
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

        // Read-only and wrapping, so a long description breaks across lines within the filled
        // second column.
        txtDescriptionValue = new Text(grpInformation, SWT.WRAP | SWT.READ_ONLY);
        txtDescriptionValue
                .setText(Messages.ComponentUnistalledConfigurationComposite_ComponentDescriptionValue);
        txtDescriptionValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        Group grpInstall = new Group(this, SWT.NONE);
        grpInstall.setText(Messages.ComponentUnistalledConfigurationComposite_Help);
        // Three columns: the help text spans all of them, and the filler label, Install and Remove
        // share the next row.
        grpInstall.setLayout(new GridLayout(3, false));
        grpInstall.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));

        txtThisComponentIs = new Text(grpInstall, SWT.WRAP);
        txtThisComponentIs
                .setText(Messages.ComponentUnistalledConfigurationComposite_ComponentNotInstalled);
        txtThisComponentIs.setEditable(false);
        GridData gd_txtThisComponentIs = new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1);
        gd_txtThisComponentIs.heightHint = 57;
        txtThisComponentIs.setLayoutData(gd_txtThisComponentIs);

        Label lblButtonFill = new Label(grpInstall, SWT.NONE);
        GridData gd_lblButtonFill = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        // The grabbing filler takes the spare width, so both buttons sit at the right.
        gd_lblButtonFill.widthHint = 275;
        lblButtonFill.setLayoutData(gd_lblButtonFill);

        Button btnInstall = new Button(grpInstall, SWT.NONE);
        GridData gd_btnInstall = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1);
        // Install gets a fixed width hint of 79 pixels, while Remove is sized by its text.
        gd_btnInstall.widthHint = 79;
        btnInstall.setLayoutData(gd_btnInstall);
        btnInstall.setText(Messages.ComponentUnistalledConfigurationComposite_Install);

        Button btnRemove = new Button(grpInstall, SWT.NONE);
        btnRemove.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        btnRemove.setText(Messages.ComponentUnistalledConfigurationComposite_Remove);
    }

    /**
     * Only copies texts and does not store the configuration, so it can be applied to any freshly
     * built composite.
     */
    public void attachTo(ComponentUninstalledConfiguration configuration) {
        lblNameValue.setText(configuration.getName());
        lblComponentValue.setText(configuration.getComponentName());
        txtDescriptionValue.setText(configuration.getComponentDescription());
    }
}
