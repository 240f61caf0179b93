/*
 * Lets a pin take a function and, when grouping is on, places the rest of that function's
 * operation group on pins that share the same group postfix. setPinFunction clears what the pin
 * held, then frees the group of the previously shown function. If a real function was chosen, it
 * assigns that function and walks the sibling functions of its operation group, calling
 * setPinAllocation for each. setPinAllocation picks a pin entry from getPinNumberList, and
 * setGroupPins frees or sets a whole group. The previousFunction field must be set through
 * setPreviousFunction before setPinFunction runs, since the release steps compare against it.
 */
package com.velrator.smc.tools.pins.extend.rzg;

import com.velrator.smc.tools.pins.allocator.IPinAllocator;
import com.velrator.smc.tools.pins.allocator.rz.RZPinAllocator;
import com.velrator.smc.tools.pins.event.TreeUpdateEvent;
import com.velrator.smc.tools.pins.model.info.pin.FunInfoBase;
import com.velrator.smc.tools.pins.model.setting.FunSettingBase;
import com.velrator.smc.tools.pins.ui.international.Messages;
import com.velrator.smc.tools.pins.ui.pinmodel.PinNumberModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is the subclass of PinNumberModel, which have been extended.
 *
 */
public class ExtendedPinNumberModel extends PinNumberModel {

    /**
     * Function name to operation group name, taken from the model's group feature info in the
     * constructor.
     */
    private Map<String,String> functionGroupMap=new HashMap<String, String>();
    /**
     * Operation group name to the function names in that group; used to find the siblings to move
     * together.
     */
    private Map<String,List<String>> groupFunctionMap=new HashMap<String, List<String>>();
    /**
     * Function shown on this pin before the new choice; starts as an empty string so the contains
     * and equals checks in setPinFunction work before any setter call.
     */
    private String previousFunction;
    /**
     * Splits an entry such as "P1 (A)" on either parenthesis into "P1 " and "A", separating the
     * pin number from its group postfix.
     */
    private static final String REGEX_COLON = "[\\(\\)]";

    /**
     *
     * @param allocator IPinAllocator
     * @param number String
     */
    public ExtendedPinNumberModel(IPinAllocator allocator, String number) {
        super(allocator, number);
        functionGroupMap = allocator.getModelInfo().getGroupFeatureInfo().getFunctionGroupMap();
        groupFunctionMap = allocator.getModelInfo().getGroupFeatureInfo().getGroupFunctionMap();
        previousFunction = "";
    }

    /**
     *
     * @param previousFunction the previousFunction to set
     */
    public void setPreviousFunction(String previousFunction) {
        this.previousFunction = previousFunction;
    }
    /**
     *
     * Set function allocated to the pin.
     * @param pinFunction IP name to be assigned
     */
    @Override
    public void setPinFunction(String pinFunction) {
        String prePin = null;

        // prePin is kept only when the function already sits on a different, non-empty pin, so a
        // move can be reported after the new assignment.
        FunSettingBase funSet = allocator.getFunSettingByName(pinFunction);
        if(funSet != null && !funSet.getAllocatedPin().isEmpty() && !funSet.getAllocatedPin().equals(pinNum)){
            prePin = funSet.getAllocatedPin();
        }
        allocator.releaseAllocatedFunsOnPin(pinNum);
        List<String> funList = getPinFunctionList();
        // When previousFunction is not an exact list entry, every list function whose name occurs
        // inside it has its group freed instead.
        if(!funList.contains(previousFunction)){
            for(String function : funList){
                if(previousFunction.contains(function)){
                    function = allocator.getModelInfo().getPinGroupInfo().getRealFuncName(function);
                    setGroupPins(function, false);
                }
            }
        }
        // Choosing "not assigned" only frees the previous function's group and assigns nothing
        // new.
        if ((pinFunction.equals(Messages.Pins_NotAssigned)&&funList.contains(previousFunction))){
            String realPreFunction = allocator.getModelInfo().getPinGroupInfo().getRealFuncName(previousFunction);
            setGroupPins(realPreFunction, false);
        }else{
            // The old group is freed before the new function is set, so its siblings do not keep
            // pins.
            if(funList.contains(previousFunction)&&!previousFunction.equals(Messages.Pins_NotAssigned)){
                String realPreFunction = allocator.getModelInfo().getPinGroupInfo().getRealFuncName(previousFunction);
                setGroupPins(realPreFunction, false);
            }
            allocator.setFunOnPin(pinFunction, pinNum);
            String realPinFunction = allocator.getModelInfo().getPinGroupInfo().getRealFuncName(pinFunction);
            // The postfix names the pin group this pin belongs to for the function; null becomes
            // "" so later equals and isEmpty calls work.
            String postFix=allocator.getModelInfo().getPinGroupInfo().getGroup(pinNum,realPinFunction, pinFunction);
            if(postFix==null){
                postFix="";
            }
            String operationGroup=functionGroupMap.get(realPinFunction);
            // An operation mode stored on the allocator takes precedence over the static
            // function-to-group map.
            if(((RZPinAllocator)allocator).getOperationMode(realPinFunction)!=null){
            operationGroup=((RZPinAllocator)allocator).getOperationMode(realPinFunction);
            }
            List<String> groupFunc=groupFunctionMap.get(operationGroup);
            // Siblings move only if the group has a function list and the allocator has grouping
            // turned on.
            if(groupFunc!=null && ((RZPinAllocator)allocator).isGrouping()){
                for(String pinFun:groupFunc){
                    ((RZPinAllocator)allocator).setOperationMode(pinFun, operationGroup);
                    if(pinFun.equals(realPinFunction)){
                        continue;
                    }
                    FunSettingBase funSettingBase = allocator.getFunSettingByName(pinFun);
                    String allocatedGroup = funSettingBase.getAllocatedGroup();
                    // A sibling already holding a pin in the same postfix group is left alone,
                    // which avoids reassigning it.
                    if((allocatedGroup.equals(postFix))&&(!funSettingBase.getAllocatedPin().isEmpty())){
                        continue;
                    }
                  this.setPinAllocation(pinFun,postFix);
                }
            }
        }
        allocator.setFunOnPin("XXX", "");
        // Reports the move only when the function had been on another pin, naming the function,
        // old pin and new pin.
        if(prePin != null){
            String message = String.format(Messages.Pins_AssignmentChange, pinFunction, prePin, pinNum);
            allocator.getConsoleUtility().sendMessage(allocator.getModelInfo().getKey("Pins_AssignmentChange") + ": " + message);
        }
        TreeUpdateEvent.postEvent(allocator.getProject());
    }

    /**
     *
     * @param pinFun pin func
     * @param postFix post fix
     */
    private void setPinAllocation(String pinFun,String postFix) {
        // Picks the first entry matching the wanted postfix and assigns it without checks. With an
        // empty postfix that is the first plain pin, skipping "not assigned". Otherwise it is the
        // first "pin (group)" entry whose group equals the postfix. If nothing matches and the
        // function still holds a pin, it is released, so it never stays on a pin from another
        // group.
        boolean set = false;
        String pinFunWithoutPostfix = allocator.getModelInfo().getPinGroupInfo().getRealFuncName(pinFun);
        if(postFix.isEmpty()){
            for(String pinNumber : getPinNumberList(pinFunWithoutPostfix)){
                // A plain entry such as "P1" splits into one part, while "P1 (A)" gives two and is
                // skipped here.
                if(pinNumber.split(REGEX_COLON).length < 2&&!pinNumber.equals(Messages.Pins_NotAssigned)){
                    allocator.setFunOnPinNoCheck(pinFun,pinNumber.trim(),"");
                    set = true;
                    break;
                }
            }
        }else{
            for(String pinNumber : getPinNumberList(pinFunWithoutPostfix)){
                // For "P1 (A)" with postfix "A", part 1 is "A", so "P1" is assigned with group
                // "A".
                if(pinNumber.split(REGEX_COLON).length > 1){
                    if(pinNumber.split(REGEX_COLON)[1].equals(postFix)){
                        allocator.setFunOnPinNoCheck(pinFun, pinNumber.split(REGEX_COLON)[0].trim(),postFix);
                        set = true;
                        break;
                    }
                }
            }
        }
        if(!set&&!allocator.getModelSetting().getFunSetting(pinFun).getAllocatedPin().isEmpty()){
            allocator.releaseAllocatedFun(pinFun);
        }
    }

    /**
     *
     * Get pin number list for specific function.
     * @param pinFunction function name
     * @return ArrayList
     */
    private List<String> getPinNumberList(String pinFunction) {
        // Builds the choices as "not assigned" first, then each pin of the function. When the pin
        // group info has display entries for a pin, that pin is replaced in place by them, keeping
        // the order. An unknown function yields only the "not assigned" entry. The result is
        // unmodifiable.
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
     *
     * @param function function name
     * @param set if set true , else set false
     */
    private void setGroupPins(String function,boolean set) {
        // Frees or sets every function of the resolved operation group when grouping is on and the
        // group has functions; otherwise it acts on the single function.
        String operationGroup=functionGroupMap.get(function);
        if(((RZPinAllocator)allocator).getOperationMode(function)!=null){
            operationGroup=((RZPinAllocator)allocator).getOperationMode(function);
            }
        List<String> groupFunc=groupFunctionMap.get(operationGroup);
        if(groupFunc!=null&&((RZPinAllocator)allocator).isGrouping()){
        for(String func : groupFunc){
            allocator.pinAllocation(func,set);
        }
        return;
        }
        allocator.pinAllocation(function,set);
    }
}
