/*
 * Turns drawer item clicks into selection changes on a FastAdapter. handleItemClick filters out
 * non-selectable items and resets an optional undo helper, then removeItemById finds the item by
 * identifier and makes it the selection.
 */
package app.listui;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapterExtension;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import app.core.Resettable;

public class ItemRemover {
    protected FastAdapter<IDrawerItem> adapter;
    private boolean multiSelectEnabled = false;
    private boolean singleSelectEnabled = false;
    private boolean selectOnClick = false;
    private boolean deselectOnClick = false;
    private boolean removeOnEmpty = true;
    private Resettable undoHelper;
    private Drawer listener;

    /**
     * Returns false after handling a selectable item and true for any other, leaving
     * non-selectable clicks untouched.
     */
    public boolean handleItemClick(IDrawerItem item) {
        if(item.isSelectable()) {
            if (undoHelper != null && undoHelper.isEnabled()) {
                undoHelper.reset();
            }
            removeItemById(item.getIdentifier());
            return false;
        } else {
            return true;
        }
    }
    /**
     * Matching items that are already selected are left alone; if several items share the
     * identifier, each unselected one clears the selection before being selected, so the last such
     * match ends up selected.
     */
    public void removeItemById(long identifier) {
        if (identifier == -1) {
            adapter.deselect();
        }
        int itemCount = adapter.getItemCount();
        for (int i = 0; i < itemCount; i++) {
            IDrawerItem item = adapter.getItem(i);
            if (item.getIdentifier() == identifier) {
                if(!item.isSelected()){
                    adapter.deselect();
                    adapter.select(i);
                }
            }
        }
    }
    public ItemRemover setListener(Drawer listener) {
        this.listener = listener;
        return this;
    }
    public ItemRemover addExtension(IAdapterExtension<IDrawerItem> extension) {
        return this;
    }
}
