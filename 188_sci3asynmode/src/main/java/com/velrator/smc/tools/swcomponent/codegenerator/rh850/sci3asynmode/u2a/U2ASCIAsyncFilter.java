/*
 * Defines the filter for the U2A SCI3 component: a single "Mode" option offering transmit, receive
 * and both directions, each in a plain and a Multi variant, with plain transmit selected at the
 * start. The component class matches the selected item id by substring, so these ids decide which
 * pins, interrupts and tags are active. Allocator refresh simply hands back the context's own
 * list.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.sci3asynmode.ip1.Messages;

import java.util.Collection;
import java.util.LinkedList;

/**
 * The Class U2ASCIAsyncFilter.
 */
public class U2ASCIAsyncFilter extends AbstractFilter {

	  /**
	   * Instantiates a new U2A SCI async filter.
	   * 
	   * @param allocatorContext the allocator context
	   */
	  public U2ASCIAsyncFilter(AbstractComponentContext allocatorContext) {
	    super(allocatorContext);
	  }

	  /**
	   * Items are added in display order, and the option and all six items are enabled. The ids
	   * must keep the substrings "Trans", "Recv" and "Multi" as they are because the component
	   * matches on them; "BothMode" and "MultiBothMode" contain neither direction word, which is
	   * how both-direction modes fall through those checks.
	   */
	  protected Collection<FilterOption> createOptions() {

	    LinkedList<FilterOption> options = new LinkedList<FilterOption>();

	    FilterOption optionMode = new FilterOption();
	    optionMode.setId("Mode");
	    optionMode.setName(Messages.WORKMODE);
	    optionMode.setEnabled(true);
	    options.add(optionMode);
	    FilterItem transItem = new FilterItem();
	    transItem.setId("TransMode");
	    transItem.setName(Messages.TRANSMODE);
	    transItem.setEnabled(true);
	    optionMode.addValue(transItem);
	    FilterItem recvItem = new FilterItem();
	    recvItem.setId("RecvMode");
	    recvItem.setName(Messages.RECVMODE);
	    recvItem.setEnabled(true);
	    optionMode.addValue(recvItem);
	    FilterItem bothItem = new FilterItem();
	    bothItem.setId("BothMode");
	    bothItem.setName(Messages.TRANSRECVMODE);
	    bothItem.setEnabled(true);
	    optionMode.addValue(bothItem);
	    
	    FilterItem transItemMulti = new FilterItem();
	    transItemMulti.setId("MultiTransMode");
	    transItemMulti.setName(Messages.TRANSMODE_MULTI);
	    transItemMulti.setEnabled(true);
	    optionMode.addValue(transItemMulti);
	    FilterItem recvItemMulti = new FilterItem();
	    recvItemMulti.setId("MultiRecvMode");
	    recvItemMulti.setName(Messages.RECVMODE_MULTI);
	    recvItemMulti.setEnabled(true);
	    optionMode.addValue(recvItemMulti);
	    FilterItem bothItemMulti = new FilterItem();
	    bothItemMulti.setId("MultiBothMode");
	    bothItemMulti.setName(Messages.TRANSRECVMODE_MULTI);
	    bothItemMulti.setEnabled(true);
	    optionMode.addValue(bothItemMulti);
	    
	    // Selects the plain transmit item by its id as the starting choice.
	    optionMode.setSelection("TransMode");
	    return options;
	  }

	  protected Collection<Allocator> refreshAllocators() {
	    // Returns the context's allocator collection as is, with no filtering by the current Mode
	    // selection.
	    return getContext().getAllocators();
	  }
}
