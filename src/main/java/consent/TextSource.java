package consent;

/**
 * Single-method source; fetch returns its text wrapped in d5.i_2.
 */
public interface TextSource {
    d5.i_2<String> fetch();
}
