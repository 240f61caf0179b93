/*
 * Adapts the shared square settings panel for F22. After the base set-up it removes the slow-mode
 * button and label when the allocatable has no slowmode option. Otherwise it labels them with the
 * pin that the unit/channel pair maps to. In both cases it then indents the actual-value label.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.f22.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.square.ip2.ui.AbstractSquareComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * The square composite for F22.
 */
public class F22SquareComposite extends AbstractSquareComposite {

  /**
   * Holds the slowmode option found during initializeUI; null means this allocatable has no such
   * option.
   */
  private IOption opShow;

  /**
   * Constructor
   * 
   * @param parent - The parent of the composite
   * @param style - The style of the composite
   */
  public F22SquareComposite(Composite parent, int style) {
    super(parent, style);
  }

  @Override
  protected void initializeUI() {
    // Base set-up runs before the F22 changes below, which touch the inherited btnShow, lblShow
    // and lblActValue.
    super.initializeUI();
    IAllocatableOptionSource optionSource = this.getAllocatable()
      .getAdapter(
        IAllocatableOptionSource.class);
    String unit = this.getAllocatable().getChannel(ChannelLevel.Level0);
    String channel = this.getAllocatable().getChannel(ChannelLevel.Level1);
    opShow = optionSource.getOption("slowmode");
    int cmbHorizontalIndent = 15;
    // Without a slowmode option both widgets are disposed, so nothing after this point in the
    // method may use them.
    if (opShow == null) {
      btnShow.dispose();
      lblShow.dispose();
    } else {
      // The placeholder "xxx" in the slow-mode message is replaced by the pin for the pair, e.g.
      // unit "0", channel "6" gives "P14"; pairs not listed leave the label text unchanged.
      if (unit.equals("0") && channel.equals("1"))
        lblShow.setText(Messages.slowmodemes.replace("xxx", "P30"));
      if (unit.equals("0") && channel.equals("6"))
        lblShow.setText(Messages.slowmodemes.replace("xxx", "P14"));
      if (unit.equals("0") && channel.equals("7"))
        lblShow.setText(Messages.slowmodemes.replace("xxx", "P120"));

      if (unit.equals("1") && channel.equals("1"))
        lblShow.setText(Messages.slowmodemes.replace("xxx", "P12"));
      if (unit.equals("1") && channel.equals("3"))
        lblShow.setText(Messages.slowmodemes.replace("xxx", "P10/P120"));

    }
    // Indents the actual-value label by 15 pixels only when the label and its GridData both exist;
    // the data is set back on the label after the change.
    if (lblActValue != null) {
      GridData gdLblActValue = (GridData) lblActValue.getLayoutData();
      if (gdLblActValue != null) {
        gdLblActValue.horizontalIndent = cmbHorizontalIndent;
        lblActValue.setLayoutData(gdLblActValue);
      }
    }

  }
}
