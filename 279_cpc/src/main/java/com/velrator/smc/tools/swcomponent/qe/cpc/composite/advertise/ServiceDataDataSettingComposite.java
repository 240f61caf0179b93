/*
 * Edits the service data field of the advertising data as hex text held in a
 * ServiceDataDataStatus. The constructor places an input group above read-only help text in a
 * vertical sash, then calls refresh. refresh enables the field from the status check flag, writes
 * the stored bytes back as hex and validates. The verify listener limits input to hex digits. The
 * modify listener parses each change into status, re-runs validation and notifies the parent
 * BleCustomProfileComposite. Valid text has at least four characters and an even count.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.BleCustomProfileComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertiseManager;
import com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.ServiceDataDataStatus;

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
 * 
 * Service Data Data Configure Component
 *
 */
public class ServiceDataDataSettingComposite extends Composite implements BleCustomProfileComposite.IContentRefreshable {

  /** Error Message: Value is empty */
  private static final String MESSAGE_VALUE_IS_EMPTY = Messages.E_QE002_0027;
  /** Error Message: Value less than 2 Bytes */  
  private static final String MESSAGE_VALUE_IS_INVALID_MIN = Messages.E_QE002_0050;
  /** Error Message: Value is invalid, only even digits*/
  private static final String MESSAGE_VALUE_IS_INVALID = Messages.E_QE002_0051;
  
  private Text txtHelp;
  /**
   * Hex input; its trimmed text drives all three validation checks.
   */
  private Text txtServiceData;
  private ServiceDataDataStatus status;

  /**
   * Error icon whose tooltip shows the current message; it is hidden when there is none.
   */
  private Label lblError;
  private Image errorIcon;
  /**
   * Parent editor, notified after each edit of the field.
   */
  private BleCustomProfileComposite customProfileComposite;

  /**
   * Constructor
   */
  public ServiceDataDataSettingComposite(Composite parent, int style, ServiceDataDataStatus serviceDataStatus,
      BleCustomProfileComposite customProfileComposite) {
    super(parent, style);    
    setLayout(new GridLayout(1, false));
    this.status = serviceDataStatus;

    this.customProfileComposite = customProfileComposite;

    // setup UI
    SashForm sashForm = new SashForm(this, SWT.VERTICAL);
    sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

    // Service Data group
    Group grpServiceDatahex = new Group(sashForm, SWT.NONE);
    grpServiceDatahex.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentGroupServiceData);

    // Service Data value text
    txtServiceData = new Text(grpServiceDatahex, SWT.BORDER | SWT.RIGHT);
    // The group has no layout, so the field and the error icon use fixed pixel bounds; this field
    // is wider than the address fields.
    txtServiceData.setBounds(10, 23, 260, 21);
    txtServiceData.addModifyListener(this::serviceDataTextModifyText);
    txtServiceData.addVerifyListener(this::serviceDataTextVerifyText);

    // add error icon
    lblError = new Label(grpServiceDatahex, SWT.NONE);
    lblError.setBounds(106, 2, 19, 15);

    // Error icon
    errorIcon = CpcPlugin.getImageDescriptor("resource/icons/Icon_error.png").createImage();
    // The icon belongs to this instance and must be disposed by it; nulling the field guards
    // against a repeated dispose.
    addDisposeListener(e -> {
      if (this.errorIcon != null) {
        this.errorIcon.dispose();
        this.errorIcon = null;
      }
    });
    lblError.setImage(errorIcon);
    lblError.setVisible(false);

    // Help text
    txtHelp = new Text(sashForm, SWT.BORDER | SWT.MULTI | SWT.READ_ONLY);
    txtHelp.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextServiceDataHelp);
    txtHelp.setEditable(false);

    // Equal weights split the height between the input group and the help text.
    sashForm.setWeights(new int[] { 1, 1 });
    // This must come after all widgets are built, since refresh touches the field and the error
    // label.
    refresh();
  }

  /**
   * Refresh UI
   */
  private void refresh() {
    // The check flag only enables or disables the field; the value is loaded and validated either
    // way.
    boolean test = status.getCheckStatus();
    if (!test) {
      this.txtServiceData.setEnabled(false);
    } else {
      this.txtServiceData.setEnabled(true);
    }
    setupComponents();
  }

  private void setupComponents() {
    StringBuilder sb = new StringBuilder();
    // Each stored byte is converted with AdvertiseManager.byteToHexText and appended in order. The
    // field text is always replaced.
    for (byte b : status.getServiceValue()) {
      sb.append(AdvertiseManager.byteToHexText(b));
    }
    txtServiceData.setText(sb.toString());
    updateError();

  }

  /**
   * Service Data Value Text Modify Event
   */
  private void serviceDataTextModifyText(ModifyEvent e) {
    Text text = (Text) e.widget;
    String txt = text.getText().trim();
    // The parsed bytes go into status before validation, so an invalid entry is still stored.
    status.setServiceValue(AdvertiseManager.hexTextToByteArray(txt));
    updateError();

    // The parent is notified on every change, valid or not.
    this.customProfileComposite.notifyAdvertiseScanDataChanaged();
  }

  /**
   * Service Data Value Verify Event
   */
  private void serviceDataTextVerifyText(VerifyEvent e) {
    char c = e.character;
    String s = e.text;
    // Inserted text with any non-hex character is refused; for example, typing 'x' or pasting '0A
    // 1B'. Deletions insert empty text, which matches.
    if (!s.matches("[a-fA-F0-9]*")) {
      // Only a typed, non-zero ISO control character is exempt. Pastes carry character 0 and are
      // not.
      if (!(c != 0 && Character.isISOControl(c))) {
        e.doit = false;
      }
    }
  }

  /**
   * Update Error Message
   */
  private void updateError() {
    String msg = null;
    // The first failing check wins. Three characters give the minimum message, five give the
    // even-digit message (5 % 2 = 1), and four or six give none.
    if (isInputEmpty()) {
      msg = MESSAGE_VALUE_IS_EMPTY;
    } else if (isInputIsInvalidMin()) {
      msg = MESSAGE_VALUE_IS_INVALID_MIN;
    } else if (isInputIsInvalid()) {
      msg = MESSAGE_VALUE_IS_INVALID;
    }
    // The status error flag reflects only the local checks.
    status.updateError(msg != null);

    // The combined-size warning from status replaces the local message only when status.hasError()
    // is false. A local format error therefore wins over the warning.
    if (!status.hasError()) {
      msg = null;
      if (status.isAllDataOver31()) {
        msg = status.getAllDataOver31Message();
      }
    }
    // A null message clears the tooltip and hides the icon.
    lblError.setToolTipText(msg);
    lblError.setVisible(msg != null);
  }

  /* ========================== */
  /* Service Data Value Check */
  /* ========================== */

  /**
   * Check Service Data Value is empty
   */
  private boolean isInputEmpty() {
    return txtServiceData.getText().trim().isEmpty();
  }

  /**
   * Check Service Data Value has not invalid at min, At least 2 byte
   */
  private boolean isInputIsInvalidMin() {
    String txt = txtServiceData.getText().trim();
    // Fewer than four characters, for example 'A1B', is below the minimum.
    if (txt.length() < 4) {
      return true;
    }
    return false;
  }

  /**
   * Check Service Data Value has not invalid, only even digits
   */
  private boolean isInputIsInvalid() {
    String txt = txtServiceData.getText().trim();
    // An odd character count, for example 'A1B2C', fails even when the length is above the
    // minimum.
    if ((txt.length() % 2) != 0) {
      return true;
    }
    return false;
  }
  
  /**
   * Refresh content
   */
  @Override
  public void refreshContent() {
    // Lets the parent re-run refresh, re-reading the check flag and bytes from status.
    this.refresh();
  }

}
