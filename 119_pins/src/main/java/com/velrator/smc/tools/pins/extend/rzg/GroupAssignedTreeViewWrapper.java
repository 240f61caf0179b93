/*
 * Adds "assign all" and "unassign all" actions to the context menu of assigned-tree items, except
 * for the item with id "All". Both actions walk the inherited pinFuns list, switch each function's
 * allocation and mark the allocator dirty. They also keep per-channel bookkeeping: assign records
 * each function's operation group and its pin number choices under its channel, and unassign
 * removes the group again. Each action ends by running the problem check.
 */
package com.velrator.smc.tools.pins.extend.rzg;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.view.tree.AssignedTreeViewWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;

/**
 * This class is the subclass of AssignedTreeViewWrapper,is used to set menu items.
 *
 */
public class GroupAssignedTreeViewWrapper extends AssignedTreeViewWrapper {

    /**
     * Function name to operation group name, read from the group feature info in the constructor.
     */
    private Map<String,String> functionGroupMap=new HashMap<String, String>();
    /**
     * Channel (or peripheral) name to the set of operation groups currently assigned on it.
     */
    private Map<String,Set<String>> siblingTrackList=new HashMap<String, Set<String>>();
    /**
     * Channel name to a map from function name to that function's pin number choices.
     */
    private Map<String,Map<String,List<String>>> channelPinNumberListMap=new HashMap<String,Map<String,List<String>>>();

    /**
     *
     * @param allocator the PinAllocator
     */
    public GroupAssignedTreeViewWrapper(IPinAllocator allocator) {
        super(allocator);
        functionGroupMap = allocator.getModelInfo().getGroupFeatureInfo().getFunctionGroupMap();
        siblingTrackList = allocator.getModelInfo().getGroupFeatureInfo().getSiblingGroupTrackList();
        channelPinNumberListMap = allocator.getModelInfo().getGroupFeatureInfo().getChannelPinNumberListMap();
    }
    /**
     *  Get pin number list for specific function.
     * @param pinFunction String
     * @return List
     */
    private List<String> getPinNumberList(String pinFunction) {
        // Same list as in the pin number model: "not assigned" first, then the function's pins,
        // each replaced in place by its display group entries when any exist. It is unmodifiable.
        List<String> numberList = new ArrayList<>();
        numberList.add(Messages.Pins_NotAssigned);
        FunInfoBase funInfo = allocator.getFunInfoByName(pinFunction);
        if(funInfo != null){
            List<String> pinNumbers =  new ArrayList<>(funInfo.getPins());
            numberList.addAll(pinNumbers);
            for(String pinNumber : pinNumbers){
                List<String> groupList = allocator.getModelInfo().getPinGroupInfo().getDisplayPinNumbers(pinFunction, pinNumber);
                int index = numberList.indexOf(pinNumber);
                if(index > -1 && !groupList.isEmpty() ){
                    numberList.remove(index);
                    numberList.addAll(index, groupList);
                }
            }
        }
        return Collections.unmodifiableList(numberList);
    }

    /**
     * @param id String
     * @param contextMenu IMenuManager
     */
    @Override
    protected void addMenuItem(final String id,IMenuManager contextMenu){
        // The "All" item gets no bulk actions, so both actions only ever cover one item's function
        // list.
        if(!id.equals("All")){
            contextMenu.add(new Action(Messages.Pins_AssignAll) {
                @Override
                public void run() {
                    // Each function is allocated, then its group and pin choices are recorded
                    // under its channel.
                    for(String func : pinFuns){
                        allocator.pinAllocation(func, true);
                        allocator.setDirty(true);
                        String  channel ;
                        // The key is the first element of the function's channel collection in its
                        // iteration order, or the peripheral name when there are no channels.
                        if(!allocator.getFunInfoByName(func).getChannels().isEmpty())
                            channel = (String) allocator.getFunInfoByName(func).getChannels().toArray()[0];
                        else
                            channel = allocator.getFunInfoByName(func).getPeripheral();
                        // An existing channel entry is extended in place; the put calls store the
                        // same objects again.
                        if(siblingTrackList.get(channel)!=null){
                            Set<String> track=siblingTrackList.get(channel);
                            track.add(functionGroupMap.get(func));
                            siblingTrackList.put(channel,track);

                            Map<String,List<String>> functionPinNumberList=channelPinNumberListMap.get(channel);
                            functionPinNumberList.put(func,getPinNumberList(func) );
                            channelPinNumberListMap.put(channel, functionPinNumberList);
                        }else {
                            // First function seen for this channel: fresh set and fresh
                            // function-to-pins map are created.
                            Set<String> track=new HashSet<String>();
                            track.add(functionGroupMap.get(func));
                            siblingTrackList.put(channel, track);

                            Map<String,List<String>> functionPinNumberList = new HashMap<String,List<String>>();
                            functionPinNumberList.put(func,getPinNumberList(func) );
                            channelPinNumberListMap.put(channel,functionPinNumberList);
                        }
                    }
                    // Runs after all functions change, so problems are checked against the final
                    // state.
                    problemServiceEntry.check();
                }
            });
            contextMenu.add(new Action(Messages.Pins_UnassignAll) {
                @Override
                public void run() {
                    // Each function is released, and its group is removed from its channel's track
                    // set.
                    for(String func : pinFuns){
                        allocator.pinAllocation(func, false);
                        allocator.setDirty(true);
                        String  channel ;
                        if(!allocator.getFunInfoByName(func).getChannels().isEmpty())
                            channel = (String) allocator.getFunInfoByName(func).getChannels().toArray()[0];
                        else
                            channel = allocator.getFunInfoByName(func).getPeripheral();
                        if(siblingTrackList.get(channel)!=null){
                            Set<String> track=siblingTrackList.get(channel);
                            // The group is removed only when the function has a group and the set
                            // is not empty; the pin number map is left unchanged.
                            if(allocator.getModelInfo().getGroupFeatureInfo().getFunctionGroupMap().get(func) != null && !track.isEmpty() ){
                            	track.remove(allocator.getModelInfo().getGroupFeatureInfo().getFunctionGroupMap().get(func));
                            	siblingTrackList.put(channel, track);
                            }
                        }
                    }
                    problemServiceEntry.check();
                }
            });
        }
    }
}
