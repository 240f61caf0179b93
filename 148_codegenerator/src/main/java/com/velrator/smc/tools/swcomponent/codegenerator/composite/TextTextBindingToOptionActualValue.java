/*
 * Shows, in a read-only Text widget, the actual input of the item currently selected in an option,
 * and disables the widget when the option is disabled. The value is read from the selected item's
 * IItemValueCalculator adapter. Three kinds of event trigger a refresh on the UI thread: option
 * enable changes, option selection changes, and actual-input changes from any item's calculator.
 * Disposal of the widget removes all of these listeners.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.composite;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueCalculatorEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.widgets.Text;

public class TextTextBindingToOptionActualValue
{
    protected Text text;

    protected IOption option;

    protected String labelText;

    /**
     * With a null argument the fields stay null and no listeners are registered, so disconnect
     * does nothing.
     */
    public TextTextBindingToOptionActualValue(Text text, IOption option)
    {
        if((text == null) || (option == null))
        {
            return;
        }

        this.text = text;
        this.text.setEditable(false);
        this.option = option;

        refreshText();
        installListeners();
    }

    public void disconnect()
    {
        if((this.text == null) || (this.option == null))
        {
            return;
        }

        unstallListeners();

        this.option = null;
        this.text = null;
    }

    /**
     * The listener is registered on every item's calculator, not just the selected one, so
     * switching the selection already shows a current value. The item list is read once, at this
     * moment.
     */
    private void installListeners()
    {
        this.option.addEnableListener(this.optionEnalbeListener);
        this.option.addSelectionListener(this.optionSelectionListener);

        for(IItem item : this.option.getItems())
        {
            IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
            if(calculator != null)
            {
                calculator.addItemValueCalculatorListener(this.valueCalculatorListener);
            }
        }

        this.text.addDisposeListener(this.disposeListener);
    }

    /**
     * getItems is walked again, so a calculator listener is removed only for items and adapters
     * that are still returned at this point.
     */
    private void unstallListeners()
    {
        this.option.removeEnableListener(this.optionEnalbeListener);
        this.option.removeSelectionListener(this.optionSelectionListener);

        for(IItem item : this.option.getItems())
        {
            IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
            if(calculator != null)
            {
                calculator.removeItemValueCalculatorListener(this.valueCalculatorListener);
            }
        }

        this.text.removeDisposeListener(this.disposeListener);
    }

    /**
     * The enabled state is set before the value, so it updates even when the selected item has no
     * calculator, in which case the old text stays. When a calculator exists, the text is
     * rewritten on every call with no equality check.
     */
    protected void refreshText()
    {
        IItem activeItem = this.option.getSelection();

        this.text.setEnabled(this.option.getEnabled());

        IItemValueCalculator calculator = activeItem.getAdapter(IItemValueCalculator.class);
        if(calculator != null)
        {
            this.text.setText(calculator.getActualInput());
        }
    }

    /**
     * Runs refreshText on the text's display thread. syncExec blocks the notifying thread until
     * the refresh finishes.
     */
    private void synRefreshDecoration()
    {
        this.text.getDisplay().syncExec(new Runnable() {
            @Override
            public void run()
            {
                refreshText();
            }
        });
    }

    private DisposeListener disposeListener = new DisposeListener() {

        @Override
        public void widgetDisposed(DisposeEvent e)
        {
            disconnect();
        }
    };

    private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener() {
        @Override
        public void enableChanged(OptionEnableEvent event)
        {
            synRefreshDecoration();
        }
    };

    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent event)
        {
            synRefreshDecoration();
        }
    };

    /**
     * A change on any item causes a refresh, even an item that is not selected. refreshText then
     * reads the selected item, whichever calculator sent the event.
     */
    private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener() {

        @Override
        public void actualInputChanged(ItemValueCalculatorEvent event)
        {
            synRefreshDecoration();
        }

    };

}
