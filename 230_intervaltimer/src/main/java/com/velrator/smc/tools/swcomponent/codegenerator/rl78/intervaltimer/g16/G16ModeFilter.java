/*
 * Lets the user pick an 8-bit, 12-bit or 16-bit count mode and narrows the context's allocators to
 * those that mode supports. createOptions builds a single 'FilterMode' option with three items and
 * 8-bit selected. refreshAllocators reads which item is active and maps it to a mode key. It then
 * keeps each context allocator that isSupportAllocator accepts for that key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g16;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.MessagesIP1;

import java.util.Collection;
import java.util.LinkedList;

public class G16ModeFilter extends AbstractFilter {

    public G16ModeFilter(AbstractComponentContext context) {
        super(context);
    }

    @Override
    protected Collection<FilterOption> createOptions() {
        Collection<FilterOption> options = new LinkedList<FilterOption>();
        FilterOption optionMode = new FilterOption();
        optionMode.setId("FilterMode");
        optionMode.setName(MessagesIP1.filterName);
        optionMode.setEnabled(true);
        options.add(optionMode);

        FilterItem item = new FilterItem();
        item.setId("8bitCountMode");
        item.setName(MessagesIP1.filter8BitCount);
        item.setEnabled(true);
        optionMode.addValue(item);

        item = new FilterItem();
        item.setId("12bitCountMode");
        item.setName(MessagesIP1.filter12BitCount);
        item.setEnabled(true);
        optionMode.addValue(item);

        item = new FilterItem();
        item.setId("16bitCountMode");
        item.setName(MessagesIP1.filter16BitCount);
        item.setEnabled(true);
        optionMode.addValue(item);
        // 8-bit count is the initial mode. This id must equal one of the item ids above, since
        // refreshAllocators checks those same ids with isActive.
        optionMode.setSelection("8bitCountMode");

        return options;
    }

    @Override
    protected Collection<Allocator> refreshAllocators() {
        Collection<Allocator> allocators = new LinkedList<Allocator>();
        FilterOption optMode = getOption("FilterMode");
        // curMode stays empty when no mode item is active. isSupportAllocator then rejects every
        // id, so the result is an empty collection.
        String curMode = "";
        // The checks run in 8-bit, 12-bit, 16-bit order, so if more than one item reports active,
        // the first one wins.
        if (optMode.isActive("8bitCountMode")) {
            curMode = "8bitCount";
        }
        else if (optMode.isActive("12bitCountMode")) {
            curMode = "12bitCount";
        }
        else if (optMode.isActive("16bitCountMode")) {
            curMode = "16bitCount";
        }
        Collection<Allocator> originAllocators = getContext().getAllocators();
        // Kept allocators are appended in the order the context's collection iterates them.
        for (Allocator allocator : originAllocators) {
            if (isSupportAllocator(curMode, allocator.getId())) {
                allocators.add(allocator);
            }
        }
        return allocators;
    }

    /**
     * Decides by case-insensitive id comparison. 8bitCount accepts only TAU_01 and TAU_03,
     * 12bitCount accepts only IT, 16bitCount accepts TAU_00 through TAU_07, and any other key
     * accepts nothing. For example, in 8bitCount mode an id ending tau02 is rejected while tau03
     * is accepted. In 12bitCount mode every TAU id is rejected.
     */
    protected boolean isSupportAllocator(String curMode, String id) {
        switch (curMode) {
        case "8bitCount":
            return id.equalsIgnoreCase(G16Constants.TAU_01)
                || id.equalsIgnoreCase(G16Constants.TAU_03) ? true : false;
        case "12bitCount":
            return id.equalsIgnoreCase(G16Constants.IT) ? true : false;
        case "16bitCount":
            if (id.equalsIgnoreCase(G16Constants.TAU_00) || id.equalsIgnoreCase(G16Constants.TAU_01)
                    || id.equalsIgnoreCase(G16Constants.TAU_02)
                    || id.equalsIgnoreCase(G16Constants.TAU_03)
                    || id.equalsIgnoreCase(G16Constants.TAU_04)
                    || id.equalsIgnoreCase(G16Constants.TAU_05)
                    || id.equalsIgnoreCase(G16Constants.TAU_06)
                    || id.equalsIgnoreCase(G16Constants.TAU_07)) {
                return true;
            }
            else {
                return false;
            }
        default:
            return false;
        }
    }
}
