/*
 * Keeps one label's visibility and text in step with an option's current selection. The
 * constructor applies the current state once, then adds a selection listener to the option and a
 * dispose listener to the label. Each selection change reruns refreshVisible on the label's
 * display thread. Disposing the label calls disconnect, which removes both listeners and drops the
 * references.
 */
package com.velrator.smc.tools.swc.cg.riscv.comp.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

public class TriggerNoteBindingToOptionItem {

    
    private Label label;
    private IOption option;
   
    private OptionSelectionListener optionSelectionListener = new OptionSelectionListener();
    
    public TriggerNoteBindingToOptionItem(Label label, IOption option) {
    	this.label = label;
    	this.option = option;
		refreshVisible();
        installListeners();
    }
    private void refreshVisible() {
    	String itemName = option.getSelection().getName();
    	// The label is hidden while the option reports IVREF or InternalRef as active, and shown
    	// for any other selection.
    	if (option.isActive("IVREF") || option.isActive("InternalRef")) {
    		label.setVisible(false);
    	} else {
    		label.setVisible(true);
    	}
    	// The text is rewritten only when the selected item's name contains "D/A", with the "xxx"
    	// placeholder replaced by the converter message. For any other selection the text is left
    	// as it is.
    	if (itemName.contains("D/A")) {
    		label.setText(Messages.daHotTraclabel.replace("xxx", Messages.lblDAConverter));
    	}
    	
}
    public void disconnect() {
        unstallListeners();
        // Dropping the references lets the option stop holding the disposed label.
        label = null;
        option = null;
    }


    private void installListeners() {
        option.addSelectionListener(optionSelectionListener);
        label.addDisposeListener(disposeListener);
    }
    
    private void unstallListeners(){
        option.removeSelectionListener(optionSelectionListener);
        label.removeDisposeListener(disposeListener);
    }
    /**
     * Field initializers run before the constructor body, so this listener is already set when the
     * constructor calls installListeners.
     */
    private DisposeListener disposeListener = new DisposeListener(){
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };

    private class OptionSelectionListener implements IOptionSelectionListener {

        public void selectionChanged(OptionSelectionEvent event) {
            synRefreshEnable();
        }
    }

    private void synRefreshEnable() {
        // syncExec runs the refresh on the UI thread, where SWT widgets may be touched, and blocks
        // the notifying thread until the refresh finishes.
        label.getDisplay().syncExec(new Runnable(){
            public void run(){
                refreshVisible();
            }
        });
    }
}
