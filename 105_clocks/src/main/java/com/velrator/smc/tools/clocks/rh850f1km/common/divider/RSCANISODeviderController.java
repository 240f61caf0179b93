/*
 * Divider variant that reports its input value unchanged as the output, storing it in its own
 * field rather than inputValue. When enabled or disabled, it keeps the stop-mode option in step
 * with the block and enables the switcher's option whenever that option exists.
 */
package com.velrator.smc.tools.clocks.rh850f1km.common.divider;

public class RSCANISODeviderController extends DividerController {

    private double value;

    @Override
    public void setInputValue(double value) {
        this.value = value;
    }

    @Override
    public void enabledDividerController() {
        super.enabledDividerController();
    }

    @Override
    public void stopModeChanged() {
        super.stopModeChanged();
    }

    @Override
    protected void setDisabled(boolean disable) {
        super.setDisabled(disable);
        optionService.getOptionItem(stopModeCombox.getId()).setEnable(!disable);
        if (optionService.getOptionItem(switcherController.getId()) != null) {
            optionService.getOptionItem(switcherController.getId()).setEnable(true);
        }
    }

    @Override
    public double getOutPutFrequency() {

        return value;
    }

    public boolean isSelectedMainInput() {
        // True only when the switcher's first button id equals its selected option id and the
        // switcher is not disabled.
        if (super.switcherController.getRbOne().getId().equals(super.switcherController.selectionOptionId())
                && !super.switcherController.getDisable()) {
            return true;
        }
        return false;
    }
}
