/*
 * Turns the RX72M SDCS settings into tag values, after the same binding and panel setup as the
 * chip-select class. updateCycleWaitTags writes two plain four-digit hex values from dynamic
 * items. For the other options it writes the selected id, less an offset, in hex at a fixed place
 * in an eight-digit field, followed by "_BSC_", the tag name and the raw id.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.buses.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.AbstractSDCS;
import com.velrator.smc.tools.swcomponent.codegenerator.buses.rx72m.ui.RX72MSDCSCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX72MSDCS extends AbstractSDCS {
	
	/**
	 * Offsets subtracted from selected ids, and the factor applied to the row precharge value,
	 * before they are written as hex.
	 */
	private static final int VALUE_1=0x01;
	private static final int VALUE_2=0x02;
	private static final int VALUE_3=0x03; 

	protected String getBindingId() {
		
		return "com.velrator.smc.tools.swcomponent.codegenerator.buses.ip2.sdcs.rx72m";
	}
	
	@Override
	protected ICompositeSource initializeComposite() {
		return new RX72MSDCSCompositeSource(this);
	}
	
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {
		pinSource.addBinding(binding);
	}
	
	public void updateCycleWaitTags() {
		IAllocatableTagSource tagSource=getAdapter(IAllocatableTagSource.class);
		IAllocatableOptionSource optSource=getAdapter(IAllocatableOptionSource.class);
		String strID="";
		long value1=0;
		TagBinding tagPri;
		DynamicItem dynamicItem;
		
		//SDMOD register 
		dynamicItem=(DynamicItem)optSource.getOption("ModeRegistervalue").getSelection();
		tagPri=(TagBinding)tagSource.getTag("SDMOD_VALUE");
		// Written as at least four hex digits with no prefix; a value above 0xFFFF gives more
		// digits.
		tagPri.setValue(String.format("%04X", dynamicItem.getValue()));
		
		strID=optSource.getOption("InitializationAutorefreshCount").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("ARFC");
		tagPri.setValue("_00"+String.format("%X", Integer.parseInt(strID)) +"0_BSC_ARFC_"+strID);
		
		dynamicItem=(DynamicItem)optSource.getOption("AutorefreshRequestInterval").getSelection();
		tagPri=(TagBinding)tagSource.getTag("RFC_VALUE");
		// The stored value is one less than the selected interval: 1024 (0x400) becomes "03FF".
		value1=dynamicItem.getValue()-1;
		tagPri.setValue(String.format("%04X", value1));		
		
		strID=optSource.getOption("AutorefreshCycleselfrefreshClearing").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("REFW");
		// Id "2" gives 2-1 = 1, so "_1000_BSC_REFW_2".
		tagPri.setValue("_"+String.format("%X", Integer.parseInt(strID)-1)+"000_BSC_REFW_"+strID);
		
		//register value is the number taken from combobox minus 3
		strID=optSource.getOption("InitializationAutorefreshInterval").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("ARFI");
		// Id "5" gives "_0002_BSC_ARFI_5". An id below 3 makes %X print a negative int as eight
		// digits, for example FFFFFFFF.
		tagPri.setValue("_000"+String.format("%X", Integer.parseInt(strID)-VALUE_3)+"_BSC_ARFI_"+strID);
		
		strID=optSource.getOption("InitializationPrechargeCycle").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("PRC");
		tagPri.setValue("_0"+String.format("%X", Integer.parseInt(strID)-VALUE_3)+"00_BSC_PRC_"+strID);
		
		strID=optSource.getOption("SdramcColumnLatency").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("CL");
		// CL, like ARFC, is written as the id itself with no offset.
		tagPri.setValue("_0000000"+String.format("%X", Integer.parseInt(strID))+"_BSC_CL_"+strID);
		
		strID=optSource.getOption("WriteRecoveryInterval").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("WR");
		tagPri.setValue("_00000"+String.format("%X", Integer.parseInt(strID)-VALUE_1)+"00_BSC_WR_"+strID);
		
		strID=optSource.getOption("RowprechargeInterval").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("RP");
		// Id "3" gives (3-1)*2 = 4, so "_00000400_BSC_RP_3".
		tagPri.setValue("_00000"+String.format("%X", (Integer.parseInt(strID)-VALUE_1)*VALUE_2)+"00_BSC_RP_"+strID);
		
		strID=optSource.getOption("RowColumnLatency").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("RCD");
		tagPri.setValue("_0000"+String.format("%X", Integer.parseInt(strID)-VALUE_1)+"000_BSC_RCD_"+strID);
		
		strID=optSource.getOption("RowActiveInterval").getSelection().getId();
		tagPri=(TagBinding)tagSource.getTag("RAS");
		tagPri.setValue("_000"+String.format("%X", Integer.parseInt(strID)-VALUE_1)+"0000_BSC_RAS_"+strID);
	}
}
