/*
 * Locks a TGR text field while a given option item is active, showing a value item's number in it;
 * otherwise the field is editable. It listens for selection changes on the item's option and for
 * value changes on the value item. Every change re-evaluates the field on the display thread.
 * Disposing the text widget removes all listeners and drops every reference.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.pwmmode.ip3.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

/**
 * This member is for disabling editable of TGRX according EnableItem.
 * 
 * 
 */
public class TGRTextEditableBinding {
    private Text text;

    private IItem enableItem;

    private IItem valueItem;

    /**
     * The state is applied once before the listeners are installed, so the field is correct even
     * if no event ever fires.
     */
    public TGRTextEditableBinding(Text txt, IItem enableItem, IItem valueItem) {
        this.text = txt;
        this.enableItem = enableItem;
        this.valueItem = valueItem;

        refreshEditable();
        installListeners();
    }

    /**
     * refresh editable
     */
    private void refreshEditable() {

        // The field is read-only exactly when enableItem is active in its option. Only the locked
        // case overwrites the text, e.g. a value of 4999 shows "4999". Unlocking keeps whatever
        // text was last shown, and a null Long would throw on unboxing.
        boolean editable = !enableItem.getOption().isActive(enableItem.getId());
        if (!editable) {
            Long tgrValue = valueItem.getValue();
            text.setText(Long.toString(tgrValue.longValue()));
        }
        text.setEditable(editable);
    }

    /**
     * Called from the dispose listener. It nulls every field, so the instance cannot be used
     * afterwards.
     */
    public void disconnect() {
        unstallListeners();
        text = null;
        enableItem = null;
        valueItem = null;
    }

    /**
     * install listeners
     */
    private void installListeners() {
        enableItem.getOption().addSelectionListener(optionSelectionListener);
        valueItem.addValueListener(itemValueListener);
        text.addDisposeListener(disposeListener);
    }

    /**
     * un-install listeners
     */
    private void unstallListeners() {
        enableItem.getOption().removeSelectionListener(optionSelectionListener);
        valueItem.removeValueListener(itemValueListener);
        text.removeDisposeListener(disposeListener);
    }
    // //////////////////////////////// Disposal ////////////////////////////////

    private DisposeListener disposeListener = new DisposeListener() {
        // Ties the binding's lifetime to the text widget.
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };

    private IItemValueListener itemValueListener = new IItemValueListener() {

        public void valueChanged(ItemValueEvent event) {
            synRefreshSelection();
        }
    };

    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event) {
            synRefreshSelection();
        }
    };

    /**
     * Display.syncExec runs refreshEditable on the UI thread and blocks the caller until it
     * finishes, so events fired from other threads can still update the widget.
     */
    protected void synRefreshSelection() {
        text.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshEditable();
            }
        });
    }

}
