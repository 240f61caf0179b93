package com.velrator.smc.rx.clocks.page;

import com.velrator.smc.rx.clocks.model.Binding;
import com.velrator.smc.rx.clocks.model.Item;
import com.velrator.smc.rx.clocks.model.Option;
import com.velrator.smc.rx.clocks.services.SettingServiceEntry;
import com.velrator.smc.rx.clocks.utils.Utils;
import com.velrator.smc.service.project.ISMCProject;

/**
 * Base for device-specific clock settings; pin count, device id and ROM size are read from the
 * project platform once, at construction.
 */
public class ClockSetting {

    protected SettingServiceEntry settingService;

    // the pin count of the device.
    protected int pinCount;

    // the deviceId
    protected String deviceId;

    // provide the romSize.
    protected int romSize;

    /**
     * The constructor
     * @param SettingServiceEntry settingService
     */
    public ClockSetting(SettingServiceEntry settingService, ISMCProject smcProject) {
        this.settingService = settingService;
        this.pinCount = Utils.getPlatform(smcProject).getPinCount();
        this.deviceId = Utils.getPlatform(smcProject).getId();
        this.romSize = Utils.getPlatform(smcProject).getRomSize();
    }

    /**
     * Initialize the options after <code>deserialize</code>. Please implement this
     * method on each specific device clock setting class.
     */
    protected void initializeOptions() {
        // Do nothing in here.
    }

    /* Just mask off the selected items */
    protected void maskOptions(String... maskedOptions) {
        // Ids with no option in the setting service are ignored.
        for (String optId : maskedOptions) {
            Option option = this.settingService.getOption(optId);
            if (option != null) {
                option.setMasked(true);
            }
        }
    }

    /**
     * initialize the bindings after <code>deserialize</code>. Please implement this
     * method on each specific device clock bindings setting class.
     */
    protected void initializeBindings() {
        // Do nothing in here.
    }

    /**
     * @param String[] maskedBindings
     */
    protected void maskBindings(String... maskedBindings) {
        for (String id : maskedBindings) {
            // Ids with no binding are ignored.
            Binding binding = this.settingService.getBinding(id);
            if (binding != null) {
                binding.setMasked(true);
            }
        }
    }

    /**
     * Appends maxRangeformula to the condition formula of every item of the given options.
     * updateOptions: Options need to include maxRangeformula.
     */
    protected void addFormulaForItem(String maxRangeformula, String[] updateOptions) {
        for (String optId : updateOptions) {
            if (this.settingService.getOption(optId) != null) {
                for (Item item : this.settingService.getOption(optId).getItems()) {
                    // Plain string concatenation, so maxRangeformula must carry its own operator,
                    // e.g. "a" + " && b"; a second call appends it again.
                    String formula = item.getCondition().getFormula() + maxRangeformula;
                    item.getCondition().setFormula(formula);
                }
            }
        }
    }
}
