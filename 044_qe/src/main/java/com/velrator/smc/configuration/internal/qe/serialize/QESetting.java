/*
 * Holds one setting as an id string and a value string. The typed setters store the number or
 * boolean as text with String.valueOf, and the typed getters parse that text back on every call.
 * QEMemento reads and writes only the string forms, as the id and value attributes of a Setting
 * element.
 */
package com.velrator.smc.configuration.internal.qe.serialize;

public class QESetting 
{
	/// <summary>
    /// The id.
    /// </summary> 
    private String id;
    
	/// <summary>
    /// The value.
    /// </summary> 
    private String value;
	
	/**
	 * Leaves id and value null until a setter runs.
	 */
	public QESetting()
    {
        
    }
    
	public QESetting(String id, String value)
    {
        this.id = id;
        this.value = value;
    }
    
	 /**
	  * The numeric getters throw a runtime exception when the text is null or not a number of that
	  * type, for example Integer.parseInt("1.5").
	  */
	 public float getFloatId() { return Float.parseFloat(this.id); }
	 
     public double getDoubleId() { return Double.parseDouble(this.id); }
     
     public int getIntegerId() { return Integer.parseInt(this.id); }
     
     public long getLongId() { return Long.parseLong(this.id); }

     public String getStringId() { return this.id; }

     /**
      * Never throws: any text other than "true", ignoring case, gives false, and so does null.
      */
     public boolean getBooleanId() { return Boolean.parseBoolean(this.id); }
     
     public float getFloatValue() { return Float.parseFloat(this.value); }
	 
     public double getDoubleValue() { return Double.parseDouble(this.value); }
     
     public int getIntegerValue() { return Integer.parseInt(this.value); }
     
     public long getLongValue() { return Long.parseLong(this.value); }

     public String getStringValue() { return this.value; }

     public boolean getBooleanValue() { return Boolean.parseBoolean(this.value); }
     
     /**
      * String.valueOf(1.5f) stores "1.5", which getFloatId parses back to 1.5.
      */
     public void setFloatId(float id) { this.id = String.valueOf(id); }
	 
     public void setDoubleId(double id) { this.id = String.valueOf(id); }
     
     public void setIntegerId(int id) { this.id = String.valueOf(id); }
     
     public void setLongId(long id) { this.id = String.valueOf(id); }

     public void setStringId(String id) { this.id = id; }

     public void setBooleanId(boolean id) { this.id = String.valueOf(id); }
     
     public void setFloatValue(float value) { this.value = String.valueOf(value); }
	 
     public void setDoubleValue(double value) { this.value = String.valueOf(value); }
     
     public void setIntegerValue(int value) { this.value = String.valueOf(value); }
     
     public void setLongValue(long value) { this.value = String.valueOf(value); }

     public void setStringValue(String value) { this.value = value; }

     public void setBooleanValue(boolean value) { this.value = String.valueOf(value); }
}
