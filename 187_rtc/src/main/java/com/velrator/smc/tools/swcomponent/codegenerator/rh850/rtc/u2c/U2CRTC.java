/*
 * Describes the U2C RTC peripheral for code generation: it supplies its settings UI source and
 * binding ID, registers header, body and user C templates from the RH850U2C folder, and adapts the
 * inherited option set. Unlike U2ARTC it leaves the error correction options unmasked, only
 * relabelling the three interrupt options and installing U2COperationClockCalculator on the
 * RTCATCKI clock input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.u2c;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.RTCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.AbstractRTC;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.u2c.ui.U2CRTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class U2CRTC extends AbstractRTC
{
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		// Supplies the U2C settings UI source.
		return new U2CRTCCompositeSource(this);
	}

	protected String getBindingId()
	{
		return U2CRTCConstants.BINID_RTC;
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// Add header code
		ICode code = new ConfigurationCHeadCode(this);
		// The one code variable is reused; each object is added to codeSource right after its
		// template is set, in order head, body, user.
		code.setTempleate(RTCPlugin.getEntry("resource/template/RH850U2C/rtc.h"));
		codeSource.addCode(code);

		// Add body code
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RH850U2C/rtc.c"));
		codeSource.addCode(code);

		// Add user code
		code = new ConfigurationCUserCode(this);
		code.setTempleate(RTCPlugin.getEntry("resource/template/RH850U2C/rtc_user.c"));
		codeSource.addCode(code);
	}

	public String getId()
	{
		// Id and name are identical: "RTC" plus the Level0 channel, so a channel of 1 gives
		// "RTC1".
		return "RTC" + getChannel(ChannelLevel.Level0);
	}

	public String getName()
	{
		return "RTC" + getChannel(ChannelLevel.Level0);
	}

	public String getType()
	{
		return "RTC";
	}

	/**
	 * Only relabels and swaps the calculator, so RTCATCKI must lie between 32.768 kHz and 1.5 MHz.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		// change interrupt option with u2c group
	    optionSource.getOption("AlarmINTSelection").
	        setName(Messages.RTCALAMINT_TEXT);
        optionSource.getOption("1sINTSelection").
        setName(Messages.RTC1SINT_TEXT);                        
        optionSource.getOption("FixINTSelection").
        setName(Messages.RTCFIXINT_TEXT);
        // replace value calculator for u2c group
        optionSource.getInputSocket("RTCATCKI").setValueCalculator(new U2COperationClockCalculator());
	}
}
