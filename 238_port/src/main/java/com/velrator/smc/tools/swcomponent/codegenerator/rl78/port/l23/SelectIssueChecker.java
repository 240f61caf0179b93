/*
 * Flags a conflict between a related option's selection and the OutputCurrentSet setting of pins
 * P77, P76, P75 and P74. attachTo climbs two parents from the attached item's allocatable to reach
 * the PORT7_Check and PORT7_Chan siblings. It fills three maps keyed by each pin's
 * OutputCurrentSet option, puts a selection listener on every mapped option and runs checkIssue
 * once. Each later selection change reruns checkIssue, which sets or clears one
 * InvalidSelectionIssue.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.l23;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.ChannelLevel;
import com.velrator.smc.tools.swcomponent.codegenerator.issue.AbstractItemIssueChecker;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.port.ip1.Messages;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.OptionSelectionEvent;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SelectIssueChecker extends AbstractItemIssueChecker {

    /**
     * Option whose selected item id is tested against each pin's OutputCurrentSet; fixed by the
     * constructor.
     */
    private IOption relateOption;
    /**
     * Reused in attachTo for each pin in turn, so after attachTo it holds the last pin looked up.
     */
    private IAllocatableOptionSource options;
    /**
     * The LinkedHashMap keeps the order P77, P76, P75, P74, which checkIssue follows when it lists
     * pins in the message.
     */
    private Map<IOption,IItem> outputCurrentEnableMap = new LinkedHashMap<IOption,IItem>();
    private Map<IOption,IOption> inOutControlMap = new HashMap<IOption,IOption>();
    /**
     * Every key maps to the same PortnEnable option of PORT7_Check.
     */
    private Map<IOption,IOption> portUnitControlMap = new HashMap<IOption,IOption>();

    public SelectIssueChecker(IOption option) {
        relateOption = option;
    }

    @Override
    public void attachTo(IItem item) {
        super.attachTo(item);
        IItem targetItem = item;
        IOption option = targetItem.getOption();
        IAllocatableOptionSource portUnitOption =
            option.getPeers().getAllocatable().getParent().getParent().getChild("PORT7_Check").getAdapter(IAllocatableOptionSource.class);
        Allocatable portChannel = option.getPeers().getAllocatable().getParent().getParent().getChild("PORT7_Chan");

        // If PORT7_Chan is absent or PORT7_Check gives no option source, the maps stay empty, no
        // listeners are added and the first checkIssue clears the issue.
        if (portChannel != null) {
            if (portUnitOption != null){
                // A pin with no child under PORT7_Chan is skipped; the same three puts repeat for
                // each of the four pins.
                options = portChannel.getChild("P77") != null ? portChannel.getChild("P77").getAdapter(IAllocatableOptionSource.class) : null;
                if (options != null) {
                    outputCurrentEnableMap.put(options.getOption("OutputCurrentSet"), 
                            options.getOption("UseStatus").getItem("OutputCurrent"));
                    inOutControlMap.put(options.getOption("OutputCurrentSet"), options.getOption("UseStatus"));
                    portUnitControlMap.put(options.getOption("OutputCurrentSet"), portUnitOption.getOption("PortnEnable"));
                }
                options = portChannel.getChild("P76") != null ? portChannel.getChild("P76").getAdapter(IAllocatableOptionSource.class) : null;
                if (options != null) {
                    outputCurrentEnableMap.put(options.getOption("OutputCurrentSet"), 
                            options.getOption("UseStatus").getItem("OutputCurrent"));
                    inOutControlMap.put(options.getOption("OutputCurrentSet"), options.getOption("UseStatus"));
                    portUnitControlMap.put(options.getOption("OutputCurrentSet"), portUnitOption.getOption("PortnEnable"));
                }
                options = portChannel.getChild("P75") != null ? portChannel.getChild("P75").getAdapter(IAllocatableOptionSource.class) : null;
                if (options != null) {
                    outputCurrentEnableMap.put(options.getOption("OutputCurrentSet"), 
                            options.getOption("UseStatus").getItem("OutputCurrent"));
                    inOutControlMap.put(options.getOption("OutputCurrentSet"), options.getOption("UseStatus"));
                    portUnitControlMap.put(options.getOption("OutputCurrentSet"), portUnitOption.getOption("PortnEnable"));
                }
                options = portChannel.getChild("P74") != null ? portChannel.getChild("P74").getAdapter(IAllocatableOptionSource.class) : null;
                if (options != null) {
                    outputCurrentEnableMap.put(options.getOption("OutputCurrentSet"), 
                            options.getOption("UseStatus").getItem("OutputCurrent"));
                    inOutControlMap.put(options.getOption("OutputCurrentSet"), options.getOption("UseStatus"));
                    portUnitControlMap.put(options.getOption("OutputCurrentSet"), portUnitOption.getOption("PortnEnable"));
                }
            }
        }
        
        // Changes to the output-current setting, the pin's UseStatus or the port's PortnEnable all
        // rerun the check.
        for(IOption opt : outputCurrentEnableMap.keySet()) {
            opt.addSelectionListener((OptionSelectionEvent event) -> checkIssue());
        }
        
        for(IOption opt : inOutControlMap.values()) {
            opt.addSelectionListener((OptionSelectionEvent event) -> checkIssue());
        }

        for(IOption opt : portUnitControlMap.values()) {
            opt.addSelectionListener((OptionSelectionEvent event) -> checkIssue());
        }
        
        // Runs once now so the issue matches the settings already in place when the checker is
        // attached.
        checkIssue();
    }
    
    
    private void checkIssue() {
        // Each pin counts when its OutputCurrentSet does not allow this id and checkPortVaild
        // holds. Example: if P76 and P74 count, portchannel becomes "P76, P74, ".
        String selectitem = relateOption.getSelection().getId();
        String portchannel = "";
        
        for (IOption opt : outputCurrentEnableMap.keySet()) {
            if (! opt.isActive(selectitem) && checkPortVaild(opt))
            {
                // The pin name is "P" followed by the Level1 and Level2 channel parts of the
                // option's allocatable.
                portchannel = portchannel + "P" +
                        opt.getPeers().getAllocatable().getChannel(ChannelLevel.Level1) +
                        opt.getPeers().getAllocatable().getChannel(ChannelLevel.Level2) +
                        ", ";
            }
        }
        
        if (portchannel.isEmpty())
        {
            // No pin in conflict, so any issue set by an earlier check is cleared.
            setIssue(null);
        }
        else
        {
            // Drops the trailing ", ", so "P76, P74, " becomes "P76, P74".
            portchannel = portchannel.substring(0, portchannel.length() - 2);
            InvalidSelectionIssue issue = new InvalidSelectionIssue();
            issue.setMessage(relateOption.getName() + " setting is inconsistent with " + portchannel + "." );
            // Fills {0} with the related option's name and {1} with the pin list in the
            // SameChannel_Conflict template.
            issue.generateDescription(Messages.SameChannel_Conflict.replace("{0}", relateOption.getName()).replace("{1}", portchannel));
            setIssue(issue);
        }
    }
    
    /**
     * A pin is counted only if its OutputCurrent item is enabled, its UseStatus has OutputCurrent
     * active and PortnEnable has Enable active; the non-short-circuit & means all three lookups
     * run every time.
     */
    private boolean checkPortVaild(IOption option) {
        boolean result;
        result = outputCurrentEnableMap.get(option).getEnabled();
        result = result & inOutControlMap.get(option).isActive("OutputCurrent");
        result = result & portUnitControlMap.get(option).isActive("Enable");

        return result;
    }

}
