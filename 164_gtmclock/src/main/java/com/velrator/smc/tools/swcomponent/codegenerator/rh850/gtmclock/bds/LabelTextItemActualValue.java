/*
 * Fills a label's text from an item's value calculator, treating the label's original text as a
 * template. The constructor captures that text, renders it once and registers for actual-input
 * changes on the calculator found through the item's adapter. Each change re-renders from the
 * saved template. Every render also sets the label's disabled flag from the item's option.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.gtmclock.bds;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculator;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItemValueCalculatorListener;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.ItemValueCalculatorEvent;

import javafx.scene.control.Label;

public class LabelTextItemActualValue {
    protected Label label;
    protected IItem item;
    protected String labelText;

    public LabelTextItemActualValue(Label label, IItem item) {
        if(label == null || item == null) {
            return;
        }
        this.label = label;
        // Rendering always starts from this captured text, so the placeholders that an earlier
        // render replaced are available again for each new value.
        this.labelText = label.getText();
        this.item = item;

        refreshText();
        installListeners();
    }

    protected void refreshText() {
        label.setDisable(!item.getOption().getEnabled());
        IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
        if(calculator != null){
            // Both "xxx" and "{Actual}" receive the actual input. For example, "Freq: {Actual}"
            // with input "40" becomes "Freq: 40". The error placeholders are filled only while the
            // calculator reports an error, and "{Roof}" and "{Bottom}" only when that bound is
            // also reported.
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

    private void installListeners() {
        // With no calculator adapter no listener is attached, and refreshText leaves the text
        // unchanged.
        IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
        if(calculator != null){
            calculator.addItemValueCalculatorListener(valueCalculatorListener);
        }
    }

    private void unstallListeners() {
        IItemValueCalculator calculator = item.getAdapter(IItemValueCalculator.class);
        if(calculator != null){
            calculator.removeItemValueCalculatorListener(valueCalculatorListener);
        }
    }

    public void disconnect() {
        if(label == null || item == null) {
            return;
        }

        unstallListeners();
        label = null;
        item = null;
    }

    private void synRefreshText() {
        refreshText();
    }

    private IItemValueCalculatorListener valueCalculatorListener = new IItemValueCalculatorListener() {

        @Override
        public void actualInputChanged(ItemValueCalculatorEvent evt) {
            synRefreshText();

        }
    };
}
