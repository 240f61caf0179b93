/*
 * Filter for RX671 SPI mode that rebuilds the Mode option taken from RX651's filter. The new
 * option adds a slave receive-only item, SlaveRx, directly after SlaveTx and defaults its
 * selection to SlaveFull. It is then returned as the only option.
 */
package com.velrator.smc.swc.cg.rx.spimode.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.component.AbstractComponentContext;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterItem;
import com.velrator.smc.tools.swcomponent.codegenerator.filter.FilterOption;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651.RX651SPIModeFilter;

import java.util.Collection;

public class RX671SPIModeFilter extends RX651SPIModeFilter {

	public RX671SPIModeFilter(AbstractComponentContext allocatorContext) {
		super(allocatorContext);
	}
	
	/**
	 * 要求変更：受信のみモードが追加される。
	 */
	@Override
	protected Collection<FilterOption> createOptions(){
		Collection<FilterOption> options = super.createOptions();
		
		//"受信のみモード"項目を追加
		FilterOption optionMode = options.iterator().next();
		FilterOption optionModeNew = new FilterOption();
		optionModeNew.setId("Mode");
		optionModeNew.setName(Messages.filterName);
		optionModeNew.setEnabled(true);

		for(FilterItem item : optionMode.getItems()){
			
			//スレーブ送信項目の直後にスレーブ受信のみモードを追加
			optionModeNew.addValue(item);
			// For example, items A, SlaveTx, B become A, SlaveTx, SlaveRx, B; if there is no
			// SlaveTx item, no SlaveRx is added.
			if(item.getId().equals("SlaveTx")){
				FilterItem itemSlaveReceive = new FilterItem();
				itemSlaveReceive.setId("SlaveRx");
				itemSlaveReceive.setName(Messages.filterSlaveReceiveName);
				itemSlaveReceive.setEnabled(true);
				optionModeNew.addValue(itemSlaveReceive);
			}
		}
		
		optionModeNew.setSelection("SlaveFull");
		
		// Clears every option the superclass created, including the original Mode option, so the
		// returned collection holds just optionModeNew.
		options.removeAll(options);
		options.add(optionModeNew);
		
		return options;
	}

}
