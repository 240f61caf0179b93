/*
 * Configures the RX72M SCI channel used in simple I2C master mode on top of the RX66T SCI version.
 * useGroupAL0PCLKA decides per channel whether it belongs to group AL0 and counts on PCLKA. That
 * choice steers the CountingClockB dependence key, the TEI priority option name and the GROUP tag
 * built during tag-source setup. Code generation refreshes tags and emits sci header, body and
 * user files from RX72M templates. TEI and ERI group vector tags come from a per-channel table,
 * and RX671SCI changes the channel sets by overriding the group methods.
 */
package com.velrator.smc.swc.cg.rx.i2cmastermode.rx72m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.I2CMasterPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.i2cmastermode.rx66t.RX66TSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

/**
 * RX72M SCI.
 *
 */
public class RX72MSCI extends RX66TSCI {


	/**
	 * Channels 7 to 11 return true. Channel strings are compared exactly, so a padded value such
	 * as "07" falls to the default.
	 */
	protected boolean useGroupAL0PCLKA() {
		String chanNo = getChannel(ChannelLevel.Level0);
		switch (chanNo) {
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
	protected void initializeInputBinding(final AllocatableDependenceSource dependenceSource,
			final RequirementBinding binding) {
		// Only the CountingClockB requirement is re-keyed, and only for AL0 channels; every
		// binding, changed or not, is still added.
		if (useGroupAL0PCLKA()) {
			if (binding.getId().equals("CountingClockB")) {
				binding.setDependenceKey("pclka");
			}
		}
		dependenceSource.addRequirement(binding);
	}

	@Override
	protected void modifyTEIPriOptName(final AllocatableOptionSource options) {
		Option optTEIpri = options.getOption("IntTEIPriority");
		// For AL0 channels, the BL0 part of the option name becomes AL0, and other channels keep
		// the inherited name.
		if (useGroupAL0PCLKA()) {
			optTEIpri.setName(optTEIpri.getName().replace("BL0", "AL0"));
		}
	}

	/**
	 * Initialize the code of this allocatable.
	 *
	 * @param codeSource
	 *            the code source.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
		// Tag values are refreshed before the three code objects are built, and the body uses the
		// RX72M SCI body code class.
		this.refreshTagValues();
		// Create code for sci.h files.
		ICode code = new ConfigurationCHeadCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX72M/sci.h"));
		codeSource.addCode(code);

		// Create code for sci.c files.
		code = new RX72MSCIConfigurationCBodyCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX72M/sci.c"));
		codeSource.addCode(code);

		// Create code for sci_user.c files.
		code = new ConfigurationCUserCode(this);
		code.setTempleate(I2CMasterPlugin.getEntry("resource/template/RX72M/sci_user.c"));
		codeSource.addCode(code);
	}

	protected void initializeTagSource(final AllocatableTagSource tagSource) {
		initGroupIntTag(tagSource);
	}

	protected void initGroupIntTag(final AllocatableTagSource tagSource) {
		// The GROUP tag takes its value from getGroupName when the binding is built, and
		// TrueCondition keeps the tag always applicable.
		TagBinding tagGroup = new TagBinding();
		tagGroup.setId("GrpName");
		tagGroup.setKey("GROUP");
		tagGroup.setValue(getGroupName());
		tagGroup.setCondition(new TrueCondition());
		tagSource.addBinding(tagGroup);
	}

	/**
	 * Obtain group name used to code generation
	 *
	 * @return group name
	 */
	protected String getGroupName() {
		String grpPri;

		// For example, channel 8 gives AL0 and channel 3 gives BL0; RX671SCI overrides this to add
		// BL1.
		if (useGroupAL0PCLKA())
			grpPri = "AL0";
		else
			grpPri = "BL0";

		return grpPri;
	}

	/**
	 * refresh TEI and ERI group vector numbers based on configuration of current
	 * allocatable instance.
	 *
	 * @param tags
	 *            Target allocatable tag source.
	 */
	@Override
	protected void refreshGroupVectNo(IAllocatableTagSource tags) {
		TagBinding teiVectTag = (TagBinding) tags.getTag("TEIGroupVect");
		TagBinding eriVectTag = (TagBinding) tags.getTag("ERIGroupVect");
		String channelNo = this.getChannel(ChannelLevel.Level0);

		// TEI gets an even vector and ERI the next odd one. Several channels share a pair: 0 and
		// 8, 2 and 9, 4 and 10, and 6 and 11. Channels without a case leave both tags as they
		// were.
		switch(channelNo){
		case "0":
			teiVectTag.setValue("0");
			eriVectTag.setValue("1");
			break;
		case "1":
			teiVectTag.setValue("2");
			eriVectTag.setValue("3");
			break;
		case "2":
			teiVectTag.setValue("4");
			eriVectTag.setValue("5");
			break;
		case "3":
			teiVectTag.setValue("6");
			eriVectTag.setValue("7");
			break;
		case "9":
			teiVectTag.setValue("4");
			eriVectTag.setValue("5");
			break;
		case "6":
		case "11":
			teiVectTag.setValue("12");
			eriVectTag.setValue("13");
			break;
		case "4":
		case "10":
			teiVectTag.setValue("8");
			eriVectTag.setValue("9");
			break;
		case "5":
			teiVectTag.setValue("10");
			eriVectTag.setValue("11");
			break;
		case "7":
			teiVectTag.setValue("22");
			eriVectTag.setValue("23");
			break;
		case "8":
			teiVectTag.setValue("0");
			eriVectTag.setValue("1");
			break;
		case "12":
			teiVectTag.setValue("16");
			eriVectTag.setValue("17");
			break;
		}
	}

}
