/*
 * Describes the U2A RTC peripheral for code generation: it supplies its settings UI source and
 * binding ID, registers header, body and user C templates, and adapts the inherited option set.
 * initializeOptionSource hides the four clock error correction options, relabels the three
 * interrupt options with U2A texts and installs U2AOperationClockCalculator on the RTCATCKI clock
 * input.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.u2a;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.RTCPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.ip1.AbstractRTC;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.rtc.u2a.ui.U2ARTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class U2ARTC extends AbstractRTC
{
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		// Supplies the U2A composite source, whose panel drops the error correction group.
		return new U2ARTCCompositeSource(this);
	}
	
	protected String getBindingId()
	{
		// Ties this peripheral to the U2A binding ID constant.
		return U2ARTCConstants.BINID_RTC;
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
	    // Add header code
		ICode code = new ConfigurationCHeadCode(this);
		// Templates come from the RH850U2A folder; the one code variable is reused, and each
		// object is added to codeSource right after its template is set, in order head, body,
		// user.
		code.setTempleate(RTCPlugin.getEntry("resource/template/RH850U2A/rtc.h"));
		codeSource.addCode(code);

		// Add body code
        code = new ConfigurationCBodyCode(this);
        code.setTempleate(RTCPlugin.getEntry("resource/template/RH850U2A/rtc.c"));
        codeSource.addCode(code);
        
        // Add user code
        code = new ConfigurationCUserCode(this);
        code.setTempleate(RTCPlugin.getEntry("resource/template/RH850U2A/rtc_user.c"));
        codeSource.addCode(code);
	}

	public String getId()
	{
		// Id and name are identical: "RTC" plus the Level0 channel, so a channel of 0 gives
		// "RTC0".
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
	 * Masks the error correction options, whose UI group U2ARTCComposite disposes, and replaces
	 * the clock calculator so RTCATCKI is checked against the 0.24 to 2.5 MHz range.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
	    // mask error correction options for u2a group
        optionSource.getOption("ErrorCorrectionSelection").setMasked(true);
        optionSource.getOption("ErrorDirect").setMasked(true);
        optionSource.getOption("ErrorFrequency").setMasked(true);
        optionSource.getOption("ErrorCorrectValue").setMasked(true);
        // change interrupt option with u2a group
        optionSource.getOption("AlarmINTSelection").
                setName(Messages.RTCALAMINT_TEXT);
        optionSource.getOption("1sINTSelection").
                setName(Messages.RTC1SINT_TEXT);                        
        optionSource.getOption("FixINTSelection").
                setName(Messages.RTCFIXINT_TEXT);
        // replace value calculator for u2a group
        optionSource.getInputSocket("RTCATCKI")
                .setValueCalculator(new U2AOperationClockCalculator());
	}
}
