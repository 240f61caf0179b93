/*
 * Contract for a node in a tree of setting groups: each group may have a parent group, child
 * groups and options, both retrievable by id, plus localized names, layout attributes (control
 * type, column count and span, alignment, styles) and an enabled flag observed through
 * ISettingGroupEnableListener.
 */
package com.velrator.smc.tools.swcomponent.sms.gef.setting;

import com.velrator.smc.tools.swcomponent.component.IConfiguration;

import java.util.Collection;

import org.eclipse.core.runtime.IAdaptable;

public interface ISettingGroup extends IAdaptable {

    String getId();

    String getName();

    void setName(String name);

    String getEnName();

    void setEnName(String enName);

    String getJpName();

    void setJpName(String jpName);

    String getOrderName();

    String getOrderEnName();

    String getOrderJpName();

    public String getControlType();

    public int getColumnCount();

    public int getColumnSpan();

    String getAlignment();

    Collection<String> getStyles();

    /**
     * Gives setting ids as plain strings, separate from the resolved options and child groups
     * returned by the other getters.
     */
    Collection<String> getSettingIds();

    ISettingGroup getParentSettingGroup();

    Collection<IOption> getOptions();

    IOption getOption(String optionId);

    Collection<ISettingGroup> getSettingGroups();

    ISettingGroup getSettingGroup(String settingId);

    boolean getEnabled();

    void setEnabled(boolean enabled);

    void attachTo(IConfiguration configuration);

    void dettachFrom(IConfiguration configuration);
    
    IConfigurationGroupSource getSource();
    
    IElementGroupSource getElementGroupSource();
    
    void addEnableListener(ISettingGroupEnableListener listener);

    void removeEnableListener(ISettingGroupEnableListener listener);
}
