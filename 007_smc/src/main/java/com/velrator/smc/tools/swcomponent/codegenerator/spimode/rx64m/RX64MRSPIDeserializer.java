package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx64m;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.AbstractRSPIDeserializer;

public class RX64MRSPIDeserializer  extends AbstractRSPIDeserializer {
    /**
     * RX64MRSPIDeserializer::RX64MRSPIDeserializer constructor
     * <p>
     * Description:
     * <ul>
     * <li>The constructor of class RX64MRSPIDeserializer</li>
     * </ul>
     * 
     * @param allocatable
     *            [IN]: {@link Allocatable}
     *            <ul>
     *            <li>Allocatable</li>
     *            </ul>
     */
    public RX64MRSPIDeserializer(final Allocatable allocatable) {
        super(allocatable);
    }
    /**
     * Each channel restored on load becomes a command built by addChildRX64M. This is the same
     * factory that relocation and the mode panel use, so all three paths produce RX64MSPICMD
     * children.
     */
    protected void addChildAllocatable(Allocatable allocatable, String channel)
    {
        RX64MSPIMode.addChildRX64M(allocatable, channel);
    }
}
