/*
 * Keeps an SWT label in step with a trigger option. The label is hidden while the option's
 * Software or ADTRG item is active, and its text names the timer found in the selected item's
 * name. The constructor refreshes once, then registers a selection listener on the option and a
 * dispose listener on the label. Each selection change reruns the refresh on the label's UI
 * thread, and disposing the label calls disconnect, which removes both listeners and drops the
 * references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.continuousscanmode;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class TriggerNoteBindingToOptionItem {
  private Label label;

  private IOption option;

  private OptionSelectionListener optionSelectionListener =
    new OptionSelectionListener();

  public TriggerNoteBindingToOptionItem(Label label, IOption opt) {
    this.label = label;
    this.option = opt;

    refreshVisible();
    installListeners();
  }
  

  private void refreshVisible() {
	  String itemName = this.option.getSelection().getName();
	  if (this.option.isActive("Software") || this.option.isActive("ADTRG")) {
	        this.label.setVisible(false);
      } else {
	        this.label.setVisible(true);
      }
	  
	  // Only the first of MTU, GPT, TPU, TMR and ELC found in the item name is used; a name
	  // containing none of them leaves the previous text in place.
	  if(itemName.contains("MTU")){
	      this.label.setText(Messages.TriggerHotTraclabel.replace("xxx", "MTU"));
	  }else if(itemName.contains("GPT")){
	      this.label.setText(Messages.TriggerHotTraclabel.replace("xxx", "GPT"));
	  }else if(itemName.contains("TPU")){
	      this.label.setText(Messages.TriggerHotTraclabel.replace("xxx", "TPU"));
	  }else if(itemName.contains("TMR")){
	      this.label.setText(Messages.TriggerHotTraclabel.replace("xxx", "TMR"));
	  }else if(itemName.contains("ELC")){
	      this.label.setText(Messages.TriggerHotTraclabel.replace("xxx", "ELC"));
	  }
  }

public void disconnect() {
    unstallListeners();
    this.label = null;
    this.option = null;
  }

  private void installListeners() {
    option.addSelectionListener(optionSelectionListener);

    this.label.addDisposeListener(disposeListener);

  }

  private void unstallListeners() {
    option.removeSelectionListener(optionSelectionListener);

    this.label.removeDisposeListener(disposeListener);

  }
  
  private void synRefreshEnable() {
	    // syncExec blocks the notifying thread until refreshVisible has run on the display thread,
	    // since SWT widgets may only be touched there.
	    label.getDisplay().syncExec(new Runnable() {
	      @Override
	      public void run() {
	        refreshVisible();
	      }
	    });
	  }
  
  /**
   * Field initializers run before the constructor body, so this listener already exists when
   * installListeners registers it.
   */
  private DisposeListener disposeListener = new DisposeListener() {

	    @Override
	    public void widgetDisposed(DisposeEvent e) {

	      disconnect();
	    }
	  };

  private class OptionSelectionListener implements IOptionSelectionListener {
    @Override
    public void selectionChanged(OptionSelectionEvent event) {
      synRefreshEnable();
    }
  }
}
