/*
 * JAXB binding for a CommonData XML document: a root element holding a list of Item elements, each
 * read into a CommonItem. In each item, code is the one child element, and every other field comes
 * from an XML attribute with the same name. The code also decides which display name an item shows
 * and whether it supports a given register number. The ObjectFactory in the same package creates
 * both classes.
 */
package com.velrator.smc.tools.swcomponent.pfg.component.model.common;

import com.velrator.smc.tools.swcomponent.pfg.PFGUtility;
import com.velrator.smc.tools.swcomponent.pfg.component.service.CommonDataEntry;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "item"
})
@XmlRootElement(name = "CommonData")
public class CommonData {

    @XmlElement(name = "Item")
    protected List<CommonData.CommonItem> item;

    // Creates an empty list on first access, so this never returns null. It returns the live list,
    // so callers add or remove items through it directly.
    public List<CommonData.CommonItem> getItem() {
        if (item == null) {
            item = new ArrayList<CommonData.CommonItem>();
        }
        return this.item;
    }


	// One Item element: its code text plus attributes such as type, group, categoryId, bindingKey
	// and the supportRegNum list that isSupportRegNum checks.
	@XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "code"
    })
    public static class CommonItem {

        @XmlElement(required = true)
        protected String code;
        @XmlAttribute(name = "id")
        protected String id;
        @XmlAttribute(name = "name")
        protected String name;
        @XmlAttribute(name = "jaName")
        protected String jaName;
        @XmlAttribute(name = "supportRegNum")
        protected String supportRegNum;
        @XmlAttribute(name = "type")
        protected String type;
        @XmlAttribute(name = "unsupportPin")
        protected String unsupportPin;
        @XmlAttribute(name = "categoryId")
        protected String categoryId;
		// The XML attribute is named "formual" exactly, so documents must use that spelling for it
		// to bind.
		@XmlAttribute(name = "formual")
		protected String formual;
        @XmlAttribute(name = "interruptNum")
        protected String interruptNum;
        
		@XmlAttribute(name = "bindingKey")
		protected String bindingKey;
        
		@XmlAttribute(name = "group")
		protected String group;

		/**
		 * @return the formual
		 */
		public String getFormual() {
			return formual;
		}
		/**
		 * @param formual the formual to set
		 */
		public void setFormual(String formual) {
			this.formual = formual;
		}

		public String getCode() {
			return code;
		}
		
		public String getCategoryId(){
			return categoryId;
		}
		public void setCategoryId(String categoryId){
			this.categoryId = categoryId;
		}
		
		public void setCode(String value) {
			this.code = value;
		}

		public String getId() {
			return id;
		}

		public void setId(String value) {
			this.id = value;
		}

		public String getInterruptNum() {
			return interruptNum;
		}
		public void setInterruptNum(String interruptNum) {
			this.interruptNum = interruptNum;
		}
	
		public String getName() {
			// Returns jaName only when PFGUtility.isJaEnv() is true and jaName is non-empty;
			// otherwise it returns name.
			if (PFGUtility.isJaEnv() && jaName != null && !jaName.isEmpty()){
				return jaName;
			}
			return name;
		}
		
		public String getUnsupportPin(){
			return unsupportPin;
		}
		
		public void setUnsupportPin(String unsupportPin){
			this.unsupportPin = unsupportPin;
		}

		public void setName(String value) {
			this.name = value;
		}

		public String getSupportRegNum() {
			return supportRegNum;
		}

		public void setSupportRegNum(String value) {
			this.supportRegNum = value;
		}

		public String getType() {
			return type;
		}

		public void setType(String value) {
			this.type = value;
		}

		public String getBindingKey() {
			return bindingKey;
		}

		public void setBindingKey(String bindingKey) {
			this.bindingKey = bindingKey;
		}

		public String getGroup() {
			return group;
		}

		public void setGroup(String group) {
			this.group = group;
		}
		
		public String getJaName() {
			return jaName;
		}
		
		public void setJaName(String jaName) {
			this.jaName = jaName;
		}

		public boolean isSupportRegNum(String num) {
			// CommonDataEntry.getRegNums turns the supportRegNum text into separate numbers, and
			// the loop below checks them one at a time.
			String[] numbers = CommonDataEntry.getRegNums(getSupportRegNum());
			for (String regNumber:numbers) {
				// The match is exact string equality, so "3" matches only "3", not "03" or " 3".
				// An empty list, or no equal entry, returns false.
				if (regNumber.equals(num)) {
					return true;
				}
			}
			return false;
		}
	}

}
