package com.velrator.smc.tools.clocks.output;

import java.util.Collection;

/**
 * 时钟输出提供者
 */
public interface IClockOutputService {

    /**
     * 获得时钟服务
     * 
     * @param clockInfo
     *            时钟信息
     * @return 时钟输出
     */
    IClockOutput getClockOutput(IClockOutputInfo clockInfo);

    /**
     * 添加时钟输出
     * 
     * @param clockOutput
     */
    void addClockOutput(IClockOutput clockOutput);

    /**
     * 移除时钟输出
     * 
     * @param clockOutput
     */
    void removeClockOutput(IClockOutput clockOutput);

    /**
     * 获得时钟输出
     * 
     * @return
     */
    Collection<IClockOutput> getClockOutputs();

    /**
     * 清除服务
     */
    void clear();
}
