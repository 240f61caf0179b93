/*
 * Describes one TAUD input-interval channel, using the TAUD binding ID and the shared S1S4
 * settings UI. It adds header, body and user C templates, writes the paired channel into the
 * pinTAUD0I1 function ID, and sets tags for the compare value, the channel number and a number
 * derived from channel parity. Each pin and tag binding is then passed on to the parent.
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

public class S1S4TAUDInputinterval extends AbstractInputinterval {

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4InputintervalCompositeSource(this);
	}
	
	protected String getBindingId() {
		return S1S4InputintervalConstants.TAUDBINDINGID;
	}

	@Override
	public String getId() {
		// ID and name match, e.g. "TAUD" plus unit "0" and channel "3" gives "TAUD03".
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1); 
	}
	
	public String getName() {
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1); 
	}

	public String getType() {
		return "TAUD";
	}
	
	protected void initializeCode(AllocatableCodeSource codeSource) {
		ICode code = new ConfigurationCHeadCode(this);
		// Templates come from the RH850F1KMS1S4 folder and are added head, body, user in that
		// order.
		code.setTempleate(InputIntervalPlugin
				.getEntry("resource/template/RH850F1KMS1S4/taud.h"));
		codeSource.addCode(code);

		code = new ConfigurationCBodyCode(this);
		code.setTempleate(InputIntervalPlugin
				.getEntry("resource/template/RH850F1KMS1S4/taud.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(InputIntervalPlugin
				.getEntry("resource/template/RH850F1KMS1S4/taud_user.c"));
		codeSource.addCode(code);
	}
	
	@Override
	protected void initializePin(AllocatablePinSource pinSource,
			PinBinding binding) {
		String channelNo0 = this.getChannel(ChannelLevel.Level0);
		String channelNo1 = this.getChannel(ChannelLevel.Level1);
		int channelNOint = Integer.parseInt(channelNo1);
		int channelNOintm = channelNOint+1;
		int channelNOintn = channelNOint-1;
		if ("pinTAUD0I1".equalsIgnoreCase(binding.getId())) {
			// Even channel n uses n+1 and odd n uses n-1, e.g. channel 10 sets #x to "11", and #y
			// gets the Level0 unit string. The channel is parsed for every binding, so a
			// non-numeric channel throws even when the ID differs.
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

		// This tag ID differs from the TAUB class's "CDRValue"; the value is formatted as four or
		// more uppercase hex digits, e.g. 255 gives "00FF".
		if (binding.getId().equals("TAUDCDRValue")) {
			IDynamicItem item = 
				(IDynamicItem)options.getOption("IntervalValue").getSelection();
			long value = item.getValue();
			String regValue = String.format(Locale.ENGLISH, "%04X", value);
			
			binding.setValue(regValue);
		}
		if (binding.getId().equals("Channelnused")) {
			binding.setValue(getChannel(ChannelLevel.Level1));
		}
		if (binding.getId().equals("taudtagint")) {
			int tagintchannel;
			// Even channels give 8 plus half the channel, and odd ones give 48 plus the channel
			// halved by integer division; e.g. channel 6 gives 11 and channel 7 gives 48 + 3 = 51.
			if ( Integer.parseInt(getChannel(ChannelLevel.Level1)) % 2 == 0) {
				tagintchannel = 8 + 
						Integer.parseInt(getChannel(ChannelLevel.Level1))/2;
			} else {
				tagintchannel = 48 + 
						Integer.parseInt(getChannel(ChannelLevel.Level1))/2;
			}
			binding.setValue(Integer.toString(tagintchannel));
		}
		
		// Runs for every binding, after whichever tags above matched.
		super.initializeTag(tagSource, binding);
	}
}
