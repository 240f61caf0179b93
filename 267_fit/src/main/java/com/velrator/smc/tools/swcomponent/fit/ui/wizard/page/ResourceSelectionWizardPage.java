/*
 * Wizard page that offers the component's resources in a read-only combo, with the first entry
 * preselected. Changing the selection only asks the wizard to re-evaluate its buttons. Next is
 * allowed whenever the configuration has a ConfigInfo, whatever resource is chosen. Moving on
 * builds the content of the following SettingSelectionWizardPage. getSelectedItem reads the combo,
 * so createControl must have run before it is called.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.wizard.page;

import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.component.FitConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ResourceSelectionWizardPage extends WizardPage {
	// UI constant
	private static final int COMPOSITE_NUMBER_OF_COLUMN = 2;
	private static final int COMBOVIEWER_HORIZONTAL_INDENT = 20;
	// Component
	private List<String> componentResources;
	private ComboViewer cbResource;
	// Data interfaces
	private FitConfiguration configuration;	

	public ResourceSelectionWizardPage(String pageName, FitConfiguration configuration, List<String> componentResource) {
		super(pageName);
		setTitle(Messages.ResourceSelection);
		setMessage(Messages.ResourceSelectionDescription, IMessageProvider.NONE);
		// A copy is taken so later changes to the caller's list do not alter the entries offered
		// here.
		this.componentResources = new ArrayList<String>(componentResource);
		this.configuration = configuration;
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		setControl(container);
		GridLayout nomarginLayout = new GridLayout(COMPOSITE_NUMBER_OF_COLUMN, false);
		container.setLayout(nomarginLayout);

		createResourceOption(container);
	}

	@Override
	public IWizardPage getNextPage() {
		// The cast requires the wizard to place a SettingSelectionWizardPage directly after this
		// page.
		SettingSelectionWizardPage settingSelectionWizardPage = (SettingSelectionWizardPage) super.getNextPage();
		// The next page's content is rebuilt on every request, so it reflects the current
		// configuration each time the user moves forward.
		settingSelectionWizardPage.addPageContent();
		return settingSelectionWizardPage;
	}

	@Override
	public boolean canFlipToNextPage() {
		if (configuration.getConfigInfo() != null){
			return true;
		}else {
			return false;
		}
	}
	
	private void createResourceOption(Composite container) {
		Label lblResource = new Label(container, SWT.NONE);
		lblResource.setText(Messages.Resource);
		cbResource = new ComboViewer(container, SWT.READ_ONLY);
		GridData gdResource = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		gdResource.horizontalIndent = COMBOVIEWER_HORIZONTAL_INDENT;
		cbResource.getCombo().setLayoutData(gdResource);
		componentResources.forEach(resource -> cbResource.getCombo().add(resource));	
		// The selection listener refreshes the Next/Finish buttons.
		cbResource.getCombo().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getContainer().updateButtons();
			}
		});
		// The first resource is preselected so a selection exists before the user touches the
		// combo.
		cbResource.getCombo().select(0);
	}
	
	public String getSelectedItem() {
		Combo combo = cbResource.getCombo();
		return combo.getItem(combo.getSelectionIndex());
	}

}
