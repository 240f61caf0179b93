/*
 * Keeps one pin function's assignment in step with the other functions of its operation-mode
 * group, for allocators that are an RZPinAllocator. Setting a pin number releases the function,
 * assigns the new pin and group suffix, and can propagate the same group to every other function
 * in the group. It also records the allocated groups and pin lists per channel in the
 * group-feature maps, then checks whether sibling groups on that channel are complete.
 * Event-posting and NoEvent variants run the same steps, but the NoEvent ones skip the
 * grouping-mode checks and tree refresh.
 */
package com.velrator.smc.tools.pins.extend.rzg;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.rz.RZPinAllocator;
import com.velrator.smc.tools.pins.event.TreeUpdateEvent;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.info.pin.PinInfoBase;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.AssignedPinFunctionModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExtendedPinFunctionModel extends AssignedPinFunctionModel {

    private Map<String, String> functionGroupMap = new HashMap<String, String>();
    private Map<String, List<String>> functionListGroupMap = new HashMap<String, List<String>>();
    private Map<String, List<String>> groupFunctionMap = new HashMap<String, List<String>>();
    private Map<String, String> functionPfcGroupMap = new HashMap<String, String>();
    private Map<String, String> siblingGroupStringNameMap = new HashMap<String, String>();
    private Map<String, List<String>> functionPfcChannelMap = new HashMap<String, List<String>>();
    private Map<String, List<String>> siblingGroupMap = new HashMap<String, List<String>>();
    /**
     * Per channel, the set of groups that currently have an allocated member function;
     * setPinAllocation adds to it, and checkSiblingGroup reads it.
     */
    private Map<String, Set <String>> siblingTrackList = new HashMap<String,Set<String>>();
    /**
     * Per channel, the pin-number list recorded for each allocated grouped function, keyed by
     * function name.
     */
    private Map<String, Map <String, List<String>>> channelPinNumberListMap = new HashMap<String,Map<String,List<String>>>();
    private Map<String, Map<String, String>> operationModePfcGroupMap = new HashMap<String, Map<String, String>>();
    private Map<String, Map<String, String>> functionPfcPortMap = new HashMap<String, Map<String,String>>();
    /**
     * Key into the per-channel tracking maps. It is the function's first channel, or its
     * peripheral when it has no channels.
     */
    private String channel;
    
    private final static String SPACE = " ";
    private final static String COLON = ": ";
    private final static String REGEX_COLON ="[\\(\\)]";
    private final static String UNDERSCORE = "_";
    /**
     * Constructor
     * 
     * @param allocator
     * @param function
     */
    public ExtendedPinFunctionModel(IPinAllocator allocator, String function) {
        super(allocator, function);
        
        // The first element of the channel collection's array form is taken, so for an unordered
        // collection the chosen channel depends on its iteration order.
        if(!allocator.getFunInfoByName(pinFunction).getChannels().isEmpty()){
            channel = (String) allocator.getFunInfoByName(pinFunction).getChannels().toArray()[0];
            
        } else{
            channel = allocator.getFunInfoByName(pinFunction).getPeripheral();
        }
        // The empty maps created at the field declarations are replaced by the maps that the
        // allocator's group feature info returns. The put and remove calls below therefore act on
        // those maps.
        this.functionGroupMap = allocator.getModelInfo().getGroupFeatureInfo().getFunctionGroupMap();
        this.functionListGroupMap = allocator.getModelInfo().getGroupFeatureInfo().getFunctionListGroupMap();
        this.groupFunctionMap = allocator.getModelInfo().getGroupFeatureInfo().getGroupFunctionMap();
        this.functionPfcGroupMap = allocator.getModelInfo().getGroupFeatureInfo().getFunctionPfcGroupMap();
        this.functionPfcChannelMap = allocator.getModelInfo().getGroupFeatureInfo().getFunctionPfcChannelMap();
        this.siblingGroupMap = allocator.getModelInfo().getGroupFeatureInfo().getSiblingGroupMap();
        this.siblingTrackList = allocator.getModelInfo().getGroupFeatureInfo().getSiblingGroupTrackList();
        this.siblingGroupStringNameMap = allocator.getModelInfo().getGroupFeatureInfo().getSiblingGroupStringNameMap();
        this.channelPinNumberListMap = allocator.getModelInfo().getGroupFeatureInfo().getChannelPinNumberListMap();
        this.operationModePfcGroupMap = allocator.getModelInfo().getGroupFeatureInfo().getOperationPfcGroupMap();
        this.functionPfcPortMap = allocator.getModelInfo().getGroupFeatureInfo().getFunctionPfcPortMap();
    }  
    
    public Map<String,List<String>> getFunctionPfcChannelMap(){
        return functionPfcChannelMap;
    }
    
    public Map<String,String> getFunctionGroupMap(){
        return functionGroupMap;
    }
    
    /**
     * Map containing all functions corresponding to the group
     * @return groupFunctionMap
     */
    public Map<String,List<String>> getGroupFunctionMap(){
        return groupFunctionMap;
    }
    
    /**
     * PfcPortCol map for function
     * @return
     */
    public Map<String,String> getFunctionPfcGroupMap(){
        return functionPfcGroupMap;
    }
    
    
    /**
     * Map containing operation mode: PFC settings for the function
     * @return
     */
    public Map<String,Map<String,String>> getOperationPfcGroupMap(){
        return operationModePfcGroupMap;
    }
    
    
    /**
     * Get operation mode of this function, or its group if no mode is set
     * 
     * @return
     */
    public String getPinFunctionGroup() {
        
        // An operation mode set on the RZ allocator takes priority over the static
        // function-to-group mapping. For example, a function mapped to group G1 whose mode was
        // switched to G2 reports G2.
        if(((RZPinAllocator) allocator).getOperationMode(pinFunction) != null){
            return ((RZPinAllocator)allocator).getOperationMode(pinFunction);
        } else {
            if(functionGroupMap != null){  
               return functionGroupMap.get(pinFunction);
            }
        }
        return null;
    }
    
    /**
     * Get Function information form map
     * @return
     */
    public String getFunctionInformation() {
        
        // The lookup key is the function name, with "_" and the allocated group appended when a
        // group is set. For example, function X with group G uses key "X_G".
        if(functionPfcPortMap != null){
            String pinNumber = getPinNumber();
            String funtion = getPinFunction();
            if(!getPinGroup().isEmpty()){
                funtion = (funtion + UNDERSCORE + getPinGroup());
            }
            
            Map<String, String> pinNumPortMap = functionPfcPortMap.get(funtion);
            // An unassigned pin, or a pin missing from the port map, yields the None text instead.
            if(pinNumPortMap != null && !pinNumber.equals(Messages.Pins_NotAssigned) && pinNumPortMap.containsKey(pinNumber)){
                String port = pinNumPortMap.get(pinNumber);
                // The port entry is comma-separated, and the third field is returned. An entry
                // "a,b,c" gives "c". An entry with fewer than three fields would throw.
                return port.split(",")[2];
            }
        }
        return Messages.Pins_None;
    }
    
    
    /**
     * Get channel
     * @return
     */
    public String getChannel() {
        return channel;
    }
    
    /**
     * Get list of pin numbers available for the given function,
     * starting with "Not Assigned"
     * 
     * @return caption list
     */
    public List<String> getPinNumberList(String pinFunction){
        
        // Index 0 is always the Not Assigned caption. Callers depend on this, and several of them
        // read index 1 as the first real choice.
        List<String> numberList = new ArrayList<String>();
        numberList.add(Messages.Pins_NotAssigned);
        FunInfoBase funInfo = allocator.getFunInfoByName(pinFunction);
        if(funInfo != null){
            List<String> pinNumbers = new ArrayList<>(funInfo.getPins());
            numberList.addAll(pinNumbers);
           
            // Each raw pin is replaced in place by its display variants, so their order follows
            // the pin order. For example, pins [P1, P2], where P1 has variants [P1 (A), P1 (B)],
            // give [Not Assigned, P1 (A), P1 (B), P2].
            for(String pinNumber:pinNumbers){
                List<String> groupList = allocator.getModelInfo().getPinGroupInfo().getDisplayPinNumbers(pinFunction, pinNumber);
                int index = numberList.indexOf(pinNumber);
                if(index>-1 && !groupList.isEmpty()){
                        numberList.remove(index);
                        numberList.addAll(index,groupList);
                }
           }
        }
        // The returned list is read-only. Callers only split and compare its entries.
        return Collections.unmodifiableList(numberList);
    }
    
    
    /**
     * Override - Set pin number for this function
     * 
     * @param pinNumber
     */
    @Override
    public void setPinNumber(String pinNumber) {

        // The display caption is reduced to the real pin number before allocation. The full
        // caption is still split below to get the group suffix.
        String realPinNum = allocator.getModelInfo().getPinGroupInfo().getRealPinNumber(pinNumber);
        List<String> groupFunc = null;
        // The group's member list is looked up before the release below, using the current
        // operation mode rather than the static group.
        if(functionGroupMap.get(pinFunction)!=null){
            String newGroup = getPinFunctionGroup();
            groupFunc = groupFunctionMap.get(newGroup);
        }        
        
        // The function is always released first, so both branches start from an unallocated state.
        allocator.releaseAllocatedFun(pinFunction);

        if (realPinNum.equals(Messages.Pins_NotAssigned)) {
            // Clearing the pin unallocates every member of the group, but only in grouping mode.
            if(groupFunc!=null && ((RZPinAllocator) allocator).isGrouping()){
                for(String pinFun : groupFunc){
                    setPinAllocation(pinFun,false,"");
                }
            }
        } else {
            String group = "";
            // The caption is split on parentheses. "P1 (A)" gives ["P1 ", "A"], so the group is
            // "A". A bare "P1" leaves the group empty.
            String parts[] = pinNumber.split(REGEX_COLON);
            if(parts.length > 1){
                group = parts[1];
            }
            allocator.setFunOnPinNoCheck(pinFunction, realPinNum, group);
            setPinAllocation(pinFunction,true,group);
            // The assignment propagates to the other members only when the group has more than one
            // function and grouping is on.
            if(groupFunc!=null && groupFunc.size()>1 && ((RZPinAllocator) allocator).isGrouping()){
                setSubGroupFunction(groupFunc,pinNumber,group,pinFunction);
            }
        }
        allocator.setFunOnPin("XXX", "");
        TreeUpdateEvent.postEvent(allocator.getProject());
    }
    
    
    public List<String> getOperationGroupList(){
        return functionListGroupMap.get(pinFunction);
    }
    
    
    
    public void setOperationGroup(int set){
         
        // The argument indexes this function's list of selectable operation groups. An index
        // outside that list, or a function with no list, throws.
        String settingOpGroup=functionListGroupMap.get(pinFunction).get(set);
        String currentOpGroup=getPinFunctionGroup(); 

        List<String> currentFuncList = groupFunctionMap.get(currentOpGroup);
        List<String> settingFuncList = groupFunctionMap.get(settingOpGroup);
        FunSettingBase funcSet = allocator.getFunSettingByName(pinFunction);
        // The pin is captured before any release, so the reassignment step below still knows
        // whether this function was allocated.
        String allocatedPin = funcSet.getAllocatedPin();
        // Every function of the target group is switched to the new mode. In grouping mode, a
        // member that holds a pin is released when this function holds none, so that the group
        // stays consistent.
        for(String func : settingFuncList){
            ((RZPinAllocator)allocator).setOperationMode(func,settingOpGroup);
            if(!((RZPinAllocator)allocator).isGrouping()){
                continue;
            }
            FunSettingBase funSetting = allocator.getFunSettingByName(func);
            String otherAllocatedPin = funSetting.getAllocatedPin();
            if( allocatedPin.isEmpty() && !otherAllocatedPin.isEmpty()){
                allocator.releaseAllocatedFun(func);
            }
        }
        
        // The loop variable reuses currentOpGroup to hold each member's own mode. Members of the
        // old group whose mode is no longer the new group are released.
        if((currentFuncList != null && !currentFuncList.isEmpty()) && ((RZPinAllocator)allocator).isGrouping()){
            for(String fun : currentFuncList){
                currentOpGroup = ((RZPinAllocator)allocator).getOperationMode(fun);
                if(currentOpGroup != null && !currentOpGroup.equals(settingOpGroup)){
                    allocator.releaseAllocatedFun(fun);
                }
            }
        }
        if(!allocatedPin.isEmpty()){
            FunSettingBase funcset=allocator.getFunSettingById(pinFunction);
            String pinset=funcset.getAllocatedPin();
            String groupset=funcset.getAllocatedGroup();
            if(groupset != null && !groupset.isEmpty()){
                // The stored pin and group are matched back to a display caption. Pin "P1" with
                // group "A" matches "P1 (A)", because the first part is trimmed before it is
                // compared. That caption is what setPinNumber parses.
                for(String num : getPinNumberList(pinFunction)){
                    String[] numParts = num.split(REGEX_COLON);
                    if(numParts.length > 1 && numParts[0].trim().equals(pinset) && numParts[1].equals(groupset)){
                        pinset = num;
                        break;
                    }
                }
            }
            // Reassigning through setPinNumber propagates the pin to the members of the new group
            // and posts its own tree event.
            setPinNumber(pinset);
        } 
        TreeUpdateEvent.postEvent(allocator.getProject());
    }
    
    
    public void setOperationGroup(String func, String operationGroup){
        
        ((RZPinAllocator)allocator).setOperationMode(func,operationGroup);
        // Only the mode is changed. No pins are released or reassigned, unlike the index-based
        // overload.
        TreeUpdateEvent.postEvent(allocator.getProject());
    }
    
    
    public void setPinNumberNoEvent(String pinNumber) {
        
        String realPinNum =allocator.getModelInfo().getPinGroupInfo().getRealPinNumber(pinNumber);
        List<String> subGroupFunc = null;
        
        // This variant uses the static group mapping rather than the operation mode, and it
        // applies regardless of the grouping setting.
        if(functionGroupMap.get(pinFunction) != null){
            String newGroup=functionGroupMap.get(pinFunction);
            subGroupFunc = groupFunctionMap.get(newGroup);
        }
        
        allocator.releaseAllocatedFun(pinFunction);
        if (realPinNum.equals(Messages.Pins_NotAssigned)) {
            if(subGroupFunc!=null){
                for( String subFunc : subGroupFunc ){
                    setPinAllocationNoEvent(subFunc,false,"");
                }
            }
        } else {
           
            String group = "";
            String parts[] = pinNumber.split(REGEX_COLON);
            if(parts.length > 1){
                group = parts[1];
            }
           
            allocator.setFunOnPinNoCheck(pinFunction, realPinNum, group);
            setPinAllocationNoEvent(pinFunction,true,group);
            // Unlike setPinNumber, this passes no selected function. The sub-group step therefore
            // also processes this function itself.
            if(subGroupFunc!=null && subGroupFunc.size()>1){
               setSubGroupFunctionNoEvent(subGroupFunc,pinNumber,group);
            }
        }
    }
    
    /*
     * Set Sub-Group Pins
     */
    private void setSubGroupFunction(List<String> groupFunc,String pinNum,String group,String selectedFunc){
        String[] parts = pinNum.split(REGEX_COLON);
        // Every member, including the selected one, is switched to the selected function's current
        // group mode before any pins are searched.
        String funcGroup = getPinFunctionGroup();
        for(String pinFun:groupFunc){
            
            ((RZPinAllocator)allocator).setOperationMode(pinFun, funcGroup);
            
            if(pinFun.equals(selectedFunc))
                continue;
          
            FunSettingBase funSettingBase = allocator.getFunSettingById(pinFun);
            String allocatedGroup = funSettingBase.getAllocatedGroup();
            // A member already allocated a pin in the same group is left as it is.
            if(allocatedGroup != null && allocatedGroup.equals(group) && !funSettingBase.getAllocatedPin().isEmpty()){
                continue;
            }
            
            boolean set = false;
            // A member takes the first caption whose group suffix matches. With an empty group, it
            // takes the first plain caption that is not Not Assigned. If neither exists, the
            // member is released.
            for(String num:getPinNumberList(pinFun)){
                parts = num.split(REGEX_COLON);
                //Find pin number with the same port <pinFun> and notate the same with the pinNum provided.
                if(parts.length > 1 && parts[1].equals(group)){
                    allocator.setFunOnPinNoCheck(pinFun, parts[0].trim(), group);
                    setPinAllocation(pinFun, true, group);
                    set = true;
                    break;
                } else if(!set && (group.isEmpty() && parts.length<2 && !parts[0].equals(Messages.Pins_NotAssigned))){
                    allocator.setFunOnPinNoCheck(pinFun, parts[0].trim(), group);
                    setPinAllocation(pinFun, true, group);
                    set = true;
                    break;
                }else{
                    continue;
                }
            }
            if(!set){
                allocator.releaseAllocatedFun(pinFun);
            }
        }
        // After the members change, the channel's sibling groups are checked for completeness.
        checkSiblingGroup(this.channel);        
    }
    
    /*
     * Set Virtual Pins for Sub-Group
     */
    private void setSubGroupFunctionNoEvent(List<String> subGroupFunc,String pinNum,String group){
      String[] parts = pinNum.split(REGEX_COLON);
        for(String subFunc:subGroupFunc){
            Boolean set = false;
            // The same search is used as in setSubGroupFunction. When it matches, parts still
            // holds the matching caption's split, so parts[0] is the pin to use.
            for(String num:getPinNumberList(subFunc)){
                parts= num.split(REGEX_COLON);
                
                //Find pin number with the same port <subFunc> and notate the same with the pinNum provided.
                if(parts.length > 1 && parts[1].equals(group)){
                    set = true;
                    break;
                } else if(!set && (group.isEmpty() && parts.length<2 && !parts[0].equals(Messages.Pins_NotAssigned))){
                    set = true;
                    break;
                }
                else{
                    continue;
                }
            }
            // With no match, the function falls back to the first real caption at index 1 and
            // takes that caption's group suffix. The group value carries over to later iterations
            // of the loop.
            if(!set){
                parts = getPinNumberList(subFunc).get(1).split(REGEX_COLON); 
                if((getPinNumberList(subFunc).get(1)).split(REGEX_COLON).length>1){
                    group = (getPinNumberList(subFunc).get(1)).split(REGEX_COLON)[1];
                }
                else{
                    group = "";
                }
            }
           
            allocator.setFunOnPinNoCheck(subFunc, parts[0].trim(), group);
            setPinAllocationNoEvent(subFunc,true,group);
         }
        checkSiblingGroup(this.channel);
    }
    
    /**
     * Override - Set pin name for this function
     * 
     * @param index
     */
    @Override
    public void setPinName(int index) {
        // The index refers to the base model's getPinNumberList(), not to the function-specific
        // overload in this class.
        setPinNumber(getPinNumberList().get(index));
    }
    
    /**
     * Set pin name, but No post event
     * 
     * @param index
     */
    public void setPinNameNoEvent(int index) {
        setPinNumberNoEvent(getPinNumberList().get(index));
    }

    
    
    /**
    * Pin Allocation and Allocated Group
    */            
    public void setPinAllocation(String pinFun,boolean set,String postFix){
        
        // Tracking applies only to functions that belong to a group. The group is recorded under
        // this model's channel, not under pinFun's own channel.
        if(functionGroupMap.get(pinFun) != null ){
            if(set){
                if(siblingTrackList.get(channel) != null){
                    Set<String> track = siblingTrackList.get(channel);
                    track.add(functionGroupMap.get(pinFun));
                    siblingTrackList.put(channel,track);
                    Map<String,List<String>> functionPinNumberList = channelPinNumberListMap.get(channel);
                    functionPinNumberList.put(pinFun, getPinNumberList(pinFun));
                    channelPinNumberListMap.put(channel,functionPinNumberList);
                }
                else{
                    Set <String>track = new HashSet<String>();
                    track.add(functionGroupMap.get(pinFun));
                    siblingTrackList.put(channel,track);
                    Map <String,List<String>>functionPinNumberList = new HashMap <String,List<String>>();
                    functionPinNumberList.put(pinFun, getPinNumberList(pinFun));
                    channelPinNumberListMap.put(channel,functionPinNumberList);
                }
            }
            else{
                Set<String> track = siblingTrackList.get(channel);
                if(track != null){
                    track.remove(functionGroupMap.get(pinFun));
                    siblingTrackList.put(channel,track);
                }
                if(channelPinNumberListMap.get(channel) != null){
                    channelPinNumberListMap.get(channel).remove(pinFun);
                }
            }
        }
        
        // The call proceeds when the allocation state actually flips, meaning allocated pin empty
        // while setting, or present while clearing. It also proceeds when setting with a group
        // suffix that differs from the function's current group.
        if( allocator.getFunSettingByName(pinFun).getAllocatedPin().isEmpty() == set ||
            !allocator.getFunGroupByName(pinFun).equals(postFix) && (set)){
            if(set){
                if(postFix.isEmpty()) {
                    
                    //Add Functionality to auto-check for unassigned pins (to avoid assigning pins that are already
                    //being used                  
                    List<String> unassignedPinList = getUnassignedPins();
                    // Pins that no other function occupies are preferred. The candidates come from
                    // funInfo's pins rather than from pinFun's info.
                    List <String> pinNumberList = getPinNumberList(pinFun);
                    boolean allocated = false;
                    
                    for(String pinNumber : pinNumberList){
                        if((pinNumber.split(REGEX_COLON).length<2) && !pinNumber.equals(Messages.Pins_NotAssigned)){
                            if(unassignedPinList.contains(pinNumber)){
                                getAllocator().setFunOnPinNoCheck(pinFun,pinNumber.trim(), "");
                                allocated = true;
                                break;
                            }
                        }
                    }
                   
                    if(!allocated){
                        // If every plain pin is taken, the first real caption at index 1 is used,
                        // with any group suffix stripped.
                        getAllocator().setFunOnPinNoCheck(pinFun,pinNumberList.get(1).split(REGEX_COLON)[0].trim(), "");
                    }
                }
                else{
                    // With a suffix, the pin is the first caption whose group equals it. If none
                    // matches, no pin is set before pinAllocation.
                    for(String pinNumber : getPinNumberList(pinFun)){
                        if((pinNumber.split(REGEX_COLON).length>1) && (pinNumber.split(REGEX_COLON)[1].equals(postFix))){
                            getAllocator().setFunOnPinNoCheck(pinFun, pinNumber.split(REGEX_COLON)[0].trim(), postFix);
                            break;
                        }
                    }
                }
            }
            
            // This runs only when the condition above held, so a repeated call with the same state
            // does not mark the project dirty.
            allocator.pinAllocation(pinFun, set); 
            TreeUpdateEvent.postEvent(allocator.getProject());
            allocator.setDirty(true);
        }
    }
    
    /*
     *     getUnassignedPins - Returns unassigned pin numbers that are mapped on the specific function
     *     @return unassignedPinList
     */
    private List<String> getUnassignedPins(){
        List<String> unassignedPinList = new ArrayList<String>();
        
        // A pin counts as used when any function mappable to it has that exact pin allocated. Pins
        // with no pin info are treated as free.
        for(String pin : funInfo.getPins()){
            boolean flag = false;
            PinInfoBase pinSet = allocator.getPinInfoByName(pin);
            if( pinSet != null){
                for(String fun : pinSet.getPinFuns()){
                    FunSettingBase funSetting = allocator.getFunSettingByName(fun);
                    if( funSetting != null){
                        if(!funSetting.getAllocatedPin().isEmpty()){
                            if(funSetting.getAllocatedPin().equals(pin)){
                                flag = true;
                                break;
                            }
                        }
                    }
                }
            }
            if(flag){
                continue;
            }
            else{
                unassignedPinList.add(pin);
            }
        }
        
        return unassignedPinList;
    }
    
    /**
    * Pin Allocation and Allocated Group --- No Event Post
    */            
    public void setPinAllocationNoEvent(String pinFun,boolean set,String postFix){
        
        if(functionGroupMap.get(pinFun) != null ){
            if(set){
                if(siblingTrackList.get(channel) != null){
                    Set<String> track = siblingTrackList.get(channel);
                    track.add(functionGroupMap.get(pinFun));
                    siblingTrackList.put(channel,track);
                    Map<String,List<String>> functionPinNumberList = channelPinNumberListMap.get(channel);
                    functionPinNumberList.put(pinFun, getPinNumberList(pinFun));
                    channelPinNumberListMap.put(channel,functionPinNumberList);
                }
                else{
                    Set <String>track = new HashSet<String>();
                    track.add(functionGroupMap.get(pinFun));
                    siblingTrackList.put(channel,track);
                    Map <String,List<String>>functionPinNumberList = new HashMap <String,List<String>>();
                    functionPinNumberList.put(pinFun, getPinNumberList(pinFun));
                    channelPinNumberListMap.put(channel,functionPinNumberList);
                }
            }
            else{
                Set<String> track = siblingTrackList.get(channel);
                if(track != null){
                    track.remove(functionGroupMap.get(pinFun));
                    siblingTrackList.put(channel,track);
                }
                if(channelPinNumberListMap.get(channel) != null){
                    channelPinNumberListMap.get(channel).remove(pinFun);
                }
            }
        }
        
        // Only a real state flip triggers this step. A group change alone, which setPinAllocation
        // accepts, is ignored here.
        if(allocator.getFunSettingByName(pinFun).getAllocatedPin().isEmpty() == set ){
            if(set){
                if(postFix.isEmpty()) {
                    // The first plain pin is taken without the free-pin check that
                    // setPinAllocation performs.
                    for(String pinNumber : getPinNumberList(pinFun)){
                        if((pinNumber.split(REGEX_COLON).length<2) && !pinNumber.equals(Messages.Pins_NotAssigned)){
                            getAllocator().setFunOnPinNoCheck(pinFun, pinNumber.trim(), "");
                            break;
                        }
                    }
                }
                else{
                    for(String pinNumber : getPinNumberList(pinFun)){
                        if((pinNumber.split(REGEX_COLON).length>1) && (pinNumber.split(REGEX_COLON)[1].equals(postFix))){
                            getAllocator().setFunOnPinNoCheck(pinFun, pinNumber.split(REGEX_COLON)[0].trim(), postFix);
                            break;
                        }
                    }
                }
            }
            allocator.pinAllocation(pinFun, set);
        }
    }
    
    
    /**
     * Method to check if Sibling Group for the particular channel is complete
     * @param channel
     */
    public void checkSiblingGroup(String channel){
        if(siblingTrackList.get(channel) == null){//Get the Track List for the particular channel!!!
            return;
        }else{
            Boolean siblingFlag = false;
            List <String> temp = new ArrayList<String>();
            for(String trackedGroup : siblingTrackList.get(channel)){
                // Only the tracked groups that are themselves sibling groups are considered.
                if(siblingGroupMap.containsKey(trackedGroup)){
                    siblingFlag = true;
                    temp.add(trackedGroup);
                }
            }
            if(!siblingFlag){//neither of the tracked group is Sibling Group
                return;
            }else{//Sibling Group is involved!!!
                //Check For the completeness of the Group
                int max = siblingGroupMap.get(temp.get(0)).size();
                // The sibling group with the most members is chosen. Because the comparison is >=,
                // a tie goes to the later one. For example, with X of 2 members and Y of 3, Y is
                // checked.
                int index = 0;
                for(int i = 0; i<temp.size(); i++){
                   if(siblingGroupMap.get(temp.get(i)).size()>=max){
                       max = siblingGroupMap.get(temp.get(i)).size();
                       index = i;
                   }
                }
                Boolean containsAll = true;
                String member;
                
                // The group is complete only when every member of the chosen sibling group is
                // tracked for the channel.
                for(int i=0; i < siblingGroupMap.get(temp.get(index)).size(); i++){
                    member = siblingGroupMap.get(temp.get(index)).get(i);
                    if(!siblingTrackList.get(channel).contains(member)){
                        containsAll = false;
                    }
                }
                if(!containsAll){
                    // The member names are joined with the comma text and the And text. For
                    // members [A, B, C] this gives A, then comma, space, B, then space, And, C.
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(siblingGroupMap.get(temp.get(index)).get(0));
                    if(siblingGroupMap.get(temp.get(index)).size() > 1){
                        for(int i = 1; i < siblingGroupMap.get(temp.get(index)).size(); i++){
                            if(i != siblingGroupMap.get(temp.get(index)).size()-1){
                                stringBuilder.append(Messages.Pins_COMMA+SPACE);
                                stringBuilder.append(siblingGroupMap.get(temp.get(index)).get(i));
                            }
                            else{
                                stringBuilder.append(SPACE+Messages.Pins_And);
                                stringBuilder.append(siblingGroupMap.get(temp.get(index)).get(i));
                            }
                        }
                    }
                    // Two console messages are sent: the keyed "missing" notice, then the prompt
                    // naming the members and the sibling group's display name.
                    allocator.getConsoleUtility().sendMessage(allocator.getModelInfo().getKey("Pins_SiblingGroupMissing")+COLON+" "+Messages.Pins_SiblingGroupMissing);
                    allocator.getConsoleUtility().sendMessage(String.format(Messages.Pins_PleaseSelectWhenUsing, Messages.pins_MessageSpace ,stringBuilder.toString(),siblingGroupStringNameMap.get(temp.get(index))));
                }
            }
        }
    }

}
