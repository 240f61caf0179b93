package com.velrator.smc.tools.swcomponent.codegenerator.spimode.rx651;

import com.velrator.smc.tools.swcomponent.codegenerator.allocatable.Allocatable;
import com.velrator.smc.tools.swcomponent.codegenerator.spimode.ip1.AbstractRSPIDeserializer;

public class RX651RSPIDeserializer extends AbstractRSPIDeserializer {

    /**
     * RX651RSPIDeserializer::RX651RSPIDeserializer
     * constructor
     * <p>
     * Description:
     * <ul>
     * <li>The constructor of class RX651RSPIDeserializer</li>
     * </ul>
     * 
     * @param allocatable
     *            [IN]: {@link Allocatable}
     *            <ul>
     *            <li>Allocatable</li>
     *            </ul>
     */
    public RX651RSPIDeserializer(final Allocatable allocatable) {
        super(allocatable);
    }

    /**
     * Each channel restored on load becomes a command built by addChildRX651. Relocation uses the
     * same factory, so both paths produce identical children.
     */
    protected void addChildAllocatable(Allocatable allocatable, String channel)
    {
        RX651SPIMode.addChildRX651(allocatable, channel);
    }
}
