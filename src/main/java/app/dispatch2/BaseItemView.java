/*
 * Abstract base joining BaseRecyclerItem with ItemListener; declares no members of its own.
 */
package app.dispatch2;

import items.BaseRecyclerItem;
import items.ItemListener;

public abstract class BaseItemView extends BaseRecyclerItem implements ItemListener {

}
