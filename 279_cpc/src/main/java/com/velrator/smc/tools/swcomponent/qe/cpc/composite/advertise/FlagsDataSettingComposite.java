/*
 * Edits the Flags entry of the advertising data. Six buttons mirror the booleans of a FlagStatus,
 * and each click writes one boolean back to it. flagTextVerifyText then rebuilds the flags byte
 * from those booleans, stores it in the status, refreshes the over-31 error icon and tells the
 * parent composite that the data changed. refresh runs from the constructor and from
 * refreshContent: it enables the buttons from the status check state, reloads their selections
 * only when they are enabled, and raises isInRefreshContent so that the recalculation it triggers
 * does not notify the parent.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.BleCustomProfileComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.FlagStatus;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Flag Data of "Edit ADVERTISING and SCAN RESPONSE DATA" dialog
 *
 */
public class FlagsDataSettingComposite extends Composite
	implements BleCustomProfileComposite.IContentRefreshable {
	// widgets
	private Button btnLimitedDiscoverableMode;
	private Button btnGeneralDiscoverableMode;
	private Button btnNonDiscoverableMode;
	private Button btnBredrNotSupported;
	private Button btnController;
	private Button btnHost;
	private Label lblDiscoverableMode;
	private Label lblError;
	private Image errorIcon;
	private Composite composite;
	private Text txtHelp;

	private FlagStatus status; /* flag data */
	private BleCustomProfileComposite customProfileComposite;
	/**
	 * True only while refresh runs; flagTextVerifyText checks it so that reloading the widgets is
	 * not reported to the parent as a user change.
	 */
	private boolean isInRefreshContent;

	public FlagsDataSettingComposite(Composite parent, FlagStatus flagStatus,
			BleCustomProfileComposite customProfileComposite) {
		super(parent, SWT.NONE);
		// flag data
		status = flagStatus;
		this.customProfileComposite = customProfileComposite;
		// set layout for parent
		setLayout(new GridLayout(1, false));
		SashForm sashForm = new SashForm(this, SWT.VERTICAL);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite = new Composite(sashForm, SWT.NONE);
		// With a null layout, every child below is placed at fixed pixel coordinates by setBounds,
		// so resizing the dialog does not move them.
		composite.setLayout(null);
		lblError = new Label(composite, SWT.NONE);
		lblError.setBounds(137, 5, 55, 15);
		errorIcon = CpcPlugin.getImageDescriptor("resource/icons/Icon_error.png").createImage(); //$NON-NLS-1$
		// Images hold native resources that garbage collection does not release, so the error icon
		// is disposed together with this composite.
		this.addDisposeListener(e -> {
			if (errorIcon != null) {
				errorIcon.dispose();
				errorIcon = null;
			}
		});
		lblError.setImage(errorIcon);
		lblError.setVisible(false);
		// Discoverable mode label
		lblDiscoverableMode = new Label(composite, SWT.NONE);
		lblDiscoverableMode.setBounds(28, 5, 77, 15);
		lblDiscoverableMode.setText(Messages.scfgComponentLabelDiscoverable);
		Composite compositeDiscMode = new Composite(composite, SWT.NONE);
		// The three radio buttons share this inner composite, so SWT treats them as one group in
		// which selecting one clears the others.
		compositeDiscMode.setBounds(10, 26, 292, 66);
		compositeDiscMode.setLayout(null);
		/*
		 * Limited Discoverable Mode flag
		 */
		btnLimitedDiscoverableMode = new Button(compositeDiscMode, SWT.RADIO);
		btnLimitedDiscoverableMode.setBounds(28, 5, 179, 16);
		btnLimitedDiscoverableMode.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// When another radio button in the group is chosen, SWT also sends this listener
				// an event with getSelection false, so the old mode is cleared in the status as
				// the new one is set.
				setLimitedDiscoverableMode(
						btnLimitedDiscoverableMode.getSelection());
				flagTextVerifyText();
			}
		});
		btnLimitedDiscoverableMode
			.setText(Messages.scfgComponentRadioLimitedDiscoverable);
		/*
		 * General Discoverable Mode flag
		 */
		btnGeneralDiscoverableMode = new Button(compositeDiscMode, SWT.RADIO);
		btnGeneralDiscoverableMode.setBounds(28, 26, 180, 16);
		btnGeneralDiscoverableMode.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setGeneralDiscoverableMode(
						btnGeneralDiscoverableMode.getSelection());
				flagTextVerifyText();
			}
		});
		btnGeneralDiscoverableMode
			.setText(Messages.scfgComponentRadioGeneralDiscoverable);
		/*
		 * Non-Discoverable Mode flag
		 */
		btnNonDiscoverableMode = new Button(compositeDiscMode, SWT.RADIO);
		btnNonDiscoverableMode.setBounds(28, 47, 150, 16);
		btnNonDiscoverableMode.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Non-discoverable has no bit of its own. Once the deselected button's event has
				// cleared its boolean, the rebuilt byte has both discoverable bits clear.
				setNonDiscoverableMode(
						btnNonDiscoverableMode.getSelection());
				flagTextVerifyText();
			}
		});
		btnNonDiscoverableMode
			.setText(Messages.scfgComponentRadioNonDiscoverable);
		/*
		 * BR/EDR Not Supported flag
		 */
		btnBredrNotSupported = new Button(composite, SWT.CHECK);
		btnBredrNotSupported.setBounds(28, 96, 148, 16);
		btnBredrNotSupported.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBredrNotSupportedStatus(btnBredrNotSupported.getSelection());
				flagTextVerifyText();
			}
		});
		btnBredrNotSupported.setText(Messages.scfgComponentCheckNotSupported);
		/*
		 * LE Controller flag
		 */
		btnController = new Button(composite, SWT.CHECK);
		btnController.setBounds(28, 117, 360, 16);
		btnController.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setController(btnController.getSelection());
				flagTextVerifyText();
			}
		});
		btnController.setText(Messages.scfgComponentCheckController);
		/*
		 * LE Host flag
		 */
		btnHost = new Button(composite, SWT.CHECK);
		btnHost.setBounds(28, 138, 333, 16);
		btnHost.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setHost(btnHost.getSelection());
				flagTextVerifyText();
			}
		});
		btnHost.setText(Messages.scfgComponentCheckHost);
		/**
		 * Help Section
		 */
		txtHelp = new Text(sashForm, SWT.BORDER | SWT.READ_ONLY | SWT.V_SCROLL | SWT.MULTI | SWT.WRAP);
		txtHelp.setText(Messages.scfgComponentTextFlagsHelp);
		// The weights split the vertical sash about 162:125 between the flag area and the help
		// text.
		sashForm.setWeights(new int[] { 162, 125 });
		refresh();
	}

	/**
	 * Enable/Disable the flag buttons according to the check status
	 */
	private void refresh() {
		isInRefreshContent = true;
		boolean checked = status.getCheckStatus();
		btnLimitedDiscoverableMode.setEnabled(checked);
		btnGeneralDiscoverableMode.setEnabled(checked);
		btnNonDiscoverableMode.setEnabled(checked);
		btnBredrNotSupported.setEnabled(checked);
		btnController.setEnabled(checked);
		btnHost.setEnabled(checked);
		lblDiscoverableMode.setEnabled(checked);

		// When the status is unchecked, the buttons are only disabled and keep whatever selection
		// they last showed, while the byte below is still rebuilt from the stored booleans.
		if (checked) {
			setupComponents();
		}
		// Recomputes and stores the byte even when nothing changed, so the status value and the
		// error icon match the reloaded booleans; the flag raised above keeps this call from
		// notifying the parent.
		flagTextVerifyText();
		isInRefreshContent = false;
	}

	/**
	 * Set up button selections from the flag data
	 */
	private void setupComponents() {
		// setSelection fires no SWT selection event, so these calls only show the stored booleans
		// and do not write them back to the status.
		btnLimitedDiscoverableMode.setSelection(status.getLimitedDiscoverableMode());
		btnBredrNotSupported.setSelection(status.getBredrNotSupported());
		btnGeneralDiscoverableMode.setSelection(status.getGeneralDiscoverableMode());
		btnNonDiscoverableMode.setSelection(status.getNonDiscoverableMode());
		btnController.setSelection(status.getController());
		btnHost.setSelection(status.getHost());
	}

	/**
	 * Event listener of Limited Discoverable Mode flag
	 * @param status Selection Status
	 */
	private void setLimitedDiscoverableMode(boolean status) {
		this.status.setLimitedDiscoverableMode(status);
	}

	/**
	 * Event listener of General Discoverable Mode flag
	 * @param status Selection Status
	 */
	private void setGeneralDiscoverableMode(boolean status) {
		this.status.setGeneralDiscoverableMode(status);
	}

	/**
	 * Event listener of Non Discoverable Mode flag
	 * @param status Selection Status
	 */
	private void setNonDiscoverableMode(boolean status) {
		this.status.setNonDiscoverableMode(status);
	}

	/**
	 * Event listener of BR/EDR Not Supported flag
	 * @param status Selection Status
	 */
	private void setBredrNotSupportedStatus(boolean status) {
		this.status.setBredrNotSupported(status);
	}

	/**
	 * Event listener of LE Controller flag
	 * @param status Selection Status
	 */
	private void setController(boolean status) {
		this.status.setController(status);
	}

	/**
	 * Event listener of LE Host flag
	 * @param status Selection Status
	 */
	private void setHost(boolean status) {
		this.status.setHost(status);
	}

	/**
	 * Build the flags value from the selected flags and update the error state
	 */
	private void flagTextVerifyText() {
		// Bits are ORed in from the low end: limited 0x01, general 0x02, BR/EDR not supported
		// 0x04, controller 0x08, host 0x10. For example, general mode plus BR/EDR not supported
		// gives 0x02 | 0x04 = 0x06.
		byte value = 0x00;
		if (status.getLimitedDiscoverableMode()) {
			value = (byte) (value | 0x01);
		}
		if (status.getGeneralDiscoverableMode()) {
			value = (byte) (value | 0x02);
		}
		if (status.getBredrNotSupported()) {
			value = (byte) (value | 0x04);
		}
		if (status.getController()) {
			value = (byte) (value | 0x08);
		}
		if (status.getHost()) {
			value = (byte) (value | 0x10);
		}
		status.setSettingValue(value);
		updateError();
		// User clicks notify the parent; calls made inside refresh do not.
		if (!isInRefreshContent) {
			customProfileComposite.notifyAdvertiseScanDataChanaged();
		}
	}

	private void updateError() {
		String msg = null;
		// The message comes from the status; a null message hides the icon and clears its tooltip.
		if (status.isAllDataOver31()) {
			msg = status.getAllDataOver31Message();
		}
		lblError.setToolTipText(msg);
		lblError.setVisible(msg != null);
	}

	/**
	 * Refresh Content
	 */
	@Override
	public void refreshContent() {
		// Reached through the IContentRefreshable interface to reload this page from the shared
		// status object.
		refresh();
	}
}
