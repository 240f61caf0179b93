/*
 * Plugs RX671 address checks into the DMAC settings through the inherited setValueCalculator hook.
 * It fetches the source and destination address options, takes their value items and attaches
 * calculators that accept the whole 0 to 0xFFFFFFFF range. The override does not call super, so
 * these two assignments are everything this hook does for RX671.
 */
package com.velrator.smc.swc.cg.dmac.rx671;

import com.velrator.smc.tools.swcomponent.codegenerator.dmac.IPConstants;
import com.velrator.smc.tools.swcomponent.codegenerator.dmac.rx71m.RX71MDMAC;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;

/**
 * The Class RX671DMAC.
 */
public class RX671DMAC extends RX71MDMAC {

    /* (non-Javadoc)
     * @see RX71MDMAC#setValueCalculator(com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource)
     */
    @Override
    protected void setValueCalculator(AllocatableOptionSource optSource) {
    	// ValueCalculator for Source Address
    	IOption optAddress = optSource.getOption(IPConstants.option_SrcAddress);
    	// The cast requires the item under this key to be a DynamicItem; any other type throws
    	// ClassCastException.
    	DynamicItem itemAddress = (DynamicItem)optAddress.getItem(IPConstants.item_SrcAddressValue);
    	itemAddress.setValueCalculator(new RX671SrcAddressValueCalculator());
    	
    	// ValueCalculator for Destination Address
    	optAddress = optSource.getOption(IPConstants.option_DesAddress);
    	itemAddress = (DynamicItem)optAddress.getItem(IPConstants.item_DesAddressValue);
    	itemAddress.setValueCalculator(new RX671DesAddressValueCalculator());
    }
 }
