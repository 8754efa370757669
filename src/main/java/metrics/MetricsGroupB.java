/*
 * Declares int metric accessors for implementing classes. Only metricSubH0 and metricSubL have
 * default bodies, returning 0, so an implementer may leave out those two and must provide every
 * other method. metricX and metricZ share names with MetricsGroupA, so one method satisfies both
 * interfaces.
 */
package metrics;

public interface MetricsGroupB {
    int metricA();

    int metricB();

    int metricC();

    int metricG();

    int metricH();

    int metricI();

    int metricJ();

    int metricM();

    int metricN();

    int metricP();

    int metricR();

    int metricS();

    int metricT();

    int metricV();

    /**
     * An implementer that does not override this reports 0.
     */
    default int metricSubH0() { return 0; }

    int metricW();

    int metricX();

    int metricZ();

    int metricSubA0();

    int metricSubB();

    int metricSubC();

    int metricSubD();

    int metricSubD0();

    int metricSubE0();

    int metricSubF();

    int metricSubG();

    int metricSubG0();

    int metricSubH();

    int metricSubI0();

    int metricSubJ();

    int metricSubJ0();

    int metricSubL0();

    default int metricSubL() { return 0; }

    int metricSubM();

    int metricSubO();

    int metricSubQ();

    int metricSubR();

    int metricSubR0();

    int metricSubS();

    int metricSubS0();

    int metricSubT();

    int metricSubU();

    int metricSubU0();

    int metricSubV();
}
