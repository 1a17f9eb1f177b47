/*
 * Adapts a menu's items to a list view while hiding the menu's expanded item. updateCheckedIndex
 * finds the expanded item's index, or -1 if there is none. getCount then shrinks by one, and
 * getItem shifts positions at or past that index by one, so the adapter skips it. getView inflates
 * or reuses rows, enables a group divider where the group changes, and binds the item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
   public final int itemLayoutRes;
   public final MenuBuilder menuBuilder;
   public final boolean includeHidden;
   public final LayoutInflater inflater;
   /**
    * Index of the expanded item in the non-action list, or -1 when no item is expanded or it is
    * not found.
    */
   public int checkedIndex = -1;
   public boolean forceShowIcon;

   public MenuItemAdapter(MenuBuilder menuBuilder, LayoutInflater inflater, boolean includeHidden, int itemLayoutRes) {
      this.includeHidden = includeHidden;
      this.inflater = inflater;
      this.menuBuilder = menuBuilder;
      this.itemLayoutRes = itemLayoutRes;
      this.updateCheckedIndex();
   }

   public final void updateCheckedIndex() {
      MenuItemImpl expanded = this.menuBuilder.mExpandedItem;
      if (expanded != null) {
         // flagActionItems is called before reading mNonActionItems, since that list is filled by
         // it.
         this.menuBuilder.flagActionItems();
         ArrayList<MenuItemImpl> items = this.menuBuilder.mNonActionItems;
         int size = items.size();

         for(int i = 0; i < size; ++i) {
            if (items.get(i) == expanded) {
               this.checkedIndex = i;
               return;
            }
         }
      }

      this.checkedIndex = -1;
   }

   @Override
   public final MenuItemImpl getItem(int position) {
      MenuBuilder menu = this.menuBuilder;
      ArrayList items;
      if (this.includeHidden) {
         menu.flagActionItems();
         items = menu.mNonActionItems;
      } else {
         items = menu.getVisibleItems();
      }

      // the expanded item is left out of the list
      int checked = this.checkedIndex;
      if (checked >= 0) {
         // Example: with checkedIndex 2, positions 0 and 1 map to items 0 and 1, and position 2
         // maps to item 3.
         if (position >= checked) {
            ++position;
         }
      }

      return (MenuItemImpl)items.get(position);
   }

   @Override
   public final int getCount() {
      MenuBuilder menu = this.menuBuilder;
      ArrayList items;
      if (this.includeHidden) {
         menu.flagActionItems();
         items = menu.mNonActionItems;
      } else {
         items = menu.getVisibleItems();
      }

      if (this.checkedIndex < 0) {
         return items.size();
      } else {
         return items.size() - 1;
      }
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
         convertView = this.inflater.inflate(this.itemLayoutRes, parent, false);
      }

      int group = this.getItem(position).mGroup;
      // The first row has no previous row, so it uses its own group and never shows a divider.
      int previousGroup = position - 1;
      if (previousGroup >= 0) {
         previousGroup = this.getItem(previousGroup).mGroup;
      } else {
         previousGroup = group;
      }

      ListMenuItemView itemView = (ListMenuItemView)convertView;
      // A divider is drawn only when the menu enables group dividers and this row's group differs
      // from the row above.
      itemView.setGroupDividerEnabled(this.menuBuilder.isGroupDividerEnabled() && group != previousGroup);
      MenuItemBinder binder = (MenuItemBinder)convertView;
      if (this.forceShowIcon) {
         // Only ever sets the icon flag to true; a recycled view keeps whatever it had when the
         // flag is false.
         itemView.setForceShowIcon(true);
      }

      binder.bind(this.getItem(position));
      return convertView;
   }

   @Override
   public final void notifyDataSetChanged() {
      // Recomputes the hidden index before notifying, so the count and positions reflect the
      // current expanded item.
      this.updateCheckedIndex();
      super.notifyDataSetChanged();
   }
}
