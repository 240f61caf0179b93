/*
 * Offers a FilterMode choice between 8-bit count, 16-bit count, 16-bit capture and 32-bit count,
 * and narrows the component's allocators to those each mode supports. createOptions builds the
 * option with 8bitCountMode selected. refreshAllocators reads the active item, turns it into a
 * mode key, and keeps the context's allocators that isSupportAllocator accepts. The option id and
 * item ids are the same strings that the ITL tag calculators in this package test.
 */
package com.velrator.smc.tools.swc.cg.riscv.it.sap5;

import com.velrator.smc.tools.swc.cg.riscv.it.ip1.MessagesIP1;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;

import java.util.Collection;
import java.util.LinkedList;

/**
 * <p>
 * The type mode filter.
 * </p>
 * 
 */
public class ModeFilter extends AbstractFilter {


    /**
     * 
     * 
     * @param context
     *            The context.
     */
    public ModeFilter(AbstractComponentContext context) {

        super(context);
    }

    /**
     * 
     * 
     * @return the linked list
     * @see com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter#createOptions()
     */
    @Override
    protected Collection<FilterOption> createOptions() {
        LinkedList<FilterOption> retv = new LinkedList<FilterOption>();

        // Only one option goes into the returned list; its four items are added to the option
        // itself rather than to the list.
        FilterOption optionMode = new FilterOption();
        optionMode.setId("FilterMode");
        optionMode.setName(MessagesIP1.filterName);
        optionMode.setEnabled(true);
        retv.add(optionMode);

        FilterItem filter8BitCount = new FilterItem();
        filter8BitCount.setId("8bitCountMode");
        filter8BitCount.setName(MessagesIP1.filter8BitCount);
        filter8BitCount.setEnabled(true);
        optionMode.addValue(filter8BitCount);

        FilterItem filter16BitCount = new FilterItem();
        filter16BitCount.setId("16bitCountMode");
        filter16BitCount.setName(MessagesIP1.filter16BitCount);
        filter16BitCount.setEnabled(true);
        optionMode.addValue(filter16BitCount);

        FilterItem filter16BitCapture = new FilterItem();
        filter16BitCapture.setId("16bitCaptureMode");
        filter16BitCapture.setName(MessagesIP1.filter16BitCapture);
        filter16BitCapture.setEnabled(true);
        optionMode.addValue(filter16BitCapture);

        FilterItem filter32BitCount = new FilterItem();
        filter32BitCount.setId("32bitCountMode");
        filter32BitCount.setName(MessagesIP1.filter32BitCount);
        filter32BitCount.setEnabled(true);
        optionMode.addValue(filter32BitCount);

        // 8bitCountMode is selected by default, so a new filter offers the 8-bit count allocators.
        optionMode.setSelection("8bitCountMode");

        return retv;
    }

    /**
     * 
     * 
     * @return the collection
     * @see com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter#refreshAllocators()
     */
    @Override
    protected Collection<Allocator> refreshAllocators() {

        // A new list is built on each call, so every refresh returns a fresh collection.
        LinkedList<Allocator> retv = new LinkedList<Allocator>();

        FilterOption optMode = this.getOption("FilterMode");
        // If no item is active, curMode stays empty, the switch falls to its default, and the
        // returned list is empty.
        String curMode = "";
        if (optMode.isActive("8bitCountMode")) {
            curMode = "8bitCount";
        } else if (optMode.isActive("16bitCountMode")) {
            curMode = "16bitCount";
        } else if (optMode.isActive("32bitCountMode")) {
            curMode = "32bitCount";
        } else if (optMode.isActive("16bitCaptureMode")) {
            curMode = "16bitCapture";
        }
        // Allocators keep the order the context gives them, and each one is tested once against
        // the mode key.
        for (Allocator allocator : this.getContext().getAllocators()) {
            if (this.isSupportAllocator(curMode, allocator.getId())) {
                retv.add(allocator);
            }
        }
        return retv;
    }

    /**
     * 
     * 
     * @param mode
     *            The mode.
     * @param id
     *            The id.
     * @return the boolean
     */
    private boolean isSupportAllocator(String mode, String id) {

        // Ids are compared without regard to case.
        switch (mode) {
        // 8-bit count accepts only these six allocator ids.
        case "8bitCount":
            return  id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl000")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl001")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl012")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl013")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.tau01")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.tau03");

        // 16-bit count accepts every id except the four itl0xx channels listed for 8-bit count and
        // the itl0 id, so tau01, tau03 and itl00 are accepted here as well.
        case "16bitCount":
            return !id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl000")
                    && !id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl001")
                    && !id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl012")
                    && !id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl013")
                    && !id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl0");

        // 32-bit count and 16-bit capture each accept a single id.
        case "32bitCount":
            return id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl0");
 
        case "16bitCapture":
            return id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.riscv.it.itl00");

        default:
            return false;
        }

    }

    /**
     * 
     * 
     * @param allocator
     *            The allocator.
     * @return the tip
     * @see com.velrator.smc.tools.swcomponent.codegenerator.filter.IFilter#getTip(com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
     */
    public String getTip(Allocator allocator) {

        // The same tip is returned for every allocator, and the argument is not used.
        return MessagesIP1.filterTip;
    }


}
