/*
 * Comparator settings panel that keeps the parent's layout but plugs in the RX24T hint item, so
 * the hint label follows this family's channel mapping.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx24t.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.cmp.ip2.ui.CMPCComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx24t.RX24TADHintBindingOptionItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RX24TComposite extends CMPCComposite {

  public RX24TComposite(Composite parent, int style) {
      super(parent, style);
  }

  /**
   * The item is not stored here; creating it is this hook's only effect.
   */
  protected void updateADHintBindingOptionItem(Label label, IOption option) {
      new RX24TADHintBindingOptionItem(label, option);
  }
}
