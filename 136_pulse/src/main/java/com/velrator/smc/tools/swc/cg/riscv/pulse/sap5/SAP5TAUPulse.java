package com.velrator.smc.tools.swc.cg.riscv.pulse.sap5;

import com.velrator.smc.tools.swc.cg.riscv.pulse.PulseUtility;
import com.velrator.smc.tools.swc.cg.riscv.pulse.ip1.AbstractPulseOutput;
import com.velrator.smc.tools.swc.cg.riscv.pulse.sap5.ui.SAP5TAUPulseOutputCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;

/**
 * This is the TAU pulse output master for one unit. The channel at Level1 (0, 2, 4 or 6) decides
 * which slave channels are offered and which SelSlave items are masked.
 */
public class SAP5TAUPulse  extends AbstractPulseOutput
{
	//Initialization of Master 0
	protected String[] tau00SlaveChans = new String[] {"1","2","3","4","5","6","7"}; 
	//Initialization of Master 2
	protected String[] tau02SlaveChans = new String[] {"3","4","5","6","7"}; 
	//Initialization of Master 4
	protected String[] tau04SlaveChans = new String[] {"5","6","7"}; 
	//Initialization of Master 6
	protected String[] tau06SlaveChans = new String[] {"7"}; 

	@Override
	protected AbstractCompositeSource initializeComposite()
	{
		return new SAP5TAUPulseOutputCompositeSource(this);
	}

	@Override
	protected void addDefaultslaveChild(Allocatable parentAllocatable, String childChannel)
	{
		addSlaveChild(parentAllocatable, childChannel);
	}

	/**
	 * add slave into master tree
	 * 
	 * @param parentAllocatable
	 *            the current master allocatable
	 *            
	 * @param childChannel
	 *            about this slave's channel
	 */
	public static void addSlaveChild(Allocatable parentAllocatable, String childChannel)
	{
		// The slave channel is stored at Level2, and SAP5TAUSlave parses it as an integer for its
		// id and condition.
		SAP5TAUSlave cmd = new SAP5TAUSlave();
		cmd.setChannel(ChannelLevel.Level2, childChannel);
		parentAllocatable.addChild(cmd);

	}

	protected String getBindingId()
	{
		return SAP5TAUPulseConstants.BINDINGID_SAP5;
	}

	@Override
	public String getId()
	{
		// The id and name both depend on the Level0 unit number, so each unit gets its own id.
		return "TAU" + this.getAllocator().getChannelLevel0();
	}

	public String getName()
	{
		return "TAU" + this.getAllocator().getChannelLevel0();
	}

	@Override
	public String getType()
	{
		return "TAU";
	}

	/** initialize config code **/
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
		// Each unit produces three files, header, body and user code, and each takes its own
		// template from the bundle.
		ICode code = new SAP5TAUConfigCHeadCode(this);
		code.setTempleate(PulseUtility.getBundle().getEntry("resource/template/SAPPORO5/tau.h"));
		codeSource.addCode(code);

		code = new SAP5TAUConfigCBodyCode(this);
		code.setTempleate(PulseUtility.getBundle().getEntry("resource/template/SAPPORO5/tau.c"));
		codeSource.addCode(code);

		code = new ConfigurationCUserCode(this);
		code.setTempleate(PulseUtility.getBundle().getEntry("resource/template/SAPPORO5/tau_user.c"));
		codeSource.addCode(code);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
		// Masking runs after the base setup, because it reads the SelSlave option.
		super.initializeOptionSource(optionSource);
		maskedslaveoption( optionSource);
	}

	/**
	 * 	 TAU00 may has 2 packs,Mask two pack of one
	 *	 TAU02,TAU04,TAU06 only have one pack,must select the pack to set
	 * @param optionSource
	 */
	protected void maskedslaveoption(AllocatableOptionSource optionSource)
	{
		//Get the current allocator's second channel
		String channelLevel1 = this.getAllocator().getChannelLevel1();
		// Master channels other than 0, 2, 4 and 6 leave the option untouched.
		Option optionSelectSlave  = optionSource.getOption("SelSlave");
		//Set based on TAU(00,02,04,06) available for the current pack selection
		if("0".equals(channelLevel1))
		{
			maskedTau00SlaveChans(optionSelectSlave);
		}
		else if("2".equals(channelLevel1))
		{
			maskedTau02SlaveChans(optionSelectSlave);
		}
		else if("4".equals(channelLevel1))
		{
			maskedTau04SlaveChans(optionSelectSlave);
		}
		else if("6".equals(channelLevel1))
		{
			maskedTau06SlaveChans(optionSelectSlave);
		}
	}

	/**
	 * With 16 pins, slavechannel1 and slavechannel2 are masked and slavechannel3 is selected.
	 * Otherwise slavechannel1 is selected, which replaces any earlier choice.
	 */
	protected void maskedTau00SlaveChans(Option optionSelectSlave)
	{
		//If TAU0 is selected, mask the second pack(slavechannel1 and slavechannel2) when the pin count is 16
		if((pinCount.intValue()==16))
		{
			//Mask the second pack
			optionSelectSlave.getItem("slavechannel1").setMasked(true);
			optionSelectSlave.getItem("slavechannel2").setMasked(true);
			//Show the first pack
			optionSelectSlave.setSelection("slavechannel3");
		}
		else
		{
			//Show the second pack  (default)
			optionSelectSlave.setSelection("slavechannel1");
		}
	}

	/**
	 * Items 1 and 2 may be absent, so they are null checked. slavechannel3 is selected only when
	 * none of 4 to 7 is active, so an active later choice is kept.
	 */
	protected void maskedTau02SlaveChans(Option optionSelectSlave)
	{
		//If TAU2 is selected, mask the second pack
		//Determine whether option items exist based on pin selection
		if(optionSelectSlave.getItem("slavechannel1")!=null)
			optionSelectSlave.getItem("slavechannel1").setMasked(true);
		if(optionSelectSlave.getItem("slavechannel2")!=null)
			optionSelectSlave.getItem("slavechannel2").setMasked(true);
		if(!optionSelectSlave.isActive("slavechannel4")&&
				!optionSelectSlave.isActive("slavechannel5")&&
				!optionSelectSlave.isActive("slavechannel6")&&
				!optionSelectSlave.isActive("slavechannel7"))
		{
			//Show the first pack
			optionSelectSlave.setSelection("slavechannel3");
		}
	}

	/**
	 * Items slavechannel1 to slavechannel4 must exist here, since they are not null checked.
	 * slavechannel5 is chosen only when neither 6 nor 7 is active.
	 */
	protected void maskedTau04SlaveChans(Option optionSelectSlave)
	{
		//If TAU4 is selected, mask the second pack
		optionSelectSlave.getItem("slavechannel1").setMasked(true);
		optionSelectSlave.getItem("slavechannel2").setMasked(true);
		//mask the first pack
		optionSelectSlave.getItem("slavechannel3").setMasked(true);
		optionSelectSlave.getItem("slavechannel4").setMasked(true);
		//Select slavechannel5 unless slavechannel6 or slavechannel7 is active
		if(!optionSelectSlave.isActive("slavechannel6")&&
				!optionSelectSlave.isActive("slavechannel7"))
		{
			optionSelectSlave.setSelection("slavechannel5");
		}
	}


	/**
	 * Only slavechannel7 stays unmasked for master 6, so it is always the selection.
	 */
	protected void maskedTau06SlaveChans(Option optionSelectSlave)
	{
		//If TAU6 is selected, mask the second pack
		optionSelectSlave.getItem("slavechannel1").setMasked(true);
		optionSelectSlave.getItem("slavechannel2").setMasked(true);
		//mask the first pack
		optionSelectSlave.getItem("slavechannel3").setMasked(true);
		optionSelectSlave.getItem("slavechannel4").setMasked(true);
		optionSelectSlave.getItem("slavechannel5").setMasked(true);
		optionSelectSlave.getItem("slavechannel6").setMasked(true);
		optionSelectSlave.setSelection("slavechannel7");

	}

	/**
	 *   TAU(00,02,04,06)
	 */
	@Override
	protected void initialChannelNum()
	{
		// Any master channel other than 0, 2, 4 or 6 leaves childChannelNum unchanged.
		String masterChannel = this.getAllocator().getChannelLevel1();
		//TAU00
		if(masterChannel.equals("0"))
		{
			childChannelNum = tau00SlaveChans;
		}
		//TAU02
		else if(masterChannel.equals("2"))
		{
			childChannelNum = tau02SlaveChans;
		}
		//TAU04
		else if(masterChannel.equals("4"))
		{
			childChannelNum = tau04SlaveChans;
		}
		//TAU06
		else if(masterChannel.equals("6"))
		{
			childChannelNum = tau06SlaveChans;
		}
	}
	/**
	 * code template injects contribute pin
	 * 
	 * @param pinSource
	 * @param binding
	 */
	protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
	{
		pinSource.addBinding(binding);
	}
}
