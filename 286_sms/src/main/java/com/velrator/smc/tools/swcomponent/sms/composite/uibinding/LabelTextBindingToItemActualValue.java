package com.velrator.smc.tools.swcomponent.sms.composite.uibinding;

import com.velrator.smc.tools.swcomponent.sms.Messages;
import com.velrator.smc.tools.swcomponent.sms.calculator.ClockValueCalculator;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.sms.gef.setting.IItemValueCalculatorListener;

import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Label;

/**
 * This class is used to bind a <em><b>label</b></em> and a 
 * <em><b>item</b></em>
 * <p>
 * These binding include
 * <ul>
 * <li>source item's actual value and error rate -> a label's text</li>
 * <li>source item's option enable status -> a label's enable status</li>
 * </ul>
 * 
 */


public class LabelTextBindingToItemActualValue {

    /**
     * The label.
     */
    private Label label;

    /**
     * The item.
     */
    private IDynamicItem item;

    /**
     * The dispose listener.
     */
    private DisposeListener disposeListener = e -> disconnect();

    /**
     * The item value calculator listener.
     */
    private IItemValueCalculatorListener valueCalculatorListener = event -> synRefreshText();

    /**
     * 
     * Constructs a new LabelTextBindingToItemActualValue.
     * 
     * @param label - the label use to bind
     * @param item - the source item use to bind
     */
    public LabelTextBindingToItemActualValue(Label label, IDynamicItem item) {
        this.label = label;
        // Both arguments must be non-null: the label and the item are dereferenced right away, and
        // there is no null guard.
        this.label.setForeground(this.label.getDisplay().getSystemColor(36));
        this.item = item;
        // The label shows the current value before listening, so it is correct even if no
        // calculator event ever fires.
        refreshText();
        installListeners();
    }

    /**
     * Refresh text
     */
    protected void refreshText() {
        label.setEnabled(item.getOption().getEnabled());
        IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
        // Only a ClockValueCalculator supplies the actual input and error rate. With any other
        // calculator, or none, the text stays unchanged but the enabled state is still applied.
        if(calculator != null &&  calculator instanceof ClockValueCalculator) {
            ClockValueCalculator clockValueCalculator = (ClockValueCalculator) calculator;
            String text = Messages.LabelTextBindingToItemActualValue_LblActualText;
            text = text.replace("{xxx}", clockValueCalculator.getActualInput());
            // The error rate is a fraction shown as a percent with two decimals: 0.01234 gives
            // "1.23%". String.format uses the default locale, so the decimal separator can differ.
            text = text.replace("{yyy}", String.format("%.2f", clockValueCalculator.getErrRate() * 100.0) + "%");
            label.setText(text); 
        }
    }

    /**
     * Disconnect
     */
    public void disconnect() {
        // This must run at most once. Listeners are removed before the fields are cleared, because
        // unstallListeners dereferences both item and label.
        unstallListeners();
        item = null;
        label = null;
    }

    /**
     * Syn refresh text
     */
    private void synRefreshText() {
        // syncExec runs the refresh on the display's UI thread and blocks the notifying thread
        // until it finishes.
        label.getDisplay().syncExec(new Runnable() {
            @Override
            public void run() {
                refreshText();
            }
        });
    }

    /**
     * Install listeners
     */
    private void installListeners() {
        // Without a calculator, only the dispose listener is installed, so the text is never
        // refreshed after construction.
        IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
        if(calculator != null) {
            calculator.addItemValueCalculatorListener(valueCalculatorListener);
        }
        label.addDisposeListener(disposeListener);
    }

    /**
     * Unstall listeners
     */
    private void unstallListeners() {
        // The adapter is looked up again and must return the same calculator as at install time,
        // or the listener stays registered.
        IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
        if(calculator != null) {
            calculator.removeItemValueCalculatorListener(valueCalculatorListener);
        }
        label.removeDisposeListener(disposeListener);

    }
}
