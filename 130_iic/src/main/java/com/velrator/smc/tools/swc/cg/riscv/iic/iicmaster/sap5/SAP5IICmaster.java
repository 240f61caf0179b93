/*
 * Configures an IIC master component on the serial array unit channel it is allocated to. Each
 * initialization hook of AbstractIICmaster is overridden to put unit and channel numbers into
 * option names, the peripheral id, tag values, interrupt function ids and sync keys, then
 * delegates to the base class. initializeCode first resolves the IIC end interrupt vector number
 * into iicEndIVect, then adds the header, body and user code templates. getIICEndIVect returns
 * only that cached value. The vector number comes from the project's interrupt information
 * service: the first allocated function whose id matches gives its number, and no match gives an
 * empty string.
 */
package com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.tools.swc.cg.riscv.iic.IICUtility;
import com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.ip1.AbstractIICmaster;
import com.velrator.smc.tools.swc.cg.riscv.iic.iicmaster.sap5.ui.SAP5IICCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.IAllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.AllocatablePeripheralSource;
import com.velrator.smc.tools.swcomponent.codegenerator.peripheral.PeripheralBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.problem.AbstractAllocatableProblemChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.AllocatableSynSource;
import com.velrator.smc.tools.swcomponent.codegenerator.syn.SynBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

/**
 * SAP5IICmaster
 */
public class SAP5IICmaster extends AbstractIICmaster
{
	/**
	 * Set only by updateIntVectNo(), so it stays null until initializeCode has run, and is empty
	 * when no allocated function matches.
	 */
	private String iicEndIVect;
	
	@Override
	protected AbstractCompositeSource initializeComposite()
	{
	    return new SAP5IICCompositeSource(this);
	}

	@Override
	protected void initializeOptionSource(AllocatableOptionSource optionSource)
	{
	    super.initializeOptionSource(optionSource);

        Option opt = optionSource.getOption("transferRate");
        // The input item of the transfer rate option is computed by the SAP5 baud rate calculator
        // instead of the inherited one.
        opt.getItem("input").setValueCalculator(new SAP5IICBaudrateValueCalculator());

        // Level0 and Level1 must be decimal integer strings, or parseInt throws
        // NumberFormatException; parsing also normalises them, so "01" is written as "1".
        int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0));
        int sauChannel = Integer.parseInt(getChannel(ChannelLevel.Level1));
        for(IOption allOpt : optionSource.getOptions())
        {
            // Only options with id "Interrupt" are renamed: #n becomes the unit and #y the
            // channel, so with unit 0 and channel 2 the text "#n/#y" becomes "0/2".
            if(allOpt.getId().equals("Interrupt"))
            {
                allOpt.setName(allOpt.getName().replace("#n", String.valueOf(sauUnit)));
                allOpt.setName(allOpt.getName().replace("#y", String.valueOf(sauChannel)));
            }
        }
	}

	@Override
    protected void initializePeripheral(AllocatablePeripheralSource peripheralSource, PeripheralBinding binding)
	{
        int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0));
        int sauChannel = Integer.parseInt(getChannel(ChannelLevel.Level1));
	    // Unit and channel are joined with no separator, so unit 1 and channel 3 give "SAU13"; the
	    // id is set before delegating, so the base implementation receives it already substituted.
	    binding.setPeripheralId("SAU" + sauUnit + String.valueOf(sauChannel));
	    super.initializePeripheral(peripheralSource, binding);
	}

	@Override
	protected void initializeTagSource(AllocatableTagSource tagSource)
	{
	    // Here the unit is Level2 divided by 20 with integer division, not Level0: "25" gives "1"
	    // and "19" gives "0". The channel string is used unparsed.
	    String unit = String.valueOf(Integer.parseInt(getChannel(ChannelLevel.Level2))/20);
	    String chan = getChannel(ChannelLevel.Level1);
	    // The base tags are initialized first, and their values are then edited in place.
	    super.initializeTagSource(tagSource);

	    tagSource.getTag("sauChannel").setValue(chan);
	    tagSource.getTag("sauUnit").setValue(unit);
	    
	    TagBinding tag;
	    tag = tagSource.getTag("transferEnable");
	    // Each register tag gets #k replaced by the channel and "xxx" by 2 to the power of the
	    // channel as uppercase hex with at least four digits, so channel 2 gives "0004".
	    // Locale.ENGLISH keeps the hex digits ASCII.
	    tag.setValue(tag.getValue().replace("#k", chan));
	    tag.setValue(tag.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2,Integer.parseInt(chan)))));

	    tag = tagSource.getTag("transferDisable");
	    tag.setValue(tag.getValue().replace("#k", chan));
	    tag.setValue(tag.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2,Integer.parseInt(chan)))));

	    tag = tagSource.getTag("outputEnable");
	    tag.setValue(tag.getValue().replace("#k", chan));
	    tag.setValue(tag.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2,Integer.parseInt(chan)))));

	    tag = tagSource.getTag("dataOutput1");
	    tag.setValue(tag.getValue().replace("#k", chan));
	    tag.setValue(tag.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2,Integer.parseInt(chan)))));

	    tag = tagSource.getTag("clockOutput1");
	    tag.setValue(tag.getValue().replace("#k", chan));
	    // The clock mask is the same bit shifted left by 8, so channel 2 gives "0400"; %04X only
	    // sets a minimum width, so channel 8 prints "10000".
	    tag.setValue(tag.getValue().replace("xxx", String.format(Locale.ENGLISH, "%04X", (int)Math.pow(2,Integer.parseInt(chan))<<8)));
    }

	@Override
	protected void initializeCode(AllocatableCodeSource codeSource)
	{
	    super.initializeCode(codeSource);

	    // Runs before the code objects are created, so getIICEndIVect already holds the vector
	    // number when they exist.
	    updateIntVectNo();

        // Three code units are added in order: header, body and user file, each taken from the
        // SAPPORO5 templates in the IIC bundle.
        ICode code = new SAP5IICConfigCHeadCode(this);
        code.setTempleate(IICUtility.getBundle().getEntry("resource/template/SAPPORO5/iic.h"));
        codeSource.addCode(code);

        code = new SAP5IICConfigCBodyCode(this);
        code.setTempleate(IICUtility.getBundle().getEntry("resource/template/SAPPORO5/iic.c"));
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        code.setTempleate(IICUtility.getBundle().getEntry("resource/template/SAPPORO5/iic_user.c"));
        codeSource.addCode(code);
    }

	@Override
    protected void initializeInt(AllocatableInterruptSource interruptSource,
            InterruptBinding binding)
	{
        int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level0));
        int sauChannel = Integer.parseInt(getChannel(ChannelLevel.Level1));
        
        // In function ids #m is the unit and #n the channel, unlike option names, where #n is the
        // unit. With unit 0 and channel 1, "#m#n" becomes "01".
        binding.setFunctionId(binding.getFunctionId().replace("#m", String.valueOf(sauUnit)));
        binding.setFunctionId(binding.getFunctionId().replace("#n", String.valueOf(sauChannel)));
        super.initializeInt(interruptSource, binding);
    }

	@Override
    protected void initializeSyn(AllocatableSynSource synSource, SynBinding synBinding)
	{
        // Sync keys use the same Level2/20 unit as the tags, not Level0.
        int sauUnit = Integer.parseInt(getChannel(ChannelLevel.Level2))/20;

        synBinding.setKey(synBinding.getKey().replace("#m", String.valueOf(sauUnit)));

        super.initializeSyn(synSource, synBinding);
    }

    protected String getBindingId()
	{
        return "com.velrator.smc.tools.swcomponent.codegenerator.riscv.iicmaster.sap5";
    }

	@Override
    protected AbstractAllocatableProblemChecker initializeProblemChecker()
	{
        return new SAP5IICAllocatableProblemChecker(this);
    }

	   /**
     * 
     * Returns the interrupt vector number of IIC End.
     * 
     * @return Returns the interrupt vector number of IIC End
     */
    public String getIICEndIVect()
    {
        return iicEndIVect;
    }
	   
	/**
	 * Uses the binding whose id is "interrupt".
	 */
	protected void updateIntVectNo()
	{
	    iicEndIVect = updateIntVectNo("interrupt");
	}
	
    protected String updateIntVectNo(String intId)
    {
        // Needs the component to adapt to IAllocatableInterruptSource and to have a binding with
        // the given id.
        IAllocatableInterruptSource intSource = getAdapter(IAllocatableInterruptSource.class);
        String intFuncId = intSource.getBinding(intId).getFunctionId();
        return getVectNumDynamicInt(intFuncId);
    }

    protected String getVectNumDynamicInt(String intFuncId)
    {
        // The first non-empty match wins; an empty interrupt list or no match returns "". Each
        // entry is cast, so any entry that is not IRISCVInterruptInformation throws
        // ClassCastException.
        for (IInterruptInformation intItem : getInterruptInfo())
        {
            IRISCVInterruptInformation intRiscvInfo = (IRISCVInterruptInformation)intItem;
            String vectNo = getRISCVIntNo(intFuncId,
                                            intRiscvInfo);
            if (!vectNo.isEmpty())
            {
                return vectNo;
            }
        }
        return "";
    }

    protected Collection<IInterruptInformation> getInterruptInfo()
    {
        // The anonymous ServiceReader fetches this project's entry from the interrupt information
        // service inside operation, and run()'s result is returned as is.
        ServiceReader<IInterruptInformationService, Collection<IInterruptInformation>> reference = new ServiceReader<IInterruptInformationService, Collection<IInterruptInformation>>(
                IInterruptInformationService.class)
        {
            @Override
            protected Collection<IInterruptInformation> operation(IInterruptInformationService service)
            {
                IInterruptInformationServiceEntry intServiceEmtry = service.getServiceEntry(getProject());
                return intServiceEmtry.getInterrupts();
            }
        };
        return reference.run();
    }

    protected String getRISCVIntNo(String intFuncId, IRISCVInterruptInformation intRiscvInfo)
    {
        // The raw Iterator forces a cast of each element. A matching function with no allocation
        // is skipped and the scan goes on, so a later function with the same id that has an
        // allocation can still match; its number is returned as a decimal string.
        for (Iterator iterator = intRiscvInfo.getAllocatedFunctions().iterator(); iterator.hasNext(); )
        {
            IInterruptFunction funcItem = (IInterruptFunction) iterator.next();
            if (funcItem.getId().equals(intFuncId))
            {
                if (funcItem.getAllocate() != null)
                {
                        return String.valueOf(funcItem.getAllocate().getNumber());
                }
            }
        }
        return "";
    }

}
