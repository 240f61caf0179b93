/*
 * Builds the working-mode filter for the C1M SCI3 synchronous component. Its single option,
 * "Mode", holds the items TransMode, RecvMode and BothMode and starts on TransMode. C1MSCI3SynMode
 * reads that selection through the context's filter to enable or disable its interrupt, pin and
 * tag bindings.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.Messages;

import java.util.Collection;
import java.util.LinkedList;

/**
 * 
 * filter for selecting working mode.
 */
public class C1MSCISyncFilter extends AbstractFilter {

    /**
     * constructor.
     * 
     * @param allocatorContext
     *            context
     */
    public C1MSCISyncFilter(final AbstractComponentContext allocatorContext) {
        super(allocatorContext);
    }

    /*
     * (non-Javadoc)
     * @see com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter#createOptions()
     */
    protected Collection<FilterOption> createOptions() {
        // create the collection of option
        final LinkedList<FilterOption> options = new LinkedList<FilterOption>();
        // The option is added to the list before it is filled in; the list holds this same object,
        // so the settings below still reach it.
        final FilterOption optionMode = new FilterOption();
        options.add(optionMode);
        optionMode.setId("Mode");
        optionMode.setName(Messages.WORKMODE);
        optionMode.setEnabled(true);
        // transmit item, enabled by default
        final FilterItem transItem = new FilterItem();
        // C1MSCI3SynMode tests these ids with contains("Trans") and contains("Recv"), so renaming
        // them changes which bindings get disabled.
        transItem.setId("TransMode");
        transItem.setName(Messages.TRANSMODE);
        transItem.setEnabled(true);
        optionMode.addValue(transItem);
        // receive item, enabled by default
        final FilterItem recvItem = new FilterItem();
        recvItem.setId("RecvMode");
        recvItem.setName(Messages.RECVMODE);
        recvItem.setEnabled(true);
        optionMode.addValue(recvItem);
        
        // receive and transmit item, enabled by default
        FilterItem bothItem = new FilterItem();
        // This id contains neither "Trans" nor "Recv", so the component's mode checks leave every
        // binding as it was.
        bothItem.setId("BothMode");
        bothItem.setName(Messages.TRANSRECVMODE);
        bothItem.setEnabled(true);
        optionMode.addValue(bothItem);

        // Selects by item id, which must match one of the ids added above; the component therefore
        // starts in transmit-only mode.
        optionMode.setSelection("TransMode");
        return options;
    }

    /**
     * Applies no filtering of its own and returns the context's allocators as supplied.
     */
    protected Collection<Allocator> refreshAllocators() {
        return getContext().getAllocators();
    }
}
