/*
 * Defines a TAU channel allocatable for F23/F24 frequency-divider settings, named TAU plus its
 * unit and channel digits (unit 0 channel 3 gives TAU03 for both id and name). It supplies its UI
 * source, binding id and setting id, and registers header, body and user C templates.
 * initializeOptionSource caches the platform, unit, channel and pin count in fields. Its helpers
 * then mask or condition the clock, input, noise filter and slow-mode options from those fields.
 * initializePin also reads unitNo and channelNo, which only initializeOptionSource assigns, so
 * that call has to come first.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f23f24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.DividerUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f23f24.ui.F23F24DividerCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2.AbstractClockDivider;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2.DividerMessages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

public class F23F24Divider extends AbstractClockDivider
{
	/**
	 * ClockSource item ids that setClockSourceCondition ties to OperationClock CK0 or CK1; the
	 * next two arrays add CK2 or CK3 respectively.
	 */
	String[] listCK0CK1 =
		{"FCLK1", "FCLK8", "FCLK32", "FCLK128", "FCLK512", "FCLK2048", "FCLK8192", "FCLK32768"};
	String[] listCK0CK1CK2 =
		{"FCLK2", "FCLK4", "FCLK16", "FCLK64"};
	String[] listCK0CK1CK3 =
		{"FCLK256", "FCLK1024", "FCLK4096", "FCLK16384"};	
	
	IPlatform platform;
	String unitNo;
	String channelNo;
	int pinCount;
	/**
	 * Label for the Noiseinput option, assigned only for unit 0 channel 4 or 5.
	 */
	String noisefilter;

	@Override
	protected AbstractCompositeSource initializeComposite ()
	{
		return new F23F24DividerCompositeSource(this);
	}

	@Override
	protected String getBindingId ()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.f23f24.tau";
	}

	@Override
	public String getId ()
	{
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getName ()
	{
		return "TAU" + getChannel(ChannelLevel.Level0) + getChannel(ChannelLevel.Level1);
	}

	@Override
	public String getType ()
	{
		return "TAU";
	}

	@Override
	protected void initializePin (AllocatablePinSource pinSource, PinBinding binding)
	{
		// Unit 0 channels 4 and 5 drop the TO03 binding; other unit 0 channels take every binding
		// unchanged.
		if ("0".equals(unitNo))
		{
			if (!(channelNo.equals("4") || channelNo.equals("5")))
			{
				pinSource.addBinding(binding);
			}
			else
			{
				if (!binding.getId().equals("TO03"))
				{
					pinSource.addBinding(binding);
				}
			}
		}
		else
		{
			// Any unit other than 0 drops TI03 and TO03 and makes each remaining binding
			// unconditional by replacing its condition with TrueCondition.
			if (!(binding.getId().equals("TI03") || binding.getId().equals("TO03")))
			{
				binding.setCondition(new TrueCondition());
				pinSource.addBinding(binding);
			}
		}
	}

	@Override
	protected void initializeCode (AllocatableCodeSource codeSource)
	{
		// Each template is loaded by path from the divider bundle and attached to its code object
		// before being added.
		ICode code = new F23F24DividerConfigCHeadCode(this);
		code.setTempleate(DividerUtility.getBundle().getEntry("resource/template/RL78F23F24/tau.h"));
		codeSource.addCode(code);

		code = new F23F24DividerConfigCBodyCode(this);
		code.setTempleate(DividerUtility.getBundle().getEntry("resource/template/RL78F23F24/tau.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(DividerUtility.getBundle().getEntry("resource/template/RL78F23F24/tau_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource (AllocatableOptionSource optionSource)
	{
		// These fields are read by the helpers below, so they are assigned before any helper runs.
		platform = DividerUtility.getPlatform(this);
		unitNo = getChannel(ChannelLevel.Level0);
		channelNo = getChannel(ChannelLevel.Level1);
		pinCount = platform.getPinCount();
		
		setClockSource(optionSource);
		setInputSource(optionSource);
		setNoiseFilter(optionSource);
		setOutputSetting(optionSource);
	}

	private void setClockSource (AllocatableOptionSource optionSource)
	{
		Option optionOperation = optionSource.getOption("OperationClock");
		
		// Only F23 unit 1 restricts clock choices: channels 0 and 2 mask CK2 and CK3, while
		// channels 1 and 3 keep them but condition each ClockSource item on the OperationClock
		// selection.
		if (platform.getGroup().contains("F23") && unitNo.equals("1"))
		{	
			if (channelNo.equals("0") || channelNo.equals("2"))
			{
				optionOperation.getItem("CK2").setMasked(true);
				optionOperation.getItem("CK3").setMasked(true);
			}
			
			if (channelNo.equals("1") || channelNo.equals("3"))
			{
				setClockSourceCondition(optionSource);
			}
		}
	}	
		
	private void setClockSourceCondition (AllocatableOptionSource optionSource)
	{
		Option optionPrescaler = optionSource.getOption("ClockSource");
		
		// Each OrCondition lists option/item pairs; for example FCLK256 is conditioned on CK0, CK1
		// or CK3 and not on CK2.
		for(String itemid : listCK0CK1)
		{
			Item item = optionPrescaler.getItem(itemid);
			item.setCondition(new OrCondition("OperationClock", "CK0", "OperationClock", "CK1"));
		}
		
		for(String itemid : listCK0CK1CK2)
		{
			Item item = optionPrescaler.getItem(itemid);
			item.setCondition(new OrCondition("OperationClock", "CK0", "OperationClock", "CK1", "OperationClock", "CK2"));
		}
		
		for(String itemid : listCK0CK1CK3)
		{			
			Item item = optionPrescaler.getItem(itemid);
			item.setCondition(new OrCondition("OperationClock", "CK0", "OperationClock", "CK1", "OperationClock", "CK3"));
		}
	}
		
	private void setInputSource (AllocatableOptionSource optionSource)
	{
		// Unit 0 channels 0, 2, 3, 6 and 7 are forced to TinFixed by masking every other input
		// item and selecting it.
		if (unitNo.equals("0"))
		{
			if (channelNo.equals("0") || channelNo.equals("2") || channelNo.equals("3") || channelNo.equals("6") || channelNo.equals("7"))
			{
				optionSource.getOption("InputSetting").getItem("Tin").setMasked(true);
				optionSource.getOption("InputSetting").getItem("Ti03").setMasked(true);
				optionSource.getOption("InputSetting").getItem("Ti03Fixed").setMasked(true);
				optionSource.getOption("InputSetting").getItem("fIL").setMasked(true);
				optionSource.getOption("InputSetting").getItem("fSL").setMasked(true);
				optionSource.getOption("InputSetting").setSelection("TinFixed");
			}

			// Channel 1 keeps Tin, fIL and fSL and masks the fixed Tin and both TI03 items.
			if (channelNo.equals("1"))
			{
				optionSource.getOption("InputSetting").getItem("TinFixed").setMasked(true);
				optionSource.getOption("InputSetting").getItem("Ti03").setMasked(true);
				optionSource.getOption("InputSetting").getItem("Ti03Fixed").setMasked(true);
			}

			if (channelNo.equals("4") || channelNo.equals("5"))
			{
				// Channels 4 and 5 split by pin count: 100 and 80 pins keep Tin and Ti03; 64 and
				// 48 pins force Ti03Fixed on channel 4 and keep Tin and Ti03 on channel 5; any
				// other pin count forces Ti03Fixed.
				if (pinCount == 100 || pinCount == 80)
				{
					optionSource.getOption("InputSetting").getItem("TinFixed").setMasked(true);
					optionSource.getOption("InputSetting").getItem("Ti03Fixed").setMasked(true);
					optionSource.getOption("InputSetting").getItem("fIL").setMasked(true);
					optionSource.getOption("InputSetting").getItem("fSL").setMasked(true);
				}
				else if (pinCount == 64 || pinCount == 48)
				{
					if (channelNo.equals("4"))
					{
						optionSource.getOption("InputSetting").getItem("Tin").setMasked(true);
						optionSource.getOption("InputSetting").getItem("TinFixed").setMasked(true);	
						optionSource.getOption("InputSetting").getItem("Ti03").setMasked(true);
						optionSource.getOption("InputSetting").getItem("fIL").setMasked(true);
						optionSource.getOption("InputSetting").getItem("fSL").setMasked(true);
						optionSource.getOption("InputSetting").setSelection("Ti03Fixed");
					}
					
					if (channelNo.equals("5"))
					{
						optionSource.getOption("InputSetting").getItem("TinFixed").setMasked(true);
						optionSource.getOption("InputSetting").getItem("Ti03Fixed").setMasked(true);	
						optionSource.getOption("InputSetting").getItem("fIL").setMasked(true);
						optionSource.getOption("InputSetting").getItem("fSL").setMasked(true);
					}
				}
				else
				{
					optionSource.getOption("InputSetting").getItem("Tin").setMasked(true);
					optionSource.getOption("InputSetting").getItem("TinFixed").setMasked(true);	
					optionSource.getOption("InputSetting").getItem("Ti03").setMasked(true);
					optionSource.getOption("InputSetting").getItem("fIL").setMasked(true);
					optionSource.getOption("InputSetting").getItem("fSL").setMasked(true);
					optionSource.getOption("InputSetting").setSelection("Ti03Fixed");
				}
			}
		}
		else if (unitNo.equals("1"))
		{
			// Unit 1 channels other than 6 and 7 mask the whole InputSetting option; channels 6
			// and 7 are forced to TinFixed. A unit other than 0 or 1 leaves InputSetting
			// untouched.
			if (!(channelNo.equals("6") || channelNo.equals("7")))
			{
				optionSource.getOption("InputSetting").setMasked(true);
			}
			
			if (channelNo.equals("6") || channelNo.equals("7"))
			{
				optionSource.getOption("InputSetting").getItem("Tin").setMasked(true);
				optionSource.getOption("InputSetting").getItem("Ti03").setMasked(true);
				optionSource.getOption("InputSetting").getItem("Ti03Fixed").setMasked(true);
				optionSource.getOption("InputSetting").getItem("fIL").setMasked(true);
				optionSource.getOption("InputSetting").getItem("fSL").setMasked(true);
				optionSource.getOption("InputSetting").setSelection("TinFixed");
			}	
		}
	}
	
	private void setNoiseFilter (AllocatableOptionSource optionSource)
	{
		// Follows the same pin-count split as setInputSource: each case forced to Ti03Fixed there
		// takes the For32pin message here, and the cases that keep Ti03 take the plain Ti03
		// message.
		if (unitNo.equals("0") && (channelNo.equals("4") || channelNo.equals("5")))
		{
			if (pinCount == 100 || pinCount == 80)
			{
				noisefilter = parseChannel(DividerMessages.noiseFilterTi03);
			}
			else if (pinCount == 64 || pinCount == 48)
			{
				if (channelNo.equals("4"))
				{
					noisefilter = parseChannel(DividerMessages.noiseFilterTi03For32pin);
				}
				else
				{
					noisefilter = parseChannel(DividerMessages.noiseFilterTi03);
				}
			}
			else
			{
				noisefilter = parseChannel(DividerMessages.noiseFilterTi03For32pin);
			}		
			optionSource.getOption("Noiseinput").setName(noisefilter);
		}
	}
	
	private void setOutputSetting (AllocatableOptionSource optionSource)
	{
		// SlowMode stays available for channel 1 of any unit, unit 0 channels 6 and 7, and unit 1
		// channel 3. Because && binds tighter than ||, each unit/channel pair is tested together.
		if ("1".equals(channelNo) ||
		"0".equals(unitNo) && "6".equals(channelNo) ||
		"0".equals(unitNo) && "7".equals(channelNo) ||
		"1".equals(unitNo) && "3".equals(channelNo))
		{
			// The Slow mode option is enable.
		}
		else
		{
			optionSource.getOption("SlowMode").setMasked(true);
		}
	}
	
	@Override
	protected String getSettingId ()
	{
		// The setting id names the ip2 package, while getBindingId names this f23f24 package.
		return "com.velrator.smc.tools.swcomponent.codegenerator.rl78.frequencydivider.ip2";
	}
}
