/*
 * Keeps a label's visibility tied to the current selections of two options. The label is shown
 * only while option1's selected item id is in the first id list and option2's selected item id is
 * in the second. The constructor sets the state once, then subscribes to both options and to the
 * label's disposal. Each selection change re-evaluates the state on the label's UI thread, and
 * disposing the label unsubscribes and drops the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.dtc.ip1.ui;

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
    
    private Label label;
    private IOption option1;
    private IOption option2;
    /**
     * The constructor replaces these with fixed-size list views of the passed arrays; only
     * contains is called on them.
     */
    private List<String> itemIds1 = new ArrayList<String>();
    private List<String> itemIds2 = new ArrayList<String>();
    
    public LabelVisibleBindingToOptions(Label lbl, IOption opt1, String[] items1, IOption opt2, String[] items2){
        this.label = lbl;
        this.option1 = opt1;
        this.option2 = opt2;        
        this.itemIds1 = Arrays.asList(items1);
        this.itemIds2 = Arrays.asList(items2);
        
        // The state is evaluated before listeners are added, so the label is right from the start
        // rather than only after the first selection change. The listener fields are already set
        // at this point because instance initializers run before the constructor body.
        refreshVisible();
        installListeners();
    }
    
    private void refreshVisible() {
        boolean visible = (itemIds1.contains(option1.getSelection().getId())
                && itemIds2.contains(option2.getSelection().getId()));          
        this.label.setVisible(visible);
    }

    public void disconnect()
    {
        // Listeners must be removed before the fields are cleared, because removal needs the
        // option and label references.
        unstallListeners();   
        this.label = null;
        this.option1 = null;
        this.option2 = null;
    }
    
    private void installListeners(){
        option1.addSelectionListener(optionSelectionListener);
        option2.addSelectionListener(optionSelectionListener);
        label.addDisposeListener(disposeListener);
    }
    
    private void unstallListeners(){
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

        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            synRefreshSelection();
        }

    };
    
    protected void synRefreshSelection() {
        // syncExec runs the check on the label's display thread and blocks the caller until it
        // finishes.
        label.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshVisible();
            }
        });
    }
}
