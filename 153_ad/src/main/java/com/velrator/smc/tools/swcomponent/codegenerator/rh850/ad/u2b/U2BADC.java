/*
 * Defines one analog-to-digital converter unit of the U2B family, identified by its Level0 channel
 * number, for the code generator. When initialized, it builds a fixed tree of child allocatables
 * and registers the header, body and user code templates. When its options are set up, it hides
 * settings and analog inputs that the chosen device group, pin count and unit do not offer, then
 * attaches conditions, issue checkers and value calculators. The interrupt step maps each binding
 * to a request number derived from the unit. Almost all of this keys off the unit string returned
 * by getChannel(ChannelLevel.Level0).
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCBodyCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCHeadCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAPlugin;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ADCAUtility;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.ip4.AbstractADC;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b.ui.U2BADCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.AbstractAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableFullDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IConfiguraitonTagCustomize;

public class U2BADC extends AbstractADC
{

	/**
	 * Option ids hidden for every unit. Unlike the other lookups here, each one is null-checked
	 * before masking, so an id that the option source does not define is skipped quietly.
	 */
	private String[] maskedOptions = new String[] {"usePwmDiag", "PWMDiagHardwareTriggerEnable"};
	/**
	 * Created on first request in getAdapter and reused afterwards, so each ADC hands out a single
	 * tag customizer.
	 */
	private IConfiguraitonTagCustomize tagCollectionCustomize;
	/**
	 * Supplies the U2B-specific deserializer and passes it this ADC so it can restore saved
	 * settings into it.
	 */
	@Override
	protected AbstractAllocatableDeserializer initializeAllocatableDeserializer()
	 {
		  return new U2BADCAllocatableDeserializer(this);
	 }
	/**
	 * Same idea as the method above, for the full deserializer.
	 */
	protected IAllocatableFullDeserializer initializeAllocatableFullDeserializer()
	{
		return new U2BADCAllocatableFullDeserializer(this);
	}
	
	/**
	 * The children created below copy this ADC's Level0 unit number, so it must already be set
	 * once super.initialize returns.
	 */
	@Override
	public void initialize(Allocatable parent, Allocator allocator)
	{
		super.initialize(parent, allocator);
		addScanGrpChildren();
		addVirtualChanChildren();
		addSGVirtualChanChildren();
		addDiagChildren();
		addASFChildren();
		// Only unit "0" gets the AVSEG child. Every other unit gets just the scan group, virtual
		// channel, SG virtual channel, diagnostic and ASF children.
		if(this.getChannel(ChannelLevel.Level0).equals("0")) addAVSEGChildren();
	}
	
	/**
	 * The three template codes are added after whatever the superclass registers, in the order
	 * head, body, user.
	 */
	@Override
	protected void initializeCode(AllocatableCodeSource codeSource) 
	{
		super.initializeCode(codeSource);
		
		ICode code;
		code = new ConfigurationCHeadCode(this);
		code.setTempleate(ADCAPlugin.getEntry("resource/template/U2B/adc.h"));
		codeSource.addCode(code);
		
		code = new ConfigurationCBodyCode(this);
		code.setTempleate(ADCAPlugin.getEntry("resource/template/U2B/adc.c"));
		codeSource.addCode(code);
		
		code = new ConfigurationCUserCode(this);
		code.setTempleate(ADCAPlugin.getEntry("resource/template/U2B/adc_user.c"));
		codeSource.addCode(code);
	}
	/**
	 * Masking runs after super.initializeOptionSource, so the options must already exist. Each
	 * helper below is private to this class and runs in the order shown.
	 */
	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource) 
	{ 
		super.initializeOptionSource(optionSource);
		for(String maskedOption: this.maskedOptions)
		{
			Option option = optionSource.getAnyOption(maskedOption);
			if(option != null)
			{
				option.setMasked(true);
			}
		}
		// Apart from the masked-option loop and initScanGrpSelectOption, the helpers call
		// getAnyOption without a null check. Every option id they name must therefore exist, or a
		// NullPointerException stops the setup.
		this.initAN(optionSource);
		this.initTHPartOptions(optionSource);
		this.addOptTHnEnableCondition(optionSource);
		this.initScanGrpSelectOption(optionSource);
		this.initLimitValueOptiong(optionSource);
		this.initWaitTimeOption(optionSource);
		this.initASFOption(optionSource);
	}
	
	/**
	 * Turns the unit string into a request number. A non-numeric unit makes Integer.parseInt throw
	 * NumberFormatException.
	 */
	protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding) 
	{
		int unit = Integer.parseInt(this.getChannel(ChannelLevel.Level0));
		if(unit == 1)// units 1 and 2 swap their interrupt request numbers
		{
			unit++;
		}
		else if(unit == 2)
		{
			unit--;
		}
		
		// Worked values: unit 0 gives AIR_INTAIRINTREQ0 for mpxRequestInt and AIR_INTAIRINTREQ24
		// for INTADCKnERR. Unit 1 becomes 2, giving REQ2 and REQ26, and unit 3 gives REQ3 and
		// REQ27.
		String functionId = "";
		if(binding.getId().equals("mpxRequestInt"))
		{	
			functionId = "AIR_INTAIRINTREQ" + String.valueOf(unit);
		}
		if(binding.getId().equals("INTADCKnERR"))
		{	
			functionId = "AIR_INTAIRINTREQ" + String.valueOf(24 + unit);
		}
		
		// Other binding ids keep whatever function id they already had. Every binding is still
		// added to the interrupt source.
		if(!functionId.isEmpty())
		{
			binding.setFunctionId(functionId);
		}
		interruptSource.addBinding(binding);
	}
	
	/**
	 * Hides analog input options ANnXY that the current device group, pin count and unit do not
	 * offer. A group or pin count that no case matches masks nothing. A null group string would
	 * make the switch throw NullPointerException.
	 */
	private void initAN(AllocatableOptionSource optionSource)
	{
		String ch = this.getChannel(ChannelLevel.Level0);
		IPlatform platform = ADCAUtility.getPlatform(this);
		String grpInfo = platform.getGroup();
		int pinCount = platform.getPinCount();
		
		switch(grpInfo)
		{
		case "RH850U2B10":
			switch(pinCount)
			{
				// At 292 pins, unit 0 hides inputs 50-73 and unit 1 hides 40-73. After that, any
				// unit, including those beyond 1, also hides inputs 80-93.
				case 292:
					if(ch.equals("0"))
					{
						optionSource.getAnyOption("ANn50").setMasked(true);
						optionSource.getAnyOption("ANn51").setMasked(true);
						optionSource.getAnyOption("ANn52").setMasked(true);
						optionSource.getAnyOption("ANn53").setMasked(true);
						optionSource.getAnyOption("ANn60").setMasked(true);
						optionSource.getAnyOption("ANn61").setMasked(true);
						optionSource.getAnyOption("ANn62").setMasked(true);
						optionSource.getAnyOption("ANn63").setMasked(true);
						optionSource.getAnyOption("ANn70").setMasked(true);
						optionSource.getAnyOption("ANn71").setMasked(true);
						optionSource.getAnyOption("ANn72").setMasked(true);
						optionSource.getAnyOption("ANn73").setMasked(true);
					}
					else if(ch.equals("1"))
					{
						optionSource.getAnyOption("ANn40").setMasked(true);
						optionSource.getAnyOption("ANn41").setMasked(true);
						optionSource.getAnyOption("ANn42").setMasked(true);
						optionSource.getAnyOption("ANn43").setMasked(true);
						optionSource.getAnyOption("ANn50").setMasked(true);
						optionSource.getAnyOption("ANn51").setMasked(true);
						optionSource.getAnyOption("ANn52").setMasked(true);
						optionSource.getAnyOption("ANn53").setMasked(true);
						optionSource.getAnyOption("ANn60").setMasked(true);
						optionSource.getAnyOption("ANn61").setMasked(true);
						optionSource.getAnyOption("ANn62").setMasked(true);
						optionSource.getAnyOption("ANn63").setMasked(true);
						optionSource.getAnyOption("ANn70").setMasked(true);
						optionSource.getAnyOption("ANn71").setMasked(true);
						optionSource.getAnyOption("ANn72").setMasked(true);
						optionSource.getAnyOption("ANn73").setMasked(true);
					}
					optionSource.getAnyOption("ANn80").setMasked(true);
					optionSource.getAnyOption("ANn81").setMasked(true);
					optionSource.getAnyOption("ANn82").setMasked(true);
					optionSource.getAnyOption("ANn83").setMasked(true);
					optionSource.getAnyOption("ANn90").setMasked(true);
					optionSource.getAnyOption("ANn91").setMasked(true);
					optionSource.getAnyOption("ANn92").setMasked(true);
					optionSource.getAnyOption("ANn93").setMasked(true);
					break;
				// At 373 pins, units 0 and 1 hide inputs 70-93, unit 2 hides 80-93, and any other
				// unit hides 60-93.
				case 373:
					if(ch.equals("0")||ch.equals("1"))
					{		
						optionSource.getAnyOption("ANn70").setMasked(true);
						optionSource.getAnyOption("ANn71").setMasked(true);
						optionSource.getAnyOption("ANn72").setMasked(true);
						optionSource.getAnyOption("ANn73").setMasked(true);
						optionSource.getAnyOption("ANn80").setMasked(true);
						optionSource.getAnyOption("ANn81").setMasked(true);
						optionSource.getAnyOption("ANn82").setMasked(true);
						optionSource.getAnyOption("ANn83").setMasked(true);
						optionSource.getAnyOption("ANn90").setMasked(true);
						optionSource.getAnyOption("ANn91").setMasked(true);
						optionSource.getAnyOption("ANn92").setMasked(true);
						optionSource.getAnyOption("ANn93").setMasked(true);
					}
					else if(ch.equals("2"))
					{		
						optionSource.getAnyOption("ANn80").setMasked(true);
						optionSource.getAnyOption("ANn81").setMasked(true);
						optionSource.getAnyOption("ANn82").setMasked(true);
						optionSource.getAnyOption("ANn83").setMasked(true);
						optionSource.getAnyOption("ANn90").setMasked(true);
						optionSource.getAnyOption("ANn91").setMasked(true);
						optionSource.getAnyOption("ANn92").setMasked(true);
						optionSource.getAnyOption("ANn93").setMasked(true);
					}
					else
					{
						optionSource.getAnyOption("ANn60").setMasked(true);
						optionSource.getAnyOption("ANn61").setMasked(true);
						optionSource.getAnyOption("ANn62").setMasked(true);
						optionSource.getAnyOption("ANn63").setMasked(true);
						optionSource.getAnyOption("ANn70").setMasked(true);
						optionSource.getAnyOption("ANn71").setMasked(true);
						optionSource.getAnyOption("ANn72").setMasked(true);
						optionSource.getAnyOption("ANn73").setMasked(true);
						optionSource.getAnyOption("ANn80").setMasked(true);
						optionSource.getAnyOption("ANn81").setMasked(true);
						optionSource.getAnyOption("ANn82").setMasked(true);
						optionSource.getAnyOption("ANn83").setMasked(true);
						optionSource.getAnyOption("ANn90").setMasked(true);
						optionSource.getAnyOption("ANn91").setMasked(true);
						optionSource.getAnyOption("ANn92").setMasked(true);
						optionSource.getAnyOption("ANn93").setMasked(true);
					}
					break;
				// At 468 pins, units 0 and 1 hide inputs 70-93 and unit 2 hides 80-93. Other units
				// keep all inputs because there is no else branch.
				case 468:
					if(ch.equals("0")||ch.equals("1"))
					{		
						optionSource.getAnyOption("ANn70").setMasked(true);
						optionSource.getAnyOption("ANn71").setMasked(true);
						optionSource.getAnyOption("ANn72").setMasked(true);
						optionSource.getAnyOption("ANn73").setMasked(true);
						optionSource.getAnyOption("ANn80").setMasked(true);
						optionSource.getAnyOption("ANn81").setMasked(true);
						optionSource.getAnyOption("ANn82").setMasked(true);
						optionSource.getAnyOption("ANn83").setMasked(true);
						optionSource.getAnyOption("ANn90").setMasked(true);
						optionSource.getAnyOption("ANn91").setMasked(true);
						optionSource.getAnyOption("ANn92").setMasked(true);
						optionSource.getAnyOption("ANn93").setMasked(true);
					}
					else if(ch.equals("2"))
					{		
						optionSource.getAnyOption("ANn80").setMasked(true);
						optionSource.getAnyOption("ANn81").setMasked(true);
						optionSource.getAnyOption("ANn82").setMasked(true);
						optionSource.getAnyOption("ANn83").setMasked(true);
						optionSource.getAnyOption("ANn90").setMasked(true);
						optionSource.getAnyOption("ANn91").setMasked(true);
						optionSource.getAnyOption("ANn92").setMasked(true);
						optionSource.getAnyOption("ANn93").setMasked(true);
					}					
					break;
			}break;
		// Masks exactly as the 292-pin case above, with no pin-count check.
		case "RH850U2B6":
			if(ch.equals("0"))
			{
				optionSource.getAnyOption("ANn50").setMasked(true);
				optionSource.getAnyOption("ANn51").setMasked(true);
				optionSource.getAnyOption("ANn52").setMasked(true);
				optionSource.getAnyOption("ANn53").setMasked(true);
				optionSource.getAnyOption("ANn60").setMasked(true);
				optionSource.getAnyOption("ANn61").setMasked(true);
				optionSource.getAnyOption("ANn62").setMasked(true);
				optionSource.getAnyOption("ANn63").setMasked(true);
				optionSource.getAnyOption("ANn70").setMasked(true);
				optionSource.getAnyOption("ANn71").setMasked(true);
				optionSource.getAnyOption("ANn72").setMasked(true);
				optionSource.getAnyOption("ANn73").setMasked(true);
			}
			else if(ch.equals("1"))
			{
				optionSource.getAnyOption("ANn40").setMasked(true);
				optionSource.getAnyOption("ANn41").setMasked(true);
				optionSource.getAnyOption("ANn42").setMasked(true);
				optionSource.getAnyOption("ANn43").setMasked(true);
				optionSource.getAnyOption("ANn50").setMasked(true);
				optionSource.getAnyOption("ANn51").setMasked(true);
				optionSource.getAnyOption("ANn52").setMasked(true);
				optionSource.getAnyOption("ANn53").setMasked(true);
				optionSource.getAnyOption("ANn60").setMasked(true);
				optionSource.getAnyOption("ANn61").setMasked(true);
				optionSource.getAnyOption("ANn62").setMasked(true);
				optionSource.getAnyOption("ANn63").setMasked(true);
				optionSource.getAnyOption("ANn70").setMasked(true);
				optionSource.getAnyOption("ANn71").setMasked(true);
				optionSource.getAnyOption("ANn72").setMasked(true);
				optionSource.getAnyOption("ANn73").setMasked(true);
			}
			optionSource.getAnyOption("ANn80").setMasked(true);
			optionSource.getAnyOption("ANn81").setMasked(true);
			optionSource.getAnyOption("ANn82").setMasked(true);
			optionSource.getAnyOption("ANn83").setMasked(true);
			optionSource.getAnyOption("ANn90").setMasked(true);
			optionSource.getAnyOption("ANn91").setMasked(true);
			optionSource.getAnyOption("ANn92").setMasked(true);
			optionSource.getAnyOption("ANn93").setMasked(true);
			break;
		}
	}
	
	
	/**
	 * Only IConfiguraitonTagCustomize is answered here, with the cached instance. Every other
	 * adapter type is passed to the superclass.
	 */
	@SuppressWarnings("unchecked")
	@Override
    public <T> T getAdapter(Class<T> adapterType)
	{
		if(adapterType == IConfiguraitonTagCustomize.class)
		{
			if(this.tagCollectionCustomize == null)
			{
				this.tagCollectionCustomize = new U2BADConfigurationTagCustomize(this);
			}
			return (T)this.tagCollectionCustomize;
		}
		
		return super.getAdapter(adapterType);
	}
	
	/**
	 * Returns without change when useScanGroup0 is absent. When it is present, both its
	 * "unchecked" and "checked" items must exist and be StaticItem instances, or the cast throws.
	 * Each item gets its own checker instance.
	 */
	private void initScanGrpSelectOption(AllocatableOptionSource optionSource)
	{
		Option optScanGrpSelect = optionSource.getAnyOption("useScanGroup0");
		if(optScanGrpSelect == null)
		{
			return;
		}
		StaticItem staticItem = (StaticItem)optScanGrpSelect.getAnyItem("unchecked");
		staticItem.setIssueChecker(new U2BScanGrpIssueChecker());
		
		staticItem = (StaticItem)optScanGrpSelect.getAnyItem("checked");
		staticItem.setIssueChecker(new U2BScanGrpIssueChecker());
	}
	
	/**
	 * Unit 3 hides every TH-related option. Unit 2 hides only th4 and th5 on RH850U2B6, and hides
	 * everything on RH850U2B10. Other units, and unit 2 in any other group, keep them all.
	 */
	private void initTHPartOptions(AllocatableOptionSource optionSource)
	{
		IPlatform platform = ADCAUtility.getPlatform(this);
		String grpInfo = platform.getGroup();
		if(this.getChannel(ChannelLevel.Level0).equals("3"))
		{
			this.setTHPartOptMask(optionSource, true);
		}
		else if(this.getChannel(ChannelLevel.Level0).equals("2"))
		{
			if(grpInfo.equals("RH850U2B6"))
			{
				this.setTH4AndTH5PartOptMask(optionSource, true);
			}
			else if(grpInfo.equals("RH850U2B10"))
			{
				this.setTHPartOptMask(optionSource, true);
			}
		}
	}
	
	/**
	 * Pairs each TH option with the analog input it follows: th0-th3 with ANn00-ANn03, and th4 and
	 * th5 with ANn10 and ANn11.
	 */
	private void addOptTHnEnableCondition(AllocatableOptionSource optionSource)
	{
		optionSource.getAnyOption("th0").setCondition(new U2BTHnEnableValidStingCondition("th0","ANn00").getCondition());
		optionSource.getAnyOption("th1").setCondition(new U2BTHnEnableValidStingCondition("th1","ANn01").getCondition());
		optionSource.getAnyOption("th2").setCondition(new U2BTHnEnableValidStingCondition("th2","ANn02").getCondition());
		optionSource.getAnyOption("th3").setCondition(new U2BTHnEnableValidStingCondition("th3","ANn03").getCondition());
		// Unit 2 gets no conditions on th4 and th5. This matches initTHPartOptions, which masks
		// those two options for unit 2 in both handled groups.
		if(this.getChannel(ChannelLevel.Level0).equals("2")==false)
		{
			optionSource.getAnyOption("th4").setCondition(new U2BTHnEnableValidStingCondition("th4","ANn10").getCondition());
			optionSource.getAnyOption("th5").setCondition(new U2BTHnEnableValidStingCondition("th5","ANn11").getCondition());
		}
	}
	
	/**
	 * Applies one masked flag to the TH settings and to both hold-control groups A and B, in that
	 * order.
	 */
	private void setTHPartOptMask(AllocatableOptionSource optionSource, boolean masked)
	{
		this.setTHSettingMasked(optionSource, masked);
		this.setTHGrpAMasked(optionSource, masked);
		this.setTHGrpBMasked(optionSource, masked);
	}
	
	private void setTH4AndTH5PartOptMask(AllocatableOptionSource optionSource, boolean masked)
	{
		optionSource.getAnyOption("th4").setMasked(masked);
		optionSource.getAnyOption("th5").setMasked(masked);
	}
	
	/**
	 * A null option source is ignored here, but the options it names must exist when it is
	 * non-null.
	 */
	private void setTHSettingMasked(AllocatableOptionSource optionSource, boolean masked)
	{
		if(optionSource == null)
	    {
		  return;
	    }
		optionSource.getAnyOption("th0").setMasked(masked);
		optionSource.getAnyOption("th1").setMasked(masked);
		optionSource.getAnyOption("th2").setMasked(masked);
		optionSource.getAnyOption("th3").setMasked(masked);
		optionSource.getAnyOption("th4").setMasked(masked);
		optionSource.getAnyOption("th5").setMasked(masked);
		optionSource.getAnyOption("usedAutomicSampling").setMasked(masked);
	}
	private void setTHGrpAMasked(AllocatableOptionSource optionSource, boolean masked)
	{
		if(optionSource == null)
	    {
		  return;
	    }
		optionSource.getAnyOption("enableHoldControlA").setMasked(masked);
		optionSource.getAnyOption("grpAScanGroupSelect").setMasked(masked);
		optionSource.getAnyOption("grpAStartTrigger").setMasked(masked);
	}
	private void setTHGrpBMasked(AllocatableOptionSource optionSource, boolean masked)
	{
		if(optionSource == null)
	    {
		  return;
	    }
		optionSource.getAnyOption("enableHoldControlB").setMasked(masked);
		optionSource.getAnyOption("grpBScanGroupSelect").setMasked(masked);
		optionSource.getAnyOption("grpBStartTrigger").setMasked(masked);
	}
	
	/**
	 * Adds five scan groups whose Level1 channels are "0" to "4".
	 */
	private void addScanGrpChildren()
	{
		for(int i =0;i< 5;i++)
		{
			Allocatable allocatable = new U2BADCScanGroup();
			allocatable.setChannel(ChannelLevel.Level0, this.getChannel(ChannelLevel.Level0));
			allocatable.setChannel(ChannelLevel.Level1, Integer.toString(i));
			this.addChild(allocatable);
		}
	}
	/**
	 * Adds 64 virtual channels. Level1 holds the zero-padded index and Level2 the plain one, so i
	 * = 5 gives "05" and "5".
	 */
	private void addVirtualChanChildren()
	{
		for(int i =0;i< 64;i++)
		{
			Allocatable allocatable = new U2BADCVirtualChannel();
			allocatable.setChannel(ChannelLevel.Level0, this.getChannel(ChannelLevel.Level0));
			allocatable.setChannel(ChannelLevel.Level1, String.format("%02d", i));
			allocatable.setChannel(ChannelLevel.Level2, String.format("%d", i));
			this.addChild(allocatable);
		}
	}
	/**
	 * Adds three SG virtual channels numbered "0" to "2" on Level3. Level1 and Level2 are left
	 * unset.
	 */
	private void addSGVirtualChanChildren()
	{
		for(int i =0;i< 3;i++)
		{
			Allocatable allocatable = new U2BADCSGVirtualChannel();
			allocatable.setChannel(ChannelLevel.Level0, this.getChannel(ChannelLevel.Level0));
			allocatable.setChannel(ChannelLevel.Level3, String.format("%d", i));
			this.addChild(allocatable);
		}
	}
	
	/**
	 * Adds 16 ASF children. Level3 holds the plain index and Level4 the zero-padded one, so i = 7
	 * gives "7" and "07".
	 */
	private void addASFChildren()
	{
		for(int i =0;i< 16;i++)
		{
			Allocatable allocatable = new U2BADCASF();
			allocatable.setChannel(ChannelLevel.Level0, this.getChannel(ChannelLevel.Level0));
			allocatable.setChannel(ChannelLevel.Level3, String.valueOf(i));
			allocatable.setChannel(ChannelLevel.Level4, String.format("%02d", i));
			this.addChild(allocatable);
		}
	}
	
	private void addAVSEGChildren()
	{
		Allocatable allocatable = new  U2BADCAVSEG();
		allocatable.setChannel(ChannelLevel.Level0, this.getChannel(ChannelLevel.Level0));
		this.addChild(allocatable);
	}
	
	/**
	 * Adds exactly one diagnostic scan group per ADC, carrying only the unit number.
	 */
	private void addDiagChildren()
	{
		Allocatable allocatable = new  U2BADCDiagScanGroup();
		allocatable.setChannel(ChannelLevel.Level0, this.getChannel(ChannelLevel.Level0));
		this.addChild(allocatable);
	}
	
	/**
	 * The AccumulationTag option gets a shared-style condition. Each of its items then gets its
	 * own condition built from that item's id, so the items are judged one by one rather than as a
	 * group.
	 */
	private void initASFOption(AllocatableOptionSource optionSource)
	{
		optionSource.getAnyOption("AccumulationTag").setCondition(new U2BAccuTagStingCondition());
		for(Item item : optionSource.getAnyOption("AccumulationTag").getAnyItems())
		{
			item.setCondition(new U2BAccuTagItemStingCondition(item.getId()));
		}
		
		// AccumulationTimes and enableAccu each receive a separate condition instance of the same
		// type used for AccumulationTag.
		optionSource.getAnyOption("AccumulationTimes").setCondition(new U2BAccuTagStingCondition());
		optionSource.getAnyOption("enableAccu").setCondition(new U2BAccuTagStingCondition());
	}
	/**
	 * Attaches calculators to the value items of limit pairs 0 to 7. Item ids follow the pattern
	 * upperLimitNValue and lowerLimitNValue, and each item gets its own calculator instance.
	 */
	private void initLimitValueOptiong(AllocatableOptionSource optionSource)
	{
		optionSource.getAnyOption("upperLimit0").getAnyItem("upperLimit0Value").setValueCalculator(new U2BUpperLimitValueCalculator());
		optionSource.getAnyOption("lowerLimit0").getAnyItem("lowerLimit0Value").setValueCalculator(new U2BLowerLimitValueCalculator());
	
		optionSource.getAnyOption("upperLimit1").getAnyItem("upperLimit1Value").setValueCalculator(new U2BUpperLimitValueCalculator());
		optionSource.getAnyOption("lowerLimit1").getAnyItem("lowerLimit1Value").setValueCalculator(new U2BLowerLimitValueCalculator());
	
		optionSource.getAnyOption("upperLimit2").getAnyItem("upperLimit2Value").setValueCalculator(new U2BUpperLimitValueCalculator());
		optionSource.getAnyOption("lowerLimit2").getAnyItem("lowerLimit2Value").setValueCalculator(new U2BLowerLimitValueCalculator());
	
		optionSource.getAnyOption("upperLimit3").getAnyItem("upperLimit3Value").setValueCalculator(new U2BUpperLimitValueCalculator());
		optionSource.getAnyOption("lowerLimit3").getAnyItem("lowerLimit3Value").setValueCalculator(new U2BLowerLimitValueCalculator());
	
		optionSource.getAnyOption("upperLimit4").getAnyItem("upperLimit4Value").setValueCalculator(new U2BUpperLimitValueCalculator());
		optionSource.getAnyOption("lowerLimit4").getAnyItem("lowerLimit4Value").setValueCalculator(new U2BLowerLimitValueCalculator());
	
		optionSource.getAnyOption("upperLimit5").getAnyItem("upperLimit5Value").setValueCalculator(new U2BUpperLimitValueCalculator());
		optionSource.getAnyOption("lowerLimit5").getAnyItem("lowerLimit5Value").setValueCalculator(new U2BLowerLimitValueCalculator());
	
		optionSource.getAnyOption("upperLimit6").getAnyItem("upperLimit6Value").setValueCalculator(new U2BUpperLimitValueCalculator());
		optionSource.getAnyOption("lowerLimit6").getAnyItem("lowerLimit6Value").setValueCalculator(new U2BLowerLimitValueCalculator());
	
		optionSource.getAnyOption("upperLimit7").getAnyItem("upperLimit7Value").setValueCalculator(new U2BUpperLimitValueCalculator());
		optionSource.getAnyOption("lowerLimit7").getAnyItem("lowerLimit7Value").setValueCalculator(new U2BLowerLimitValueCalculator());
	}
	/**
	 * Attaches a calculator to the waitTimeNValue item of each of waitTime0 to waitTime7, using a
	 * separate instance per item.
	 */
	private void initWaitTimeOption(AllocatableOptionSource optionSource)
	{
		optionSource.getAnyOption("waitTime0").getAnyItem("waitTime0Value").setValueCalculator(new U2BWaitTimeValueCalculator());
		optionSource.getAnyOption("waitTime1").getAnyItem("waitTime1Value").setValueCalculator(new U2BWaitTimeValueCalculator());
		optionSource.getAnyOption("waitTime2").getAnyItem("waitTime2Value").setValueCalculator(new U2BWaitTimeValueCalculator());
		optionSource.getAnyOption("waitTime3").getAnyItem("waitTime3Value").setValueCalculator(new U2BWaitTimeValueCalculator());
		optionSource.getAnyOption("waitTime4").getAnyItem("waitTime4Value").setValueCalculator(new U2BWaitTimeValueCalculator());
		optionSource.getAnyOption("waitTime5").getAnyItem("waitTime5Value").setValueCalculator(new U2BWaitTimeValueCalculator());
		optionSource.getAnyOption("waitTime6").getAnyItem("waitTime6Value").setValueCalculator(new U2BWaitTimeValueCalculator());
		optionSource.getAnyOption("waitTime7").getAnyItem("waitTime7Value").setValueCalculator(new U2BWaitTimeValueCalculator());
		
	}
	/**
	 * Returns this package's name as the binding id.
	 */
	protected String getBindingId()
	{
		return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.ad.u2b";
	}
	
	/**
	 * Unit 1 gives the id "ADCA1" while getName below gives "ADCK1". The id and the display name
	 * use different prefixes.
	 */
	public String getId() 
	{
		return "ADCA" + this.getChannel(ChannelLevel.Level0);
	}

	public String getName() 
	{
		return "ADCK" + this.getChannel(ChannelLevel.Level0);
	}
	
	/**
	 * Supplies the U2B composite source, bound to this ADC.
	 */
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new U2BADCCompositeSource(this);
	}
}
