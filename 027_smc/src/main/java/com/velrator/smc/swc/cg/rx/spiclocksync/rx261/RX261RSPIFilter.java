/*
 * Builds the RX261 mode filter and judges slave support for each allocator. createOptions returns
 * one Mode option with four items covering slave and master, full-duplex and transmit-only, with
 * SlaveFull selected first. notSupportSlave only reports a problem for slave modes. It looks up
 * the slave-select pin name that fits the allocator's id.
 */
package com.velrator.smc.swc.cg.rx.spiclocksync.rx261;

import com.velrator.smc.swc.cg.rx.spiclocksync.rx660.RX660RSPIFilter;
import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync.Messages;

import java.util.Collection;
import java.util.LinkedList;

public class RX261RSPIFilter extends RX660RSPIFilter {

	public RX261RSPIFilter(AbstractComponentContext allocatorContext){
		super(allocatorContext);
	}
	
	@Override
	protected Collection<FilterOption> createOptions(){
		// A new list and new option objects are built on every call, so callers never share filter
		// state.
		LinkedList<FilterOption> options = new LinkedList<FilterOption>();
		FilterOption optionMode = new FilterOption();
		optionMode.setId("Mode");
		optionMode.setName(Messages.filterName);
		optionMode.setEnabled(true);
		options.add(optionMode);
		
		FilterItem item1 = new FilterItem();
		item1.setId("SlaveFull");
		item1.setName(Messages.filterItem1Name);
		item1.setEnabled(true);
		optionMode.addValue(item1);
		
		FilterItem item2 = new FilterItem();
		item2.setId("SlaveTx");
		item2.setName(Messages.filterItem2Name);
		item2.setEnabled(true);
		optionMode.addValue(item2);
		
		FilterItem item3 = new FilterItem();
		item3.setId("MasterFull");
		item3.setName(Messages.filterItem3Name);
		item3.setEnabled(true);
		optionMode.addValue(item3);
		
		FilterItem item4 = new FilterItem();
		item4.setId("MasterTx");
		item4.setName(Messages.filterItem4Name);
		item4.setEnabled(true);
		optionMode.addValue(item4);
		
		// SlaveFull is the initial mode, and it matches the id of the first item added.
		optionMode.setSelection("SlaveFull");
		
		return options;
	}
	
	@Override
	protected boolean notSupportSlave(Allocator allocator, String mode){
		String channel = allocator.getChannelLevel0();
		boolean unsupport = false;
		if(mode.contains("Slave")){
			// sci allocators look up SS<channel>#, so channel 3 gives SS3#. rsci allocators look
			// up the padded SS00<channel>#, such as SS003#. Ids with neither part, and all master
			// modes, stay supported.
			if(allocator.getId().contains(".sci")){
				unsupport = Constants.getPinInfoEntry(allocator.getProject()).getFun("SS" + channel +"#") == null;
			}else if(allocator.getId().contains(".rsci")){
				unsupport = Constants.getPinInfoEntry(allocator.getProject()).getFun("SS00" + channel + "#") == null;
			}
		}
		// true means the slave mode has no slave-select pin function for this channel.
		return unsupport;
	}
	
}
