package com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.f22.compwm.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.rl78.pwm3.ip1.compwm.ui.ComPWMComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * complementary PWM (F2 Group) UI
 *
 */
public class F22ComPWMComposite extends ComPWMComposite
{
	/**
	 * 构造函数
	 *
	 * @param parent 父容器
	 * @param style 类型
	 */
    public F22ComPWMComposite(Composite parent, int style)
    {
        super(parent, style);
	}
    
	/**
	 * 初始化界面
	 */
	@Override
	protected void initializeUI()
    {
        // The base layout must run first so the slow-mode warning labels exist. Their text is
        // cleared only afterwards, so the F2 panel shows both labels empty.
        super.initializeUI();
        
        /** clear slow mode warnings **/
        lblSlowWarningC0.setText("");
        lblSlowWarningD1.setText("");
    }
        
}
