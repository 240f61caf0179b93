/*
 * Shows an input socket's formatted value in a read-only Text widget and keeps it up to date. The
 * value comes from the socket's IInputSocketValueCalculator adapter. When the socket has no such
 * adapter, the text keeps its existing content and no value listener is registered. Calculator
 * change events are moved to the UI thread before refreshText runs, and disposal of the widget
 * removes the listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.IInputSocketValueCalculatorLintener;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSockectValueCalculatorEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

public class TextTextBindingToInputSocketValue
{
    protected Text text;

    protected IInputSocket inputSocket;

    /**
     * The widget is made read-only because values flow only from the socket to the text.
     */
    public TextTextBindingToInputSocketValue(Text text, IInputSocket inputSocket)
    {
        if((text == null) || (inputSocket == null))
        {
            return;
        }

        this.text = text;
        this.text.setEditable(false);
        this.inputSocket = inputSocket;

        refreshText();
        installListeners();
    }

    /**
     * The text is written only when the formatted value differs from the current text, so an
     * unchanged value does not fire the widget's modify listeners.
     */
    protected void refreshText()
    {
        IInputSocketValueCalculator calculator = this.inputSocket
            .getAdapter(IInputSocketValueCalculator.class);
        if(calculator == null)
        {
            return;
        }

        String vlaue = calculator.getFormatedValue();
        if(this.text.getText().equals(vlaue) == false)
        {
            this.text.setText(vlaue);
        }
    }

    public void disconnect()
    {
        if((this.text == null) || (this.inputSocket == null))
        {
            return;
        }

        unstallListeners();

        this.text = null;
        this.inputSocket = null;
    }

    private void installListeners()
    {
        IInputSocketValueCalculator calculator = this.inputSocket
            .getAdapter(IInputSocketValueCalculator.class);
        if(calculator != null)
        {
            calculator.addCalculateListener(this.calculatorListener);
        }

        this.text.addDisposeListener(this.disposeListener);
    }

    /**
     * The adapter is looked up again here, so the listener is removed only if the same calculator
     * is returned.
     */
    private void unstallListeners()
    {
        IInputSocketValueCalculator calculator = this.inputSocket
            .getAdapter(IInputSocketValueCalculator.class);
        if(calculator != null)
        {
            calculator.removeCalculateListener(this.calculatorListener);
        }

        this.text.removeDisposeListener(this.disposeListener);
    }

    private DisposeListener disposeListener = new DisposeListener() {
        @Override
        public void widgetDisposed(DisposeEvent e)
        {
            disconnect();
        }
    };

    /**
     * syncExec blocks the calculator's notifying thread until the UI thread has refreshed the
     * text.
     */
    private void synRefreshText()
    {
        this.text.getDisplay().syncExec(new Runnable() {

            @Override
            public void run()
            {
                refreshText();
            }

        });
    }

    private IInputSocketValueCalculatorLintener calculatorListener = new IInputSocketValueCalculatorLintener() {

        @Override
        public void formatedValueChanged(InputSockectValueCalculatorEvent event)
        {
            synRefreshText();
        }

    };
}
