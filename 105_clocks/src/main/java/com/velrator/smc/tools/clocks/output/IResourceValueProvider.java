package com.velrator.smc.tools.clocks.output;

/**
 * 资源值提供者
 *
 */
public interface IResourceValueProvider {
    /**
     * 获得资源数值
     * 
     * @param resourceId
     *            资源ID
     * @return
     */
    double getResourceValue(String resourceId);
}
