/*
 * Builds one filter option, "Operatingmode", with three choices (PWM, EXTPWM and PWM3) and PWM
 * preselected. It then narrows the context's allocators to those whose id is listed for the active
 * choice. createOptions sets up the option and its items. refreshAllocators reads which item is
 * active, turns it into a mode string and asks isSupportAllocator about each allocator in turn.
 * PWM admits six TAU ids plus the three TRD ids, EXTPWM admits only the TRD ids, and PWM3 admits
 * only the trd01 id. The option and item id strings must agree with those used in F22TRDSupport,
 * which switches on the same key and values.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.f22;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.ip2.Messages;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The filter for RL78/F22 PWM allocators(mode selection)
 *
 */
public class ModeFilter extends AbstractFilter {

    public ModeFilter(AbstractComponentContext context) {
        super(context);
    }

    @Override
    protected Collection<FilterOption> createOptions() {
        LinkedList<FilterOption> options = new LinkedList<FilterOption>();

        //create the first filter option
        FilterOption optionMode = new FilterOption();
        // refreshAllocators looks this id up through getOption, and F22TRDSupport reads the
        // selected mode under the same key, so renaming it here alone breaks both.
        optionMode.setId("Operatingmode");
        optionMode.setName(Messages.filterName);
        optionMode.setEnabled(true);
        options.add(optionMode);

        //Create filter item: PWM Item
        FilterItem itempwm = new FilterItem();
        // Item ids double as the mode strings matched in isSupportAllocator and in F22TRDSupport's
        // switch, so each must stay identical across all three places.
        itempwm.setId("PWM");
        itempwm.setName(Messages.PWMName);
        itempwm.setEnabled(true);
        optionMode.addValue(itempwm);

        //Create filter item: EXTPWM Item
        FilterItem itemextpwm = new FilterItem();
        itemextpwm.setId("EXTPWM");
        itemextpwm.setName(Messages.EXTPWMName);
        itemextpwm.setEnabled(true);
        optionMode.addValue(itemextpwm);

        //Create filter item: pwm3 Item
        FilterItem itempwm3 = new FilterItem();
        itempwm3.setId("PWM3");
        itempwm3.setName(Messages.PWM3Name);
        itempwm3.setEnabled(true);
        optionMode.addValue(itempwm3);

        // Preselecting PWM means a fresh filter shows the widest set, nine ids, instead of an
        // empty list.
        optionMode.setSelection("PWM");

        return options;
    }

    @Override
    protected Collection<Allocator> refreshAllocators() {
        LinkedList<Allocator> allocators = new LinkedList<Allocator>();

        FilterOption optMode = getOption("Operatingmode");
        // If none of the three items is active, the empty string falls to the default branch of
        // isSupportAllocator and the result is an empty list.
        String curMode = "";

        // Checks run in a fixed order: if more than one item reports active, PWM wins over EXTPWM,
        // which wins over PWM3.
        if (optMode.isActive("PWM")) {
            curMode = "PWM";
        } else if (optMode.isActive("EXTPWM")) {
            curMode = "EXTPWM";
        } else if (optMode.isActive("PWM3")) {
            curMode = "PWM3";
        }
        // Kept allocators stay in the order the context yields them.
        for (Allocator allocator : getContext().getAllocators()) {
           if (isSupportAllocator(curMode, allocator.getId())) {
                allocators.add(allocator);
            }
        }
        return allocators;
    }

    /**
     * mode must not be null, because a switch on a null String throws; refreshAllocators only ever
     * passes "" or one of the three mode names. Ids are compared ignoring case.
     */
    private boolean isSupportAllocator(final String mode, final String id) {
        switch (mode) {
        case "PWM":
            if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau00")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau02")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau04")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau06")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau10")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.tau12")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd0")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd1")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd01")) {
                return true;
            } else {
                return false;
            }
        case "EXTPWM":
            if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd0")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd1")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd01")) {
                return true;
            } else {
                return false;
            }
        case "PWM3":
            // Only the trd01 allocator qualifies here; TAU and single-unit TRD ids are rejected.
            return id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm.trd01");
        default:
            return false;
        }
    }
}
