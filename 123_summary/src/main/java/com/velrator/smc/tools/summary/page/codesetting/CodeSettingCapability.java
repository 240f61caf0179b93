/*
 * Publishes the code-generation setting as a capability under the shared namespace. It stores the
 * generated location, the linked location, a resource handle and a linked flag as attributes.
 * updateResourceType reads the linked-location attribute to build that handle, so updateLinkedLoc
 * must be called first. The adapter and event callbacks do nothing.
 */
package com.velrator.smc.tools.summary.page.codesetting;

import com.velrator.smc.service.dependence.AbstractCapability;
import com.velrator.smc.service.dependence.CapabilityServiceEvent;
import com.velrator.smc.service.dependence.RequirementServiceEvent;

import org.eclipse.core.resources.IProject;

public class CodeSettingCapability extends AbstractCapability {
    
    private static final String NAMESPACE = "com.velrator.smc.code";
    
    /**
     * The keys below share the namespace prefix, e.g. the linked location key is
     * "com.velrator.smc.code.linkedloc".
     */
    private static final String ID = NAMESPACE +".setting";
    
    private static final String GENERATED_LOC_ATTR = NAMESPACE +".generatedloc";
    
    private static final String LINKED_LOC_ATTR = NAMESPACE +".linkedloc";
    
    private static final String RESOURCE_TYPE_ATTR = NAMESPACE +".type";
    
    private static final String IS_LINKED_ATTR = NAMESPACE +".islinked";

    public CodeSettingCapability() {
        setNamespace(NAMESPACE);
        setId(ID);
    }
    
    void updateGeneratedLoc(String resolvedGeneratedLoc) {
        setAttribute(GENERATED_LOC_ATTR, resolvedGeneratedLoc);
    }
    
    void updateLinkedLoc(String resolvedLinkedLoc) {
        setAttribute(LINKED_LOC_ATTR, resolvedLinkedLoc);
    }
    
    void updateResourceType(IProject project, String resourceType) {
        String linkedLoc = getAttribute(LINKED_LOC_ATTR).toString();
        // Any value other than NORMAL_FOLDER counts as linked. Among those, any value other than
        // LINKED_FOLDER, including an unrecognized string, is treated as a linked file.
        if(CodeSettingConstants.NORMAL_FOLDER.equals(resourceType)) {
            // Normal Folder
            setAttribute(RESOURCE_TYPE_ATTR, project.getFolder(linkedLoc));
            // The resource-type attribute holds an IFolder or IFile handle rather than a string,
            // and the handle need not exist yet. For example, a linked location of "src/gen" with
            // "Normal Folder" stores project.getFolder("src/gen") and sets the linked flag to
            // false.
            setAttribute(IS_LINKED_ATTR, false);
        }else {
            // Linked Folder or File
            setAttribute(IS_LINKED_ATTR, true);
            if(CodeSettingConstants.LINKED_FOLDER.equals(resourceType)) {
                // Linked Folder
                setAttribute(RESOURCE_TYPE_ATTR, project.getFolder(linkedLoc));
            }else {
                // Linked File
                setAttribute(RESOURCE_TYPE_ATTR, project.getFile(linkedLoc));
            }
        }
    }
    
    @Override
    public <T> T getAdapter(Class<T> adapter) {
        return null;
    }

    @Override
    public void requirementServiceEvent(RequirementServiceEvent evt) {
        
    }

    @Override
    public void capabilityServiceEvent(CapabilityServiceEvent evt) {
        
    }

}
