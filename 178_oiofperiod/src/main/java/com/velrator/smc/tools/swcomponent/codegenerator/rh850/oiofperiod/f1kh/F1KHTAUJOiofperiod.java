/*
 * Configures the TAUJ variant of the period-measurement allocatable for F1KH. Besides the usual
 * composite, binding ID and three C templates, it hides the TAUB/TAUD input selection. It decides
 * by unit and channel whether the TAUJ input selection is offered and which of its items show. For
 * units 0 and 2 it also redirects the clock requirement to another dependence key.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.OiofperiodPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.f1kms1s4.ui.S1S4TAUJOiofperiodCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oiofperiod.ip1.AbstractOiofperiod;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

public class F1KHTAUJOiofperiod extends AbstractOiofperiod{

	@Override
	protected AbstractCompositeSource initializeComposite() {
		return new S1S4TAUJOiofperiodCompositeSource(this);
	}

	@Override
	protected String getBindingId() {
		return F1KHOiofperiodConstants.TAUJBINDINGID;
	}
	
	@Override
	public String getId() {
		// Unit and channel digits are appended, so unit 2 channel 1 gives TAUJ21; getName matches.
		return "TAUJ" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() {
		return "TAUJ" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType() {		
		return "TAUJ";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) {
    		ICode code = new ConfigurationCHeadCode(this);
    		// Templates load through getEntry, which needs the plug-in to be started.
    		code.setTempleate(OiofperiodPlugin.getEntry("resource/template/RH850F1KH/tauj.h"));
    		codeSource.addCode(code);
    		
    		code = new ConfigurationCBodyCode(this);
    		code.setTempleate(OiofperiodPlugin.getEntry("resource/template/RH850F1KH/tauj.c"));
    		codeSource.addCode(code);
    		
    		code = new ConfigurationCUserCode(this);
    		code.setTempleate(OiofperiodPlugin.getEntry("resource/template/RH850F1KH/tauj_user.c"));
    		codeSource.addCode(code);

	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) {
		
		// Unit and channel are compared as strings below, so only the exact texts listed match.
		String channeln = getChannel(ChannelLevel.Level0);
		String channelm = getChannel(ChannelLevel.Level1);
		//inputSelection shall be masked.
		optionSource.getOption("inputSelection").setMasked(true);
		
		Option option = optionSource.getOption("taujInputSelection");
		//when channeln is 1 or 3, or channelm is 0 or 1, the taujInputSelection shall be masked.
		if ("1".equals(channeln)  || "3".equals(channeln)|| "0".equals(channelm) || "1".equals(channelm)  ) {
				option.setMasked(true);
		}else {
				// Reached only for unit 0 or 2 with any channel other than 0 and 1. The #m in the
				// taujout label becomes the unit plus one, so unit 0 shows 1 and unit 2 shows 3,
				// the same numbers TaujSignalInputCalculater puts in its hint.
				Item item = option.getItem("taujout");
				item.setName(item.getName().replace("#m", String.valueOf(Integer.parseInt(channeln)+1)));
				if ("2".equals(channeln)){
					//the RTC input can not be selected for TAUJ2.
					item = option.getItem("taujrtc");
					item.setMasked(true);
				}
				
		}
			
		
		
		// The interrupt label gets the same TAUB-to-TAUJ change as in the other variants. The name
		// is read, changed and set back.
		String name = optionSource.getOption("intEnable").getName();
		name = name.replace("TAUB", "TAUJ");
		
		optionSource.getOption("intEnable").setName(name);
		
		
	}

	@Override
	protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding) {
		String channeln = getChannel(ChannelLevel.Level0);
		// For units 0 and 2, only the taujClock requirement is pointed at the tauoutput key, and
		// all other bindings pass through unchanged. The change happens before delegating, so the
		// base method receives the binding already redirected.
		if (("0".equals(channeln) || "2".equals(channeln))
				&& binding.getId().equals("taujClock")) {
			binding.setDependenceKey("tauoutput");
		}
		super.initializeInputBinding(dependenceSource, binding);
	}

	
}
