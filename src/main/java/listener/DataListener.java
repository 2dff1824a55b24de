/*
 * Carries a string and a nullable Boolean from a page to its host.
 */
package listener;

/**
 * Implemented by the activity that hosts the pages; BaseFragment tells it about an optimization
 * through this.
 */
public interface DataListener {
    void onDataReceived(String data, Boolean value);
}
