package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.setting.AbstractComplexCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 *  This class used to decide the availability of string  of complex condition item string.
 */
public class U2BConversionTypeSelectItemStingCondition extends AbstractComplexCondition {

    private String item;

    /**
     * Create a U2BConversionTypeSelectItemStingCondition
     * 
     * @param itemId
     *            the item id
     */
    public U2BConversionTypeSelectItemStingCondition(String itemId) {
        item = itemId;
    }

    //register the option on which the calculate depend
    @Override
    protected void registerConditionTriggers() {
        super.registerConditionTriggers();
        IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
        IOption opt = optionSource.getOption("startEndPointer");
        if (opt != null) {
            registerConditionTrigger(opt);
        }
    }

    //calculate item's  string enable or diable.
    protected boolean calculateEffective() {
        IAllocatableOptionSource optionSource = getAllocatalbe().getParent().getAdapter(IAllocatableOptionSource.class);
        IOption option = optionSource.getOption("startEndPointer");
        if (option != null && item != null && item.equals("i0to0") && option.isActive("i0to0")) {
            return true;
        }
        if (option != null && item != null && item.equals("i0to2") && option.isActive("i0to2")) {
            return true;
        }
        return false;
    }
}
