/*
 * Describes one TAUD channel used as a delay counter on RH850F1KH, named from its two channel
 * levels. It supplies the F1KH binding id, an F1KHDelaycountCompositeSource for its settings UI,
 * and three generated outputs (header, body and user C files) from the F1KH templates. Pin and tag
 * bindings pass through initializePin and initializeTag. These fill in channel-derived values for
 * a few ids, then hand every binding to AbstractDelaycount.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.f1kh;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.DelayCountCountPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.f1kh.ui.F1KHDelaycountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip1.AbstractDelaycount;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public class F1KHTAUDDelaycount extends  AbstractDelaycount
{
	@Override
	protected AbstractCompositeSource initializeComposite() 
	{
		return new F1KHDelaycountCompositeSource(this);
	}

	@Override
	protected String getBindingId() 
	{
		return F1KHDelaycountConstants.TAUDBINDINGID;
	}
	@Override
	public String getId()
	{	
		// Level0 and Level1 are concatenated as strings, so Level0 "0" and Level1 "4" give
		// "TAUD04"; getName builds the same text.
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName() 
	{
		return "TAUD" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}
	
	@Override
	public String getType() 
	{
		return "TAUD";
	}

	@Override
	protected void initializeCode(AllocatableCodeSource codesource)
	{
		// Each template is wrapped in a code object bound to this allocatable and added to the
		// code source in header, body, user order.
		ICode configHCode = new ConfigurationCHeadCode(this);
		configHCode.setTempleate(DelayCountCountPlugin.getEntry("resource/template/RH850F1KH/taud.h"));
		codesource.addCode(configHCode);
		
	
		ICode configCCode = new ConfigurationCBodyCode(this);
		configCCode.setTempleate(DelayCountCountPlugin.getEntry("resource/template/RH850F1KH/taud.c"));
		codesource.addCode(configCCode);
		
		ICode CUserCode = new ConfigurationCUserCode(this);
		CUserCode.setTempleate(DelayCountCountPlugin.getEntry("resource/template/RH850F1KH/taud_user.c"));
		codesource.addCode(CUserCode);
	}
	
	@Override
	protected void initializePin(AllocatablePinSource source, PinBinding binding) 
	{   
		String channelno0=getChannel(ChannelLevel.Level0);
		String channelno1=getChannel(ChannelLevel.Level1);
		// Parsed for every binding, not only the one rewritten below, so a non-numeric Level1
		// channel makes Integer.parseInt throw NumberFormatException for each pin.
		int channelnoint=Integer.parseInt(channelno1);
		int channelo1=channelnoint+1;
		int channelo2=channelnoint-1;
		if("pinTAUD0I1".equalsIgnoreCase(binding.getId()))
		{
			// the input pin belongs to the paired channel: even channels use the next one, odd the previous one
			if(Integer.parseInt(channelno1)%2==0)
			{
				// Every occurrence is replaced. Example: Level0 "1" and Level1 "4" turn "#y" into
				// "1" and "#x" into "5"; Level1 "5" would put "4" in "#x". Any other binding id
				// keeps its function id.
				binding.setFunctionId(binding.
						getFunctionId().replace("#y",channelno0)
						.replace("#x",Integer.toString(channelo1)));
			}
			else
			{
				binding.setFunctionId(binding.
						getFunctionId().replace("#y",channelno0)
						.replace("#x",Integer.toString(channelo2)));
			}
		}
		super.initializePin(source, binding);

	}
	@Override
	protected void initializeTag(AllocatableTagSource tagsource, TagBinding binding) 
	{
		if(binding.getId().equals("Channelnused"))
		{
			binding.setValue(getChannel(ChannelLevel.Level1));
		}	
		if(binding.getId().equals("taudtagint"))
		{
		    int tagintchannel;
		    // Even channels map to 8 plus half the channel, odd channels to 48 plus half, using
		    // integer division. Level1 "4" gives "10", and Level1 "5" gives "50".
		    if(Integer.parseInt(getChannel(ChannelLevel.Level1))%2==0)
		    {
			    tagintchannel=8+Integer.parseInt(getChannel(ChannelLevel.Level1))/2;
		    }
		    else
		    {
		    	tagintchannel=48+Integer.parseInt(getChannel(ChannelLevel.Level1))/2;
		    }
			binding.setValue(Integer.toString(tagintchannel));
		}	
		
		// Called for every tag binding, including those just given a value here.
		super.initializeTag(tagsource, binding);
	}
}
