package com.velrator.smc.configuration.scripting.api;

/**
 * {@link ISCOption}
 */
public interface ISCOption
{
    /**
     * {@link ISCOption#getId()}
     * @return {@link String}
     */
    public String getId();

    /**
     * {@link ISCOption#getItems()}
     * @return {@link String[]}
     */
    public String[] getItems();

    /**
     * {@link ISCOption#getSelectedItem()}
     * @return {@link String}
     */
    public String getSelectedItem();

    /**
     * {@link ISCOption#setSelectedItem(String)}
     * @param item {@link String}
     */
    public void setSelectedItem(String item);

    /**
     * {@link ISCOption#getValue()}
     * @return {@link String}
     */
    public String getValue();

    /**
     * {@link ISCOption#setValue(String)}
     * @param value {@link String}
     */
    public void setValue(String value);
}
