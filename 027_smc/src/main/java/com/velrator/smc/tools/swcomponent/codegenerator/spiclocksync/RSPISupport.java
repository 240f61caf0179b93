/*
 * Include check for an allocator. It rejects mode "SlaveRx" unless a subclass overrides
 * isSRXSupport to return true, and accepts every other mode.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.spiclocksync;

import com.velrator.smc.tools.swcomponent.codegenerator.component.Allocator;

import java.util.Map;

/**
 * RSPI mode support
 */
public class RSPISupport extends Allocator.IncludeSupport {
    protected String mode;

    @Override
    public boolean isMatch(Allocator allocator, Map<String, String> filterSetting) {
        // Also records the mode in the field. If there is no "Mode" key the value is null,
        // "SlaveRx".equals(null) is false, and the result is true.
        mode = filterSetting.get("Mode");
        if ("SlaveRx".equals(mode)) {
            return isSRXSupport();
        }
        return true;
    }

    /**
     * @return if support SRX mode, will return true
     */
    protected boolean isSRXSupport() {
        return false;
    }
}
