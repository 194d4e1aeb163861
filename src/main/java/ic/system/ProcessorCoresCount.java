/*
 * Available processor count, read once at class initialisation and never refreshed.
 */
package ic.system;

public class ProcessorCoresCount {

    public static final int processorCoresCount = Runtime.getRuntime().availableProcessors();

}
