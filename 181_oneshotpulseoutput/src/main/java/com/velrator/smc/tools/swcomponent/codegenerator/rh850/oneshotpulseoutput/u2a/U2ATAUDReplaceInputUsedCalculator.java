/*
 * Computes the Replaceinput tag value for the owning allocatable: "Used", "Unused" or "". Units
 * other than 2 always give "". On the RH850U2A6 group, a pin-count-specific channel from
 * U2ATAUOptionPinTools decides the value when one exists. Otherwise, the Replaceinput selection
 * decides it.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.oneshotpulseoutput.u2a;

import com.velrator.smc.service.platform.IPlatform;
import com.velrator.smc.service.platform.IPlatformService;
import com.velrator.smc.service.platform.IPlatformServiceEntry;
import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.Option;
import com.velrator.smc.tools.swcomponent.codegenerator.tag.AbstractTagValueCalculator;
import com.velrator.smc.tools.swcomponent.utility.ServiceReader;

public class U2ATAUDReplaceInputUsedCalculator extends AbstractTagValueCalculator {
    public String getValue() {

        Allocatable allcoatable = getTag().getPeers().getAllocatalbe();
        String channelNo0 = allcoatable.getChannel(ChannelLevel.Level0);
        if(!"2".equals(channelNo0)){
            return "";
        }
        String channelNo1 = allcoatable.getChannel(ChannelLevel.Level1);
        IPlatform platform = getPlatform();
        // The option is fetched before the platform check, although it is read only when the
        // platform path does not return.
        IAllocatableOptionSource source = allcoatable.getAdapter(IAllocatableOptionSource.class);
        Option option = (Option) source.getOption("Replaceinput");

        String value = "";

        if("RH850U2A6".equals(platform.getGroup())){

            U2ATAUOptionPinTools tools = new U2ATAUOptionPinTools();
            String usedChannel = tools.taud2OptionIdList(String.valueOf(platform.getPinCount()), channelNo0, channelNo1);
            // For example, a tool result of "3" on channel "3" gives "Unused", and on channel "4"
            // gives "Used"; "empty" falls through to the option selection.
            if(!"empty".equals(usedChannel)){

                if(usedChannel.equals(channelNo1)){
                     value = "Unused";
                }else{
                      value = "Used";
                }
                return value;
            }
        }

        // Selection ids other than Disable and Enable leave the value as "".
        switch (option.getSelection().getId()) {
        case "Disable":
            value = "Unused";
            break;
        case "Enable":
            value = "Used";
            break;
        default:
            break;
        }
        return value;
    }


    /**
     * Resolves the platform from the project of the tag's allocatable through a new ServiceReader
     * on each call.
     */
    private IPlatform getPlatform(){

        Allocatable allcoatable = getTag().getPeers().getAllocatalbe();

        ISMCProject smcProject = allcoatable.getAllocator().getContext().getProject();

        ServiceReader<IPlatformService, IPlatform>      platFormReader      = new ServiceReader<IPlatformService, IPlatform>(IPlatformService.class){
            @Override
            protected IPlatform operation(IPlatformService service) {
                IPlatformServiceEntry platformServiceEntry = service.getServiceEntry(smcProject);
                return platformServiceEntry.getPlatform();
            }
        };

        return platFormReader.run();

    }
}
