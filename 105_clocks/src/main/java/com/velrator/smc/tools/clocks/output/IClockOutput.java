package com.velrator.smc.tools.clocks.output;

/**
 * getClockValue is in the unit given by getOutputInfo().getScale(). getClockValueHz is the same
 * value expressed in Hz.
 */
public interface IClockOutput {

    /**
     * 输出时钟
     * 
     * @return
     */
    IClockOutputInfo getOutputInfo();

    /**
     * 时钟状态
     * 
     * @return
     */
    boolean getClockEnable();

    /**
     * 时钟数值
     * 
     * @return
     */
    double getClockValue();

    /**
     * 时钟值
     * 
     * @return
     */
    long getClockValueHz();

    /**
     * 刷新
     * 
     * @param calculate
     *            是否计算
     */
    public void refresh(boolean calculate);

    /**
     * 添加时钟数值监听器
     * 
     * @param listener
     */
    public void addClockValueListener(IClockOutputValueListener listener);

    /**
     * 移除时钟数值监听器
     * 
     * @param listener
     */
    public void removeClockValueListener(IClockOutputValueListener listener);

    /**
     * 添加时钟使能监听器
     * 
     * @param listener
     */
    public void addClockEnableListener(IClockOutputEnableListener listener);

    /**
     * 移除时钟使能监听器
     * 
     * @param listener
     */
    void removeClockEnableListener(IClockOutputEnableListener listener);

    /**
     * 释放资源
     */
    public void dispose();
}
