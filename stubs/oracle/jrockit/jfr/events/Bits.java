/*
 * Stand-in for an internal class of an old JDK's flight recorder, which OpenJDK lacks and no
 * registry serves. It holds only the member that gui.grafy.Histogram calls.
 */
package oracle.jrockit.jfr.events;

public final class Bits {

    private Bits() {
    }

    /**
     * The int value of the number handed in, as Histogram prints a bar's count.
     */
    public static int intValue(double hodnota) {
        return (int) hodnota;
    }
}
