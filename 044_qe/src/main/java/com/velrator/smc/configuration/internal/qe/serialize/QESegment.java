package com.velrator.smc.configuration.internal.qe.serialize;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents a segment in memento.
 *
 */
public class QESegment {
	
	/**
	 * Used as this segment's key in its parent's map and written as its id attribute.
	 */
	private String id;
	
	/**
	 * Settings, sub-segments and attributes are separate maps, so one id may appear in each
	 * without conflict. Each map keeps the id the item had when it was added.
	 */
	private  Map<String, QESetting> settings;
	
	private Map<String, QESegment> segments;
	
	private Map<String, QEAttribute> attributes;
	
	/**
	 * Every add method replaces any existing entry with the same id.
	 */
	public QESegment(String id)
    {
        this.id = id;
        this.settings = new HashMap<String, QESetting>();
        this.segments = new HashMap<String, QESegment>();
        this.attributes = new HashMap<String, QEAttribute>();
    }
	
	/**
	 * @return id String.
	 */
	public String getId() { return this.id; }
	
	/**
	 * @param id String.
	 * @return  true if it contains specified id.
	 */
	public boolean contains(String id) { return this.settings.containsKey(id); }
	
	/**
	 * @param id String.
	 * @return  true if it contains specified id.
	 */
	public boolean containsSegment(String id) { return this.segments.containsKey(id); }
	
	/**
	 * @param id String.
	 * @return  true if it contains specified id.
	 */
	public boolean containsAttribute(String id) { return this.attributes.containsKey(id); }
	
	/**
	 * @param id String.
	 * @return QESetting.
	 */
	public QESetting get(String id) { return settings.get(id); }
	
	/**
	 * @param id String.
	 * @return QESegment.
	 */
	public QESegment getSegment(String id) { return this.segments.get(id); }

	/**
	 * @param id String.
	 * @return QEAttribute.
	 */
	public QEAttribute getAttribute(String id) { return this.attributes.get(id); }
	
	/**
	 * @return An unmodifiable Collection. 
	 */
	public Collection<QESetting> getAll() { return Collections.unmodifiableCollection(settings.values()); }
	
	/**
	 * @return An unmodifiable Collection. 
	 */
	public Collection<QESegment> getAllSegments() { return Collections.unmodifiableCollection(this.segments.values()); }

	/**
	 * @return An unmodifiable Collection. 
	 */
	public Collection<QEAttribute> getAllAttributes() { return Collections.unmodifiableCollection(this.attributes.values()); }
	
	/**
	 * @param setting QESetting
	 */
	public void add(QESetting setting) { this.settings.put(setting.getStringId(), setting); }
	
	/**
	 * @param segment QESegment
	 */
	public void addSegment(QESegment segment) { this.segments.put(segment.getId(), segment); }

	/**
	 * @param attribute QEAttribute
	 */
	public void addAttribute(QEAttribute attribute) { this.attributes.put(attribute.getId(), attribute); }
	
	/**
	 * @param id String
	 */
	public void remove(String id) { settings.remove(id); }
	
	/**
	 * @param id String
	 */
	public void removeSegment(String id) {this.segments.remove(id);}
	
	/**
	 * @param id String
	 */
	public void removeAttribute(String id) { this.attributes.remove(id); }
	
	/**
	 * Clear the settings. 
	 */
	public  void clear () { settings.clear(); }
	
	/**
	 * Clear the sub segments. 
	 */
	public void clearSegments() { this.segments.clear(); }
	
	/**
	 * Clear the attributes. 
	 */
	public void clearAttributes() { this.attributes.clear(); }
	
}
