package com.velrator.smc.service.pin;

/**
 * <p>Title: IAllocateFeature</p>
 * <p>Description: 资源分配基础接口</p>
 */
public interface IAllocateFeature {
}
