/*
 * Adapts the inherited SCI asynchronous generator to this device: templates come from the RX72M
 * folder and the settings panel comes from RX72MSCIAsyncCompositeSource. FlowControl is masked for
 * a 100-pin package on channels 2, 4 or 6, and the inherited 48-pin masking is switched off. When
 * the project's platform group is "RX72M", a dedicated setting id is returned and two tag bindings
 * map the DataInvert choice onto the SCMR_SINV tag.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx72m;

import com.velrator.smc.swc.cg.rx.sciasync.rx72m.ui.RX72MSCIAsyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx66t.RX66TSCIAsync;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX72MSCIAsync extends RX66TSCIAsync
{
	
	public RX72MSCIAsync()
	{
		super();
		// Assigned after super() returns, so this value replaces whatever folder the superclass
		// constructor may have set, and later template lookups resolve under the RX72M folder.
		templateFolder = "resource/template/RX72M";
	}
	
	
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new RX72MSCIAsyncCompositeSource(this);
	}
	
	@Override
	protected AllocatableOptionSource initializeOptions()
	{
		// The inherited option set is built first; this override only adds masking on top of it,
		// so every other option keeps the superclass behaviour.
		AllocatableOptionSource options = super.initializeOptions();
		
		//Masked flow control for 100 pin and channel 2,4,6
		if(100==pinCount && ("2".equals(chanNo) || "4".equals(chanNo) || "6".equals(chanNo)))
		{
			options.getOption("FlowControl").setMasked(true);
		}
		
		return options;
	}
	
	
	// flow control is not masked for 48 pin on this device
	@Override
	protected void mask48pinOption(AllocatableOptionSource options)
	{
		// The empty body means the superclass's 48-pin masking step never runs for this device,
		// leaving those options editable.
		return;
	}
	
	@Override
	protected String getSettingId()
	{
		// Only the exact group string "RX72M" selects the device-specific setting id; any other
		// group falls back to the inherited id.
		if ("RX72M".equals(Constants.getPlatform(getProject()).getGroup()))
		{
			return "com.velrator.smc.swc.cg.rx.sciasync.ip1b.rx72m";
		}
		else
		{
			return super.getSettingId();
		}
	}
	
	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource)
	{
		super.initializeTagSource(tagSource);

		// Both bindings write the same key, SCMR_SINV, and their conditions are exclusive, so only
		// one value applies. DataInvert=Normal yields "_00_SCI_DATA_INVERT_NONE" and
		// DataInvert=Inverted yields "_04_SCI_DATA_INVERTED". Outside the RX72M group no SCMR_SINV
		// binding is added here.
		if ("RX72M".equals(Constants.getPlatform(getProject()).getGroup()))
		{
			TagBinding tagSINV_NOR = new TagBinding();
			tagSINV_NOR.setId("DATA_NOR");
			tagSINV_NOR.setKey("SCMR_SINV");
			tagSINV_NOR.setValue("_00_SCI_DATA_INVERT_NONE");
			tagSINV_NOR.setCondition(new SelectionCondition("DataInvert","Normal"));
			tagSource.addBinding(tagSINV_NOR);
			TagBinding tagSINV_INV = new TagBinding();
			tagSINV_INV.setId("DATA_INV");
			tagSINV_INV.setKey("SCMR_SINV");
			tagSINV_INV.setValue("_04_SCI_DATA_INVERTED");
			tagSINV_INV.setCondition(new SelectionCondition("DataInvert","Inverted"));
			tagSource.addBinding(tagSINV_INV);
		}
	}

}
