/*
 * Model element for the head of a loop that accepts incoming lines only on its YES input port and
 * announces each line it adds or removes as INPUT_YES_CONNECTION. Both serializer factories return
 * null, so this element supplies no block serializer of its own.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.model;

import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockSerializer;

import org.w3c.dom.Element;

public class LoopHeader extends AbstractConnectableElement {

    @Override
    public void initialize(Element configElement) {
        super.initialize(configElement);
    }

    @Override
    public void setInputElement(ConnectionLine element) {
        if (element == null) {
            return;
        }

        ConnectionType targetType = element.getTargetType();
        // Lines that target any other input type are dropped without an event.
        if (targetType.equals(ConnectionType.INPUT_RESULT_YES)) {
            /* only support YES port. */
            inputConnections.add(element);

            firePropertyChange("INPUT_YES_CONNECTION", null, element);
        }
    }

    @Override
    public void removeInputElement(ConnectionLine element) {
        if (element == null) {
            return;
        } else if (inputConnections.remove(element)) {
            firePropertyChange("INPUT_YES_CONNECTION", null, element);
        }
    }

    @Override
    protected IBlockSerializer initializeBlockSerializer() {
        return null;
    }

    @Override
    protected IBlockFullSerializer initializeBlockFullSerializer() {
        return null;
    }

}
