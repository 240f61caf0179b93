package com.velrator.smc.configuration.internal.qe.serialize;

/**
 * An extra attribute of a segment, saved as an XML attribute of its Segment element.
 */
public class QEAttribute 
{
	/// <summary>
    /// The id, used as the attribute name.
    /// </summary> 
    private String id;
    
	/// <summary>
    /// The value.
    /// </summary> 
    private String value;
	
	public QEAttribute()
    {
        
    }
    
	public QEAttribute(String id, String value)
    {
        this.id = id;
        this.value = value;
    }

     public String getId() { return this.id; }

     public String getValue() { return this.value; }

     public void setId(String id) { this.id = id; }

     public void setValue(String value) { this.value = value; }
}
