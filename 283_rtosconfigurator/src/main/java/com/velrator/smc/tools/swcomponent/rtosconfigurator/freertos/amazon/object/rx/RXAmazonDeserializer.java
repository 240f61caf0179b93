/*
 * Resolves a child key read during deserialization to a child allocatable under a parent, creating
 * the child when the key is new. Keys containing OBJECTLINK become links built by RXAmazonTab, and
 * other keys become tabs built by RXObjectAmazonFreeRTOS.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.amazon.object.rx;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.allocatable.AbstractAllocatable;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.AbastractObjectDeserializer;
import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object.TabType;

public class RXAmazonDeserializer extends AbastractObjectDeserializer {

    @Override
    protected AbstractAllocatable addChildAllocatable(AbstractAllocatable parentAllocatable, String childKey,
            TabType tabType) {
        AbstractAllocatable childAllocatable = parentAllocatable.getChild(childKey);
        // An empty key or an already existing child returns the first lookup unchanged, so a
        // repeated key reuses one child.
        if (!childKey.isEmpty() && (childAllocatable == null)) {

            if (!childKey.contains("OBJECTLINK")) {// object
                RXObjectAmazonFreeRTOS.addChildTab(parentAllocatable, tabType);
            } else {
                String id = childKey;
                RXAmazonTab.addChildLink(parentAllocatable, id, tabType);
            }
            return parentAllocatable.getChild(childKey);
        }
        return childAllocatable;
    }

}
