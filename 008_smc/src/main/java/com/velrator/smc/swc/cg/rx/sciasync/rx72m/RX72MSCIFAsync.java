/*
 * Adapts the inherited SCIF asynchronous generator to this device. Channels 7 to 11 keep their
 * FIFO options and have their ERI priority option renamed from BL0 to AL0, and they get their own
 * TEI/ERI group vector numbers; other channels lose the FIFO options. initializeCode refreshes
 * tags and then registers sci.h, sci.c and sci_user.c templates, with RX72MSCIConfigCBodyCode
 * producing sci.c globals. The setting id, the SCMR_SINV data-invert bindings and the
 * RX72MSCIFCompositeSource panel apply only when the platform group is "RX72M".
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx72m;

import com.velrator.smc.swc.cg.rx.sciasync.rx72m.ui.RX72MSCIFCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.SCIAsyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.rx66t.RX66TSCIFAsync;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX72MSCIFAsync extends RX66TSCIFAsync
{
	public RX72MSCIFAsync()
	{
		// The implicit super() call runs first, so this folder overrides the superclass value and
		// is the one initializeCode later joins with each template name.
		templateFolder = "resource/template/RX72M";
	}
	
	@Override
	protected void initVaribleOpt(AllocatableOptionSource options)
	{
		// For any channel outside 7 to 11, all five FIFO and receive-interrupt options are masked
		// together.
		if (!useGroupAL0PCLKA())
		{
			options.getOption("FIFOMode").setMasked(true);
			options.getOption("OutActiveNum").setMasked(true);
			options.getOption("TransFIFONum").setMasked(true);
			options.getOption("RecvFIFONum").setMasked(true);
			options.getOption("RvDataInt").setMasked(true);
		}
		Option optBL0 = options.getOption("ERIPriority");
		if (useGroupAL0PCLKA())
		{
			// String.replace changes every "BL0" in the name, so a name such as "ERI BL0 priority"
			// becomes "ERI AL0 priority". Without "BL0" in the name it stays unchanged.
			optBL0.setName(optBL0.getName().replace("BL0", "AL0"));
		}
	}

	// channels 7 to 11 use group AL0 interrupts on PCLKA
	private boolean useGroupAL0PCLKA()
	{
		// chanNo is matched as a string, so only the exact texts "7" to "11" return true.
		switch (chanNo)
		{
			case "7":
			case "8":
			case "9":
			case "10":
			case "11":
			return true;
			default:
			return false;
		}
	}

	@Override
	protected void updateGroupVectNo()
	{
		// Superclass vector values are computed first and only channels 7 to 11 overwrite them, so
		// other channels keep the inherited numbers.
		super.updateGroupVectNo();
		TagBinding teiVectTag = (TagBinding) tags.getTag("TEIGroupVect");
		TagBinding eriVectTag = (TagBinding) tags.getTag("ERIGroupVect");
		// Each pair uses ERI = TEI + 1. For example, channel 9 sets TEI to "4" and ERI to "5", and
		// channel 7 sets TEI to "22" and ERI to "23".
		switch (getChannel(ChannelLevel.Level0))
		{
			case "7":
				teiVectTag.setValue("22");
				eriVectTag.setValue("23");
				break;
			case "8":
				teiVectTag.setValue("0");
				eriVectTag.setValue("1");
				break;
			case "9":
				teiVectTag.setValue("4");
				eriVectTag.setValue("5");
				break;
			case "10":
				teiVectTag.setValue("8");
				eriVectTag.setValue("9");
			break;
			case "11":
				teiVectTag.setValue("12");
				eriVectTag.setValue("13");
			break;
			default:
			break;
		}
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		//set tag value at first
		super.updateTags();
		// Tags are refreshed before any code object is created, so the templates registered below
		// start from current tag values.
		ICode code = null;
		
		//sci.h
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(SCIAsyncPlugin.getEntry(templateFolder+"/sci.h"));
		codeSource.addCode(code);


		//sci.c
		code = new RX72MSCIConfigCBodyCode(this);
		code.setTempleate(SCIAsyncPlugin.getEntry(templateFolder+"/sci.c"));
		codeSource.addCode(code);
		
		//sci_user.c
		code = new ConfigurationCUserCode(this);
		code.setTempleate(SCIAsyncPlugin.getEntry(templateFolder+"/sci_user.c"));
		codeSource.addCode(code);

	}
	
	@Override
	protected String getSettingId()
	{
		// Matches the group check in RX72MSCIAsync, so both generators resolve to the same device
		// setting id.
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

		// Same paired SCMR_SINV bindings as the asynchronous generator: Normal maps to the _00
		// value and Inverted to the _04 value, added only for the RX72M group.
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
	
	
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		// Other groups keep the inherited composite, so the data-invert panel appears only for
		// RX72M projects.
		return "RX72M".equals(Constants.getPlatform(getProject()).getGroup()) ? new RX72MSCIFCompositeSource(
			this) : super.initializeComposite();
	}

}
