package com.velrator.smc.tools.summary.page.codesetting;

import com.velrator.smc.service.serialize.Memento;

import org.eclipse.core.runtime.Path;

/**
 * {@link CodeSettingModel} is used to serialized/deserialized the resourceType and
 * generatedPath for the linked resource project.
 */
public class CodeSettingModel {
    
    /**
     * Stored layout: a tool element with id "Summary" and a version, holding option elements whose
     * value attribute carries the resource type or the path.
     */
    private static final String TOOL_ELEMENT_ID = "Summary";
    
    private static final String OPTION_ELEMENT_TYPE_ID = "com.velrator.smc.code.type";
    
    private static final String OPTION_ELEMENT_PATH_ID = "com.velrator.smc.code.path";
    
    private static final String VERSION_ID = "1.0.0.0";

    private String resourceType;
    
    private String generatedPath;

    /**
     * Get the resource type
     * 
     * @return the resource type
     */
    String getResourceType() {
        return resourceType;
    }

    /**
     * Set the resource type
     * 
     * @param resourceType the resource type
     */
    void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    /**
     * Get the generated path in the OS format.
     * 
     * @return the generated path
     */
    public String getGeneratedPath() {
        // Backslashes become slashes first so Path parses either separator style; e.g. src\smc_gen
        // gives src\smc_gen on Windows and src/smc_gen elsewhere. generatedPath must have been set
        // before this is called.
        return new Path(generatedPath.replace("\\", "/")).toOSString();
    }

    /**
     * Set the generated path.
     * 
     * @param generatedPath the generated path
     */
    public void setGeneratedPath(String generatedPath) {
        this.generatedPath = generatedPath;
    }
    
    /**
     * Serialize the resource type to memento.
     * 
     * @param rootMemento the root memento
     */
    void serializeCodeType(Memento rootMemento) {
        // Writes only the type option; when it is not found, a new tool element with a version and
        // a type option is appended to the root.
        Memento optionTypeMemento = getCodeTypeMemento(rootMemento);
        if(optionTypeMemento == null) {
            Memento toolMemento = new Memento("tool", TOOL_ELEMENT_ID);
            optionTypeMemento = new Memento("option", OPTION_ELEMENT_TYPE_ID);
            toolMemento.putString("version", VERSION_ID);
            toolMemento.putChild(optionTypeMemento);
            rootMemento.putChild(toolMemento);
        }
        optionTypeMemento.putString("value", resourceType);
    }
    
    /**
     * Serialize the resource type and generated location to memento.
     * 
     * @param rootMemento the root memento
     */
    void serialize(Memento rootMemento) {
        // A missing option is added to the existing tool element, or to a new tool element appended
        // to the root when none exists; existing options are overwritten in place.
        Memento optionTypeMemento = getCodeTypeMemento(rootMemento);
        Memento optionPathMemento = getCodePathMemento(rootMemento);
        if(optionTypeMemento == null || optionPathMemento == null) {
            Memento toolMemento = rootMemento.getChild("tool", TOOL_ELEMENT_ID);
            boolean newTool = toolMemento == null;
            if(newTool) {
                toolMemento = new Memento("tool", TOOL_ELEMENT_ID);
                toolMemento.putString("version", VERSION_ID);
            }
            if(optionPathMemento == null) {
                optionPathMemento = new Memento("option", OPTION_ELEMENT_PATH_ID);
                toolMemento.putChild(optionPathMemento);
            }
            if(optionTypeMemento == null) {
                optionTypeMemento = new Memento("option", OPTION_ELEMENT_TYPE_ID);
                toolMemento.putChild(optionTypeMemento);
            }
            if(newTool) {
                rootMemento.putChild(toolMemento);
            }
        }
        // The values are written after the branch so both new and existing options receive the
        // current fields.
        optionTypeMemento.putString("value", resourceType);
        optionPathMemento.putString("value", generatedPath);
    }
    
    /**
     * Deserialize the resource type from memento.
     * 
     * @param rootMemento the root memento
     */
    void deserializeCodeType(Memento rootMemento) {
        // A missing option leaves the current resource type unchanged.
        Memento optionTypeMemento = getCodeTypeMemento(rootMemento);
        if(optionTypeMemento != null) {
            resourceType = optionTypeMemento.getString("value");
        }
    }
    
    /**
     * Deserialize the resource type and generated location from memento.
     * 
     * @param rootMemento the root memento
     */
    void deserialize(Memento rootMemento) {
        Memento optionTypeMemento = getCodeTypeMemento(rootMemento);
        if(optionTypeMemento != null) {
            resourceType = optionTypeMemento.getString("value");
        }
        Memento optionPathMemento = getCodePathMemento(rootMemento);
        if(optionPathMemento != null) {
            String savedPath = optionPathMemento.getString("value");
            // An empty saved path keeps the current generatedPath, so a value set beforehand
            // survives.
            if(!savedPath.isEmpty()) {
                generatedPath = savedPath;
            }
        }
    }

    /**
     * Null when either the tool element or its type option is absent.
     */
    private Memento getCodeTypeMemento(Memento rootMemento) {
        Memento toolMemento = rootMemento.getChild("tool", TOOL_ELEMENT_ID);
        if(toolMemento != null) {
            return toolMemento.getChild("option", OPTION_ELEMENT_TYPE_ID);
        }
        return null;
    }
    
    private Memento getCodePathMemento(Memento rootMemento) {
        Memento toolMemento = rootMemento.getChild("tool", TOOL_ELEMENT_ID);
        if(toolMemento != null) {
            return toolMemento.getChild("option", OPTION_ELEMENT_PATH_ID);
        }
        return null;
    }

    /**
     * Get the FreeRTOS project type from Memento.
     * 
     * @param rootMemento input Memento model
     * @return project type, or an empty string if none is set
     */
    String getProjectType(Memento rootMemento) {
        // Only FreeRTOS is recognized: a value is returned only when the rtos option's key names
        // FreeRTOS and the matching item exists; every other case yields "".
        Memento generalMemento = rootMemento.getChild("general");
        if (generalMemento == null) {
            return "";
        }
        Memento configurationMemento = generalMemento.getChild("configuration");
        if (configurationMemento != null) {
            Memento toolchainMemento = configurationMemento.getChild("toolchain");
            if (toolchainMemento != null) {
                Memento rtosOptionMemento = toolchainMemento.getChild(
                        "option", "com.velrator.smc.toolchain.option.rtos");
                if (rtosOptionMemento != null
                        && "com.velrator.smc.toolchain.option.rtos.freertos".equals(rtosOptionMemento.getString("key"))) {
                    Memento rtosItemMemento = rtosOptionMemento.getChild("item",
                            "com.velrator.smc.toolchain.option.rtos.freertos");
                    if (rtosItemMemento != null) {
                        return rtosItemMemento.getString("value");
                    }
                }
            }
        }
        return "";
    }

}
