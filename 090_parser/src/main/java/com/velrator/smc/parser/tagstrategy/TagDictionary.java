package com.velrator.smc.parser.tagstrategy;

import com.velrator.smc.parser.buildinfunction.BuiltInFunction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * tag manager class
 *
 */
public class TagDictionary{
    
    private String _dictionaryName; 

    public TagDictionary getParent() {
        return _parent;
    }

    public void setParent(TagDictionary parent) {
        this._parent = parent;
    }

    private TagDictionary _parent;
    
    /**
     * Values here are a String, TagDictionary, BuiltInFunction or List; the typed getters below
     * pick by runtime type and return null on a mismatch.
     */
    private Map<String,Object> _tags = new HashMap<String,Object>();

    /**
     * initualize tag manager
     */
    public TagDictionary(String name){
        _dictionaryName = name;
    }

    /**
     * add tag value
     * @param key tag name
     * @param value tag value
     */
    public void addTag(String key, String value){
        _tags.put(key, value);
    }

    public void addTagDic(String key, TagDictionary value){
        _tags.put(key, value);
    }

    /**
     * add tag value
     * @param key tag name
     * @param value tag function
     */
    public void addTagFunction(String key, BuiltInFunction value){
    	_tags.put(key, value);
    }
    
    public void addTagList(String key, List<String> value){
          _tags.put(key, value);
    }

    /**
     * get tag object from this tag manager or its parents
     * @param key tag name
     * @return tag object, or null if not found
     */
    private Object getTagObject(String key){
    	// containsKey rather than a null test, so a key stored here with a null value still hides
    	// the same key in every parent.
    	if(_tags.containsKey(key)){
            return _tags.get(key);
        } else if(_parent != null){
            // Walks the parent chain; the nearest dictionary holding the key answers, and
            // ancestors are not consulted after that.
            return _parent.getTagObject(key);
        }
        return null;
    }
    
    /**
     * Null both when the key is missing and when its nearest entry is not a String; a nearer
     * non-String entry hides a String of the same name in a parent.
     */
    public String getTagValue(String key){
    	Object ret = getTagObject(key);
    	if(ret == null){
    		return null;
    	} else if(ret instanceof String){
    		return (String)ret;
    	} 
    	return null;
    }
    
    public TagDictionary getTagDic(String key){
    	Object ret = getTagObject(key);
    	if(ret == null){
    		return null;
    	} else if(ret instanceof TagDictionary){
    		return (TagDictionary)ret;
    	} 
    	return null;
    }

    public BuiltInFunction getTagFunction(String key){
    	Object ret = getTagObject(key);
    	if(ret == null){
    		return null;
    	} else if(ret instanceof BuiltInFunction){
    		return (BuiltInFunction)ret;
    	} 
    	return null;
    }
    
    public List<String> getTagList(String key){
    	Object ret = getTagObject(key);
    	if(ret == null){
    		return null;
    	} else if(ret instanceof List<?>){
    		return (List<String>)ret;
    	} 
    	return null;
    }
    /**
     *check if contained the tag
     * @param key tag name
     * @return return true if the name exists, otherwise false
     */
    public boolean containsTagValue(String key){
    	// True only when the nearest entry for the key is a non-null String.
    	if(this.getTagValue(key) != null){
    		return true;
    	} else {
    		return false;
    	}
    }
    
    public boolean containsTagDic(String key){
    	if(this.getTagDic(key) != null){
    		return true;
    	} else {
    		return false;
    	}
    }
    
    public String getName() {
        return this._dictionaryName;
    }
    
    /**
     * clear up tag manager 
     */
    public void clear(){
    	for(Map.Entry<String, Object> pair : _tags.entrySet()){
    		if(pair instanceof TagDictionary){
    			((TagDictionary) pair).clear();
    		}
    	}
        _tags.clear();
    }
}
