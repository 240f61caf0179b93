/*
 * Edits the public target address of the advertising data as hex text, backed by a
 * PublicTargetAddressStatus that holds the stored bytes and a check flag. The constructor builds a
 * vertical sash with the input group above a non-editable help text, then calls refresh. refresh
 * enables the field from the check flag, loads the stored bytes as hex and validates them. After
 * that, the verify listener limits input to hex digits. The modify listener parses each change
 * into status, re-runs validation and notifies the parent BleCustomProfileComposite.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.BleCustomProfileComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertiseManager;
import com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.PublicTargetAddressStatus;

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
 * Public Target Address Data Configure Component
 *
 */
public class PublicTargetAddressDataSettingComposite extends Composite
    implements BleCustomProfileComposite.IContentRefreshable {

  /** Error Message: Value is empty */
  private static final String MESSAGE_VALUE_IS_EMPTY = Messages.E_QE002_0028;
  /** Error Message: Value less than 6 Bytes */
  private static final String MESSAGE_VALUE_IS_INVALID_MIN = Messages.E_QE002_0052;
  /**  Error Message: Value is invalid */
  private static final String MESSAGE_VALUE_IS_INVALID = Messages.E_QE002_0053;
  
  private Text txtHelp;
  /**
   * Hex input whose trimmed text is the single source for every validation check below.
   */
  private Text txtPublicTargetAddress;
  /** Message status */
  PublicTargetAddressStatus status;

  /**
   * Error icon whose tooltip carries the current message; it is hidden when there is no message.
   */
  private Label lblError;
  private Image errorIcon;
  /**
   * Parent editor, told through notifyAdvertiseScanDataChanaged after every edit of the field.
   */
  private BleCustomProfileComposite customProfileComposite;

  /**
   * Constructor
   */
  public PublicTargetAddressDataSettingComposite(Composite parent, int style,
      PublicTargetAddressStatus publicTargetStatus, BleCustomProfileComposite customProfileComposite) {
    super(parent, style);
    setLayout(new GridLayout(1, false));
    this.status = publicTargetStatus;

    this.customProfileComposite = customProfileComposite;

    // setup UI
    SashForm sashForm = new SashForm(this, SWT.VERTICAL);
    sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

    // Public Target Address group
    Group grpPublicTargetAddresshex = new Group(sashForm, SWT.NONE);
    grpPublicTargetAddresshex.setText(
        com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentGroupPublicTargetAddress);

    // Public Target Address value text
    txtPublicTargetAddress = new Text(grpPublicTargetAddresshex, SWT.BORDER | SWT.RIGHT);
    // The group has no layout set, so the field and the error icon are placed by fixed pixel
    // bounds.
    txtPublicTargetAddress.setBounds(10, 23, 160, 21);
    txtPublicTargetAddress.addModifyListener(this::publicTargetAddressTextModifyText);
    txtPublicTargetAddress.addVerifyListener(this::publicTargetAddressTextVerifyText);

    // add error icon
    lblError = new Label(grpPublicTargetAddresshex, SWT.NONE);
    lblError.setBounds(157, 0, 19, 15);

    // Error icon
    errorIcon = CpcPlugin.getImageDescriptor("resource/icons/Icon_error.png").createImage();
    // The icon is created for this instance, and SWT images must be disposed by their creator, so
    // it is freed with this composite. Clearing the field stops a second dispose.
    addDisposeListener(e -> {
      if (this.errorIcon != null) {
        this.errorIcon.dispose();
        this.errorIcon = null;
      }
    });
    lblError.setImage(errorIcon);
    lblError.setVisible(false);

    // Help text
    txtHelp = new Text(sashForm, SWT.BORDER | SWT.MULTI);
    txtHelp.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextPublicTargetAddressHelp);
    txtHelp.setEditable(false);

    // Equal weights give the input group and the help text half the height each.
    sashForm.setWeights(new int[] { 1, 1 });
    // This must run after every widget exists, because refresh reads the text field and the error
    // label.
    refresh();
  }

  /**
   * Refresh UI
   */
  private void refresh() {
    // A cleared check flag only disables the field; its value is still loaded and validated.
    boolean checked = status.getCheckStatus();
    this.txtPublicTargetAddress.setEnabled(checked);
    setupComponents();
  }

  private void setupComponents() {
    // With no stored bytes, the field keeps its current text, and validation runs on that text.
    if (status.getPublicAddressValue() != null) {
      StringBuilder sb = new StringBuilder();
      // Each stored byte is turned into text by AdvertiseManager.byteToHexText, and the pieces are
      // joined in order.
      for (byte b : status.getPublicAddressValue()) {
        sb.append(AdvertiseManager.byteToHexText(b));
      }
      txtPublicTargetAddress.setText(sb.toString());
    }
    updateError();

  }

  /**
   * Public Target Address Value Text Modify Event
   */
  private void publicTargetAddressTextModifyText(ModifyEvent e) {
    Text text = (Text) e.widget;
    // The trimmed text is parsed and stored before validation, so status holds what was typed even
    // when it fails the checks.
    String txt = text.getText().trim();
    status.setPublicAddressValue(AdvertiseManager.hexTextToByteArray(txt));
    updateError();

    // The parent is notified even when the new value is invalid.
    this.customProfileComposite.notifyAdvertiseScanDataChanaged();
  }

  /**
   * Public Target Address Value Verify Event
   */
  private void publicTargetAddressTextVerifyText(VerifyEvent e) {
    char c = e.character;
    String s = e.text;
    // Inserted text with anything but hex digits is refused; for example, typing 'g' or pasting
    // '12 34'. Deletions insert empty text, which always matches.
    if (!s.matches("[a-fA-F0-9]*")) {
      // The only exception is a typed, non-zero ISO control character. Pastes carry character 0
      // and get no exception.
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
    // The first failing check wins. Six characters give the minimum message, not the length
    // message. Eighteen give the length message (18 % 12 = 6). Twelve or 24 give none.
    if (isInputEmpty()) {
      msg = MESSAGE_VALUE_IS_EMPTY;
    } else if (isInputIsInvalidMin()) {
      msg = MESSAGE_VALUE_IS_INVALID_MIN;
    } else if (isInputIsInvalid()) {
      msg = MESSAGE_VALUE_IS_INVALID;
    }
    // The status error flag follows the local checks alone.
    status.updateError(msg != null);

    // The local message is dropped only when status.hasError() is false, and then the
    // combined-size warning from status may replace it. A format error therefore outranks that
    // warning.
    if (!status.hasError()) {
      msg = null;
      if (status.isAllDataOver31()) {
        msg = status.getAllDataOver31Message();
      }
    }
    // A null tooltip together with a hidden label shows nothing.
    lblError.setToolTipText(msg);
    lblError.setVisible(msg != null);
  }

  /* ========================== */
  /* Public Target Address Value Check */
  /* ========================== */

  /**
   * Check Public Target Address Value is empty
   */
  private boolean isInputEmpty() {
    return txtPublicTargetAddress.getText().trim().isEmpty();
  }

  /**
   * Check Public Target Address Value is invalid
   */
  private boolean isInputIsInvalid() {
    String txt = txtPublicTargetAddress.getText().trim();
    // Length must be a multiple of 12 characters. Empty and short text are already caught earlier
    // in updateError.
    if ((txt.length() % 12) != 0) {
      return true;
    }
    return false;
  }
  
  /**
   * Check Public Target Address Value at Min
   */
  private boolean isInputIsInvalidMin() {
    String txt = txtPublicTargetAddress.getText().trim();
    // Fewer than 12 characters, for example 'A1B2C3', counts as too short.
    if (txt.length() < 12) {
      return true;
    }
    return false;
  }

  /**
   * Refresh content
   */
  @Override
  public void refreshContent() {
    // Lets the parent re-run refresh, re-reading the check flag and stored bytes from status.
    this.refresh();
  }

}
