/*
 * An identified, versioned set of support entries that can be looked up by group name.
 */
package com.velrator.smc.tools.swcomponent.sms.support;

import java.util.Collection;

public interface ISupportInfoSource {
    String getId();
    String getVersion();
    ISupportInfo getSupportInfo(String grpName);
    Collection<ISupportInfo> getSupportInfos();
}
