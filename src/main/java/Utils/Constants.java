/*
 * Holds a shared text constant for the no-network case.
 */
package Utils;

public class Constants {
    public static final String KEY_NOINERNET = "No Internet Connection";
}
