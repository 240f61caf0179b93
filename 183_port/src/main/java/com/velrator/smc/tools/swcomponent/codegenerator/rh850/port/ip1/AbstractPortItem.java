/*
 * Bit-level allocatable for a single port pin, holding that pin's PortPin data. From the pin's
 * register flags it masks the editor options the pin lacks. initializeTag then drops tag bindings
 * whose option is absent and rewrites others for the mode prefix, while initializePin renames the
 * Pin_Bit binding for the parent's channel. initializeOptionSource stores the option source that
 * the tag filters read, so it must run before initializeTag. Pin P8_6 also gets preset selections.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatableeditor.EditorGeneratedAllcatable;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.ip1.ui.PortPin;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

public abstract class AbstractPortItem extends EditorGeneratedAllcatable
{

	/**
	 * _Item
	 */
	private final static String ITEM = "_Item";

	/**
	 * "x"
	 */
	private final static String CHANNEL = "x";

	/**
	 * "cc"
	 */
	private final static String PORTCHANNEL = "cc";

	/**
	 * "false"
	 */
	private final static String FALSE = "false";

	/**
	 * 4
	 */
	private final static int PORTLENGTH = 4;

	/**
	 * Pin information of this item
	 */
	protected PortPin pininfor;

	/**
	 * This port mode
	 */
	protected String portmode;

	@Override
	public <T> T getAdapter(Class<T> adapterType)
	{
		if (adapterType == IConfiguraitonTagCustomize.class)
		{
			if (customTagCollection == null)
			{
				customTagCollection = new PortConfiguraitonTagCustomize(this);
			}
			return (T) customTagCollection;
		}
		return super.getAdapter(adapterType);
	}

	private PortConfiguraitonTagCustomize customTagCollection;

	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent, allocator);
		// The condition is keyed on mode plus the parent's Level1 channel; for example, "PORT" and
		// "3" give "PORT3".
		setCondition(new PortCheckAllocatableCondition(portmode + getParent().getChannel(ChannelLevel.Level1)));
	}

	protected String getSettingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.port.portitem1";
	}

	@Override
	public String getId()
	{
		// Example: mode "PORT" and Level2 channel "5" give "PORTx5_Item". The port's Level1
		// channel is not part of the id; getType returns the same string.
		return portmode + CHANNEL + getChannel(ChannelLevel.Level2) + ITEM;
	}

	public String getName()
	{
		// Example: Level1 "3" and Level2 "5" give "P3_5". Unlike the id, the name has no mode
		// prefix.
		return "P" + getChannel(ChannelLevel.Level1) + "_" + getChannel(ChannelLevel.Level2);
	}

	@Override
	public String getType()
	{
		return portmode + CHANNEL + getChannel(ChannelLevel.Level2) + ITEM;
	}

	/**
	 * The option source of this item
	 */
	protected AllocatableOptionSource options;

	protected String parseChannel(String string)
	{
		// Substitutes this item's Level2 channel for each Level2 placeholder in the given text.
		return string.replace(ChannelLevel.Level2.subSequence(), getChannel(ChannelLevel.Level2));
	}

	/**
	 * Get resistor option control
	 * 
	 * @param binding
	 * @return
	 */
	protected Boolean getPullupPulldownOptionMastked(TagBinding binding)
	{
		// A true result makes initializeTag drop the binding. Each pull-up or pull-down use tag
		// goes when its resistor item is absent, and the two enable flags go when there is no
		// resistorstatus option at all.
		if (binding.getId().equalsIgnoreCase("resistorpullupuse"))
		{
			if (options.getOption("resistorstatus") == null || options.getOption("resistorstatus").getItem("resistorPullup") == null)
				return true;
		}
		else if (binding.getId().equalsIgnoreCase("resistorpulldownuse"))
		{
			if (options.getOption("resistorstatus") == null || options.getOption("resistorstatus").getItem("resistorPulldown") == null)
				return true;
		}
		else if (binding.getId().equalsIgnoreCase("upfuncEnableflag") || binding.getId().equalsIgnoreCase("downfuncEnableflag"))
		{
			if (options.getOption("resistorstatus") == null)
				return true;
		}
		return false;
	}

	/**
	 * Input buffer control
	 * 
	 * @param binding
	 * @return
	 */
	protected Boolean getInputbufferOptionMastked(TagBinding binding)
	{
		// With no inputbuffer option, all five input-buffer tags are dropped. When the option
		// exists, only the TTL and Schmitt tags are dropped, and only if its ttlItem is missing.
		if (options.getOption("inputbuffer") == null)
		{
			if (binding.getId().equalsIgnoreCase("inputbuffershmt1") || binding.getId().equalsIgnoreCase("inputbuffershmt4") || binding.getId().equalsIgnoreCase("inputbufferttl") || binding.getId().equalsIgnoreCase("pisuse") || binding.getId().equalsIgnoreCase("inputbuffershmt"))
				return true;
		}
		else
		{
			if (binding.getId().equalsIgnoreCase("inputbufferttl") || binding.getId().equalsIgnoreCase("inputbuffershmt"))
			{
				if (options.getOption("inputbuffer").getItem("ttlItem") == null)
					return true;
			}
		}
		return false;
	}

	protected Boolean getDriverstrengthMastked(TagBinding binding)
	{
		// The "drivestrengthhigh" test uses contains, which is case-sensitive, unlike the
		// equalsIgnoreCase test beside it.
		if (binding.getId().equalsIgnoreCase("drivestrengthlower") || binding.getId().contains("drivestrengthhigh"))
		{
			if (options.getOption("drivestrength") == null)
				return true;
		}
		return false;
	}

	protected Boolean getResistorOptionMastked(TagBinding binding)
	{
		// Drops drivestrengthlower when there is no resistorstatus option. In initializeTag this
		// runs before getDriverstrengthMastked.
		if (binding.getId().equalsIgnoreCase("drivestrengthlower"))
		{
			if (options.getOption("resistorstatus") == null)
				return true;
		}
		return false;
	}

	/**
	 * bidirection control
	 * 
	 * @param binding
	 * @return
	 */
	protected Boolean getBidirectionalOptionMastked(TagBinding binding)
	{
		if (options.getOption("bidirectional") == null)
		{
			// Any id containing "bidirectional" already covers the lower-case enable flag. Both
			// are dropped only when the option is absent.
			if (binding.getId().equalsIgnoreCase("bidirectionalfuncEnableflag") || binding.getId().contains("bidirectional"))
				return true;
		}
		return false;
	}

	/**
	 * Opendrain control
	 * 
	 * @param binding
	 * @return
	 */
	protected Boolean getOpendainOptionMastked(TagBinding binding)
	{
		// The contains check is case-sensitive, so it matches only ids with a capital "Opendrain".
		if (binding.getId().equalsIgnoreCase("opendrainfuncEnableflag") || binding.getId().contains("Opendrain"))
		{
			if (options.getOption("Opendrain") == null)
				return true;
		}
		return false;
	}

	/**
	 * Tag process
	 */
	protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
	{
		// A mode longer than "PORT" carries a one-letter prefix. For example, mode "APORT" turns
		// "_PORT_P0" into "_PORT_AP0", and the portmode tag is set to "APORT". This rewrite
		// happens before filtering, so it also touches bindings that are later dropped.
		if (portmode.length() > PORTLENGTH)
		{
			binding.setValue(binding.getValue().replace("_PORT_P", "_PORT_" + portmode.charAt(0) + "P"));
			if ("portmode".equalsIgnoreCase(binding.getId()))
				binding.setValue(portmode);
		}
		// The filters run in this order, and the first one returning true ends the method without
		// adding the binding. Each filter dereferences options, so initializeOptionSource must
		// already have stored it.
		if (getBidirectionalOptionMastked(binding))
		{
			return;
		}
		if (getOpendainOptionMastked(binding))
		{
			return;
		}
		if (getPullupPulldownOptionMastked(binding))
		{
			return;
		}
		if (getInputbufferOptionMastked(binding))
		{
			return;
		}
		if (getResistorOptionMastked(binding))
		{
			return;
		}
		if (getDriverstrengthMastked(binding))
		{
			return;
		}

		tagSource.addBinding(binding);
	}

	/**
	 * Pin process
	 */
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
	{
		// Only the Pin_Bit binding is renamed; every other pin binding is added unchanged.
		String channel = getParent().getChannel(ChannelLevel.Level1);
		if ("Pin_Bit".equals(binding.getId()))
		{
			// Example: name "Pcc_1", parent channel "3" and mode "APORT" give "AP3_1", and with
			// mode "PORT" the result is "P3_1". The function id is rewritten the same way.
			if (portmode.length() > PORTLENGTH && binding.getName().startsWith("P"))
			{
				binding.setName(portmode.charAt(0) + binding.getName().replace(PORTCHANNEL, channel));
				binding.setFunctionId(portmode.charAt(0) + binding.getFunctionId().replace(PORTCHANNEL, channel));
			}
			else
			{
				binding.setName(binding.getName().replace(PORTCHANNEL, channel));
				binding.setFunctionId(binding.getFunctionId().replace(PORTCHANNEL, channel));
			}
		}
		pinSource.addBinding(binding);
	}

	/**
	 * Option control
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		super.initializeOptionSource(optionSource);
		// Stored before the control steps, because they and the tag filters all read this field.
		options = optionSource;
		setpingroup();
		// Runs after the masking steps, so it sees the options as they have been masked for this
		// pin.
		setResetPinDefaultValue();
	}

	/**
	 * Control input/ouput/bidirection
	 */
	private void setpingroup()
	{
		// These steps expect pininfor to be set and each named option to exist in the source. A
		// register value of anything other than "false", including null, leaves the option
		// enabled.
		setInoutcontrol();
		setOutput1control();
		setBidirectioncontrol();
		setOpendraincontrol();
		setPullupdowncontrol();
		setInputbuffercontrol();
		setDrivestrengthcontrol();
	}

	protected void setInoutcontrol()
	{
		// "I" hides the Out choice and "O" hides In; any other value leaves both choices
		// available.
		if ("I".equals(pininfor.getPinInputOutput()))
		{
			options.getOption("UseStatus").getItem("Out").setMasked(true);
		}
		else if ("O".equals(pininfor.getPinInputOutput()))
		{
			options.getOption("UseStatus").getItem("In").setMasked(true);
		}
	}

	protected void setOutput1control()
	{
		// Input-only pins, and pins whose register flag is "false", are first set to
		// Output1disable and then masked, so the hidden option holds the disabled choice.
		if ("I".equals(pininfor.getPinInputOutput()) || FALSE.equals(pininfor.getPinregister()))
		{
			options.getOption("Output1").setSelection("Output1disable");
			options.getOption("Output1").setMasked(true);
		}
	}

	protected void setBidirectioncontrol()
	{
		if (FALSE.equals(pininfor.getBidirectionRegister()))
		{
			options.getOption("bidirectional").setMasked(true);
		}
	}

	protected void setOpendraincontrol()
	{
		if (FALSE.equals(pininfor.getOpenDrain()))
		{
			options.getOption("Opendrain").setMasked(true);
		}
	}

	protected void setPullupdowncontrol()
	{
		// When both resistors are absent, the whole option is masked; otherwise only the missing
		// resistor's item is masked. The else-if suffices because the both-false case was handled
		// above.
		if (FALSE.equals(pininfor.getPullupRegister()) && FALSE.equals(pininfor.getPulldownRegister()))
		{
			options.getOption("resistorstatus").setMasked(true);
		}
		else
		{
			if (FALSE.equals(pininfor.getPullupRegister()))
			{
				options.getOption("resistorstatus").getItem("resistorPullup").setMasked(true);
			}
			else if (FALSE.equals(pininfor.getPulldownRegister()))
			{
				options.getOption("resistorstatus").getItem("resistorPulldown").setMasked(true);
			}
		}
	}

	protected void setInputbuffercontrol()
	{
		// A missing input buffer masks the whole option. Otherwise only the TTL item is masked,
		// and only when the pin has no TTL buffer.
		if (FALSE.equals(pininfor.getInputbuffer()))
		{
			options.getOption("inputbuffer").setMasked(true);
		}
		else
		{
			if (FALSE.equals(pininfor.getInputBufferttl()))
			{
				options.getOption("inputbuffer").getItem("ttlItem").setMasked(true);
			}
		}
	}

	protected void setDrivestrengthcontrol()
	{
		if (FALSE.equals(pininfor.getDrivestrength()))
		{
			options.getOption("drivestrength").setMasked(true);
		}
	}

	// Pin P8_6 defaults to an open-drain output
	protected void setResetPinDefaultValue()
	{
		// Example: the item at Level1 "8" and Level2 "6" gets "Out" and "opendrainUse" as both
		// default and current selection. Either option is skipped if the source lacks it.
		if (getChannel(ChannelLevel.Level1).equals("8") && getChannel(ChannelLevel.Level2).equals("6"))
		{
			Option opt = options.getOption("UseStatus");
			if (opt != null)
			{
				opt.setDefaultSelection("Out");
				opt.setSelection("Out");
			}
			opt = options.getOption("Opendrain");
			if (opt != null)
			{
				opt.setDefaultSelection("opendrainUse");
				opt.setSelection("opendrainUse");
			}
		}
	}

	/**
	 * Must be called before initializeOptionSource, whose control steps read pininfor.
	 */
	public void setPinInfo(PortPin pininfo)
	{
		pininfor = pininfo;
	}

	public String getPortMode()
	{
		return portmode;
	}

	public PortPin getPinInfo()
	{
		return pininfor;
	}

}
