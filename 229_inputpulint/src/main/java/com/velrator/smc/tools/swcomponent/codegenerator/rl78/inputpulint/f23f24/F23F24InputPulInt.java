/*
 * Configures a timer array unit channel for input pulse interval measurement on RL78F23 and
 * RL78F24 devices. Four inputs drive the configuration: the channel's Level0 (unit) and Level1
 * (channel) numbers, the device name found in the platform package path, and the pin count.
 * Together they decide which pins are bound and which input sockets, options and items are masked.
 * They also set the conditions on clock-source items and the noise filter, and the noise filter's
 * display name. initializeOptionSource runs the option steps in a fixed order, ending by attaching
 * ClockItemValueCalculator to the fIL and fSL items. initializeCode adds header, body and user
 * code built from three bundle templates. The platform is fetched on the first isDevice or
 * isPinCount call and then reused.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.SelectionCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ICompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.iosocket.InputSocket;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.InputPulIntUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.f23f24.ui.F23F24InputPulIntCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.inputpulint.ip1.AbstractInputPulInt;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OrCondition;

public class F23F24InputPulInt extends AbstractInputPulInt
{
	//平台
	private IPlatform platform;
	//fCLK1/8/32/128/512/2048/8192/32768
	private String[] maskedClockSourceItemIds = new String[] 
			{
				"FCLK1",
				"FCLK8",
				"FCLK32",
				"FCLK128",
				"FCLK512",
				"FCLK2048",
				"FCLK8192",
				"FCLK32768"
			};		
	//fCLK2/4/16/64
	private String[] ck2ClockSourceItemIds = new String[] 
			{
				"FCLK2",
				"FCLK4",
				"FCLK16",
				"FCLK64"
			};
	//fCLK256/1024/4096/16384
	private String[] ck3ClockSourceItemIds = new String[] 
			{
				"FCLK256",
				"FCLK1024",
				"FCLK4096",
				"FCLK16384"
			};
	//ELC/fIMP/fSUB
	private String[] maskedInputSourceItemIds = new String[]
			{
				"Elc",
				"fIMP",
				"fSUB"
			};
	//fIMP/fSXL
	private String[] maskedInputSocketKeys = new String[] 
			{
				"fIMP",
				"fSXL"
			};
	//fSL/fMP_fCLK
	private String[] unmaskedInputSocketKeys = new String[] 
			{
				"fSL",
				"fMP_fCLK"
			};
	
	
	@Override
	protected String getBindingId()
	{
		return F23F24Constants.BINDING_ID;
	}

	@Override
	public String getId()
	{
		// Unit "1" and channel "6" give "TAU16"; getName builds the same string.
		return "TAU" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);//level0:单元号    "+"：多个字符串相加在一起
	}
	
	@Override
	public String getName()
	{
		return "TAU" + this.getChannel(ChannelLevel.Level0) + this.getChannel(ChannelLevel.Level1);
	}

	@Override
	protected ICompositeSource initializeComposite()
	{
		return new F23F24InputPulIntCompositeSource(this);
	}

	@Override
	protected void initializePin(AllocatablePinSource source, PinBinding binding)
	{
		String level0 = this.getChannel(ChannelLevel.Level0);
		String level1 = this.getChannel(ChannelLevel.Level1);
		
		// Unit 0: channel 3 binds only TI03, shown only while InputSrc selects Tin; channels 4 and
		// 5 bind every binding offered; any other channel binds only TImn.
		if (level0.equals("0"))
		{
			if (level1.equals("3"))
			{
				if (binding.getId().equals("TI03"))
				{
					// input source == Tin is enabled
					binding.setCondition(new SelectionCondition("InputSrc", "Tin"));
					
					source.addBinding(binding);
				}				
			}
			else if (level1.equals("4") || level1.equals("5"))
			{
				source.addBinding(binding);
			}
			else
			{
				if (binding.getId().equals("TImn"))
				{
					source.addBinding(binding);
				}
			}
		}
		else
		{
			boolean ch67pin32 = this.isDevice(F23F24Constants.RL78F24) && this.isPinCount(F23F24Constants.PIN_COUNT_32);
			
			boolean isCh67 = (level1.equals("6") || level1.equals("7"));
			
			// channels 6 and 7 of RL78F24 32-pin get no TImn pin here
			if (!(ch67pin32 & isCh67))
			{
				if (binding.getId().equals("TImn"))
				{
					source.addBinding(binding);
				}
			}		
		}
		
		this.initOtherPinBinding(source, binding);
	}
	
	/**
	 * For unit 1 TImn bindings, sets an always-true condition and adds the binding, except for
	 * channels 6 and 7 on RL78F24 devices without 32 pins. For example, RL78F24 32-pin channel 6
	 * is added here even though initializePin skipped it.
	 */
	private void initOtherPinBinding(AllocatablePinSource source, PinBinding binding)
	{
		if (binding.getId().equals("TImn")
				&& (this.getChannel(ChannelLevel.Level0)).equals("1"))
		{
			String ch = this.getChannel(ChannelLevel.Level1);
			
			boolean f24chip = this.isDevice(F23F24Constants.RL78F24);
			
			boolean pin32 = this.isPinCount(F23F24Constants.PIN_COUNT_32);
			
			if (f24chip && !pin32 && (ch.equals("6") || ch.equals("7"))) 
			{
				return;
			}
			
			binding.setCondition(new TrueCondition());
			
			source.addBinding(binding);
		}
	}
	
	@Override
	protected void initializeCode(AllocatableCodeSource source)
	{
		super.initializeCode(source);
		
		// After the base code, the header, body and user sources are added in that order, built
		// from the tau.h, tau.c and tau_user.c templates in the component bundle.
		ICode code = new F23F24TAUConfigurationCHeadCode(this);

		code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78F23F24/tau.h"));
		
		source.addCode(code);		
		
		code = new F23F24TAUConfigurationCBodyCode(this);
		
		code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78F23F24/tau.c"));

		source.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		
		code.setTempleate(InputPulIntUtility.getBundle().getEntry("resource/template/RL78F23F24/tau_user.c"));

		source.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		super.initializeOptionSource(optionSource);
		
		// Each step looks options up by id and returns early when one is absent, so a missing
		// option only skips its own step.
		this.maskInputSockets(optionSource);
		
		this.maskOperationClock(optionSource);
		
		this.maskClockSource(optionSource);
		
		this.maskInputSource(optionSource);
		
		this.modifyEnableNoise(optionSource);
		
		this.setItemValueCalculator(optionSource);
	}
	
	private void maskInputSockets(AllocatableOptionSource optionSource)
	{
		InputSocket socket = null;

		// fIMP and fSXL sockets are masked and fSL and fMP_fCLK are unmasked; a key with no socket
		// is skipped.
		for (String key : this.maskedInputSocketKeys)
		{
			socket = optionSource.getAnyInputSocket(key);

			if (socket != null)
			{
				socket.setMasked(true);
			}
		}

		for (String key : this.unmaskedInputSocketKeys)
		{
			socket = optionSource.getAnyInputSocket(key);

			if (socket != null)
			{
				socket.setMasked(false);
			}
		}
	}
	
	private void maskOperationClock(AllocatableOptionSource optionSource)
	{
		String level0 = this.getChannel(ChannelLevel.Level0);
		String level1 = this.getChannel(ChannelLevel.Level1);
		
		// Only RL78F23 unit 1 channels 0 and 2 lose the CK2 and CK3 operation clocks; for example,
		// RL78F24 unit 1 channel 0 keeps all of them.
		if ("1".equals(level0) && ("0".equals(level1) || "2".equals(level1)))
		{
			if (!this.isDevice(F23F24Constants.RL78F23))
			{
				return;
			}
			
			Option optOperationClock = optionSource.getAnyOption("OperationClock");
			
			if (optOperationClock != null)
			{
				Item operationClockItem = optOperationClock.getAnyItem("CK2");
				
				// The CK2 and CK3 items are expected to exist whenever OperationClock exists, as
				// they are not null-checked.
				operationClockItem.setMasked(true);
				
				operationClockItem = optOperationClock.getAnyItem("CK3");
				
				operationClockItem.setMasked(true);
			}
		}
	}
	
	private void maskClockSource(AllocatableOptionSource optionSource)
	{
		Option optClockSource = optionSource.getAnyOption("ClockSource");

		if (optClockSource == null)
		{
			return;
		}

		{
			// Every item first gets an always-true condition, so only the RL78F23 unit 1 case
			// below narrows them, and all other devices and units keep every clock source.
			for (Item item : optClockSource.getAnyItems())
			{
				// Fully qualified because the imported TrueCondition is the binding variant used
				// for pins.
				item.setCondition(new com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition());
			}
		}

		if (this.isDevice(F23F24Constants.RL78F23))
		{
			String level0 = this.getChannel(ChannelLevel.Level0);
			String level1 = this.getChannel(ChannelLevel.Level1);
			
			if ("1".equals(level0))
			{
				Item item = null;
				
				switch (level1)
				{
				// Channels 1 and 3: fCLK1/8/…/32768 are conditioned on OperationClock being CK0 or
				// CK1, fCLK2/4/16/64 also allow CK2, and fCLK256/1024/4096/16384 also allow CK3.
				// Every listed id must exist as an item.
				case "1":
				case "3":
					for (String id : this.maskedClockSourceItemIds)
					{
						item = optClockSource.getAnyItem(id);
						
						item.setCondition(new OrCondition("OperationClock", "CK0", "OperationClock", "CK1"));
					}
					
					for (String id : this.ck2ClockSourceItemIds)
					{
						item = optClockSource.getAnyItem(id);
						
						item.setCondition(new OrCondition("OperationClock", "CK0", "OperationClock", "CK1", "OperationClock", "CK2"));
					}
					
					for (String id : this.ck3ClockSourceItemIds)
					{
						item = optClockSource.getAnyItem(id);
						
						item.setCondition(new OrCondition("OperationClock", "CK0", "OperationClock", "CK1", "OperationClock", "CK3"));
					}
					
					break;
					
				// Other unit 1 channels, such as 0 and 2 where CK2 and CK3 are masked, restrict
				// every item to CK0 or CK1.
				default:
					for (Item item2 : optClockSource.getAnyItems())
					{
						item2.setCondition(new OrCondition("OperationClock", "CK0", "OperationClock", "CK1"));
					}
					
					break;
				}				
			}
		}
	}
	
	private void maskInputSource(AllocatableOptionSource optionSource)
	{
		Option optInputSource = optionSource.getAnyOption("InputSrc");

		// Stops when InputSrc is absent or the whole option was masked for this channel, skipping
		// both the item masks and the default selection.
		if (this.maskOptInputSource(optInputSource))
		{
			return;
		}

		Item item = null;

		// ELC, fIMP and fSUB items are masked on every device and channel.
		for (String maskedItemId : this.maskedInputSourceItemIds)
		{
			item = optInputSource.getAnyItem(maskedItemId);

			if (item != null)
			{
				item.setMasked(true);
			}
		}

		this.maskTInmItem(optInputSource);

		this.maskELCItem(optInputSource);

		this.maskTI03Item(optInputSource);

		this.maskRTC1HZItem(optInputSource);

		this.maskRxD0Item(optInputSource);

		this.maskFILItem(optInputSource);
		
		this.maskFSLItem(optInputSource);

		// Must come last, because the default is the first item left unmasked by the steps above.
		this.setDefaultSelection(optInputSource);
	}
	
	private boolean maskOptInputSource(Option optInputSource)
	{
		if (optInputSource == null)
		{
			return true;
		}

		boolean masked = false;

		String level0 = this.getChannel(ChannelLevel.Level0);
		String level1 = this.getChannel(ChannelLevel.Level1);

		// Unit 1 channels 0–5 on RL78F24 and 0–3 on RL78F23 get no selectable input source, so the
		// whole option is masked; for example, RL78F23 unit 1 channel 5 stays unmasked.
		if (this.isDevice(F23F24Constants.RL78F24) && "1".equals(level0))
		{
			switch (level1)
			{
			case "0":
			case "1":
			case "2":
			case "3":
			case "4":
			case "5":
				masked = true;
				break;
			}
		}
		else if (this.isDevice(F23F24Constants.RL78F23) && "1".equals(level0))
		{
			switch (level1)
			{
			case "0":
			case "1":
			case "2":
			case "3":
				masked = true;
				break;
			}
		}

		// The flag is written even when false, so the option is explicitly unmasked for every
		// other channel.
		optInputSource.setMasked(masked);
		
		return masked;
	}
	
	private void maskTInmItem(Option optInputSource)
	{
		String level0 = this.getChannel(ChannelLevel.Level0);
		String level1 = this.getChannel(ChannelLevel.Level1);
		
		Item tInmItem = optInputSource.getAnyItem("Tin");
		
		if (tInmItem != null)
		{
			// Only unit 1 is changed: there Tin is unmasked solely for RL78F24 channels 6 and 7 on
			// packages other than 32-pin, while unit 0 keeps whatever mask Tin already had.
			if ("1".equals(level0))
			{
				if (("6".equals(level1) || "7".equals(level1)) && this.isDevice(F23F24Constants.RL78F24)
						&& !this.isPinCount(F23F24Constants.PIN_COUNT_32))
				{
					tInmItem.setMasked(false);
				}
				else
				{
					tInmItem.setMasked(true);
				}
			}
		}
	}
	
	private void maskELCItem(Option optInputSource)
	{
		String level0 = this.getChannel(ChannelLevel.Level0);
		String level1 = this.getChannel(ChannelLevel.Level1);
		
		Item elcItem = optInputSource.getAnyItem("ELCInput");
		
		if (elcItem != null)
		{
			// ELCInput stays available only on RL78F24 unit 0 channels 0–3, which also get a
			// static issue checker; every other case falls through to masking.
			if (this.isDevice(F23F24Constants.RL78F24) 
					&& "0".equals(level0))
			{
				switch (level1)
				{
				case "0":
				case "1":
				case "2":
				case "3":
					elcItem.setMasked(false);
					
					elcItem.setIssueChecker(new F23F24StaticItemIssueChecker());
					
					return;
				}
			}

			elcItem.setMasked(true);
		}
	}
	
	private void maskTI03Item(Option optInputSource)
	{
		String level0 = this.getChannel(ChannelLevel.Level0);
		String level1 = this.getChannel(ChannelLevel.Level1);
		
		Item ti03Item = optInputSource.getAnyItem("TI03");
		
		if (ti03Item != null)
		{
			// TI03 as an input source is offered only to unit 0 channels 4 and 5, the same
			// channels whose pin step accepts every binding.
			if ("0".equals(level0)
					&& ("4".equals(level1) || "5".equals(level1)))
			{
				ti03Item.setMasked(false);
			}
			else
			{
				ti03Item.setMasked(true);
			}
		}
	}
	
	private void maskRTC1HZItem(Option optInputSource)
	{
		String level1 = this.getChannel(ChannelLevel.Level1);
		
		Item rtc1hzItem = optInputSource.getAnyItem("RTC1HZ");
		
		if (rtc1hzItem != null)
		{
			// This ignores the unit: channel 6 or 7 of either unit unmasks RTC1HZ.
			if ("6".equals(level1) || "7".equals(level1))
			{
				rtc1hzItem.setMasked(false);
			}
			else
			{
				rtc1hzItem.setMasked(true);
			}
		}
	}
	
	private void maskRxD0Item(Option optInputSource)
	{
		Item rxD0Item = optInputSource.getAnyItem("RxD0");
		
		if (rxD0Item != null)
		{
			String level0 = this.getChannel(ChannelLevel.Level0);
			String level1 = this.getChannel(ChannelLevel.Level1);
			
			// RxD0 is offered only on unit 0 channel 7, which is also the channel whose noise
			// filter name gains "/RxD0".
			if ("0".equals(level0)
					&& "7".equals(level1))
			{
				rxD0Item.setMasked(false);
			}
			else
			{
				rxD0Item.setMasked(true);
			}
		}
	}
	
	private void maskFILItem(Option optInputSource)
	{
		String level0 = this.getChannel(ChannelLevel.Level0);
		String level1 = this.getChannel(ChannelLevel.Level1);
		
		Item filItem = optInputSource.getAnyItem("fIL");
		
		if (filItem != null)
		{
			// fIL, like fSL in the next method, is offered only on unit 0 channel 1;
			// setItemValueCalculator later attaches an issue calculator to whichever of the two
			// exists.
			if ("0".equals(level0) && "1".equals(level1))
			{
				filItem.setMasked(false);
			}
			else
			{
				filItem.setMasked(true);
			}
		}
	}
	
	private void maskFSLItem(Option optInputSource)
	{
		String level0 = this.getChannel(ChannelLevel.Level0);
		String level1 = this.getChannel(ChannelLevel.Level1);
		
		Item fslItem = optInputSource.getAnyItem("fSL");
		
		if (fslItem != null)
		{
			if ("0".equals(level0) && "1".equals(level1))
			{
				fslItem.setMasked(false);
			}
			else
			{
				fslItem.setMasked(true);
			}
		}
	}
	
	private void modifyEnableNoise(AllocatableOptionSource optionSource)
	{
		Option optEnableNoise = optionSource.getAnyOption("NoiseFilter");
		
		if (optEnableNoise == null)
		{
			return;
		}
		
		String level0 = this.getChannel(ChannelLevel.Level0);
		String level1 = this.getChannel(ChannelLevel.Level1);
		
		boolean rl78f24pin32 = this.isDevice(F23F24Constants.RL78F24) && this.isPinCount(F23F24Constants.PIN_COUNT_32);
		
		boolean level0_1_67 = "1".equals(level0) && ("6".equals(level1) || "7".equals(level1));
		
		// RL78F24 32-pin unit 1 channels 6 and 7 hide the noise filter entirely, matching their
		// missing TImn pin; elsewhere it is shown only when InputSrc is Tin, TI03 or RxD0.
		if (rl78f24pin32 && level0_1_67)
		{
			optEnableNoise.setMasked(true);
		}
		else
		{
			optEnableNoise.setCondition(new OrCondition("InputSrc", "Tin", "InputSrc", "TI03", "InputSrc", "RxD0"));
		}
		
		// Names the shared pin: for unit 0 channel 4, "TI04" becomes "TI03/TI04", and for channel
		// 7, "TI07" becomes "TI07/RxD0". A name without that text is left unchanged.
		if ("0".equals(level0) && ("4".equals(level1) || "5".equals(level1)))
		{
			String name = optEnableNoise.getName();
			
			optEnableNoise.setName(name.replace("TI" + level0 + level1, "TI03/TI" + level0 + level1));
		}
		else if ("0".equals(level0) && "7".equals(level1))
		{
			String name = optEnableNoise.getName();
			
			optEnableNoise.setName(name.replace("TI" + level0 + level1, "TI" + level0 + level1 + "/RxD0"));
		}
	}
	
	private void setItemValueCalculator(AllocatableOptionSource optionSource)
	{
		Option optInputSource = optionSource.getAnyOption("InputSrc");
		
		if (optInputSource != null)
		{
			// Each item gets its own calculator keyed to its own clock, so an issue on the other
			// clock's socket is not reported on it.
			Item inputSourceFIL = optInputSource.getAnyItem("fIL");
			
			if (inputSourceFIL != null)
			{
				// InputSource->fIL
				inputSourceFIL.setValueCalculator(new ClockItemValueCalculator("fIL"));
			}
			
			Item inputSourceFSL = optInputSource.getAnyItem("fSL");
			
			if (inputSourceFSL != null)
			{
				// InputSource->fSL
				inputSourceFSL.setValueCalculator(new ClockItemValueCalculator("fSL"));
			}
		}
	}
	
	public boolean isDevice(String device)
	{
		// A null device name never matches.
		if (device == null)
		{
			return false;
		}

		// The platform is looked up once and kept in the field, which isPinCount also fills and
		// reads.
		if (this.platform == null)
		{
			this.platform = InputPulIntUtility.getPlatform(this);
		}

		String packageName = this.platform.getProperty(F23F24Constants.PACKAGE_PATH);

		// Substring test: any package path containing "RL78F24" counts as that device.
		return packageName.contains(device);
	}

	public boolean isPinCount(int pinCount)
	{
		if (this.platform == null)
		{
			this.platform = InputPulIntUtility.getPlatform(this);
		}

		if (this.platform.getPinCount() == pinCount)
		{
			return true;
		}

		return false;
	}
	
	private void setDefaultSelection(Option option)
	{
		// Picks the first unmasked item in option order as both the default and the current
		// selection; if every item is masked, both are left as they were.
		for (Item item : option.getAnyItems())
		{
			if (!item.getMasked())
			{
				option.setDefaultSelection(item.getId());

				option.setSelection(item.getId());

				break;
			}
		}
	}
}
