/*
 * Declares int metric accessors for implementers to supply, none with defaults.
 */
package metrics;

public interface MetricsGroupA {
    int metricE();

    int metricQ();

    int metricSubK0();

    int metricSubV0();

    int metricX();

    int metricZ();
}
