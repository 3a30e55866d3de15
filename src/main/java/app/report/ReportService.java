/*
 * Declares the reporting contract: turning a report request into a response, and submitting a log
 * string for collection.
 */
package app.report;

import model.ReportResponse;
import model.ReportRequest;

import org.json.JSONException;

public interface ReportService
{
    /**
     * 发送数据采集
     */
    public ReportResponse sendRequest(ReportRequest request) throws InterruptedException;

    /**
     * log采集接口
     */
    public boolean logCollect(String log)throws JSONException;
}
