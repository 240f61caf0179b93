/*
 * Keeps an SWT Text showing the Long value of an item. The constructor writes the current value,
 * then registers a value listener on the item and a dispose listener on the text. Each value
 * change reruns the refresh on the text's display thread. Disposing the text removes both
 * listeners and drops both references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.motor.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

public class TGRTextBinding {
    private Text text;
    private IItem valueItem;

    public TGRTextBinding(Text txt, IItem valueItem) {
        this.text = txt;
        this.valueItem = valueItem;
        refreshTxt();
        installListeners();
    }

    private void refreshTxt() {
        // Long.toString takes a primitive long, so a null value would fail with a
        // NullPointerException on unboxing.
        Long tgrValue = valueItem.getValue();
        text.setText(Long.toString(tgrValue));
    }

    public void disconnect() {
        unstallListeners();
        text = null;
        valueItem = null;
    }

    private void installListeners() {
        valueItem.addValueListener(itemValueListener);
        text.addDisposeListener(disposeListener);
    }

    private void unstallListeners() {
        valueItem.removeValueListener(itemValueListener);
        text.removeDisposeListener(disposeListener);
    }

    /**
     * Field initializers run before the constructor body, so both listeners already exist when
     * installListeners registers them.
     */
    private DisposeListener disposeListener = new DisposeListener() {

        @Override
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };

    private IItemValueListener itemValueListener = new IItemValueListener() {
        @Override
        public void valueChanged(ItemValueEvent event) {
            synRefreshSelection();
        }
    };

    protected void synRefreshSelection() {
        // syncExec runs the refresh on the UI thread even when the change is reported from another
        // thread, and the notifying thread waits until the refresh finishes.
        text.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshTxt();
            }
        });
    }

}
