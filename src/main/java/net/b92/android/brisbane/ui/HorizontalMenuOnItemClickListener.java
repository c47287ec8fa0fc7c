/*
 * Callback that receives the list index of a clicked menu item, or -1.
 */
package net.b92.android.brisbane.ui;

public interface HorizontalMenuOnItemClickListener {
    public void onHorizontalMenuItemClick(int index);
}
