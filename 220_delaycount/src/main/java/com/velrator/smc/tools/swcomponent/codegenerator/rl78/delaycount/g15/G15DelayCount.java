/*
 * Defines the G15 timer-array delay-count allocatable. It names itself from its unit and channel
 * numbers, provides a binding id and a settings composite, masks the options a channel cannot use,
 * and registers the header, body and user code templates that generate its C sources. unitNo and
 * channelNo hold values only after initializeOptionSource has run.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g15;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.DelayCountUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.g15.ui.G15DelayCountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.AbstractDelayCount;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;

public class G15DelayCount extends AbstractDelayCount
{
    protected String unitNo;
    protected String channelNo;
    /**
     * Returned by getBindingId, this string ties the allocatable to its binding definitions.
     */
    private String G15BindingID = "com.velrator.smc.tools.swcomponent.codegenerator.rl78.delaycount.ip1.g15";
	@Override
	protected AbstractCompositeSource initializeComposite() 
	{
		return new G15DelayCountCompositeSource(this);
	}

	/**
	 * The id and the name are the same string: unit 0 channel 3 gives "TAU03" for both.
	 */
	public String getId() {
        return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getName() {
	    return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	public String getType() {
		return "TAU";
	}

	@Override
	protected String getBindingId()
	{
		return G15BindingID;
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
	    unitNo = getChannel(ChannelLevel.Level0);
	    channelNo = getChannel(ChannelLevel.Level1);
	    // The input-source option is masked on every channel, whatever its number.
	    optionSource.getOption("InputSrc").setMasked(true);
	    //mask unusable options
	    if(!"1".equals(channelNo) && !"3".equals(channelNo))
        {
            optionSource.getOption("OperationClock").getItem("CK2").setMasked(true);
            optionSource.getOption("OperationClock").getItem("CK3").setMasked(true);
            optionSource.getOption("ModeSetting").setMasked(true);
        }
	}
    /**
     * Adds the code sources in the order header, body, user code. Each template comes from the
     * RL78G15 folder of the delay-count bundle. The head and body classes add the globals that
     * link the generated files into the include and init lists.
     */
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        ICode code = new G15TAUConfigurationCHeadCode(this);
        code.setTempleate(DelayCountUtility.getBundle().getEntry("resource/template/RL78G15/tau.h"));
        codeSource.addCode(code);
        
        code = new G15TAUConfigurationCBodyCode(this);
        code.setTempleate(DelayCountUtility.getBundle().getEntry("resource/template/RL78G15/tau.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(DelayCountUtility.getBundle().getEntry("resource/template/RL78G15/tau_user.c"));
        codeSource.addCode(code);
    }
}
