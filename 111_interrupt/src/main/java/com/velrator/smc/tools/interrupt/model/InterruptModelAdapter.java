package com.velrator.smc.tools.interrupt.model;

import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptFunction;
import com.velrator.smc.device.rx.rx600.interrupt.IRX600InterruptInformation;
import com.velrator.smc.service.device.interruptinformation.IInterruptFunction;
import com.velrator.smc.service.device.interruptinformation.IInterruptInformation;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>
 * The Class InterruptModelAdapter
 * </p>
 */
public class InterruptModelAdapter {

    /**
     * Gets a collection of IInterruptFunction which has Dynamic Allocate Mode.
     * 
     * @param interruptInfo
     *            the interrupt information
     * @return dynamicFunctionList if successful, otherwise return null
     */
    public static Collection<IInterruptFunction> getDynamicFunctions(
            IInterruptInformation interruptInfo) {
        // Null means either a non-RX600 information object or no dynamic list on the device; an
        // empty device list yields an empty collection. Callers skip the step only on null.
        if (interruptInfo instanceof IRX600InterruptInformation) {
            Collection<IInterruptFunction> danamicFunctionList = new ArrayList<IInterruptFunction>();
            IRX600InterruptInformation rx600InterruptInfo = (IRX600InterruptInformation) interruptInfo;
            if (rx600InterruptInfo.getDynamicFunctions() != null) {
                // Copies into a new ArrayList, so callers can change the result without touching
                // the device's list.
                for (IRX600InterruptFunction function : rx600InterruptInfo
                        .getDynamicFunctions()) {
                    danamicFunctionList.add(function);
                }
                return danamicFunctionList;
            }
        }
        return null;
    }

    /**
     * Gets a collection of IInterruptFunction which has Group Allocate Mode.
     * 
     * @param interruptInfo
     *            the interrupt information
     * @return return groupFunctionList if successful, otherwise return null.
     */
    public static Collection<IInterruptFunction> getGroupFunctions(
            IInterruptInformation interruptInfo) {
        // Same null and empty rules as getDynamicFunctions, applied to group functions.
        if (interruptInfo instanceof IRX600InterruptInformation) {
            Collection<IInterruptFunction> danamicFunctionList = new ArrayList<IInterruptFunction>();
            IRX600InterruptInformation rx600InterruptInfo = (IRX600InterruptInformation) interruptInfo;
            if (rx600InterruptInfo.getGroupFunctions() != null) {
                for (IRX600InterruptFunction function : rx600InterruptInfo
                        .getGroupFunctions()) {
                    danamicFunctionList.add(function);
                }
                return danamicFunctionList;
            }
        }
        return null;
    }

    /**
     * Gets a collection of IInterruptFunction which has Normal Allocate Mode.
     * 
     * @param interruptInfo
     *            the interrupt information
     * @return normalFunctionList if successful, otherwise return null
     */
    public static Collection<IInterruptFunction> getNormalFunctions(
            IInterruptInformation interruptInfo) {
        // Same null and empty rules as getDynamicFunctions, applied to normal functions.
        if (interruptInfo instanceof IRX600InterruptInformation) {
            Collection<IInterruptFunction> danamicFunctionList = new ArrayList<IInterruptFunction>();
            IRX600InterruptInformation rx600InterruptInfo = (IRX600InterruptInformation) interruptInfo;
            if (rx600InterruptInfo.getNormalFunctions() != null) {
                for (IRX600InterruptFunction function : rx600InterruptInfo
                        .getNormalFunctions()) {
                    danamicFunctionList.add(function);
                }
                return danamicFunctionList;
            }
        }
        return null;
    }

    /**
     * Gets the source of the function.
     * 
     * @param function
     *            the function
     * @return the source
     */
    public static String getSource(IInterruptFunction function) {
        if (function instanceof IRX600InterruptFunction) {
            IRX600InterruptFunction rx600function = (IRX600InterruptFunction) function;
            return rx600function.getSource();
        }
        return null;
    }

    /**
     * Gets the name of the peripheral.
     * 
     * @param function
     *            the function
     * @return the peripheral name
     */
    public static String getPeripheralName(IInterruptFunction function) {
        if (function instanceof IRX600InterruptFunction) {
            IRX600InterruptFunction rx600function = (IRX600InterruptFunction) function;
            return rx600function.getPeripheralName();
        }
        return null;
    }

    /**
     * Gets the group.
     * 
     * @param function
     *            the function
     * @return the group
     */
    public static String getGroup(IInterruptFunction function) {
        if (function instanceof IRX600InterruptFunction) {
            IRX600InterruptFunction rx600function = (IRX600InterruptFunction) function;
            return rx600function.getGroup();
        }
        return null;
    }

    /**
     * Gets the group interrupt number.
     * 
     * @param interruptFunc
     *            the interrupt function
     * @return the group interrupt number
     */
    public static String getGroupInterruptNumber(IInterruptFunction interruptFunc) {
        if (interruptFunc instanceof IRX600InterruptFunction) {
            IRX600InterruptFunction rxinterruptFunc = (IRX600InterruptFunction) interruptFunc;
            return rxinterruptFunc.getGroupNumber();
        }
        return null;
    }

    /**
     * Gets the type of this interrupt.
     * 
     * @param function
     *            the IInterruptFunction
     * @return the type
     */
    public static InterruptType getType(IInterruptFunction function) {
        // The device type is a different type, so it is matched by name against the enum
        // constants, ignoring case.
        String type = null;
        if (function instanceof IRX600InterruptFunction) {
            IRX600InterruptFunction rx600function = (IRX600InterruptFunction) function;
            type = rx600function.getType().toString();
        }
        if (type == null) {
            return null;
        }
        InterruptType result = null;
        if (type.equalsIgnoreCase(InterruptType.GROUP.toString())) {
            result = InterruptType.GROUP;
        } else if (type.equalsIgnoreCase(InterruptType.HOST.toString())) {
            result = InterruptType.HOST;
        } else if (type.equalsIgnoreCase(InterruptType.DYNAMIC.toString())) {
            result = InterruptType.DYNAMIC;
        } else if (type.equalsIgnoreCase(InterruptType.NORMAL.toString())) {
            result = InterruptType.NORMAL;
        }

        // Null for a non-RX600 function or for a type name that matches no constant.
        return result;
    }
}
