package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.BleCustomProfileComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.LocalNameStatus;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * LocalName Data of "Edit ADVERTISING and SCAN RESPONSE DATA" dialog
 *
 */
public class LocalNameDataSettingComposite extends Composite
		implements BleCustomProfileComposite.IContentRefreshable {

	private Text txtName;
	private Text txtHelp;
	private SashForm sashForm;
	private Group grpName;
	private LocalNameStatus status; /* local name data */
	private Button btnShortLocalName;
	private Button btnCompleteLocalName;
	private Label lblError;
	private Image errorIcon;
	private BleCustomProfileComposite customProfileComposite;
	private boolean isInRefreshContent;

	public LocalNameDataSettingComposite(Composite parent, LocalNameStatus nameStatus,
			BleCustomProfileComposite customProfileComposite) {
		super(parent, SWT.NONE);
		setLayout(new GridLayout(1, false));
		status = nameStatus;
		this.customProfileComposite = customProfileComposite;
		sashForm = new SashForm(this, SWT.VERTICAL);
		GridData gdSashForm = new GridData(GridData.FILL, GridData.FILL, true, true, 1, 1);
		gdSashForm.widthHint = 403;
		sashForm.setLayoutData(gdSashForm);
		/*
		 * Name Group
		 */
		grpName = new Group(sashForm, SWT.NONE);
		grpName.setText(Messages.scfgComponentInitLocalNameName);
		grpName.setLayout(null);
		txtName = new Text(grpName, SWT.BORDER);
		// The name is re-read and stored on each modification, typed, pasted, cut or dropped.
		txtName.addModifyListener(e -> nameTextVerifyText());
		txtName.setBounds(10, 86, 350, 21);
		/*
		 * Short Local Name
		 */
		btnShortLocalName = new Button(grpName, SWT.RADIO);
		btnShortLocalName.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setShorteBtn(btnShortLocalName.getSelection());
			}
		});
		//scanrsp  LocalName  Type	"Shortened Name"
		btnShortLocalName.setBounds(10, 21, 129, 16);
		btnShortLocalName.setText(Messages.scfgComponentRadioShortenedName);
		/*
		 * Complete Local Name
		 */
		btnCompleteLocalName = new Button(grpName, SWT.RADIO);
		btnCompleteLocalName.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setCompleteBtn(btnCompleteLocalName.getSelection());
			}
		});
		//scanrsp  LocalName	Type "Complete Name"
		btnCompleteLocalName.setBounds(10, 43, 139, 16);
		btnCompleteLocalName.setText(Messages.scfgComponentRadioCompleteName);
		lblError = new Label(grpName, SWT.NONE);
		lblError.setBounds(77, 0, 19, 15);
		errorIcon = CpcPlugin
			.getImageDescriptor("resource/icons/Icon_error.png").createImage(); //$NON-NLS-1$
		this.addDisposeListener(e -> {
			if (errorIcon != null) {
				errorIcon.dispose();
				errorIcon = null;
			}
		});
		lblError.setImage(errorIcon);
		lblError.setVisible(false);
		/**
		 * Help Section
		 */
		txtHelp = new Text(sashForm, SWT.BORDER | SWT.READ_ONLY | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI | SWT.WRAP);
		txtHelp.setText(Messages.scfgComponentTextLocalName);
		sashForm.setWeights(new int[] { 120, 120 });
		refresh();
	}

	/**
	 * Initialization for the components
	 */
	private void setupComponents() {
		// The name is stored and validated explicitly afterwards, whether or not setText fired
		// the modify listener.
		txtName.setText(status.getLocalName());
		nameTextVerifyText();
	}

	/**
	 * Enable/disable the components
	 */
	private void refresh() {
		// Suppresses parent notifications while fields are reloaded. Programmatic setSelection
		// fires no SWT selection event, but setText fires the modify event, and
		// nameTextVerifyText is also called directly, so this flag keeps it from notifying.
		isInRefreshContent = true;
		boolean checked = status.getCheckStatus();
		txtName.setEnabled(checked);
		btnShortLocalName.setEnabled(checked);
		btnCompleteLocalName.setEnabled(checked);
		setCheckbox();
		// Unlike the flags composite, the name is reloaded whether or not the data is checked.
		setupComponents();
		isInRefreshContent = false;
	}

	/**
	 * Set select status for two buttons btnShortLocalName and btnCompleteLocalName
	 */
	private void setCheckbox() {
		// switch Shorte_Local_Name/Complete_Local_Name by isShortName
		// true: Shorte_Local_Name; false: Complete_Local_Name
		btnShortLocalName.setSelection(status.isShortName());
		btnCompleteLocalName.setSelection(status.isCompleteName());
	}

	/**
	 * Event listener when checking button "Shorte_Local_Name"
	 * @param status  Selection status of button "Shorte_Local_Name"
	 */
	private void setShorteBtn(boolean status) {
		// Switching between the radios fires both listeners. Here the short radio's own state is
		// stored.
		this.status.setShortName(status);
		if (!isInRefreshContent) {
			customProfileComposite.notifyAdvertiseScanDataChanaged();
		}
	}

	/**
	 * Event listener when checking button "Complete_Local_Name"
	 * @param status  Selection status of button "Complete_Local_Name"
	 */
	private void setCompleteBtn(boolean status) {
		// The complete radio is stored as the inverse of the short-name setting. Together with
		// setShorteBtn, both listeners write the same value on a switch.
		this.status.setShortName(!status);
		if (!isInRefreshContent) {
			customProfileComposite.notifyAdvertiseScanDataChanaged();
		}
	}

	/**
	 * Event listener for changing text which is input by users
	 */
	private void nameTextVerifyText() {
		// Surrounding spaces are dropped from the stored name but stay visible in the field.
		String txt = txtName.getText().trim();
		status.setLocalName(txt);
		updateError();
		if (!isInRefreshContent) {
			customProfileComposite.notifyAdvertiseScanDataChanaged();
		}
	}

	private void updateError() {
		String msg = null;
		if (status.isAllDataOver31()) {
			msg = status.getAllDataOver31Message();
		}
		lblError.setToolTipText(msg);
		lblError.setVisible(msg != null);
	}

	@Override
	public void refreshContent() {
		refresh();
	}
}
