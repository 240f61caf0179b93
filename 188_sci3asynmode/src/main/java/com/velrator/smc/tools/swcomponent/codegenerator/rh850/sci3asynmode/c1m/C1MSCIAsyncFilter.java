/*
 * Builds the serial-mode filter choices and hands back the context's allocators unchanged.
 * createOptions creates one enabled option keyed OPT_MODE with six enabled items: transmit,
 * receive, both, and the same three for multiprocessor. It preselects transmission.
 * AbstractSCI3AsynMode.getFilterMode later finds this option by id and reads the selected item id,
 * which decides which settings get masked.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.Messages;

import java.util.Collection;
import java.util.LinkedList;

/**
 * @brief This is filter class for C1M SCA
 * 
 * This class used to filter option. 
 */
public class C1MSCIAsyncFilter extends AbstractFilter
{
    
    public C1MSCIAsyncFilter(AbstractComponentContext allocatorContext)
    {
        super(allocatorContext);
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter#createOptions()
     */
    @Override
    protected Collection<FilterOption> createOptions()
    {
        // A linked list keeps insertion order, so callers that walk the options see them in the
        // order they were added.
        LinkedList<FilterOption> options = new LinkedList<FilterOption>();
        
        // The id must stay OPT_MODE, because getFilterMode searches the filter options for exactly
        // this id and returns an empty string when none matches.
        FilterOption optionMode = new FilterOption();
        optionMode.setId(IP1Constants.OPT_MODE);
        optionMode.setName(Messages.WORKMODE);
        optionMode.setEnabled(true);
        options.add(optionMode);
        
        // Each item id is later tested by substring for "Multi", "Trans" and "Recv". For example
        // "TransMode" masks the reception-side settings, while "BothMode" matches none and masks
        // nothing.
        FilterItem transItem = new FilterItem();
        transItem.setId(IP1Constants.ITEM_TX);
        transItem.setName(Messages.TRANSMODE);
        transItem.setEnabled(true);
        optionMode.addValue(transItem);
        
        FilterItem recvItem = new FilterItem();
        recvItem.setId(IP1Constants.ITEM_RV);
        recvItem.setName(Messages.RECVMODE);
        recvItem.setEnabled(true);
        optionMode.addValue(recvItem);
        
        FilterItem bothItem = new FilterItem();
        bothItem.setId(IP1Constants.ITEM_BOTH);
        bothItem.setName(Messages.TRANSRECVMODE);
        bothItem.setEnabled(true);
        optionMode.addValue(bothItem);
        
        //Add multiprocessor
        FilterItem transItemMulti = new FilterItem();
        // Multiprocessor ids contain "Multi", which also masks the 16-bit data length item and the
        // parity option.
        transItemMulti.setId(IP1Constants.ITEM_MULTX);
        transItemMulti.setName(Messages.TRANSMODE_MULTI);
        transItemMulti.setEnabled(true);
        optionMode.addValue(transItemMulti);
        
        FilterItem recvItemMulti = new FilterItem();
        recvItemMulti.setId(IP1Constants.ITEM_MULRV);
        recvItemMulti.setName(Messages.RECVMODE_MULTI);
        recvItemMulti.setEnabled(true);
        optionMode.addValue(recvItemMulti);
        
        FilterItem bothItemMulti = new FilterItem();
        bothItemMulti.setId(IP1Constants.ITEM_MULBOTH);
        bothItemMulti.setName(Messages.TRANSRECVMODE_MULTI);
        bothItemMulti.setEnabled(true);
        optionMode.addValue(bothItemMulti);
        
        
        // The default selection is set only after all six items are added, so the selected id
        // refers to an item that already exists.
        optionMode.setSelection(IP1Constants.ITEM_TX);
        
        return options;
    }


    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter#refreshAllocators()
     */
    @Override
    protected Collection<Allocator> refreshAllocators()
    {
        // The allocator list comes straight from the context, with no filtering by the selected
        // mode.
        return getContext().getAllocators();
    }
   
   
}
