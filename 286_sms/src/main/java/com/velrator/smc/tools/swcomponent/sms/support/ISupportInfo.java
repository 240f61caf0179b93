/*
 * Read-only view of one group's unsupported block and category ids.
 */
package com.velrator.smc.tools.swcomponent.sms.support;

import java.util.Collection;

public interface ISupportInfo {
    String getGrpName();
    Collection<String> getUnsupportedBlockIds();
    Collection<String> getUnsupportedCategoryIds();
}
