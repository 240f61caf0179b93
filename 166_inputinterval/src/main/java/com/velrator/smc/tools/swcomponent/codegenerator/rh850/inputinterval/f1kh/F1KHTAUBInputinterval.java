/*
 * Models an F1KH input-interval function on a TAUB channel, on top of AbstractInputinterval. Its
 * id and name are "TAUB" followed by the Level0 unit and the Level1 channel, so unit 0, channel 5
 * gives "TAUB05". initializeCode registers header, body and user C code built from the RH850F1KH
 * taub templates. initializePin points the TAUB0I1 pin binding's function id at the paired channel
 * before the base class handles it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.f1kh;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.f1kh.ui.F1KHInputintervalCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.inputinterval.ip1.AbstractInputinterval;

/**
 * Concrete model class extending AbstractInputinterval
 *
 */
public class F1KHTAUBInputinterval extends AbstractInputinterval {

	@Override
	protected String getBindingId()	{
		return F1KHInputintervalConstants.BINDINGID;
	}

	@Override
	public String getId()	{
		// getName() returns the same string, so keep the two in step if the format changes.
		return "TAUB" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	public String getName()	{
		return "TAUB" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	public String getType()	{
		return "TAUB";
	}

	@Override
        protected void initializeCode(AllocatableCodeSource codeSource)	{
            // One variable is reused for all three pieces, so each piece must be added to
            // codeSource before the variable is reassigned.
            ICode code = new ConfigurationCHeadCode(this);
            code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850F1KH/taub.h"));
            codeSource.addCode(code);
            code = new ConfigurationCBodyCode(this);

            code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850F1KH/taub.c"));
            codeSource.addCode(code);
            code = new ConfigurationCUserCode(this);
            code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850F1KH/taub_user.c"));
            codeSource.addCode(code);
	}

	@Override
        protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
	{
	    //replace channel
            String channelNo0 = getChannel(ChannelLevel.Level0);
            String channelNo1 = getChannel(ChannelLevel.Level1);
            
            // The channel is parsed for every binding, not only the matched one, so a non-numeric
            // Level1 channel throws NumberFormatException here.
            int channelNOint = Integer.parseInt(channelNo1);
            int channelNOintm = channelNOint + 1;
            int channelNOintn = channelNOint - 1;

            // The id match ignores case, and every other binding passes to the base class
            // unchanged.
            if ("pinTAUB0I1".equalsIgnoreCase(binding.getId()))
            {
                // Even channels take the next channel and odd channels the previous one. Unit 0,
                // channel 4 turns "#y" into "0" and "#x" into "5"; channel 5 turns "#x" into "4".
                if ((Integer.parseInt(channelNo1) % 2) == 0)
                {
                    binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintm)));
                }
                else
                {
                    binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintn)));
                }
            }
            // This runs after the rewrite, so the base class receives the final function id.
            super.initializePin(pinSource, binding);
	}

        @Override
        protected AbstractCompositeSource initializeComposite()
        {
            return new F1KHInputintervalCompositeSource(this);
        }
}
