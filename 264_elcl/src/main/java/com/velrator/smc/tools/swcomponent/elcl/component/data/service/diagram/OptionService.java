/*
 * Builds the selectable items of one diagram option from its description, tracks which item is
 * selected, and tells listeners when the selection changes. The main constructor expands the
 * option's register list and slave option ids. It then fills an insertion-ordered map with items
 * from plain entries, from categories, and from event sources whose registers overlap this
 * option's registers. Provider-backed items are added later by parserProviderOptionItem and
 * re-enabled by refreshProviderOptionItem. Each item's enabled flag decides whether containItem,
 * getItemService and getItemServices see it. serialize and deserialize store the selection
 * together with the selected item's issues.
 */
package com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram;

import com.velrator.smc.service.serialize.Memento;
import com.velrator.smc.tools.swcomponent.elcl.ELCLPlugin;
import com.velrator.smc.tools.swcomponent.elcl.component.ELCLConfiguration;
import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.diagram.DiagramData;
import com.velrator.smc.tools.swcomponent.elcl.component.data.beans.diagram.DiagramData.Block.Cell.DiagramModel.OptionDescription.Item;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.Allocatable;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.IssueCheckerService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.IssueCheckerService.ErrorType;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.RegisterBinding;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.SerializeContants;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.categories.CategoriesService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.categories.CategoryService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.Event;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.OptionEvent;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.diagram.listener.OptionServiceSelectionListener;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.eventsource.EventSourceItemService;
import com.velrator.smc.tools.swcomponent.elcl.component.data.service.eventsource.EventSourceService;
import com.velrator.smc.tools.swcomponent.elcl.gef.model.LogicDeviceModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OptionService {

    /**
     * Supplies the adapters (categories, event sources, diagram, registers), the dirty and
     * importing flags, and the configuration used after notifications.
     */
    private Allocatable allocatable;

    /**
     * Register names this option may use, expanded by parserSupportRegisters and intersected with
     * event source items' registers.
     */
    private List<String> supportRegisters;

    private boolean enabled = true;

    private RegisterBinding registerBinding;

    private DiagramData.Block.Cell.DiagramModel.OptionDescription optionDescription;

    /**
     * Id of the currently selected item; defaultSelect is what refreshProviderOptionItem falls
     * back to, and oldValue is the selection before the last change.
     */
    private String select;

    private String defaultSelect;

    /**
     * Used as the selection when the description has no select. In that case an item with this id
     * and the noUsed value is also added.
     */
    protected static String emptySelectId = "empty";

    public static String noUsed = "NO_used";

    private static String categorySourceType = "categoriessource";

    private static String eventSourceType = "eventsource";

    public static String ELISELType = "ELISELProvider";

    /**
     * Items keyed by item id. LinkedHashMap keeps insertion order, so listings follow the order
     * items were first put. Putting an existing key replaces the item but keeps its place.
     */
    private Map<String, ItemService> itemServiceMap;

    /**
     * Plain listeners are notified before the selected item's circuit check, and UI listeners
     * after it. Both are HashSets, so the order among listeners in one set is not defined.
     */
    private Set<OptionServiceSelectionListener> optionOptionServiceSelectionListeners = new HashSet<OptionServiceSelectionListener>();

    private Set<OptionServiceSelectionListener> optionServiceUISelectionListeners = new HashSet<OptionServiceSelectionListener>();

    private DiagramModelService parent;

    private String oldValue;
    /**
     * Slave option ids split on commas, or null when the description gives none.
     */
    private String[] salveOptions;

    /**
     * Only creates the empty item map. The model argument is not stored, and every other field
     * keeps its default value.
     */
    public OptionService(LogicDeviceModel logicDeviceModel) {
        itemServiceMap = new LinkedHashMap<String, ItemService>();
    }

    public OptionService(DiagramData.Block.Cell.DiagramModel.OptionDescription optionDescription, Allocatable allocatable, DiagramModelService parent) {
        this.optionDescription = optionDescription;
        this.allocatable = allocatable;
        this.parent = parent;

        // Must run before the item loop, because judgeEventSourceItemSupport copies
        // supportRegisters.
        parserSupportRegisters();

        parseSalveOptions();

        itemServiceMap = new LinkedHashMap<String, ItemService>();

        // A given select becomes the default, current and old value at once. No item is added for
        // it here, so containItem is true for it only if the loop below adds an item with that id.
        if (null != optionDescription.getSelect()) {
            String select = optionDescription.getSelect();
            this.defaultSelect = select;
            this.select = select;
            this.oldValue = select;

        } else {
            defaultSelect = emptySelectId;
            this.select = emptySelectId;
            this.oldValue = emptySelectId;

            // The placeholder is put first, so it leads every listing of this option.
            itemServiceMap.put(defaultSelect, new ItemService(emptySelectId, OptionService.noUsed, "", this));
        }

        // An item with no source becomes one item. categoriessource yields one item per category,
        // and eventsource yields one item per supported event source item. Any other source, such
        // as a provider, adds nothing here.
        for (Item item : optionDescription.getItem()) {
            if (null == item.getSource() || item.getSource().isEmpty()) {
                // The check is by substring on the option id. For example, an id "output1" gets an
                // OutputItemService, while "output_neg" gets a plain ItemService.
                if (getId().contains("output") && !getId().contains("neg")) {
                    itemServiceMap.put(item.getId(), new OutputItemService(item, this));
                } else {
                    itemServiceMap.put(item.getId(), new ItemService(item, this));
                }
                continue;
            }

            if (categorySourceType.equals(item.getSource())) {
                CategoriesService categoriesService = allocatable.getAdapter(CategoriesService.class);
                for (CategoryService categoryService : categoriesService.getCategoryServices()) {
                    // Each category is keyed by the category's id, and every category shares the
                    // description item's value.
                    itemServiceMap.put(categoryService.getId(), new ItemService(categoryService, item.getValue(), this, item));
                }
            }
            if (eventSourceType.equals(item.getSource())) {
                EventSourceService eventSourceService = allocatable.getAdapter(EventSourceService.class);
                for (EventSourceItemService eventSourceItemService : eventSourceService.getEventSourceItemServices()) {
                    // Only event source items that share at least one register with this option
                    // are offered.
                    if (judgeEventSourceItemSupport(eventSourceItemService)) {
                        itemServiceMap.put(eventSourceItemService.getId(), new EventOptionItemService(eventSourceItemService, this));
                    }
                }
            }
        }
    }

    /**
     * Null until setEventSourceDiagramModelService is called. OutputItemService.bindingRegister
     * passes it into the register binding.
     */
    private DiagramModelService eventSourceDiagramModelService = null;



    /**
     * For example, "a,b" gives ["a","b"]. Whitespace is kept, so "a, b" gives "a" and " b". Null
     * or blank input leaves the array null.
     */
    private void parseSalveOptions() {
        if(this.optionDescription.getSlaveOptions()==null ||this.optionDescription.getSlaveOptions().isBlank()) {
            return;
        }
        this.salveOptions=optionDescription.getSlaveOptions().split(",");
    }

    public String[] getSlaveOptions() {
        return this.salveOptions;
    }

    /**
     * Intersects a copy so this option's own list stays unchanged. For example, option registers
     * [R1,R2] and item registers [R2,R3] leave [R2], which returns true.
     */
    private boolean judgeEventSourceItemSupport(EventSourceItemService eventSourceItemService) {
        List<String> supportRegisters = new ArrayList<String>(this.supportRegisters);
        supportRegisters.retainAll(eventSourceItemService.getSupportRegisters());
        if (null != supportRegisters && supportRegisters.isEmpty() == false) {
            return true;
        }
        return false;
    }

    public String getFilterOption() {
        return this.optionDescription.getFilterOption();
    }

    /**
     * Adds an item for each matching provider service in every diagram model, without checking
     * whether that model is used. Sources match when they contain ELISELProvider or "provider".
     * Provider items are keyed by provider id, so a later provider with the same id replaces the
     * earlier one.
     */
    public void parserProviderOptionItem() {
        for (Item item : optionDescription.getItem()) {
            if (null != item.getSource() && false == item.getSource().isEmpty() && (item.getSource().contains(ELISELType) || item.getSource().contains("provider"))) {

                DiagramService diagramService = this.allocatable.getAdapter(DiagramService.class);
                for (DiagramModelService diagramModel : diagramService.getDiagramModelServices()) {
                    if (diagramModel.containProviderService(item.getSource())) {
                        ProviderService providerService = diagramModel.getProviderServices(item.getSource());
                        if (null == providerService) {
                            continue;
                        }
                        itemServiceMap.put(providerService.getId(), new ProviderOptionItemService(providerService, this));
                    }
                }

            }
        }
    }

    /**
     * First disables every provider item, then re-enables only those found in diagram models that
     * are in use. No new items are created here, so this relies on parserProviderOptionItem having
     * run.
     */
    public void refreshProviderOptionItem() {
        cleanProviderOptionItems();

        for (Item item : optionDescription.getItem()) {
            if (null != item.getSource() && false == item.getSource().isEmpty()
                    && (item.getSource().contains(ELISELType) || item.getSource().contains("provider"))) {

                DiagramService diagramService = this.allocatable.getAdapter(DiagramService.class);
                for (DiagramModelService diagramModel : diagramService.getDiagramModelServices()) {
                    if (diagramModel.getUsed() && diagramModel.containProviderService(item.getSource())) {
                        ProviderService providerService = diagramModel.getProviderServices(item.getSource());
                        if (null == providerService) {
                            continue;
                        }
                        if (itemServiceMap.containsKey(providerService.getId())) {
                            itemServiceMap.get(providerService.getId()).setEnabled(true);
                        }
                    }
                }

            }
        }

        // For example, if the selection is provider "p1" and p1's model is no longer used, p1
        // stays disabled and containItem fails. setSelect then restores the default and notifies
        // as usual.
        if (false == containItem(select)) {
            setSelect(defaultSelect);
        }
    }

    public Allocatable getAllocatable() {
        return allocatable;
    }

    public DiagramModelService getParentDiagramModelService() {
        return parent;
    }

    /**
     * Returns null for ids that are absent or disabled. getAnyItemService below ignores the
     * enabled flag.
     */
    public ItemService getItemService(String itemId) {
        if (this.containItem(itemId)) {
            return itemServiceMap.get(itemId);
        } else {
            return null;
        }
    }

    public ItemService getAnyItemService(String itemId) {
        if (itemServiceMap.containsKey(itemId)) {
            return itemServiceMap.get(itemId);
        } else {
            return null;
        }
    }

    public String getDefaultSelection() {
        return this.defaultSelect;
    }

    private void cleanProviderOptionItems() {
        for (ItemService itemService : itemServiceMap.values()) {
            if (itemService instanceof ProviderOptionItemService) {
                itemService.setEnabled(false);
            }
        }
    }

    /**
     * Looks up the selected item whatever its enabled flag is.
     */
    public boolean hasIssues() {
        ItemService itemService = itemServiceMap.get(this.select);
        return itemService.hasIssue();
    }

    /**
     * Builds a new list of the enabled items in map order, so changing the list does not touch the
     * map.
     */
    public Collection<ItemService> getItemServices() {
        Collection<ItemService> itemServices = new ArrayList<ItemService>();
        for (ItemService itemService : itemServiceMap.values()) {
            if (itemService.getEnabled()) {
                itemServices.add(itemService);
            }
        }

        return itemServices;
    }

    /**
     * A live view of all items, disabled ones included.
     */
    public Collection<ItemService> getAllItemServices() {
        return itemServiceMap.values();
    }

    public boolean containItem(String itemId) {
        if (itemServiceMap.containsKey(itemId) == false) {
            return false;
        }
        return itemServiceMap.get(itemId).getEnabled();
    }

    public boolean isActive(String itemId) {
        if (select.equals(itemId)) {
            return true;
        }
        return false;
    }

    public String getId() {
        return optionDescription.getId();
    }

    public String getDisplay() {
        return optionDescription.getDisplay();
    }

    /**
     * oldValue must be saved before select is overwritten, so listeners receive both values. The
     * allocatable is marked dirty even while importing, but notifications are skipped then.
     */
    public void setSelect(String itemId) {
        // This compares values, so an equal string counts as no change.
        if (Objects.equals(select, itemId)) {
            return;
        }
        oldValue = select;
        select = itemId;
        getAllocatable().setDirty(true);
        if (false == getAllocatable().isImporting()) {
            selectNotifyListeners(oldValue, select);
        }
    }

    public String getSelect() {
        return select;
    }

    public boolean getEnabled() {
        return enabled;
    }

    /**
     * Re-runs the listeners and checks with old and new values both equal to the current
     * selection. Unlike setSelect, it does not check whether the allocatable is importing.
     */
    protected void triggerSelectRefresh() {
        String selectItem = select;
        selectNotifyListeners(selectItem, selectItem);
    }

    /**
     * A null current value sends nothing. Otherwise the steps run in this order: plain listeners,
     * the new item's circuit check (skipped when the option id contains "neg"), UI listeners, the
     * parent's error-checking listeners, and finally plugin issue handling when a configuration
     * exists.
     */
    private void selectNotifyListeners(String oldValue, String currentValue) {
        if (currentValue == null) {
            return;
        }
        Event event = new OptionEvent(this, false, oldValue, currentValue);
        for (OptionServiceSelectionListener optionServiceSelectionListener : this.optionOptionServiceSelectionListeners) {
            optionServiceSelectionListener.selectionChanged(event);
        }

        if (this.getId().contains("neg") == false && this.getAnyItemService(currentValue) != null) {
            this.getAnyItemService(currentValue).checkCircuitStatus();
        }

        for (OptionServiceSelectionListener optionServiceSelectionListener : this.optionServiceUISelectionListeners) {
            optionServiceSelectionListener.selectionChanged(event);
        }
        this.getParentDiagramModelService().notifyErrorCheckingListeners(this);


        ELCLConfiguration config = allocatable.getConfiguration();
		if(config != null){
			ELCLPlugin.handleIsues(config);
		}
    }

    public void addOptionServiceSelectionListener(OptionServiceSelectionListener optionServiceSelectionListener) {
        if (optionOptionServiceSelectionListeners.contains(optionServiceSelectionListener) == false) {
            optionOptionServiceSelectionListeners.add(optionServiceSelectionListener);
        }
    }

    public void removeOptionServiceSelectionListener(OptionServiceSelectionListener optionServiceSelectionListener) {
        if (optionOptionServiceSelectionListeners.contains(optionServiceSelectionListener)) {
            optionOptionServiceSelectionListeners.remove(optionServiceSelectionListener);
        }
    }

    public void addOptionServiceUISelectionListener(OptionServiceSelectionListener optionServiceSelectionListener) {
        if (optionServiceUISelectionListeners.contains(optionServiceSelectionListener) == false) {
            optionServiceUISelectionListeners.add(optionServiceSelectionListener);
        }
    }

    public void removeOptionServiceUISelectionListener(OptionServiceSelectionListener optionServiceSelectionListener) {
        if (optionServiceUISelectionListeners.contains(optionServiceSelectionListener)) {
            optionServiceUISelectionListeners.remove(optionServiceSelectionListener);
        }
    }

    /**
     * Expands the registers text. Text before "#n" is a prefix, and each parenthesised group after
     * it is either a range "a-b" or a list "a,b". For example, "P#n(1-3)(6,8)" gives P1, P2, P3,
     * P6, P8. Text without "#n" is kept as the single register.
     */
    private void parserSupportRegisters() {
        supportRegisters = new ArrayList<String>();
        if (optionDescription.getRegisters().contains("#n")) {
            String[] registerInfo = optionDescription.getRegisters().split("#n");

            String register = "\\(([^\\)]+)\\)";

            // Only the text between the first and second "#n" is scanned. Each match captures the
            // text inside one pair of parentheses.
            Matcher m = Pattern.compile(register).matcher(registerInfo[1]);

            String result;
            while (m.find()) {

                result = m.group(1);

                // A group with neither '-' nor ',', such as "(5)", adds nothing. A range whose
                // start exceeds its end also adds nothing. Non-numeric bounds make
                // Integer.parseInt throw NumberFormatException.
                if (result.contains("-")) {
                    String[] rangePorts = result.split("-");
                    int startPort = Integer.parseInt(rangePorts[0]);
                    int endPort = Integer.parseInt(rangePorts[1]);

                    while (startPort <= endPort) {
                        supportRegisters.add(registerInfo[0] + startPort++);
                    }
                }
                // Checked separately from the range branch, so a group containing both '-' and ','
                // enters both branches.
                if (result.contains(",")) {
                    String[] members = result.split(",");
                    for (String member : members) {
                        supportRegisters.add(registerInfo[0] + member);
                    }

                }
            }
        } else {
            supportRegisters.add(optionDescription.getRegisters());
        }
    }

    public String getRegisterSource() {
        return this.optionDescription.getRegisters();
    }

    public List<String> getSupportRegister() {
        return supportRegisters;
    }

    public RegisterBinding getRegisterBinding() {
        return this.registerBinding;
    }

    public void setRegisterBinding(RegisterBinding binding) {
        this.registerBinding = binding;
    }

    /**
     * Writes the display text and the selection. All issue checkers of the selected item go under
     * one container child, with one issueItem child each. This assumes the selected id has an item
     * in the map.
     */
    public void serialize(Memento memento) {
        memento.putString("display", getDisplay());
        memento.putString("select", getSelect());

        ItemService noneOuputSourceItemService = itemServiceMap.get(getSelect());
        Memento itemServiceIssueCheckerServicesdataMemento = new Memento(SerializeContants.itemServiceIssueCheckerServicesdata);
        for (IssueCheckerService issueCheckerService : noneOuputSourceItemService.issueCheckerServices) {
            Memento issueIteMemento = new Memento(SerializeContants.issueItem);
            issueIteMemento.putString("issueType", issueCheckerService.getType());
            issueIteMemento.putString("issueMessage", issueCheckerService.getIssueCheckerMessage());
            itemServiceIssueCheckerServicesdataMemento.putChild(issueIteMemento);
        }
        memento.putChild(itemServiceIssueCheckerServicesdataMemento);
    }

    /**
     * Restores through setSelect, which marks the allocatable dirty and notifies unless it is
     * importing. The selected item is then forced enabled, so a provider item restored before any
     * refresh still counts as present. Stored issues are appended to the item's existing checkers,
     * each with ErrorType.Error.
     */
    public void deserialize(Memento memento) {
        this.setSelect(memento.getString("select"));
        itemServiceMap.get(getSelect()).setEnabled(true);
        ItemService noneOuputSourceItemService = itemServiceMap.get(getSelect());
        Memento issueCheckerServicesHashMapMemento = memento.getChild(SerializeContants.itemServiceIssueCheckerServicesdata);
        Collection<Memento> issueItemMementosCollection = issueCheckerServicesHashMapMemento.getChildren(SerializeContants.issueItem);

        for (Memento issueItemMemento : issueItemMementosCollection) {
            String issueType = issueItemMemento.getString("issueType");
            String issueCheckerMessage = issueItemMemento.getString("issueMessage");
            IssueCheckerService issueCheckerService = new IssueCheckerService(issueType, issueCheckerMessage, ErrorType.Error);
            noneOuputSourceItemService.issueCheckerServices.add(issueCheckerService);
        }
    }

    public DiagramModelService getEventSourceDiagramModelService() {
        return this.eventSourceDiagramModelService;
    }

    public void setEventSourceDiagramModelService(DiagramModelService diagramModelService) {
        this.eventSourceDiagramModelService = diagramModelService;
    }

}
