/*
 * Builds the filter options for the SCI3 synchronous-mode context: a single "Mode" option with
 * transmit, receive and both-ways items. It passes the context's allocators through without
 * filtering. U2ASCI3SynMode reads the selected item id by substring, so renaming an item id here
 * changes which pins, interrupts and tags it enables.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3synmode.ip1.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class U2ASCISyncFilter extends AbstractFilter{
  
  public U2ASCISyncFilter(AbstractComponentContext allocatorContext) {
    super(allocatorContext);
  }
  
  @Override
  protected Collection<FilterOption> createOptions() {
    LinkedList<FilterOption> options = new LinkedList<FilterOption>();
    FilterOption optionMode = new FilterOption();
    optionMode.setId("Mode");
    optionMode.setName(Messages.WORKMODE);
    optionMode.setEnabled(true);
    options.add(optionMode);
    FilterItem itemTransMode = new FilterItem();
    itemTransMode.setId("TransMode");
    itemTransMode.setName(Messages.TRANSMODE);
    itemTransMode.setEnabled(true);
    optionMode.addValue(itemTransMode);
    FilterItem itemRecvMode = new FilterItem();
    itemRecvMode.setId("RecvMode");
    itemRecvMode.setName(Messages.RECVMODE);
    itemRecvMode.setEnabled(true);
    optionMode.addValue(itemRecvMode);
    FilterItem itemTransRecvMode = new FilterItem();
    // The id "BothMode" contains neither "Trans" nor "Recv", so U2ASCI3SynMode leaves every
    // binding and tag at its default for this item.
    itemTransRecvMode.setId("BothMode");
    itemTransRecvMode.setName(Messages.TRANSRECVMODE);
    itemTransRecvMode.setEnabled(true);
    optionMode.addValue(itemTransRecvMode);
    // TransMode is the default selection, which U2ASCI3SynMode treats as transmit-only unless
    // another item is selected.
    optionMode.setSelection("TransMode");
    return options;
  }
  
  @Override
  protected Collection<Allocator> refreshAllocators() {
    // Returns whatever the context's getAllocators gives, without filtering it.
    return getContext().getAllocators();
  }
}
