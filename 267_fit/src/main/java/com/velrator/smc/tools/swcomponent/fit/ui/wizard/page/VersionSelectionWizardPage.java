/*
 * Wizard page that shows the component's name and current version read-only and offers the
 * available versions in a combo. Each version label maps to a FitComponent built from its RefInfo.
 * Every selection, including the automatic first one, checks whether that component supports the
 * configuration's project. An unsupported version sets an error message and blocks Next. Moving on
 * hands the selected component to the SettingOverviewWizardPage, which builds its comparison from
 * it.
 */
package com.velrator.smc.tools.swcomponent.fit.ui.wizard.page;

import com.velrator.smc.tools.swcomponent.fit.Messages;
import com.velrator.smc.tools.swcomponent.fit.component.FitComponent;
import com.velrator.smc.tools.swcomponent.fit.component.IFitConfiguration;
import com.velrator.smc.tools.swcomponent.fit.model.packs.RefInfo;

import java.util.LinkedHashMap;
import java.util.Map;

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
import org.eclipse.swt.widgets.Text;

public class VersionSelectionWizardPage extends WizardPage {
	// UI constant
	private static final int COMPOSITE_NUMBER_OF_COLUMN = 2;
	// Components
	private IFitConfiguration configuration;
	private Map<String, FitComponent> selectableComponents;
	private ComboViewer cbAvailableVersion;
	
	/**
	 * Starts true and is recomputed by handleSelectionError on each selection.
	 */
	private boolean canNext = true;

	public VersionSelectionWizardPage(String pageName, IFitConfiguration configuration,
			Map<String, RefInfo> changeableVersions) {
		super(pageName);
		setTitle(Messages.VersionSelection);
		setMessage(Messages.VersionSelectionDescription, IMessageProvider.NONE);
		this.configuration = configuration;

		// A LinkedHashMap keeps the caller's iteration order, which becomes the order of the combo
		// entries.
		this.selectableComponents = new LinkedHashMap<String, FitComponent>();
		for (Map.Entry<String, RefInfo> entry : changeableVersions.entrySet()) {
			selectableComponents.put(entry.getKey(), new FitComponent(entry.getValue()));
		}
	}

	@Override
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NULL);
		setControl(container);
		GridLayout nomarginLayout = new GridLayout(COMPOSITE_NUMBER_OF_COLUMN, false);
		container.setLayout(nomarginLayout);

		Label lblComponentName = new Label(container, SWT.NONE);
		GridData gridDataLblComponentName = new GridData(SWT.FILL, SWT.CENTER, false, false);
		lblComponentName.setLayoutData(gridDataLblComponentName);
		lblComponentName.setText(Messages.VersionSelection_ComponentName);

		Text txtComponentName = new Text(container, SWT.BORDER);
		GridData gridDataTxtComponentName = new GridData(SWT.FILL, SWT.FILL, true, false);
		txtComponentName.setLayoutData(gridDataTxtComponentName);
		txtComponentName.setText(configuration.getComponentName());
		txtComponentName.setEditable(false);

		Label lblCurrentVersion = new Label(container, SWT.NONE);
		GridData gridDataLblCurrentVersion = new GridData(SWT.FILL, SWT.CENTER, false, false);
		lblCurrentVersion.setLayoutData(gridDataLblCurrentVersion);
		lblCurrentVersion.setText(Messages.VersionSelection_CurrentVersion);

		Text txtCurrentVersion = new Text(container, SWT.BORDER);
		GridData gridDataTxtCurrentVersion = new GridData(SWT.FILL, SWT.FILL, true, false);
		txtCurrentVersion.setLayoutData(gridDataTxtCurrentVersion);
		txtCurrentVersion.setText(configuration.getComponentVersion());
		txtCurrentVersion.setEditable(false);

		Label lblAvailableVersion = new Label(container, SWT.NONE);
		GridData gridDataLblAvailableVersion = new GridData(SWT.FILL, SWT.CENTER, false, false);
		lblAvailableVersion.setLayoutData(gridDataLblAvailableVersion);
		lblAvailableVersion.setText(Messages.VersionSelection_AvailableVersion);

		cbAvailableVersion = new ComboViewer(container, SWT.READ_ONLY);
		GridData gdResource = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		cbAvailableVersion.getCombo().setLayoutData(gdResource);
		// Combo items are the map keys, so getSelectedComponent can map the selected text back to
		// its FitComponent.
		selectableComponents.keySet().forEach(version -> cbAvailableVersion.getCombo().add(version));
		cbAvailableVersion.getCombo().addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				handleSelectionError();
				getContainer().updateButtons();
			}
		});
		cbAvailableVersion.getCombo().select(0);
		// A programmatic select does not fire a selection event in SWT. The listener is notified
		// by hand so the support check and button update also run for the preselected version.
		cbAvailableVersion.getCombo().notifyListeners(SWT.Selection, null);
	}

	@Override
	public IWizardPage getNextPage() {
		// The cast requires the wizard to place the overview page directly after this one. Its
		// comparison is recomputed for the current selection on every request.
		SettingOverviewWizardPage settingOverviewWizardPage = (SettingOverviewWizardPage) super.getNextPage();
		settingOverviewWizardPage.addPageContent(getSelectedComponent());
		return settingOverviewWizardPage;
	}

	@Override
	public boolean canFlipToNextPage() {
		return this.canNext;
	}
	
	private void handleSelectionError() {
		// The selected component's support for the project decides both the error message and
		// whether Next is enabled.
		if (!getSelectedComponent().isSupport(configuration.getProject())){
			canNext = false;
			setErrorMessage(Messages.VersionSelection_UnsupportedVersion);
		} else {
			canNext = true;
			setErrorMessage(null);
		}
	}

	/**
	 * Reads the current combo selection and looks it up by its label in selectableComponents.
	 */
	private FitComponent getSelectedComponent() {
		Combo combo = cbAvailableVersion.getCombo();
		String selectedItem = combo.getItem(combo.getSelectionIndex());
		return selectableComponents.get(selectedItem);
	}
}
