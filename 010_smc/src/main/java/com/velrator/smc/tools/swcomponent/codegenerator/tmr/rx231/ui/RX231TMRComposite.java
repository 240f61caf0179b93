package com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx231.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.tmr.rx130.ui.RX130TMRComposite;

import org.eclipse.swt.widgets.Composite;

/**
 * Adds no controls of its own. It exists so RX231 components get a type distinct from RX130.
 */
public class RX231TMRComposite extends RX130TMRComposite {

    /**
     * create a new <code>Composite</code> containing the buttons for RX231TMR component.
     * 
     * @param parent <code>{@link Composite}</code>
     * @param style see swt widget style specification
     */
    public RX231TMRComposite(final Composite parent, final int style) {
        super(parent, style);
    }

}
