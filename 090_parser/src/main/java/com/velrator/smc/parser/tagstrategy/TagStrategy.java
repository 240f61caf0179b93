/*
 * Resolves tag names against several scoped TagDictionary layers: reserved, local, global, in-use
 * and project settings. Lookups try the layers in that order, stop at the first layer holding a
 * match of the wanted kind, and each layer also searches its own parent chain. Callers change
 * scope by swapping the local and in-use dictionaries through the setters, while the global,
 * project and reserved layers stay fixed for the life of the object.
 */
package com.velrator.smc.parser.tagstrategy;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * tag manager class
 *
 */
public class TagStrategy {
    
    private TagDictionary _projectSettingTag = new TagDictionary("Project");
    private TagDictionary _topTag = new TagDictionary("Top");
    /**
     * Starts as the same object as _topTag, so until setInuseTag is called the in-use step
     * searches the top dictionary.
     */
    private TagDictionary _inuseTag = _topTag;
    private TagDictionary _globalTag = new TagDictionary("Global");
    /**
     * Starts as the same object as _globalTag, so the local and global steps search one dictionary
     * until setLocalTag swaps in another.
     */
    private TagDictionary _localTag = _globalTag;
    private TagDictionary _reservedTag = new TagDictionary("Reserved");
    private TagDictionary _buildInFunctionTag = null;
    
    private Map<String,TagDictionary> _subTag = new LinkedHashMap<String,TagDictionary>();


    public TagDictionary getTopTag() {
        return this._topTag;
    }

    public TagDictionary getInuseTag() {
        return _inuseTag;
    }
    
    public void setInuseTag(TagDictionary dic) {
        this._inuseTag = dic;
    }

    public TagDictionary getLocalTag() {
        return _localTag;
    }
    
    public void setLocalTag(TagDictionary tags) {
        _localTag = tags;
    }
    
    public TagDictionary getGlobalTag() {
        return _globalTag;
    }

    public TagDictionary getProjectTag() {
        return _projectSettingTag;
    }
    
    public Map<String, TagDictionary> getSubTag() {
        return _subTag;
    }

    
    public TagDictionary getBuildInFunctionTag() {
        return _buildInFunctionTag;
    }

    public void setBuildInFunctionTag(TagDictionary tags) {
        _buildInFunctionTag = tags;
    }

    /**
     *check if contained the tag
     * @param tag tag name
     * @return return true if the name exists, otherwise false
     */
    public boolean containsTag(String tag){
    	if(_reservedTag.containsTagValue(tag)){
			return true;
		}
    	if(_localTag.containsTagValue(tag)){
			return true;
		}
		if(_globalTag.containsTagValue(tag)){
			return true;
		}
		if(_inuseTag.containsTagValue(tag)){
			return true;
		}
		if(_projectSettingTag.containsTagValue(tag)){
			return true;
		}
    	
		return false;
    }
    
    /**
     * get tag value from tag manager
     * @param tag tag name
     * @return tagValue tag value
     */
    public String getTagValue(String tag){
    	// A name found in the reserved layer is answered by getReservedTag rather than by the
    	// stored value.
    	if(_reservedTag.containsTagValue(tag)){
			return getReservedTag(tag);
		}
    	// containsTagValue is true only for a String value, so a dictionary or list under the same
    	// key in a higher layer does not hide a String further down: if local holds x as a
    	// TagDictionary and global holds x as "1", the result is "1".
    	if(_localTag.containsTagValue(tag)){
			return _localTag.getTagValue(tag);
		}
		if(_globalTag.containsTagValue(tag)){
			return _globalTag.getTagValue(tag);
		}
		if(_inuseTag.containsTagValue(tag)){
			return _inuseTag.getTagValue(tag);
		}
		if(_projectSettingTag.containsTagValue(tag)){
			return _projectSettingTag.getTagValue(tag);
		}
    	
		return null;
    }
    
    public boolean containsTagDic(String tag){
    	if(_localTag.containsTagDic(tag)){
			return true;
		}
		if(_globalTag.containsTagDic(tag)){
			return true;
		}
		if(_inuseTag.containsTagDic(tag)){
			return true;
		}
		if(_projectSettingTag.containsTagDic(tag)){
			return true;
		}
    	
		return false;
    }
    
    public TagDictionary getTagDic(String tag){
    	// Uses the same layer order as getTagValue but skips the reserved layer, and a match must
    	// be a TagDictionary.
    	if(_localTag.containsTagDic(tag)){
			return _localTag.getTagDic(tag);
		}
		if(_globalTag.containsTagDic(tag)){
			return _globalTag.getTagDic(tag);
		}
		if(_inuseTag.containsTagDic(tag)){
			return _inuseTag.getTagDic(tag);
		}
		if(_projectSettingTag.containsTagDic(tag)){
			return _projectSettingTag.getTagDic(tag);
		}
    	
		return null;
    }
    
    private String getReservedTag(String tag) {
    	// Only "today" has a computed value: the current date in the default time zone as a
    	// four-digit year, month and day joined by hyphens. Any other reserved name yields null.
    	if(tag.equals("today")){
    		SimpleDateFormat ft = 
    		new SimpleDateFormat("yyyy-MM-dd");
    		Calendar cal = Calendar.getInstance();
    		return ft.format(cal.getTime());
    	}
		return null;
	}
}
