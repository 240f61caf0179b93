/*
 * Supplies the RX231 RTC panel to the RTCCompositeSource machinery. It keeps the inherited source
 * behaviour and changes only which composite gets created.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rtc.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.AbstractComposite;
import com.velrator.smc.tools.swcomponent.codegenerator.rtc.ip1.ui.RTCCompositeSource;

import org.eclipse.swt.widgets.Composite;

public class RX231RTCCompositeSource extends RTCCompositeSource {

	public RX231RTCCompositeSource(Allocatable allocatalbe) {
		super(allocatalbe);
	}
	
    /**
     * Called by the base source when it needs the widget tree. It always returns a new
     * RX231RTCComposite built with the given parent and style.
     */
    @Override
    protected AbstractComposite createCompositeInternal(Composite parent, int style) {
        return new RX231RTCComposite(parent, style);
    }
}
