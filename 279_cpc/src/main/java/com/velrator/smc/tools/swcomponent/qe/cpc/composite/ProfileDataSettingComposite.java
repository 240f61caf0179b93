/*
 * Shows and edits one profile's device role with a pair of radio buttons, plus a table listing the
 * adopted profiles that match the profile's services. The constructor builds the widgets, then
 * calls refreshContent to copy the current ProfileData state into them. Clicking a radio button
 * writes the role back into that same ProfileData and tells the owning BleCustomProfileComposite
 * that the profile changed. The ProfileData object is shared with the caller and edited in place.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.BleProfileManager;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ProfileData;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.profile.ServiceData;

import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;

public class ProfileDataSettingComposite extends Composite {
	private Table table;
	private Label lblAppliedStandardProfiles;
	private TableViewer tableViewer;
	private Button btnRadioCentral;
	private Button btnRadioPeripheral;
	private Image errorIcon;
	private ProfileData profileData;
	private BleCustomProfileComposite customProfileCompsite;

	/**
	 * Create the composite.
	 * @param parent
	 * @param style
	 */
	public ProfileDataSettingComposite(Composite parent, int style, ProfileData data, BleCustomProfileComposite customProfileComposite) {
		super(parent, style);
		this.profileData = data;
		this.customProfileCompsite = customProfileComposite;

		// Two columns let the two radio buttons sit side by side, while the label and the table
		// below each span both columns.
		GridLayout gridLayout = new GridLayout(2, false);
		setLayout(gridLayout);

		btnRadioCentral = new Button(this, SWT.RADIO);
		btnRadioCentral.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				centralRadioButtonSelected(e);
			}
		});
		btnRadioCentral.setText(Messages.scfgComponentRadioCentral);

		//Create Notify Error Icon.
		this.errorIcon = CpcPlugin.getImageDescriptor("resource/icons/Icon_error.png").createImage();
		// The image is created by this composite, so it is disposed together with it, because SWT
		// images hold native resources that garbage collection does not free. Clearing the field
		// guards against a second dispose.
		this.addDisposeListener(e -> {
			if (errorIcon != null) {
				errorIcon.dispose();
				errorIcon = null;
			}
		});
		btnRadioPeripheral = new Button(this, SWT.RADIO);
		btnRadioPeripheral.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				peripheralRadioButtonSelected(e);
			}
		});
		btnRadioPeripheral.setText(Messages.scfgComponentRadioPeripheral);

		lblAppliedStandardProfiles = new Label(this, SWT.NONE);
		lblAppliedStandardProfiles.setLayoutData(
				new GridData(SWT.LEFT, SWT.TOP, false, false, 2, 1));
		lblAppliedStandardProfiles.setText(Messages.scfgComponentListAppliedStandardProfiles);

		tableViewer = new TableViewer(this, SWT.BORDER | SWT.FULL_SELECTION);
		this.table = tableViewer.getTable();
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		tableViewer.setLabelProvider(new TableLabelProvider());
		tableViewer.setContentProvider(new ArrayContentProvider());
		// This call must come last: it reads the radio buttons and sets the viewer input, so both
		// have to exist already.
		refreshContent();

	}

	/**
	 * Asks BleProfileManager which adopted profiles match the current service list and replaces
	 * the table input with them, passed as an array that ArrayContentProvider accepts. It is
	 * public so the owner can refresh the table after the services change.
	 */
	public void refreshSigAdoptedProfileTable() {
		List<ServiceData> list = this.profileData.getServices();
		List<ProfileData> adoptedProfileList = BleProfileManager.getInstance().getAdoptedProfiles(list);
		this.tableViewer.setInput(adoptedProfileList.toArray(new ProfileData[adoptedProfileList.size()]));
	}

	private void refreshContent() {

		btnRadioCentral.setSelection(this.profileData.isCentralDevice());
		// Exactly one radio is selected, so both buttons always agree with the single
		// isCentralDevice flag.
		btnRadioPeripheral.setSelection(!this.profileData.isCentralDevice());

		refreshSigAdoptedProfileTable();
	}

	@Override
	protected void checkSubclass() {
		// Disable the check that prevents subclassing of SWT components
	}

	public ProfileData getProfileData() {
		return this.profileData;
	}

	private class TableLabelProvider extends LabelProvider implements ITableLabelProvider {

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			// The table has one column, so columnIndex is ignored. ProfileData rows show their
			// name, and any other element falls back to toString.
			if(element instanceof ProfileData ) {
				ProfileData pd = (ProfileData)element;
				return pd.getName();
			}
			return element.toString();
		}

	}


	/**
	 * SWT sends a selection event to both radios when the choice changes, one losing selection and
	 * one gaining it. For example, switching from Central to Peripheral calls
	 * centralRadioButtonSelected with false and this handler with true. Both set the central flag
	 * to false, so the result holds in either arrival order, and the owner is notified twice.
	 */
	private void peripheralRadioButtonSelected(SelectionEvent e) {
		Button b = (Button)e.getSource();
		getProfileData().setCentralDeviceValue(!b.getSelection());
		this.customProfileCompsite.notifyProfileContentChanged();
	}


	/**
	 * Mirrors the peripheral handler: the central flag simply follows this button's selection
	 * state.
	 */
	private void centralRadioButtonSelected(SelectionEvent e) {
		Button b = (Button)e.getSource();
		getProfileData().setCentralDeviceValue(b.getSelection());
		this.customProfileCompsite.notifyProfileContentChanged();
	}
}
