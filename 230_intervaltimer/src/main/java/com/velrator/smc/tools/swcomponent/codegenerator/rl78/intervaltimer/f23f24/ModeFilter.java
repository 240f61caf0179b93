/*
 * Provides the count-mode filter for the interval timer: one FilterMode option with 8-bit and
 * 16-bit count items, with 8-bit selected initially. When allocators are refreshed, the active
 * item decides which of the context's allocators are offered, keeping context order. 8-bit mode
 * keeps only four TAU allocators, while 16-bit mode, or no active item, keeps all of them.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.f23f24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip2.MessagesIP2;

import java.util.Collection;
import java.util.LinkedList;

@SuppressWarnings("restriction")
public class ModeFilter extends AbstractFilter {

    public ModeFilter(AbstractComponentContext context) {
        super(context);
    }

    @Override
    protected Collection<FilterOption> createOptions() {
        LinkedList<FilterOption> options = new LinkedList<FilterOption>();

        // The TAU allocatable's option setup reads back the FilterMode id and the item ids
        // 8bitCountMode and 16bitCountMode, so these ids must stay in step with it.
        FilterOption optionMode = new FilterOption();
        optionMode.setId("FilterMode");
        optionMode.setName(MessagesIP2.filterName);
        optionMode.setEnabled(true);
        options.add(optionMode);

        FilterItem count8BitItem = new FilterItem();
        count8BitItem.setId("8bitCountMode");
        count8BitItem.setName(MessagesIP2.filter8BitCount);
        count8BitItem.setEnabled(true);
        optionMode.addValue(count8BitItem);

        FilterItem count16BitItem = new FilterItem();
        count16BitItem.setId("16bitCountMode");
        count16BitItem.setName(MessagesIP2.filter16BitCount);
        count16BitItem.setEnabled(true);
        optionMode.addValue(count16BitItem);

        optionMode.setSelection("8bitCountMode");

        return options;
    }

    @Override
    protected Collection<Allocator> refreshAllocators() {
        LinkedList<Allocator> allocators = new LinkedList<Allocator>();

        FilterOption optMode = getOption("FilterMode");
        // If neither item is active, curMode stays empty and isSupportAllocator lets every
        // allocator through.
        String curMode = "";

        if (optMode.isActive("8bitCountMode")) {
            curMode = "8bitCount";
        } else if (optMode.isActive("16bitCountMode")) {
            curMode = "16bitCount";
        }

        for (Allocator allocator : getContext().getAllocators()) {
            if (isSupportAllocator(curMode, allocator.getId())) {
                allocators.add(allocator);
            }
        }

        return allocators;
    }

    /**
     * In 8bitCount mode, accepts only the four full ids ending in tau01, tau03, tau11 and tau13,
     * compared ignoring case; any other mode accepts every id. For example, an id ending in tau02
     * is dropped in 8-bit mode but kept in 16-bit mode.
     */
    private boolean isSupportAllocator(String mode, String id){
        if (mode.equals("8bitCount")){
            if(!(id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau01") ||
                    id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau03") ||
                    id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau11") ||
                    id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau13"))){
                return false;
            }
            return true;
        }

        return true;
    }
}
