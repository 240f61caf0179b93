/*
 * Single-method contract answering a yes-or-no query for a peripheral name.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.peripheral;

public interface IResourcePeripheralQuery {
    public boolean queryResourcePeripheral(String peripheralName);
}
