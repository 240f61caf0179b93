/*
 * Shows or hides a label depending on the selections of two options. The label is visible when
 * option1's selected item id is in items1, or option2's selected id is in items2. The constructor
 * sets the first state and then installs listeners. A selection change refreshes visibility on the
 * label's display thread, and disposing the label disconnects everything.
 */
package com.velrator.smc.tools.swc.cg.riscv.ad.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class LabelVisibleBindingToOptions {

  public LabelVisibleBindingToOptions(Label lbl, IOption opt1, String[] items1, IOption opt2, String[] items2) {
	super();
	this.label = lbl;
	this.option1 = opt1;
    this.option2 = opt2;
	// Arrays.asList wraps the given arrays, and a null array throws NullPointerException here.
	this.itemIds1 = Arrays.asList(items1);
	this.itemIds2 = Arrays.asList(items2);

    // Visibility is set before the listeners are installed, so the label is correct even if no
    // selection ever changes.
    refreshVisible();
    installListeners();
	}
  
  private void refreshVisible(){
	// The ternary is a plain OR. Example: option1 selection "a" with items1 {"a"} shows the label
	// without checking option2.
	boolean visible  = itemIds1.contains(option1.getSelection().getId())?true:itemIds2.contains(option2.getSelection().getId());
    label.setVisible( visible );
  }

  /**
   * Removes all three listeners and clears the references. Any later refresh on this binding would
   * fail, so it must not be reused after disconnecting.
   */
  public void disconnect() {
	unstallListeners();
	label = null;
    option1 = null;
    option2 = null;
  }

  private void installListeners() {
	option1.addSelectionListener(optionSelectionListener);
    option2.addSelectionListener(optionSelectionListener);
	label.addDisposeListener(disposeListener);
  }

  private void unstallListeners() {
	option1.removeSelectionListener(optionSelectionListener);
    option2.removeSelectionListener(optionSelectionListener);
	label.removeDisposeListener(disposeListener);
  }

  private DisposeListener disposeListener = new DisposeListener() {
	  public void widgetDisposed(DisposeEvent e) {
	    disconnect();
	  }
	};
  private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
	  public void selectionChanged(OptionSelectionEvent event) {
	    synRefreshSelection();
	  }
	};
  
  /**
   * syncExec runs the refresh on the label's display thread and blocks the notifying thread until
   * it finishes. SWT requires widgets to be touched only on that thread.
   */
  protected void synRefreshSelection() {
	    label.getDisplay().syncExec( new Runnable() {
	      @Override
	      public void run() {
	        refreshVisible();
	      }
	    } );
  }
  
  private Label label;
  private IOption option1;
  private IOption option2;
  private List<String> itemIds1 = new ArrayList<String>();
  private List<String> itemIds2 = new ArrayList<String>();

}
