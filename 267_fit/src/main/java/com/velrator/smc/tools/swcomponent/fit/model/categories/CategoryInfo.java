/*
 * Maps a JAXB "data-set" of category records and looks records up by module key. The list is
 * filled by unmarshalling or by the constructor, and a HashMap index is built from it on the first
 * getRecord call.
 */
package com.velrator.smc.tools.swcomponent.fit.model.categories;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "data-set")
public class CategoryInfo {
    /**
     * Not bound to XML; built once from recordList on the first lookup and kept afterwards, so
     * records added to the list later are not indexed.
     */
    private Map<String, RecordInfo>  recordMap;

    @XmlElement(name = "record")
    private List<RecordInfo> recordList;

    public CategoryInfo(List<RecordInfo> recordList) {
        this.recordList = recordList;
    }

    public CategoryInfo() {
        recordList =  new ArrayList<RecordInfo>();
    }

    public List<RecordInfo> getFullList()
    {
        return recordList;
    }

    public RecordInfo getRecord(String key) {
        if (recordMap == null){
            rebuildRecordMap();
        }
        return recordMap.get(key);
    }

    private void rebuildRecordMap() {
        recordMap = new HashMap<String, RecordInfo>();
        for (RecordInfo recInf:recordList){
            // When module keys repeat, the record that comes last in the list wins, because put
            // overwrites the earlier entry.
            recordMap.put(recInf.moduleKey, recInf);
        }
    }
}
