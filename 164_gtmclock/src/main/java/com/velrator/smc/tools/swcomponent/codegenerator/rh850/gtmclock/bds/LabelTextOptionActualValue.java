/*
 * Renders a label's text from the value calculator of whichever item an option currently has
 * selected, using the label's original text as a template. The constructor stores the template,
 * renders once and subscribes to the option's enable and selection events. It also subscribes to
 * the actual-input events of each item's calculator, so a value change on any item triggers a
 * re-render, not only one on the selected item. Every event goes through synRefreshDecoration into
 * refreshText. disconnect walks the item list again to remove the calculator listeners before
 * clearing the references.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionEnableListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueCalculatorEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionEnableEvent;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import javafx.scene.control.Label;

public class LabelTextOptionActualValue {
    protected Label label;
    protected IOption option;
    protected String labelText;

    public LabelTextOptionActualValue(Label label, IOption option) {
        if(label == null || option == null) {
            return;
        }

        this.label = label;
        this.labelText = label.getText();
        this.option = option;

        refreshText();
        installListeners();
    }

    public void disconnect() {
        if(label == null || option == null) {
            return;
        }

        unstallListeners();
        option = null;
        label = null;
    }

    private void installListeners() {
        option.addEnableListener(optionEnalbeListener);
        option.addSelectionListener(optionSelectionListener);
        // The item list is read when the listeners are registered. One shared listener instance is
        // added to every item that has a calculator.
        for(IItem item:  option.getItems()) {
            IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
            if(calculator != null){
                calculator.addItemValueCalculatorListener(valueCalculatorListener);
            }
        }
    }

    private void unstallListeners() {
        option.removeEnableListener(optionEnalbeListener);
        option.removeSelectionListener(optionSelectionListener);
        // This loop mirrors installListeners. It asks each item for its adapter again and removes
        // the listener from whatever calculator is returned.
        for(IItem item: option.getItems()) {
            IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
            if(calculator != null){
                calculator.removeItemValueCalculatorListener(valueCalculatorListener);
            }
        }
    }

    protected void refreshText() {

        // Only the selected item's calculator is consulted. When that item has none, the label
        // keeps its current text.
        IItem activeItem = option.getSelection();
        IItemValueCalculator calculator = activeItem.getAdapter(IItemValueCalculator.class);
        if(calculator != null){
            // Replacement always works on the stored template. For example, "{Actual} Hz" with
            // input "80" from a newly selected item gives "80 Hz", whatever the previously
            // selected item had written. "{Error}", "{Roof}" and "{Bottom}" are replaced only
            // while the calculator reports an error, and the last two only when that bound is
            // reported too.
            String ss = labelText.replace("xxx", calculator.getActualInput());
            ss = ss.replace("{Actual}", calculator.getActualInput());
            if(calculator.hasError()){
                ss = ss.replace("{Error}", calculator.getError());
                if(calculator.hasErrorRoof()){
                    ss = ss.replace("{Roof}", calculator.getErrorRoof());
                }
                if(calculator.hasErrorBottom()){
                    ss = ss.replace("{Bottom}", calculator.getErrorBottom());
                }
            }
            label.setText(ss);
        }
    }

    private void synRefreshDecoration() {
        refreshText();
    }

    private IOptionEnableListener optionEnalbeListener = new IOptionEnableListener() {

        @Override
        public void enableChanged(OptionEnableEvent evt) {
            synRefreshDecoration();
        }
    };

    private IOptionSelectionListener optionSelectionListener = new IOptionSelectionListener() {
        @Override
        public void selectionChanged(OptionSelectionEvent evt) {
            synRefreshDecoration();
        }
    };

    /**
     * One instance serves every item's calculator, so any of them can trigger a render of the
     * selected item's value.
     */
    private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener() {

        @Override
        public void actualInputChanged(ItemValueCalculatorEvent evt) {
            synRefreshDecoration();
        }
    };
}
