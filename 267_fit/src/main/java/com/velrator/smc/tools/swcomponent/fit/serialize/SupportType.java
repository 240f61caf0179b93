/*
 * Lists the migration outcomes a configuration can have; each one fixes, at construction, whether
 * it counts as supported and the message that getMigrationMessage returns.
 */
package com.velrator.smc.tools.swcomponent.fit.serialize;

import com.velrator.smc.tools.swcomponent.fit.Messages;

public enum SupportType {
    SUPPORTED(true, Messages.Migration_ConfigurationFullyConverted),
    UNSUPPORTED(false, Messages.Migration_UnsupportedComponent),
    TC_UNSUPPORTED(false, Messages.Migration_UnsupportedToolchain),
    /**
     * Like SUPPORTED, this reports true from getSupported, so code that checks only that flag
     * cannot tell the two apart and must compare the constant itself.
     */
    PARTIALLY_CONVERTED(true, Messages.Migration_ConfigurationPartiallyConverted),
    NOT_INSTALLED(false, Messages.Migration_ComponentNotInstalled),
    BSP_SUPPORTED(true,""),
    BSP_UNSUPPORTED(false,Messages.Migration_UpgradeToLatest);

    private boolean supported;
    private String migrationMsg;

    SupportType(boolean supported, String migrationMsg) {
        this.supported = supported;
        this.migrationMsg = migrationMsg;
    }

    public boolean getSupported() {
        return supported;
    }

    public String getMigrationMessage() { return migrationMsg; }
}
