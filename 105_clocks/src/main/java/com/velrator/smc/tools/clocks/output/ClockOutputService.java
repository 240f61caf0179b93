/*
 * Registry of clock outputs keyed by their output info, kept in insertion order. Lookups, adds and
 * removals all go through the info's equals and hashCode. Null arguments are ignored or return
 * null.
 */
package com.velrator.smc.tools.clocks.output;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 时钟服务
 */
public class ClockOutputService implements IClockOutputService {
    /**
     * 时钟输出
     */
    private Map<IClockOutputInfo, IClockOutput> clockOutputMap;

    public ClockOutputService() {
        clockOutputMap = new LinkedHashMap<IClockOutputInfo, IClockOutput>();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.clocks.output.IClockOutputService#getClockOutput(com.velrator.
     * smc.tools.clocks.output.IClockOutputInfo)
     */
    @Override
    public IClockOutput getClockOutput(IClockOutputInfo clockInfo) {
        if (clockInfo == null) {
            return null;
        }

        return clockOutputMap.get(clockInfo);
    }

    @Override
    public void addClockOutput(IClockOutput clockOutput) {
        if (clockOutput == null) {
            return;
        }

        IClockOutputInfo clockInfo = clockOutput.getOutputInfo();
        // The first registration wins: a later output with an equal info is ignored rather than
        // replacing the first.
        if (clockOutputMap.containsKey(clockInfo)) {
            return;
        }

        clockOutputMap.put(clockInfo, clockOutput);
    }

    @Override
    public void removeClockOutput(IClockOutput clockOutput) {
        if (clockOutput == null) {
            return;
        }

        clockOutputMap.remove(clockOutput.getOutputInfo());
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.velrator.smc.tools.clocks.output.IClockOutputService#getClockOutputs()
     */
    @Override
    public Collection<IClockOutput> getClockOutputs() {
        // Read-only view of the map's values: it reflects later adds and removals, but callers
        // cannot change the registry through it.
        return Collections.unmodifiableCollection(clockOutputMap.values());
    }

    @Override
    public void clear() {
        clockOutputMap.clear();
    }
}
