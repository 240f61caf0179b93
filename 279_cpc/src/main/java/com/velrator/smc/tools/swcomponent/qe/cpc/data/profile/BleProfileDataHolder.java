package com.velrator.smc.tools.swcomponent.qe.cpc.data.profile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Data Holder of profile data elements
 *
 */
public class BleProfileDataHolder implements IParentBleProfileDataItem {
    private List<ProfileData> profileList;

    public BleProfileDataHolder() {
    }

    /**
     * Add a profile data instance at the end of internal list of profiles.
     *
     * @param profile
     *            Profile to add
     */
    public void addProfile(ProfileData profile) {
        getProfileList().add(profile);
    }

    /**
     * Get a read-only list of internal profile data
     *
     * @return List of all profiles
     */
    public List<ProfileData> getProfiles() {
        // This is a view of the stored list, so later adds and removes through this holder show in
        // it.
        return Collections.unmodifiableList(getProfileList());
    }

    /**
     * Remove all internal data
     */
    public void clear() {
        getProfileList().clear();
    }

    /**
     * Get the caption to display in tree as root element
     *
     * @return Caption to use
     */
    @Override
    public String getCaption() {
        return "Profiles";
    }

    /**
     * Name is invalid for this element
     */
    @Override
    public void setName(String name) {
        // The root element has no name. With assertions enabled this call throws; otherwise it
        // does nothing.
        assert false;
    }

    /**
     * No parent
     *
     * @return Null is returned
     */
    @Override
    public IParentBleProfileDataItem getParent() {
        return null;
    }

    @Override
    public List<IBleProfileDataItem> getChildren() {
        // Returns a new list typed as the interface, so changing it does not change the stored
        // profiles.
        return getProfileList().stream().map(p -> p).collect(Collectors.toList());
    }

    @Override
    public boolean removeChild(IBleProfileDataItem child) {
        return getProfileList().remove(child);
    }

    @Override
    public boolean addChild(IBleProfileDataItem child) {
        // Any child other than a ProfileData fails here with a ClassCastException.
        return getProfileList().add((ProfileData)child);
    }

    @Override
    public boolean canDelete() {
        return false;
    }

    @Override
    public boolean canEdit() {
        return true;
    }

    @Override
    public boolean moveUp(IBleProfileDataItem child) {
        if (child instanceof ProfileData) {
            int index = getProfileList().indexOf(child);
            // Index 0 is already first, and -1 means the child is not in the list; both cases
            // return false.
            if (index > 0 && index < getProfileList().size()) {
                getProfileList().remove(index);
                getProfileList().add(index - 1, (ProfileData)child);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean moveDown(IBleProfileDataItem child) {
        if (child instanceof ProfileData) {
            int index = getProfileList().indexOf(child);
            // The last element cannot move further down; with 3 profiles, only indexes 0 and 1 can
            // move.
            if (index >= 0 && index < getProfileList().size() - 1) {
                getProfileList().remove(index);
                getProfileList().add(index + 1, (ProfileData)child);
                return true;
            }
        }
        return false;
    }

    /**
     * The list is created on first use, so every method sees a list even though the constructor
     * sets none.
     */
    private List<ProfileData> getProfileList() {
        if (profileList == null) {
            profileList = new ArrayList<ProfileData>();
        }
        return profileList;
    }

    @Override
    public boolean hasError() {
        // An empty holder reports no error.
        return getChildren().stream().anyMatch(IBleProfileDataItem::hasError);
    }

    @Override
    public boolean isSigAdopted() {
        return false;
    }
}
