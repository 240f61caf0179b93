/*
 * Holds three oscillator option items fetched from a shared OptionService and exposes their
 * selections, their enable state and a value derived from the frequency item. Call
 * setOptionService first. Each initial* method then binds its field to an item by id, fires the
 * given listener once with null, and only then registers it. The getters, setters, remove methods
 * and setAlwaysEnabled all dereference these fields, so each item must be initialized beforehand
 * or they throw NullPointerException.
 */
package com.velrator.smc.tools.clocks.rh850u2a.oscillator.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;

import javafx.scene.Parent;

public class MainClockService extends Parent {
    private OptionService optionService;
    private OptionItem mainOscMode;
    private OptionItem mainnFrequnecy;
    private OptionItem mainOscStopMode;

    public void setOptionService(OptionService optionService) {
        this.optionService = optionService;
    }

    /**
     * Turns on all three items; it needs all three initial* methods to have run first.
     */
    public void setAlwaysEnabled() {
        this.mainOscMode.setEnabled(true);
        this.mainnFrequnecy.setEnabled(true);
        this.mainOscStopMode.setEnabled(true);
    }

    /**
     * Calling selectionChanged(null) before adding the listener lets it read the current selection
     * at once instead of waiting for a change. The matching remove method needs this same listener
     * instance to detach it.
     */
    public void initialMainOscMode(final String id, IOptionSelectionListener optionSelectionListener) {
        this.mainOscMode = this.optionService.getOptionItem(id);
        optionSelectionListener.selectionChanged(null);
        this.mainOscMode.addSelectionListener(optionSelectionListener);
    }

    public void removeMainOscModeListener(IOptionSelectionListener optionSelectionListener) {
        this.mainOscMode.removeSelectionListener(optionSelectionListener);
    }

    public void initialMainFrequency(final String id, IOptionSelectionListener optionSelectionListener) {
        this.mainnFrequnecy = this.optionService.getOptionItem(id);
        optionSelectionListener.selectionChanged(null);
        this.mainnFrequnecy.addSelectionListener(optionSelectionListener);

    }

    public void removeMainFrequencyListener(IOptionSelectionListener optionSelectionListener) {
        this.mainnFrequnecy.removeSelectionListener(optionSelectionListener);
    }

    public void removeMainOscStopModeListener(IOptionSelectionListener optionSelectionListener) {
        this.mainOscStopMode.removeSelectionListener(optionSelectionListener);
    }

    public void initialMainOscStopMode(final String id, IOptionSelectionListener optionSelectionListener) {
        this.mainOscStopMode = this.optionService.getOptionItem(id);
        optionSelectionListener.selectionChanged(null);
        this.mainOscStopMode.addSelectionListener(optionSelectionListener);
    }

    public String getMainOscModeSelection() {
        return this.mainOscMode.getSelection();
    }

    public String getMainFrequencySelection() {
        return this.mainnFrequnecy.getSelection();
    }

    public String getMainOscStopModeSelection() {
        return this.mainOscStopMode.getSelection();
    }

    public void setMainOscModeSelection(String id) {
        this.mainOscMode.setSelection(id);
    }

    public void setMainFrequencySelection(String id) {
        this.mainnFrequnecy.setSelection(id);
    }

    public void setMainOscStopModeSelection(String id) {
        this.mainOscStopMode.setSelection(id);
    }

    /**
     * Maps the frequency item's selection id to a fixed value; for example, main_frequency_24
     * gives 24000. The checks are separate, but one selection can equal only one id, so at most
     * one assignment happens. Any other selection, or a null one, leaves 0.
     */
    public double getOutputValue() {
        double result = 0;
        if ("main_frequency_40".equals(this.mainnFrequnecy.getSelection())) {
            result = 40000;
        }
        if ("main_frequency_24".equals(this.mainnFrequnecy.getSelection())) {
            result = 24000;
        }
        if ("main_frequency_20".equals(this.mainnFrequnecy.getSelection())) {
            result = 20000;
        }
        if ("main_frequency_16".equals(this.mainnFrequnecy.getSelection())) {
            result = 16000;
        }
        return result;
    }

}
