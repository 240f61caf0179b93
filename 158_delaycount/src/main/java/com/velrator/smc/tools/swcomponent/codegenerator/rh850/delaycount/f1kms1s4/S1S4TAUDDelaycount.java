/*
 * Describes one TAUD channel used as a delay counter on RH850F1KMS1S4. It follows the F1KH variant
 * but has its own binding id, composite source and templates. Code generation registers header,
 * body and user C files from the RH850F1KMS1S4 template folder. initializePin and initializeTag
 * fill in channel-derived pin placeholders and tag values, then pass each binding to
 * AbstractDelaycount. initializeTag also turns the IntervalValue option into a hexadecimal
 * TAUDCDRValue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.f1kms1s4;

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
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.f1kms1s4.ui.S1S4DelaycountCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.delaycount.ip1.AbstractDelaycount;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.Locale;

public class S1S4TAUDDelaycount extends  AbstractDelaycount
{
	@Override
	protected AbstractCompositeSource initializeComposite() 
	{
		return new S1S4DelaycountCompositeSource(this);
	}

	@Override
	protected String getBindingId() 
	{
		return S1S4DelaycountConstants.TAUDBINDINGID;
	}
	@Override
	public String getId()
	{	
		// Level0 "1" and Level1 "2" give "TAUD12"; getName returns the same string.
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
		// Templates are added in header, body, user order, each wrapped in a code object bound to
		// this allocatable.
		ICode configHCode = new ConfigurationCHeadCode(this);
		configHCode.setTempleate(DelayCountCountPlugin.getEntry("resource/template/RH850F1KMS1S4/taud.h"));
		codesource.addCode(configHCode);
		
	
		ICode configCCode = new ConfigurationCBodyCode(this);
		configCCode.setTempleate(DelayCountCountPlugin.getEntry("resource/template/RH850F1KMS1S4/taud.c"));
		codesource.addCode(configCCode);
		
		ICode CUserCode = new ConfigurationCUserCode(this);
		CUserCode.setTempleate(DelayCountCountPlugin.getEntry("resource/template/RH850F1KMS1S4/taud_user.c"));
		codesource.addCode(CUserCode);
	}
	
	@Override
	protected void initializePin(AllocatablePinSource source, PinBinding binding) 
	{   
		String channelno0=getChannel(ChannelLevel.Level0);
		String channelno1=getChannel(ChannelLevel.Level1);
		// Level1 is parsed for every pin binding, so a non-numeric value throws
		// NumberFormatException even for bindings left unchanged.
		int channelnoint=Integer.parseInt(channelno1);
		int channelo1=channelnoint+1;
		int channelo2=channelnoint-1;
		if("pinTAUD0I1".equalsIgnoreCase(binding.getId()))
		{
			// the input pin belongs to the paired channel: even channels use the next one, odd the previous one
			if(Integer.parseInt(channelno1)%2==0)
			{
				// Each "#y" becomes the Level0 channel and each "#x" the paired Level1 channel.
				// Level0 "0" with Level1 "2" gives "#x" = "3"; Level1 "3" gives "2".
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
		// Looked up for every tag binding but read only for TAUDCDRValue.
		IAllocatableOptionSource optionSource = getAdapter(IAllocatableOptionSource.class);

		if(binding.getId().equals("TAUDCDRValue"))
		{
			// The IntervalValue selection is cast to IDynamicItem; a selection of another type
			// throws ClassCastException.
			IDynamicItem dnamictime = (IDynamicItem) (optionSource
							.getOption("IntervalValue")
							.getSelection());
			long value = dnamictime.getValue();
			// Produces at least four uppercase hex digits, zero-padded: 1000 gives "03E8", and
			// values above 0xFFFF simply produce more digits.
			String strvalue=String.format(Locale.ENGLISH, "%04X", value);
			binding.setValue(strvalue);
		}
		if(binding.getId().equals("Channelnused"))
		{
			binding.setValue(getChannel(ChannelLevel.Level1));
		}	
		if(binding.getId().equals("taudtagint"))
		{
		    int tagintchannel;
		    // Even Level1 channels give 8 plus half the channel, odd ones 48 plus half, using
		    // integer division. "6" gives "11", and "7" gives "51".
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
		
		// Reached for every tag binding, including those set above.
		super.initializeTag(tagsource, binding);
	}
}
