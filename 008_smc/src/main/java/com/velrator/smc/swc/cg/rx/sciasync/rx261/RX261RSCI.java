/*
 * Generates the RX261 RSCI asynchronous serial component on top of the RX660 version, reading its
 * templates from the RX261 folder. initialize looks up this channel's SCK, CTS, RTS and DE
 * functions in the device pin information and records which are absent. Those flags then drop pin
 * bindings, drop tags and mask options; until initialize has run they stay false and cut nothing.
 * Channels below 10 use three-digit function names and lose their FIFO options. TXI and RXI take
 * their priority from the single ERIPriority option, whose label follows the transfer mode and
 * whose selection becomes the ERI_PRIORITY tag value.
 */
package com.velrator.smc.swc.cg.rx.sciasync.rx261;

import com.velrator.smc.service.device.pininformation.IPinFunction;
import com.velrator.smc.service.device.pininformation.IPinInformation;
import com.velrator.smc.swc.cg.rx.sciasync.rx261.ui.RX261RSCICompositeSource;
import com.velrator.smc.swc.cg.rx.sciasync.rx660.RX660RSCI;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.binding.ICondition;
import com.velrator.smc.tools.swcomponent.codegenerator.code.AllocatableCodeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.AllocatableDependenceSource;
import com.velrator.smc.tools.swcomponent.codegenerator.dependence.RequirementBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.AllocatableInterruptSource;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.interrupt.InterruptPriority;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Constants;
import com.velrator.smc.tools.swcomponent.codegenerator.sciasync.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Item;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.TrueCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AllocatableTagSource;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.TagBinding;

import java.util.ArrayList;
import java.util.Locale;

public class RX261RSCI extends RX660RSCI
{
    /**
     * True when the pin information has no function of that kind for this channel; set in
     * initialize and read when pins, tags and options are set up.
     */
    private boolean noSCK = false;
    private boolean noCTS = false;
    private boolean noRTS = false;
    private boolean noDE = false;

    /**
     * Written as a side effect of every cutDeviceDiffTag call, so these three hold the result for
     * the most recently checked tag id only.
     */
    private boolean HwFlowControlTags = false;
    private boolean DETags = false;
    private boolean SCKTags = false;

    public RX261RSCI()
    {
        // Points template lookup at the RX261 resources.
        templateFolder = "resource/template/RX261/";
    }

    @Override
    protected AbstractCompositeSource initializeComposite()
    {
        return new RX261RSCICompositeSource(this);
    }

    @Override
    protected void initializeCode(AllocatableCodeSource codeSource)
    {
        super.initializeCode(codeSource);

        // Runs after the parent has set up the code, replacing the placeholder value of the
        // ERIPriority tag with the level chosen in the option.
        setPriorityTag("ERIPriority");
    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator)
    {
        super.initialize(parent, allocator);

        // Function names carry the channel as three digits: channel "3" gives prefix "00" and
        // "SCK003", and channel "11" gives "0" and "SCK011". A non-numeric chanNo makes parseInt
        // throw NumberFormatException.
        String pinPrefix = (Integer.parseInt(chanNo) < 10) ? "00" : "0";
        // A null lookup means the device has no such function for this channel, so the flag turns
        // true.
        noSCK = (Constants.getPinInfoEntry(getProject()).getFun("SCK" + pinPrefix + chanNo) == null);
        noCTS = (Constants.getPinInfoEntry(getProject()).getFun("CTS" + pinPrefix + chanNo + "#") == null);
        noRTS = (Constants.getPinInfoEntry(getProject()).getFun("RTS" + pinPrefix + chanNo + "#") == null);
        noDE = (Constants.getPinInfoEntry(getProject()).getFun("DE" + pinPrefix + chanNo) == null);
    }

    protected void updatePinPackageDiff(AllocatableOptionSource optionSource)
    {
        // Without an SCK function the clock can be neither output nor taken from outside, so those
        // two choices are masked.
        if (noSCK)
        {
            optionSource.getAnyOption("SCKPinFun").getAnyItem("ClkOut").setMasked(true);
            optionSource.getAnyOption("TransClock").getAnyItem("External").setMasked(true);
        }
    }

    protected boolean cutDeviceDiffPin(String id)
    {
        // Only the four ids SCK, CTS, RTS and DE can be cut, each only when its own absence flag
        // is set; TXD, RXD and any other id are always kept.
        boolean noPin = (("SCK".equals(id)) && noSCK) || (("CTS".equals(id)) && noCTS) || (("RTS".equals(id)) && noRTS)
                || (("DE".equals(id)) && noDE);
        return noPin;
    }

    protected boolean cutDeviceDiffTag(String id)
    {
        // Flow control tags are cut only when CTS and RTS are both missing; if either function
        // exists they stay.
        HwFlowControlTags = (("CTSE_CTS".equals(id)) || ("CTSE_RTS".equals(id)) || ("CRSEP_Either".equals(id)) || (("CRSEP_Both"
                .equals(id))))
                && noCTS && noRTS;
        // DE tags depend only on noDE, and the SCK clock tags only on noSCK.
        DETags = (("DEEN_Dis".equals(id)) || ("DEEN_En".equals(id)) || ("DELVL_High".equals(id)) || ("DELVL_Low"
                .equals(id))
                || ("DESU".equals(id)) || ("DEHLD".equals(id))) && noDE;
        SCKTags = (("CKE_SCKout".equals(id)) || ("CKE_Ext".equals(id))) && noSCK;

        if (HwFlowControlTags || DETags || SCKTags)
        {
            return true;
        }
        return false;
    }

    @Override
    protected void initializeTag(AllocatableTagSource tagSource, TagBinding binding)
    {
        String id = binding.getId();

        // A cut tag returns before the parent sees it, so no binding is set up for it.
        if (cutDeviceDiffTag(id))
        {
            return;
        }

        super.initializeTag(tagSource, binding);
    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding)
    {
        // deal with differences of pin functions.

        String id = binding.getId();

        // Channels 0 to 9 get their function ids rewritten to the zero-padded form; for example,
        // channel "5" turns TXD into "TXD005" and CTS into "CTS005#". From channel 10 on, the ids
        // are left as the binding holds them.
        if (Integer.parseInt(chanNo) < 10)
        {
            // replace function.
            switch (id)
            {
                case "SCK":
                    binding.setFunctionId("SCK00" + chanNo);
                    break;

                case "TXD":
                    binding.setFunctionId("TXD00" + chanNo);
                    break;

                case "RXD":
                    binding.setFunctionId("RXD00" + chanNo);
                    break;

                case "CTS":
                    binding.setFunctionId("CTS00" + chanNo + "#");
                    break;

                case "RTS":
                    binding.setFunctionId("RTS00" + chanNo + "#");
                    break;

                case "DE":
                    binding.setFunctionId("DE00" + chanNo);
                    break;

                default:
                    break;
            }
        }
        // The cut check uses the binding id, not the rewritten function id, so it still matches
        // "SCK", "CTS" and the rest; a cut pin is never passed to the parent.
        boolean cut = cutDeviceDiffPin(id);
        if (!cut)
        {
            super.initializePin(pinSource, binding);
        }
    }

    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource)
    {
        // The parent's options are set up first, because the steps below mask, rename and relabel
        // items that must already exist.
        super.initializeOptionSource(optionSource);
        maskOptionFIFORelated(optionSource);
        maskOptionInterrupt(optionSource);
        updateGroupInterruptName(optionSource);
        updateOptItemName(optionSource);
        updatePinPackageDiff(optionSource);                
    }

    @Override
    protected ArrayList<String> getCTSDedicatedPinList()
    {
        // For channels 0 to 9 the list holds the port names of pins that offer this channel's CTS
        // but not its RTS; if the device has no CTS function at all, the empty list is returned.
        ArrayList<String> pinList = new ArrayList<String>();
        if (Integer.parseInt(chanNo) < 10)
        {
            IPinFunction pinFun = Constants.getPinInfoEntry(getProject()).getFun("CTS00" + chanNo + "#");
            IPinFunction rtsFun = Constants.getPinInfoEntry(getProject()).getFun("RTS00" + chanNo + "#");
            if (pinFun != null)
            {
                // A pin is skipped when it is not a port or when it can also carry the RTS
                // function, so pins shared by both never count as dedicated CTS pins.
                for (IPinInformation pin : pinFun.getPins())
                {
                    // remove CTS and RTS shared pins.
                    if (pin.getPortFunction().isPort() && !pin.getFuns().contains(rtsFun))
                    {
                        pinList.add(pin.getPortFunction().getName());
                    }
                }

                return pinList;
            }
        } else
        {
            // return default value for channels except 0 to 9
            pinList = super.getCTSDedicatedPinList();
        }
        return pinList;
    }

    protected void maskOptionFIFORelated(AllocatableOptionSource optionSource)
    {
        // FIFO mode with its items, the FIFO count options and the receive-data interrupt option
        // are masked for channels 0 to 9 only; other channels keep the parent's settings.
        if (Integer.parseInt(chanNo) < 10)
        {
            Constants.maskOptions(optionSource, "FIFOMode");
            Constants.maskItems(optionSource, "FIFOMode", "NonFIFO");
            Constants.maskItems(optionSource, "FIFOMode", "FIFO");

            Constants.maskOptions(optionSource, "OutActiveNum");
            Constants.maskOptions(optionSource, "TransFIFONum");
            Constants.maskOptions(optionSource, "RecvFIFONum");
            Constants.maskOptions(optionSource, "RvDataInt");

            Constants.maskItems(optionSource, "RvDataInt", "RXI");
            Constants.maskItems(optionSource, "RvDataInt", "ERI");

        }
    }

    protected void maskOptionInterrupt(AllocatableOptionSource optionSource)
    {
        // Both options are masked for every channel, since initializeInt points the TXI and RXI
        // interrupts at ERIPriority instead.
        Constants.maskOptions(optionSource, "TXIPriority");
        Constants.maskOptions(optionSource, "RXIPriority");
    }

    @Override
    protected void initializeInt(AllocatableInterruptSource interruptSource, InterruptBinding binding)
    {
        // TXI and RXI bindings are redirected to the ERIPriority option before the parent
        // registers them; any other interrupt keeps its own priority binding.
        if (binding.getId().equals("TXI") || binding.getId().equals("RXI"))
        {
            binding.setInterruptPriority(new InterruptPriority("ERIPriority"));
        }

        super.initializeInt(interruptSource, binding);
    }

    @Override
    protected void maskNoCtsRtsFunc(AllocatableOptionSource optionSource)
    {
        // Passes the channel in the same padded form as the function names: "00" plus chanNo below
        // 10, and "0" plus chanNo from 10 on.
        if (Integer.parseInt(chanNo) < 10)
        {
            Constants.maskNoCtsRtsFunc(optionSource, "00" + chanNo, getProject(), isTx, isRv);
        } else
        {
            Constants.maskNoCtsRtsFunc(optionSource, "0" + chanNo, getProject(), isTx, isRv);
        }
    }

    protected void updateGroupInterruptName(AllocatableOptionSource optionSource)
    {
        // isRv is tested first; when it is set, the option gets the receive label and a
        // TrueCondition in place of its previous condition. With only isTx set it gets the
        // transmit label, and with neither set it gets the general priority label.
        Option option_ERI = optionSource.getOption("ERIPriority");
        if (isRv)
        {
            option_ERI.setName(Messages.RSCI_RVPRIORITY);
            option_ERI.setCondition(new TrueCondition());
        } else if (isTx)
        {
            option_ERI.setName(Messages.RSCI_TXPRIORITY);
        } else
        {
            option_ERI.setName(Messages.RSCI_PRIORITY);
        }
    }

    @Override
    protected void initializeTagSource(AllocatableTagSource tagSource)
    {
        super.initializeTagSource(tagSource);
        addERITags(tagSource);
    }

    protected void addERITags(AllocatableTagSource tagSource)
    {
        // add ERI Priority tag
        ICondition trueCond = new com.velrator.smc.tools.swcomponent.codegenerator.binding.TrueCondition();
        // The value "x" is a placeholder that setPriorityTag overwrites with the selected level
        // when the code is initialized.
        TagBinding priorityTag = createTagBinding("ERIPriority", "ERI_PRIORITY", "x", trueCond);
        tagSource.addBinding(priorityTag);
    }

    @Override
    protected void setPriorityTag(String tagOptId)
    {
        // Does nothing when either the tag or the option is missing.
        TagBinding tag = tags.getTag(tagOptId);
        IOption option = getAdapter(IAllocatableOptionSource.class).getOption(tagOptId);
        if (option != null && tag != null)
        {
            String strID = option.getSelection().getId();
            // The selection id must hold a decimal number from its sixth character on, or parseInt
            // throws. For a suffix of "12", level is 12, which formats as the two uppercase hex
            // digits "0C" and gives "_0C_RSCI_PRIORITY_LEVEL12": hex in front, the original
            // decimal text at the end.
            int level = Integer.parseInt(strID.substring(5));
            String levelVal = "_" + String.format(Locale.ENGLISH, "%02X", level) + "_RSCI_PRIORITY_LEVEL"
                    + strID.substring(5);
            tag.setValue(levelVal);
        }
    }

    protected TagBinding createTagBinding(String id, String key, String value, ICondition condition)
    {
        // The binding is returned without being registered; the caller adds it to a tag source.
        TagBinding tagBinding = new TagBinding();

        tagBinding.setId(id);
        tagBinding.setKey(key);
        tagBinding.setValue(value);
        tagBinding.setCondition(condition);

        return tagBinding;
    }

    @Override
    protected void initDEsettings()
    {
        String deFunc = null;

        // Follows the same padding rule as the pin functions: channel "2" looks up "DE002", and
        // channel "10" looks up "DE010".
        if (Integer.parseInt(chanNo) < 10)
        {
            deFunc = "DE00" + chanNo;
        } else
        {
            deFunc = "DE0" + chanNo;
        }
        // When the device has the DE function, the setup and hold options are widened; otherwise
        // all four DE options are masked.
        if (Constants.getPinInfoEntry(getProject()).getFun(deFunc) != null)
        {
            Option optDESU = options.getAnyOption("DESU");
            Option optDEHLD = options.getAnyOption("DEHLD");

            // Items Clock2 to Clock31 are in turn added to optDESU and
            // optDEHLD.
            for (int i = 2; i < 32; i++)
            {
                String itemId = "Clock" + String.valueOf(i);
                // Each new name is the Clock1 name with every "1" replaced by the count and
                // "cycle" turned into "cycles", so a name "1 cycle" gives "7 cycles" for i = 7.
                // DESU and DEHLD receive the same 30 items, Clock2 to Clock31.
                String itemName = optDESU.getAnyItem("Clock1").getName().replace("1", String.valueOf(i));
                itemName = itemName.replace("cycle", "cycles");
                Constants.addOptionItem(optDESU, itemId, itemName);
                Constants.addOptionItem(optDEHLD, itemId, itemName);
            }
        } else
        {
            // mask DE options
            Constants.maskOptions(options, "DEEN", "DELVL", "DESU", "DEHLD");
        }
    }

    protected void updateOptItemName(AllocatableOptionSource optionSource)
    {
        Item lowLevel = optionSource.getAnyOption("BitEdge").getAnyItem("LowLevel");
        Item fallEdge = optionSource.getAnyOption("BitEdge").getAnyItem("FallEdge");
        Item hddis = optionSource.getAnyOption("HalfDuplex").getAnyItem("HDDis");
        Item hden = optionSource.getAnyOption("HalfDuplex").getAnyItem("HDEn");
        Option sckPinFunction = optionSource.getAnyOption("SCKPinFun");
        Item sckUnuse = optionSource.getAnyOption("SCKPinFun").getAnyItem("SckUnuse");
        Item ctsControl = optionSource.getAnyOption("FlowControl").getAnyItem("CTS");
        Item rtsControl = optionSource.getAnyOption("FlowControl").getAnyItem("RTS");
        
        String replaceChan;
        // Channels 1 to 9 use "0", while channel 0 and channels from 10 on use "00".
        // String.replace changes every occurrence, so with chanNo "3" each "0" in a name becomes
        // "00", turning "03" into "003"; with channel 0 each "00" becomes "000".
        if (Integer.parseInt(chanNo) < 10&&Integer.parseInt(chanNo) > 0)
        {
            replaceChan = "0";
        } else
        {
            replaceChan = "00";
        }
        lowLevel.setName(lowLevel.getName().replace(replaceChan, replaceChan + "0"));
        fallEdge.setName(fallEdge.getName().replace(replaceChan, replaceChan + "0"));
        hddis.setName(hddis.getName().replace(replaceChan, replaceChan + "0"));
        hden.setName(hden.getName().replace(replaceChan, replaceChan + "0"));
        
        sckPinFunction.setName(sckPinFunction.getName().replace(replaceChan, replaceChan + "0"));
        sckUnuse.setName(sckUnuse.getName().replace(replaceChan, replaceChan + "0"));
        ctsControl.setName(ctsControl.getName().replace(replaceChan, replaceChan + "0"));
        rtsControl.setName(rtsControl.getName().replace(replaceChan, replaceChan + "0"));
    }

    protected void initializeInputBinding(AllocatableDependenceSource dependenceSource, RequirementBinding binding)
    {
        // Makes the component depend on the PCLKB clock: the requirement gets that key and display
        // name and is added to the dependence source directly.
        binding.setDependenceKey("pclkb");
        binding.setName("PCLKB");
        dependenceSource.addRequirement(binding);
    }

}
