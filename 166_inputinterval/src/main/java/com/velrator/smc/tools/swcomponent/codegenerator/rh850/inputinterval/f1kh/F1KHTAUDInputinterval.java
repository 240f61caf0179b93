/*
 * Models an F1KH input-interval function on a TAUD channel, on top of AbstractInputinterval, using
 * the shared F1KH composite source and the TAUD binding id. Its id and name join "TAUD" with the
 * Level0 unit and the Level1 channel. initializeCode registers header, body and user C code built
 * from the RH850F1KH taud templates. initializePin rewrites the TAUD0I1 pin binding to refer to
 * the partner channel before the base class processes it.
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
public class F1KHTAUDInputinterval extends AbstractInputinterval {

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new F1KHInputintervalCompositeSource(this);
    }
    
	@Override
	protected String getBindingId()	{
		return F1KHInputintervalConstants.TAUDBINDINGID;
	}

	@Override
	public String getId()	{
		// Must stay identical to getName(); for unit 0 and channel 12, both give "TAUD012".
		return "TAUD" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	public String getName()	{
		return "TAUD" + getChannel(ChannelLevel.Level0)
				+ getChannel(ChannelLevel.Level1);
	}

	public String getType()	{
		return "TAUD";
	}

	@Override
        protected void initializeCode(AllocatableCodeSource codeSource)	{
            // Each piece gets its template before it is added, and the variable is reassigned only
            // after addCode, so all three pieces reach codeSource.
            ICode code = new ConfigurationCHeadCode(this);
            code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850F1KH/taud.h"));
            codeSource.addCode(code);
            code = new ConfigurationCBodyCode(this);

            code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850F1KH/taud.c"));
            codeSource.addCode(code);
            code = new ConfigurationCUserCode(this);
            code.setTempleate(InputIntervalPlugin.getEntry("resource/template/RH850F1KH/taud_user.c"));
            codeSource.addCode(code);
	}

	@Override
        protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
	{
	    //replace channel
            String channelNo0 = getChannel(ChannelLevel.Level0);
            String channelNo1 = getChannel(ChannelLevel.Level1);
            
            // The channel is parsed for every binding, so a non-numeric Level1 channel throws
            // NumberFormatException even for bindings this method leaves unchanged.
            int channelNOint = Integer.parseInt(channelNo1);
            int channelNOintm = channelNOint + 1;
            int channelNOintn = channelNOint - 1;

            // Only the TAUD0I1 binding is rewritten, and its id is matched without regard to case.
            // All other bindings reach the base class as they came.
            if ("pinTAUD0I1".equalsIgnoreCase(binding.getId()))
            {
                // The partner is channel+1 for an even channel and channel-1 for an odd one. Unit
                // 0, channel 2 makes "#y" "0" and "#x" "3"; channel 3 makes "#x" "2".
                if ((Integer.parseInt(channelNo1) % 2) == 0)
                {
                    binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintm)));
                }
                else
                {
                    binding.setFunctionId(binding.getFunctionId().replace("#y", channelNo0).replace("#x", Integer.toString(channelNOintn)));
                }
            }
            // This is called after the rewrite, so the base class sees the final function id.
            super.initializePin(pinSource, binding);
	}
}
