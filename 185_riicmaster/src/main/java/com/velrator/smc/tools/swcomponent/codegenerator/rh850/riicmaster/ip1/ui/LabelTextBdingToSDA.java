/*
 * Keeps a text field showing the SDA output clock value, in MHz with three decimals, in step with
 * three options and the selected baud-rate item. The constructor stores the widgets and options,
 * writes the first value and installs the listeners. Option and input events recompute the value
 * through refreshSDAValue, which combines the IICClock input socket, the divider from
 * InterReferClockValueCalculator and the selected SDA clock, then writes the text on the UI
 * thread. Disposing the text field disconnects the binding, which removes the listeners and clears
 * the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rh850.riicmaster.ip1.InterReferClockValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemInputListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

public class LabelTextBdingToSDA
{

    /**
     * The constructor sets these references together, and disconnect clears them.
     */
    protected IAllocatableOptionSource source;
    protected Combo                    cmbBaudrate;
    protected Button                   btnEnableSdaOutput;
    protected Combo                    cmbSDAOutputClock;
    protected Text                     txtSDAOutput;

    protected IOption                  optSDAEnable;
    protected IOption                  optSDAClock;
    protected IOption                  optBaudrate;
    /**
     * Holds the item that was selected in optBaudrate when the binding was built; the input
     * listener is attached to this item.
     */
    protected IDynamicItem             itmBaudrate;

    /**
     * Recomputes only when the SDA-enable selection's id is "Enable", so turning output off leaves
     * the last value in the text.
     */
    private IOptionSelectionListener   OptSDAEnableSelectionListener  =
                                                                          (IOptionSelectionListener) event -> {
                                                                              if (null != optSDAEnable && optSDAEnable.getSelection().getId().equals("Enable"))
                                                                              {
                                                                                  refreshSDAValue();
                                                                              }
                                                                          };

    /**
     * Recomputes on every SDA clock change, whether or not SDA output is enabled.
     */
    private IOptionSelectionListener   OptSDAClockSelectionListener   =
                                                                          (IOptionSelectionListener) event -> refreshSDAValue();

    /**
     * A baud-rate change recomputes only while SDA output is enabled, using the same check as the
     * enable listener.
     */
    private IOptionSelectionListener   OptBaudrateSelectionListener   =
                                                                          (IOptionSelectionListener) event -> {
                                                                              if (null != optSDAEnable && optSDAEnable.getSelection().getId().equals("Enable"))
                                                                              {
                                                                                  refreshSDAValue();
                                                                              }
                                                                          };

    /**
     * Input on the stored baud-rate item triggers the same recompute, again only while SDA output
     * is enabled.
     */
    private IItemInputListener         itemInputListener              =
                                                                          (IItemInputListener) event -> {
                                                                              if (null != this.optSDAEnable && this.optSDAEnable.getSelection().getId().equals("Enable"))
                                                                              {
                                                                                  refreshSDAValue();
                                                                              }
                                                                          };

    /**
     * Disposing the text field tears the binding down, so no listener later writes to a disposed
     * widget.
     */
    protected DisposeListener          disposeListener                =
                                                                          (DisposeListener) event -> {
                                                                              disconnect();
                                                                          };

    /**
     * All eight arguments must be non-null. Otherwise nothing is stored, no value is written and
     * no listener is installed, and disconnect on that object does nothing.
     */
    public LabelTextBdingToSDA(IAllocatableOptionSource source, Combo cmbBaudrate, Button btnEnableSdaOutput,
                               Combo cmbSDAOutputClock, Text txtSDAOutput, IOption optSDAEnable,
                               IOption optSDAClock, IOption optBaudrate)
    {

        if (null != source && null != cmbBaudrate && null != btnEnableSdaOutput && null != cmbSDAOutputClock
            && null != txtSDAOutput && null != optSDAEnable && null != optSDAClock && null != optBaudrate)
        {
            this.source = source;
            this.cmbBaudrate = cmbBaudrate;
            this.btnEnableSdaOutput = btnEnableSdaOutput;
            this.cmbSDAOutputClock = cmbSDAOutputClock;
            this.txtSDAOutput = txtSDAOutput;

            this.optSDAEnable = optSDAEnable;
            this.optSDAClock = optSDAClock;
            this.optBaudrate = optBaudrate;
            // The baud-rate selection must be an IDynamicItem, or this cast throws
            // ClassCastException.
            this.itmBaudrate = (IDynamicItem) optBaudrate.getSelection();
            // Every field is set before the first refresh and before the listeners are installed,
            // because both steps read them.
            refreshSDAValue();
            installListeners();
        }

    }

    /**
     * Takes the input clock, divides it by one million times the divider, halves it when
     * InterReferClock2 is chosen, and formats it to three decimals.
     */
    private void refreshSDAValue()
    {
        // Skips the update once the text is disposed, because setting text on a disposed SWT
        // widget throws.
        if (txtSDAOutput.isDisposed())
        {
            return;
        }

        double clockvalue = 0.0;

        // The socket value is unboxed to double, so it must be a Double; null or another boxed
        // type throws.
        double inputClock = (double) this.source.getInputSocket("IICClock").getValue();

        InterReferClockValueCalculator Calculator = new InterReferClockValueCalculator();
        int clockDivider = Calculator.getCalculate(this.source);

        // Divider d (1, 2, 4, ... 128) divides by 1,000,000 * d, giving MHz. Example: 40,000,000
        // with divider 4 gives 40e6 / 4e6 = 10.0. Divider 128 and any other value fall to the
        // /128e6 default.
        switch (clockDivider)
        {

        case 1:
            clockvalue = (inputClock) / 1000000.00;
            break;
        case 2:
            clockvalue = (inputClock) / 2000000.00;
            break;
        case 4:
            clockvalue = (inputClock) / 4000000.00;
            break;
        case 8:
            clockvalue = (inputClock) / 8000000.00;
            break;
        case 16:
            clockvalue = (inputClock) / 16000000.00;
            break;
        case 32:
            clockvalue = (inputClock) / 32000000.00;
            break;
        case 64:
            clockvalue = (inputClock) / 64000000.00;
            break;
        default:
            clockvalue = (inputClock) / 128000000.00;
        }

        // The id is compared ignoring case. When InterReferClock2 is chosen, 40,000,000 Hz with
        // divider 4 gives 10.0, which becomes 5.0.
        if ("InterReferClock2".equalsIgnoreCase(optSDAClock.getSelection().getId()))
        {
            clockvalue = (clockvalue / 2.0);
        }

        // Formats with the default locale to three decimals, so 5.0 becomes "5.000".
        String clockvalueString = String.format("%.3f", clockvalue);

        synRefreshLabelText(clockvalueString);

    }

    /**
     * syncExec runs the setter on the display's UI thread and blocks the caller until it finishes,
     * so events raised on another thread can still update the text.
     */
    private void synRefreshLabelText(final String clockvalueString)
    {
        txtSDAOutput.getDisplay().syncExec(new Runnable()
        {
            @Override
            public void run()
            {
                txtSDAOutput.setText(clockvalueString);
            }
        });
    }

    /**
     * Each listener added here is removed again in unstallListeners.
     */
    protected void installListeners()
    {

        this.optSDAEnable.addSelectionListener(OptSDAEnableSelectionListener);
        this.optSDAClock.addSelectionListener(OptSDAClockSelectionListener);
        this.optBaudrate.addSelectionListener(OptBaudrateSelectionListener);
        this.itmBaudrate.addInputListener(itemInputListener);

        this.txtSDAOutput.addDisposeListener(this.disposeListener);
    }

    /**
     * Removes the five listeners added by installListeners, each one once, in a different order.
     */
    protected void unstallListeners()
    {

        this.optBaudrate.removeSelectionListener(OptBaudrateSelectionListener);
        this.itmBaudrate.removeInputListener(itemInputListener);
        this.optSDAEnable.removeSelectionListener(OptSDAEnableSelectionListener);
        this.optSDAClock.removeSelectionListener(OptSDAClockSelectionListener);
        this.txtSDAOutput.removeDisposeListener(this.disposeListener);
    }

    /**
     * Acts only while every reference is still set. After the first call source is null, so
     * repeated calls do nothing.
     */
    public void disconnect()
    {
        if (null != this.source && null != this.cmbBaudrate && null != this.btnEnableSdaOutput
            && null != this.cmbSDAOutputClock && null != this.txtSDAOutput && null != this.optSDAEnable
            && null != this.optSDAClock && null != this.optBaudrate)
        {
            this.unstallListeners();
            this.source = null;
            this.cmbBaudrate = null;
            this.btnEnableSdaOutput = null;
            this.cmbSDAOutputClock = null;
            this.txtSDAOutput = null;
            this.optSDAEnable = null;
            this.optSDAClock = null;
            this.itmBaudrate = null;

        }
    }

}
