/*
 * Declares int metric accessors; only metricSubB0 has a default, returning 0.
 */
package metrics;

public interface MetricsGroupC {
    int metricO();

    int metricY();

    default int metricSubB0() { return 0; }

    int metricSubF0();

    int metricSubI();

    int metricSubK();

    int metricSubM0();

    int metricSubO0();

    int metricSubP();

    int metricSubQ0();

    int metricSubT0();

    int metricSubY();
}
