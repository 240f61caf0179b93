/*
 * Port pin item that adds device-dependent rules on top of PortItem. initialize caches the
 * platform's pin count and ROM size. hasOutputMaxCurrentSetting combines those with the pin id to
 * decide whether the pin has a maximum output-current setting, and removePTDCTag uses that answer
 * to drop 20mA and 40mA tag bindings. The other overrides adjust an option default, issue checkers
 * and masking.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.PortUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.PortItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23.ui.L23PortItemCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * The Class L23PortItem.
 *
 */
public class L23PortItem extends PortItem {

    /** The platform. */
    protected IPlatform platform;
    
    /**
     * Read from the platform in initialize and zero until then, so hasOutputMaxCurrentSetting
     * depends on initialize having run.
     */
    protected int pinCount;
    
    protected int romSize;
    
    @Override
    public void initialize(Allocatable parent, Allocator allocator) {
        // The platform is looked up only if it is not already set, but pinCount and romSize are
        // read again on every call.
        super.initialize(parent, allocator);
        if (platform == null) {
            platform = PortUtility.getPlatform(this);
        }

        pinCount = platform.getPinCount();
        romSize  = platform.getRomSize();
    }

    /**
     * Initialize composite.
     *
     * @return the abstract composite source
     */
    @Override
    protected AbstractCompositeSource initializeComposite() {
        return new L23PortItemCompositeSource(this);
    }

    protected void initializeOption(Option option) {
        // P40 gets PullupUse as both its default and its current selection before the superclass
        // handles the option.
        if (pininfor.getPinName().equals("P40") && option.getId().equals("Pullup")) {
            option.setDefaultSelection("PullupUse");
            option.setSelection("PullupUse");
        }

        super.initializeOption(option);
    }

    @Override
    protected void initializeOptionSource(
                    AllocatableOptionSource optionSource) {
        super.initializeOptionSource(optionSource);
        // Without a 15mA choice, each OutputCurrentSet item gets the selection issue checker
        if (options.getOption("OutputCurrentSet") != null && options.getOption("OutputCurrentSet").getItem("15mA") == null) {
            // One checker instance is shared by the four items, each fetched by id. An item with
            // each of those ids must exist, because the result of getItem is used without a null
            // check.
            SelectIssueChecker check = new SelectIssueChecker(optionSource.getOption("OutputCurrentSet"));
            ((StaticItem)optionSource.getOption("OutputCurrentSet").getItem("Hiz")).setIssueChecker(check);
            ((StaticItem)optionSource.getOption("OutputCurrentSet").getItem("2mA")).setIssueChecker(check);
            ((StaticItem)optionSource.getOption("OutputCurrentSet").getItem("5mA")).setIssueChecker(check);
            ((StaticItem)optionSource.getOption("OutputCurrentSet").getItem("10mA")).setIssueChecker(check);
        }
    }
    

    @Override
    protected void setpingroup() {
        super.setpingroup();

        // When the pin info reports PMCE as the string "false", the outputELCL option is masked if
        // it exists.
        if ("false".equals(pininfor.getPMCE()) && options.getOption("outputELCL") != null) {
            options.getOption("outputELCL").setMasked(true);
        }
    }

    @Override
    protected boolean removePTDCTag(TagBinding binding) {
        // Returns true only for a binding whose id contains 20mA or 40mA on a pin without the
        // max-current setting; every other binding returns false.
        if (!hasOutputMaxCurrentSetting() && (binding.getId().contains("20mA") || binding.getId().contains("40mA"))) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean hasOutputMaxCurrentSetting() {
        // Example: with 80 pins and romSize 384, only P07, P10 and P27 qualify. With 64 pins and
        // romSize 128, P16, P05 and P00 qualify. With 80 pins and romSize 128, no pin qualifies.
        // With fewer than 64 or more than 100 pins, P16, P05 and P00 qualify.
        boolean result = false;
        if (pinCount <= 100 && pinCount >= 64) {
            if (romSize <= 512 && romSize >= 256) {
                if ("P07".equals(getId()) || "P10".equals(getId()) || "P27".equals(getId())) {
                    result = true;
                }
            } else if ((romSize <=128 && romSize >= 64) && pinCount == 64) {
                if ("P16".equals(getId()) || "P05".equals(getId()) || "P00".equals(getId())) {
                    result = true;
                }
            }
        } else {
            if ("P16".equals(getId()) || "P05".equals(getId()) || "P00".equals(getId())) {
                result = true;
            }
        }
        return result;
    }
    /**
     * getSettingId
     *
     * @return the settingId
     */
    @Override
    protected String getSettingId(){
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.portitem1child";
    }

    /**
     * The getBindingId
     * @return the bindingId
     */
    @Override
    protected String getBindingId(){
        return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.portitem.l23";
    }
}
