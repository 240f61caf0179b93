/*
 * Mutable entry that the parser fills through package-private setters and hands out through the
 * read-only interface; the id lists are created in the constructor and the setters only append, so
 * they are never null.
 */
package com.velrator.smc.tools.swcomponent.sms.support;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;

final class SupportInfo implements ISupportInfo {

    private String chipName;
    private Collection<String> unsupportedBlockIds;
    private Collection<String> unsupportedCategoryIds;

    public SupportInfo() {
        this.unsupportedBlockIds = new LinkedList<>();
        this.unsupportedCategoryIds = new LinkedList<>();
    }

    void setChipName(String chipName) {
        this.chipName = chipName;
    }

    /**
     * Adds to the ids already held rather than replacing them; a null argument leaves them
     * unchanged.
     */
    void setUnsupportedBlockIds(Collection<String> unsupportedBlockIds) {
        if (unsupportedBlockIds == null) {
            return;
        }
        this.unsupportedBlockIds.addAll(unsupportedBlockIds);
    }

    void setUnsupportedCategoryIds(Collection<String> unsupportedCategoryIds) {
        if (unsupportedCategoryIds == null) {
            return;
        }
        this.unsupportedCategoryIds.addAll(unsupportedCategoryIds);
    }

    @Override
    public String getGrpName() {
        return this.chipName;
    }

    @Override
    public Collection<String> getUnsupportedBlockIds() {
        // Returns a read-only view over the live list, so callers see later additions but cannot
        // modify it.
        return Collections.unmodifiableCollection(this.unsupportedBlockIds);
    }

    @Override
    public Collection<String> getUnsupportedCategoryIds() {
        return Collections.unmodifiableCollection(this.unsupportedCategoryIds);
    }
}
