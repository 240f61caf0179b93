/*
 * Builds the filter's single "Mode" option with three enabled values: transmit, receive and both.
 * Transmit is preselected. refreshAllocators never reads the selected mode, so every allocator the
 * context holds is returned whatever mode is chosen.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.u2b;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.AbstractFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.mspimaster.ip1.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class 
RH850U2BTransferFilter extends AbstractFilter {

public RH850U2BTransferFilter( AbstractComponentContext allocatorContext ) {
super( allocatorContext );
}

@Override
protected Collection<FilterOption> createOptions() 
{
LinkedList<FilterOption> options = new LinkedList<FilterOption>();

FilterOption optionMode = new FilterOption();
optionMode.setId( "Mode" );
optionMode.setName( Messages.filterName );
optionMode.setEnabled( true );

options.add( optionMode );

// Each value has a fixed id and a display name taken from Messages; only the id is used when the
// default selection is set below.
FilterItem item1 = new FilterItem();
item1.setId( "transmit" );
item1.setName( Messages.filterItem1Name );
item1.setEnabled( true );

optionMode.addValue( item1 );

FilterItem item2 = new FilterItem();
item2.setId( "receive" );
item2.setName( Messages.filterItem2Name );
item2.setEnabled( true );

optionMode.addValue( item2 );

FilterItem item3 = new FilterItem();
item3.setId( "both" );
item3.setName( Messages.filterItem3Name );
item3.setEnabled( true );

optionMode.addValue( item3 );

// This refers to the item by its id string, not by its display name.
optionMode.setSelection( "transmit");

return options;
}

@Override
protected Collection<Allocator> refreshAllocators() 
{
	
// The result is a new list, so callers may change it without touching the context's own allocator
// collection.
LinkedList<Allocator> allocators = new LinkedList<Allocator>();
		
for ( Allocator allocator : getContext().getAllocators() ) 
{
allocators.add(allocator);    
}
    
return allocators;
}

}
