package com.velrator.smc.content;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stores each tag twice, once by id and once by namespace and then key. Both maps keep insertion
 * order, so iteration follows the order tags were added.
 */
public class Globals
{
    private Map<String, Map<String, Global>> namsapceMaps = new LinkedHashMap<String, Map<String, Global>>();
    private Map<String, Global> idMaps = new LinkedHashMap<String, Global>();

    /**
     * Add Global Tags into collection.
     * 
     * @param addedGlobals
     *            Global Tags to be added.
     */
    public void addGlobals( Collection<Global> addedGlobals )
    {
        for ( Global global : addedGlobals )
        {
            addGlobal( global );
        }
    }

    /**
     * Add Global Tag into collection.
     * 
     * @param global
     *            Global Tag to be added.
     */
    public void addGlobal( Global global )
    {
        // A tag with an existing id replaces the old one in both maps, and the namespace keeps its
        // first position.
        idMaps.put( global.getId(), global );

        String namespace = global.getNamespace();
        // The namespace map is created on first use so the put below always has a map to write
        // into.
        if ( !namsapceMaps.containsKey( namespace ) )
        {
            namsapceMaps.put( namespace, new LinkedHashMap<String, Global>() );
        }

        namsapceMaps.get( namespace ).put( global.getKey(), global );
    }

    /**
     * Return <code>true<code> if collection contains Global Tag with key and namespace.
     * 
     * @param namespace
     *            namespace of Global Tag for searching.
     * @param key
     *            key of Global Tag for searching.
     * @return <code>true<code> if collection contains Global Tag with key and namespace.
     */
    public boolean containsGlobal( String namespace, String key )
    {
        // Checked first, because get on an unknown namespace returns null.
        if ( !namsapceMaps.containsKey( namespace ) )
        {
            return false;
        }

        return namsapceMaps.get( namespace ).containsKey( key );
    }

    /**
     * Return <code>true<code> if collection contains Global Tags with namespace.
     * 
     * @param namespace
     *            namespace of Global Tag for searching.
     * @return <code>true<code> if collection contains Global Tag with namespace.
     */
    public boolean containsGlobals( String namespace )
    {
        return namsapceMaps.containsKey( namespace );
    }

    /**
     * Get global tag with namespace and key.
     * 
     * @param namespace
     *            namespace of Global Tag for searching.
     * @param key
     *            key of Global Tag for searching.
     * @return Global Tag with namespace and key.
     */
    public Global getGlobal( String namespace, String key )
    {
        // Returns null both for an unknown namespace and for an unknown key.
        if ( !namsapceMaps.containsKey( namespace ) )
        {
            return null;
        }

        return namsapceMaps.get( namespace ).get( key );
    }

    /**
     * All Global Tags with namespace.
     * 
     * @param namespace
     *            namespace of Global Tag for searching.
     * @return all Global Tags with namespace.
     */
    public Collection<Global> getGlobals( String namespace )
    {
        if ( !namsapceMaps.containsKey( namespace ) )
        {
            // An unknown namespace gives an empty list rather than null.
            return Collections.emptyList();
        }

        // These views are read-only but still track later additions.
        return Collections.unmodifiableCollection( namsapceMaps.get( namespace ).values() );
    }

    /**
     * Get all Global Tags in collection. The type of return is map. The keys of map are the ids of Global Tag, the values of map are all global
     * tags.
     * 
     * @return all Global Tags in collection.
     */
    public Map<String, Global> getGlobals()
    {
        // Keyed by id, for example "Init.Type".
        return Collections.unmodifiableMap( idMaps );
    }

    /**
     * All namespaces of Global Tag in collection. Return a empty collection if there are no namspace in collection.
     * 
     * @return all namespaces of Global Tag in collection.
     */
    public Collection<String> getNamespaces()
    {
        return Collections.unmodifiableCollection( namsapceMaps.keySet() );
    }
}
