/*
 * Builds and wires the fixed parts of a drawer list around its RecyclerView by reading and
 * updating fields of a DrawerBuilder. Sticky header and footer views go into a RelativeLayout
 * container, header and footer views are added as ContainerItems to their adapters, and the
 * drawer's width, margins and sticky footer selection are set here. attachHeader and attachFooter
 * expect containerLayout and recyclerView to exist already, since they position the list below or
 * above the sticky views by id. Footer item views carry their DrawerItem as a tag, which
 * selectItemAt reads back to drive selectItem.
 */
package app.listui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import app.drawerutils.DrawerUtils;
import app.interfaces.DrawerItem;
import app.interfaces.SelectableDrawerItem;
import app.items.ClickableDrawerItem;
import app.items.ContainerItem;
import app.uiutils.UiUtils;

class ListLayouts {
    /**
     * Appends a full-width divider at least 1dp tall, converted to pixels, colored from the theme
     * via dividerColorAttr.
     */
    private static void addDividerLine(Context context, ViewGroup itemsLayout) {

        LinearLayout line = new LinearLayout(context);
        LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        line.setMinimumHeight((int) UiUtils.dpToPx(1, context));
        line.setOrientation(LinearLayout.VERTICAL);
        line.setBackgroundColor(UiUtils.getThemeColor(context, AttrIds.dividerColorAttr, ColorIds.dividerColor));
        itemsLayout.addView(line, lineLp);
    }

    /**
     * The divider, when enabled, is added before the items, so it becomes child 0 and shifts every
     * item index by one; selectItemAt compensates for this.
     */
    public static ViewGroup createItemsLayout(Context context, DrawerBuilder mIListView, View.OnClickListener onClickListener) {
        LinearLayout itemsLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemsLayout.setLayoutParams(lp);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        itemsLayout.setBackgroundColor(UiUtils.getThemeColor(context, AttrIds.backgroundColorAttr, ColorIds.backgroundColor));
        if (mIListView.stickyFooterDivider) addDividerLine(context, itemsLayout);
        addItemViews(mIListView, itemsLayout, onClickListener);
        return itemsLayout;
    }

    /**
     * Requires stickyFooterItems to be non-null; attachFooter only reaches here through
     * createItemsLayout after checking that the list has items.
     */
    public static void addItemViews(DrawerBuilder mIListView, ViewGroup container, View.OnClickListener onClickListener) {
        for (DrawerItem listAdapterItem : mIListView.stickyFooterItems) {
            View view = (listAdapterItem.generateView(container.getContext(), container));
            view.setTag(listAdapterItem);
            if (listAdapterItem.isEnabled()) {
                view.setOnClickListener(onClickListener);
            }
            container.addView(view);
            DrawerUtils.prepareItemView(view);
        }
        container.setPadding(0, 0, 0, 0);
    }

    /**
     * Linear scan of the main adapter that returns the first match; for example, identifiers 5, 7,
     * 7 and a search for 7 give 1, while identifier -1 gives -1 without scanning and no match
     * gives -1 after a full scan.
     */
    public static int indexOfItemId(DrawerBuilder mIListView, long identifier) {
        int retval = -1;
        if (identifier != -1) {
            for (int i = 0; i < mIListView.getAdapter().getItemCount(); i++) {
                if (mIListView.getAdapter().getItem(i).getIdentifier() == identifier) {
                    retval = i;
                    break;
                }
            }
        }
        return retval;
    }

    public static void attachFooter(DrawerBuilder mIListView, View.OnClickListener onClickListener) {
        Context ctx = mIListView.containerLayout.getContext();
        // A footer is built only from a non-empty stickyFooterItems list; otherwise a
        // stickyFooterView already held by the builder is used as is, and with neither, the sticky
        // footer block is skipped.
        if (mIListView.stickyFooterItems != null && mIListView.stickyFooterItems.size() > 0) {
            mIListView.stickyFooterView = createItemsLayout(ctx, mIListView, onClickListener);
        }
        if (mIListView.stickyFooterView != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Pinned to the bottom of the container and given a fixed id so the list and the
            // shadow can be laid out above it.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
            mIListView.stickyFooterView.setId(ViewIds.stickyFooterId);
            mIListView.containerLayout.addView(mIListView.stickyFooterView, layoutParams);

            // With a translucent navigation bar or in fullscreen, bottom padding equal to the
            // navigation bar height keeps the footer items above that bar.
            if (mIListView.translucentNavigationBar || mIListView.fullscreen) {
                int navBarHeight = UiUtils.getNavigationBarHeight(ctx);
                mIListView.stickyFooterView.setPadding(0, 0, 0, navBarHeight);
            }

            // Assumes recyclerView is already in the RelativeLayout, since its layout params are
            // cast to RelativeLayout.LayoutParams.
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mIListView.recyclerView.getLayoutParams();
            layoutParams2.addRule(RelativeLayout.ABOVE, ViewIds.stickyFooterId);
            mIListView.recyclerView.setLayoutParams(layoutParams2);

            if (mIListView.stickyFooterShadow) {
                mIListView.stickyFooterShadowView = new View(ctx);
                mIListView.stickyFooterShadowView.setBackgroundResource(DrawableIds.shadowDrawable);

                // The shadow is full width and shadowHeight pixels tall, also sits directly above
                // the footer, and is added after the list, so it is drawn over the list's bottom
                // edge.
                mIListView.containerLayout.addView(mIListView.stickyFooterShadowView, RelativeLayout.LayoutParams.MATCH_PARENT, ctx.getResources().getDimensionPixelSize(DimenIds.shadowHeight));
                RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) mIListView.stickyFooterShadowView.getLayoutParams();
                layoutParams3.addRule(RelativeLayout.ABOVE, ViewIds.stickyFooterId);
                mIListView.stickyFooterShadowView.setLayoutParams(layoutParams3);
            }


            mIListView.recyclerView.setPadding(mIListView.recyclerView.getPaddingLeft(), mIListView.recyclerView.getPaddingTop(), mIListView.recyclerView.getPaddingRight(), ctx.getResources().getDimensionPixelSize(DimenIds.listBottomPadding));
        }
        if (mIListView.footerView != null) {
            if (mIListView.recyclerView == null)
                throw new RuntimeException("can't use a footerView without a recyclerView");


            if (mIListView.footerDivider) {
                mIListView.getFooterAdapter().add(new ContainerItem().withView(mIListView.footerView).withDividerPosition(ContainerItem.Position.BOTTOM));
            } else {
                mIListView.getFooterAdapter().add(new ContainerItem().withView(mIListView.footerView).withDividerPosition(ContainerItem.Position.NONE));
            }
        }
    }

    /**
     * Mirrors attachFooter for the top: the sticky header goes in at child index 0, aligned to the
     * parent's top, and the list is placed below it by id.
     */
    public static void attachHeader(DrawerBuilder mIListView) {
        if (mIListView.stickyHeaderView != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
            mIListView.stickyHeaderView.setId(ViewIds.stickyHeaderId);
            mIListView.containerLayout.addView(mIListView.stickyHeaderView, 0, layoutParams);

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mIListView.recyclerView.getLayoutParams();
            layoutParams2.addRule(RelativeLayout.BELOW, ViewIds.stickyHeaderId);
            mIListView.recyclerView.setLayoutParams(layoutParams2);
            mIListView.stickyHeaderView.setBackgroundColor(UiUtils.getThemeColor(mIListView.context, AttrIds.backgroundColorAttr, ColorIds.backgroundColor));

            // A shadow is drawn by raising the header 4dp, converted to pixels, rather than by
            // adding a separate view as the footer does.
            if (mIListView.stickyHeaderShadow) {
                mIListView.stickyHeaderView.setElevation(UiUtils.dpToPx(4, mIListView.context));
            }

            // Zeroes every side of the list's padding; the headerView branch below changes only
            // the top, so the other sides keep whatever they hold at that point.
            mIListView.recyclerView.setPadding(0, 0, 0, 0);
        }
        if (mIListView.headerView != null) {
            if (mIListView.recyclerView == null)
                throw new RuntimeException("can't use a headerView without a recyclerView");

            if (mIListView.headerDivider) {
                mIListView.getHeaderAdapter().add(new ContainerItem().withView(mIListView.headerView).withHeight(null).withViewPadding(mIListView.headerPadding).withDividerPosition(ContainerItem.Position.TOP));
            } else {
                mIListView.getHeaderAdapter().add(new ContainerItem().withView(mIListView.headerView).withHeight(null).withViewPadding(mIListView.headerPadding).withDividerPosition(ContainerItem.Position.NONE));
            }

            mIListView.recyclerView.setPadding(mIListView.recyclerView.getPaddingLeft(), 0, mIListView.recyclerView.getPaddingRight(), mIListView.recyclerView.getPaddingBottom());
        }
    }

    /**
     * Marks a sticky footer view as the selection and optionally runs click handling: a null
     * fireOnClick means no listeners and no closing; true runs the item's own listener, then the
     * drawer listener, whose result replaces the first; false skips both listeners but closes the
     * drawer, since nothing consumed the click.
     */
    public static void selectItem(DrawerBuilder mIListView, DrawerItem item, View view, Boolean fireOnClick) {
        boolean consumed = false;

        // Only a SelectableDrawerItem reporting isSelectable() false is excluded; a null item or
        // any other type counts as selectable.
        boolean selectable = !(item != null && item instanceof SelectableDrawerItem && !item.isSelectable());

        if (selectable) {

            mIListView.resetStickyFooterSelection();
            view.setActivated(true);
            view.setSelected(true);
            mIListView.getAdapter().deselectAll();

            // Stores the child index of the clicked view, which counts a leading divider, so with
            // a divider the first item is recorded as 1.
            if (mIListView.stickyFooterView != null && mIListView.stickyFooterView instanceof LinearLayout) {
                LinearLayout footerView = (LinearLayout) mIListView.stickyFooterView;
                for (int i = 0; i < footerView.getChildCount(); i++) {
                    View iv = footerView.getChildAt(i);
                    if (iv == view) {
                        mIListView.currentStickyFooterSelection = i;
                        break;
                    }
                }
            }
        }

        if (fireOnClick != null) {
            //if the consumer wants the onClick to be include the click just do it ;)
            if (fireOnClick) {
                if (item instanceof ClickableDrawerItem) {
                    ClickableDrawerItem clickableItem = (ClickableDrawerItem) item;
                    if (clickableItem.getOnItemClickListener() != null) {
                        // Both listeners receive position -1 rather than an adapter position.
                        consumed = clickableItem.getOnItemClickListener().onItemClick(view, -1, item);
                    }
                }
                Drawer.OnItemClickListener onClickListener = mIListView.onDrawerItemClickListener;
                if (onClickListener != null) {
                    consumed = onClickListener.onItemClick(view, -1, item);
                }
            }
            if (!consumed) {
                mIListView.closeDrawer();
            }
        }
    }

    public static DrawerLayout.LayoutParams applyDrawerWidth(DrawerBuilder mIListView, DrawerLayout.LayoutParams layoutParams) {
        // For a drawer on the right or end side, the margin moves to the left/start edge:
        // right/end becomes 0 and left/start becomes drawerMargin pixels.
        if (layoutParams != null && mIListView.drawerGravity != null && (mIListView.drawerGravity == Gravity.RIGHT || mIListView.drawerGravity == Gravity.END)) {
            layoutParams.rightMargin = 0;
            layoutParams.setMarginEnd(0);

            layoutParams.leftMargin = mIListView.context.getResources().getDimensionPixelSize(DimenIds.drawerMargin);
            layoutParams.setMarginStart(mIListView.context.getResources().getDimensionPixelSize(DimenIds.drawerMargin));
        }

        if (layoutParams != null) {
            // Any drawerWidth above -1, including 0, is used as is; -1 or below falls back to
            // DrawerUtils.getDrawerWidth.
            if (mIListView.drawerWidth > -1) {
                layoutParams.width = mIListView.drawerWidth;
            } else {
                layoutParams.width = DrawerUtils.getDrawerWidth(mIListView.context);
            }
        }
        return layoutParams;
    }

    public static void selectItemAt(DrawerBuilder mIListView, int position, Boolean fireOnClick) {
        if (position > -1) {
            if (mIListView.stickyFooterView != null && mIListView.stickyFooterView instanceof LinearLayout) {
                LinearLayout footerView = (LinearLayout) mIListView.stickyFooterView;
                // Converts an item position into a child index by skipping the divider, so
                // position 0 with a divider selects child 1, the first item.
                if (mIListView.stickyFooterDivider) position += 1;
                // Positions past the last child are ignored; the item comes from the view's tag
                // set in addItemViews.
                if (footerView.getChildCount() > position && position >= 0) {
                    selectItem(mIListView, (DrawerItem) footerView.getChildAt(position).getTag(), footerView.getChildAt(position), fireOnClick);
                }
            }
        }
    }
}
