/*
 * Contract for pager tabs, each reporting an icon and a title as int values.
 */
package app.ads;

public interface TabItem {
    int getIcon();

    int getTitle();
}
