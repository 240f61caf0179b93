/*
 * Builds the settings page for the error control module. initializeOption reads the module's
 * category and error-source tables and all its options from the allocatable, and initializeUI
 * binds each option to its widget. initializeOption must run first, because initializeUI
 * dereferences the option fields it fills. getAllEcmSources builds display-name lookup maps once.
 * The combo and radio listeners then call updateSrcEvent, which filters the error sources of the
 * chosen category into the parallel lists itemsSrcEvt and valsSrcEvt. The four SoftwareAlarm
 * sources are listed only while the pseudo mode of opecmos is selected. deinitializeUI detaches
 * every listener that initializeUI added.
 */
package com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.ui;

import com.velrator.smc.tools.swcomponent.codegenerator.composite.CheckButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.ComboBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.CompositePreference;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelBindingOption;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.LabelTextBindingToOptionActualValue;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.RadioButtonBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.composite.TextBindingItem;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.AbstractECM;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMCategory;
import com.velrator.smc.tools.swcomponent.codegenerator.rh850.ecm.ip1.IECMErrorSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IAllocatableOptionSource;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IDynamicItem;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOption;
import com.velrator.smc.tools.swcomponent.codegenerator.setting.IOptionSelectionListener;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class ECMComposite extends AbstractECMComposite {
    
    /**
     * Its items "normal" and "pseudo" back the two mode radio buttons. Its current selection also
     * decides whether additems lets the software-alarm sources through.
     */
    protected IOption opecmos;
    protected IOption opdelayt;
    protected IOption opoperation;
    private IOption opeeoclear;
    private IOption operroro;
    private IOption opeetc0;
    private IOption operrort0;
    private IOption operrort1;
    private IOption opeetc1;
    /**
     * opeetc2, operrort2, opeetc3 and operrort3 may be null. initializeUI binds the trigger 2 and
     * 3 widgets only when opeetc2 or opeetc3 is non-null.
     */
    private IOption opeetc2;
    private IOption operrort2;
    private IOption opeetc3;
    private IOption operrort3;

    protected IOption opecmint;
    private IOption opdels;
    protected IOption opdelaytmUnit;
    private IOption operroroUnit;
    private IOption operrortr0Unit;
    private IOption operrortr1Unit;
    private IOption operrortr2Unit;
    private IOption operrortr3Unit;
    private IOption opcmbnumos;
    private IOption opcmbscf;

    protected IOptionSelectionListener optPri1SelectionChanged;
    protected IOptionSelectionListener optPri2SelectionChanged;
    protected IOptionSelectionListener optSrcCfgSelectionChanged;
    protected IOptionSelectionListener optcmosSelectionChanged;
    protected IOptionSelectionListener optSrcEvtSelectionChanged;

    /**
     * Shows the dynamic-mode label only while the dynamic operation radio button is selected, and
     * hides it otherwise.
     */
    protected  SelectionAdapter rbdynSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            lbldyn.setVisible(rbdyn.getSelection());
        }
    };

    /**
     * Registered on both mode radio buttons. The set of offered source events depends on the mode,
     * so the event combo is rebuilt. Links to any existing software-alarm children are then
     * removed.
     */
    protected SelectionAdapter refSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            updateSrcEvent();
            removeSoftwareAlarmLink();
        }
    };
    /**
     * A different source configuration means a different category, so the event combo is refilled
     * before the add button's enabled state is refreshed.
     */
    protected SelectionAdapter cmbSrcCfgSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            // refresh Source Event
            updateSrcEvent();
            refreshbtnAddEcmenable();
        }
    };
    protected SelectionAdapter cmbSrcEvtSelectionListener = new SelectionAdapter() {
        public void widgetSelected(SelectionEvent e) {
            refreshbtnAddEcmenable();
        }
    };

    public ECMComposite(Composite parent, int style) {
        super(parent, style);
    }

    /**
     * Caches the module's category, error and error-list tables, then looks up each option by its
     * key. catInfo and errorInfo must be assigned before getAllEcmSources, which iterates both
     * maps. Of the options read here, only opeetc2 and opeetc3 are null-checked later.
     */
    protected void initializeOption() {
        AbstractECM elc = ((AbstractECM) getAllocatable());
        catInfo = elc.getCatInfo();
        errorInfo = elc.getErrorInfo();
        errorList = elc.getErrorList();
        elcAlloc = getAllocatable();
        IAllocatableOptionSource options = (getAllocatable().getAdapter(
                IAllocatableOptionSource.class));
        getAllEcmSources();
        opecmos = options.getOption("opecmos");
        opdelayt = options.getOption("opdelaytm");
        opoperation = options.getOption("opoperation");    
        opeeoclear = options.getOption("opeeoclear");
        operroro = options.getOption("operroro");    
        opeetc0 = options.getOption("opeetc0");
        operrort0 = options.getOption("operrortr0");    
        operrort1 = options.getOption("operrortr1");
        opeetc1 = options.getOption("opeetc1");    
        opeetc2 = options.getOption("opeetc2");
        operrort2 = options.getOption("operrortr2");    
        opeetc3 = options.getOption("opeetc3");
        operrort3 = options.getOption("operrortr3");
        opecmint = options.getOption("ecmPriority");    
        opdels = options.getOption("dclsPriority");        
        opdelaytmUnit = options.getOption("opdelaytmUnit");    
        operroroUnit = options.getOption("operroroUnit");
        operrortr0Unit = options.getOption("operrortr0Unit");    
        operrortr1Unit = options.getOption("operrortr1Unit");
        operrortr2Unit = options.getOption("operrortr2Unit");    
        operrortr3Unit = options.getOption("operrortr3Unit");
        opcmbnumos = options.getOption("numos");    
        opcmbscf = options.getOption("sampling");
    }

    protected void deinitializeOption() {

    }

    /**
     * Fills the category and event combos first, then attaches the combo listeners. After that it
     * creates one binding per widget and option or option item. Each value-type setting binds four
     * pieces: a name label, a value text, a unit combo and an actual-value label.
     */
    protected void initializeUI() {
        updateSrcConfig();
        cmbesc.addSelectionListener(cmbSrcCfgSelectionListener);
        cmbes.addSelectionListener(cmbSrcEvtSelectionListener);
        
        new RadioButtonBindingItem(rbnep, opecmos.getItem("normal"));
        new RadioButtonBindingItem(rbped, opecmos.getItem("pseudo"));
        new LabelBindingOption(lbldelaytimer, opdelayt);
        // The value item is cast to IDynamicItem for the text binding. The unit combo binds to a
        // separate option, opdelaytmUnit.
        new TextBindingItem(textdelaytimer, (IDynamicItem) opdelayt.getItem("opdelaytmvalue"));
        new ComboBindingOption(cmbdelaytimer, opdelaytmUnit);
        new LabelTextBindingToOptionActualValue(lbldelaytimerac ,opdelayt);

        new RadioButtonBindingItem(rbnon, opoperation.getItem("non"));
        new RadioButtonBindingItem(rbdyn, opoperation.getItem("dynamic"));
        new CheckButtonBindingItem(cberroro, opeeoclear.getItem("Enable"));
        new LabelBindingOption(lbleos, operroro);
        new TextBindingItem(texteos, (IDynamicItem) operroro.getItem("operrorovalue"));
        new ComboBindingOption(cmbeos, operroroUnit);
        new LabelTextBindingToOptionActualValue(lbleosac ,operroro);
        new CheckButtonBindingItem(btnErrorTrigger0, opeetc0.getItem("Enable"));
        new LabelBindingOption(lblet0, operrort0);
        new TextBindingItem(textet0, (IDynamicItem) operrort0.getItem("operrort0value"));
        new ComboBindingOption(cmbet0, operrortr0Unit);
        new LabelTextBindingToOptionActualValue(lblet0ac ,operrort0);

        new CheckButtonBindingItem(btnErrorTrigger1, opeetc1.getItem("Enable"));
        new LabelBindingOption(lblet1, operrort1);
        new TextBindingItem(textet1, (IDynamicItem) operrort1.getItem("operrort1value"));
        new ComboBindingOption(cmbet1, operrortr1Unit);
        new LabelTextBindingToOptionActualValue(lblet1ac ,operrort1);
        if (opeetc2 != null){
            new CheckButtonBindingItem(btnErrorTrigger2, opeetc2.getItem("Enable"));
            new LabelBindingOption(lblet2, operrort2);
            new TextBindingItem(textet2, (IDynamicItem) operrort2.getItem("operrort2value"));
            new ComboBindingOption(cmbet2, operrortr2Unit);
            new LabelTextBindingToOptionActualValue(lblet2ac ,operrort2);
        }
        if (opeetc3 != null){
            new CheckButtonBindingItem(btnErrorTrigger3, opeetc3.getItem("Enable"));
            new LabelBindingOption(lblet3, operrort3);
            new TextBindingItem(textet3, (IDynamicItem) operrort3.getItem("operrort3value"));
            new ComboBindingOption(cmbet3, operrortr3Unit);
            new LabelTextBindingToOptionActualValue(lblet3ac ,operrort3);
        }
        new ComboBindingOption(cmbnumber, opcmbnumos);
        new LabelBindingOption(lblnumber, opcmbnumos);
        new ComboBindingOption(cmbscf, opcmbscf);
        new LabelBindingOption(lblscf, opcmbscf);
        
        new ComboBindingOption(cmbecm, opecmint);
        new ComboBindingOption(cmbdels, opdels);
        new LabelBindingOption(lblecm, opecmint);
        new LabelBindingOption(lbldcls, opdels);
        // deinitializeUI removes exactly these three listeners and the two combo listeners added
        // above.
        rbdyn.addSelectionListener(rbdynSelectionListener);
        rbnep.addSelectionListener(refSelectionListener);
        rbped.addSelectionListener(refSelectionListener);
    }

    protected void deinitializeUI() {
        rbdyn.removeSelectionListener(rbdynSelectionListener);
        rbnep.removeSelectionListener(refSelectionListener);
        rbped.removeSelectionListener(refSelectionListener);
        cmbesc.removeSelectionListener(cmbSrcCfgSelectionListener);
        cmbes.removeSelectionListener(cmbSrcEvtSelectionListener);
    }

    /**
     * Builds the lookup maps, taking Japanese or English names according to isJa. Each category
     * display name maps to its category id in allecmSourcescrid and is appended to allecmSources
     * in map iteration order. A repeated category name overwrites the earlier id but is still
     * appended again. Each error source is keyed by its display name followed by its category id
     * and maps to its error source number. For example, a source named X in category C gets the
     * key "XC".
     */
    protected void getAllEcmSources(){
        String name = "";
        Set<String> key= catInfo.keySet();
        for(Iterator it =key.iterator(); it.hasNext();){
            String catid = (String) it.next();
            List<IECMCategory> icat = catInfo.get(catid);
            for (IECMCategory info : icat) {
                if (isJa) {
                    name = info.getCategoryJpName();
                } else {
                    name = info.getCategoryEnName();
                }
                allecmSourcescrid.put(name, info.getCategoryId());
                allecmSources.add(name);
            }
        }
        Set<String> key2= errorInfo.keySet();
        for(Iterator it =key2.iterator(); it.hasNext();){
            String errid = (String) it.next();
            List<IECMErrorSource> ec = errorInfo.get(errid);
            for (IECMErrorSource info : ec) {
                if (isJa) {
                    name = info.getErrorSourceJpName();
                } else {
                    name = info.getErrorSourceEnName();
                }
                // Appending the category id keeps identical source names in different categories
                // from overwriting one another in allecmSourcesid.
                name = name + info.getCategoryId();
                allecmSourcesid.put(name, info.getErrorSourceNumber());
            }
        }
    }
    
    /**
     * Removes the link for each of the four software-alarm children that exists and skips absent
     * ones. Called when the mode changes, since additems offers these sources only in pseudo mode.
     */
    protected void removeSoftwareAlarmLink() {
        if (getAllocatable().containsChild("SoftwareAlarm0")) {
            removeLink("SoftwareAlarm0");
        }
        if (getAllocatable().containsChild("SoftwareAlarm1")) {
            removeLink("SoftwareAlarm1");
        }
        if (getAllocatable().containsChild("SoftwareAlarm2")) {
            removeLink("SoftwareAlarm2");
        }
        if (getAllocatable().containsChild("SoftwareAlarm3")) {
            removeLink("SoftwareAlarm3");
        }
    }
    
    /**
     * Order matters. updateSrcEvent reads the text currently shown in cmbesc, so cmbesc is filled
     * and its first entry selected before the events are derived.
     */
    protected void updateSrcConfig() {
        updateSrcResource();
        updateSrcEvent();
        refreshbtnAddEcmenable();
    }

    /**
     * Replaces all items and selects the first. With an empty list, SWT ignores the out-of-range
     * select(0) and nothing is selected.
     */
    protected void setConfigItems(Combo cmb, List<String> itemList) {
        clearCombo(cmb);
        cmb.setToolTipText("");
        cmb.setItems(itemList.toArray(new String[0]));
        cmb.select(0);
    }

    protected void updateSrcResource() {
        setConfigItems(cmbesc, allecmSources);
    }

    /**
     * Clears both parallel lists so that names in itemsSrcEvt and numbers in valsSrcEvt line up
     * index for index. It then refills the event combo from the names.
     */
    protected void updateSrcEvent() {
        itemsSrcEvt.clear();
        valsSrcEvt.clear();
        getSrcEvents();
        refreshComboSelection(cmbes, valsSrcEvt, itemsSrcEvt);
    }
    /**
     * Maps the text shown in cmbesc back to its category id. Then, across every list in errorInfo,
     * it passes each error source of that category to additems. If the id is not a key of catInfo,
     * nothing is added and the event combo ends up empty.
     */
    protected void getSrcEvents() {
        itemsSrcEvt.clear();
        
        String resource = allecmSourcescrid.get(cmbesc.getText());
        if (catInfo.containsKey(resource)) {
        Iterator<List<IECMErrorSource>> it = errorInfo.values().iterator();
             while (it.hasNext()) {
                 for (IECMErrorSource info : it.next()) {
                     if (resource.equals(info.getCategoryId())) {
                         additems(info);
                     }
                 }
             }
        }
    }

    /**
     * SoftwareAlarm0 to SoftwareAlarm3 are added only while opecmos has "pseudo" selected. Every
     * other error source is added regardless of mode.
     */
    private void additems(IECMErrorSource info) {
        if(info.getErrorSourceId().equals("SoftwareAlarm0")){
            if (opecmos.getSelection().getId().equals("pseudo")) {
                addSrcEvt(info);
            }
        }else if(info.getErrorSourceId().equals("SoftwareAlarm1")){
            if (opecmos.getSelection().getId().equals("pseudo")) {
                addSrcEvt(info);
            }
        }else if(info.getErrorSourceId().equals("SoftwareAlarm2")){
            if (opecmos.getSelection().getId().equals("pseudo")) {
                addSrcEvt(info);
            }
        }else if(info.getErrorSourceId().equals("SoftwareAlarm3")){
            if (opecmos.getSelection().getId().equals("pseudo")) {
                addSrcEvt(info);
            }
        }else{
            addSrcEvt(info);
        }
    }
    /**
     * Appends the source number and its localized display name at the same index of the two
     * parallel lists.
     */
    private void addSrcEvt(IECMErrorSource info) {
        valsSrcEvt.add(info.getErrorSourceNumber());
        String name = isJa ? info.getErrorSourceJpName() : info.getErrorSourceEnName();
        itemsSrcEvt.add(name);
    }

     /**
      * Fills a CCombo and brings its option in line with it. With no values, the combo is disabled
      * and the option set to "NIL". With exactly one value, that value is selected. With several,
      * the previous selection is kept when it is still offered, else the first value is used.
      * Example: values [a, b] with b previously selected keeps b and selects b's item name in the
      * combo.
      */
     protected void refreshSelection(
            IOption opt,
            CCombo cmb,
            List<String> optValues,
            List<String> cmbItems)
    {
        String value;
        // Read before the items change so the earlier choice can be restored when it is still in
        // optValues.
        final String oldValue = opt.getSelection().getId();

        cmb.setItems(cmbItems.toArray(new String[0]));

        if (optValues.isEmpty()) {
            cmb.setEnabled(false);
            opt.setSelection("NIL");
        }
        else if (optValues.size() == 1) {
            cmb.select(0);
            cmb.setEnabled(true);

            opt.setSelection(optValues.get(0));
        }
        else {
            cmb.setEnabled(true);

            if (optValues.contains(oldValue)) {
                value = oldValue;
            }
            else {
                value = optValues.get(0);
            }

            // The combo is searched by the option item's name, so cmbItems must contain that name.
            // Otherwise indexOf returns -1 and SWT ignores the select.
            String item = opt.getItem(value).getName();

            cmb.select(cmb.indexOf(item));
            opt.setSelection(value);
        }
    }
    
    /**
     * Refills the combo with cmbItems, selecting the first entry, and enables it even when the
     * list is empty.
     */
    protected void refreshComboSelection(
            Combo cmb,
            List<String> optValues,
            List<String> cmbItems)
    {
        setComboItems(cmb, cmbItems);

        cmb.setEnabled(true);
    }

    protected void setComboItems(Combo cmb, List<String> itemList) {
        clearCombo(cmb);
        for (String item : itemList) {
            cmb.add(item);
        }
        cmb.select(0);
    }

    /**
     * Repeats removeAll until the combo reports zero items.
     */
    protected void clearCombo(Combo cmb) {
        while (cmb.getItemCount() > 0) {
            cmb.removeAll();
        }
    }
    
    /**
     * Only the selected tab index is saved, under the key "TabSet". setPreference reads the same
     * key back to restore it.
     */
    @Override
    public CompositePreference getPreference() {
        CompositePreference preference = new CompositePreference();

        preference.putInteger("TabSet", tabFolder.getSelectionIndex());

        return preference;
    }

    @Override
    public void setPreference(CompositePreference preference) {
        tabFolder.setSelection(preference.getInteger("TabSet"));
    }

}
