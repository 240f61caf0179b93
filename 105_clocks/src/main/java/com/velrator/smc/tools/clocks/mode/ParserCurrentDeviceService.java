/*
 * Creates the device service for a device type by reflection: the type's value is appended to a
 * fixed package prefix, that class is loaded and its no-argument constructor is invoked. A lookup
 * or construction failure is logged through the plugin and returned as null, so callers must check
 * for null.
 */
package com.velrator.smc.tools.clocks.mode;

import com.velrator.smc.tools.clocks.ClockPlugin;
import com.velrator.smc.tools.clocks.components.common.DeviceType;
import com.velrator.smc.tools.clocks.rh850.service.AbstractDeviceBaseService;

import java.lang.reflect.InvocationTargetException;

public class ParserCurrentDeviceService {
    /**
     * Private constructor: the class is used only through its static method.
     */
    private ParserCurrentDeviceService() {
    }

    public static AbstractDeviceBaseService getLogic(DeviceType deviceType) {
        Class<?> clazz = null;

        // instance service of device composite class
        try {
            // For example, a device type whose value is "X" loads the class named by the prefix
            // followed by "X". The value must match the simple class name exactly, including case.
            clazz = Class
                    .forName("com.velrator.smc.tools.clocks.service."
                            + deviceType.getValue());
            AbstractDeviceBaseService deviceVirtual = getDeviceComposite(clazz);
            return deviceVirtual;

        } catch (ClassNotFoundException e) {
            ClockPlugin.logException(e);
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    private static AbstractDeviceBaseService getDeviceComposite(
            @SuppressWarnings("rawtypes") Class clazz) {
        try {
            // Needs an accessible no-argument constructor. Otherwise the reflective call throws,
            // the exception is logged and null is returned.
            return (AbstractDeviceBaseService) (clazz
                    .getDeclaredConstructor().newInstance());
        } catch (InstantiationException | IllegalAccessException
                | IllegalArgumentException | InvocationTargetException
                | NoSuchMethodException | SecurityException e) {
            ClockPlugin.logException(e);
        }
        return null;
    }
}
