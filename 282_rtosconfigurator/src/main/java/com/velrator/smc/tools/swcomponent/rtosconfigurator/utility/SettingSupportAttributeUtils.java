/*
 * Builds fresh mutable HashMaps describing the setting context for an RTOS configuration.
 * createAttributeMap records the RTOS type, version and root path, then adds five platform values
 * read from the project through PlatformUtils. createAttributesFromISMCProject returns only those
 * five platform entries. Each call returns a new map, so callers can change it without affecting
 * other calls.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.utility;

import com.velrator.smc.service.project.ISMCProject;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.model.RTOS;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.eclipse.core.runtime.Path;

/**
 * Create setting support attribute
 *
 */
public class SettingSupportAttributeUtils {

    /**
     * The private constructor keeps this a static-only helper that cannot be instantiated.
     */
    private SettingSupportAttributeUtils() {
    }

    /**
     * Create attribute map
     * 
     * @param project
     *            ISMCProject
     * @param data
     *            RTOS
     * @return attribute map
     */
    public static Map<String, Object> createAttributeMap(ISMCProject project, RTOS data) {
        Map<String, Object> settingSupportAttribute = new HashMap<>();
        settingSupportAttribute.put("rtosType", data.getType());
        settingSupportAttribute.put("rtosVersion", data.getVersion());
        // A null RTOS root is stored as a Path built from an empty string, so the rtosPath entry
        // is never null.
        settingSupportAttribute.put("rtosPath", Optional.ofNullable(data.getRTOSRoot()).orElse(Path.fromOSString("")));

        // These five keys match createAttributesFromISMCProject exactly, so a platform value added
        // in one method must be added in the other to keep the maps consistent.
        settingSupportAttribute.put("toolchain", PlatformUtils.getToolchainInSC(project));
        settingSupportAttribute.put("board", PlatformUtils.getBoard(project));
        settingSupportAttribute.put("series", PlatformUtils.getSeries(project));
        settingSupportAttribute.put("group", PlatformUtils.getGroup(project));
        settingSupportAttribute.put("device", PlatformUtils.getDevice(project));

        return settingSupportAttribute;
    }

    /**
     * create attributes
     *
     * @param project
     *            RTOS Project
     * @return attribute map
     */
    public static Map<String, Object> createAttributesFromISMCProject(ISMCProject project) {
        // The method reads the same project lookups as createAttributeMap but adds no rtos
        // entries.
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("toolchain", PlatformUtils.getToolchainInSC(project));
        attributes.put("board", PlatformUtils.getBoard(project));
        attributes.put("series", PlatformUtils.getSeries(project));
        attributes.put("group", PlatformUtils.getGroup(project));
        attributes.put("device", PlatformUtils.getDevice(project));

        return attributes;
    }

}
