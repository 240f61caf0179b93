/*
 * Keeps grouped pin functions consistent when a user picks a function for a pin on an RZ package.
 * updateRzgPinModel records the new selection and releases the other members of each group that
 * the pin's earlier functions belonged to. It then allocates the other members of the new
 * function's group onto pins that match the pin's group postfix. Along the way it updates
 * per-channel track sets and pin-number lists, and checkSiblingGroup writes a console warning when
 * a channel holds only part of a sibling group. The three static maps are reloaded from the
 * allocator on every update call.
 */
package com.velrator.smc.tools.pins.extend.rzg;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.rz.RZPinAllocator;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PackagePinModel;
import com.velrator.smc.tools.pins.ui.view.hugetop.Pin;
import com.velrator.smc.tools.pins.ui.view.hugetop.PinGridModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GroupingUtil
{
    /**
     * Per channel, the feature groups currently placed there; updateRzgPinModel adds and removes
     * entries and checkSiblingGroup reads them.
     */
    private static volatile Map<String, Set<String>>      siblingTrackList      = new HashMap<String, Set<String>>();
    /**
     * Maps a sibling group to the display name passed into the warning text.
     */
    private static volatile Map<String, String>           siblingGroupStringNameMap = new HashMap<String, String>();
    /**
     * Maps a group to the list of groups that belong together; its keys mark which tracked groups
     * have siblings at all.
     */
    private static volatile Map<String, List<String>>     siblingGroupMap        = new HashMap<String, List<String>>();

    private GroupingUtil()
    {

    }

    /**
     * update pin model by this pin correct select function
     * @param gridModel
     * @param pin
     * @param selectFunc
     */
    public static void updateRzgPinModel(final PinGridModel gridModel, final Pin pin, final String selectFunc)
    {
        updateRzgPinModel(gridModel, pin, selectFunc, "");
    }

    private static final String SPACE = " ";
    private static final String COLON = ": ";
    /**
     * Matches names ending in an underscore plus one letter A to G; such names are cut by two
     * characters to get the base function, e.g. FOO_B becomes FOO.
     */
    private static final String REGEX_GROUP = ".*_[ABCDEFG]$";
    /**
     * Splits display pin numbers on parentheses, so 12(B) yields the parts 12 and B, while a plain
     * 12 yields one part.
     */
    private static final String REGEX_COLON = "[\\(\\)]";

    public static void updateRzgPinModel(final PinGridModel gridModel,
        final Pin pin, final String selectFunc, final String selectGroup)
    {
        PackagePinModel pkgPinModel = gridModel.getBgaModel().getPinModel(
                pin.getName());
        if (pkgPinModel == null)
        {
            return;
        }
        // The cast requires the pin's allocator to be an RZPinAllocator; any other allocator type
        // throws ClassCastException here.
        RZPinAllocator allo = (RZPinAllocator) pkgPinModel.getAllocator();
        Map<String, String> functionGroupMap = allo.getModelInfo().getGroupFeatureInfo().getFunctionGroupMap();
        Map<String, Map<String, List<String>>> channelPinNumberListMap = allo.getModelInfo().getGroupFeatureInfo().getChannelPinNumberListMap();
        // Reload the shared static maps from this allocator so checkSiblingGroup works on the same
        // data the updates below change.
        siblingTrackList           = allo.getModelInfo().getGroupFeatureInfo().getSiblingGroupTrackList();
        siblingGroupStringNameMap   = allo.getModelInfo().getGroupFeatureInfo().getSiblingGroupStringNameMap();
        siblingGroupMap             = allo.getModelInfo().getGroupFeatureInfo().getSiblingGroupMap();
        
        // Read the pin's functions before setFunOnPin replaces them; these earlier functions drive
        // the release pass.
        List<String> assignedPins = allo.getAllocatedFuns(pin.getName());
        // set allocation
        pkgPinModel.setFunOnPin(selectFunc, pin.getName(), selectGroup);
        // remove all function in group and grouping rule
        for (String assignedFun : assignedPins)
        {
            if (assignedFun.matches(REGEX_GROUP))
            {
                assignedFun = assignedFun.substring(0, assignedFun.length() - 2);
            }
            String operationGroup = functionGroupMap.get(assignedFun);
            // An operation mode set on the function overrides its default group from
            // functionGroupMap.
            if (allo.getOperationMode(assignedFun) != null)
            {
                operationGroup = allo.getOperationMode(assignedFun);
            }
            List<String> groupFunc = pkgPinModel.getAllocator().getModelInfo().getGroupFeatureInfo().getGroupFunctionMap().get(operationGroup);
            // Only with grouping on: every member of the group except the new selection is
            // released, and its feature group and pin list are dropped from its channel's records.
            if (groupFunc != null && allo.isGrouping())
            {
                for (String function : groupFunc)
                {
                    if (function.equals(selectFunc))
                    {
                        continue;
                    }
                    pkgPinModel.getAllocator().pinAllocation(function, false);
                    // update data of siblingTrackList, channelPinNumberListMap for sibling pins
                    Set<String> track = siblingTrackList.get(findChannel(allo, function));
                    if (track != null)
                    {
                        track.remove(functionGroupMap.get(function));
                        siblingTrackList.put(findChannel(allo, function), track);
                    }
                    if (channelPinNumberListMap.get(findChannel(allo, function)) != null)
                    {
                        channelPinNumberListMap.get(findChannel(allo, function)).remove(function);
                    }
                }
                // sibling group warning
                checkSiblingGroup(pkgPinModel.getAllocator(),
                    findChannel(pkgPinModel.getAllocator(), groupFunc.get(0)));
            }
        }
        // assign function in grouping rule
        if (!selectFunc.equals(Messages.Pins_NotAssigned))
        {
            // The group postfix of the selected function on this pin decides which pin entry each
            // sibling takes; null becomes empty, which means entries without a postfix.
            String postfix = pkgPinModel.getAllocator().getModelInfo().getPinGroupInfo().getGroup(pin.getName(), selectFunc);
            if (postfix == null)
            {
                postfix = "";
            }
            String selectFuncWithoutGroup = selectFunc.matches(REGEX_GROUP)
                ? selectFunc.substring(0, selectFunc.length() - 2) : selectFunc;
            String operationGroup = functionGroupMap.get(selectFuncWithoutGroup);
            if (allo.getOperationMode(selectFuncWithoutGroup) != null)
            {
                operationGroup = allo.getOperationMode(selectFuncWithoutGroup);
            }
            List<String> groupFunc = pkgPinModel.getAllocator().getModelInfo().getGroupFeatureInfo().getGroupFunctionMap().get(operationGroup);
            if (groupFunc != null && allo.isGrouping())
            {
                for (String pinFun : groupFunc)
                {
                    // The operation mode is set on every member, the selected function included,
                    // because it runs before the continue that skips reallocation.
                    allo.setOperationMode(pinFun, operationGroup);
                    if (pinFun.equals(selectFunc))
                    {
                        continue;
                    }
                    FunSettingBase funSettingBase = allo.getFunSettingByName(pinFun);
                    String allocatedGroup = funSettingBase.getAllocatedGroup();
                    // Reallocate a sibling only when it sits in another group or holds no pin; one
                    // already in the right group keeps its pin.
                    if (!allocatedGroup.equals(postfix) || funSettingBase.getAllocatedPin().isEmpty())
                    {
                        setPinAllocation(allo, pinFun, postfix);
                    }
                    String channel = findChannel(pkgPinModel.getAllocator(), pinFun);
                    // Add the sibling's feature group and its candidate pin list to the channel,
                    // creating both records when the channel is first used.
                    if (siblingTrackList.get(channel) != null)
                    {
                        Set<String> track = siblingTrackList.get(channel);
                        track.add(functionGroupMap.get(pinFun));
                        siblingTrackList.put(channel, track);
                        Map<String, List<String>> functionPinNumberList = channelPinNumberListMap.get(channel);
                        functionPinNumberList.put(pinFun, getPinNumberList(allo, pinFun));
                        channelPinNumberListMap.put(channel, functionPinNumberList);
                    }
                    else
                    {
                        Set<String> track = new HashSet<String>();
                        track.add(functionGroupMap.get(pinFun));
                        siblingTrackList.put(channel, track);
                        Map<String, List<String>> functionPinNumberList = new HashMap<String, List<String>>();
                        functionPinNumberList.put(pinFun, getPinNumberList(allo, pinFun));
                        channelPinNumberListMap.put(channel, functionPinNumberList);
                    }
                }
                // sibling group warning
                checkSiblingGroup(pkgPinModel.getAllocator(),
                    findChannel(pkgPinModel.getAllocator(), selectFunc));
            }
        }
        allo.setFunOnPin("XXX", "");
    }

    // assigns the function to the first pin matching the group postfix, or releases it if none matches
    private static void setPinAllocation(IPinAllocator allo, String pinFun, String postFix)
    {
        boolean set = false;
        String pinFunWithoutPostfix;
        if (pinFun.matches(REGEX_GROUP))
        {
            pinFunWithoutPostfix = pinFun.substring(0, pinFun.length() - 2);
        }
        else
        {
            pinFunWithoutPostfix = pinFun;
        }
        // With no postfix, the first entry without parentheses that is not the not-assigned marker
        // is taken, e.g. 12 rather than 12(A).
        if (postFix.isEmpty())
        {
            // Candidates come from the base function name, but the allocation is recorded under
            // pinFun with its suffix.
            for (String pinNumber : getPinNumberList(allo, pinFunWithoutPostfix))
            {
                if (pinNumber.split(REGEX_COLON).length < 2 && !pinNumber.equals(Messages.Pins_NotAssigned))
                {
                    allo.setFunOnPinNoCheck(pinFun, pinNumber.trim(), "");
                    set = true;
                    break;
                }
            }
        }
        else
        {
            for (String pinNumber : getPinNumberList(allo, pinFunWithoutPostfix))
            {
                if (pinNumber.split(REGEX_COLON).length > 1
                    && pinNumber.split(REGEX_COLON)[1].equals(postFix))
                {
                    // The part before the parenthesis is the physical pin number, e.g. 12(B) with
                    // postfix B assigns pin 12 in group B.
                    allo.setFunOnPinNoCheck(pinFun, pinNumber.split(REGEX_COLON)[0].trim(),
                        postFix);
                    set = true;
                    break;
                }
            }
        }

        // Release only when the function still holds a pin, so an unallocated function is left
        // alone.
        if (!set && !allo.getModelSetting().getFunSetting(pinFun).getAllocatedPin().isEmpty())
        {
            allo.releaseAllocatedFun(pinFun);
        }
    }

    /**
     * Returns the first of the function's channels in that collection's iteration order, or its
     * peripheral when it lists no channels; the function info must exist, or a
     * NullPointerException follows.
     */
    private static String findChannel(IPinAllocator allo, String pinFunction)
    {
        String channel;
        String selectedFuncWithoutGroup;
        if (pinFunction.matches(REGEX_GROUP))
        {
            selectedFuncWithoutGroup = pinFunction.substring(0, pinFunction.length() - 2);
        }
        else
        {
            selectedFuncWithoutGroup = pinFunction;
        }
        if (!allo.getFunInfoByName(selectedFuncWithoutGroup).getChannels().isEmpty())
        {
            channel = ((String) allo.getFunInfoByName(selectedFuncWithoutGroup).getChannels()
                .toArray()[0]);
        }
        else
        {
            channel = allo.getFunInfoByName(selectedFuncWithoutGroup).getPeripheral();
        }
        return channel;
    }

    /**
     * Builds a function's choices: the not-assigned marker first, then each of its pins, where a
     * pin is replaced in place by its display entries when the pin group info has any. For
     * example, pins 12 and 13, where 12 has entries 12(A) and 12(B), give marker, 12(A), 12(B),
     * 13. An unknown function gives only the marker, and the result is read-only.
     */
    private static List<String> getPinNumberList(IPinAllocator allo, String pinFunction)
    {
        List<String> numberList = new ArrayList<String>();
        numberList.add(Messages.Pins_NotAssigned);
        FunInfoBase funInfo = allo.getFunInfoByName(pinFunction);
        if (funInfo != null)
        {
            List<String> pinNumbers = new ArrayList<String>(funInfo.getPins());
            numberList.addAll(pinNumbers);
            for (String pinNumber : pinNumbers)
            {
                List<String> groupList = allo.getModelInfo().getPinGroupInfo()
                    .getDisplayPinNumbers(pinFunction, pinNumber);
                int index = numberList.indexOf(pinNumber);
                if (index > -1 && !groupList.isEmpty())
                {
                    numberList.remove(index);
                    numberList.addAll(index, groupList);
                }
            }
        }

        return Collections.unmodifiableList(numberList);
    }

    /**
     * Prints a console warning when the largest sibling group tracked on the channel is not fully used.
     * @param allo
     * @param channel
     */
    private static void checkSiblingGroup(final IPinAllocator allo, final String channel)
    {
        if (siblingTrackList.get(channel) == null)
        {
            return;
        }
        // Keep only the tracked groups that have a sibling list.
        Boolean siblingFlag = false;
        List<String> temp = new ArrayList<String>();
        for (String group : siblingTrackList.get(channel))
        {
            if (siblingGroupMap.containsKey(group))
            {
                siblingFlag = true;
                temp.add(group);
            }
        }
		if (siblingFlag == true)
        {
            // temp is non-empty here; the largest sibling list wins, and because of >= a tie goes
            // to the later group in temp.
            int max = siblingGroupMap.get(temp.get(0)).size();
            int index = 0;
            for (int i = 0; i < temp.size(); i++)
            {
                if (siblingGroupMap.get(temp.get(i)).size() >= max)
                {
                    max = siblingGroupMap.get(temp.get(i)).size();
                    index = i;
                }
            }
            // The warning is sent only if some sibling of the chosen group is not tracked on the
            // channel.
            Boolean containsAll = true;
            for (String group : siblingGroupMap.get(temp.get(index)))
            {
                if (!siblingTrackList.get(channel).contains(group))
                    containsAll = false;
            }
            if (containsAll == false)
            {
            	// Joins the sibling groups with commas between the leading ones and the and-word
            	// before the last; a single group is printed alone.
            	StringBuilder stringBuilder = new StringBuilder();
            	stringBuilder.append(siblingGroupMap.get(temp.get(index)).get(0));
                if (siblingGroupMap.get(temp.get(index)).size() > 1)
                {
                    for (int i = 1; i < siblingGroupMap.get(temp.get(index)).size(); i++)
                    {
                        if (i != siblingGroupMap.get(temp.get(index)).size() - 1)
                        {
                        	stringBuilder.append(Messages.Pins_COMMA + SPACE);
                        	stringBuilder.append(siblingGroupMap.get(temp.get(index)).get(i));
                        }
                        else
                        {
                        	stringBuilder.append(SPACE + Messages.Pins_And);
                        	stringBuilder.append(siblingGroupMap.get(temp.get(index)).get(i));
                        }
                    }
                }
                // Two console lines follow: the keyed missing-sibling notice, then a request
                // naming the siblings and the group's display name.
                allo.getConsoleUtility().sendMessage(allo.getModelInfo().getKey("Pins_SiblingGroupMissing") + COLON + SPACE + Messages.Pins_SiblingGroupMissing);
                String printMessage = String.format(Messages.Pins_PleaseSelectWhenUsing, Messages.pins_MessageSpace,
                    stringBuilder.toString(), siblingGroupStringNameMap.get(temp.get(index)));
                allo.getConsoleUtility().sendMessage(printMessage);
            }
        }
    }
}
