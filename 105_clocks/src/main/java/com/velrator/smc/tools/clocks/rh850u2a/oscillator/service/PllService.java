/*
 * Wraps the pll_stop_mode option item for a view and derives an output value from the ckdivmd
 * selection that an RH850U2AService reports. setOptionService must come before initialPllStopMode,
 * and initialPllStopMode before the other stop-mode methods. setEffectiveService is separate from
 * that order and may be skipped.
 */
package com.velrator.smc.tools.clocks.rh850u2a.oscillator.service;

import com.velrator.smc.tools.clocks.common.model.paser.OptionItem;
import com.velrator.smc.tools.clocks.common.model.service.OptionService;
import com.velrator.smc.tools.clocks.common.model.service.listener.IOptionSelectionListener;
import com.velrator.smc.tools.clocks.rh850u2a.RH850U2AService;

import javafx.scene.Parent;

public class PllService extends Parent {
    private OptionService optionService;
    private OptionItem pllStopMode;

    private RH850U2AService rh850u2aService;


    public void setOptionService(OptionService optionService) {
        this.optionService = optionService;
    }

    /**
     * The listener gets one call with null before it is registered, so it reflects the current
     * selection straight away.
     */
    public void initialPllStopMode(final String id, IOptionSelectionListener optionSelectionListener) {
        this.pllStopMode = this.optionService.getOptionItem(id);
        optionSelectionListener.selectionChanged(null);
        this.pllStopMode.addSelectionListener(optionSelectionListener);
    }

    public void setPllStopModeEnable(boolean enabled) {
        this.pllStopMode.setEnable(enabled);
    }

    public void setPllStopModeSelection(String id) {
        this.pllStopMode.setSelection(id);
    }

    public String getPllStopModeSelection() {
        return this.pllStopMode.getSelection();
    }

    public void removePllStopModeListener(IOptionSelectionListener optionSelectionListener) {
        this.pllStopMode.removeSelectionListener(optionSelectionListener);
    }

    public void setEffectiveService(RH850U2AService rh850u2aService) {
        this.rh850u2aService = rh850u2aService;
    }

    /**
     * Returns 0 until setEffectiveService supplies a non-null service. After that, ckdivmd_11
     * gives 800000, ckdivmd_10 gives 640000, ckdivmd_0X gives 480000, and any other selection
     * gives 0. The selection is fetched again for each comparison.
     */
    public double getOutputValue() {
        double result = 0;
        if (this.rh850u2aService != null) {
            if ("ckdivmd_11".equals(this.rh850u2aService.getCkDivmdModeSelection())) {
                result = 800000;
            }
            if ("ckdivmd_10".equals(this.rh850u2aService.getCkDivmdModeSelection())) {
                result = 640000;
            }
            if ("ckdivmd_0X".equals(this.rh850u2aService.getCkDivmdModeSelection())) {
                result = 480000;
            }
        }
        return result;
    }
}
