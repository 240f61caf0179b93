/*
 * Narrows the component's allocators to those that fit the timer mode chosen in a single filter
 * option. createOptions declares that option and its four mode items, with 8-bit count
 * preselected. refreshAllocators reads whichever item is active, turns it into a mode key, and
 * keeps each context allocator that isSupportAllocator accepts for that key. getTip gives one
 * shared message for every allocator.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.MessagesIP1;

import java.util.Collection;
import java.util.LinkedList;

public class ModeFilter extends AbstractFilter {

    public ModeFilter(AbstractComponentContext context) {
        super(context);
    }

    @Override
    protected Collection<FilterOption> createOptions() {
        // The returned list holds only the mode option, and its items are attached below through
        // addValue, so this option's id must match the one getOption looks up in
        // refreshAllocators.
        LinkedList<FilterOption> options = new LinkedList<FilterOption>();
        //Mode
        FilterOption optionMode = new FilterOption();
        optionMode.setId("FilterMode");
        optionMode.setName(MessagesIP1.filterName);
        optionMode.setEnabled(true);
        options.add(optionMode);
        FilterItem count8BitItem = new FilterItem();
        count8BitItem.setId("8bitCountMode");
        count8BitItem.setName(MessagesIP1.filter8BitCount);
        count8BitItem.setEnabled(true);
        optionMode.addValue(count8BitItem);

        FilterItem count16BitItem = new FilterItem();
        count16BitItem.setId("16bitCountMode");
        count16BitItem.setName(MessagesIP1.filter16BitCount);
        count16BitItem.setEnabled(true);
        optionMode.addValue(count16BitItem);

        FilterItem cature16BitItem = new FilterItem();
        cature16BitItem.setId("16bitCaptureMode");
        cature16BitItem.setName(MessagesIP1.filter16BitCapture);
        cature16BitItem.setEnabled(true);
        optionMode.addValue(cature16BitItem);

        FilterItem count32BitItem = new FilterItem();
        count32BitItem.setId("32bitCountMode");
        count32BitItem.setName(MessagesIP1.filter32BitCount);
        count32BitItem.setEnabled(true);
        optionMode.addValue(count32BitItem);
        // Selecting by item id makes 8-bit count the starting mode, so before the user changes
        // anything only the eight allocators listed for 8bitCount pass the filter.
        optionMode.setSelection("8bitCountMode");
        return options;
    }

    @Override
    protected Collection<Allocator> refreshAllocators() {
        LinkedList<Allocator> allocators = new LinkedList<Allocator>();
        FilterOption optMode = getOption("FilterMode");
        // Starts empty so that if no item is active the switch falls to its default and the filter
        // returns an empty list rather than every allocator.
        String curMode = "";
        // The tests run in this order, so if several items were active the first match wins, and
        // 32-bit count is checked before 16-bit capture.
        if (optMode.isActive("8bitCountMode")) {
            curMode = "8bitCount";
        } else if (optMode.isActive("16bitCountMode")) {
            curMode = "16bitCount";
        } else if (optMode.isActive("32bitCountMode")) {
            curMode = "32bitCount";
        } else if (optMode.isActive("16bitCaptureMode")) {
            curMode = "16bitCapture";
        }
        // Allocators are tested one by one and kept in the order the context supplies them.
        for (Allocator allocator : getContext().getAllocators()) {
            if (isSupportAllocator(curMode, allocator.getId())) {
                allocators.add(allocator);
            }
        }
        return allocators;
    }

    /**
     * Decides by fixed id lists compared without regard to case, so an id that differs only in
     * letter case still matches.
     */
    private boolean isSupportAllocator(String mode, String id) {
        switch (mode) {

        // Allow-list: only itl000, itl001, itl012, itl013, tau01, tau03, tau11 and tau13 in this
        // package pass.
        case "8bitCount":
            if (!(id
                    .equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.itl000")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.itl001")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.itl012")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.itl013")

                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.tau01")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.tau03")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.tau11") || id
                    .equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.tau13"))) {
                return false;
            }
            break;
        // Unlike the other cases this is an exclusion list: every id is accepted except the four
        // itl0xx channels and itl0 itself, so an allocator with any other id also passes.
        case "16bitCount":
            if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.itl000")
                    || id
                            .equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.itl001")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.itl012")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.itl013")
                    || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.itl0")) {
                return false;
            }
            break;
        // Only the single itl0 allocator passes in this mode.
        case "32bitCount":
            if (!id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.itl0")) {
                return false;
            }
            break;
        // Only itl00 passes here, and because itl00 is not in the 16bitCount exclusion list it is
        // offered in that mode as well.
        case "16bitCapture":
            if (!id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g23.itl00")) {
                return false;
            }
            break;
        // Reached only for the empty key, that is, when no mode item was active.
        default:
            return false;

        }

        // Reached only by a case whose test did not reject the id.
        return true;
    }

    /**
     * The tip does not depend on the allocator passed in.
     */
    @Override
    public String getTip(Allocator allocator) {
        return MessagesIP1.filterTip;
    }


}
