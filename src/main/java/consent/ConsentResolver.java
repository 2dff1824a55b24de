/*
 * The resolver maps an id to one of four consent sources, and each source carries a fixed integer
 * code from 0 to 3.
 */
package consent;

public interface ConsentResolver {

    enum ConsentSource {
        NONE(0), SDK(1), GLOBAL(2), COMBINED(3);

        /**
         * NONE has code 0, SDK has 1, GLOBAL has 2 and COMBINED has 3.
         */
        private final int code;

        ConsentSource(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * The method takes an id and returns a single ConsentSource value.
     */
    ConsentSource resolveSource(String appsflyerId);
}
