/*
 * Holds a parsed source's id, its version and its entries keyed by group name; the parser sets all
 * of these, and callers read them through the interface.
 */
package com.velrator.smc.tools.swcomponent.sms.support;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

class SupportInfoSource implements ISupportInfoSource {

    private String id;
    private String version;
    /**
     * A LinkedHashMap keeps entries in first-insertion order; a later entry with the same group
     * name replaces the earlier value but keeps its original position.
     */
    private Map<String, ISupportInfo> supportInfoMap;

    public SupportInfoSource() {
        this.supportInfoMap = new LinkedHashMap<>();
    }

    @Override
    public String getId() {
        return this.id;
    }

    void setId(String id) {
        this.id = id;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    void setVersion(String version) {
        this.version = version;
    }

    void addSupportInfos(Collection<ISupportInfo> supportInfos) {
        if (supportInfos == null) {
            return;
        }

        for (ISupportInfo supportInfo : supportInfos) {
            this.supportInfoMap.put(supportInfo.getGrpName(), supportInfo);
        }
    }

    @Override
    public ISupportInfo getSupportInfo(String grpName) {
        // A null name returns null without touching the map.
        return grpName != null ? this.supportInfoMap.get(grpName) : null;
    }

    @Override
    public Collection<ISupportInfo> getSupportInfos() {
        return Collections.unmodifiableCollection(this.supportInfoMap.values());
    }

}
