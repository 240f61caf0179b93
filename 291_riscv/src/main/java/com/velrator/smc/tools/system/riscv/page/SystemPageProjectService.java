/*
 * Keeps one SystemModel per project in a static map. On the first request for a project, it builds
 * the model by reflection from the project's device group, and falls back to an UnknowSystemModel
 * when that class cannot be loaded or constructed. Later calls for the same project return the
 * stored instance until releaseAllocator removes it.
 */
package com.velrator.smc.tools.system.riscv.page;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.system.riscv.model.SystemModel;
import com.velrator.smc.tools.system.riscv.page.unknown.UnknowSystemModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public class SystemPageProjectService {

    /**
     * Keyed by project through its equals and hashCode, and shared by all callers because it is
     * static.
     */
    private static HashMap<ISMCProject, SystemModel> projectAllocatorMap =
        new HashMap<ISMCProject, SystemModel>();

    private SystemPageProjectService() {
    }

    public static SystemModel getAllocator(ISMCProject project) {

        SystemModel allocator = null;
        // A null project gives null and stores nothing.
        if (null == project) {
            return null;
        }

        if (projectAllocatorMap.get(project) == null) {

            String device = SystemUtilityService.getDeviceGroup(project);
            Class<?> clazz;
            try {
                // The device group picks the class. For example, "R9A02G021" gives
                // "com.velrator.smc.tools.system.riscv.page.sap5.SAP5SystemModel", and any other
                // group "G" gives "...page.G.GSystemModel".
                clazz =
                    Class.forName(
                        "com.velrator.smc.tools.system.riscv.page." + device.replace("R9A02G021", "sap5") + "." //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                            + device.replace("R9A02G021", "SAP5") + "SystemModel"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                try {

                    // The model class needs a public constructor that takes the project; if that
                    // constructor cannot be found or called, the unknown model is used instead.
                    Constructor<?> constructor = clazz.getConstructor(ISMCProject.class);
                    allocator = (SystemModel) constructor.newInstance(project);
                } catch (InstantiationException | IllegalAccessException | IllegalArgumentException
                    | InvocationTargetException | NoSuchMethodException | SecurityException e) {
                    allocator = new UnknowSystemModel();
                }
            } catch (ClassNotFoundException e) {
                allocator = new UnknowSystemModel();
            }

            // The result, real or fallback, is stored, so the reflective lookup runs once per
            // project.
            setAllocatorByProject(project, allocator);
        }

        return projectAllocatorMap.get(project);
    }

    /**
     * A null project or a null model is ignored, and any existing entry stays as it was.
     */
    public static void setAllocatorByProject(ISMCProject projectName, SystemModel hardwareAllocator) {
        if (projectName == null) {
            return;
        }
        if (hardwareAllocator == null) {
            return;
        }
        projectAllocatorMap.put(projectName, hardwareAllocator);
    }

    public static void releaseAllocator(ISMCProject projectName) {
        if (projectAllocatorMap.get(projectName) == null) {
            return;
        }

        // The next getAllocator call for this project builds a new model.
        projectAllocatorMap.remove(projectName);
    }
}
