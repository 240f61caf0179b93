/*
 * Mirrors the formatted value of an output socket into a read-only SWT text field and keeps it
 * current. The constructor makes the field non-editable, copies the current value once, then
 * registers a value listener on the socket and a dispose listener on the widget. Each socket value
 * change is sent to the widget's display thread before the text is rewritten. Disposing the widget
 * calls disconnect, which removes both listeners and drops the two references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocketValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IOutputSocketValueListener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.OutputSockectValueEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

/**
 * Bind the text value to Output Socket Value
 *
 */
public class TextTextBindingToOutputSocketValue {

    protected Text text;
    protected IOutputSocket outputSocket;

    /**
     * Construct a Text to IOutpuSocket binding.
     */
    public TextTextBindingToOutputSocketValue(Text text, IOutputSocket outputSocket) {
        // If either argument is null, nothing is stored and no listener is installed, so the
        // binding does nothing; a later disconnect also does nothing because both fields stay
        // null.
        if (text != null && outputSocket != null) {
            this.text = text;
            this.text.setEditable(false);
            this.outputSocket = outputSocket;
            // The first refresh runs before the listeners are added, so the field shows the
            // current value even if the socket never fires a change.
            refreshText();
            installListeners();
        }
    }

    protected void refreshText() {
        // The text comes from the socket's calculator adapter; when the socket offers no
        // calculator, the field keeps whatever text it already had.
        IOutputSocketValueCalculator calculator = outputSocket
                .getAdapter(IOutputSocketValueCalculator.class);
        if (calculator == null) {
            return;
        }

        String value = calculator.getFormatedValue();
        // Calling setText only when the value differs avoids a Modify event on the widget when the
        // same value is reported again.
        if (!text.getText().equals(value)) {
            text.setText(value);
        }
    }

    /**
     * Disconnected this binding, and text and outputSocket can not be use again.
     */
    public void disconnect() {
        // Because both fields are set to null below, a second call, for example from the dispose
        // listener after an explicit disconnect, skips this block.
        if (text != null && outputSocket != null) {
            unstallListeners();
            text = null;
            outputSocket = null;
        }
    }

    private void installListeners() {
        outputSocket.addValueListener(outputSocketValueListener);
        text.addDisposeListener(disposeListener);
    }

    private void unstallListeners() {
        outputSocket.removeValueListener(outputSocketValueListener);
        text.removeDisposeListener(disposeListener);
    }

    /**
     * Although declared after the constructor, this field and the value listener are instance
     * initializers, which Java runs before the constructor body, so installListeners never sees
     * them as null.
     */
    private DisposeListener disposeListener = new DisposeListener() {

        @Override
        public void widgetDisposed(DisposeEvent e) {
            disconnect();
        }
    };

    private void synRefreshText() {
        // syncExec runs the refresh on the widget's UI thread, where SWT requires widget access,
        // and blocks the notifying thread until the text has been updated.
        text.getDisplay().syncExec(new Runnable() {

            @Override
            public void run() {
                refreshText();
            }
        });
    }

    private IOutputSocketValueListener outputSocketValueListener = new IOutputSocketValueListener() {

        @Override
        public void valueChanged(OutputSockectValueEvent event) {
            synRefreshText();
        }
    };

}
