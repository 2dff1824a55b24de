package consent;

import com.google.android.gms.tasks.Task;

/**
 * Single-method source; fetch returns its text wrapped in a Task.
 */
public interface TextSource {
    Task<String> fetch();
}
