/*
 * Adjusts the RX113 TMR settings panel for the RX24U: it hides the three priority rows, titles the
 * output group with the channel number, and keeps the S12AD start checkbox only on channels 0, 2,
 * 4 and 6. On odd channels the button is disposed and this class never looks up the option. When
 * channel 5 or 7 counts on compare match A, the clock source label names the timer it comes from.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx24u.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx113.ui.RX113TMRComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * TMRComposite : composite in TMR stiching defines UI part for R_S12ADStarter
 * macro
 */
public class RX24UTMRComposite extends RX113TMRComposite {

  public RX24UTMRComposite(Composite parent, int style) {
    super(parent, style);

  }

  @Override
  protected void changeGroupName() {
    // "#y" is the channel placeholder in the message; on channel 3 the title shows 3 in its place.
    grpTMOoutputSetting.setText(Messages.AbstractTMRLayout_grpTMOoutputSetting_text
        .replace("#y", chanNo));

    if ("1".equals(chanNo) || "3".equals(chanNo) || "5".equals(chanNo)
        || "7".equals(chanNo)) {// not have S12ADEnable
      btnS12AD.dispose();
    }

  }

  @Override
  protected void removeRX113TMRUIItems() {

    // These widgets are only hidden, not disposed, unlike btnS12AD in changeGroupName.
    lblPriority1.setVisible(false);
    cmbEnableTCORA.setVisible(false);

    lblPriority2.setVisible(false);
    cmbEnableTCORB.setVisible(false);

    lblPriority3.setVisible(false);
    cmbEnableTCNT.setVisible(false);

  }

  @Override
  protected void initialOptionPart(IAllocatableOptionSource options) {

    super.initialOptionPart(options);

    if ("0".equals(chanNo) || "2".equals(chanNo) || "4".equals(chanNo)
        || "6".equals(chanNo)) {// only even channels have S12ADEnable
      optS12ADEnable = options.getOption("S12ADEnable");
    }

  }

  @Override
  protected void initializeUIpart() {
    super.initializeUIpart();

    // Binding is skipped when no option was found; on odd channels this class does not look the
    // option up, matching the button disposed in changeGroupName.
    if (optS12ADEnable != null) {
      new CheckButtonBindingItem(btnS12AD,
          optS12ADEnable.getItem("Enable"));
    }
  }

  @Override
  protected void updateClockSourceValue() {
    super.updateClockSourceValue();
    String clockSource = optClockSource.getSelection().getId();
    if (clockSource != null) {

      // Channels 5 and 7 get a label naming TMR4 or TMR6. On other channels the label stays as
      // super.updateClockSourceValue left it, while the kHz label is disabled for every channel on
      // this source.
      if ("TMR0CompareMatchA".equals(clockSource)) {
        if ("5".equals(chanNo)) {
          lblSetTMR.setEnabled(true);
          lblSetTMR.setText(Messages.tmr_SetTMR4);
        } else if ("7".equals(chanNo)) {
          lblSetTMR.setEnabled(true);
          lblSetTMR.setText(Messages.tmr_SetTMR6);
        }
        lblKHz.setEnabled(false);
      } else {
        lblSetTMR.setEnabled(false);
        lblSetTMR.setText("");
      }
    }
  }

}
