/*
 * Offers a single "FilterMode" choice among four timer counting modes and narrows the context's
 * allocators to those that fit the chosen mode. createOptions builds the option with its items and
 * selects 8-bit count. refreshAllocators reads back which item is active, turns it into a short
 * mode key and asks isSupportAllocator about each allocator ID. The option ID and item IDs written
 * in createOptions must match the strings read in refreshAllocators, or no mode is recognised and
 * the list comes back empty.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.g24;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.ip1.MessagesIP1;

import java.util.Collection;
import java.util.LinkedList;

public class G24ModeFilter extends AbstractFilter
{

    public G24ModeFilter(AbstractComponentContext context)
    {
        super(context);
    }

    @Override
    protected Collection<FilterOption> createOptions()
    {
        // The list holds one option, and its items are added in the order 8-bit count, 16-bit
        // count, 16-bit capture, 32-bit count.
        LinkedList<FilterOption> options = new LinkedList<FilterOption>();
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
        // Starts the filter in 8-bit count mode; the ID passed here has to be one of the item IDs
        // added above.
        optionMode.setSelection("8bitCountMode");
        return options;

    }

    @Override
    protected Collection<Allocator> refreshAllocators()
    {
        LinkedList<Allocator> allocators = new LinkedList<>();
        FilterOption optMode = getOption("FilterMode");
        // Stays empty when no item is active, which falls to the default branch of
        // isSupportAllocator and filters out every allocator.
        String curMode = "";
        // Checks run 8-bit, 16-bit count, 32-bit, then 16-bit capture, so the first active item in
        // that order wins if more than one is active.
        if (optMode.isActive("8bitCountMode"))
        {
            curMode = "8bitCount";
        }
        else if (optMode.isActive("16bitCountMode"))
        {
            curMode = "16bitCount";
        }
        else if (optMode.isActive("32bitCountMode"))
        {
            curMode = "32bitCount";
        }
        else if (optMode.isActive("16bitCaptureMode"))
        {
            curMode = "16bitCapture";
        }

        // Keeps the context's order and tests each allocator by its ID alone.
        for (Allocator allocator : getContext().getAllocators())
        {
            if (this.isSupportAllocator(curMode, allocator.getId()))
            {
                allocators.add(allocator);
            }
        }
        return allocators;

    }

    /**
     * Decides by a fixed table of IDs, compared with equalsIgnoreCase so letter case in the ID
     * does not matter.
     */
    protected boolean isSupportAllocator(String mode, String id)
    {
        String modeName = mode;
        switch (modeName)
        {
            // Accepts only the six listed IDs; an ID ending in tau01 passes, while one ending in
            // tau02 falls to the break and returns false.
            case "8bitCount":
                if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl000")
                        || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl001")
                        || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl012")
                        || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl013")
                        || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau01")
                        || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.tau03"))
                {
                    return true;
                }
                break;
            // Works the other way round: the five listed IDs are rejected and every other ID is
            // accepted, so this case returns directly rather than breaking.
            case "16bitCount":
                if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl000")
                        || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl001")
                        || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl012")
                        || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl013")
                        || id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl0"))
                {
                    return false;
                }
                return true;
            // This case and the 32-bit case each accept exactly one ID.
            case "16bitCapture":
                if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl00"))
                {
                    return true;
                }
                break;
            case "32bitCount":
                if (id.equalsIgnoreCase("com.velrator.smc.tools.swcomponent.codegenerator.rl78.intervaltimer.itl0"))
                {
                    return true;
                }
                break;
            // Unknown keys, including the empty one, return false.
            default:
                break;
        }
        return false;
    }

    /**
     * Gives the same tip text whatever allocator is passed.
     */
    public String getTip(Allocator allocator)
    {
        return MessagesIP1.filterTip;
    }

}
