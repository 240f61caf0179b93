/*
 * Ties one SWT radio button to a setting item through four bindings. The button's enable state
 * follows the item, its text comes from the item name together with the option, its selection
 * tracks the option selection, and its decoration shows the item's issues. disconnect releases
 * whichever bindings exist.
 */
package com.velrator.smc.tools.swc.cg.riscv.dma.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.ButtonEnableBindingToItemEnable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonDecorationBindingToItemIssue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonSelectionBindingToOptionSelection;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

import org.eclipse.swt.widgets.Button;

public class RadioButtonBindingItemDTC {

  private ButtonEnableBindingToItemEnable enableBinding;
  private ButtonTextBindingToItemNameDTC textBinding;
  private RadioButtonSelectionBindingToOptionSelection selectionBinding;
  private RadioButtonDecorationBindingToItemIssue decorationBinding;
  
  public RadioButtonBindingItemDTC(Button button, IOption option, IItem item) {
    // If the button or the item is null, no binding is made and every field stays null, so
    // disconnect does nothing.
    if (button != null & item != null) {
      enableBinding = new ButtonEnableBindingToItemEnable(button, item);
      textBinding = new ButtonTextBindingToItemNameDTC(button, option, item);
      selectionBinding = new RadioButtonSelectionBindingToOptionSelection(button, item);
      decorationBinding = new RadioButtonDecorationBindingToItemIssue(button, item);
    }
  }

  /**
   * Releases the bindings in the same order they were made.
   */
  public void disconnect() {
    if (enableBinding != null) {
      enableBinding.disconnect();
    }

    if (textBinding != null) {
      textBinding.disconnect();
    }

    if (selectionBinding != null) {
      selectionBinding.disconnect();
    }

    if (decorationBinding != null) {
      decorationBinding.disconnect();
    }
  }

}
