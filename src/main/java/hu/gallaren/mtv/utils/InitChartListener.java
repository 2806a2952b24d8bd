package hu.gallaren.mtv.utils;

public interface InitChartListener {
    void initReady(ChartInitResponse lineInitResponse, ChartInitResponse barInitResponse, ChartInitResponse pieInitResponse);

    void initFailed();
}
