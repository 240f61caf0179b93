/*
 * Configures one TAUD channel of the external event count for the C1M template set. The framework
 * calls the initialize hooks on this object. Each hook reads the two channel levels, Level0 as the
 * unit and Level1 as the channel, and parses them as integers. From these it builds three C
 * templates and rewrites pin function ids, tag values and option labels. Throughout, an even
 * number pairs with the next odd number and an odd number pairs with the previous even one, for
 * both channels and units.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.c1m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ExternalEventCountPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.c1m.ui.C1MExternaleventcountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2.AbstractExternaleventcount;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class C1MTAUDExternaleventcount extends AbstractExternaleventcount
{

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		// The composite gets this allocatable so the UI side can reach this channel's options.
		return new C1MExternaleventcountCompositeSource(this);
	}

	@Override
	protected String getBindingId()
	{
		return C1MExternaleventcountConstants.TAUDBINDINGID;
	}

	@Override
	public String getId()
	{
		// Unit and channel are joined without a separator, so unit "1" with channel "3" gives
		// "TAUD13"; getName returns the same text.
		return "TAUD" + getChannel(ChannelLevel.Level0) //$NON-NLS-1$
				+ getChannel(ChannelLevel.Level1); // $NON-NLS-1$
	}

	@Override
	public String getName() {
		return "TAUD" + getChannel(ChannelLevel.Level0) //$NON-NLS-1$
				+ getChannel(ChannelLevel.Level1); // $NON-NLS-1$
	}

	@Override
	public String getType() {
		return "TAUD"; //$NON-NLS-1$
	}

	@Override
	/**
	 * Initialize IP Template
	 * @param codeSource
	 */
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		ICode code;
		// Adds three code entries in order (head, body, user), each with a template resolved
		// through the plugin's bundle, which needs the plugin started so its context is set.
		code = new ConfigurationCHeadCode(this );
		code.setTempleate(ExternalEventCountPlugin
				.getEntry("resource/template/RH850C1M/taud.h")); //$NON-NLS-1$

		codeSource.addCode(code);

		//Body code
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ExternalEventCountPlugin
				.getEntry("resource/template/RH850C1M/taud.c")); //$NON-NLS-1$
		codeSource.addCode(code);

		//User code
		code = new ConfigurationCUserCode(this);
		code.setTempleate(ExternalEventCountPlugin
				.getEntry("resource/template/RH850C1M/taud_user.c")); //$NON-NLS-1$
		codeSource.addCode(code);
	}

	@Override
	protected void initializePin( AllocatablePinSource pinSource, PinBinding binding )
	{
		String channelNo0 = getChannel(ChannelLevel.Level0);
		String channelNo1 = getChannel(ChannelLevel.Level1);

		// Integer.parseInt throws NumberFormatException if either level is not a plain decimal
		// number.
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;
		int channel0NOInt = Integer.parseInt(channelNo0);

		// Only bindings whose id contains "pinsleTAUD" are rewritten and handed to
		// super.initializePin; any other binding skips the superclass step entirely.
		if (binding.getId().contains("pinsleTAUD")){
			// "#x" becomes the partner channel: channel 4 gives 5, channel 5 gives 4.
			if (channelNOint % 2 == 0) {

				binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintm)));
			}else{
				binding.setFunctionId(binding.getFunctionId().replace("#x", Integer.toString(channelNOintn)));
			}

			// "#y" becomes the partner unit: unit 0 gives 1, unit 3 gives 2.
			if (channel0NOInt % 2 == 0) {

				binding.setFunctionId(binding.getFunctionId().replace("#y", Integer.toString(channel0NOInt + 1)));
			}else{
				binding.setFunctionId(binding.getFunctionId().replace("#y", Integer.toString(channel0NOInt - 1)));
			}

			super.initializePin(pinSource,binding);

		}

	}

	@Override
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding) {
		// The option source is needed only for the TAUDCDRValue tag.
		IAllocatableOptionSource options = getAdapter(IAllocatableOptionSource.class);

		if(binding.getId().equals("TAUDCDRValue"))
		{

			// The IntervalValue selection is cast to IDynamicItem, so it must be a dynamic item or
			// a ClassCastException follows.
			IDynamicItem item = (IDynamicItem) options.getOption("IntervalValue").getSelection();
			long value = item.getValue();
			// Upper-case hex, zero-padded to at least four digits: 1000 gives "03E8", while a
			// value above 0xFFFF yields more digits. Locale.ENGLISH keeps the digits ASCII.
			String regValue = String.format(Locale.ENGLISH,"%04X", value);
			binding.setValue(regValue);
		}


		if(binding.getId().equals("Channelnused"))
		{

			binding.setValue(getChannel(ChannelLevel.Level1));
		}

		if(binding.getId().equals("taudtagint"))
		{
			int channelm = Integer.parseInt(getChannel(ChannelLevel.Level0));
			int channeln = Integer.parseInt(getChannel(ChannelLevel.Level1));
			int tagintchannel = 0;
			// Each unit spans 16 numbers above a base of 98, so unit 1 with channel 3 gives 98 +
			// 16 + 3 = 117.
			tagintchannel = 98 + ((channelm * 16) + channeln);

			binding.setValue(Integer.toString(tagintchannel));
		}

		// Every binding, including those set above, is then passed to the superclass.
		super.initializeTag(tagSource, binding);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		// The superclass runs first so the options looked up below are already present.
		super.initializeOptionSource(optionSource);

		Option oprepla = optionSource.getOption("Replaceinput");
		Option optaudinpus = optionSource.getOption("taudinputsel");
		Option opSampClkSupply = optionSource.getOption("sampling");

		// Masks three sampling clock items for this target.
		opSampClkSupply.getItem("scs32").setMasked(true);
		opSampClkSupply.getItem("scs64").setMasked(true);
		opSampClkSupply.getItem("scs128").setMasked(true);

		String channelNo = getChannel(ChannelLevel.Level1);
		int unitNo = Integer.parseInt(getChannel(ChannelLevel.Level0));
		int channelNOint = Integer.parseInt(channelNo);
		int channelNOintm = channelNOint + 1;
		int channelNOintn = channelNOint - 1;

		// The three labels are read once, before any setName, so the "#m" and "#n" placeholders
		// are still in the text used for the replacements below.
		String opitem1name = optaudinpus.getItem("TAUD0I1sel").getName();
		String opitem2name = optaudinpus.getItem("TAUD1I0sel").getName();
		String opitem3name = optaudinpus.getItem("TAUD1I1sel").getName();

			// Replaceinput is masked for every unit and channel.
			oprepla.setMasked(true);


			//Unit0 or Unit2
			if(unitNo % 2 == 0){
				//channel % 2 == 0
				if(channelNOint % 2 == 0){
					// For an even unit and even channel, TAUD0I1sel shows the partner channel,
					// TAUD1I0sel shows the own channel with the next unit, and TAUD1I1sel shows
					// both partners. For example, unit 0 with channel 2 gives 3, then 2 with unit
					// 1, then 3 with unit 1.
					optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));

					optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo+1)));

					optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", Integer.toString(unitNo+1)));

				}else{//channel % 2 != 0
					// An odd channel pairs with the previous one: unit 2 with channel 5 gives 4,
					// then 5 with unit 3, then 4 with unit 3.
					optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));

					optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo+1)));

					optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", Integer.toString(unitNo+1)));

				}
			}else{//Unit1 or Unit3
				//channel % 2 == 0
				if(channelNOint % 2 == 0){

					// An odd unit pairs with the previous unit: unit 1 with channel 6 gives 7,
					// then 6 with unit 0, then 7 with unit 0.
					optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintm)));

					optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo-1)));

					optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintm)).replace("#n", Integer.toString(unitNo-1)));

				}else{//channel % 2 != 0
					// Unit 3 with channel 5 gives 4, then 5 with unit 2, then 4 with unit 2.
					optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m", Integer.toString(channelNOintn)));

					optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m", channelNo).replace("#n", Integer.toString(unitNo-1)));

					optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m", Integer.toString(channelNOintn)).replace("#n", Integer.toString(unitNo-1)));

				}
			}


		// After the renaming, enabledne is masked, and numos and sampling get a null condition;
		// sampling keeps the three item masks set above.
		optionSource.getAnyOption("enabledne").setMasked(true);
		optionSource.getAnyOption("numos").setCondition(null);
		optionSource.getAnyOption("sampling").setCondition(null);
	}

	@Override
	protected String getSettingId()
	{
		// The setting id names the ip2 package, not c1m.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.externaleventcount.ip2";
	}

}
