/*
 * Start block of a diagram: both input methods do nothing, so it never holds incoming lines, and
 * it serializes under the "start" tag.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.model;

import com.velrator.smc.tools.swcomponent.sms.serialize.BlockFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.BlockSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockFullSerializer;
import com.velrator.smc.tools.swcomponent.sms.serialize.IBlockSerializer;

public class Start extends AbstractConnectableElement {

    @Override
    public void setInputElement(ConnectionLine element) {
        // can't set any input connection.
    }

    @Override
    public void removeInputElement(ConnectionLine element) {
        // can't remove any input connection.
    }

    /**
     * Only clears configDataElements and does not call super.uninitialize().
     */
    @Override
    public void uninitialize() {
        /* this start element is default element. */
        configDataElements = null;
    }

    @Override
    protected IBlockSerializer initializeBlockSerializer() {
        return new BlockSerializer(this, "start");
    }

    @Override
    protected IBlockFullSerializer initializeBlockFullSerializer() {
        return new BlockFullSerializer(this, "start");
    }

}
