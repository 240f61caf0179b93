package com.velrator.smc.tools.swc.cg.riscv.dma.sap5;

import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptFunction;
import com.velrator.smc.device.riscvtokyo5.interrupt.IRISCVInterruptInformation;
import com.velrator.smc.device.riscvtokyo5.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationService;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformationServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swc.cg.riscv.dma.DMAUtility;
import com.velrator.smc.tools.swc.cg.riscv.dma.ip1.AbstractDTC;
import com.velrator.smc.tools.swc.cg.riscv.dma.ip1.DTCConfigurationCBodyCode;
import com.velrator.smc.tools.swc.cg.riscv.dma.ip1.DTCConfigurationCHeadCode;
import com.velrator.smc.tools.swc.cg.riscv.dma.sap5.ui.SAP5DTCCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ConfigurationCUserCode;
import com.velrator.smc.tools.swcomponent.codegenerator.code.ICode;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.serialize.IAllocatableDeserializer;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.DynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.StaticItem;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.IAllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.osgi.framework.ServiceReference;

/**
 * The class is used to define SAP5 DTC.
 */
public class SAP5DTC extends AbstractDTC
{
    /**
     * Item for showing base address of DTC
     */
    protected DynamicItem itemBaseAddressValue;

    /**
     * Actual interrupt number option
     */
    protected IDynamicItem optActualInterruptNum;

    /**
     * The option is used to get the DTC activation source.
     */
    protected IOption optActSource;

    /**
     * The option is used to get the DTC transfer chain length.
     */
    protected IDynamicItem optdtcTransferChainLength;

    /**
     * Starts empty; it is replaced by the sorted activation source list when the
     * "activationSource" option is initialized.
     */
    private List<String> actSourceList = new ArrayList<String>();

    /*
     * (non-Javadoc)
     *
     * @see
     * com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#initialize(com.velrator.smc.tools
     * .swcomponent.codegenerator.allocatable.Allocatable,
     * com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator)
     */
    @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
        // The base initialization runs first; then every new DTC gets one item for channel 0.
        super.initialize(parent, allocator);

        // create the component for default channel 0
        addOneChild(0);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#addOneChild()
     */
    @Override
    public void addOneChild(int index)
    {
        SAP5DTCItem item = new SAP5DTCItem();
        // The channel is the index as a decimal string, the same form the deserializer passes as
        // childId.
        item.setChannel(ChannelLevel.Level1, String.valueOf(index));
        addChild(item);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#removeOneChild()
     */
    @Override
    public void removeOneChild(int index)
    {
        // The name "DTC_Item" + index must stay in step with the items created in addOneChild, or
        // removal and lookup find nothing.
        removeChild("DTC_Item" + index); //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#containsChild(int)
     */
    @Override
    public boolean containsChild(int index)
    {
        return containsChild("DTC_Item" + index); //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#getAdapter(java.lang.Class)
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getAdapter(Class<T> adapterType)
    {
        if (adapterType == IAllocatableDeserializer.class)
        {
            // A new deserializer is made on every call; it recreates saved items as SAP5DTCItem
            // under this DTC.
            return (T)new SAP5DTCDeserializer(this);
        }

        return super.getAdapter(adapterType);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#initializeComposite()
     */
    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new SAP5DTCCompositeSource(this);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swc.cg.riscv.dma.ip1.AbstractDTC#getBindingId()
     */
    protected String getBindingId()
    {
        return Constants.BINDID;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swc.cg.riscv.dma.ip1.AbstractDTC#initializeOption(com.velrator. smc.tools
     * .swcomponent.codegenerator.setting.Option)
     */
    protected void initializeOption(Option option)
    {
        // Called for every option but acts only on "activationSource", so its items exist before
        // its selection is read.
        addActSourceOptionItems(option);

        if (option.getId().equals("dtcBaseAddress")) //$NON-NLS-1$
        {
            // DTC base address
            itemBaseAddressValue = (DynamicItem)option.getItem("dtcBaseAddress"); //$NON-NLS-1$
            // Default and current input both start at 0x20000000; Long.decode later reads it as
            // hex because of the "0x" prefix.
            itemBaseAddressValue.setDefaultInput("0x20000000"); //$NON-NLS-1$
            itemBaseAddressValue.setInput("0x20000000"); //$NON-NLS-1$
        }
        else if (option.getId().equals("actualInterruptNum")) //$NON-NLS-1$
        {
            optActualInterruptNum = (IDynamicItem)option.getItem("actualInterruptNum"); //$NON-NLS-1$
        }
        else if (option.getId().equals("activationSource")) //$NON-NLS-1$
        {
            optActSource = option;

        }
        else if (option.getId().equals("dtcTransferChainLength")) //$NON-NLS-1$
        {
            // Keeps the selected item, not the option; the cast needs that selection to be a
            // dynamic item, whose input becomes the "dtcTransferChainLength" tag.
            optdtcTransferChainLength = (IDynamicItem)option.getSelection();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swc.cg.riscv.dma.ip1.AbstractDTC#initializeCode
     * (com.velrator.smc.tools.swcomponent .codegenerator.code.AllocatableCodeSource)
     */
    protected void initializeCode(AllocatableCodeSource codeSource)
    {

        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);

        TagBinding tag = (TagBinding)tags.getTag("dtcBaseAddress"); //$NON-NLS-1$
        // Adds the prefix only when "0x" appears nowhere in the value, e.g. "20000000" becomes
        // "0x20000000".
        if (tag.getValue().contains("0x") == false) //$NON-NLS-1$
        {
            tag.setValue("0x" + tag.getValue()); //$NON-NLS-1$
        }

        // Must run before the "dtcActAddress" prefix check below, because updateActualAddress
        // writes that tag as bare hex digits.
        updateInterruptValue();
        tag = (TagBinding)tags.getTag("dtcActAddress"); //$NON-NLS-1$
        if (tag.getValue().contains("0x") == false) //$NON-NLS-1$
        {
            tag.setValue("0x" + tag.getValue()); //$NON-NLS-1$
        }

        // Head, body and user templates are added in this order, one code object each.
        ICode code = new DTCConfigurationCHeadCode(this);
        // read template from file and associate to the code
        code.setTempleate(DMAUtility.getBundle().getEntry("resource/template/SAPPORO5/dtc.h")); //$NON-NLS-1$
        codeSource.addCode(code);

        code = new DTCConfigurationCBodyCode(this);
        // read template from file and associate to the code
        code.setTempleate(DMAUtility.getBundle().getEntry("resource/template/SAPPORO5/dtc.c")); //$NON-NLS-1$
        codeSource.addCode(code);

        code = new ConfigurationCUserCode(this);
        // read template from file and associate to the code
        code.setTempleate(DMAUtility.getBundle().getEntry("resource/template/SAPPORO5/dtc_user.c")); //$NON-NLS-1$
        codeSource.addCode(code);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swc.cg.riscv.dma.ip1.AbstractDTC#initializeIntSource
     * codegenerator .interrupt.AllocatableInterruptSource)
     */
    protected void initializeIntSource(AllocatableInterruptSource interruptSource)
    {
        // get the interrupt binding named "interrupt"
        // add interrupt tag value by interrupt handler
        InterruptBinding binding = interruptSource.getBinding(Constants.INTERRUPT);
        // The "interrupt" binding always gets the handler name "r_dtc_interrupt".
        binding.setInterruptHanlder(new DTCInterruptHandler("r_dtc_interrupt")); //$NON-NLS-1$
    }

    /**
     * Update the actual interrupt number and actual address according to the selected vector from the activation source
     */
    private void updateInterruptValue()
    {
        IItem selectItem = optActSource.getSelection();
        // With no activation source selected, every tag keeps its previous value.
        if (selectItem == null)
        {
            return;
        }

        // Expects ids of the form "Name(Func)": "A(B)" splits to ["A", "B"], giving the key "A_B".
        // An id without parentheses gives one element only.
        String[] temp = selectItem.getId().split("\\(|\\)"); //$NON-NLS-1$

        String periName = temp[0];
        if (temp[1].contains("SAU0") || temp[1].contains("SAU1")) //$NON-NLS-1$ //$NON-NLS-2$
        {
            // SAU0/SAU1 ids carry an added digit after the peripheral name.
            periName = temp[0].substring(0, temp[0].length() - 1);
        }
        String vectNum = getVectNumberOfInterrupt(periName + "_" + temp[1]); //$NON-NLS-1$

        if (vectNum != null)
        {
            // The found vector number goes to the actualInterruptNum option, the "dtcSourceVecNum"
            // tag and the actual address.
            optActualInterruptNum.setValue(Integer.valueOf(vectNum).intValue());
            refreshTagValue(vectNum, "dtcSourceVecNum"); //$NON-NLS-1$
            updateActualAddress(Integer.valueOf(vectNum));
        }
        else
        {
            // An unallocated source is shown as "empty", and the actual address falls back to the
            // base address (vector 0).
            refreshTagValue("empty", "dtcSourceVecNum"); //$NON-NLS-1$ //$NON-NLS-2$
            updateActualAddress(0);
        }

        // The vector name tag is set in both branches.
        refreshTagValue(selectItem.getId(), "dtcSourceVectName"); //$NON-NLS-1$
    }

    /**
     * update the actual address according to the interrupt number
     *
     * @param vecNum Int
     */
    private void updateActualAddress(int vecNum)
    {
        // If the base address can't be decoded, the NumberFormatException is dropped and
        // "dtcActAddress" keeps its old value.
        try
        {
            String hex = itemBaseAddressValue.getInput().trim(); // base address
            // Each vector adds 4 bytes: base 0x20000000 with vector 5 gives 0x20000014, formatted
            // as "20000014" with no prefix.
            Long output = Long.decode(hex) + 4 * vecNum; // actual
            String addressValue = String.format(Locale.ENGLISH, "%08X", output); //$NON-NLS-1$
            // the actual address value which will be
            // refreshed.
            refreshTagValue(addressValue, "dtcActAddress"); //$NON-NLS-1$
        }
        catch (NumberFormatException e)
        {
            // Empty
        }
    }

    /**
     * Refresh the value of certain tag
     *
     * @param value String
     * @param tagId String
     */
    private void refreshTagValue(String value, String tagId)
    {
        IAllocatableTagSource tags = getAdapter(IAllocatableTagSource.class);
        // The tag is looked up by id on every call.
        TagBinding tag = (TagBinding)tags.getTag(tagId);
        tag.setValue(value);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.velrator.smc.tools.swcomponent.codegenerator.allocatable.AbstractAllocatable#initializeTag(com.velrator.s
     * mc.tools.swcomponent.codegenerator.tag.AllocatableTagSource,
     * com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding)
     */
    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
    {
        super.initializeTag(tagSource, binding);
        // The base class sets the binding first; the branches below overwrite its value for these
        // five ids.
        if (binding.getId().equals("dtcBaseAddress")) //$NON-NLS-1$
        {
            try
            {
                String value = itemBaseAddressValue.getInput().trim();
                // The formatted result is discarded; only the decode matters. Undecodable input
                // throws before setValue and is logged, and the value stored keeps its original
                // text.
                String.format(Locale.ENGLISH, "%08X", Long.decode(value)); //$NON-NLS-1$
                binding.setValue(value);
            }
            catch (Exception e)
            {
            	DMAUtility.logException(e);
            }
        }
        else if (binding.getId().equals("dtcActAddress")) //$NON-NLS-1$
        {
            try
            {
                String hex = itemBaseAddressValue.getInput().trim(); // base address
                // Same base + 4 × vector rule as updateActualAddress, with a long multiply and the
                // vector read from the actualInterruptNum option.
                Long output = Long.decode(hex) + 4L * optActualInterruptNum.getValue();
                String addressValue = String.format(Locale.ENGLISH, "%08X", output); //$NON-NLS-1$
                // the actual address value which will be
                // refreshed.
                binding.setValue(addressValue);
            }
            catch (Exception e)
            {
            	DMAUtility.logException(e);
            }
        }
        else if (binding.getId().equals("dtcSourceVecNum")) //$NON-NLS-1$
        {
            binding.setValue(String.valueOf(optActualInterruptNum.getValue()));
        }
        else if (binding.getId().equals("dtcSourceVectName")) //$NON-NLS-1$
        {
            // Unlike updateInterruptValue, this branch needs a selection to be present.
            binding.setValue(optActSource.getSelection().getId());
        }
        else if (binding.getId().equals("dtcTransferChainLength")) //$NON-NLS-1$
        {
            binding.setValue(optdtcTransferChainLength.getInput());
        }
    }

    /* (non-Javadoc)
     * @see com.velrator.smc.tools.swc.cg.riscv.dma.ip1.AbstractDTC#getVectNumberOfInterrupt()
     */
    @Override
    public String getVectNumberOfInterrupt(String intName)
    {
        // The "" start value is returned when no NORMAL entry is searched; null means no searched
        // NORMAL entry had an allocated function with this id.
        String vectNumber = ""; //$NON-NLS-1$
        ISMCProject smcProject = getAllocator().getContext().getProject();
        ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> interruptService =
            new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
                IInterruptInformationService.class)
            {
                @Override
                protected IInterruptInformationServiceEntry operation(IInterruptInformationService service)
                {
                    // The project is taken from this allocator's context when the reader is built.
                    return service.getServiceEntry(smcProject);
                }
            };
        Collection<IInterruptInformation> interruptInfos = interruptService.run().getInterrupts();
        for (IInterruptInformation intItem : interruptInfos)
        {
            // Every interrupt entry is cast to the RISC-V type; only NORMAL ones are searched.
            IRISCVInterruptInformation intSap5Item = (IRISCVInterruptInformation)intItem;
            if (intSap5Item.getType() == InterruptType.NORMAL)
            {
            	vectNumber = getVectNumber(intName, intSap5Item.getNormalFunctions());
            }
            if (vectNumber != null)
            {
                // Stops at the first non-null result.
                break;
            }
        }
        return vectNumber;
    }
    
    /**
     * Get interrupt vector number of interrupt source
     * @param intFunId the string of interrupt source
     * @param smcProject ISMCProject
     * @return true: Get vector number of interrupt source 
     *                 false: Get vector number of interrupt source unsuccessfully
     */
    public static boolean getInterruptSelectionInfo(String intFunId, ISMCProject smcProject)
    {
        // This static variant goes through the bundle context directly. It returns true only when
        // the function exists and has an allocation.
        ServiceReference<IInterruptInformationService> reference =
            DMAUtility.getBundle().getBundleContext().getServiceReference(IInterruptInformationService.class);
        IInterruptInformationService interruptInfoService =
            DMAUtility.getBundle().getBundleContext().getService(reference);
        IInterruptInformationServiceEntry intServiceEntry = interruptInfoService.getServiceEntry(smcProject);
        DMAUtility.getBundle().getBundleContext().ungetService(reference);
        IInterruptFunction function = intServiceEntry.getFunction(intFunId);
        if (function != null)
        {
            IInterruptInformation allocate = function.getAllocate();
            if (allocate != null)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Get vector number
     *
     * @param intName  : name of RISC-V interrupt
     * @param funcs : collection of interrupt function of RISC-V
     * @return String : vector number
     */
    private String getVectNumber(String intName, Collection<IRISCVInterruptFunction> funcs)
    {
        String vectNumber;
        for (IRISCVInterruptFunction funcItem : funcs)
        {
            // The first function listed under this name (peripheral name and interrupt name, as
            // the activation sources list it) with an allocation wins; a match without an
            // allocation doesn't end the search.
            if ((funcItem.getPeripheralName() + "_" + funcItem.getName()).equals(intName))
            {
                IInterruptInformation intInfo = funcItem.getAllocate();
                if (intInfo != null)
                {
                    vectNumber = String.valueOf(intInfo.getNumber());
                    return vectNumber;
                }
            }
        }
        return null;
    }

    /**
    * Add activation source items to option
    *
    * @param option Option need manipulate
    */
    protected void addActSourceOptionItems(Option option) 
    {
        // Only the "activationSource" option receives activation source items.
        if (option.getId().equals("activationSource")) //$NON-NLS-1$
        {
            //add activation source items
            loadActivationSourceItems();
            // The list is filled by loadActivationSourceItems through addItemToSource, then
            // fetched and sorted before the items are added.
            actSourceList = getActSourceList();
            sortByPeripheralName(actSourceList);
            for (String actItem : actSourceList)
            {
                StaticItem optItem = new StaticItem();
                optItem.setEnabled(true);
                optItem.setId(actItem);
                optItem.setName(actItem);
                option.addValue(optItem);
            }
        }
    }

    /**
    * Load all activation sources
    *
    */
    private void loadActivationSourceItems()
    {
        ISMCProject smcProject = getAllocator().getContext().getProject();
        ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry> intServiceEntry =
            new ServiceReader<IInterruptInformationService, IInterruptInformationServiceEntry>(
                IInterruptInformationService.class)
            {
                @Override
                protected IInterruptInformationServiceEntry operation(IInterruptInformationService service)
                {
                    return service.getServiceEntry(smcProject);
                }
            };
        Collection<IInterruptInformation> interruptInfos = intServiceEntry.run().getInterrupts();
        for (IInterruptInformation intItem : interruptInfos)
        {
            IRISCVInterruptInformation intSap5Item = (IRISCVInterruptInformation)intItem;
            // Only NORMAL interrupts supply activation sources.
            if (intSap5Item.getType() == InterruptType.NORMAL)
            {
                addNormalActSource(intSap5Item);
            }
        }
    }

    /**
    * Load normal interrupt source items
    *
    * @param intSap5Item IRISCVInterruptInformation
    */
    private void addNormalActSource(IRISCVInterruptInformation intSap5Item)
    {
        Collection<IRISCVInterruptFunction> normalFuncs = intSap5Item.getNormalFunctions();
        for (IRISCVInterruptFunction funcItem : normalFuncs)
        {
            // Functions that can't trigger the DTC are skipped.
            if (funcItem.getDTCTrigger() == false)
            {
                continue;
            }

            String actItem;
            // The SAU0 and SAU1 names get "0" or "1" after the peripheral name, so the two units
            // sort and split under different prefixes. For peripheral "P" and name "X_SAU1", the
            // id is "P1(X_SAU1)".
            if (funcItem.getName().contains("SAU0")) //$NON-NLS-1$
            {
                actItem = funcItem.getPeripheralName() + "0(" //$NON-NLS-1$
                        + funcItem.getName() + ")"; //$NON-NLS-1$
            }
            else if (funcItem.getName().contains("SAU1")) //$NON-NLS-1$
            {
                actItem = funcItem.getPeripheralName() + "1(" //$NON-NLS-1$
                        + funcItem.getName() + ")"; //$NON-NLS-1$
            }
            else
            {
                actItem = funcItem.getPeripheralName() + "(" + funcItem.getName() //$NON-NLS-1$
                        + ")"; //$NON-NLS-1$
            }

            // Ids already present are skipped, so each id appears once.
            if (containSourceItem(actItem))
            {
                continue;
            }

            addItemToSource(actItem);
        }
    }
    
    /**
     * This method add sort function of dataList by PeripheralName
     *
     * @param dataList List<String>, data will be sorted
     */
    private static void sortByPeripheralName(List<String> dataList) 
    {        
        // Collections.sort is stable, so sources with the same peripheral keep their load order.
        // compareTo is case sensitive.
        Collections.sort(dataList, (s1, s2) -> {
            String peripheralName1 = getPeripheralName(s1);
            String peripheralName2 = getPeripheralName(s2);
            return peripheralName1.compareTo(peripheralName2);
        });
    }
    
    /**
     * This method is used to get the PeripheralName
     * 
     * @param s String, it is a TBYYY(XXX) need parse
     * @return PeripheralName 
     */
    private static String getPeripheralName(String s)
    {
        // Returns the text before the first "(", or the whole string when there is none, e.g.
        // "A(B)" gives "A".
        int start = s.indexOf("("); //$NON-NLS-1$
        if (start != -1)
        {
            return s.substring(0, start);
        }
        return s;
    }
}
