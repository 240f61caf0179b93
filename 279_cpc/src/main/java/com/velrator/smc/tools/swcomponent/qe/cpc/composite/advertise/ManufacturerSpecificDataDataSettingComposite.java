/*
 * Edits the manufacturer specific data of the advertising data as a hex string. A verify listener
 * keeps typed or pasted text to hex digits. A modify listener converts the text into bytes with
 * AdvertiseManager, stores them in the status, re-validates and notifies the parent. refresh fills
 * the field back from the stored bytes. No flag suppresses notification here, so reloading the
 * text also passes through the modify listener and notifies the parent.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.BleCustomProfileComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertiseManager;
import com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.ManufacturerSpecificDataStatus;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * ManufacturerSpecificData Data of "Edit ADVERTISING and SCAN RESPONSE DATA"
 * dialog
 *
 */
public class ManufacturerSpecificDataDataSettingComposite extends Composite
		implements BleCustomProfileComposite.IContentRefreshable {
	/**
	 * These messages belong to the three input checks, which updateError tests in the order empty,
	 * too short, odd length.
	 */
	private static final String MESSAGE_VALUE_IS_EMPTY = Messages.E_QE002_0039;
	private static final String MESSAGE_VALUE_IS_INVALID_MIN = Messages.E_QE002_0055;
	private static final String MESSAGE_VALUE_IS_INVALID = Messages.E_QE002_0056;
	private Text txtHelp;
	private Text txtManufacturerSpecificData;
	private ManufacturerSpecificDataStatus status; /* manufacturer specific data */
	private Label lblError;
	private Image errorIcon;
	private BleCustomProfileComposite customProfileComposite;
	public ManufacturerSpecificDataDataSettingComposite(Composite parent,
			ManufacturerSpecificDataStatus nameStatus,
			BleCustomProfileComposite customProfileComposite) {
		super(parent, SWT.NONE);
		setLayout(new GridLayout(1, false));
		status = nameStatus;
		this.customProfileComposite = customProfileComposite;
		SashForm sashForm = new SashForm(this, SWT.VERTICAL);
		sashForm.setLayoutData(
				new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// Manufacturer Specific Data (hex)
		Group grpManufacturerSpecificDatahex = new Group(sashForm, SWT.NONE);
		grpManufacturerSpecificDatahex
			.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentGroupManufacturerSpecificData);
		txtManufacturerSpecificData = new Text(grpManufacturerSpecificDatahex,
				SWT.RIGHT | SWT.BORDER);
		txtManufacturerSpecificData.setBounds(10, 23, 160, 21);

		txtManufacturerSpecificData.addModifyListener(this::serviceDataTextModifyText);
		txtManufacturerSpecificData
			.addVerifyListener(this::serviceDataTextVerifyText);
		lblError = new Label(grpManufacturerSpecificDatahex, SWT.NONE);
		lblError.setBounds(190, 0, 19, 15);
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
		txtHelp = new Text(sashForm, SWT.BORDER | SWT.MULTI);
		txtHelp.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextManufacturerSpecificDataHelp);
		txtHelp.setEditable(false);

		sashForm.setWeights(new int[] { 1, 1 });
		refresh();
	}

	private void refresh() {
		final boolean checked = status.getCheckStatus();
		txtManufacturerSpecificData.setEnabled(checked);
		setupComponents();
	}

	private void setupComponents() {
		final StringBuilder sb = new StringBuilder();
		final byte[] ba = status.getManufactureValue();
		// Each byte becomes hex text through byteToHexText, and the pieces are joined in order
		// into one string.
		for (int i = 0; i < ba.length; i++) {
			sb.append(AdvertiseManager.byteToHexText(ba[i]));
		}
		// setText raises the verify and modify events, so during refresh the text is parsed back
		// into the status and the parent is notified.
		txtManufacturerSpecificData.setText(sb.toString());
		updateError();
	}

	private void serviceDataTextModifyText(ModifyEvent e) {
		Text text = (Text) e.widget;
		final String txt = text.getText().trim();
		// The trimmed text is stored even when it fails the checks below, such as having an odd
		// number of digits; the error state records that failure.
		status.setManufactureValue(AdvertiseManager.hexTextToByteArray(txt));
		updateError();
		customProfileComposite.notifyAdvertiseScanDataChanaged();
	}

	private void serviceDataTextVerifyText(VerifyEvent e) {
		final char c = e.character;
		final String s = e.text;
		// reject non-hex input, but let control keys (e.g. backspace) through
		if (!s.matches("[a-fA-F0-9]*") && (c == '\0' || !Character.isISOControl(c))) {
			e.doit = false;
		}
	}

	private void updateError() {
		String msg = null;
		// Order matters: ABC has 3 digits and gets the minimum-length message, not the odd-length
		// one; ABCDE passes the minimum and gets the odd-length message; ABCD gets neither.
		if (isInputEmpty()) {
			msg = MESSAGE_VALUE_IS_EMPTY;
		} else if (isInputIsInvalidMin()) {
			msg = MESSAGE_VALUE_IS_INVALID_MIN;
		} else if (isInputIsInvalid()) {
			msg = MESSAGE_VALUE_IS_INVALID;
		}

		// The status keeps the input-error state, and the total-length check below reads it back
		// through hasError.
		status.updateError(msg != null);

		// without an input error, check the total data length instead
		if (!status.hasError()) {
			msg = null;
			if (status.isAllDataOver31()) {
				msg = status.getAllDataOver31Message();
			}
		}
		lblError.setToolTipText(msg);
		lblError.setVisible(msg != null);
	}

	private boolean isInputEmpty() {
		String txt = txtManufacturerSpecificData.getText().trim();
		if (txt.isEmpty()) {
			return true;
		}
		return false;
	}

	private boolean isInputIsInvalid() {
		String txt = txtManufacturerSpecificData.getText().trim();

		if ((txt.length() % 2) != 0) {
			return true;
		}
		return false;
	}

	private boolean isInputIsInvalidMin() {
		String txt = txtManufacturerSpecificData.getText().trim();

		// Fewer than 4 hex digits, that is under two bytes, counts as too short.
		if (txt.length() < 4) {
			return true;
		}
		return false;
	}
	@Override
	public void refreshContent() {
		refresh();
	}
}
