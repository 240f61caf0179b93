/*
 * Configures the RX72M variant of the synchronous SCI FIFO component on top of the RX66T
 * behaviour. Code generation registers three outputs, each loaded from an RX72M template: a
 * header, a body built by RX72MConfigurationCBodyCode, and a user file. Options and group vector
 * tags are adjusted per channel. The setting id, the extra tag bindings and the settings composite
 * change only when the project's platform group is exactly RX72M; otherwise the parent's result
 * stands.
 */
package com.velrator.smc.swc.cg.rx.scisync.rx72m;

import com.velrator.smc.swc.cg.rx.scisync.rx72m.ui.RX72MSCIFSyncCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.SCISyncPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.ip1.IP1Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.scisync.rx66t.RX66TSCIFSync;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class RX72MSCIFSync extends RX66TSCIFSync{

	@Override
	protected void initializeCode(AllocatableCodeSource source) {
		// Calls the parent's refreshTagValues directly, bypassing any override. This runs before
		// the three code objects are added in header, body, user order.
		super.refreshTagValues();

		// SCIF_HeadCode (sci.h)
		ConfigurationCHeadCode headFile = new ConfigurationCHeadCode(this);
		headFile.setTempleate(SCISyncPlugin.getEntry("resource/template/RX72M/sci.h"));
		source.addCode(headFile);

		// SCIF_BodyCode (sci.c)
		ICode bodyFile = new RX72MConfigurationCBodyCode(this);
		bodyFile.setTempleate(SCISyncPlugin.getEntry("resource/template/RX72M/sci.c"));
		source.addCode(bodyFile);

		// SCIF_UserCode (sci_user.c)
		ConfigurationCUserCode userFile = new ConfigurationCUserCode(this);
		userFile.setTempleate(SCISyncPlugin.getEntry("resource/template/RX72M/sci_user.c"));
		source.addCode(userFile);

	}

	@Override
	protected AllocatableOptionSource initializeOptions(){
		AllocatableOptionSource options = super.initializeOptions();
		Option optAL0 = options.getOption("IntERIPriority");
		// For channels 7 to 11, BL0 in the interrupt priority option's name is replaced by AL0.
		// This uses the same channel range that selects GroupAL0 in RX72MConfigurationCBodyCode.
		// Other channels keep the parent's name.
		switch(chanNo){
		case "7":
		case "8":
		case "9":
		case "10":
		case "11":
			optAL0.setName(optAL0.getName().replace("BL0", "AL0"));
			break;
		default:
			break;
		}
		return options;
	}

	@Override
	protected void refreshGroupVectNo(IAllocatableTagSource tagSource) {

		TagBinding teiVectNo = (TagBinding)tagSource.getTag("TEIGroupVect");
		TagBinding eriVectNo = (TagBinding)tagSource.getTag("ERIGroupVect");

		// Only channels 9, 10, 11 and 7 set values; for example, channel 10 sets TEI to 8 and ERI
		// to 9. For any other channel both tags keep the value they already held.
		switch (this.getChannel(ChannelLevel.Level0)) {
		case "9":
			teiVectNo.setValue("4");
			eriVectNo.setValue("5");
			break;
		case "10":
			teiVectNo.setValue("8");
			eriVectNo.setValue("9");
			break;
		case "11":
			teiVectNo.setValue("12");
			eriVectNo.setValue("13");
			break;
		case "7":
			teiVectNo.setValue("22");
			eriVectNo.setValue("23");
			break;
		}
	}

	@Override
	protected String getSettingId(){
		String blockName="RX72M";
		String group = IP1Constants.getPlatform(getProject()).getGroup();
		if(blockName.equals(group))
			return "com.velrator.smc.swc.cg.rx.scisync.ip1b.rx72m";

		return super.getSettingId();
	}

	/**
	 * Adds two bindings for the same SCMR_SINV key, picked by the DataInvert selection: Normal
	 * gives the non-inverted value and Inverted gives the inverted one. Nothing is added outside
	 * the RX72M group.
	 */
	protected void initializeTagSource(AllocatableTagSource tagSource) {
		String blockName="RX72M";
		String group = IP1Constants.getPlatform(getProject()).getGroup();
		if(blockName.equals(group)) {
			TagBinding tagSINV = new TagBinding();
			tagSINV.setId("DATA_NOR");
			tagSINV.setKey("SCMR_SINV");
			tagSINV.setValue("_00_SCI_DATA_INVERT_NONE");
			tagSINV.setCondition(new SelectionCondition("DataInvert", "Normal"));
			tagSource.addBinding(tagSINV);

			tagSINV = new TagBinding();
			tagSINV.setId("DATA_INV");
			tagSINV.setKey("SCMR_SINV");
			tagSINV.setValue("_04_SCI_DATA_INVERTED");
			tagSINV.setCondition(new SelectionCondition("DataInvert", "Inverted"));
			tagSource.addBinding(tagSINV);
		}
	}

	@Override
	protected AbstractCompositeSource initializeComposite() {
		String blockName="RX72M";
		String group = IP1Constants.getPlatform(getProject()).getGroup();
		if(blockName.equals(group)){
			return new RX72MSCIFSyncCompositeSource(this);
		}

		return super.initializeComposite();
	}

}
