/*
 * Composite source for the L23 RTC that keeps the behaviour of RTCCompositeSource and overrides
 * only the factory hook, so the panel it builds is an L23RTCComposite. L23RTC creates it with
 * itself as the Allocatable.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.l23.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rl78.rtc.ip1.ui.RTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

/**
 * <p>L23Composite用のソース</p>
 *
 */
public class L23RTCCompositeSource extends RTCCompositeSource {

	/**
     * コンストラクタ
     * @param allocatalbe
     */
	public L23RTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
	/**
     * コンポジット生成
     * @param parent
     * @param nStyle
     * @return コンポジット
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int nStyle){
        // The parent and nStyle values are passed through unchanged to the new composite.
        return new L23RTCComposite(parent, nStyle);
    }

}
