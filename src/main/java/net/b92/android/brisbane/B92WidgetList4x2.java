/*
 * A 4x2 list widget provider that reuses all B92Widget update behaviour unchanged.
 */
package net.b92.android.brisbane;

public class B92WidgetList4x2 extends B92Widget {
}
