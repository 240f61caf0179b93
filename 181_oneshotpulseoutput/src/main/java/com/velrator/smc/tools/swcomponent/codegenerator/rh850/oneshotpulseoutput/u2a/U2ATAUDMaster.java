/*
 * Configures the master channel of a TAUD one-shot pulse output on U2A. Its id, name and enabling
 * condition come from the level-1 channel. Pin bindings and option labels are filled in from the
 * unit (level-0 channel) and a paired channel, which is the next channel for an even channel and
 * the previous one for an odd channel. For the RH850U2A6 group, input options are also masked or
 * reselected from pin-count-dependent lists built by U2ATAUOptionPinTools. The platform for those
 * lookups comes from getPlatform, which resolves it through the project service each time it is
 * called.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractCompositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.AllocatablePinSource;
import com.velrator.smc.tools.swcomponent.codegenerator.pin.PinBinding;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.AbstractMaster;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.ip2.ParentAllocatableMasterCondition;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2a.ui.U2AMasterComositeSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.AllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.SelectionCondition;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

import java.util.List;

public class U2ATAUDMaster extends AbstractMaster{

    @Override
    protected AbstractCompositeSource initializeComposite()
    {

        return new U2AMasterComositeSource(this);

    }

    protected String getBindingId()
    {

        return "com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2a.taudmaster";

    }

    @Override
    public String getId() {

        // Level-1 channel "3" gives "MASTER3", so each master under one parent gets its own id as
        // long as channel numbers differ.
        return "MASTER" + getChannel(ChannelLevel.Level1);

    }

    public String getName() {

        // The "#n" placeholder in the localized tab label becomes the level-1 channel number.
        return Messages.tabmaster.replace("#n", getChannel(ChannelLevel.Level1));

    }

    @Override
    public String getType() {

        return "MASTER";

    }

    @Override
    public void initialize(Allocatable parent, Allocator allocator) {

        super.initialize(parent, allocator);
        // The condition is built after super.initialize, and parseInt throws NumberFormatException
        // if the level-1 channel is not a decimal integer.
        setCondition(new ParentAllocatableMasterCondition(Integer.parseInt(getChannel(ChannelLevel.Level1))));

    }

    @Override
    protected void initializePin(AllocatablePinSource pinSource, PinBinding binding) {

        String channelNo0 = getChannel(ChannelLevel.Level0);
        String channelNo1 = getChannel(ChannelLevel.Level1);

        // The paired channel is channel+1 when the channel is even and channel-1 when it is odd,
        // so channel 4 pairs with 5 and channel 5 pairs with 4; an odd channel is at least 1, so
        // channel-1 never goes negative.
        int  channelNOint = Integer.parseInt(channelNo1);
        int channelNOintm = channelNOint +1;
        int channelNOintn = channelNOint -1;

        // Outside unit 2 this stays "", so the first branch below, which needs "empty", and the
        // second, which needs unit 2, cannot match for units 0 and 1.
        String taud2Input = "";
        if("2".equals(channelNo0)){
            IPlatform platform = getPlatform();
            U2ATAUOptionPinTools u2AOPT = new U2ATAUOptionPinTools();
            taud2Input = u2AOPT.taud2OptionIdList(String.valueOf(platform.getPinCount()), channelNo0, channelNo1);
        }
        // Unit 2 with no pin-count-specific TAUD2 input uses the TAUD0 input pins, with "#y" set
        // to "2" and "#x" to the paired channel.
        if(("pinTAUD0I1".equalsIgnoreCase(binding.getId())||"pinTAUD0I0".equalsIgnoreCase(binding.getId())) && "2".equals(channelNo0) && "empty".equals(taud2Input))
        {
            if(Integer.parseInt(channelNo1)%2 == 0)
            {
                binding.setFunctionId(binding.getFunctionId().replace("#y",channelNo0).replace("#x",Integer.toString(channelNOintm)));
            }
            else
            {
                binding.setFunctionId(binding.getFunctionId().replace("#y",channelNo0).replace("#x",Integer.toString(channelNOintn)));
            }
            // A binding reaches super.initializePin only through one of these three branches; any
            // other binding id is left unregistered by this method.
            super.initializePin(pinSource, binding);
        }
        // When the tool returns a real input id for unit 2, the generic TAUD2 pin takes that id in
        // place of "#x".
        if("pinTAUD2Ix".equalsIgnoreCase(binding.getId()) && "2".equals(channelNo0) && !taud2Input.equals("empty"))
        {
            binding.setFunctionId(binding.getFunctionId().replace("#x",taud2Input));
            super.initializePin(pinSource, binding);
        }
        // contains is case-sensitive here, unlike the equalsIgnoreCase checks above, and this
        // branch covers units 0 and 1 only.
        if(binding.getId().contains("pinsleTAUD") && !"2".equals(channelNo0) )
        {
            if(channelNOint%2 == 0)
            {
                binding.setFunctionId(binding.getFunctionId().replace("#x",Integer.toString(channelNOintm)));
            }
            else
            {
                binding.setFunctionId(binding.getFunctionId().replace("#x",Integer.toString(channelNOintn)));
            }
            // "#y" becomes the other of units 0 and 1: unit 0 fills in "1" and unit 1 fills in
            // "0".
            if("0".equals(channelNo0))
            {
                binding.setFunctionId(binding.getFunctionId().replace("#y","1"));
            }
            if("1".equals(channelNo0))
            {
                binding.setFunctionId(binding.getFunctionId().replace("#y","0"));
            }
            super.initializePin(pinSource, binding);

        }


    }
    @Override
    protected void initializeOptionSource(AllocatableOptionSource optionSource) {

        //Disable Master counter notification interrupt cycle, Sampling timing selection
        super.initializeOptionSource(optionSource);
        // The unit number is read from the parent allocatable's level-0 channel, while unitNo
        // below comes from this master's own level-0 channel.
        String channelNo1 = super.getParent().getChannel(ChannelLevel.Level0);

        Option oprepla = optionSource.getOption("Replaceinput");
        Option optaudinpus = optionSource.getOption("taudinputsel");

        String channelNo = getChannel(ChannelLevel.Level1);
        String unitNo = getChannel(ChannelLevel.Level0);
        int channelNOint = Integer.parseInt(channelNo);
        int channelNOintm = channelNOint + 1;
        int channelNOintn = channelNOint - 1;

        // The item labels are read before any renaming, so the "#m" and "#n" placeholders are
        // still present in them when they are replaced below.
        String opitem1name = optaudinpus.getItem("TAUD0I1sel").getName();
        String opitem2name = optaudinpus.getItem("TAUD1I0sel").getName();
        String opitem3name = optaudinpus.getItem("TAUD1I1sel").getName();

        // Units 0 and 1 show the TAUD input selection and hide Replaceinput; any other unit does
        // the reverse.
        if(("0".equals(channelNo1)) || ("1".equals(channelNo1))){
            oprepla.setMasked(true);
            optaudinpus.setMasked(false);

        }else{
            oprepla.setMasked(false);
            optaudinpus.setMasked(true);
        }

        String cbinputtext = oprepla.getName();
        if("2".equals(unitNo)){

            if(channelNOint%2 == 0){
                // For unit 2, channel 6 gives "#n"=2, "#q"=7, "#p"=6; channel 7 gives "#q"=6,
                // "#p"=7.
                oprepla.setName(cbinputtext.replace("#n",unitNo).replace("#q",Integer.toString(channelNOintm)).replace("#p", channelNo));
            } else {
                oprepla.setName(cbinputtext.replace("#n",unitNo).replace("#q",Integer.toString(channelNOintn)).replace("#p", channelNo));
            }

        }else if("0".equals(unitNo)){

            // For unit 0, channel 3 gives TAUD0I1sel "#m"=2, TAUD1I0sel "#m"=3 and "#n"=1, and
            // TAUD1I1sel "#m"=2 and "#n"=1.
            if((channelNOint % 2) == 0){
                optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m",Integer.toString(channelNOintm)));
                optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m",channelNo).replace("#n", "1"));
                optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m",Integer.toString(channelNOintm)).replace("#n", "1"));
            }else{
                optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m",Integer.toString(channelNOintn)));
                optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m",channelNo).replace("#n", "1"));
                optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m",Integer.toString(channelNOintn)).replace("#n", "1"));
            }

        }else if("1".equals(unitNo)){

            // Same labels as unit 0, except that "#n" names unit 0 as the other unit.
            if((channelNOint % 2) == 0){
                optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m",Integer.toString(channelNOintm)));
                optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m",channelNo).replace("#n", "0"));
                optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m",Integer.toString(channelNOintm)).replace("#n", "0"));
            }else{
                optaudinpus.getItem("TAUD0I1sel").setName(opitem1name.replace("#m",Integer.toString(channelNOintn)));
                optaudinpus.getItem("TAUD1I0sel").setName(opitem2name.replace("#m",channelNo).replace("#n", "0"));
                optaudinpus.getItem("TAUD1I1sel").setName(opitem3name.replace("#m",Integer.toString(channelNOintn)).replace("#n", "0"));
            }

        }
        IPlatform platform = getPlatform();

        if("RH850U2A6".equals(platform.getGroup())){
            U2ATAUOptionPinTools u2aOpt = new U2ATAUOptionPinTools();
            // The list of items to hide depends on the platform pin count, unit and channel; a
            // null or empty list leaves the items as they are.
            List<String> taudPinsId = u2aOpt.taudOptionIdList(String.valueOf(platform.getPinCount()),unitNo,channelNo);
            if(taudPinsId!=null && !taudPinsId.isEmpty()){

                for(String string:taudPinsId){
                    optaudinpus.getItem(string).setMasked(true);
                }

                // If TAUD0I0sel is among the hidden items, the selection is moved to the id chosen
                // by getNewOptionId so it does not stay on a masked item.
                if(taudPinsId.contains("TAUD0I0sel")){
                    optaudinpus.setSelection(u2aOpt.getNewOptionId(taudPinsId));
                }
            }

            String taud2Input = u2aOpt.taud2OptionIdList(String.valueOf(platform.getPinCount()), unitNo, channelNo);
            // This runs after the unit check above, so a real TAUD2 input hides Replaceinput even
            // for unit 2, where it was just unmasked.
            if(!taud2Input.equals("empty")){
                oprepla.setMasked(true);
            }
        }
        // These three settings are adjusted on every platform, after the platform-specific
        // masking.
        optionSource.getAnyOption("enabledne").setMasked(true);
        // numos and sampling are tied to triggerMode having hardwareTrigger selected.
        optionSource.getAnyOption("numos").setCondition(new SelectionCondition("triggerMode", "hardwareTrigger"));
        optionSource.getAnyOption("sampling").setCondition(new SelectionCondition("triggerMode", "hardwareTrigger"));


    }

    /**
     * A new ServiceReader is built per call; run returns the value of operation, which is the
     * platform of this allocator's project.
     */
    private IPlatform getPlatform(){
        ISMCProject smcProject = getAllocator().getProject();

        ServiceReader<IPlatformService, IPlatform>      platFormReader = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class){
            @Override
            protected IPlatform operation(IPlatformService service) {

                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);

                return platformServiceEntry.getPlatform();
            }
        };

        return platFormReader.run();

    }


}
