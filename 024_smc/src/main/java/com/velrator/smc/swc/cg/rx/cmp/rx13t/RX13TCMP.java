/*
 * Adapts the RX23T comparator component for RX13T by giving it its own template directory and
 * composite source, and by masking options according to pin count and channel. Two inherited hooks
 * are overridden with empty bodies, so the inherited versions do not run. The reference-voltage
 * tags are set to fixed values.
 */
package com.velrator.smc.swc.cg.rx.cmp.rx13t;

import com.velrator.smc.swc.cg.rx.cmp.rx13t.ui.RX13TCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.cmp.rx23t.RX23TCMP;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX13TCMP extends RX23TCMP {
	
	@Override
	protected ICompositeSource initializeComposite() {
		return new RX13TCompositeSource(this);
	}
	
	public RX13TCMP() {
		 directoryTemplate = "resource/template/RX13T/";
	}
	
	@Override
	protected void maskDiff(AllocatableOptionSource options) {
		// On 48 pins only channel 2 loses CMPCn3 and the output options stay. On other pin counts,
		// channels 0 and 1 lose CMPCn3, any other channel (e.g. "2") loses CMPCn2 and CMPCn3, and
		// OutputEnable and Polarity are masked.
		if("48".equals(pinCount)) {
			if("2".equals(channo)) {
				maskItem(options.getOption("InputSelect"),"CMPCn3");
			}
		} else {
			if("0".equals(channo) || "1".equals(channo)) {
				maskItem(options.getOption("InputSelect"),"CMPCn3");
			} else {
				maskItem(options.getOption("InputSelect"), "CMPCn2");
				maskItem(options.getOption("InputSelect"), "CMPCn3");
			}
			
			maskOption(options,"OutputEnable");
			maskOption(options,"Polarity");
		}
		
		// DA1 and CVREFC1 are masked for every pin count and channel.
		maskItem(options.getOption("RefVolt"), "DA1");
		maskItem(options.getOption("RefVolt"), "CVREFC1");
	}
	
	@Override
	protected void addInputSelectItem(AllocatableOptionSource options) {}
	
	@Override
	protected void addIntRefVoltTag(AllocatableTagSource tagSource) {}
	
	@Override
	protected void updateRefVoltTagValue(AllocatableTagSource tagSource) {
		TagBinding RefDA0Tag = tagSource.getTag("RefDA0");
		TagBinding RefCVREFC0Tag = tagSource.getTag("RefCVREFC0");	
		
		// Both tags get constant values whatever the current selection.
		RefCVREFC0Tag.setValue("_01_CMPC_REF_VOLTAGE_CVREFC0");
		RefDA0Tag.setValue("_02_CMPC_REF_VOLTAGE_DA");
	}
	
}
