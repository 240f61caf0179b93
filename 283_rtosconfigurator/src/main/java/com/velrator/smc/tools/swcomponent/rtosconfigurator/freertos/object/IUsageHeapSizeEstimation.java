/*
 * Contract for heap-usage estimation: load heap data, return a heap size for a given string value,
 * and list the kernel-predefined objects.
 */
package com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.object;

import com.velrator.smc.tools.swcomponent.rtosconfigurator.freertos.xml.KernelPreDefineObject;

import java.util.Collection;

public interface IUsageHeapSizeEstimation {

    public void loadHeapData();

    public int getHeapSize(String value);

    public Collection<KernelPreDefineObject> getKernelPreDefineObjectList();
}
