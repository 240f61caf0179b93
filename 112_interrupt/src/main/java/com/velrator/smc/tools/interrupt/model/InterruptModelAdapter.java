/*
 * Narrows generic interrupt information and function objects to their RH850-specific interfaces
 * and reads RH850-only properties from them. Each static accessor checks with instanceof, casts,
 * and forwards one getter. Any other implementation yields null, so callers must handle null when
 * the input is not RH850. No state is kept, and the private constructor keeps the class from being
 * instantiated.
 */
package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.device.rh850.interrupt.IRH850InterruptFunction;
import com.velrator.smc.device.rh850.interrupt.IRH850InterruptInformation;
import com.velrator.smc.device.rh850.interrupt.InterruptType;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;

import java.util.ArrayList;
import java.util.Collection;

public class InterruptModelAdapter {
    private InterruptModelAdapter() {
    }
    
    /**
     * Copies the RH850 normal-function list into a new ArrayList typed by the generic interface,
     * so callers receive a Collection<IInterruptFunction> without a cast. The result is null both
     * for non-RH850 input and when the RH850 list itself is null. An empty RH850 list gives an
     * empty collection rather than null.
     */
    public static Collection<IInterruptFunction> getNormalFunctions(IInterruptInformation interruptInfo) {
        if (interruptInfo instanceof IRH850InterruptInformation) {
            Collection<IInterruptFunction> danamicFunctionList = new ArrayList<>();
            IRH850InterruptInformation rh850InterruptInfo = (IRH850InterruptInformation) interruptInfo;
            if (rh850InterruptInfo.getNormalFunctions() == null) {
                return null;
            }
            for (IRH850InterruptFunction function : rh850InterruptInfo.getNormalFunctions()) {
                danamicFunctionList.add(function);
            }
            return danamicFunctionList;
        }
        return null;
    }
    
    public static String getOsExceptionSourceCode(IInterruptInformation interruptInfo) {
        if (interruptInfo instanceof IRH850InterruptInformation) {
            IRH850InterruptInformation rh850interrupt = (IRH850InterruptInformation) interruptInfo;
            return rh850interrupt.getExceptionSourceCode();
        }
        return null;
    }
    
    public static String getTriggerDescription(IInterruptFunction function) {
        if (function instanceof IRH850InterruptFunction) {
            IRH850InterruptFunction rh850function = (IRH850InterruptFunction) function;
            return rh850function.getTriggerDescription();
        }
        return null;
    }
    
    public static String getCPUSupport(IInterruptInformation interruptInfo) {
        if (interruptInfo instanceof IRH850InterruptInformation) {
            IRH850InterruptInformation rh850interrupt = (IRH850InterruptInformation) interruptInfo;
            return rh850interrupt.getCPUSupport();
        }
        else {
            return null;
        }
    }
    
    public static String getSupportFunction(IInterruptInformation interruptInfo) {
        if (interruptInfo instanceof IRH850InterruptInformation) {
            IRH850InterruptInformation rh850interrupt = (IRH850InterruptInformation) interruptInfo;
            return rh850interrupt.getSupportFunction();
        }
        else {
            return null;
        }
    }
    
    public static String getPeripheralName(IInterruptFunction function) {
        if (function instanceof IRH850InterruptFunction) {
            IRH850InterruptFunction rh850function = (IRH850InterruptFunction) function;
            return rh850function.getPeripheralName();
        }
        else {
            return null;
        }
    }
    
    /**
     * Maps the RH850 function type to InterruptType by comparing its string form, ignoring case,
     * with NORMAL. For example, a type printing as "normal" becomes NORMAL. Any other type string,
     * and any non-RH850 function, yields null.
     */
    public static InterruptType getType(IInterruptFunction function) {
        String type = null;
        if (function instanceof IRH850InterruptFunction) {
            IRH850InterruptFunction rh850function = (IRH850InterruptFunction) function;
            type = rh850function.getType().toString();
        }
        if (type == null) {
            return null;
        }
        InterruptType result = null;
        if (type.equalsIgnoreCase(InterruptType.NORMAL.toString())) {
            result = InterruptType.NORMAL;
        }
        return result;
        
    }
    
}
