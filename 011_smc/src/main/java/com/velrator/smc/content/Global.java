package com.velrator.smc.content;

import java.util.LinkedList;
import java.util.List;

/**
 * One tag value identified by namespace and key; its id joins the two with a dot.
 */
public class Global
{
    public static final String KEY_TYPE = "Type";

    public static final String NAMESPACE_SPLITOR = ".";

    public static final String NAMESPACE_INIT = "Init";

    public static final String NAMESPACE_INCLUDE = "Include";

    private String key;
    private String value;
    private String namespace;

    /**
     * Creates a instance of <code>Global<code>
     * 
     * @param namespace
     *            namespace of Global Tag.
     * @param key
     *            key of Global Tag.
     * @param value
     *            value of Global Tag.
     */
    public Global( String namespace, String key, String value )
    {
        this.namespace = namespace;
        this.key = key;
        this.value = value;
    }

    /**
     * Generate id of Global Tag.
     * 
     * @param namespace
     *            namsapce of Global Tag.
     * @param key
     *            key of Global Tag.
     * @return id of Global Tag.
     */
    public static String getId( String namespace, String key )
    {
        // Example: namespace "Init" and key "Type" give "Init.Type"; a null part appears as
        // "null".
        return namespace + NAMESPACE_SPLITOR + key;
    }

    /**
     * Get id of Global Tag.
     * 
     * @return id of Global Tag.
     */
    public String getId()
    {
        return getId( namespace, key );
    }

    /**
     * Get namespace of Global Tag.
     * 
     * @return namespace of Global Tag.
     */
    public String getNamespace()
    {
        return this.namespace;
    }

    /**
     * Get key of Global Tag.
     * 
     * @return key of Global Tag.
     */
    public String getKey()
    {
        return this.key;
    }

    /**
     * Get value of Global Tag.
     * 
     * @return value of Global Tag.
     */
    public String getValue()
    {
        return this.value;
    }

    /**
     * Lists every prefix of the namespace: "A.B.C" gives "A", "A.B" and "A.B.C". An empty
     * namespace yields one empty string.
     */
    public static List<String> getTagDicNames( String namespace )
    {
        List<String> names = new LinkedList<>();
        StringBuilder name = new StringBuilder();
        // The regex escape is required, since a bare "." would match every character.
        for ( String section : namespace.split( "\\." ) )
        {
            name.append( section );
            names.add( name.toString() );
            name.append( "." );
        }

        return names;
    }
}
