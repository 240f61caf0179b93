/*
 * Creates new palette elements of a given class and initializes each one from the XML
 * configuration element that the palette entry was built with.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.factory;

import com.velrator.smc.tools.swcomponent.sms.gef.model.IBaseElement;

import org.eclipse.gef.requests.SimpleFactory;
import org.w3c.dom.Element;

/**
 * This class implements a factory for SMSElement.
 *
 */
public final class SMSElementFactory extends SimpleFactory {
    private Element configElement;

    /**
     * Constructor with class type.
     */
    public SMSElementFactory(Class aClass, Element configElement) {
        super(aClass);
        this.configElement = configElement;
    }

    @Override
    public Object getNewObject() {
        // The superclass creates a fresh instance of the constructor's class, which must implement
        // IBaseElement for this cast to succeed.
        IBaseElement element = ((IBaseElement) (super.getNewObject()));

        if (element == null) {
            return null;
        }

        element.initialize(configElement);
        return element;
    }

}
