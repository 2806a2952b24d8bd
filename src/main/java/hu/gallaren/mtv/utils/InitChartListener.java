package hu.gallaren.mtv.utils;

/**
 * Receives the prepared speed, fuel and time chart data, or a failure signal.
 */
public interface InitChartListener {
    void initReady(ChartInitResponse speed, ChartInitResponse fuel, ChartInitResponse timeChart);

    void initFailed();
}
