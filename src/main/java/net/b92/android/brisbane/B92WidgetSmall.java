/*
 * A small widget provider; B92Widget logic gives it the widget_list layout.
 */
package net.b92.android.brisbane;

public class B92WidgetSmall extends B92Widget {
}
