/*
 * Describes one TAUB input-interval channel, keyed by the Level0 unit and Level1 channel strings.
 * It registers header, body and user C templates, writes the paired channel into one pin's
 * function ID, and sets tags for the compare value, the channel number and a computed number,
 * always handing each binding on to the parent afterwards. It uses the generic BINDINGID and the
 * S1S4 settings UI.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.f1kms1s4;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.InputIntervalPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.f1kms1s4.ui.S1S4InputintervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1.AbstractInputinterval;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class S1S4TAUBInputinterval extends AbstractInputinterval {

	protected String getBindingId() {
		return S1S4InputintervalConstants.BINDINGID;
	}

	@Override
	public String getId() {
		// ID and name are the same string, e.g. unit "0" and channel "12" give "TAUB012".
		return "TAUB" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1); 
	}
	
	public String getName() {
		return "TAUB" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1); 
	}

	public String getType() {
		return "TAUB";
	}
	
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		// Three code entries are added in order head, body, user, each with its own template from
		// the plugin's RH850F1KMS1S4 folder.
		code.setTempleate(InputIntervalPlugin
				.getEntry("resource/template/RH850F1KMS1S4/taub.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputIntervalPlugin
				.getEntry("resource/template/RH850F1KMS1S4/taub.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputIntervalPlugin
				.getEntry("resource/template/RH850F1KMS1S4/taub_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		String channelNo0 = this.getChannel(ChannelLevel.Level0);
		String channelNo1 = this.getChannel(ChannelLevel.Level1);
		// The channel is parsed before the binding ID is checked, so a non-numeric channel throws
		// for every pin binding, not only the matched one.
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint+1;
		int channelNOintn = channelNOint-1;
		if ("pinTAUB0I1".equalsIgnoreCase(binding.getId())) {
			// Even channels pair with the next channel and odd ones with the previous, e.g. unit
			// "1" and channel 4 put "1" for #y and "5" for #x; channel 7 puts "6".
			if ( Integer.parseInt(channelNo1) % 2 == 0 ) {
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0)
						.replace("#x", Integer.toString(channelNOintm)));
			} else {
				binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0)
						.replace("#x", Integer.toString(channelNOintn)));
			}
		}

		super.initializePin(pinSource, binding);
	}
	
	@Override
	protected void initializeTag(AllocatableTagSource tagSource,
			TagBinding binding) {
		IAllocatableOptionSource options = 
			getAdapter(IAllocatableOptionSource.class);

		if (binding.getId().equals("CDRValue")) {
			IDynamicItem item = 
				(IDynamicItem)options.getOption("IntervalValue").getSelection();
			long value = item.getValue();
			// The selected interval becomes at least four uppercase hex digits, with English
			// locale keeping the output ASCII, e.g. 1000 gives "03E8"; values above 0xFFFF give
			// more digits.
			String regValue = String.format(Locale.ENGLISH, "%04X", value);
			
			binding.setValue(regValue);
		}
		if (binding.getId().equals("Channelnused")) {
			binding.setValue(getChannel(ChannelLevel.Level1));
		}
		if (binding.getId().equals("taubtagint")) {
			// Unit "0" adds the channel to 142, unit "1" adds it to 256, and any other unit keeps
			// 142; e.g. unit 1 and channel 5 give "261".
			int tagintchannel = 142;
			if ("0".equals(getChannel(ChannelLevel.Level0))) {
				tagintchannel = 142 + Integer.parseInt(getChannel(ChannelLevel.Level1));
			} else if ("1".equals(getChannel(ChannelLevel.Level0))) {
				tagintchannel = 256 + Integer.parseInt(getChannel(ChannelLevel.Level1));
			}
			binding.setValue(Integer.toString(tagintchannel));
		}
		
		// The tag checks above are independent of each other, and the parent always runs
		// afterwards with the possibly updated binding.
		super.initializeTag(tagSource, binding);
	}
	
	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4InputintervalCompositeSource(this);
	}
}
