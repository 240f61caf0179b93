/*
 * Edits the random target address of the advertising data as hex text, backed by a
 * RandomTargetAddressStatus holding the bytes and a check flag. The constructor lays out an input
 * group above read-only help text in a vertical sash, then calls refresh. refresh enables the
 * field from the check flag, writes the stored bytes as hex and validates. The verify listener
 * admits only hex digits. The modify listener parses each change into status, re-validates it and
 * notifies the parent BleCustomProfileComposite.
 */
package com.velrator.smc.tools.swcomponent.qe.cpc.composite.advertise;

import com.velrator.smc.tools.swcomponent.qe.cpc.CpcPlugin;
import com.velrator.smc.tools.swcomponent.qe.cpc.composite.BleCustomProfileComposite;
import com.velrator.smc.tools.swcomponent.qe.cpc.data.advertise.AdvertiseManager;
import com.velrator.smc.tools.swcomponent.qe.cpc.message.Messages;
import com.velrator.smc.tools.swcomponent.qe.cpc.status.advertise.RandomTargetAddressStatus;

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
 * Random Target Address Data Configure Component
 *
 */
public class RandomTargetAddressDataSettingComposite extends Composite
    implements BleCustomProfileComposite.IContentRefreshable {

  /** Error Message: Value is empty */
  private static final String MESSAGE_VALUE_IS_EMPTY = Messages.E_QE002_0029;
  /** Error Message: Value less than 6 Bytes */
  private static final String MESSAGE_VALUE_IS_INVALID_MIN = Messages.E_QE002_0052;
  /** Error Message: Value is invalid */
  private static final String MESSAGE_VALUE_IS_INVALID = Messages.E_QE002_0053;
  
  private Text txtHelp;

  /**
   * Hex input; its trimmed text is what the empty, minimum and length checks read.
   */
  private Text txtRandomTargetAddress;
  /** Message status */
  private RandomTargetAddressStatus status;

  /**
   * Error icon; its tooltip carries the current message, and it is hidden when there is none.
   */
  private Label lblError;
  private Image errorIcon;
  /**
   * Parent editor, notified through notifyAdvertiseScanDataChanaged after each edit.
   */
  private BleCustomProfileComposite customProfileComposite;

  /**
   * Constructor
   */
  public RandomTargetAddressDataSettingComposite(Composite parent, int style,
      RandomTargetAddressStatus randomTargetStatus, BleCustomProfileComposite customProfileComposite) {
    super(parent, style);
    setLayout(new GridLayout(1, false));
    this.status = randomTargetStatus;

    this.customProfileComposite = customProfileComposite;

    // setup UI
    SashForm sashForm = new SashForm(this, SWT.VERTICAL);
    sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

    // Random Target Address group
    Group grpRandomTargetAddress = new Group(sashForm, SWT.NONE);
    grpRandomTargetAddress.setText(
        com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentGroupRandomTargetAddress);

    // Random Target Address value text
    txtRandomTargetAddress = new Text(grpRandomTargetAddress, SWT.BORDER | SWT.RIGHT);
    // The group has no layout, so the field and the error icon sit at fixed pixel bounds.
    txtRandomTargetAddress.setBounds(10, 23, 160, 21);
    txtRandomTargetAddress.addModifyListener(this::randomTargetTextModifyText);
    txtRandomTargetAddress.addVerifyListener(this::randomTargetTextVerifyText);

    // add error icon
    lblError = new Label(grpRandomTargetAddress, SWT.NONE);
    lblError.setBounds(170, 0, 19, 15);

    // Error icon
    errorIcon = CpcPlugin.getImageDescriptor("resource/icons/Icon_error.png").createImage();
    // SWT images must be disposed by whoever creates them, so this instance frees its own icon.
    // Nulling the field keeps a repeated dispose from running.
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
    txtHelp.setText(com.velrator.smc.tools.swcomponent.qe.cpc.composite.Messages.scfgComponentTextRandomTargetAddressHelp);
    txtHelp.setEditable(false);

    // Equal weights split the height evenly between the input group and the help text.
    sashForm.setWeights(new int[] { 1, 1 });
    // This runs last, because refresh needs the text field and the error label to exist.
    refresh();
  }

  /**
   * Refresh UI
   */
  private void refresh() {
    boolean checked = status.getCheckStatus();
    // An unchecked status only disables the field; loading and validation still happen.
    this.txtRandomTargetAddress.setEnabled(checked);

    setupComponents();
  }

  private void setupComponents() {
    // When no bytes are stored, the field text is left unchanged, and that text is what gets
    // validated.
    if (status.getRandomAddressValue() != null) {
      StringBuilder sb = new StringBuilder();
      // Bytes are converted one by one with AdvertiseManager.byteToHexText and appended in order.
      for (byte b : status.getRandomAddressValue()) {
        sb.append(AdvertiseManager.byteToHexText(b));
      }    
      txtRandomTargetAddress.setText(sb.toString());
    }
    updateError();

  }

  /**
   * Random Target Address Value Text Modify Event
   */
  private void randomTargetTextModifyText(ModifyEvent e) {
    Text text = (Text) e.widget;
    String txt = text.getText().trim();
    // The value is stored before validation, so even text that fails the checks reaches status.
    status.setRandomAddressValue(AdvertiseManager.hexTextToByteArray(txt));

    updateError();
    // Notification happens on every change, valid or not.
    this.customProfileComposite.notifyAdvertiseScanDataChanaged();
  }

  /**
   * Random Target Address Value Verify Event
   */
  private void randomTargetTextVerifyText(VerifyEvent e) {
    char c = e.character;
    String s = e.text;
    // Any inserted text that is not pure hex digits is refused; for example, typing 'z' or pasting
    // 'AB:CD'. Deleting inserts empty text, which matches.
    if (!s.matches("[a-fA-F0-9]*")) {
      // A typed, non-zero ISO control character is let through. Pastes have character 0 and are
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
    // Order matters because the first match wins. Four characters give the minimum message. Thirty
    // characters give the length message (30 % 12 = 6). Twelve or 36 give none.
    if (isInputEmpty()) {
      msg = MESSAGE_VALUE_IS_EMPTY;
    } else if (isInputIsInvalidMin()) {
      msg = MESSAGE_VALUE_IS_INVALID_MIN;
    } else if (isInputIsInvalid()) {
      msg = MESSAGE_VALUE_IS_INVALID;
    }

    // The status error flag reflects only these local checks.
    status.updateError(msg != null);

    // The local message is replaced by the combined-size warning from status only when
    // status.hasError() is false. A format error therefore takes precedence over that warning.
    if (!status.hasError()) {
      msg = null;
      if (status.isAllDataOver31()) {
        msg = status.getAllDataOver31Message();
      }
    }
    // With a null message, the tooltip is cleared and the icon hidden.
    lblError.setToolTipText(msg);
    lblError.setVisible(msg != null);
  }

  /* ========================== */
  /* Random Target Address Value Check */
  /* ========================== */

  /**
   * Check Random Target Address Value is empty
   */
  private boolean isInputEmpty() {
    return txtRandomTargetAddress.getText().trim().isEmpty();
  }

  /**
   * Check Random Target Address Value is invalid
   */
  private boolean isInputIsInvalid() {
    String txt = txtRandomTargetAddress.getText().trim();
    // The total length must divide by 12. Empty and shorter text are handled before this check is
    // reached.
    if ((txt.length() % 12) != 0) {
      return true;
    }
    return false;
  }
  
  /**
   * Check Random Target Address Value at Min
   */
  private boolean isInputIsInvalidMin() {
    String txt = txtRandomTargetAddress.getText().trim();
    // Any text under 12 characters, for example 'A1B2C3D4', is reported as below the minimum.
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
    // Gives the parent a way to re-run refresh, re-reading the check flag and bytes from status.
    this.refresh();
  }

}
