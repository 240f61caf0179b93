package com.velrator.smc.tools.clocks.output;

/**
 * The scale set here determines how the output's clock value is interpreted. In
 * AbstractClockOutput, resetClockUnit switches it between KHz and MHz.
 */
public interface IClockOutputInfo {
    /**
     * 获得输出名称
     * 
     * @return
     */
    String getOutputKey();

    /**
     * 获得输出FID
     * 
     * @return
     */
    String getFunId();

    /**
     * 获得域(Fx/SBCG/RTCA)
     * 
     * @return
     */
    String getName();

    /**
     * 获得配置项ID
     * 
     * @return
     */
    String getOptionId();

    /**
     * 获得时钟单位
     * 
     * @return
     */
    ClockScale getScale();

    /**
     * 设置时钟缩放单位
     * 
     * @param scale
     */
    void setScale(ClockScale scale);

    /**
     * 添加范围变更监听
     * 
     * @param listener
     *            范围变更监听
     */
    void addScaleChangeListener(IScaleChangeListener listener);

    /**
     * 移除范围变更
     * 
     * @param listener
     */
    public void removeScaleChangeListener(IScaleChangeListener listener);
}
