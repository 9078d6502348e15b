/*
 * Process-wide holder for two lists of selected item strings and their IDs, shared between screens
 * through getInstance. The setters replace the list references, so callers share the very lists
 * they pass in and get back.
 */
package com.melberex.helper;

import java.util.ArrayList;
import java.util.List;

public class SelectionHolder {
    private List<String> selectedItems;
    private List<String> selectedIds;
    private static SelectionHolder instance;

    /**
     * Created on the first call, when both lists start empty, not null.
     */
    public static SelectionHolder getInstance() {
        if (instance == null) {
            instance = new SelectionHolder();
        }
        return instance;
    }

    private SelectionHolder() {
        selectedItems = new ArrayList<>();
        selectedIds = new ArrayList<>();
    }

    public void setSelectedItems(List<String> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
    }

    public List<String> getSelectedItems() {
        return selectedItems;
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }
}
